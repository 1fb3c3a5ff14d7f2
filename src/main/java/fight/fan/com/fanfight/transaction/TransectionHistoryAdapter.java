/*
 * Connects the list of TransectionDetailsHeader parents and their KeyValueModelClass children to
 * ExpandableRecyclerAdapter. It inflates a header layout for parents and a detail layout for
 * children, and leaves binding to each holder's bind method. Parent rows always report view type 0
 * and children 3, and isParentViewType tells them apart by those values.
 */
package fight.fan.com.fanfight.transaction;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.transaction.model.KeyValueModelClass;
import fight.fan.com.fanfight.transaction.model.TransectionDetailsHeader;

import java.text.ParseException;
import java.util.List;

public class TransectionHistoryAdapter extends ExpandableRecyclerAdapter<TransectionDetailsHeader, KeyValueModelClass, TransectionTittleViewHolder, TransectionDeatilsChildViewHolder> {
    Context mcontext;
    private List<TransectionDetailsHeader> mConatctDeatislList;
    private LayoutInflater mInflater;

    private static final int PARENT_VEGETARIAN = 0;
    private static final int PARENT_NORMAL = 1;

    private static final int CHILD_NORMAL = 3;

    /**
     * The same list is passed to the base adapter and kept here, so getChildViewType can look up
     * parents by position.
     */
    public TransectionHistoryAdapter(Context mcontext, List<TransectionDetailsHeader> forecastList) {
        super(forecastList);
        this.mConatctDeatislList = forecastList;
        mInflater = LayoutInflater.from(mcontext);
        this.mcontext = mcontext;

    }

    @Override
    public TransectionTittleViewHolder onCreateParentViewHolder(ViewGroup parentViewGroup, int viewType) {
        // attachToRoot is false because the RecyclerView adds the view itself. The parent is
        // passed only for layout params.
        View recipeView = mInflater.inflate(R.layout.item_transection_header, parentViewGroup, false);
        return new TransectionTittleViewHolder(recipeView);

    }

    @Override
    public TransectionDeatilsChildViewHolder onCreateChildViewHolder(ViewGroup childViewGroup, int viewType) {
        View view = mInflater.inflate(R.layout.item_transection_child, childViewGroup, false);
        return new TransectionDeatilsChildViewHolder(view);
    }

    @Override
    public void onBindParentViewHolder(TransectionTittleViewHolder parentViewHolder, int position, TransectionDetailsHeader parent) {
        parentViewHolder.bind(parent, position,mcontext);

    }

    @Override
    public void onBindChildViewHolder(TransectionDeatilsChildViewHolder transectionDeatilsChildViewHolder, int parentPosition, int childPosition, KeyValueModelClass child) throws ParseException {
        // Only childPosition, the index within the parent, reaches the holder. With one child per
        // parent, as TransactionActivity builds the list, it is 0.
        transectionDeatilsChildViewHolder.bind(child, childPosition);
    }

    @Override
    public int getParentViewType(int parentPosition) {
        return PARENT_VEGETARIAN;
    }

    @Override
    public int getChildViewType(int parentPosition, int childPosition) {
        TransectionDetailsHeader recipe = mConatctDeatislList.get(parentPosition);
        KeyValueModelClass ingredient = recipe.getChild(childPosition);
        return CHILD_NORMAL;
    }

    /**
     * CHILD_NORMAL is 3, which is neither 0 nor 1, so child rows are never taken for parents.
     */
    @Override
    public boolean isParentViewType(int viewType) {
        return viewType == PARENT_VEGETARIAN || viewType == PARENT_NORMAL;
    }


}
