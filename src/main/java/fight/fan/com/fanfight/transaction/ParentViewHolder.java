/*
 * Turns a click on the row into an expand or collapse. The holder flips its own flag, lets
 * subclasses react, then asks the adapter, set by ExpandableRecyclerAdapter when the holder is
 * created, to add or remove the child rows.
 */
package fight.fan.com.fanfight.transaction;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * ViewHolder for a parent row of an {@link ExpandableRecyclerAdapter}. A click on the row expands
 * or collapses its children.
 */
public class ParentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * {@link ExpandableRecyclerAdapter} that this ViewHolder is bound to
     */
    ExpandableRecyclerAdapter mExpandableAdapter;

    /**
     * Mirrors the row's state, and the adapter resets it on every bind.
     */
    private boolean mExpanded;

    public ParentViewHolder(View itemView) {
        super(itemView);
        // The listener is registered in the constructor, so a subclass that sets its own click
        // listener on itemView stops the row from expanding.
        itemView.setOnClickListener(this);
    }

    public boolean isExpanded() {
        return mExpanded;
    }

    /**
     * Sets the expanded state without animation; subclasses draw the state here.
     */
    public void setExpanded(boolean expanded) {
        mExpanded = expanded;
    }

    /**
     * Called when the user expands or collapses the row; subclasses may animate here.
     *
     * @param expanded the state before the toggle
     */
    public void onExpansionToggled(boolean expanded) {
    }

    @Override
    public void onClick(View v) {
        int adapterPosition = getAdapterPosition();
        // Ignores clicks before the holder has an adapter, and while its position is unknown.
        if (mExpandableAdapter == null || adapterPosition == RecyclerView.NO_POSITION) {
            return;
        }
        boolean wasExpanded = mExpanded;
        // The flag changes first, so a subclass that overrides setExpanded draws the new state
        // before the rows move.
        setExpanded(!wasExpanded);
        onExpansionToggled(wasExpanded);
        if (wasExpanded) {
            mExpandableAdapter.collapseParentAt(adapterPosition);
        } else {
            mExpandableAdapter.expandParentAt(adapterPosition);
        }
    }
}
