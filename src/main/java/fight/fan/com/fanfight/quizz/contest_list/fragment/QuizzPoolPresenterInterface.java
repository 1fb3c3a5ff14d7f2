/*
 * Presenter contract for quiz pools: load the pool list, check the wallet for a pool, and join a
 * pool with a code.
 */
package fight.fan.com.fanfight.quizz.contest_list.fragment;

import fight.fan.com.fanfight.mvp_parent.FanFightPresentorInterface;
import fight.fan.com.fanfight.web_services.model.Pools;

public interface QuizzPoolPresenterInterface extends FanFightPresentorInterface {
    void getPools(String quiz_type);
    void checkWalletDedction(Pools pool);
    void joinPool(Pools pool, String discount_code);
}
