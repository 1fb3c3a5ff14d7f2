package fight.fan.com.fanfight.transaction.model;

import fight.fan.com.fanfight.transaction.Parent;

import java.util.List;

/**
 * The header row of one transaction (amount, type, date), holding its detail rows.
 */
public class TransectionDetailsHeader implements Parent<KeyValueModelClass> {
    private String amount;
    private String type;
    private String date;
    private List<KeyValueModelClass> mChild;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setmChild(List<KeyValueModelClass> mChild) {
        this.mChild = mChild;
    }

    public KeyValueModelClass getChild(int position) {
        return mChild.get(position);
    }

    @Override
    public List<KeyValueModelClass> getChildList() {
        return mChild;
    }

    @Override
    public boolean isInitiallyExpanded() {
        return false;
    }
}
