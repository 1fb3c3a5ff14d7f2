/*
 * An activity that shows the no-internet layout and creates a NoInternetDialog with a waiting
 * message. The dialog is kept in a field and is not used anywhere else in this class.
 */
package fight.fan.com.fanfight.utills;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import fight.fan.com.fanfight.R;

public class NoInternet extends AppCompatActivity {

    NoInternetDialog loaderr;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_internet);
        loaderr = new NoInternetDialog(this, "Please wait...");

    }

    @Override
    protected void onStop() {
        super.onStop();

    }

}
