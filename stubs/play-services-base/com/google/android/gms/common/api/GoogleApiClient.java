// Stand-in for Google Play services (com.google.android.gms:play-services-base): connects to no
// Google service; only the members this app calls, so that its code runs.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;

/**
 * A client for Google APIs. Nothing connects anywhere here: the client only keeps its context,
 * for the APIs that start screens with it.
 */
public class GoogleApiClient {

    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    private final Context context;

    private GoogleApiClient(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Does nothing, unlike Play services, which stops the activity from managing this client and
     * disconnects it.
     */
    public void stopAutoManage(FragmentActivity activity) {
    }

    /**
     * Does nothing, since no connection is ever made here.
     */
    public void disconnect() {
    }

    /**
     * Would forget the account chosen before, so the next sign-in asks again; none is kept here.
     */
    public void clearDefaultAccountAndReconnect() {
    }

    public static final class Builder {

        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * The client connects while the activity lives; connection failures would go to the
         * listener, but here no connection fails.
         */
        public Builder enableAutoManage(FragmentActivity activity, OnConnectionFailedListener listener) {
            return this;
        }

        public Builder addApi(Api<?> api) {
            return this;
        }

        public <O> Builder addApi(Api<O> api, O options) {
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(context);
        }
    }
}
