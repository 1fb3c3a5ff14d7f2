/*
 * Carries a single string id, read and written through one accessor pair.
 */
package fight.fan.com.fanfight.web_services.model;

public class UpdateProfile {

    private String _id;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }
}
