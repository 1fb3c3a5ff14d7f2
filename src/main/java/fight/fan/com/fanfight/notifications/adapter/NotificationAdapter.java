/*
 * Turns a list of MessagesArray items into notification_row views, one row per item. Each row
 * shows the message text. Its icon and the colour of its side line depend on whether the status
 * equals "unread" in any letter case, so unread and read messages look different.
 */
package fight.fan.com.fanfight.notifications.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.web_services.model.MessagesArray;

import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.MyViewHolder> {
    List<MessagesArray> notifi_list;
    Activity mActivity;


    public NotificationAdapter(Activity activity, List<MessagesArray> list) {
        this.notifi_list=list;
        mActivity=activity;
    }

    @Override
    public int getItemViewType(int position) {

        // Only one row layout exists, so the default type is returned for every position.
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.notification_row, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final NotificationAdapter.MyViewHolder holder, int position) {
        // The comparison ignores case, so "Unread" and "UNREAD" also count. Any other status
        // value, not only "read", gets the grey icon and the second line colour.
        if (notifi_list.get(position).getMessageStatus().equalsIgnoreCase("unread")) {
            holder.notification_msg_icon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.chat));
            holder.vline.setBackgroundColor(Color.parseColor("#62ba55"));
        } else {
            holder.notification_msg_icon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.chat_grey));
            holder.vline.setBackgroundColor(Color.parseColor("#eaeaea"));
        }
        // The text is set for every row whatever its status, so recycled rows never keep an
        // earlier message.
        holder.notification_msg.setText(notifi_list.get(position).getMessageText());
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, since its size is read directly.
        return notifi_list.size();
    }
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public ImageView notification_msg_icon;
        public TextView notification_msg;
        public View vline;

        /**
         * Looks up the three views once per holder, so each later bind reuses them instead of
         * searching the row again.
         */
        public MyViewHolder(View view) {
            super(view);
            notification_msg_icon=(ImageView)view.findViewById(R.id.notification_msg_icon);
            notification_msg=(TextView)view.findViewById(R.id.notification_msg);
            vline=view.findViewById(R.id.vline);
        }
    }

}
