// Stand-in for Google Sign-In and the Credentials hint picker (com.google.android.gms:play-services-auth):
// signs nobody in and reaches no Google service; only the members this app calls, so that its code runs.
package com.google.android.gms.auth.api.credentials;

/**
 * What the hint picker offers: phone numbers and/or e-mail addresses. The device has none here,
 * so the picker ends cancelled unless a run or a test has set hints with {@link #setTestHints}.
 */
public final class HintRequest {

    /**
     * Static test state with no counterpart in the real HintRequest; it stays set for every later
     * request until changed.
     */
    private static String testPhoneNumber;
    private static String testEmail;

    private final boolean phoneNumberIdentifierSupported;
    private final boolean emailAddressIdentifierSupported;

    private HintRequest(boolean phoneNumberIdentifierSupported, boolean emailAddressIdentifierSupported) {
        this.phoneNumberIdentifierSupported = phoneNumberIdentifierSupported;
        this.emailAddressIdentifierSupported = emailAddressIdentifierSupported;
    }

    /**
     * Test hook: the phone number and e-mail address the picker offers; null for none.
     */
    public static void setTestHints(String phoneNumber, String email) {
        testPhoneNumber = phoneNumber;
        testEmail = email;
    }

    /**
     * The hint picked for a request, phone number first, or null when there is none.
     */
    public static String testHint(boolean phoneNumber, boolean email) {
        if (phoneNumber && testPhoneNumber != null) {
            return testPhoneNumber;
        }
        if (email && testEmail != null) {
            return testEmail;
        }
        return null;
    }

    public boolean isPhoneNumberIdentifierSupported() {
        return phoneNumberIdentifierSupported;
    }

    public boolean isEmailAddressIdentifierSupported() {
        return emailAddressIdentifierSupported;
    }

    /**
     * The real Builder also takes account types, ID-token and picker-config settings; only these
     * two flags exist here.
     */
    public static final class Builder {

        private boolean phoneNumberIdentifierSupported;
        private boolean emailAddressIdentifierSupported;

        public Builder setPhoneNumberIdentifierSupported(boolean supported) {
            phoneNumberIdentifierSupported = supported;
            return this;
        }

        public Builder setEmailAddressIdentifierSupported(boolean supported) {
            emailAddressIdentifierSupported = supported;
            return this;
        }

        public HintRequest build() {
            return new HintRequest(phoneNumberIdentifierSupported, emailAddressIdentifierSupported);
        }
    }
}
