/*
 * @SerializedName maps the upper-case BANK and BRANCH keys onto these fields, so the Java names
 * need not match. Gson ignores any other keys in the reply.
 */
package fight.fan.com.fanfight.kyc.model;

import com.google.gson.annotations.SerializedName;

/**
 * The IFSC lookup reply: the bank and branch of one IFSC code.
 */
public class IfscCode {

    @SerializedName("BANK")
    private String bANK;
    @SerializedName("BRANCH")
    private String bRANCH;

    public String getBANK() {
        return bANK;
    }

    public void setBANK(String bANK) {
        this.bANK = bANK;
    }

    public String getBRANCH() {
        return bRANCH;
    }

    public void setBRANCH(String bRANCH) {
        this.bRANCH = bRANCH;
    }
}
