/*
 * Mutable description of one role, with five strings and no checks between them.
 */
package fight.fan.com.fanfight.web_services.model;

/**
 * One role of a sport's selection composition (getSelectionComposition.players): the role key,
 * its long and short names and how many players of it a team takes. min and max arrive as
 * strings and are parsed by their readers.
 */
public class Players {
    /**
     * role is the key; roleName and roleShortName are the texts shown for it.
     */
    private String role;

    private String roleName;

    private String roleShortName;

    /**
     * For example, a min of "1" and a max of "4" give 1 and 4 through Integer.parseInt. A null or
     * non-numeric value throws NumberFormatException, and nothing here ensures that min is not
     * greater than max.
     */
    private String min;

    private String max;

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleShortName() {
        return roleShortName;
    }

    public void setRoleShortName(String roleShortName) {
        this.roleShortName = roleShortName;
    }

    public String getMin() {
        return min;
    }

    public void setMin(String min) {
        this.min = min;
    }

    public String getMax() {
        return max;
    }

    public void setMax(String max) {
        this.max = max;
    }
}
