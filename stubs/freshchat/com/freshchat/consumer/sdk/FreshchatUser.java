// Stand-in for the Freshchat SDK (com.github.freshdesk:freshchat-android): reaches no Freshchat
// server; only the members this app calls, so that its code runs.
package com.freshchat.consumer.sdk;

/**
 * The user as Freshchat knows them.
 */
public class FreshchatUser {

    /**
     * Kept only here; unlike the real SDK, nothing sends these to Freshchat.
     */
    private String firstName;
    private String lastName;
    private String email;
    private String phoneCountryCode;
    private String phone;

    FreshchatUser() {
    }

    public FreshchatUser setFirstName(String firstName) {
        this.firstName = firstName;
        return this;
    }

    public FreshchatUser setLastName(String lastName) {
        this.lastName = lastName;
        return this;
    }

    public FreshchatUser setEmail(String email) {
        this.email = email;
        return this;
    }

    public FreshchatUser setPhone(String countryCode, String phone) {
        this.phoneCountryCode = countryCode;
        this.phone = phone;
        return this;
    }
}
