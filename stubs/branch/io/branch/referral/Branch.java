// Stand-in for the Branch SDK (io.branch.sdk.android:library): records nothing, sends nothing and
// resolves no links; only the members this app calls, so that its code runs.
package io.branch.referral;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.util.LinkProperties;

/**
 * The Branch client. No Branch server is reached: a session opens with no referring link, and
 * identities are only written to the log.
 */
public class Branch {

    private static final Branch INSTANCE = new Branch();

    public interface BranchUniversalReferralInitListener {
        void onInitFinished(BranchUniversalObject branchUniversalObject, LinkProperties linkProperties, BranchError error);
    }

    private Branch() {
    }

    public static Branch getInstance() {
        return INSTANCE;
    }

    /**
     * Only writes to the log, whereas the real SDK sends the identity to Branch.
     */
    public void setIdentity(String userIdentity) {
        Log.d("Branch", "identity not sent: " + userIdentity);
    }

    /**
     * Does nothing here, whereas the real logout clears the identity.
     */
    public void logout() {
    }

    public static InitSessionBuilder sessionBuilder(Activity activity) {
        return new InitSessionBuilder();
    }

    /**
     * Opens a Branch session for an activity.
     */
    public static class InitSessionBuilder {

        private BranchUniversalReferralInitListener callback;
        private Uri data;

        InitSessionBuilder() {
        }

        public InitSessionBuilder withCallback(BranchUniversalReferralInitListener callback) {
            this.callback = callback;
            return this;
        }

        public InitSessionBuilder withData(Uri data) {
            this.data = data;
            return this;
        }

        /**
         * Tells the callback, on the main thread, that the session is open without error and
         * without link data (no link is resolved here).
         */
        public void init() {
            final BranchUniversalReferralInitListener listener = callback;
            if (listener == null) {
                return;
            }
            // The data from withData is ignored, so the callback always gets null for the object,
            // the link properties and the error, whereas the real SDK resolves the link.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onInitFinished(null, null, null);
                }
            });
        }
    }
}
