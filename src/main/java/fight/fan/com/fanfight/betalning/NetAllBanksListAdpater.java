/*
 * Lists net-banking banks, one RecyclerView row each, showing the bank name and an icon that
 * Picasso loads from the bank's icon value. Tapping a row hands that bank's NbList entry to the
 * host through onBankSelected.
 */
package fight.fan.com.fanfight.betalning;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.web_services.model.NbList;

import java.util.ArrayList;
import java.util.List;

public class NetAllBanksListAdpater extends RecyclerView.Adapter<NetAllBanksListAdpater.MyViewHolder> {
    /**
     * Rows are read from this list by adapter position, so its order is the display order.
     */
    private List<NbList> nbLists = new ArrayList<>();
    Activity mActivity;
    private BetalningListViewInterface betalningListViewInterface;

    public NetAllBanksListAdpater(Activity mActivity, List<NbList> nbLists, BetalningListViewInterface betalningListViewInterface) {
        this.betalningListViewInterface = betalningListViewInterface;
        this.nbLists = nbLists;
        this.mActivity = mActivity;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_all_bank_list, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {
        holder.tvBankName.setText(nbLists.get(holder.getAdapterPosition()).getNb_name());
        // The listener reads the holder's adapter position when the tap happens, so it picks the
        // bank shown in the row at that moment.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                betalningListViewInterface.onBankSelected(nbLists.get(holder.getAdapterPosition()));
            }
        });

        // Picasso loads the icon given by getNb_icon in the background and sets it on the image
        // view once loaded.
        Picasso.with(mActivity).load(nbLists.get(holder.getAdapterPosition()).getNb_icon()).into(holder.ivBankImage);
    }

    @Override
    public int getItemCount() {
        return nbLists.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_bank_image)
        CircleImageView ivBankImage;
        @BindView(R.id.tv_bank_name)
        TextView tvBankName;


        /**
         * ButterKnife.bind fills both annotated fields, and the two findViewById calls then assign
         * the same views again.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            tvBankName = itemView.findViewById(R.id.tv_bank_name);
            ivBankImage = itemView.findViewById(R.id.iv_bank_image);
        }
    }

    /**
     * Each position is its own view type, so a holder is reused only for the position it was
     * created for.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    private void onItemChanged() {


    }


}
