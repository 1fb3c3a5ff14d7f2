/*
 * Holds the app-wide BlockState and UserStateInfo in public static fields. The private
 * constructors assign these fields when blockStateInit or userStateInit runs, and the instances
 * they create hold no data of their own.
 */
package fight.fan.com.fanfight.utills;

public class BlockStateSingleton {

    private static BlockStateSingleton blockStateInstance;


    public static  BlockState blockStateData;

    private BlockStateSingleton(BlockState stateReponse) {
        blockStateData = stateReponse;
    }

    private static BlockStateSingleton userStateInstance;
    public static UserStateInfo userStateInfo;

    private BlockStateSingleton(UserStateInfo userStateInfo) {
        BlockStateSingleton.userStateInfo = userStateInfo;
    }

    public static BlockStateSingleton getBlockStateInstance() {
        return blockStateInstance;
    }

    public static void blockStateInit(BlockState stateReponse) {
        blockStateInstance = new BlockStateSingleton(stateReponse);
    }

    public static void userStateInit(UserStateInfo stateReponse) {
        userStateInstance = new BlockStateSingleton(stateReponse);
    }

    /**
     * Requires blockStateInit to have run with a BlockState whose list is set. The match uses
     * List.contains, so it is exact and case-sensitive.
     */
    public static boolean checkBlockState(String stateName){

        if (blockStateData.getBlockStateList().contains(stateName)){
            return  true;
        }else {
            return false;
        }
    }
}
