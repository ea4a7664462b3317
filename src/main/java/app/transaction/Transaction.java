/*
 * Holds one transaction's amount and id as strings, set only by the constructor and read through
 * getters.
 */
package app.transaction;

public class Transaction {
    private String amount, transactionId;

    public String getAmount() {
        return amount;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public Transaction(String amount, String transactionId) {
        this.amount = amount;
        this.transactionId = transactionId;
    }
}
