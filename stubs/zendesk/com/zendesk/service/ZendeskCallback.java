// Stand-in for the Zendesk Support SDK v1 (com.zendesk:sdk): reaches no Zendesk server; only the
// members this app calls, so that its code runs.
package com.zendesk.service;

/**
 * Told the end of a Zendesk call.
 */
public abstract class ZendeskCallback<T> {

    public abstract void onSuccess(T result);

    public abstract void onError(ErrorResponse error);
}
