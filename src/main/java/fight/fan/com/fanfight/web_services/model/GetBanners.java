/*
 * Holds one banner's image, link and targeting values as strings, plus a video flag. Most fields
 * have setters so a caller can assemble a banner by hand. type, userSpecific and sportSpecific
 * only have getters, so they are set only when the object is filled reflectively. order has a
 * setter but no getter in this class.
 */
package fight.fan.com.fanfight.web_services.model;

/**
 * A promotional banner (Data.getBannersNew); also built by hand from match-list and drawer banners.
 */
public class GetBanners {
    /**
     * The leading underscore is part of the field name and is kept in get_id and set_id.
     */
    private String _id;
    private String image;
    private String type;
    private String dltype;
    private String subtype;
    private String matchFeedID;
    private String url;
    private String order;
    /**
     * A primitive boolean, so it reads false when never set.
     */
    private boolean video;
    private String userSpecific;
    private String sportSpecific;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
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

    public String getDltype() {
        return dltype;
    }

    public void setDltype(String dltype) {
        this.dltype = dltype;
    }

    public String getSubtype() {
        return subtype;
    }

    public void setSubtype(String subtype) {
        this.subtype = subtype;
    }

    public String getMatchFeedID() {
        return matchFeedID;
    }

    public void setMatchFeedID(String matchFeedID) {
        this.matchFeedID = matchFeedID;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public boolean isVideo() {
        return video;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }

    public String getUserSpecific() {
        return userSpecific;
    }

    public String getSportSpecific() {
        return sportSpecific;
    }
}
