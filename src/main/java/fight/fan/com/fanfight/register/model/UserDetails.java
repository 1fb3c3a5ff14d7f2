/*
 * Mutable bag of sign-in and device fields with no validation: setters store what they get and
 * getters return it. Strings stay null until set. Three flag getters turn an unset Boolean into
 * false, while getStatus returns the raw Boolean, so null, true and false stay distinct. Because
 * unset fields are left out when written, each screen sends only the fields it filled in.
 */
package fight.fan.com.fanfight.register.model;

/**
 * The user as the sign-in screens collect it and as the server returns it. Gson writes it as the
 * GraphQL variables of the sign-in calls, so each field name is the variable name; unset (null)
 * fields are left out. The signed-in user is stored under PreferenceKeys.getUserdetails() and read
 * back as this class.
 */
public class UserDetails {

    /**
     * Field names double as JSON keys, snake_case ones included. Renaming a field changes the key
     * that is sent, and a stored user written under the old name would load that field as null.
     */
    private String name;
    private String username;
    private String email;
    private String avatar;
    private String mobile;
    private String identity;
    /**
     * Leave null when a call does not need it, so the key is omitted from the written variables.
     */
    private String password;
    private String otp;
    private String gcm;
    private String referBy;
    /**
     * Separate from deviceID: the two keys are written independently, so each call must set the
     * one its request declares.
     */
    private String device_id;
    private String deviceID;
    private String onesignalID;
    private String state;
    private String country_code;
    private String city;
    /**
     * Coordinates are kept as strings, so they are written as JSON strings, not numbers.
     */
    private String lat;
    private String lng;
    private String platform;
    private String osVersion;
    private String resource;
    private String deviceType;
    private String appVersion;
    private String vendorID;
    private String vendorName;
    private String campaign;
    private String googleId;
    private String facebookId;
    private String idToken;
    private String login_type;
    /**
     * The leading underscore is part of the key name.
     */
    private String _id;
    /**
     * Kept as the string received, with no date parsing done here.
     */
    private String date_time;
    /**
     * Boolean objects rather than primitives, so an unset flag is null and is left out when
     * written instead of being sent as false.
     */
    private Boolean emailVerified;
    private Boolean otpVerified;
    private Boolean status;
    private Boolean first_register;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public String getGcm() {
        return gcm;
    }

    public void setGcm(String gcm) {
        this.gcm = gcm;
    }

    public String getReferBy() {
        return referBy;
    }

    public void setReferBy(String referBy) {
        this.referBy = referBy;
    }

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public String getOnesignalID() {
        return onesignalID;
    }

    public void setOnesignalID(String onesignalID) {
        this.onesignalID = onesignalID;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCountry_code() {
        return country_code;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public String getResource() {
        return resource;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getVendorID() {
        return vendorID;
    }

    public void setVendorID(String vendorID) {
        this.vendorID = vendorID;
    }

    public String getVendorName() {
        return vendorName;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    public String getCampaign() {
        return campaign;
    }

    public void setCampaign(String campaign) {
        this.campaign = campaign;
    }

    public String getGoogleId() {
        return googleId;
    }

    public void setGoogleId(String googleId) {
        this.googleId = googleId;
    }

    public String getFacebookId() {
        return facebookId;
    }

    public void setFacebookId(String facebookId) {
        this.facebookId = facebookId;
    }

    public String getIdToken() {
        return idToken;
    }

    public void setIdToken(String idToken) {
        this.idToken = idToken;
    }

    public String getLogin_type() {
        return login_type;
    }

    public void setLogin_type(String login_type) {
        this.login_type = login_type;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getDate_time() {
        return date_time;
    }

    public void setDate_time(String date_time) {
        this.date_time = date_time;
    }

    public boolean isEmailVerified() {
        // Null counts as false, so a reply without emailVerified reads as not verified.
        return emailVerified != null && emailVerified;
    }

    /**
     * Takes a primitive, so once set, this flag can never go back to null through this class.
     */
    public void setEmailVerified(boolean emailVerified) {
        this.emailVerified = emailVerified;
    }

    public boolean isOtpVerified() {
        return otpVerified != null && otpVerified;
    }

    public void setOtpVerified(boolean otpVerified) {
        this.otpVerified = otpVerified;
    }

    /**
     * Unlike the other flags, this returns null when unset, and unboxing that null into a boolean
     * throws NullPointerException.
     */
    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public boolean isFirst_register() {
        // Same null-as-false rule as isEmailVerified.
        return first_register != null && first_register;
    }

    public void setFirst_register(boolean first_register) {
        this.first_register = first_register;
    }
}
