/*
 * Pairs two text values, playerRole and playerRoleName, with an int Min. All three fields are
 * package-private, so code in the same package can bypass the accessors.
 */
package fight.fan.com.fanfight.web_services.model;

public class PlayerRoleMinimum {
    int Min;
    String playerRole;

    public String getPlayerRoleName() {
        return playerRoleName;
    }

    public void setPlayerRoleName(String playerRoleName) {
        this.playerRoleName = playerRoleName;
    }

    String playerRoleName;

    public int getMin() {
        return Min;
    }

    public void setMin(int min) {
        // The parameter is the lowercase min, so the bare assignment targets the field Min without
        // needing this.
        Min = min;
    }

    public String getPlayerRole() {
        return playerRole;
    }

    public void setPlayerRole(String playerRole) {
        this.playerRole = playerRole;
    }
}
