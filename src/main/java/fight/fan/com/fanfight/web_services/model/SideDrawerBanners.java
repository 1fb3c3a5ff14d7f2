/*
 * Describes one side-drawer banner as read-only data. It has only getters, so its fields are set
 * only by reflective mapping, as a JSON library does, and a field stays null when nothing sets it.
 */
package fight.fan.com.fanfight.web_services.model;

import java.util.List;

/**
 * A banner of the side drawer (me.Sidedrawerbanner). used names the platforms, align is upper or lower.
 */
public class SideDrawerBanners {
    private String _id;
    private String image;
    private String type;
    private String subtype;
    private String matchFeedID;
    /**
     * A list, so one banner can name several platforms at once; it is null rather than empty when
     * unset.
     */
    private List<String> used;
    private String url;
    private String align;

    public String get_id() {
        return _id;
    }

    public String getImage() {
        return image;
    }

    public String getType() {
        return type;
    }

    public String getSubtype() {
        return subtype;
    }

    public String getMatchFeedID() {
        return matchFeedID;
    }

    public List<String> getUsed() {
        return used;
    }

    public String getUrl() {
        return url;
    }

    public String getAlign() {
        return align;
    }
}
