// Stand-in for the Zendesk Support SDK v1 (com.zendesk:sdk): reaches no Zendesk server; only the
// members this app calls, so that its code runs.
package com.zendesk.sdk.model.access;

/**
 * Who the user is for Zendesk.
 */
public interface Identity {
}
