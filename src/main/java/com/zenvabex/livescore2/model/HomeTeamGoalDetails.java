package com.zenvabex.livescore2.model;

/**
 * One entry of the home team's goal details. No field of it is read.
 */
public class HomeTeamGoalDetails {
}
