/*
 * Wraps a single list of Players under playersRole; the field is package-private, and the setter
 * stores the caller's list reference rather than a copy.
 */
package fight.fan.com.fanfight.web_services.model;

import java.util.List;

public class PlayerRoleData {
    List<Players> playersRole;

    public List<Players> getPlayersRole() {
        return playersRole;
    }

    public void setPlayersRole(List<Players> playersRole) {
        this.playersRole = playersRole;
    }
}
