/*
 * A plain mutable holder for three strings, with one getter and one setter per field and no
 * checks. Every field is null until its setter runs, and setting null is accepted.
 */
package fight.fan.com.fanfight.utills.model;

public class BranchHelper {

    private String branch_push;
    private String campaign_name;
    private String advertising_id;

    public String getBranch_push() {
        return branch_push;
    }

    public void setBranch_push(String branch_push) {
        this.branch_push = branch_push;
    }

    public String getCampaign_name() {
        return campaign_name;
    }

    public void setCampaign_name(String campaign_name) {
        this.campaign_name = campaign_name;
    }

    public String getAdvertising_id() {
        return advertising_id;
    }

    public void setAdvertising_id(String advertising_id) {
        this.advertising_id = advertising_id;
    }

}
