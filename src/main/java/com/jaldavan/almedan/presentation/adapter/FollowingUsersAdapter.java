/*
 * Lists the users the current user follows, copied from AlMedanModel into a local list, as rows
 * showing a name, an avatar, an online ring and a country flag. The row button either starts a
 * game with that user, using the category given to setCategory, or, in profile mode, asks the
 * FollowingUserListener to unfollow. Tapping the row opens that user's profile. While attached,
 * the adapter listens on EventBus for UsersFollowedUpdateEvent and redraws; updateList and
 * removeitemByPosition change the local list.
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jaldavan.almedan.R;
import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.model.Category;
import com.jaldavan.almedan.data.model.User;
import com.jaldavan.almedan.event.UsersFollowedUpdateEvent;
import com.jaldavan.almedan.presentation.custom.countrypicker.Country;
import com.jaldavan.almedan.presentation.game.WaitingForPlayerActivity;
import com.jaldavan.almedan.presentation.profile.other_profile.OtherProfileActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FollowingUsersAdapter extends RecyclerView.Adapter<FollowingUsersAdapter.ItemFollowingUsers> {

    private Context mContext;
    private AlMedanModel mAlMedanModel;
    /**
     * Passed to both started activities. It stays null until setCategory is called.
     */
    private Category category;
    /**
     * Must be set before a button tap in profile mode, because the tap calls it without a null
     * check.
     */
    private FollowingUserListener followingUserListener;
    /**
     * When true, the row button is restyled as a cancel-following button that calls deleteUser
     * instead of starting a game.
     */
    private boolean isComeFromProfile = false;

    /**
     * Local copy of the followed users. Rows index into this list, not the model's.
     */
    private List<User> usersFollowedList = new ArrayList<>();

    public FollowingUsersAdapter(Context mContext, AlMedanModel mAlMedanModel , boolean isComeFromProfile) {
        this.mContext = mContext;
        this.mAlMedanModel = mAlMedanModel;
        this.isComeFromProfile = isComeFromProfile;
        // Fills the list at construction, so the current user and its followed-users list must
        // already be available.
        updateList();
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public void setFollowingUserListener(FollowingUserListener followingUserListener) {
        this.followingUserListener = followingUserListener;
    }

    public void updateList() {
        // Clearing and then calling addAll replaces the contents while keeping the same list
        // object.
        usersFollowedList.clear();
        usersFollowedList.addAll(mAlMedanModel.getCurrentUser().getUsersFollowed());
        notifyDataSetChanged();
    }

    @Override
    public ItemFollowingUsers onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_following_users, parent, false);
        return new ItemFollowingUsers(view);
    }

    @Override
    public void onBindViewHolder(ItemFollowingUsers holder, final int position) {

        holder.username.setText(usersFollowedList.get(position).getUsername());

        Glide.with(mContext).load(usersFollowedList.get(position).getPictureUri())
                .placeholder(R.drawable.ic_profile_avatar)
                .circleCrop().into(holder.profileIcon);

        // A value of 1 gives a gray ring and 2 a green one. Any other value sets no background,
        // leaving whatever an earlier bind of this holder set.
        switch (usersFollowedList.get(position).getIsOnLine()) {
            case 1:
                holder.profileIcon.setBackground(mContext.getDrawable(R.drawable.background_circle_gray));
                break;
            case 2:
                holder.profileIcon.setBackground(mContext.getDrawable(R.drawable.background_circle_green));
                break;
        }

        // A null anywhere in the country lookup is caught and logged, and the row then shows the
        // placeholder flag.
        try {
            Glide.with(mContext)
                    .load(Country.getCountryByISO(usersFollowedList.get(position).getCountryCode()).getFlag())
                    .placeholder(R.drawable.flag)
                    .circleCrop()
                    .into(holder.flag);
        } catch (NullPointerException ex) {
            Log.e(this.getClass().getSimpleName(), ex.getMessage());
            Glide.with(mContext).clear(holder.flag);
            holder.flag.setImageResource(R.drawable.flag);
        }

        // Only profile mode restyles the button. Otherwise the text and background from the layout
        // stay as they are.
        if (isComeFromProfile) {
            holder.playButton.setText(mContext.getResources().getString(R.string.cancel_follwing));
            holder.playButton.setBackground(mContext.getResources().getDrawable(R.drawable.not_enable_button));
        }

        // In profile mode, the listener receives the user's id together with the row position
        // captured at bind time.
        holder.playButton.setOnClickListener(view -> {

            if (isComeFromProfile) {
                followingUserListener.deleteUser(usersFollowedList.get(position).getId(), position);
            } else {
                mContext.startActivity(WaitingForPlayerActivity.getStartingIntent(
                        mContext, usersFollowedList.get(position), category));
            }
        });

        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the other user's profile with the same category, which is null if
                // setCategory was never called.
                mContext.startActivity(OtherProfileActivity.getStartingIntent(mContext ,
                        usersFollowedList.get(position) , category));
            }
        });
    }

    @Override
    public int getItemCount() {
        return usersFollowedList.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        EventBus.getDefault().unregister(this);
        super.onDetachedFromRecyclerView(recyclerView);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUsersFollowedUpdateEvent(UsersFollowedUpdateEvent event) {
        // Only redraws from the local list; it does not re-read the model the way updateList does.
        notifyDataSetChanged();
    }

    class ItemFollowingUsers extends RecyclerView.ViewHolder {
        /**
         * Views injected by Butter Knife
         */
        @BindView(R.id.item_following_users_flag_image_view)
        ImageView flag;
        @BindView(R.id.item_following_users_level_nb_text_view)
        TextView level;
        @BindView(R.id.item_following_users_profile_icon_image_view)
        ImageView profileIcon;
        @BindView(R.id.item_following_users_name_text_view)
        TextView username;
        @BindView(R.id.item_following_users_play_button)
        Button playButton;
        @BindView(R.id.item)
        ConstraintLayout item;

        ItemFollowingUsers(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void removeitemByPosition(int position){
        // A position at or past the end of the list is ignored, but every row is redrawn either
        // way.
        if (usersFollowedList.size()>position){
            usersFollowedList.remove(position);
        }
        notifyDataSetChanged();
    }

    /**
     * Callbacks for the row buttons. Of the two, this adapter calls only deleteUser.
     */
    public interface FollowingUserListener {
        void playWithUser(String userID);
        void deleteUser(String userID, int position);
    }
}
