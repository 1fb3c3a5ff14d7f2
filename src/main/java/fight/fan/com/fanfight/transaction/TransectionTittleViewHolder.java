/*
 * Renders the collapsed row of a transaction and animates its expand arrow. bind colours and
 * formats the amount. setExpanded sets the arrow's resting angle, and onExpansionToggled plays a
 * 200 ms rotation around the arrow's centre.
 */
package fight.fan.com.fanfight.transaction;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.transaction.model.TransectionDetailsHeader;

public class TransectionTittleViewHolder extends ParentViewHolder {

    /**
     * Arrow angles in degrees: 0 when collapsed, 180 when expanded.
     */
    private static final float INITIAL_POSITION = 0.0f;
    private static final float ROTATED_POSITION = 180f;

    private TextView tvAmount, tvType;
    private ImageView mArrowExpandImageView;

    public TransectionTittleViewHolder(View itemView) {
        super(itemView);
        mArrowExpandImageView = itemView.findViewById(R.id.arrow_expand_imageview);
        tvAmount = itemView.findViewById(R.id.amount);
        tvType = itemView.findViewById(R.id.transection_type);

    }

    public void bind(TransectionDetailsHeader recipe, int position, Context context) {
        // A minus sign anywhere marks a debit: -50 shows in red as the rupee sign then -50, while
        // 100 shows in green as the rupee sign then +100.
        if (recipe.getAmount().contains("-")){
            tvAmount.setTextColor(Color.parseColor("#BF0D0D"));
            tvAmount.setText("\u20B9 " + recipe.getAmount());
        }else {
            tvAmount.setTextColor(Color.parseColor("#3aa829"));
            tvAmount.setText("\u20B9 +" + recipe.getAmount());
        }
        tvType.setText(recipe.getType());
    }

    @SuppressLint("NewApi")
    @Override
    public void setExpanded(boolean expanded) {
        super.setExpanded(expanded);
        // setRotation exists only from Honeycomb on, which is why this check and the NewApi lint
        // suppression are here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            if (expanded) {
                mArrowExpandImageView.setRotation(ROTATED_POSITION);
            } else {
                mArrowExpandImageView.setRotation(INITIAL_POSITION);
            }
        }
    }

    @Override
    public void onExpansionToggled(boolean expanded) {
        super.onExpansionToggled(expanded);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // With the flag true the arrow turns from 180 back to 0, otherwise from -180 to 0. A
            // pivot of 0.5 relative to self puts the turn at the arrow's centre.
            RotateAnimation rotateAnimation;
            if (expanded) { // rotate counterclockwise
                rotateAnimation = new RotateAnimation(ROTATED_POSITION,
                        INITIAL_POSITION,
                        RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                        RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            } else { // rotate clockwise
                rotateAnimation = new RotateAnimation(-1 * ROTATED_POSITION,
                        INITIAL_POSITION,
                        RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                        RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            }
            rotateAnimation.setDuration(200);
            // Fill-after keeps the final frame once the animation ends, so the arrow does not snap
            // back to how it was drawn before the animation.
            rotateAnimation.setFillAfter(true);
            mArrowExpandImageView.startAnimation(rotateAnimation);
        }
    }

}
