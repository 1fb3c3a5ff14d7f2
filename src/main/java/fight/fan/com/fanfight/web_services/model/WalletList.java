/*
 * Describes one payment wallet offered when adding cash: its type, name and icon, the phone number
 * and balance, and whether it is linked, auto and carries an offer. Fields are mostly filled by
 * reflection, and several have getters only.
 */
package fight.fan.com.fanfight.web_services.model;

/**
 * A payment wallet and its link state.
 */
public class WalletList {
    private String w_type;
    private String w_name;
    private String w_icon;
    private String w_id;
    private String mobile_number;
    /**
     * The balance is text. BetalningListTest expects the screen to show the shortfall against the
     * amount, for example 500 − 100 giving ADD ₹ 400.
     */
    private String current_balance;
    private boolean linked;
    private boolean w_auto;
    private boolean offer;
    private String offerDescroption;

    public String getW_type() {
        return w_type;
    }

    public void setW_type(String w_type) {
        this.w_type = w_type;
    }

    public String getW_name() {
        return w_name;
    }

    public void setW_name(String w_name) {
        this.w_name = w_name;
    }

    public String getW_icon() {
        return w_icon;
    }

    public void setW_icon(String w_icon) {
        this.w_icon = w_icon;
    }

    public String getW_id() {
        return w_id;
    }

    public String getMobile_number() {
        return mobile_number;
    }

    public String getCurrent_balance() {
        return current_balance;
    }

    /**
     * Among the live values, only the balance and the link state have setters, so they are the
     * ones code can change after mapping.
     */
    public void setCurrent_balance(String current_balance) {
        this.current_balance = current_balance;
    }

    /**
     * The boolean getters use the get prefix rather than is, as getLinked, getW_auto and getOffer
     * show.
     */
    public boolean getLinked() {
        return linked;
    }

    public void setLinked(boolean linked) {
        this.linked = linked;
    }

    public boolean getW_auto() {
        return w_auto;
    }

    public boolean getOffer() {
        return offer;
    }

    public String getOfferDescroption() {
        return offerDescroption;
    }
}
