/*
 * Pairs a list of reward entries with a claimed total kept as text. Both have setters and start
 * null, so check the list before iterating it.
 */
package fight.fan.com.fanfight.web_services.model;

import java.util.List;

/**
 * Reply of getMeReward: the user's rewards of one status and the total claimed so far.
 */
public class GetMeReward {
    private List<RewardList> rewardList;

    private String totalClaimedReward;

    public List<RewardList> getRewardList() {
        return rewardList;
    }

    public void setRewardList(List<RewardList> rewardList) {
        this.rewardList = rewardList;
    }

    public String getTotalClaimedReward() {
        return totalClaimedReward;
    }

    public void setTotalClaimedReward(String totalClaimedReward) {
        this.totalClaimedReward = totalClaimedReward;
    }
}
