/*
 * Shows a chat conversation in a RecyclerView, with a left or right row layout for each message.
 * getItemViewType compares each message's sender with the current user's id, and
 * onCreateViewHolder inflates the matching layout. onBindViewHolder fills in the text and, on left
 * rows only, loads the avatar from the shared picture URI. setData must run before the list is
 * counted or bound, because mListMsg is read without a null check. Neither setter refreshes the
 * view on its own.
 */
package com.jaldavan.almedan.presentation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jaldavan.almedan.R;
import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.model.Message;

import java.util.List;

public class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private AlMedanModel mAlMedanModel;
    /**
     * One avatar URI is used for every left row; it stays null until setPictureUri is called.
     */
    private String mPictureUri;
    private List<Message> mListMsg;

    public ChatAdapter(Context mContext, AlMedanModel mAlMedanModel) {
        this.mContext = mContext;
        this.mAlMedanModel = mAlMedanModel;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Only the two values that getItemViewType can return are handled here.
        switch (viewType) {
            case 0:
                View viewLeft = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_left, parent, false);
                return new ItemConversationLeft(viewLeft);
            case 1:
                View viewRight = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_right, parent, false);
                return new ItemConversationRight(viewRight);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The type is read back from the holder, so the cast below always matches the layout that
        // onCreateViewHolder inflated for it.
        int viewType = holder.getItemViewType();
        switch (viewType) {
            case 0:
                ItemConversationLeft itemConversationLeft = (ItemConversationLeft) holder;
                itemConversationLeft.mChatMessage.setText(mListMsg.get(position).getContent());
                // circleCrop trims the avatar to a circle, and circle_placeholder is shown while
                // the image loads.
                Glide.with(mContext).load(mPictureUri).placeholder(R.drawable.circle_placeholder).circleCrop()
                        .into(itemConversationLeft.mProfileIcon);
                break;
            case 1:
                ItemConversationRight itemConversationRight = (ItemConversationRight) holder;
                itemConversationRight.mChatMessage.setText(mListMsg.get(position).getContent());
                break;
        }
    }

    // 0: message from the other player (left), 1: message from the current user (right)
    @Override
    public int getItemViewType(int position) {
        // The sender is compared with equals, so getSender() must not be null. For example, sender
        // "u1" with current user "u1" gives type 1.
        if (!mListMsg.get(position).getSender().equals(mAlMedanModel.getCurrentUser().getId())) {
            return 0;
        } else {
            return 1;
        }
    }


    @Override
    public int getItemCount() {
        return mListMsg.size();
    }

    public void setData(List<Message> listMsg) {
        // The list is kept by reference; after changing it, callers have to notify the adapter
        // themselves.
        mListMsg = listMsg;
    }

    public void setPictureUri(String pictureUri) {
        mPictureUri = pictureUri;
    }

    class ItemConversationLeft extends RecyclerView.ViewHolder {
        @BindView(R.id.item_chat_left_chat_message)
        TextView mChatMessage;
        @BindView(R.id.item_chat_left_player_avatar)
        ImageView mProfileIcon;

        ItemConversationLeft(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class ItemConversationRight extends RecyclerView.ViewHolder {
        @BindView(R.id.item_chat_right_chat_message)
        TextView mChatMessage;

        ItemConversationRight(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
