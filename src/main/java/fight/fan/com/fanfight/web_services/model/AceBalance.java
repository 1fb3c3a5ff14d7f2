/*
 * Holds an error object and a balance string as a plain data holder with getters and setters.
 */
package fight.fan.com.fanfight.web_services.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import fight.fan.com.fanfight.kyc.model.Error;

public class AceBalance {

    /**
     * Gson maps the JSON key error onto this field.
     */
    @SerializedName("error")
    @Expose
    private Error error;
    private String a23Balance;

    public Error getError() {
        return error;
    }

    public void setError(Error error) {
        this.error = error;
    }

    public String getA23Balance() {
        return a23Balance;
    }

    public void setA23Balance(String a23Balance) {
        this.a23Balance = a23Balance;
    }
}
