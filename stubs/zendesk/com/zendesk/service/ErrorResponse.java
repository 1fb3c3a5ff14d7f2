// Stand-in for the Zendesk Support SDK v1 (com.zendesk:sdk): reaches no Zendesk server; only the
// members this app calls, so that its code runs.
package com.zendesk.service;

/**
 * Why a Zendesk call failed.
 */
public interface ErrorResponse {
}
