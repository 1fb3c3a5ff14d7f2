/*
 * Turns contest actions from a team preview into web service calls: each method with a body wraps
 * the given JSON request in a service object together with contestJoinInterface and starts it, so
 * results come back through that interface rather than as return values. The constructor used
 * decides which callback field is set, and every method with a body reads contestJoinInterface, so
 * the presenter must be built with the first constructor for them to work.
 */
package fight.fan.com.fanfight.contest_details;

import android.app.Activity;

import fight.fan.com.fanfight.fanfight_MVC_interface.ContestJoinInterface;
import fight.fan.com.fanfight.fanfight_MVC_interface.FootballPoolDetailsForIdInterface;
import fight.fan.com.fanfight.fanfight_MVC_interface.MeInterface;
import fight.fan.com.fanfight.fanfight_web_services.CheckPoolDeduction;
import fight.fan.com.fanfight.fanfight_web_services.CheckPoolDeductionFootball;
import fight.fan.com.fanfight.fanfight_web_services.CloneUserTeam;
import fight.fan.com.fanfight.fanfight_web_services.JoinCricPool;
import fight.fan.com.fanfight.fanfight_web_services.JoinFootballPool;

import org.json.JSONObject;

public class TeamPreviewAdapterPresenter implements TeamPreviewAdapterPresenterInterface {
    /**
     * Only one of the two callback fields is assigned, depending on which constructor ran.
     */
    ContestJoinInterface contestJoinInterface;
    FootballPoolDetailsForIdInterface footballPoolDetailsForIdInterface;
    MeInterface meInterface;
    Activity activity;

    public TeamPreviewAdapterPresenter(Activity activity, ContestJoinInterface contestJoinInterface) {
        this.activity = activity;
        this.contestJoinInterface = contestJoinInterface;
    }
    public TeamPreviewAdapterPresenter(Activity activity,FootballPoolDetailsForIdInterface footballPoolDetailsForIdInterface) {
        this.activity = activity;
        this.footballPoolDetailsForIdInterface = footballPoolDetailsForIdInterface;
    }

    @Override
    public void checkBalanceDeduction(JSONObject jsonObject) {
        // Progress is shown on the same interface the request reports to; the other calls here
        // start without it.
        contestJoinInterface.showProgress();
        new CheckPoolDeduction(jsonObject,contestJoinInterface).checkDeduction();
    }

    @Override
    public void joinCricPool(JSONObject jsonObject) {
        // The service object is not kept, so nothing here can cancel the request and its outcome
        // arrives only through contestJoinInterface.
        new JoinCricPool(jsonObject,contestJoinInterface).joinCricPool();
    }

    @Override
    public void checkBalanceDeductionFootball(JSONObject jsonObject) {
        // Football counterpart of the deduction check; unlike the cricket version it does not call
        // showProgress first.
        new CheckPoolDeductionFootball(jsonObject,contestJoinInterface).checkDeduction();
    }

    @Override
    public void joinFootballPool(JSONObject jsonObject) {
        new JoinFootballPool(jsonObject,contestJoinInterface).joinFootballPool();
    }

    @Override
    public void cloneUserTeam(JSONObject jsonObject) {
        new CloneUserTeam(jsonObject,contestJoinInterface).cloneTeam();
    }

    @Override
    public void JoinFootballSingleTeamContest(JSONObject jsonObject) {

    }

    @Override
    public void JoinFootballmultiTeamContest(JSONObject jsonObject) {

    }

    @Override
    public void JoinFootballDoubleORNothingContest(JSONObject jsonObject) {

    }

    @Override
    public void FootballGetPoolDetailsForID(JSONObject jsonObject) {

    }
}
