/*
 * Callback contract of the score feed with one method per payload: a cricket MatchDetails, a
 * football card, a signal to hide the card, or a full scoreboard.
 */
package com.zenvabex.livescore2;

import com.zenvabex.livescore2.model.FootBallScoreCard;
import com.zenvabex.livescore2.model.FullScoreBoardData;
import com.zenvabex.livescore2.model.MatchDetails;

/**
 * Receives what the live-score socket sends. The callbacks arrive on the socket's thread.
 */
public interface LiveScoreInterFace {
    void showScore(MatchDetails score);

    void showFootballScore(FootBallScoreCard footBallScoreCard);

    void hideScoreCard();

    void showFullScoreCard(FullScoreBoardData fullScoreBoardData);
}
