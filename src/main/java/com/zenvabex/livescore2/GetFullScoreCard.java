package com.zenvabex.livescore2;

/**
 * The socket client of the full scoreboard: GetLiveScore's, closed with disconnect().
 */
public class GetFullScoreCard extends GetLiveScore {
}
