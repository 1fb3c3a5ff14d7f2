/*
 * An activity that only inflates activity_view_all_contest when it is created and adds no other
 * behaviour.
 */
package fight.fan.com.fanfight.view_all_contest;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import fight.fan.com.fanfight.R;

public class ViewAllContest extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_all_contest);

    }

}
