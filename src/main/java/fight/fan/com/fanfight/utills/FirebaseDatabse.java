package fight.fan.com.fanfight.utills;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import fight.fan.com.fanfight.contest_list.ContestActivityViewInterface;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;

/**
 * Reads the team-code ("CDC") switches from the Firebase Realtime Database: "isShowCdcData"
 * (player profiles on the team builder, kept in the pref of the same name) and "isShowCdcCode"
 * (the team-code button of the contest list).
 */
public class FirebaseDatabse {

    public static void getDataFromCDC() {
        FirebaseDatabase.getInstance().getReference("isShowCdcData").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                Boolean isShowCdcData = snapshot.getValue(Boolean.class);
                PreferenceManager.getFanFightManager().addBoolean("isShowCdcData", isShowCdcData != null && isShowCdcData).save();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        });
    }

    public static void chechCdcCode(final ContestActivityViewInterface contestActivityViewInterface) {
        FirebaseDatabase.getInstance().getReference("isShowCdcCode").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                Boolean isShowCdcCode = snapshot.getValue(Boolean.class);
                contestActivityViewInterface.showCDcCodeButton(isShowCdcCode != null && isShowCdcCode);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        });
    }
}
