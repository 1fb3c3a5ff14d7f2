/*
 * Contract the upcoming-match screen implements so its presenter can push parsed sport types,
 * quizzes, match lists and banners, toggle the progress and permission UI, and open a redirect
 * URL.
 */
package fight.fan.com.fanfight.gameCenter.all_upcoming_matches;

import com.daimajia.slider.library.SliderTypes.DefaultSliderView;

import fight.fan.com.fanfight.web_services.model.CricGetUpcomingMatch;
import fight.fan.com.fanfight.web_services.model.FetchAllGameTypes;
import fight.fan.com.fanfight.web_services.model.GetBanners;
import fight.fan.com.fanfight.web_services.model.QuizCategories;

import java.util.List;

public interface UpcomingMatchListViewInterface {

    void init();

    void forceReferesh();

    void showProgress();

    void hideProgress();

    void allSportsTypes(List<FetchAllGameTypes> fetchCricketMasterValues);

    void setQuizzCategory(List<QuizCategories> quizCategories);

    /**
     * Cricket and football match lists share the CricGetUpcomingMatch model type.
     */
    void setUpcomingMatchesResponce(List<CricGetUpcomingMatch> getUpcomingMatches);

    void FootballGetUpcomingMatchesResponce(List<CricGetUpcomingMatch> getUpcomingMatches);

    /**
     * Overloaded: one form takes a single slider view with its banner string, and the other takes
     * a list of GetBanners models.
     */
    void getBannersDataResponce(DefaultSliderView sliderView, String stringBanner);

    void getBannersDataResponce( List<GetBanners> getBanners);

    void setBannerTransform(int currentPage);

    void setupPermission();

    void aceRedirection(String aceLeagueUrl);

    void showPermisssion(String string, boolean show);

    void hidePermisssion();
}
