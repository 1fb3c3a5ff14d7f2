/*
 * Shows net-banking banks in a RecyclerView: each row gets the bank's name and an icon that
 * Picasso loads from the entry's icon value. Tapping a row hands that entry to the
 * BetalningListViewInterface listener passed in. The constructor's list is kept as the same
 * reference, so the caller's changes to it appear only once the adapter is notified.
 */
package fight.fan.com.fanfight.betalning;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.web_services.model.NbList;

import java.util.ArrayList;
import java.util.List;

public class NetBanksListAdpater extends RecyclerView.Adapter<NetBanksListAdpater.MyViewHolder> {
    private List<NbList> nbLists = new ArrayList<>();
    private BetalningListViewInterface betalningListViewInterface;
    Activity mActivity;

    /**
     * The given list replaces the empty default; a null list would make getItemCount throw.
     */
    public NetBanksListAdpater(Activity mActivity, List<NbList> nbLists, BetalningListViewInterface betalningListViewInterface) {
        this.betalningListViewInterface = betalningListViewInterface;
        this.nbLists = nbLists;
        this.mActivity = mActivity;
    }

    @Override
    public NetBanksListAdpater.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_net_bank, parent, false);
        return new MyViewHolder(view);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_bank_name)
        TextView tvBankName;
        @BindView(R.id.iv_bank_image)
        CircleImageView ivBankImage;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            tvBankName = view.findViewById(R.id.tv_bank_name);
            ivBankImage = view.findViewById(R.id.iv_bank_image);
        }
    }

    @Override
    public void onBindViewHolder(NetBanksListAdpater.MyViewHolder holder, int position) {
        // The name and the icon below are both read from the entry at the holder's adapter
        // position, not from the position argument.
        holder.tvBankName.setText(nbLists.get(holder.getAdapterPosition()).getNb_name());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read again when the tap happens, so the entry passed on is the
                // one at the row's position at that moment, not at bind time.
                betalningListViewInterface.onBankSelected(nbLists.get(holder.getAdapterPosition()));
            }
        });
        Picasso.with(mActivity).load(nbLists.get(holder.getAdapterPosition()).getNb_icon()).into(holder.ivBankImage);
    }

    @Override
    public int getItemCount() {
        return nbLists.size();
    }

    private void onItemChanged() {

    }

    @Override
    public int getItemViewType(int position) {
        // Returns the position itself, so every row is its own view type; onCreateViewHolder
        // ignores viewType and inflates the same layout either way.
        return position;
    }
}
