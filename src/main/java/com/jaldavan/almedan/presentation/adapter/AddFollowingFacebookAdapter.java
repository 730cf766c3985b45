/*
 * Shows exactly two rows of the follow-list layout with the follow button hidden and no data
 * bound, so each row keeps the layout's default content. Tapping a row posts an
 * OtherProfileClickEvent on the default EventBus carrying that row's adapter position.
 */
package com.jaldavan.almedan.presentation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.jaldavan.almedan.R;
import com.jaldavan.almedan.event.OtherProfileClickEvent;

import org.greenrobot.eventbus.EventBus;

public class AddFollowingFacebookAdapter extends RecyclerView.Adapter<AddFollowingFacebookAdapter.ItemAddFollowing> {

    private Context mContext;

    public AddFollowingFacebookAdapter(Context context) {
        this.mContext = context;
    }


    @NonNull
    @Override
    public ItemAddFollowing onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_following_recycler_view, parent, false);
        // Hidden once at inflation; because onBindViewHolder sets nothing, reused rows stay hidden
        // too.
        view.findViewById(R.id.item_add_following_follow_button).setVisibility(View.GONE);
        return new ItemAddFollowing(view);
    }

    @Override
    public int getItemCount() {
        return 2;
    }

    class ItemAddFollowing extends RecyclerView.ViewHolder {

        ItemAddFollowing(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(v -> {
                // The position is read at tap time; it can be NO_POSITION (-1) while the adapter
                // is changing, and that value is posted unchanged.
                EventBus.getDefault().post(new OtherProfileClickEvent(getAdapterPosition()));
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ItemAddFollowing holder, int position) {

    }
}
