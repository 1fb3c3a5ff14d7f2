/*
 * Callbacks through which the presenter hands the quiz contest screen its wallet owner record and
 * category list, plus progress show and hide, which are redeclared from the parent view interface.
 */
package fight.fan.com.fanfight.quizz.contest_list;

import fight.fan.com.fanfight.mvp_parent.FanFightViewInterface;
import fight.fan.com.fanfight.web_services.model.Me;
import fight.fan.com.fanfight.web_services.model.QuizCategories;

import java.util.List;

public interface QuizzContestActivityViewInterface extends FanFightViewInterface {
    void setWalletDetails(Me me);

    void setQuizzCategory(List<QuizCategories> getQuizzCategories);

    @Override
    void showProgress();

    @Override
    void hideProgress();
}
