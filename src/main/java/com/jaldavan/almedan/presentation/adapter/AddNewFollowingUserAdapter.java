/*
 * Lists users that the current user can follow in a RecyclerView. Each row shows a name, an
 * avatar, a flag and up to three champion badges. The owner sets the list with updateList, the
 * category with setCategory and the callbacks with setListener. Follow taps and row taps do
 * nothing unless that listener exists and reports a connection. A row tap opens
 * OtherProfileActivity with the tapped user and the category. While attached to a RecyclerView,
 * the adapter is registered on the default EventBus and redraws every row when a
 * UsersFollowedUpdateEvent arrives.
 */
package com.jaldavan.almedan.presentation.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.jaldavan.almedan.event.UsersFollowedUpdateEvent;
import com.jaldavan.almedan.presentation.custom.countrypicker.Country;
import com.jaldavan.almedan.presentation.profile.other_profile.OtherProfileActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddNewFollowingUserAdapter extends RecyclerView.Adapter<AddNewFollowingUserAdapter.ItemFollowingUsers> {

    public void setListener(NewFollowingListener listener) {
        this.listener = listener;
    }

    private NewFollowingListener listener;

    /**
     * Callbacks supplied by the owning screen. isInternetConnected gates both the follow button
     * and the row tap, and followUser receives the user id together with the row position.
     */
    public interface NewFollowingListener {
        void followUser(
                String id,
                int position
        );

        boolean isInternetConnected();
    }

    private List<User> mListUsers;
    private Context mContext;
    private Category category;

    public AddNewFollowingUserAdapter(Context context) {
        mContext = context;

    }

    public void setCategory(Category category) {
        this.category = category;
    }

    /**
     * Stores the caller's list itself, so removeitemByPosition later removes from that same list
     * object.
     */
    public void updateList(List<User> listUsers) {
        mListUsers = listUsers;
        notifyDataSetChanged();
    }

    /**
     * A position at or past the end is ignored, but the whole list is still redrawn.
     */
    public void removeitemByPosition(int position) {
        if (mListUsers.size() > position) {
            mListUsers.remove(position);
        }
        notifyDataSetChanged();
    }

    @Override
    public AddNewFollowingUserAdapter.ItemFollowingUsers onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_add_following_users, viewGroup, false);
        return new ItemFollowingUsers(view);
    }

    @Override
    public void onBindViewHolder(ItemFollowingUsers myUsersList, int position) {
        myUsersList.username.setText(mListUsers.get(position).getUsername());
        // Only a NullPointerException is caught here. In that case the flag is cleared and set to
        // the placeholder, while the avatar keeps whatever load was already started.
        try {
            Glide.with(mContext).load(mListUsers.get(position).getPictureUri()).circleCrop().placeholder(R.drawable.ic_profile_avatar).into(myUsersList.profileIcon);
            Glide.with(mContext).load(Country.getCountryByISO(mListUsers.get(position).getCountryCode()).getFlag()).placeholder(R.drawable.circle_placeholder).into(myUsersList.flag);
        } catch (NullPointerException e) {
            Log.e(getClass().getSimpleName(), e.getMessage());
            Glide.with(mContext).clear(myUsersList.flag);
            myUsersList.flag.setImageResource(R.drawable.circle_placeholder);
        }
        // Each badge is visible only when champion data exists and its flag string equals "true"
        // ignoring case. For example, "TRUE" shows the badge, while "false" or null champion data
        // hides it. Both branches set the visibility, so a recycled row never keeps an old badge.
        if (mListUsers.get(position).getUserChampion() != null) {
            if (mListUsers.get(position).getUserChampion().getWeekly().equalsIgnoreCase("true")) {
                myUsersList.weeklyIcon.setVisibility(View.VISIBLE);
            } else myUsersList.weeklyIcon.setVisibility(View.GONE);
        } else {
            myUsersList.weeklyIcon.setVisibility(View.GONE);
        }

        if (mListUsers.get(position).getUserChampion() != null) {
            if (mListUsers.get(position).getUserChampion().getGlobal().equalsIgnoreCase("true")) {
                myUsersList.globalIcon.setVisibility(View.VISIBLE);
            } else myUsersList.globalIcon.setVisibility(View.GONE);
        } else {
            myUsersList.globalIcon.setVisibility(View.GONE);
        }
        if (mListUsers.get(position).getUserChampion() != null) {
            if (mListUsers.get(position).getUserChampion().getDaily().equalsIgnoreCase("true")) {
                myUsersList.dailyIcon.setVisibility(View.VISIBLE);
            } else myUsersList.dailyIcon.setVisibility(View.GONE);
        } else {
            myUsersList.dailyIcon.setVisibility(View.GONE);
        }
        // Uses the position captured at bind time to pick the user id that is passed back.
        myUsersList.followButton.setOnClickListener(v -> {
            if (listener != null && listener.isInternetConnected()) {
                listener.followUser(
                        mListUsers.get(position).getId(),
                        position
                );
            }

        });
        // The category comes from setCategory and is null if that setter was never called.
        myUsersList.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null && listener.isInternetConnected()) {
                    mContext.startActivity(OtherProfileActivity.getStartingIntent(mContext, mListUsers.get(position), category));
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        // Before the first updateList the list is null, and the adapter reports zero rows.
        return (mListUsers != null) ? mListUsers.size() : 0;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Pairs with the unregister in onDetachedFromRecyclerView, so update events reach the
        // adapter only while it is attached.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        EventBus.getDefault().unregister(this);
        super.onDetachedFromRecyclerView(recyclerView);
    }

    /**
     * MAIN delivery runs the refresh on the UI thread, which notifyDataSetChanged requires.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUsersFollowedUpdateEvent(UsersFollowedUpdateEvent event) {
        notifyDataSetChanged();
    }

    /**
     * The annotated fields are filled by ButterKnife.bind in the constructor and are set once the
     * holder exists.
     */
    class ItemFollowingUsers extends RecyclerView.ViewHolder {

        @BindView(R.id.item_following_users_flag_image_view)
        CircleImageView flag;

        @BindView(R.id.item_following_users_profile_icon_image_view)
        ImageView profileIcon;

        @BindView(R.id.item_following_users_weekly)
        ImageView weeklyIcon;

        @BindView(R.id.item_following_users_global)
        ImageView globalIcon;

        @BindView(R.id.item_following_users_daily)
        ImageView dailyIcon;

        @BindView(R.id.item_following_users_name_text_view)
        TextView username;

        @BindView(R.id.item_following_users_follow_button)
        Button followButton;

        @BindView(R.id.item)
        LinearLayout item;


        ItemFollowingUsers(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
