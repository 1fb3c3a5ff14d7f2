/*
 * Each role has its own setter: batsmen, bowlers and all-rounders arrive as lists and the
 * wicket-keeper as a single player, while the wallet comes as the Me model.
 */
package fight.fan.com.fanfight.create_team.new_create_team;

import fight.fan.com.fanfight.web_services.model.Me;
import fight.fan.com.fanfight.web_services.model.PoolTeamAllPlayer;

import java.util.List;

/**
 * Callbacks the new create-team screen implements for its presenter: the selected players by role
 * for the preview, and the wallet.
 */
public interface CreateTeamNewViewInterface {

    void setBatsMan(List<PoolTeamAllPlayer> batsman);

    void setBowler(List<PoolTeamAllPlayer> bowler);

    void setAllRounder(List<PoolTeamAllPlayer> allRounder);

    void setWicketKeeper(PoolTeamAllPlayer keeper);

    void setWalletDetails(Me me);
}
