// Stand-in for the Zendesk Support SDK v1 (com.zendesk:sdk): reaches no Zendesk server; only the
// members this app calls, so that its code runs.
package com.zendesk.sdk.network.impl;

import com.zendesk.sdk.model.access.Identity;
import com.zendesk.sdk.network.RequestProvider;

/**
 * The SDK's configuration: the user's identity and the providers of its services.
 */
public enum ZendeskConfig {
    INSTANCE;

    private Identity identity;
    private final ProviderStore providerStore = new ProviderStore();

    public void setIdentity(Identity identity) {
        // Stored but never read here; the real SDK uses it to identify the user to Zendesk.
        this.identity = identity;
    }

    public ProviderStore provider() {
        return providerStore;
    }

    public static class ProviderStore {

        private final RequestProvider requestProvider = new RequestProvider();

        public RequestProvider requestProvider() {
            return requestProvider;
        }
    }
}
