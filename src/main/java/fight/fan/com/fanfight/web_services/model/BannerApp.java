package fight.fan.com.fanfight.web_services.model;

/**
 * One app banner of a series leaderboard week; a tap opens it like a home banner.
 */
public class BannerApp {
    private boolean status;
    private String image;
    private String type;
    private String matchFeedID;
    private String subtype;
    private String url;

    public boolean getStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMatchFeedID() {
        return matchFeedID;
    }

    public void setMatchFeedID(String matchFeedID) {
        this.matchFeedID = matchFeedID;
    }

    public String getSubtype() {
        return subtype;
    }

    public void setSubtype(String subtype) {
        this.subtype = subtype;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
