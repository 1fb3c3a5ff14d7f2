/*
 * Only player loading takes an argument, the match id as a boxed Integer.
 */
package fight.fan.com.fanfight.create_team.new_create_team;

/**
 * Actions the new create-team screen asks of its presenter.
 */
public interface CreateTeamNewPresentorInterface {

    void getAllPlayers(Integer matchId);

    void getKeeper();

    void setUpPreview();
}
