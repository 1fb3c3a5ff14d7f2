package fight.fan.com.fanfight.transaction;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * ViewHolder for a child row of an {@link ExpandableRecyclerAdapter}.
 *
 * @param <C> The Child object that this ViewHolder will represent.
 */
public class ChildViewHolder<C> extends RecyclerView.ViewHolder {

    /**
     * {@link ExpandableRecyclerAdapter} that this ViewHolder is bound to
     */
    ExpandableRecyclerAdapter mExpandableAdapter;

    /**
     * Child that this ViewHolder binds
     */
    C mChild;

    /**
     * Default constructor.
     *
     * @param itemView The {@link View} for this Child
     */
    public ChildViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Returns the underlying Child this ViewHolder represents
     *
     * @return The Child this ViewHolder represents
     */
    public C getChild() {
        return mChild;
    }

    /**
     * Returns the adapter position of the Parent for this Child.
     *
     * @return The adapter position of this Child's Parent. -1 if it couldn't be determined.
     */
    public int getParentAdapterPosition() {
        // Both guards are needed. The adapter reference stays null until it is assigned, and the
        // position is NO_POSITION while the holder is unplaced. In either case this returns -1
        // instead of asking the adapter.
        int adapterPosition = getAdapterPosition();
        if (mExpandableAdapter != null && adapterPosition != RecyclerView.NO_POSITION) {
            return mExpandableAdapter.getNearestParentPosition(adapterPosition);
        }
        return -1;
    }

    /**
     * Returns the index of this Child within its respective Parent.
     *
     * @return The index of this Child within its Parent. -1 if it couldn't be determined.
     */
    public int getChildAdapterPosition() {
        // Same guards as above. The adapter maps the flat position to the child's index inside its
        // parent.
        int adapterPosition = getAdapterPosition();
        if (mExpandableAdapter != null && adapterPosition != RecyclerView.NO_POSITION) {
            return mExpandableAdapter.getChildPosition(adapterPosition);
        }
        return -1;
    }

}
