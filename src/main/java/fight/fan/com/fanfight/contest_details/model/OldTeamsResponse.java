/*
 * Gson fills this from the team-list reply, matching JSON keys to field names.
 */
package fight.fan.com.fanfight.contest_details.model;

import fight.fan.com.fanfight.web_services.model.UserTeamsForMatch;

import java.util.List;

/**
 * The whole reply of the userTeamsForMatchPool query: {"data": {"userTeamsForMatchPool": [...]}}.
 */
public class OldTeamsResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        /**
         * The field name must stay userTeamsForMatchPool for Gson to fill it; the accessor names
         * play no part in parsing.
         */
        private List<UserTeamsForMatch> userTeamsForMatchPool;

        public List<UserTeamsForMatch> getMyTeamsForMatchPool() {
            return userTeamsForMatchPool;
        }

        public void setMyTeamsForMatchPool(List<UserTeamsForMatch> userTeamsForMatchPool) {
            this.userTeamsForMatchPool = userTeamsForMatchPool;
        }
    }
}
