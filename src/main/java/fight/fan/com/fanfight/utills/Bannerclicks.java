/*
 * Handles a tapped banner: it first sends a banner_click event through BranchClass, then switches
 * on the banner's dltype string to log a CleverTapEvents.bannerClick entry and navigate. The
 * navigation depends on the type. It may start a dedicated activity, change MainActivity's tab
 * through its static onTabChange, write preferences before opening a screen, show a video, or
 * delegate to the UpcomingMatchListPresenterInterface passed in. The source string names the
 * screen that showed the banner; it is forwarded to the CleverTap log and, for some types, decides
 * whether MainActivity is also started. No state is kept between clicks.
 */
package fight.fan.com.fanfight.utills;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.application.MyApplication;
import fight.fan.com.fanfight.clever_tap.CleverTapEvents;
import fight.fan.com.fanfight.daily_rewards.DailyRewards;
import fight.fan.com.fanfight.gameCenter.MainActivity;
import fight.fan.com.fanfight.gameCenter.all_upcoming_matches.UpcomingMatchListFragment;
import fight.fan.com.fanfight.gameCenter.all_upcoming_matches.UpcomingMatchListPresenterInterface;
import fight.fan.com.fanfight.gameCenter.profile.ProfileDetails.UserDetailsActivity;
import fight.fan.com.fanfight.gift_voucher.GiftVoucher;
import fight.fan.com.fanfight.kyc.AutoKyc;
import fight.fan.com.fanfight.refer_friend.ReferAFriendActivity;
import fight.fan.com.fanfight.series_leaderboard.SeriesLeaderboard;
import fight.fan.com.fanfight.static_pages.WebViewForStaticPages;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.model.GetBanners;
import fight.fan.com.fanfight.withdrawal.Withrawals;

import java.text.DateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class Bannerclicks {

    /**
     * bannerdata and its dltype must be non-null, because a switch on a null String throws
     * NullPointerException. MATCH and A23 call mUpcomingMatchListFragment, so it must be non-null
     * for those types. BONUS, COUPON and MY ACCOUNT call equalsIgnoreCase on source, so it must be
     * non-null for them.
     */
    public static void onBannerClick(Activity activity, GetBanners bannerdata, UpcomingMatchListPresenterInterface mUpcomingMatchListFragment, String source){
        Map<String, Object> eventAttributes = new HashMap<String, Object>();
        // The Branch event is sent before the switch, so every click is recorded there whatever
        // its type, including types that have no case below.
        eventAttributes.put("banner_id", bannerdata.get_id());
        eventAttributes.put("device_id", Others.getDeviceId(activity));
        eventAttributes.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
        eventAttributes.put("user_id",  PreferenceManager.getFanFightManager().getString("userID", ""));
        eventAttributes.put("device_name", Others.getDeviceName(activity));
        BranchClass.getInstance().trackEvent(activity, "banner_click", eventAttributes);

        // Cases match exact, case-sensitive strings, and a type not listed does nothing beyond the
        // banner_click event above. In most cases a null banner id is logged as "NA". The eighth
        // argument is "yes" for types that navigate, and "no" or "NO" for the two that only log.
        switch (bannerdata.getDltype()) {
            case "REFER":
                if (bannerdata.get_id() != null) {
                    CleverTapEvents.bannerClick(bannerdata.get_id(), "", "", activity, "REFER", source, String.valueOf(bannerdata.isVideo()), "yes",bannerdata);
                }else {
                    CleverTapEvents.bannerClick("NA", "", "", activity, "REFER", source, String.valueOf(bannerdata.isVideo()), "yes",bannerdata);
                }
                Intent intent4 = new Intent(activity, ReferAFriendActivity.class);
                activity.startActivity(intent4);
                break;
            case "WEB":
                if (bannerdata.get_id() != null) {
                    CleverTapEvents.bannerClick(bannerdata.get_id(), "", "", activity, "WEB", source, String.valueOf(bannerdata.isVideo()), "yes",bannerdata);
                }else {
                    CleverTapEvents.bannerClick("NA", "", "", activity, "WEB", source, String.valueOf(bannerdata.isVideo()), "yes",bannerdata);
                }
                // Video banners are not opened as links; only the id taken from the URL is handed
                // to Others.showYoutubePlayerDialog.
                if (bannerdata.isVideo()) {
                    if (bannerdata.isVideo()) {
                        String youtubeUri = bannerdata.getUrl();
                        // The video id is taken from the "v" query parameter, or from the last path
                        // segment for short links; other query parameters are ignored.
                        Uri youtubeLink = Uri.parse(youtubeUri);
                        String videoId = youtubeLink.getQueryParameter("v");
                        if (videoId == null) {
                            videoId = youtubeLink.getLastPathSegment();
                        }
                        Others.showYoutubePlayerDialog(activity, videoId);
                    }
                } else {

                    // Non-video URLs open through ACTION_VIEW pinned to the Chrome package, and
                    // FLAG_ACTIVITY_NEW_TASK starts the target in a task of its own. When no
                    // activity matches that package, startActivity throws
                    // ActivityNotFoundException and the catch retries without the package
                    // restriction.
                    final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(bannerdata.getUrl()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setPackage("com.android.chrome");
                    try {
                        activity.startActivity(intent);
                    } catch (ActivityNotFoundException ex) {
                        // Chrome browser presumably not installed so allow user to choose instead
                        intent.setPackage(null);
                        activity.startActivity(intent);
                    }
                }
                break;
            case "BONUS":

                if (bannerdata.get_id() != null) {
                    CleverTapEvents.bannerClick(bannerdata.get_id(), "", "", activity, "BONUS", source, String.valueOf(bannerdata.isVideo()), "yes",bannerdata);
                }else {
                    CleverTapEvents.bannerClick("NA", "", "", activity, "BONUS", source, String.valueOf(bannerdata.isVideo()), "yes",bannerdata);
                }
                // Sets tab index 2 through MainActivity's static method. When the banner was on
                // the series or contest leaderboard screen, MainActivity is also started so the
                // user is taken to it; from any other source only the tab index changes.
                MainActivity.onTabChange(2);
                if (source.equalsIgnoreCase("seriesleaderboard") || source.equalsIgnoreCase("contestleaderboard")) {
                    activity.startActivity(new Intent(activity, MainActivity.class));
                }
                break;
            case "KYC":
                if(bannerdata.get_id()!=null){
                    CleverTapEvents.bannerClick(bannerdata.get_id(), "", "", activity, "KYC", source,"no","yes",bannerdata);
                }else{
                    CleverTapEvents.bannerClick(bannerdata.get_id(), "", "", activity, "KYC", source, String.valueOf(bannerdata.isVideo()), "yes",bannerdata);
                }
                Intent kycIntent = new Intent(activity, AutoKyc.class);
                activity.startActivity(kycIntent);
                break;
            case "MY ACCOUNT":
                if(bannerdata.get_id()!=null){
                    CleverTapEvents.bannerClick(bannerdata.get_id(), "", "", activity, "MY ACCOUNT", source,"no","yes",bannerdata);
                }else{
                    CleverTapEvents.bannerClick(bannerdata.get_id(), "", "", activity, "MY ACCOUNT", source, String.valueOf(bannerdata.isVideo()), "yes",bannerdata);
                }
                // Navigates the same way as BONUS, but selects tab index 3.
                MainActivity.onTabChange(3);
                if (source.equalsIgnoreCase("seriesleaderboard") || source.equalsIgnoreCase("contestleaderboard")) {
                    activity.startActivity(new Intent(activity, MainActivity.class));
                }
                break;
            case "DEFAULT":
                // Logs "-" as the type and "NO" as the eighth argument, and opens nothing.
                CleverTapEvents.bannerClick(bannerdata.get_id(), "", "", activity, "-", source, String.valueOf(bannerdata.isVideo()), "NO",bannerdata);
                break;
            case "COUPON":
                if (bannerdata.get_id() != null) {
                    CleverTapEvents.bannerClick(bannerdata.get_id(), "", "", activity, "COUPON", source, String.valueOf(bannerdata.isVideo()), "yes",bannerdata);
                }else {
                    CleverTapEvents.bannerClick("NA", "", "", activity, "COUPON", source, String.valueOf(bannerdata.isVideo()), "yes",bannerdata);
                }
                // Navigates exactly like BONUS, to tab index 2.
                MainActivity.onTabChange(2);
                if (source.equalsIgnoreCase("seriesleaderboard") || source.equalsIgnoreCase("contestleaderboard")) {
                    activity.startActivity(new Intent(activity, MainActivity.class));
                }
                break;
            case "MATCH":
                if(bannerdata.get_id()!=null){
                CleverTapEvents.bannerClick(bannerdata.get_id(), bannerdata.getSubtype(), bannerdata.getMatchFeedID(), activity, "MATCH", source, String.valueOf(bannerdata.isVideo()), "yes",bannerdata);
                }else{
                    CleverTapEvents.bannerClick("NA", bannerdata.getSubtype(), bannerdata.getMatchFeedID(), activity, "MATCH", source, String.valueOf(bannerdata.isVideo()), "yes",bannerdata);
                }
                String matchid = bannerdata.getMatchFeedID();
                // getSubtype must be non-null here, because it is lowercased on this line and
                // compared below.
                String sportType = bannerdata.getSubtype().toLowerCase();
                // The subtype is saved as the sport type, and the player composition is requested,
                // before the match lookup starts.
                PreferenceManager.getFanFightManager().addString(PreferenceKeys.getSporttype(), bannerdata.getSubtype()).save();
                MyApplication.getPlayerComposition(activity, null);
                // The comparison ignores case. A quiz subtype goes to getQuizForid, and every
                // other subtype, not only cricket, goes to getCricketForID together with the
                // subtype.
                if (bannerdata.getSubtype().equalsIgnoreCase("quiz")) {
                    mUpcomingMatchListFragment.getQuizForid(matchid);
                } else {
                    mUpcomingMatchListFragment.getCricketForID(matchid, bannerdata.getSubtype());
                }
                break;
            case "INTERNAL URL":
                if(bannerdata.get_id()!=null){
                    CleverTapEvents.bannerClick(bannerdata.get_id(), bannerdata.getSubtype(), "", activity, "INTERNAL URL", source, String.valueOf(bannerdata.isVideo()), "yes",bannerdata);
                }else{
                    CleverTapEvents.bannerClick("NA", bannerdata.getSubtype(), "", activity, "INTERNAL URL", source, String.valueOf(bannerdata.isVideo()), "yes",bannerdata);
                }

                // The intent carries no extras. The selection made here is the static_page key set
                // to internalUrl plus the banner URL under internal_url, and both are saved before
                // startActivity.
                PreferenceManager.getFanFightManager().addString("static_page", "internalUrl").save();
                PreferenceManager.getFanFightManager().addString("internal_url", bannerdata.getUrl()).save();
                Intent intent1 = new Intent(activity, WebViewForStaticPages.class);
                activity.startActivity(intent1);

                break;

            case "LEADERBOARD":
                if(bannerdata.get_id()!=null){
                CleverTapEvents.bannerClick(bannerdata.get_id(), bannerdata.getSubtype(), "", activity, "LEADERBOARD", source, String.valueOf(bannerdata.isVideo()), "yes",bannerdata);
                }else{
                    CleverTapEvents.bannerClick("NA", bannerdata.getSubtype(), "", activity, "LEADERBOARD", source, String.valueOf(bannerdata.isVideo()), "yes",bannerdata);
                }
                // Opens SeriesLeaderboard with no extras, so the banner's subtype reaches only the
                // log.
                activity.startActivity(new Intent(activity, SeriesLeaderboard.class));
                break;

            case "DAILY REWARDS":
                if(bannerdata.get_id()!=null){
                CleverTapEvents.bannerClick(bannerdata.get_id(), bannerdata.getSubtype(), "", activity, "DAILY REWARDS", source, String.valueOf(bannerdata.isVideo()), "yes",bannerdata);
                }else{
                    CleverTapEvents.bannerClick("NA", bannerdata.getSubtype(), "", activity, "DAILY REWARDS", source, String.valueOf(bannerdata.isVideo()), "yes",bannerdata);

                }

                activity.startActivity(new Intent(activity, DailyRewards.class));
                break;
            case "CHECK UPDATE":
                // No CleverTap event is logged for this type. The cast requires the banner to have
                // been tapped inside MainActivity; any other activity throws ClassCastException
                // here.
                MainActivity mainActivity=(MainActivity)activity;
                mainActivity.onCheckForUpdate(null);
                break;

            case "SPORT":
                if(bannerdata.get_id()!=null){
                    CleverTapEvents.bannerClick(bannerdata.get_id(), bannerdata.getSubtype(), "", activity, "SPORT", "DAILY REWARDS", String.valueOf(bannerdata.isVideo()), "yes",bannerdata);
                }else{
                    CleverTapEvents.bannerClick("NA", bannerdata.getSubtype(), "", activity, "SPORT", "DAILY REWARDS", String.valueOf(bannerdata.isVideo()), "yes",bannerdata);
                }
                // Writes sport_redirection and the sport type to preferences, then starts
                // MainActivity with FLAG_ACTIVITY_CLEAR_TOP. That flag finishes the activities
                // above an existing MainActivity in the task instead of stacking a second copy
                // over them.
                PreferenceManager.getFanFightManager().addBoolean("sport_redirection",true).save();
                UpcomingMatchListFragment upcomingMatchListFragment=new UpcomingMatchListFragment();
                upcomingMatchListFragment.setSelectedTab();
                PreferenceManager.getFanFightManager().addString(PreferenceKeys.getSporttype(), bannerdata.getSubtype()).save();
                Intent finalIntent1 = new Intent(activity, MainActivity.class);
                finalIntent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(finalIntent1);
                break;
            case "WITHDRAW":
                // Only the banner_click event is sent for this type. overridePendingTransition
                // must follow startActivity directly for the slide animations to apply to that
                // transition.
                activity.startActivity(new Intent(activity, Withrawals.class));
                activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

                break;
            case "POINT SYSTEM":
                if(bannerdata.get_id()!=null){
                    CleverTapEvents.bannerClick(bannerdata.get_id(), bannerdata.getSubtype(), "", activity, "POINT SYSTEM", source, String.valueOf(bannerdata.isVideo()), "yes",bannerdata);
                }else{
                    CleverTapEvents.bannerClick("NA", bannerdata.getSubtype(), "", activity, "POINT SYSTEM", source, String.valueOf(bannerdata.isVideo()), "yes",bannerdata);

                }

                // Only the static_page key is set, to pointSystem; an internal_url value left by
                // an earlier INTERNAL URL banner is not changed.
                PreferenceManager.getFanFightManager().addString("static_page", "pointSystem").save();
                Intent mIntent = new Intent(activity, WebViewForStaticPages.class);
                activity.startActivity(mIntent);
                break;

            case "NON CLICKABLE":
                // Logs the tap with "no" as the eighth argument and opens nothing.
                if(bannerdata.get_id()!=null){
                    CleverTapEvents.bannerClick(bannerdata.get_id(), bannerdata.getSubtype(), "", activity, "NON CLICKABLE", source, String.valueOf(bannerdata.isVideo()), "no",bannerdata);
                }else{
                    CleverTapEvents.bannerClick("NA", bannerdata.getSubtype(), "", activity, "NON CLICKABLE", source, String.valueOf(bannerdata.isVideo()), "no",bannerdata);
                }
                break;
            case "PROFILE DETAILS":
                if(bannerdata.get_id()!=null){
                    CleverTapEvents.bannerClick(bannerdata.get_id(), bannerdata.getSubtype(), "", activity, "PROFILE DETAILS", source, String.valueOf(bannerdata.isVideo()), "yes",bannerdata);
                }else{
                    CleverTapEvents.bannerClick("NA", bannerdata.getSubtype(), "", activity, "PROFILE DETAILS", source, String.valueOf(bannerdata.isVideo()), "yes",bannerdata);

                }
                // Opens UserDetailsActivity with no extras once the tap is logged.
                activity.startActivity(new Intent(activity, UserDetailsActivity.class));
                break;

            case "GIFT VOUCHER":
                if(bannerdata.get_id()!=null){
                    CleverTapEvents.bannerClick(bannerdata.get_id(), bannerdata.getSubtype(), "", activity, "GIFT VOUCHER", source, String.valueOf(bannerdata.isVideo()), "yes",bannerdata);
                }else{
                    CleverTapEvents.bannerClick("NA", bannerdata.getSubtype(), "", activity, "GIFT VOUCHER", source, String.valueOf(bannerdata.isVideo()), "yes",bannerdata);

                }
                activity.startActivity(new Intent(activity, GiftVoucher.class));
                break;
            case "FAQ":
                if (bannerdata.get_id() != null) {
                    CleverTapEvents.bannerClick(bannerdata.get_id(), bannerdata.getSubtype(), "", activity, "FAQ", source, String.valueOf(bannerdata.isVideo()), "yes",bannerdata);
                }else {
                    CleverTapEvents.bannerClick("NA", bannerdata.getSubtype(), "", activity, "FAQ", source, String.valueOf(bannerdata.isVideo()), "yes",bannerdata);
                }

                // Uses the same WebViewForStaticPages route as POINT SYSTEM, with static_page set
                // to faq.
                PreferenceManager.getFanFightManager().addString("static_page", "faq").save();
                Intent intent4101 = new Intent(activity, WebViewForStaticPages.class);
                activity.startActivity(intent4101);
                break;

            case "A23":
                if(bannerdata.get_id()!=null){
                    CleverTapEvents.bannerClick(bannerdata.get_id(), bannerdata.getSubtype(), "", activity, "A23", source, String.valueOf(bannerdata.isVideo()), "yes",bannerdata);
                }else{
                    CleverTapEvents.bannerClick("NA", bannerdata.getSubtype(), "", activity, "A23", source, String.valueOf(bannerdata.isVideo()), "yes",bannerdata);

                }
                // The redirection is left to the presenter, so mUpcomingMatchListFragment must be
                // non-null for this type.
                mUpcomingMatchListFragment.aceRedirection();
                break;
        }
    }
}
