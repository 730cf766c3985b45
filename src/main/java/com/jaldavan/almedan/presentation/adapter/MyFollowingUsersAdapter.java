/*
 * Keeps its own list of User rows, refilled from AlMedanModel at construction and on every
 * updateList call. Each bind sets the name, loads the avatar and flag with Glide, and installs two
 * click listeners that start activities straight from the given Context. The play button's
 * visibility is set on every bind from the isComeFromProfile flag fixed at construction. The
 * adapter only reads the model, never writes to it.
 */
package com.jaldavan.almedan.presentation.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jaldavan.almedan.R;
import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.model.User;
import com.jaldavan.almedan.presentation.category.choose.ChooseCategoryActivity;
import com.jaldavan.almedan.presentation.custom.countrypicker.Country;
import com.jaldavan.almedan.presentation.profile.other_profile.OtherProfileActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The current user's followers (AlMedanModel's current user getMyFollwingUsersList), in the
 * following-users row layout. A row opens the follower's profile. From the profile the play
 * button is hidden; otherwise it challenges the follower after a category is chosen.
 */
public class MyFollowingUsersAdapter extends RecyclerView.Adapter<MyFollowingUsersAdapter.ItemFollower> {

    private final Context mContext;
    /**
     * Read each time updateList runs; the adapter never changes it.
     */
    private final AlMedanModel mAlMedanModel;
    /**
     * Fixed at construction and applied to every row's play button.
     */
    private final boolean isComeFromProfile;
    /**
     * A copy: the presenter replaces and clears the model's list while paging.
     */
    private final List<User> mFollowers = new ArrayList<>();

    public MyFollowingUsersAdapter(Context context, AlMedanModel alMedanModel, boolean isComeFromProfile) {
        mContext = context;
        mAlMedanModel = alMedanModel;
        this.isComeFromProfile = isComeFromProfile;
        updateList();
    }

    /**
     * Reloads the rows from the model.
     */
    public void updateList() {
        // Cleared first, so a null current user or a null list leaves zero rows instead of the old
        // ones.
        mFollowers.clear();
        if (mAlMedanModel.getCurrentUser() != null && mAlMedanModel.getCurrentUser().getMyFollwingUsersList() != null) {
            mFollowers.addAll(mAlMedanModel.getCurrentUser().getMyFollwingUsersList());
        }
        // A full refresh: every visible row is rebound, without item animations.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ItemFollower onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_following_users, parent, false);
        return new ItemFollower(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemFollower holder, int position) {
        User user = mFollowers.get(position);
        holder.mUsername.setText(user.getUsername());
        // Glide loads asynchronously; the placeholder shows until the picture arrives.
        Glide.with(mContext).load(user.getPictureUri())
                .placeholder(R.drawable.ic_profile_avatar)
                .circleCrop().into(holder.mProfileIcon);
        // getCountryByISO can yield null for an unknown code, and calling getFlag on it then
        // throws the NullPointerException caught below.
        try {
            Glide.with(mContext).load(Country.getCountryByISO(user.getCountryCode()).getFlag())
                    .placeholder(R.drawable.flag)
                    .circleCrop().into(holder.mFlag);
        } catch (NullPointerException ex) {
            Log.e(getClass().getSimpleName(), "" + ex.getMessage());
            // Cancels any pending Glide load on this view first, so a late result from a recycled
            // row cannot replace the default flag.
            Glide.with(mContext).clear(holder.mFlag);
            holder.mFlag.setImageResource(R.drawable.flag);
        }

        // Set on every bind because holders are recycled between rows.
        holder.mPlayButton.setVisibility(isComeFromProfile ? View.GONE : View.VISIBLE);
        // Each bind installs new listeners that capture this row's user, so a recycled holder
        // never opens the previous user.
        holder.mPlayButton.setOnClickListener(v ->
                mContext.startActivity(ChooseCategoryActivity.getStartingIntent(mContext, user)));
        holder.mItem.setOnClickListener(v ->
                mContext.startActivity(OtherProfileActivity.getStartingIntent(mContext, user, null)));
    }

    @Override
    public int getItemCount() {
        return mFollowers.size();
    }

    static class ItemFollower extends RecyclerView.ViewHolder {
        final ImageView mFlag, mProfileIcon;
        final TextView mUsername;
        final Button mPlayButton;
        final View mItem;

        ItemFollower(View itemView) {
            super(itemView);
            mFlag = itemView.findViewById(R.id.item_following_users_flag_image_view);
            mProfileIcon = itemView.findViewById(R.id.item_following_users_profile_icon_image_view);
            mUsername = itemView.findViewById(R.id.item_following_users_name_text_view);
            mPlayButton = itemView.findViewById(R.id.item_following_users_play_button);
            // Row taps are taken on the view with id item, which may not be the whole itemView.
            mItem = itemView.findViewById(R.id.item);
        }
    }
}
