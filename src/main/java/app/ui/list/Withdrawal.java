/*
 * Immutable record of one withdrawal: name, UPI ID, amount, id and status, all kept as strings, so
 * an amount is held as text such as "250". Every field is set once in the constructor and read
 * through getters.
 */
package app.ui.list;

/** A withdrawal as it is written to the database under users/<deviceId>/<id>. */
public class Withdrawal {

    private final String name;
    private final String upi;
    private final String amount;
    private final String id;
    private final String status;

    public Withdrawal(String name, String upi, String amount, String id, String status) {
        this.name = name;
        this.upi = upi;
        this.amount = amount;
        this.id = id;
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public String getUpi() {
        return upi;
    }

    public String getAmount() {
        return amount;
    }

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }
}
