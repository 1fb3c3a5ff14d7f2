/*
 * Holds one mutable list of Pools that starts null. The setter keeps the given list without
 * copying it.
 */
package fight.fan.com.fanfight.web_services.model;

import java.util.List;

/**
 * The pools of one quiz category.
 */
public class QuizPoolCategory {
    private List<Pools> pools;

    public List<Pools> getPools() {
        return pools;
    }

    public void setPools(List<Pools> pools) {
        this.pools = pools;
    }
}
