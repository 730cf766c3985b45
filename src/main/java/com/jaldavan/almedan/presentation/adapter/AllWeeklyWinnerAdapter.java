/*
 * Shows the weekly winner history as a RecyclerView. Position 0 is a header row with no bound
 * data, and positions 1..n map to list index position - 1. getItemViewType gives type 0 to the
 * header and type 1 to every other row. onCreateViewHolder and onBindViewHolder branch on that
 * type. Winner rows load the avatar from the current image server, the country flag and the
 * category icon with Glide. A tap on a winner row builds a minimal User and opens
 * OtherProfileActivity with the category from setCategory. The adapter listens on the default
 * EventBus while attached and redraws on UsersFollowedUpdateEvent.
 */
package com.jaldavan.almedan.presentation.adapter;

import android.content.Context;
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
import com.jaldavan.almedan.data.network.response.WeeklyWinningHistoryResponse;
import com.jaldavan.almedan.event.UsersFollowedUpdateEvent;
import com.jaldavan.almedan.presentation.custom.AppUtils;
import com.jaldavan.almedan.presentation.custom.countrypicker.Country;
import com.jaldavan.almedan.presentation.profile.other_profile.OtherProfileActivity;
import com.jaldavan.almedan.util.AppUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AllWeeklyWinnerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<WeeklyWinningHistoryResponse.WinningUserModel> mListUsers;
    private Context mContext;
    private Category category;

    public AllWeeklyWinnerAdapter(Context context) {
        mContext = context;

    }


    /**
     * Keeps the caller's list reference and redraws everything, including the header.
     */
    public void updateList(List<WeeklyWinningHistoryResponse.WinningUserModel> listUsers) {
        mListUsers = listUsers;
        notifyDataSetChanged();
    }


    public void setCategory(Category category) {
        this.category = category;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Type 0 returns a holder over the header layout, and every other type returns a winner
        // row holder over the second layout.
        View itemWinnerUser = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_weekly_winner_base, viewGroup, false);
        View itemFollowingUsers = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_all_weekly_winner, viewGroup, false);
        switch (viewType) {

            case 0:
                return new ItemWinnerUsers(itemWinnerUser);
            case 1:
                return new ItemFollowingUsers(itemFollowingUsers);
            case 2:
                return new ItemFollowingUsers(itemFollowingUsers);
            default:
                return new ItemFollowingUsers(itemFollowingUsers);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header case binds nothing, and only type 1 rows are filled.
        switch (holder.getItemViewType()) {
            case 0:
                ItemWinnerUsers itemWinnerUsers = (ItemWinnerUsers) holder;
                break;
            case 1:
                // row 0 is the header, so list entries are shifted by one
                ItemFollowingUsers itemFollowingUsers = (ItemFollowingUsers) holder;
                // The header shifts list entries by one. For example, adapter position 3 shows
                // list entry 2.
                itemFollowingUsers.username.setText(mListUsers.get(position - 1).getUsername());
                try {
                    // The avatar URL is the current image server prefix joined to the stored
                    // picture path.
                    Glide.with(mContext)
                            .load(AppUtil.Server.currentImageServer + mListUsers.get(position - 1).getPictureUri())
                            .circleCrop()
                            .placeholder(R.drawable.ic_profile_avatar).into(itemFollowingUsers.profileIcon);
                    // An unknown country code yields a null country, and loading null makes Glide
                    // show the flag placeholder.
                    Country country = Country.getCountryByISO(mListUsers.get(position - 1).getCountryCode());
                    Glide.with(mContext)
                            .load(country != null ? country.getFlag() : null)
                            .circleCrop()
                            .placeholder(R.drawable.flag).into(itemFollowingUsers.flag);
                    Glide.with(mContext)
                            .load(getCategoryIcon(mListUsers.get(position - 1).getCategoryId()))
                            .circleCrop()
                            .placeholder(R.drawable.animal).into(itemFollowingUsers.categoryIcon);

                } catch (NullPointerException e) {
                    Log.e(getClass().getSimpleName(), e.getMessage());
                }
                // The tap builds a User from the winner's id, country, name and unprefixed picture
                // path, which is enough to open the other-profile screen.
                itemFollowingUsers.item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        User user = new User();
                        user.setId(mListUsers.get(position - 1).getUserId());
                        user.setCountryCode(mListUsers.get(position - 1).getCountryCode());
                        user.setUsername(mListUsers.get(position - 1).getUsername());
                        user.setPictureUri(mListUsers.get(position - 1).getPictureUri());
                        mContext.startActivity(OtherProfileActivity.getStartingIntent(mContext, user, category));

                    }
                });
        }


    }

    /**
     * Linear scan of the categories from AppUtils.geCategories for an id equal to categoryId. It
     * returns that category's image resource, or R.drawable.animal when nothing matches, including
     * when categoryId is null.
     */
    private int getCategoryIcon(String categoryId) {
        List<Category> categories = AppUtils.geCategories();
        for (int i = 0; i < categories.size(); i++) {
            if (categories.get(i).getId().equals(categoryId)) {
                return categories.get(i).getImageResorce();
            }

        }
        return R.drawable.animal;
    }

    @Override
    public int getItemCount() {
        // The count always includes the header row, so a null or empty list still yields one row.
        return (mListUsers != null) ? 1 + mListUsers.size() : 1;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        EventBus.getDefault().register(this);

    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        EventBus.getDefault().unregister(this);
        super.onDetachedFromRecyclerView(recyclerView);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUsersFollowedUpdateEvent(UsersFollowedUpdateEvent event) {
        notifyDataSetChanged();
    }

    /**
     * Only two types occur: 0 for the header at position 0 and 1 for every other position.
     */
    @Override
    public int getItemViewType(int position) {
        int viewType;
        if (position == 0) {
            viewType = 0;
        } else {
            viewType = 1;
        }
        return viewType;
    }

    class ItemFollowingUsers extends RecyclerView.ViewHolder {

        @BindView(R.id.item_following_users_country_flag)
        CircleImageView flag;

        @BindView(R.id.item_following_users_profile_icon_image_view)
        ImageView profileIcon;

        @BindView(R.id.item_following_users_category)
        CircleImageView categoryIcon;

        @BindView(R.id.tv_user_name)
        TextView username;

        @BindView(R.id.item)
        LinearLayout item;


        ItemFollowingUsers(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * The header holder declares no bound views, so binding it finds nothing to assign.
     */
    class ItemWinnerUsers extends RecyclerView.ViewHolder {


        ItemWinnerUsers(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
