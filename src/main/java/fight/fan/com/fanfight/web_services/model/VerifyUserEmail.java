/*
 * Pairs a record id with an email address, both strings that are set and read directly.
 */
package fight.fan.com.fanfight.web_services.model;

public class VerifyUserEmail {

    private String _id;
    private String email;

    /**
     * The output is labelled VerifyUserMobile, not this class's name, so log searches must use
     * that label.
     */
    @Override
    public String toString() {
        return "VerifyUserMobile{" +
                "_id='" + _id + '\'' +
                ", email='" + email + '\'' +
                '}';
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
