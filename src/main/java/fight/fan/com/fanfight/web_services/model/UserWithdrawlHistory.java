/*
 * Holds withdrawal records of type Latest: one latest entry and a list of previous ones, both
 * stored as given and printed together.
 */
package fight.fan.com.fanfight.web_services.model;

import java.util.List;

public class UserWithdrawlHistory {
    private List<Latest> Previous;

    /**
     * The field and its type share the name Latest, and Java tells them apart by context.
     */
    private Latest Latest;

    public List<Latest> getPrevious() {
        return Previous;
    }

    public void setPrevious(List<Latest> Previous) {
        this.Previous = Previous;
    }

    public Latest getLatest() {
        return Latest;
    }

    public void setLatest(Latest Latest) {
        this.Latest = Latest;
    }

    @Override
    public String toString() {
        return "ClassPojo [Previous = " + Previous + ", Latest = " + Latest + "]";
    }
}
