/*
 * Read-only record of the profile fields, with no setters, so its values come only from reflective
 * filling. The two flags are boxed Booleans and may be null.
 */
package fight.fan.com.fanfight.web_services.model;

import java.util.List;

/**
 * The user's editable profile (Data.getProfile).
 */
public class GetProfile {
    /**
     * Writing if (getTeamNameChangeAvailable()) unboxes the value and throws NullPointerException
     * when it is null. Boolean.TRUE.equals(...) treats null as false instead.
     */
    private Boolean teamNameChangeAvailable;
    private Boolean emailVerified;
    /**
     * The list is returned as stored, so it may be null and should be checked before a contains
     * test.
     */
    private List<String> allowedStates;
    /**
     * Three separate state strings; this class never reconciles them with each other.
     */
    private String state;
    private String ipState;
    private String stateupdatedBy;
    private String teamName;
    private String email;
    private String mobile;
    private String dob;
    private String address;
    private String gender;

    public Boolean getTeamNameChangeAvailable() {
        return teamNameChangeAvailable;
    }

    public Boolean getEmailVerified() {
        return emailVerified;
    }

    public List<String> getAllowedStates() {
        return allowedStates;
    }

    public String getState() {
        return state;
    }

    public String getIpState() {
        return ipState;
    }

    public String getStateupdatedBy() {
        return stateupdatedBy;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getDob() {
        return dob;
    }

    public String getAddress() {
        return address;
    }

    public String getGender() {
        return gender;
    }
}
