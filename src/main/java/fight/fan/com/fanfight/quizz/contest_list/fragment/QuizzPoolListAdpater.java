/*
 * Shows quiz pools as rows in a RecyclerView and sends a tap on a row's play button either to the
 * view interface's wallet check or to a dialog that explains a state block. Each row is filled
 * from one Pools entry in onBindViewHolder, which picks the prize label and the fee texts from the
 * entry's string flags. checkBlockState reads the shared userStateInfo and blockStateData held by
 * BlockStateSingleton. showBlockStateDialog then turns the list of blocked states into part of the
 * dialog message. The list passed to the constructor is kept by reference and read in place.
 */
package fight.fan.com.fanfight.quizz.contest_list.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.javiersantos.bottomdialogs.BottomDialog;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.gameCenter.profile.ProfileDetails.UserDetailsActivity;
import fight.fan.com.fanfight.utills.BlockStateSingleton;
import fight.fan.com.fanfight.web_services.model.Pools;

import java.util.List;

import static fight.fan.com.fanfight.utills.BlockStateSingleton.blockStateData;
import static fight.fan.com.fanfight.utills.BlockStateSingleton.userStateInfo;

public class QuizzPoolListAdpater extends RecyclerView.Adapter<QuizzPoolListAdpater.MyViewHolder> {

    /**
     * Host activity, used for resources, dialogs and starting the profile screen.
     */
    Activity mcontext;
    /**
     * Receives checkWallet when a play tap passes the block check.
     */
    QuizPoolViewInterface upcomingMatchListViewInterface;
    List<Pools> pools;
    public QuizzPoolListAdpater(Activity mcontext, QuizPoolViewInterface upcomingMatchListViewInterface,
                                List<Pools> pools) {
        this.upcomingMatchListViewInterface = upcomingMatchListViewInterface;
        this.mcontext = mcontext;
        this.pools = pools;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder = null;
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quiz_pool, parent, false);
        // The freshly inflated view has not been laid out yet, so getWidth returns 0 here and the
        // minimum height set is 40 px.
        view.setMinimumHeight(view.getWidth() + 40);
        holder = new MyViewHolder(view);
        return holder;
    }

    // Every position gets its own view type, so holders are not shared between items.
    @Override
    public int getItemViewType(int position) {
        return position;
    }
    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.tvPlayer.setText(pools.get(holder.getAdapterPosition()).getMaxUsers());
        holder.tvQuestion.setText(pools.get(holder.getAdapterPosition()).getTotalQuestions()+" Questions");
        holder.tvWin.setText(pools.get(holder.getAdapterPosition()).getTopPrice());

        // A pool whose pool amount parses to zero or less shows SKILL instead of a cash figure.
        // For example, "0" gives SKILL, while "50" gives the R.string.Rs prefix followed by the
        // max winnings. A value that is not a number makes parseFloat throw.
        if (Float.parseFloat(pools.get(holder.getAdapterPosition()).getPoolAmount()) <= 0) {
            holder.tvWinnigs.setText("SKILL");
        } else {
            holder.tvWinnigs.setText(mcontext.getResources().getString(R.string.Rs) + " " + pools.get(holder.getAdapterPosition()).getMaxWinnings());
        }

       // INVISIBLE rather than GONE keeps the icon's space, so rows with and without extra cash
       // line up. The listener is set only on rows that show the icon.
       if(pools.get(holder.getAdapterPosition()).getExtraCashUsage().equalsIgnoreCase("true")) {
           holder.ivExtraCash.setVisibility(View.VISIBLE);
           holder.ivExtraCash.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                   showInfo();
               }
           });
       }else {
           holder.ivExtraCash.setVisibility(View.INVISIBLE);
       }
       // The default button text is the entry fee after the R.string.Rs prefix; the discount and
       // free-entry blocks below change it.
       holder.tvFirst.setText("Play with");
       holder.tvSecond.setText(mcontext.getResources().getString(R.string.Rs)+" "+pools.get(holder.getAdapterPosition()).getPoolEntryFee());
        // With a discount, the listed fee is struck through and the revised fee appears in
        // tvThird. For example, a fee of 20 revised to 10 shows a struck-through 20 followed by
        // 10.
        if (pools.get(holder.getAdapterPosition()).getHasDiscount().equalsIgnoreCase("true")) {
            holder.tvFirst.setText("Play with");
            holder.tvSecond.setText(mcontext.getResources().getString(R.string.Rs) + " " + pools.get(holder.getAdapterPosition()).getPoolEntryFee());
            holder.tvSecond.setPaintFlags(holder.tvSecond.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.tvThird.setText(mcontext.getResources().getString(R.string.Rs) + " " + pools.get(holder.getAdapterPosition()).getRevisedEntryFee());
            holder.btnPlay.setBackground(mcontext.getResources().getDrawable(R.drawable.new_blue_rounded));
        }

        // This block runs after the discount block, so a pool that is both discounted and free
        // ends up showing only Play For Free.
        if (pools.get(holder.getAdapterPosition()).getHasFreeEntry().equalsIgnoreCase("true")) {
            holder.tvFirst.setVisibility(View.GONE);
            holder.tvSecond.setVisibility(View.GONE);
            holder.tvSecond.setVisibility(View.GONE);
            holder.tvThird.setText("Play For Free");
            holder.btnPlay.setBackground(mcontext.getResources().getDrawable(R.drawable.new_blue_rounded));
        }

        holder.btnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // pair.first is the allow flag and pair.second is the block message from
                // checkBlockState. The pool is looked up again at the holder's current position at
                // tap time.
                Pair pair;
                pair = checkBlockState();
                if((Boolean)pair.first){
                    upcomingMatchListViewInterface.checkWallet(pools.get(holder.getAdapterPosition()));
                }else{
                    showBlockStateDialog((String) pair.second);
                }
            }
        });


    }


    /**
     * msg_info must contain the <states> placeholder for the state list to appear, and its
     * newlines become line breaks.
     */
    private void showBlockStateDialog(String msg_info) {
        final Dialog dialog = new Dialog(mcontext);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.block_state_alert_update);
        StringBuilder message = new StringBuilder();
        // Joins the blocked states into readable English: [A, B, C] gives "A, B or C", [A, B]
        // gives "A or B" and [A] gives "A". The last item gets a leading " or ", the
        // second-to-last gets no separator, and every earlier item gets a trailing comma.
        for (int i = 0; i < blockStateData.getBlockStateList().size(); i++) {
            if (blockStateData.getBlockStateList().size() >= 2 && i == blockStateData.getBlockStateList().size() - 1) {
                message.append(" or ");
                message.append(blockStateData.getBlockStateList().get(i));
            } else if (blockStateData.getBlockStateList().size() >= 2 && i == blockStateData.getBlockStateList().size() - 2) {
                message.append(blockStateData.getBlockStateList().get(i));
            } else if (blockStateData.getBlockStateList().size() == 1) {
                message.append(blockStateData.getBlockStateList().get(i));
            } else {
                message.append(blockStateData.getBlockStateList().get(i));
                message.append(", ");
            }
        }

        TextView alertMessage = dialog.findViewById(R.id.alert_message);
        Button update_button = dialog.findViewById(R.id.update_button);
        Button cancel_button = dialog.findViewById(R.id.cancel_button);

        msg_info = msg_info.replace("<states>", "<b>" + message + "</b>");
        // Html.fromHtml collapses plain newlines like other whitespace, so they are turned into
        // <br> tags first.
        msg_info = msg_info.replaceAll("\n", "<br>");
        alertMessage.setText(Html.fromHtml(msg_info));

        // Update dismisses the dialog and then opens UserDetailsActivity.
        update_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                mcontext.startActivity(new Intent(mcontext, UserDetailsActivity.class));
            }
        });

        cancel_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    /**
     * Blocks in two cases and otherwise allows with an empty message. The first case is no profile
     * state, a blocked IP state and no updater recorded, which gives the join-or-add-cash message.
     * The second is a blocked profile state set by "user" with no IP state, which gives the
     * ex-user message. A blocked state in any other combination, such as both states being
     * present, is allowed.
     */
    private Pair<Boolean, String> checkBlockState() {
        String msg_info = "";
        Boolean flag = false;

        if (userStateInfo.getState() == null && userStateInfo.getIpState() != null && BlockStateSingleton.checkBlockState(userStateInfo.getIpState()) && userStateInfo.getStateUpdatedBy() == null) {
            msg_info = blockStateData.getBlockStateJoinOrAddCashMsg();
            return new Pair<>(flag, msg_info);
        } else if (userStateInfo.getState() != null && BlockStateSingleton.checkBlockState(userStateInfo.getState()) && userStateInfo.getIpState()==null && "user".equalsIgnoreCase(userStateInfo.getStateUpdatedBy())) {
            msg_info = blockStateData.getExUserBlockState();
            return new Pair<>(flag, msg_info);
        } else {
            flag = true;
            return new Pair<>(flag, msg_info);
        }
    }


    @Override
    public int getItemCount() {
        return pools.size();
    }

    /**
     * ButterKnife.bind fills these fields through QuizzPoolListAdpater$MyViewHolder_ViewBinding,
     * which throws if any id is missing from item_quiz_pool.
     */
    public  class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_win)
        TextView tvWin;
        @BindView(R.id.tv_winnigs)
        TextView tvWinnigs;
        @BindView(R.id.tv_player)
        TextView tvPlayer;
        @BindView(R.id.tv_question)
        TextView tvQuestion;
        @BindView(R.id.iv_extra_cash)
        ImageView ivExtraCash;
        @BindView(R.id.dummytext)
        TextView dummytext;
        @BindView(R.id.tv_first)
        TextView tvFirst;
        @BindView(R.id.tv_second)
        TextView tvSecond;
        @BindView(R.id.tv_third)
        TextView tvThird;
        @BindView(R.id.btn_play)
        LinearLayout btnPlay;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private void onItemChanged() {

    }

    /**
     * Bottom sheet saying that extra cash can be used in this pool; its only button dismisses it.
     */
    public void showInfo() {
        new BottomDialog.Builder(mcontext)
                .setTitle("Info")
                .setIcon(mcontext.getResources().getDrawable(R.drawable.extra_cash))
                .setContent("Extracash can be used in this quiz pool.")
                .setPositiveText("GOT IT")
                .setPositiveBackgroundColorResource(R.color.new_green)
                .setPositiveTextColorResource(android.R.color.white)
                .onPositive(new BottomDialog.ButtonCallback() {
                    @Override
                    public void onClick(BottomDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .show();
    }


}
