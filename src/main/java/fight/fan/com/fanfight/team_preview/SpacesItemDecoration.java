/*
 * RecyclerView decoration that reserves a fixed margin around every item. Neighbouring cells
 * therefore sit two spaces apart, while cells at the edge get one space against the list border.
 */
package fight.fan.com.fanfight.team_preview;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts the same space, in pixels, on every side of each preview cell, so the players of a row
 * stand apart on the ground.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private int space;

    public SpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Applied to every item alike, with no check of position or view type.
        outRect.left = space;
        outRect.right = space;
        outRect.bottom = space;
        outRect.top = space;
    }
}
