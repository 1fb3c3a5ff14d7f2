package com.zenvabex.livescore2.model;

/**
 * One entry of the away team's goal details. No field of it is read.
 */
public class AwayTeamGoalDetails {
}
