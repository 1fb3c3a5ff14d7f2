/*
 * Wraps any GraphQL reply: data carries the requested fields and errors the failures, and either
 * may be null.
 */
package fight.fan.com.fanfight.web_services.model;

import java.util.List;

import fight.fan.com.fanfight.kyc.model.Error;

/**
 * The GraphQL reply envelope: {data, errors}.
 */
public class UpComingMatchResponse {
    private Data data;
    /**
     * Error here is the kyc model class from the import, not java.lang.Error.
     */
    private List<Error> errors;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public List<Error> getErrors() {
        return errors;
    }

    public void setErrors(List<Error> errors) {
        this.errors = errors;
    }
}
