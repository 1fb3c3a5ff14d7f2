/*
 * Read-only customer record with no setters, filled only reflectively. With no annotations, a
 * reflective mapper matches these snake_case field names as written, so renaming a field would
 * leave it unfilled.
 */
package fight.fan.com.fanfight.web_services.model;

/**
 * The Juspay customer of the user.
 */
public class JpUser {
    private String id;
    private String mobile_number;
    private String object_reference_id;
    private String email_address;

    public String getId() {
        return id;
    }

    public String getMobile_number() {
        return mobile_number;
    }

    public String getObject_reference_id() {
        return object_reference_id;
    }

    public String getEmail_address() {
        return email_address;
    }
}
