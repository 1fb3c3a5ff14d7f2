package fight.fan.com.fanfight.web_services.model;

/**
 * Reply of the team-code import: status "true" when the team was saved, and a message.
 */
public class FetchCdcTeam {
    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
