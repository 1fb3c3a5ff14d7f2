/*
 * Three snake_case strings with getters and setters: a type key, a display name and an icon
 * reference.
 */
package fight.fan.com.fanfight.web_services.model;

/**
 * A net-banking bank.
 */
public class NbList {
    /**
     * With no annotations, a reflective mapper matches these field names as written, so keep the
     * underscores.
     */
    private String nb_type;
    private String nb_name;
    private String nb_icon;

    public String getNb_type() {
        return nb_type;
    }

    public void setNb_type(String nb_type) {
        this.nb_type = nb_type;
    }

    public String getNb_name() {
        return nb_name;
    }

    public void setNb_name(String nb_name) {
        this.nb_name = nb_name;
    }

    public String getNb_icon() {
        return nb_icon;
    }

    public void setNb_icon(String nb_icon) {
        this.nb_icon = nb_icon;
    }
}
