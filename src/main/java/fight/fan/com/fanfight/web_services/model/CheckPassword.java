/*
 * Wraps a single _id string with a getter and setter.
 */
package fight.fan.com.fanfight.web_services.model;

public class CheckPassword {

    private String _id;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }
}
