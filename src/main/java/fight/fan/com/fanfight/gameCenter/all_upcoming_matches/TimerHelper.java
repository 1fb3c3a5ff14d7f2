/*
 * Turns a remaining time in milliseconds into a short countdown label and styles the timer
 * TextView by urgency. When the time has run out, it asks the adapter callback, if one was
 * supplied, to remove that row. If the position is already gone, it falls back to refreshing the
 * list.
 */
package fight.fan.com.fanfight.gameCenter.all_upcoming_matches;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.widget.TextView;

import fight.fan.com.fanfight.R;

public class TimerHelper {
    AdapterViewInterFace adapterViewInterFace;
    Activity activity;
    public TimerHelper(AdapterViewInterFace adapterViewInterFace, Activity activity) {
        this.adapterViewInterFace = adapterViewInterFace;
        this.activity = activity;
    }
    /**
     * Without a callback, expired timers are only formatted and never removed.
     */
    public TimerHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Splits millis by integer division. For example, 90,061,000 ms gives 90,061 s, 1,501 min, 25
     * h and 1 day; the remainders then leave 1 h, 1 min and 1 s, and the method returns "1d :1h".
     */
    public String getTimerText(long millis, TextView tv_timer, int position) {
        long seconds = millis / 1000;
        long minutes = seconds / 60;
        long hours = minutes / 60;
        long days = hours/24;
        hours = hours%24;
        minutes = minutes%60;
        seconds = seconds%60;

        String  a = days + " :" + hours + ":" +
                minutes + ":" +
                seconds;
        // Zero or negative input lands here because Java division truncates toward zero. In that
        // case the raw "days :h:m:s" join from above is returned unchanged.
        if (days <= 0 && hours <= 0 && minutes <= 0 && seconds <= 0) {
            try {
                Log.e("MatchRemove", "1:" + position);
                if (adapterViewInterFace != null) {
                    adapterViewInterFace.remove(position);
                }
            } catch (IndexOutOfBoundsException ex) {
                if (adapterViewInterFace != null) adapterViewInterFace.refresh();
            }

        } else if(days<=0 && hours<=0 && minutes<=0 && seconds>0){
            a = minutes + "m :" + seconds+"s";
        }

        else if(days<=0 && hours<=0 && minutes>0 && seconds>0){
            a = minutes + "m :" + seconds+"s";
        }

        else if(days<=0 && hours>0 && minutes>0 && seconds>0){
            a = hours + "h :" + minutes+"m";
        }
        else if(days>0 && hours>0 && minutes>0 && seconds>0){
            a = days + "d :" + hours+"h";
        }else if(days>0 && hours==0 && minutes>0 && seconds>0){
            a = days + "d :" + hours+"h";
        }else if(days<=0 && hours>0 && minutes<=0 && seconds>0){
            a = hours + "h :" + minutes+"m";
        }else if(days>0 && hours>0 && minutes<=0 && seconds>0){
            a = days + "d :" + hours+"h";
        }else if(days>0){
            a = days + "d :" + hours+"h";
        }else if(hours>0){
            a = hours + "h :" + minutes+"m";
        }else {
            a = minutes + "m :" + seconds+"s";
        }

        // Less than one hour left (days and hours both zero) gets white text on the red stroke.
        // For example, 3,599,000 ms is shown red, while 3,600,000 ms gives hours of 1 and turns
        // green.
        if(days<=0 && hours<=0){
            tv_timer.setTextColor(activity.getResources().getColor(R.color.white));
                tv_timer.setBackground(activity.getResources().getDrawable(R.drawable.red_strock_bg));
        }else{
            tv_timer.setTextColor(Color.parseColor("#2d8856"));
            tv_timer.setBackground(activity.getResources().getDrawable(R.drawable.green_strock));
        }
        return a;
    }
}
