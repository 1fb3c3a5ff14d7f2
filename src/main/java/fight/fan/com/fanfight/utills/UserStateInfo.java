/*
 * Plain holder of three strings, state, ipState and stateUpdatedBy, with getters, setters and a
 * readable toString.
 */
package fight.fan.com.fanfight.utills;

public class UserStateInfo {

    private String state;
    private String ipState;
    private String stateUpdatedBy;

    public String getState() { return state; }
    public void setState(String state) { this.state = state; }

    public String getIpState() { return ipState; }
    public void setIpState(String ipState) { this.ipState = ipState; }

    public String getStateUpdatedBy() { return stateUpdatedBy; }
    public void setStateUpdatedBy(String stateUpdatedBy) { this.stateUpdatedBy = stateUpdatedBy; }

    /**
     * Null fields print as 'null' inside the quotes, so a missing value and the literal text
     * "null" look alike.
     */
    @Override
    public String toString() {
        return "UserStateInfo{" +
                "state='" + state + '\'' +
                ", ipState='" + ipState + '\'' +
                ", stateUpdatedBy='" + stateUpdatedBy + '\'' +
                '}';
    }
}
