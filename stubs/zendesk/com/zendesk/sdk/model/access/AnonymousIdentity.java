// Stand-in for the Zendesk Support SDK v1 (com.zendesk:sdk): reaches no Zendesk server; only the
// members this app calls, so that its code runs.
package com.zendesk.sdk.model.access;

/**
 * A user known to Zendesk only by a name and an e-mail address.
 */
public class AnonymousIdentity implements Identity {

    private final String name;
    private final String email;

    private AnonymousIdentity(String name, String email) {
        this.name = name;
        this.email = email;
    }

    public static class Builder {

        private String name;
        private String email;

        public Builder withNameIdentifier(String name) {
            this.name = name;
            return this;
        }

        public Builder withEmailIdentifier(String email) {
            this.email = email;
            return this;
        }

        public Identity build() {
            return new AnonymousIdentity(name, email);
        }
    }
}
