/*
 * Pairs a UPI app's package name with its display label. Only the package name has a getter, and
 * the label can be set but not read here.
 */
package fight.fan.com.fanfight.betalning.model;

/**
 * An installed UPI app: its package name and label.
 */
public class UpiApp {
    private String packagename;
    private String appname;

    public String getPackagename() {
        return packagename;
    }

    public void setPackagename(String packagename) {
        this.packagename = packagename;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }
}
