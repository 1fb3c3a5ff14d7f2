// Stand-in for the Zendesk Support SDK v1 (com.zendesk:sdk): reaches no Zendesk server; only the
// members this app calls, so that its code runs.
package com.zendesk.sdk.network;

import android.os.Handler;
import android.os.Looper;

import com.zendesk.sdk.model.request.CreateRequest;
import com.zendesk.service.ZendeskCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Creates support requests. A request is not sent anywhere: it is kept in memory (see
 * {@link #getCreatedRequests()}) and the callback is told, on the main thread, that it was
 * created.
 */
public class RequestProvider {

    private static final List<CreateRequest> CREATED = Collections.synchronizedList(new ArrayList<CreateRequest>());

    /**
     * The requests created so far in this process, oldest first.
     */
    public static List<CreateRequest> getCreatedRequests() {
        return new ArrayList<>(CREATED);
    }

    /**
     * onError is never called here, whereas the real SDK reports a failed request through onError.
     */
    public void createRequest(final CreateRequest request, final ZendeskCallback<CreateRequest> callback) {
        CREATED.add(request);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess(request);
                }
            }
        });
    }
}
