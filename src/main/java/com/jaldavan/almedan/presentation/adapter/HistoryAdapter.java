/*
 * Lists past games as rows that pair the current user with the opponent of each game. updateList
 * swaps in a new list and redraws every row. onBindViewHolder fills a row with both players'
 * names, pictures and flags, the online or offline label, the win, loss or draw outcome with
 * matching colours, and the game's category. When a game id was given, it also highlights the row
 * of that game. Tapping the opponent's picture or name opens that player's profile, subject to the
 * category and isForSpecificUser checks.
 */
package com.jaldavan.almedan.presentation.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jaldavan.almedan.R;
import com.jaldavan.almedan.data.model.Category;
import com.jaldavan.almedan.data.model.User;
import com.jaldavan.almedan.data.network.response.GameHistoryResponse;
import com.jaldavan.almedan.presentation.custom.AppUtils;
import com.jaldavan.almedan.presentation.custom.countrypicker.Country;
import com.jaldavan.almedan.presentation.profile.other_profile.OtherProfileActivity;
import com.jaldavan.almedan.util.AppUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.ItemHistory> {
    private Context mContext;
    private User currentUser;
    /**
     * Starts empty, so the list shows nothing until updateList is called. updateList keeps the
     * passed reference rather than copying the list.
     */
    private List<GameHistoryResponse.GameHistoryModel> historyModelList = new ArrayList<>();
    /**
     * When true, the opponent click listeners never open a profile.
     */
    private boolean isForSpecificUser = false;
    /**
     * Id of the game whose row gets highlighted. An empty or null value turns highlighting off.
     */
    private String gameId;

    public HistoryAdapter(Context context, User currentUser, boolean isForSpecificUser, String dailyGameId) {
        this.mContext = context;
        this.currentUser = currentUser;
        this.isForSpecificUser = isForSpecificUser;
        this.gameId = dailyGameId;
    }

    /**
     * notifyDataSetChanged redraws every row, because no difference is computed between the old
     * and new lists.
     */
    public void updateList(List<GameHistoryResponse.GameHistoryModel> listResult) {
        this.historyModelList = listResult;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ItemHistory onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history, parent, false);
        return new ItemHistory(view);
    }

    @SuppressLint("NonConstantResourceId")
    class ItemHistory extends RecyclerView.ViewHolder {
        @BindView(R.id.img_first_user_profile)
        CircleImageView imgUserOneProfilePhoto;
        @BindView(R.id.img_first_user_country_flag)
        CircleImageView imgOneUserFlag;
        @BindView(R.id.img_second_user_profile)
        CircleImageView imgUserSecondProfilePhoto;
        @BindView(R.id.img_second_user_country_flag)
        CircleImageView imgSecondUserFlag;
        @BindView(R.id.tv_user_one_name)
        TextView tvUserOneName;
        @BindView(R.id.tv_user_two_name)
        TextView tvSecondUserName;
        @BindView(R.id.tv_result)
        TextView tvResult;
        @BindView(R.id.tv_game_type)
        TextView tvGameType;
        @BindView(R.id.category_name)
        TextView tvCategoryName;
        @BindView(R.id.category_image)
        ImageView imgCategory;
        @BindView(R.id.item)
        LinearLayout item;
        @BindView(R.id.other_player_name_view)
        LinearLayout otherPlayerNameView;

        ItemHistory(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ItemHistory holder, int position) {
        final GameHistoryResponse.GameHistoryModel model = historyModelList.get(position);

        // The first player is always the adapter's currentUser and is not taken from the row's
        // model, so every row shares the same left-hand player. With a null currentUser these
        // views are left untouched.
        if (currentUser != null) {
            holder.tvUserOneName.setText(currentUser.getUsername());
            try {
                // The current user's picture URI is loaded directly, whereas the opponent's
                // picture below is prefixed with the image server.
                Glide.with(mContext)
                        .load(currentUser.getPictureUri())
                        .placeholder(R.drawable.ic_profile_avatar)
                        .into(holder.imgUserOneProfilePhoto);
                Glide.with(mContext)
                        .load(Country.getCountryByISO(currentUser.getCountryCode()).getFlag())
                        .placeholder(R.drawable.flag)
                        .into(holder.imgOneUserFlag);
            } catch (Exception e) {
                Log.e(getClass().getSimpleName(), e.getMessage());
            }
        }

        // Without an opponent model, the second player's name, picture and flag are not touched
        // during this bind.
        if (model.getOtherPlayerModel() != null) {
            holder.tvSecondUserName.setText(model.getOtherPlayerModel().getUsername());
            try {
                Glide.with(mContext)
                        .load(AppUtil.Server.currentImageServer + model.getOtherPlayerModel().getPictureUri())
                        .placeholder(R.drawable.ic_profile_avatar)
                        .into(holder.imgUserSecondProfilePhoto);
                Glide.with(mContext)
                        .load(Country.getCountryByISO(model.getOtherPlayerModel().getCountryCode()).getFlag())
                        .placeholder(R.drawable.flag)
                        .into(holder.imgSecondUserFlag);
            } catch (NullPointerException e) {
                Log.e(getClass().getSimpleName(), e.getMessage());
                Glide.with(mContext).clear(holder.imgSecondUserFlag);
                holder.imgSecondUserFlag.setImageResource(R.drawable.flag);
            }
        }

        // Type 1 marks an online game, shown in green. Every other value, including 0, is shown as
        // offline in grey.
        if (model.getType() == 1) {
            holder.tvGameType.setText(mContext.getString(R.string.online));
            holder.tvGameType.setTextColor(mContext.getColor(R.color.md_green_700));
        } else {
            holder.tvGameType.setText(mContext.getString(R.string.Offline));
            holder.tvGameType.setTextColor(mContext.getColor(R.color.gray));
        }

        // The outcome defaults to the draw text and is read from the opponent's side. An opponent
        // marked "lose" in any letter case means the current user won, and "win" means the current
        // user lost. Any other value, or a missing opponent, keeps the draw text and gives both
        // borders the neutral colour.
        String result = mContext.getString(R.string.equal);
        // For example, an isWinner of "LOSE" matches here, giving the current user a green border,
        // the opponent a red one and the win text in green.
        if (model.getOtherPlayerModel() != null && model.getOtherPlayerModel().getIsWinner().equalsIgnoreCase("lose")) {
            holder.imgUserOneProfilePhoto.setBorderColor(mContext.getColor(R.color.md_green_700));
            holder.imgUserSecondProfilePhoto.setBorderColor(mContext.getColor(R.color.red));
            holder.tvResult.setTextColor(mContext.getColor(R.color.md_green_700));
            result = mContext.getString(R.string.win);

        } else if (model.getOtherPlayerModel() != null && model.getOtherPlayerModel().getIsWinner().equalsIgnoreCase("win")) {
            holder.imgUserOneProfilePhoto.setBorderColor(mContext.getColor(R.color.red));
            holder.imgUserSecondProfilePhoto.setBorderColor(mContext.getColor(R.color.md_green_700));
            result = mContext.getString(R.string.loser);
            holder.tvResult.setTextColor(mContext.getColor(R.color.red));

        } else {
            holder.imgUserOneProfilePhoto.setBorderColor(mContext.getColor(R.color.victory2));
            holder.imgUserSecondProfilePhoto.setBorderColor(mContext.getColor(R.color.victory2));
            holder.tvResult.setTextColor(mContext.getColor(R.color.victory2));
        }
        holder.tvResult.setText(result);


        // category stays null when the id is empty or not found. In that case the name and image
        // are cleared, and both profile click listeners do nothing.
        Category category = null;
        // Clearing first matters because holders are reused. Without it, a row whose category
        // cannot be resolved would keep the previous row's name and image.
        holder.tvCategoryName.setText("");
        holder.imgCategory.setImageDrawable(null);
        if (!TextUtils.isEmpty(model.getCategory())) {
            category = AppUtils.getCategoryById(model.getCategory());
            if (category != null) {
                // Only the Arabic form of the category name is shown.
                holder.tvCategoryName.setText(category.getName().getAr());
                holder.imgCategory.setImageResource(category.getImageResorce());
            }
        }

        // The anonymous listeners below can capture only an effectively final local, hence this
        // copy of category.
        Category finalCategory = category;
        // Listeners are replaced on every bind, so a reused holder acts on the model of its
        // current row, which the listener captures. The profile it opens is built from the
        // opponent's id, country code, picture URI and username.
        holder.imgUserSecondProfilePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (finalCategory != null && !isForSpecificUser) {

                    User user = new User();
                    user.setId(model.getOtherPlayerModel().getId());
                    user.setCountryCode(model.getOtherPlayerModel().getCountryCode());
                    user.setPictureUri(model.getOtherPlayerModel().getPictureUri());
                    user.setUsername(model.getOtherPlayerModel().getUsername());

                    mContext.startActivity(OtherProfileActivity.getStartingIntent(mContext, user, null));
                }
            }
        });

        // The name area repeats the same check and builds the same User, so both taps lead to the
        // same profile.
        holder.otherPlayerNameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (finalCategory != null && !isForSpecificUser) {

                    User user = new User();
                    user.setId(model.getOtherPlayerModel().getId());
                    user.setCountryCode(model.getOtherPlayerModel().getCountryCode());
                    user.setPictureUri(model.getOtherPlayerModel().getPictureUri());
                    user.setUsername(model.getOtherPlayerModel().getUsername());

                    mContext.startActivity(OtherProfileActivity.getStartingIntent(mContext, user, null));
                }
            }
        });

        // isEmpty is checked first, so no comparison runs when no game id was given. A row whose
        // daily game id matches, ignoring case, gets the light red background. Every other row is
        // reset to transparent, so recycled rows lose the highlight.
        if(!TextUtils.isEmpty(gameId) && model.getDailyGameId().equalsIgnoreCase(gameId)){
            holder.item.setBackgroundColor(mContext.getColor(R.color.md_red_100));
        } else {
            holder.item.setBackgroundColor(mContext.getColor(R.color.transparent));
        }
    }

    @Override
    public int getItemCount() {
        return historyModelList.size();
    }
}
