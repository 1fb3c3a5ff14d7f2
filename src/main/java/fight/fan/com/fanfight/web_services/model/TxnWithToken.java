/*
 * Holds one payment transaction's details as plain strings (order id, amount, industry type id,
 * email, form action, salt), together with a first-transaction flag and a transaction count; each
 * member reads or writes one field directly, with no validation or conversion.
 */
package fight.fan.com.fanfight.web_services.model;

public class TxnWithToken {
    private String order_id;
    private String txn_amount;
    private String industry_type_id;
    private String email;
    private String form_action;
    private String salt;
    private Boolean firstTransaction;

    /**
     * Stored as a boxed Integer but read and written as int, so getTransactionCount unboxes it and
     * throws NullPointerException until setTransactionCount has run.
     */
    private Integer transactionCount;

    public int getTransactionCount() {
        return transactionCount;
    }

    public void setTransactionCount(int transactionCount) {
        this.transactionCount = transactionCount;
    }

    /**
     * Returns the Boolean as stored, so it is null until set, and unboxing it in a condition then
     * throws NullPointerException.
     */
    public Boolean isFirstTransaction() {
        return firstTransaction;
    }

    public void setFirstTransaction(Boolean firstTransaction) {
        this.firstTransaction = firstTransaction;
    }

    public String getSalt() {
        return salt;
    }

    public void setSalt(String salt) {
        this.salt = salt;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getTxn_amount() {
        return txn_amount;
    }


    public void setTxn_amount(String txn_amount) {
        this.txn_amount = txn_amount;
    }

    public String getIndustry_type_id() {
        return industry_type_id;
    }

    public void setIndustry_type_id(String industry_type_id) {
        this.industry_type_id = industry_type_id;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getForm_action() {
        return form_action;
    }

    public void setForm_action(String form_action) {
        this.form_action = form_action;
    }


}
