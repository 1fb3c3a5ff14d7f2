package fight.fan.com.fanfight.web_services.model;

/**
 * Reply of claimGift: status "true" means the voucher was claimed.
 */
public class ClaimGift {
    private String status;

    private String codeDescription;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCodeDescription() {
        return codeDescription;
    }

    public void setCodeDescription(String codeDescription) {
        this.codeDescription = codeDescription;
    }
}
