/*
 * Shows the full cricket scoreboard of the stored match and keeps it current. onCreate builds a
 * bare list and a GetScoreCard from preference values. onResume opens the socket and onStop closes
 * it. showScore and showFullScoreCard both carry the innings scoreboard list, and either one
 * replaces the list's adapter on the UI thread.
 */
package com.zenvabex.livescore2.full_score_card;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvabex.livescore2.GetScoreCard;
import com.zenvabex.livescore2.LiveScoreInterFace;
import com.zenvabex.livescore2.model.FootBallScoreCard;
import com.zenvabex.livescore2.model.FullScoreBoardData;
import com.zenvabex.livescore2.model.MatchDetails;

import fight.fan.com.fanfight.score_card.FullScoreCardAdapter;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.model.CricGetUpcomingMatch;

/**
 * The full scoreboard of the match in preference MatchDetails, one row per innings, kept live
 * by the score socket while the screen is shown.
 */
public class FullScoreCard extends AppCompatActivity implements LiveScoreInterFace {
    private RecyclerView rvFullScoreBoard;
    private GetScoreCard getScoreCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list is the whole content view, so no layout file is inflated, and
        // LinearLayoutManager stacks the innings rows vertically.
        rvFullScoreBoard = new RecyclerView(this);
        rvFullScoreBoard.setLayoutManager(new LinearLayoutManager(this));
        setContentView(rvFullScoreBoard);
        CricGetUpcomingMatch matchData = PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchDetails(), CricGetUpcomingMatch.class);
        // Sport type falls back to "cricket" and user id to an empty string when they are not
        // stored. matchData must be present, because its feed id is read from it directly.
        getScoreCard = new GetScoreCard(this, this,
                PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), "cricket"),
                matchData.getMatchFeedID(), PreferenceManager.getFanFightManager().getString("userID", ""));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Opening the socket in onResume and closing it in onStop gives each visible stretch of
        // the screen one socket, so coming back to the screen reconnects.
        getScoreCard.startScoreBoard();
    }

    @Override
    protected void onStop() {
        super.onStop();
        getScoreCard.offSocketConnection();
    }

    @Override
    public void showScore(MatchDetails score) {
        // A payload without a scoreboard list is dropped, and the rows already shown stay as they
        // are.
        if (score != null && score.getMatchScoreboard() != null) {
            // Views may only be changed on the UI thread, so the adapter swap is posted there.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Each update builds a fresh adapter, so every row is rebuilt from the new
                    // list.
                    rvFullScoreBoard.setAdapter(new FullScoreCardAdapter(FullScoreCard.this, score.getMatchScoreboard()));
                }
            });
        }
    }

    @Override
    public void showFootballScore(FootBallScoreCard footBallScoreCard) {
    }

    @Override
    public void hideScoreCard() {
    }

    @Override
    public void showFullScoreCard(FullScoreBoardData fullScoreBoardData) {
        if (fullScoreBoardData != null && fullScoreBoardData.getMatchScoreboard() != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    rvFullScoreBoard.setAdapter(new FullScoreCardAdapter(FullScoreCard.this, fullScoreBoardData.getMatchScoreboard()));
                }
            });
        }
    }
}
