/*
 * Pairs a list of bonus entries with a list of extra-cash entries, both stored by reference as
 * given, and prints both in toString.
 */
package fight.fan.com.fanfight.web_services.model;

import java.util.List;

public class GetExpiryAmountList {
    private List<Bonus> bonus;

    public List<Bonus> getBonus() {
        return bonus;
    }

    public void setBonus(List<Bonus> bonus) {
        this.bonus = bonus;
    }

    public List<ExtraCash> getExtraCash() {
        return extraCash;
    }

    public void setExtraCash(List<ExtraCash> extraCash) {
        this.extraCash = extraCash;
    }

    /**
     * Stays null until setExtraCash runs.
     */
    private List<ExtraCash> extraCash;

    @Override
    public String toString() {
        return "ClassPojo [bonus = " + bonus + ", extraCash = " + extraCash + "]";
    }
}
