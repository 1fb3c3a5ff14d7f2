/*
 * Shows a list of messages in a transparent drop-down popup under an anchor view. The constructor
 * inflates the tooltip layout and wires its recycler view to the given adapter. showToolTip then
 * attaches that view to the inner popup and shows it. The window that appears is the popupWindow
 * field, not this object, so PopupWindow calls made on the CustomTooltip itself do not change the
 * visible tooltip.
 */
package fight.fan.com.fanfight.utills;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.contest_details.adapter.TooltipAdapter;

public class CustomTooltip extends PopupWindow {
    private View contentView;
    private Context mContext;
    private PopupWindow popupWindow;
    private RecyclerView rvExtraCash;
    private TooltipAdapter mTooltipAdapter;
    private LayoutInflater inflater;
    private RecyclerView rvMessage;
    private LinearLayoutManager rvLayoutManager;


    public CustomTooltip(Context context, TooltipAdapter tooltipAdapter) {

        mContext = context;
        // This popup, not the superclass, is the one showToolTip displays.
        popupWindow = new PopupWindow(mContext);
        mTooltipAdapter = tooltipAdapter;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated with no parent, so its root gets no layout parameters from a
        // container.
        contentView = inflater.inflate(R.layout.tooltip_down, null);
        // The background is set here, and setOutsideTouchable then lets a tap outside the popup
        // dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rvLayoutManager = new LinearLayoutManager(context.getApplicationContext());
        rvMessage = contentView.findViewById(R.id.rv_message);
        rvMessage.setLayoutManager(rvLayoutManager);
        rvMessage.setAdapter(tooltipAdapter);

    }

    public void showToolTip(View anchorView) {

        // Not focusable, so the screen underneath keeps focus and the soft keyboard stays hidden.
        popupWindow.setFocusable(false);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        popupWindow.setContentView(contentView);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.showAsDropDown(anchorView);
    }

}
