/*
 * Read-only pair of the referred-friends list and a stats record. Both stay null unless filled
 * reflectively.
 */
package fight.fan.com.fanfight.web_services.model;

import java.util.List;

/**
 * The user's referral and play statistics (Data.userData).
 */
public class MeData {
    private List<MeRefer> meRefers;
    private MeStats meStats;

    public List<MeRefer> getMeRefers() {
        return meRefers;
    }

    public MeStats getMeStats() {
        return meStats;
    }
}
