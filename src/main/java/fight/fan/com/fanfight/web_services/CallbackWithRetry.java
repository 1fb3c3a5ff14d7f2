package fight.fan.com.fanfight.web_services;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * A Callback that sends a failed call again, up to TOTAL_RETRIES times, before giving up
 * through onFailedAfterRetry.
 */
public abstract class CallbackWithRetry<T> implements Callback<T> {

    private static final int TOTAL_RETRIES = 3;
    private int retryCount = 0;

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        if (retryCount++ < TOTAL_RETRIES) {
            Log.e("Retry", "Retrying " + retryCount + " of " + TOTAL_RETRIES);
            call.clone().enqueue(this);
        } else {
            onFailedAfterRetry(t);
        }
    }

    public abstract void onFailedAfterRetry(Throwable t);
}
