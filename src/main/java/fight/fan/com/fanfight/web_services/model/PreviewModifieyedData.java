/*
 * Bundles a role string with three player lists: PlayersArray entries, PoolTeamDetail entries and
 * PoolTeamAllPlayer entries. The first two lists start as null until set, while myPlayersArrays
 * starts as an empty ArrayList, so a caller may add to it directly. toString prints all four
 * fields.
 */
package fight.fan.com.fanfight.web_services.model;

import fight.fan.com.fanfight.contest_details.model.PoolTeamDetail;

import java.util.ArrayList;
import java.util.List;

public class PreviewModifieyedData {
    String role;
    List<PlayersArray> playersArrays;
    List<PoolTeamDetail> poolTeamDetails;

    public List<PoolTeamDetail> getPoolTeamDetails() {
        return poolTeamDetails;
    }

    public void setPoolTeamDetails(List<PoolTeamDetail> poolTeamDetails) {
        this.poolTeamDetails = poolTeamDetails;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public List<PlayersArray> getPlayersArrays() {
        return playersArrays;
    }

    public void setPlayersArrays(List<PlayersArray> playersArrays) {
        this.playersArrays = playersArrays;
    }

    public List<PoolTeamAllPlayer> getMyPlayersArrays() {
        return myPlayersArrays;
    }

    public void setMyPlayersArrays(List<PoolTeamAllPlayer> myPlayersArrays) {
        this.myPlayersArrays = myPlayersArrays;
    }

    /**
     * Initialized here, so getMyPlayersArrays returns null only after setMyPlayersArrays(null),
     * and setting replaces the list rather than adding to it.
     */
    List<PoolTeamAllPlayer> myPlayersArrays = new ArrayList<>();

    @Override
    public String toString() {
        return "PreviewModifieyedData{" +
                "role='" + role + '\'' +
                ", playersArrays=" + playersArrays +
                ", poolTeamDetails=" + poolTeamDetails +
                ", myPlayersArrays=" + myPlayersArrays +
                '}';
    }
}
