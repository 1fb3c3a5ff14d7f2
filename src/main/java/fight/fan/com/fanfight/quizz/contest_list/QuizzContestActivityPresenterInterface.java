/*
 * Requests the quiz contest screen can make of its presenter; onException comes from the parent
 * presenter interface.
 */
package fight.fan.com.fanfight.quizz.contest_list;

import fight.fan.com.fanfight.mvp_parent.FanFightPresentorInterface;

public interface QuizzContestActivityPresenterInterface extends FanFightPresentorInterface {
    void getWallet();
    void getQuizzCategory();
    void getBlockStateData();
}
