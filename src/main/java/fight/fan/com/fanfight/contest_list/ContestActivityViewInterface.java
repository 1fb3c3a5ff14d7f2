/*
 * Callbacks the contest screen implements for its presenter and the private-pool helpers: progress
 * display, category tabs, wallet details, and either a team count or a create-team prompt. Several
 * methods take a View argument, the shape Android click handlers use, and the JSON methods receive
 * pool details looked up by code.
 */
package fight.fan.com.fanfight.contest_list;

import android.view.View;

import fight.fan.com.fanfight.web_services.model.Me;
import fight.fan.com.fanfight.web_services.model.PoolCategories;

import java.util.List;

import org.json.JSONObject;

public interface ContestActivityViewInterface {
    void getFootballPrivatePoolDetailsForCode(JSONObject jsonObject);

    void getCricketPrivatePoolDetailsForCode(JSONObject jsonObject);

    void onCreatePrivateContest(View view);

    void showProgress();

    void hideProgress();

    void getPrivatePoolDetails(JSONObject object);

    void onJoinPrivateContest(View view);

    void setCategories(List<PoolCategories> poolCategories);

    void setWalletDetails(Me me);

    void updateWalletAmount();

    void setCreateTeamText();

    void setMyTeamsCount(String count);

    void showCDcCodeButton(boolean b);

    void onCodeCancel(View view);

    void gotoTab(String tab);
}
