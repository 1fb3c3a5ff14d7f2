/*
 * Binds the expanded detail row of a transaction from one KeyValueModelClass: a summary, a
 * transaction id shown only for deposits, and a reformatted time.
 */
package fight.fan.com.fanfight.transaction;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.transaction.model.KeyValueModelClass;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

public class TransectionDeatilsChildViewHolder extends ChildViewHolder {

    private TextView tv_summary, tv_transection_id, tv_time, tv_team_name, transection_label;


    private KeyValueModelClass s_i_c;
    private int position;
    LinearLayout line;

    public TransectionDeatilsChildViewHolder(View itemView) {
        super(itemView);
        tv_summary = itemView.findViewById(R.id.tv_summary);
        tv_transection_id = itemView.findViewById(R.id.tv_transection_id);
        tv_time = itemView.findViewById(R.id.tv_time);
        tv_team_name = itemView.findViewById(R.id.tv_team_name);
        transection_label = itemView.findViewById(R.id.transection_label);

    }

    /**
     * Called from TransectionHistoryAdapter.onBindChildViewHolder. The stored position is the
     * child's index within its parent, not an adapter position.
     */
    public void bind(final KeyValueModelClass s_i_c, int position) throws ParseException {
        this.s_i_c = s_i_c;
        this.position = position;

        tv_summary.setText(": "+s_i_c.getSummary());
        // Only deposits show a transaction id
        if (s_i_c.getHeader().equalsIgnoreCase("Deposit")) {
            tv_transection_id.setText(": " + s_i_c.getTransection_id());
            tv_transection_id.setVisibility(View.VISIBLE);
            transection_label.setVisibility(View.VISIBLE);
        }else {
        // Both branches set visibility because holders are reused across rows. GONE also removes
        // the space the id and its label would take.
        tv_transection_id.setVisibility(View.GONE);
        transection_label.setVisibility(View.GONE);
        }

        // The stored time is parsed as IST with this pattern. DateFormat.parse reads from the
        // start of the string, so any text after the seconds is ignored.
        SimpleDateFormat sdf = new SimpleDateFormat("EEE MMM dd yyyy HH:mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("IST"));

        SimpleDateFormat sdfs = new SimpleDateFormat("dd MMM yyyy HH:mm a");
        String dt;
        try {
            // On a parse failure the exception is only logged, and tv_time keeps the text it
            // already had.
            dt = sdfs.format(sdf.parse(s_i_c.getTime()));
            tv_time.setText(dt);
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }


}
