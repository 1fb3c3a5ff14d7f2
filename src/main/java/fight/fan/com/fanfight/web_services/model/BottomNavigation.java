/*
 * Describes one bottom navigation item: its icon, label text, visibility, id, redirection, url,
 * type, a token string and a boolean switch, each with a getter and setter.
 */
package fight.fan.com.fanfight.web_services.model;

public class BottomNavigation {

    /**
     * The field iconVisibiilty keeps its spelling in its getter and setter names, so any mapping
     * by name must use that exact spelling.
     */
    private String iconText,iconVisibiilty,icon,_id,redirection,url,type,tokenForA23;

    /**
     * Primitive boolean, false unless set.
     */
    private boolean A23GameTypeSwitch;

    public String getIconText() {
        return iconText;
    }

    public void setIconText(String iconText) {
        this.iconText = iconText;
    }

    public String getIconVisibiilty() {
        return iconVisibiilty;
    }

    public void setIconVisibiilty(String iconVisibiilty) {
        this.iconVisibiilty = iconVisibiilty;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getRedirection() {
        return redirection;
    }

    public void setRedirection(String redirection) {
        this.redirection = redirection;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isA23GameTypeSwitch() {
        return A23GameTypeSwitch;
    }

    /**
     * The parameter differs from the field only in the case of its first letter, so the assignment
     * needs no this prefix.
     */
    public void setA23GameTypeSwitch(boolean a23GameTypeSwitch) {
        A23GameTypeSwitch = a23GameTypeSwitch;
    }

    @Override
    public String toString()
    {
        // Covers iconText through url; type, tokenForA23 and A23GameTypeSwitch are left out of
        // this string.
        return "ClassPojo [iconText = "+iconText+", iconVisibiilty = "+iconVisibiilty+", icon = "+icon+", _id = "+_id+", redirection = "+redirection+", url = "+url+"]";
    }

    public String getTokenForA23() {
        return tokenForA23;
    }

    public void setTokenForA23(String tokenForA23) {
        this.tokenForA23 = tokenForA23;
    }
}
