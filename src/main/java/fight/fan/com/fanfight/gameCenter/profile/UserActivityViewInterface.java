/*
 * Declares the callbacks a profile screen provides on top of FanFightViewInterface. They cover
 * user data and stats, the avatar picker, permissions, the KYC, PAN and TDS states, profile image
 * upload, pending winnings, withdrawal status and private pool details. AvatarPickerPagerAdapter
 * calls onAvatarClick when an avatar is tapped.
 */
package fight.fan.com.fanfight.gameCenter.profile;

import android.view.View;

import fight.fan.com.fanfight.gameCenter.profile.model.Kyc;
import fight.fan.com.fanfight.mvp_parent.FanFightViewInterface;
import fight.fan.com.fanfight.web_services.model.Me;
import fight.fan.com.fanfight.web_services.model.MeData;
import fight.fan.com.fanfight.web_services.model.PrivatePoolDetail;

import java.util.List;

import org.json.JSONObject;

public interface UserActivityViewInterface extends FanFightViewInterface {

    void setUserData(Me userData);

    void setUserStat(MeData userStat);

    void showAvatarDialog(List<String> avatars);

    void expandMyState(View view);

    void onEditProfile(View view);

    void aceRedirection();

    void setupPermission();

    void showPermisssion(String title, boolean back);

    void hidePermisssion();

    /**
     * Receives the tapped avatar's URL, its index, and the same list the adapter pages through.
     */
    void onAvatarClick(String imageUrl, int position, List<String> userAvatars);

    void setWithdrawTextSize(float size);

    void updateOverAllKycStatus(String status);

    void updateEmailStatus(String status);

    void updatePhoneStatus(String status);

    void updateIdStatus(String idType, String title, String status);

    void updateBankStatus(String status);

    /**
     * The KYC flow is split into separate outcome callbacks; onTdsProcessing and onTdsApproved
     * carry the Kyc record, and the other outcomes pass nothing.
     */
    void onNoKycSubmitted();

    void onKyc1NotCompleted();

    void onTdsProcessing(Kyc kycDetails);

    void onTdsApproved(Kyc kycDetails);

    void onTdsNotRequired();

    void showPanStatus(String status, Kyc kycDetails);

    void hidePanStatus();

    void beginUpload(String filePath);

    void updateProfileImage();

    void hidePanDialog();

    /**
     * These two take raw JSON responses, while setUserData and setUserStat take parsed model
     * objects.
     */
    void onMeResponse(JSONObject meResponse);

    void getupdateProfileImageResponce(JSONObject jsonObject);

    void showPanUploadError(String error);

    void showPendingWinnings(Float pendingWinnings);

    void hidePendingWinnings();

    void showCancelWithdrawalDialog();

    void setWithDrawalStatus(String status, String title, String desc);

    void onNewFeatureResponse(String response);

    void updateNameClickedResponce();

    void privatePoolDetail(PrivatePoolDetail privatePoolDetail);

    void privatePoolError(String response);
}
