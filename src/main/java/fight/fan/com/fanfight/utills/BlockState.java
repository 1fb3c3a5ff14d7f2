/*
 * Plain data holder for state-blocking settings: a list of state names and four message strings.
 * Each is read and replaced through a getter and setter, with no validation or copying.
 * BlockStateSingleton keeps one instance and checks state names against its list.
 */
package fight.fan.com.fanfight.utills;

import java.util.List;

public class BlockState {
    /**
     * Stored as given, so later changes the caller makes to the passed list show through
     * getBlockStateList. It stays null until setBlockStateList is called.
     */
    private List<String> bStates;
    private String newUsersNonBlockMsg;
    private String blockStateJoinOrAddCashMsg;
    private String blockStateSelectionInProfileStates;
    private String exUserBlockState;

    public List<String> getBlockStateList() {
        return bStates;
    }

    public void setBlockStateList(List<String> blockStateList) {
        this.bStates = blockStateList;
    }

    public String getNewUsersNonBlockMsg() {
        return newUsersNonBlockMsg;
    }

    public void setNewUsersNonBlockMsg(String newUsersNonBlockMsg) {
        this.newUsersNonBlockMsg = newUsersNonBlockMsg;
    }

    public String getBlockStateJoinOrAddCashMsg() {
        return blockStateJoinOrAddCashMsg;
    }

    public void setBlockStateJoinOrAddCashMsg(String blockStateJoinOrAddCashMsg) {
        this.blockStateJoinOrAddCashMsg = blockStateJoinOrAddCashMsg;
    }

    public String getBlockStateSelectionInProfileStates() {
        return blockStateSelectionInProfileStates;
    }

    public void setBlockStateSelectionInProfileStates(String blockStateSelectionInProfileStates) {
        this.blockStateSelectionInProfileStates = blockStateSelectionInProfileStates;
    }

    public String getExUserBlockState() {
        return exUserBlockState;
    }

    public void setExUserBlockState(String exUserBlockState) {
        this.exUserBlockState = exUserBlockState;
    }

    @Override
    public String toString() {
        return "BlockState{" +
                "blockStateList=" + bStates +
                ", newUsersNonBlockMsg='" + newUsersNonBlockMsg + '\'' +
                ", blockStateJoinOrAddCashMsg='" + blockStateJoinOrAddCashMsg + '\'' +
                ", blockStateSelectionInProfileStates='" + blockStateSelectionInProfileStates + '\'' +
                ", exUserBlockState='" + exUserBlockState + '\'' +
                '}';
    }
}
