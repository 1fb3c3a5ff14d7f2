/*
 * Groups a pool identifier, a list of team entries, a second list of per-pool team entries and a
 * pagination key, with plain getters and setters and a toString that prints all four.
 */
package fight.fan.com.fanfight.web_services.model;

import java.util.List;

public class GetAllTeamsInPool {

    /**
     * This field is package-private, unlike the others, so classes in this package can read it
     * without the getter.
     */
    List<TeamsArray> teamsArray;

   public List<TeamsArray> getTeamsArray ()
    {
        return teamsArray;
    }

    public void setTeamsArray (List<TeamsArray> teamsArray)
    {
        this.teamsArray = teamsArray;
    }


    private String poolID;

    /**
     * Holds null until set; the class does nothing with it beyond storing it.
     */
    private LastEvaluatedKey lastEvaluatedKey;

    private List<MeTeamsForPool> meTeamsForPool;

  public String getPoolID ()
        {
            return poolID;
        }

        public void setPoolID (String poolID)
        {
            this.poolID = poolID;
        }

        public LastEvaluatedKey getLastEvaluatedKey ()
        {
            return lastEvaluatedKey;
        }

        public void setLastEvaluatedKey (LastEvaluatedKey lastEvaluatedKey)
        {
            this.lastEvaluatedKey = lastEvaluatedKey;
        }

       public List<MeTeamsForPool> getMeTeamsForPool ()
    {
        return meTeamsForPool;
    }

    public void setMeTeamsForPool (List<MeTeamsForPool> meTeamsForPool)
    {
        this.meTeamsForPool = meTeamsForPool;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [teamsArray = "+ teamsArray +", poolID = "+poolID+", lastEvaluatedKey = "+lastEvaluatedKey+", meTeamsForPool = "+meTeamsForPool+"]";
    }



}
