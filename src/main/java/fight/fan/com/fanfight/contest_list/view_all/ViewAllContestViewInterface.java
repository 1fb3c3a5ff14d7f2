/*
 * Contract the contest list screen fulfils so its presenter can drive it: toggle the progress
 * indicator, show a list of pools, react to the four sort headers, open a ranking dialog and swap
 * fragments.
 */
package fight.fan.com.fanfight.contest_list.view_all;

import android.app.Fragment;
import android.view.View;

import fight.fan.com.fanfight.mvp_parent.FanFightViewInterface;
import fight.fan.com.fanfight.web_services.model.CricGetPoolsForMatch;
import fight.fan.com.fanfight.web_services.model.RankSystem;

import java.util.List;

public interface ViewAllContestViewInterface extends FanFightViewInterface {
    void init();

    @Override
    void hideProgress();

    @Override
    void showProgress();

    void navigateToNextFragment(Fragment nextFragment);

    void setMatchPoolData(List<CricGetPoolsForMatch> cricGetPools);

    void onSortWinning(View view);

    void onSortEntry();

    void onSortWinners();

    void onSortMayPlayers();

    void viewRanking(List<RankSystem> rankSystems, String gadgetImageUrl);
}
