package fight.fan.com.fanfight.web_services.model;

import java.util.List;

import fight.fan.com.fanfight.kyc.model.Error;

/**
 * The GraphQL reply envelope of the create-team query: {data, errors}.
 */
public class CreateTeamResponse {
    private CreateTeamData data;
    private List<Error> errors;

    public CreateTeamData getData() {
        return data;
    }

    public void setData(CreateTeamData data) {
        this.data = data;
    }

    public List<Error> getErrors() {
        return errors;
    }

    public void setErrors(List<Error> errors) {
        this.errors = errors;
    }
}
