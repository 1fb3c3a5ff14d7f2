package fight.fan.com.fanfight.web_services.model;

/**
 * The data of the create-team query: the match with its squads under getTeamsDetails.
 */
public class CreateTeamData {
    private GetMatchDetails getTeamsDetails;

    public GetMatchDetails getGetTeamsDetails() {
        return getTeamsDetails;
    }

    public void setGetTeamsDetails(GetMatchDetails getTeamsDetails) {
        this.getTeamsDetails = getTeamsDetails;
    }
}
