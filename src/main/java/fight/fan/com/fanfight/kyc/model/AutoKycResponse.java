/*
 * @Expose matters only when Gson is built to require it. Without the error key, getError returns
 * null.
 */
package fight.fan.com.fanfight.kyc.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The reply of the autokyc calls: error is null when the check passed.
 */
public class AutoKycResponse {

    @SerializedName("error")
    @Expose
    private Error error;

    public Error getError() {
        return error;
    }

    public void setError(Error error) {
        this.error = error;
    }
}
