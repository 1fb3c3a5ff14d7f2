/*
 * Keeps a WebSocket open to a live-score feed for one match and passes each update to a
 * LiveScoreInterFace callback. GetLiveScore (a void method, not a constructor) stores the
 * callback, match id and sport type, cancels any earlier socket, then start() connects. The inner
 * listener subscribes when the socket opens and decodes text frames as football or cricket models
 * according to sportType. A "null" frame or a socket failure makes the callback hide the score
 * card.
 */
package com.zenvabex.livescore2;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.zenvabex.livescore2.full_score_card.FullScoreCard;
import com.zenvabex.livescore2.model.FootBallScoreCard;
import com.zenvabex.livescore2.model.MatchDetails;
import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

public class GetLiveScore {
    LiveScoreInterFace liveScoreInterFace;
    private OkHttpClient client;
    private Gson gson;
    private WebSocket ws;
    private MatchDetails matchDetails;
    private String matchFeedId;
    private String sportType;

    /**
     * ws is null until this has run once; cancelling the old socket first stops a repeat call from
     * leaving two feeds pushing into the same callback.
     */
    public void GetLiveScore(LiveScoreInterFace liveScoreInterFace, String match, String sportType) {
        if (ws != null) {
            ws.cancel();
        }
        this.liveScoreInterFace = liveScoreInterFace;

        this.matchFeedId = match;
        this.sportType = sportType;

        gson = new Gson();
        client = new OkHttpClient();

        start();
    }

    private void start() {

        Request request = new Request.Builder()
                .url("wss://livescore-api.example/production")
                .build();

        EchoWebSocketListener listener = new EchoWebSocketListener();
        ws = client.newWebSocket(request, listener);

        // This shuts down the executor of the client built just above, so no later async calls can
        // run on it; each GetLiveScore call builds a new client.
        client.dispatcher().executorService().shutdown();
    }

    public void showFullScoreCard(Activity activity) {
        activity.startActivity(new Intent(activity, FullScoreCard.class));
    }

    public void disconnect() {
        ws.close(1000, "closed by user");
    }

    final class EchoWebSocketListener extends WebSocketListener {
        private static final int NORMAL_CLOSURE_STATUS = 1000;

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            // Any sportType other than "football" (case-insensitive) subscribes as cricket;
            // matchFeedId is inserted without quotes, so an id of 4512 is sent as a JSON number.
            if (sportType.equalsIgnoreCase("football")) {
                webSocket.send("{\"action\": \"sendMessage\", \"matchFeedID\":" + matchFeedId + ", \"gameType\": \"football\"}");
            }else {
                webSocket.send("{\"action\": \"sendMessage\", \"matchFeedID\":" + matchFeedId + ", \"gameType\": \"cricket\"}");
            }
        }

        @Override
        public void onMessage(final WebSocket webSocket, final String text) {
            Log.e("Receiving : ", ": " + text);
            // OkHttp calls this on its own reader thread, not the UI thread. A literal "null"
            // frame hides the card instead of being parsed.
            if (text != null && !text.equals("null")) {
                if (sportType.equalsIgnoreCase("football")) {
                    try {
                        liveScoreInterFace.showFootballScore(gson.fromJson(text, FootBallScoreCard.class));
                    }catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }else {
                    try {
                        liveScoreInterFace.showScore(gson.fromJson(text, MatchDetails.class));
                    }catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                liveScoreInterFace.hideScoreCard();
            }
        }

        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            Log.e("Receiving bytes : : ", ": " + bytes.hex());
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            // Finish the server's close handshake with status 1000.
            webSocket.close(NORMAL_CLOSURE_STATUS, null);
            Log.e("Closing", ": " + code + " / " + reason);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            Log.e("Error socker", ": " + t.getMessage());
            liveScoreInterFace.hideScoreCard();
        }
    }
}
