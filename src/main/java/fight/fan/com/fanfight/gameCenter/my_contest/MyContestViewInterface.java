/*
 * Callbacks through which the My Contest presenter gives the screen joined-match counts per sport,
 * as upcoming, live and completed strings, plus the sports-type list.
 */
package fight.fan.com.fanfight.gameCenter.my_contest;

import fight.fan.com.fanfight.web_services.model.FetchAllGameTypes;

import java.util.List;

interface MyContestViewInterface {

    void meCricketMatchesCountResponce(String upcomingCount, String liveCount, String completedCount);
    void meFootballMatchesCountResponce(String upcomingCount, String liveCount, String completedCount);

    void allSportsTypes(List<FetchAllGameTypes> fetchAllGameTypes);
}
