// Stand-in for the refused ShimmerRecyclerView library (com.cooltechworks:shimmerrecyclerview):
// only the members this app calls. A RecyclerView that can show placeholder rows that pulse while
// the real data loads.
package com.cooltechworks.views.shimmer;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * {@link #showShimmerAdapter()} swaps in placeholder rows; {@link #hideShimmerAdapter()} puts the
 * real adapter back. Setting an adapter shows it at once, placeholders or not.
 */
public class ShimmerRecyclerView extends RecyclerView {

    private static final int PLACEHOLDER_ROWS = 10;

    private Adapter actualAdapter;
    private final ShimmerAdapter shimmerAdapter = new ShimmerAdapter();

    public ShimmerRecyclerView(Context context) {
        super(context);
    }

    public ShimmerRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (adapter != shimmerAdapter) {
            actualAdapter = adapter;
        }
        super.setAdapter(adapter);
    }

    public void showShimmerAdapter() {
        if (getLayoutManager() == null) {
            setLayoutManager(new LinearLayoutManager(getContext()));
        }
        super.setAdapter(shimmerAdapter);
    }

    public void hideShimmerAdapter() {
        if (getAdapter() == shimmerAdapter) {
            super.setAdapter(actualAdapter);
        }
    }

    private static class ShimmerHolder extends ViewHolder {
        final ObjectAnimator pulse;

        ShimmerHolder(View itemView) {
            super(itemView);
            pulse = ObjectAnimator.ofFloat(itemView, View.ALPHA, 1f, 0.4f);
            pulse.setDuration(800);
            pulse.setRepeatCount(ValueAnimator.INFINITE);
            pulse.setRepeatMode(ValueAnimator.REVERSE);
        }
    }

    private static class ShimmerAdapter extends Adapter<ShimmerHolder> {

        @Override
        public ShimmerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each placeholder is a plain grey block that fades in and out, not a gradient shimmer
            // drawn over a demo layout as in the library.
            View row = new View(parent.getContext());
            float density = parent.getResources().getDisplayMetrics().density;
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, (int) (72 * density));
            int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                    parent.getResources().getDisplayMetrics());
            params.setMargins(margin, margin, margin, margin);
            row.setLayoutParams(params);
            row.setBackgroundColor(Color.parseColor("#E0E0E0"));
            return new ShimmerHolder(row);
        }

        @Override
        public void onBindViewHolder(ShimmerHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return PLACEHOLDER_ROWS;
        }

        @Override
        public void onViewAttachedToWindow(ShimmerHolder holder) {
            holder.pulse.start();
        }

        @Override
        public void onViewDetachedFromWindow(ShimmerHolder holder) {
            holder.pulse.cancel();
            holder.itemView.setAlpha(1f);
        }
    }
}
