/*
 * Holds a winner's name and amount as strings, and its setters return this so calls can be
 * chained.
 */
package app.ui.list;

public class Winner {

    String name;
    String amount;

    public String getName() {
        return name;
    }

    public String getAmount() {
        return amount;
    }

    public Winner setName(String name) {
        this.name = name;
        return this;
    }

    public Winner setAmount(String amount) {
        this.amount = amount;
        return this;
    }
}
