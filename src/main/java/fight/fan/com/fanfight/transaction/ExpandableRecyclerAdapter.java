/*
 * Maps RecyclerView positions onto a parent list through mFlatItemList, whose Row entries say
 * which parent, and which of its children, each position shows. The constructor seeds it with
 * every parent plus the children of those initially expanded. ParentViewHolder clicks then call
 * expandParentAt or collapseParentAt, which splice child rows in or out and send the matching
 * range notification. Binding reads parents and children from the live list by index, so that list
 * must keep its shape while the adapter uses it.
 */
package fight.fan.com.fanfight.transaction;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter of parent rows that expand to show their children. The rows shown are
 * kept as a flat list; expanding a parent inserts its children after it, collapsing removes them.
 *
 * @param <P>   The parent type
 * @param <C>   The child type
 * @param <PVH> The parent ViewHolder
 * @param <CVH> The child ViewHolder
 */
public abstract class ExpandableRecyclerAdapter<P extends Parent<C>, C, PVH extends ParentViewHolder, CVH extends ChildViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_PARENT = 0;
    private static final int TYPE_CHILD = 1;

    /**
     * Stored by reference, and the rows hold indexes into it.
     */
    private final List<P> mParentList;
    /**
     * One entry per shown row: a parent (child index -1) or one child of a parent.
     */
    private final List<Row> mFlatItemList = new ArrayList<>();

    private class Row {
        final int parentIndex;
        final int childIndex;
        /**
         * Only meaningful on parent rows; child rows leave it false.
         */
        boolean expanded;

        Row(int parentIndex, int childIndex) {
            this.parentIndex = parentIndex;
            this.childIndex = childIndex;
        }

        boolean isParent() {
            // Children use indexes 0 and up, so -1 marks a parent.
            return childIndex < 0;
        }
    }

    public ExpandableRecyclerAdapter(List<P> parentList) {
        mParentList = parentList;
        // Parents A (2 children, initially expanded) and B (collapsed) give the rows A, A0, A1, B,
        // so getItemCount() is 4.
        for (int i = 0; i < parentList.size(); i++) {
            Row row = new Row(i, -1);
            mFlatItemList.add(row);
            if (parentList.get(i).isInitiallyExpanded()) {
                row.expanded = true;
                List<C> children = parentList.get(i).getChildList();
                // A null child list is treated as empty.
                for (int c = 0; children != null && c < children.size(); c++) {
                    mFlatItemList.add(new Row(i, c));
                }
            }
        }
    }

    public abstract PVH onCreateParentViewHolder(ViewGroup parentViewGroup, int viewType);

    public abstract CVH onCreateChildViewHolder(ViewGroup childViewGroup, int viewType);

    public abstract void onBindParentViewHolder(PVH parentViewHolder, int parentPosition, P parent);

    public abstract void onBindChildViewHolder(CVH childViewHolder, int parentPosition, int childPosition, C child) throws ParseException;

    /**
     * Can be overridden for several parent layouts. Any value returned must still make
     * isParentViewType true, or the row would get a child holder and fail the cast when bound.
     */
    public int getParentViewType(int parentPosition) {
        return TYPE_PARENT;
    }

    /**
     * An override must not return the parent type, or the row would be created as a parent holder.
     */
    public int getChildViewType(int parentPosition, int childPosition) {
        return TYPE_CHILD;
    }

    public boolean isParentViewType(int viewType) {
        return viewType == TYPE_PARENT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (isParentViewType(viewType)) {
            PVH pvh = onCreateParentViewHolder(viewGroup, viewType);
            // The holder is given this adapter so that its click can call expandParentAt or
            // collapseParentAt.
            pvh.mExpandableAdapter = this;
            return pvh;
        } else {
            CVH cvh = onCreateChildViewHolder(viewGroup, viewType);
            cvh.mExpandableAdapter = this;
            return cvh;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int flatPosition) {
        Row row = mFlatItemList.get(flatPosition);
        P parent = mParentList.get(row.parentIndex);
        if (row.isParent()) {
            PVH pvh = (PVH) holder;
            // Reset from the row on every bind, because a recycled holder may carry another row's
            // state.
            pvh.setExpanded(row.expanded);
            onBindParentViewHolder(pvh, row.parentIndex, parent);
        } else {
            CVH cvh = (CVH) holder;
            // The child is read by index at bind time, so the child list must still hold that
            // index.
            C child = parent.getChildList().get(row.childIndex);
            cvh.mChild = child;
            try {
                onBindChildViewHolder(cvh, row.parentIndex, row.childIndex, child);
            } catch (ParseException e) {
                // A parse failure in the subclass is printed, and the row keeps whatever the
                // subclass had bound so far.
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getItemCount() {
        return mFlatItemList.size();
    }

    @Override
    public int getItemViewType(int flatPosition) {
        Row row = mFlatItemList.get(flatPosition);
        if (row.isParent()) {
            return getParentViewType(row.parentIndex);
        }
        return getChildViewType(row.parentIndex, row.childIndex);
    }

    /**
     * The index in the parent list of the parent at or before this adapter position.
     */
    public int getNearestParentPosition(int flatPosition) {
        // For a child row this is the parent it sits under; for a parent row it is its own index.
        return mFlatItemList.get(flatPosition).parentIndex;
    }

    /**
     * The index of the child at this adapter position within its parent; -1 for a parent row.
     */
    public int getChildPosition(int flatPosition) {
        return mFlatItemList.get(flatPosition).childIndex;
    }

    /**
     * Does nothing on child rows or on parents already expanded. With rows A, B and A holding 2
     * children, expanding A at position 0 inserts rows at positions 1 and 2 and notifies 2 items
     * from position 1, so B moves to position 3.
     */
    void expandParentAt(int flatPosition) {
        Row row = mFlatItemList.get(flatPosition);
        if (!row.isParent() || row.expanded) {
            return;
        }
        row.expanded = true;
        List<C> children = mParentList.get(row.parentIndex).getChildList();
        // A parent with a null or empty child list is still marked expanded, but no rows are
        // inserted.
        int count = children == null ? 0 : children.size();
        for (int c = 0; c < count; c++) {
            mFlatItemList.add(flatPosition + 1 + c, new Row(row.parentIndex, c));
        }
        notifyItemRangeInserted(flatPosition + 1, count);
    }

    void collapseParentAt(int flatPosition) {
        Row row = mFlatItemList.get(flatPosition);
        if (!row.isParent() || !row.expanded) {
            return;
        }
        row.expanded = false;
        int count = 0;
        // Removes every non-parent row directly after the parent. This relies on children always
        // sitting right below their parent, which expandParentAt and the constructor keep true.
        while (flatPosition + 1 < mFlatItemList.size() && !mFlatItemList.get(flatPosition + 1).isParent()) {
            mFlatItemList.remove(flatPosition + 1);
            count++;
        }
        // The count equals the rows removed, so collapsing A in the example above notifies 2 items
        // from position 1.
        notifyItemRangeRemoved(flatPosition + 1, count);
    }
}
