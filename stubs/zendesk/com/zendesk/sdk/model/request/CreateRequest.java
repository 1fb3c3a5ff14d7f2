// Stand-in for the Zendesk Support SDK v1 (com.zendesk:sdk): reaches no Zendesk server; only the
// members this app calls, so that its code runs.
package com.zendesk.sdk.model.request;

/**
 * A support request (ticket) to create. The getters let a run read the requests kept by
 * {@link com.zendesk.sdk.network.RequestProvider}.
 */
public class CreateRequest {

    private String email;
    private String subject;
    private String description;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
