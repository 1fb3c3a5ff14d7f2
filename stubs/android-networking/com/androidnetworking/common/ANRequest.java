// Stand-in for the refused AndroidNetworking library: one request and its builder, only the
// members this app calls. The HTTP is done by OkHttp 3; the listener is called on the Android
// main thread.
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * A built request. {@link #getAsJSONObject} queues it; a worker thread sends it with OkHttp,
 * parses the reply body into a JSONObject and hands the result or an {@link ANError} to the
 * listener on the main thread.
 */
public class ANRequest {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private static OkHttpClient client;

    private static final AtomicLong SEQUENCE = new AtomicLong();

    private static final AtomicInteger THREADS = new AtomicInteger();

    /** Workers take queued requests by priority, then in the order they were queued. */
    private static final ThreadPoolExecutor EXECUTOR = new ThreadPoolExecutor(4, 4, 60, TimeUnit.SECONDS,
            new PriorityBlockingQueue<Runnable>(), new ThreadFactory() {
                @Override
                public Thread newThread(Runnable runnable) {
                    Thread thread = new Thread(runnable, "AndroidNetworking-" + THREADS.incrementAndGet());
                    thread.setDaemon(true);
                    return thread;
                }
            });

    static {
        EXECUTOR.allowCoreThreadTimeOut(true);
    }

    private final String url;
    private final Map<String, String> headers;
    private final JSONObject body;
    private final Object tag;
    private final Priority priority;

    private ANRequest(PostRequestBuilder builder) {
        this.url = builder.url;
        this.headers = builder.headers;
        this.body = builder.body;
        this.tag = builder.tag;
        this.priority = builder.priority;
    }

    public static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }

    public void getAsJSONObject(final JSONObjectRequestListener listener) {
        EXECUTOR.execute(new Task(priority, SEQUENCE.getAndIncrement()) {
            @Override
            public void run() {
                deliver(listener, execute());
            }
        });
    }

    /** Sends the request; returns the parsed reply, or the ANError that describes the failure. */
    private Object execute() {
        Request.Builder request = new Request.Builder().url(url);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            request.addHeader(header.getKey(), header.getValue());
        }
        if (tag != null) {
            request.tag(tag);
        }
        String content = body == null ? "" : body.toString();
        request.post(RequestBody.create(JSON, content));

        Response response;
        try {
            response = client().newCall(request.build()).execute();
        } catch (IOException e) {
            return new ANError("connectionError: " + e, e);
        } catch (IllegalArgumentException e) {
            return new ANError("requestError: " + e.getMessage(), e);
        }
        String text;
        try {
            ResponseBody responseBody = response.body();
            text = responseBody == null ? "" : responseBody.string();
        } catch (IOException e) {
            return new ANError("connectionError: " + e, e);
        } finally {
            response.close();
        }
        if (!response.isSuccessful()) {
            return new ANError("responseFromServerError: HTTP " + response.code() + " " + text);
        }
        try {
            Object value = new JSONTokener(text).nextValue();
            if (value instanceof JSONObject) {
                return value;
            }
            return new ANError("parseError: the reply is not a JSON object: " + text);
        } catch (JSONException e) {
            return new ANError("parseError: " + e.getMessage() + ": " + text, e);
        }
    }

    private static void deliver(final JSONObjectRequestListener listener, final Object result) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (result instanceof JSONObject) {
                    listener.onResponse((JSONObject) result);
                } else {
                    listener.onError((ANError) result);
                }
            }
        });
    }

    private abstract static class Task implements Runnable, Comparable<Task> {
        private final Priority priority;
        private final long sequence;

        Task(Priority priority, long sequence) {
            this.priority = priority == null ? Priority.HIGH : priority;
            this.sequence = sequence;
        }

        @Override
        public int compareTo(Task other) {
            int byPriority = other.priority.ordinal() - priority.ordinal();
            return byPriority != 0 ? byPriority : Long.compare(sequence, other.sequence);
        }
    }

    /** Collects the parts of a POST with a JSON body. */
    public static class PostRequestBuilder {
        private final String url;
        private final Map<String, String> headers = new LinkedHashMap<>();
        private JSONObject body;
        private Object tag;
        /**
         * A request starts at HIGH here, while the library's builder starts at MEDIUM.
         */
        private Priority priority = Priority.HIGH;

        public PostRequestBuilder(String url) {
            this.url = url;
        }

        public PostRequestBuilder addHeaders(Map<String, String> headerMap) {
            if (headerMap != null) {
                headers.putAll(headerMap);
            }
            return this;
        }

        public PostRequestBuilder addJSONObjectBody(JSONObject jsonObject) {
            this.body = jsonObject;
            return this;
        }

        public PostRequestBuilder setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        public PostRequestBuilder setPriority(Priority priority) {
            this.priority = priority;
            return this;
        }

        public ANRequest build() {
            return new ANRequest(this);
        }
    }
}
