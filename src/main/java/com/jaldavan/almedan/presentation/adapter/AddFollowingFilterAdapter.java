/*
 * Shows a list of users supplied through setList, each with name, picture, country flag and
 * follower count. Tapping a row finds the same user by id in the model's full user list and posts
 * that index as an OtherProfileClickEvent. The follow button hands the row's user id to the static
 * follow in AddFollowingUserAdapter, so both follow lists send the same request.
 */
package com.jaldavan.almedan.presentation.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jaldavan.almedan.R;
import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.model.User;
import com.jaldavan.almedan.event.OtherProfileClickEvent;
import com.jaldavan.almedan.presentation.custom.countrypicker.Country;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddFollowingFilterAdapter extends RecyclerView.Adapter<AddFollowingFilterAdapter.ItemAddFollowing> {

    private Context mContext;
    private AlMedanModel mAlMedanModel;

    public AddFollowingFilterAdapter(Context context,AlMedanModel almedanModel) {
        this.mContext = context;
        this.mAlMedanModel=almedanModel;
    }

    /**
     * Starts empty, so the list shows nothing until setList; setList replaces the reference and
     * does not copy the list.
     */
    private List<User> mListUser = new ArrayList<>();


    @NonNull
    @Override
    public ItemAddFollowing onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_following_recycler_view, parent, false);
        return new ItemAddFollowing(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemAddFollowing holder, int position) {
        holder.mUsername.setText(mListUser.get(position).getUsername());
        // Both image loads share one try. If the country lookup or the flag load throws, the flag
        // falls back to the placeholder, while the profile picture request that has already
        // started goes on.
        try {
            Glide.with(mContext).load(mListUser.get(position).getPictureUri())
                    .circleCrop().placeholder(R.drawable.circle_placeholder).into(holder.mProfileIcon);
            Glide.with(mContext).load(Country.getCountryByISO(mListUser.get(position).getCountryCode()).getFlag())
                    .circleCrop().placeholder(R.drawable.circle_placeholder).into(holder.mFlag);
        } catch (Exception e) {
            Log.e(getClass().getSimpleName(), e.getMessage());
            // Clearing first cancels any pending flag request so that it cannot later overwrite
            // the placeholder.
            Glide.with(mContext).clear(holder.mFlag);
            holder.mFlag.setImageResource(R.drawable.circle_placeholder);
        }
        holder.mFollowers.setText(String.valueOf(mListUser.get(position).getFollowers()));

        // The event carries the user's index in getUserList, not in this filtered list, so the
        // receiver indexes the full list. For example, a row whose id sits at index 7 there posts
        // 7, and an id with no match posts nothing.
        holder.itemView.setOnClickListener(view -> {
            mAlMedanModel.getUserList().stream()
                    .filter(o -> TextUtils.equals(o.getId(), mListUser.get(position).getId()))
                    .forEach(user1 -> EventBus.getDefault().post(new OtherProfileClickEvent(mAlMedanModel.getUserList().indexOf(user1))));
        });
    }

    @Override
    public int getItemCount() {
        return mListUser.size();
    }


    class ItemAddFollowing extends RecyclerView.ViewHolder {
        @BindView(R.id.item_add_following_profile_icon_image_view)
        ImageView mProfileIcon;
        @BindView(R.id.item_add_following_flag_image_view)
        CircleImageView mFlag;
        @BindView(R.id.item_add_following_name_text_view)
        TextView mUsername;
        @BindView(R.id.item_add_following_followers_nb_text_view)
        TextView mFollowers;

        ItemAddFollowing(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        @OnClick(R.id.item_add_following_follow_button)
        public void follow() {
            // The position is read at tap time, and NO_POSITION (a row being removed or data being
            // reset) is ignored so that no list lookup is made with -1.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // The shared follow handles the request, the success dialog and the local count
            // update.
            AddFollowingUserAdapter.follow(mContext, mAlMedanModel, mListUser.get(position).getId());
        }
    }

    public void setList(List<User> users) {
        mListUser = users;
        notifyDataSetChanged();
    }

}
