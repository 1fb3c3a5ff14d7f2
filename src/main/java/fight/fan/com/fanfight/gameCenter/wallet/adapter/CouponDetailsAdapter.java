/*
 * Lists each string of an array as a one-line text row, in array order, with a bullet in front.
 */
package fight.fan.com.fanfight.gameCenter.wallet.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import fight.fan.com.fanfight.R;

public class CouponDetailsAdapter extends RecyclerView.Adapter<CouponDetailsAdapter.MyViewHolder> {
    /**
     * Held as given; the row count is its length, so a null array fails as soon as the list asks
     * for its size.
     */
    private String[] stringArray;

    public CouponDetailsAdapter(String[] stringArray) {
        this.stringArray = stringArray;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.string_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Prefixes a filled-circle bullet and a space to the entry at this position.
        holder.tvString.setText("\u25CF "+stringArray[position]);
    }

    @Override
    public int getItemCount() {
        return stringArray.length;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvString;

        public MyViewHolder(View view) {
            super(view);
            tvString = view.findViewById(R.id.tv_string);
        }
    }
}
