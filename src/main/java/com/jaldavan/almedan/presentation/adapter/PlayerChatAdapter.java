/*
 * Lists chat conversations, one row each, showing the other participant's photo, flag, name and
 * last message, with read rows tinted. The shown list is copied from the model at construction and
 * on an update event, or narrowed by a filter event. Both events arrive through the default
 * EventBus while the adapter is attached to a RecyclerView. In edit mode, deleteItem removes the
 * checked conversations from the shown rows and posts a delete event. Tapping a row posts a click
 * event.
 */
package com.jaldavan.almedan.presentation.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jaldavan.almedan.R;
import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.model.Conversation;
import com.jaldavan.almedan.data.model.User;
import com.jaldavan.almedan.event.ConversationFilterEvent;
import com.jaldavan.almedan.event.DeleteConversationEvent;
import com.jaldavan.almedan.event.PlayerChatClickEvent;
import com.jaldavan.almedan.event.UpdateConversationListEvent;
import com.jaldavan.almedan.presentation.custom.countrypicker.Country;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlayerChatAdapter extends RecyclerView.Adapter<PlayerChatAdapter.ItemPlayer> {

    private AlMedanModel mAlMedanModel;

    private Context mContext;
    private boolean mIsEditable;
    /**
     * Check state last set by select-all or by a row's check click; each bound row draws its check
     * icon from the checked list.
     */
    private boolean mClickCheck;
    /**
     * Rows currently shown: a copy of the model's list, or the subset a filter kept.
     */
    private List<Conversation> mConversations;
    /**
     * Matched with contains, remove and removeAll, so membership follows Conversation.equals.
     */
    private List<Conversation> mConversationsChecked;

    public PlayerChatAdapter(Context context, AlMedanModel alMedanModel) {
        this.mConversations = new ArrayList<>();
        mConversationsChecked = new ArrayList<>();

        mContext = context;
        mAlMedanModel = alMedanModel;

        mConversations.clear();
        mConversations.addAll(mAlMedanModel.getConversationList());
    }

    @NonNull
    @Override
    public ItemPlayer onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_player, parent, false);
        return new ItemPlayer(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemPlayer holder, int position) {
        // Both branches set a colour because recycled rows otherwise keep the previous row's
        // background.
        if (mConversations.get(position).isRead()) {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorDimt));
        } else {
            holder.itemView.setBackgroundColor(Color.WHITE);
        }
        // Picks the last participant whose id differs from the current user's; if none differs, an
        // empty User supplies the picture and name.
        User user = new User();
        for (User conversationUser : mConversations.get(position).getUsers()) {
            if (!TextUtils.equals(conversationUser.getId(), mAlMedanModel.getCurrentUser().getId())) {
                user = conversationUser;
            }
        }

        holder.mCheck.setVisibility(mIsEditable ? View.VISIBLE : View.GONE);
        holder.mCheck.setImageDrawable(ContextCompat.getDrawable(mContext, mConversationsChecked.contains(mConversations.get(position)) ? R.drawable.checked : R.drawable.unchecked));

        // If either load throws, the error is logged, and any pending flag load is cleared before
        // the placeholder is set so that a late result cannot replace it.
        try {
            Glide.with(mContext).load(user.getPictureUri())
                    .placeholder(R.drawable.circle_placeholder)
                    .circleCrop()
                    .into(holder.mProfileIcon);

            Glide.with(mContext).load(Country.getCountryByISO(user.getCountryCode()).getFlag())
                    .circleCrop()
                    .placeholder(R.drawable.circle_placeholder)
                    .into(holder.mFlag);

        } catch(Exception ex) {
            Log.e(getClass().getSimpleName(), ex.getMessage());
            Glide.with(mContext).clear(holder.mFlag);
            holder.mFlag.setImageResource(R.drawable.circle_placeholder);
        }
        // These texts are set outside the try block, so they are written even when an image load
        // fails.
        holder.mLastMessage.setText(mConversations.get(position).getLastMessage().getContent());
        holder.mPlayerName.setText(user.getUsername());
        holder.mAvailableImageView.setVisibility(View.GONE);

        // A final copy lets the lambda use the user; the conversation id is read from the position
        // this row was bound at.
        User finalUser = user;
        holder.itemView.setOnClickListener(v -> {
            EventBus.getDefault().post(new PlayerChatClickEvent(mConversations.get(position).getId(),
                    finalUser.getPictureUri(), finalUser.getUsername()));

        });
    }

    @Override
    public int getItemCount() {
        return mConversations.size();
    }

    public void setEditable(boolean isSelected) {
        mIsEditable = isSelected;
        notifyDataSetChanged();
    }

    /**
     * Checks or clears every shown conversation at once; every row then draws its icon from the
     * checked list.
     */
    public void selectAll(boolean isChecked) {
        mConversationsChecked.clear();
        if (isChecked) {
            mConversationsChecked.addAll(mConversations);
        }
        mClickCheck = isChecked;
        notifyDataSetChanged();
    }

    public void deleteItem() {
        // Only the shown rows lose the checked conversations; the checked list and the model's
        // list are not changed here.
        mConversations.removeAll(mConversationsChecked);
        mClickCheck = false;
        notifyDataSetChanged();
        EventBus.getDefault().post(new DeleteConversationEvent());
    }

    class ItemPlayer extends RecyclerView.ViewHolder {
        @BindView(R.id.item_chat_player_avatar_image_view)
        ImageView mProfileIcon;

        @BindView(R.id.item_chat_player_flag_image_view)
        ImageView mFlag;

        @BindView(R.id.item_chat_player_avatar_check_image_view)
        ImageView mCheck;

        @BindView(R.id.item_chat_player_available_image_view)
        ImageView mAvailableImageView;

        @BindView(R.id.item_chat_player_name_text_view)
        TextView mPlayerName;

        @BindView(R.id.item_chat_player_message_text_view)
        TextView mLastMessage;

        ItemPlayer(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Toggles this row's checked state, then adds or removes the conversation at the holder's
         * current adapter position.
         */
        @OnClick(R.id.item_chat_player_avatar_check_image_view)
        void onCheck() {
            // Reads the holder's position at tap time, so a checked row maps to its current
            // conversation.
            mClickCheck = !mConversationsChecked.contains(mConversations.get(getAdapterPosition()));

            if (mClickCheck) {
                mCheck.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.checked));
                mConversationsChecked.add(mConversations.get(getAdapterPosition()));
            } else {
                mCheck.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.unchecked));
                mConversationsChecked.remove(mConversations.get(getAdapterPosition()));
            }
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Registration is tied to attachment, so the subscriber methods below receive events only
        // while a RecyclerView holds the adapter.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        EventBus.getDefault().unregister(this);
        super.onDetachedFromRecyclerView(recyclerView);
    }

    /**
     * Delivered on the main thread, where notifyDataSetChanged has to run; any active filter is
     * dropped because the whole list is copied back.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateConversationListEvent(UpdateConversationListEvent event) {
        mConversations.clear();
        mConversations.addAll(mAlMedanModel.getConversationList());

        notifyDataSetChanged();
    }

    /**
     * Keeps conversations where another participant's name contains the text, ignoring case. Empty
     * text matches every name. A conversation is added once, however many participants match.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConversationFilterEvent(ConversationFilterEvent event) {
        // The checked list is not filtered, so conversations hidden by a filter stay checked.
        mConversations.clear();
        for (Conversation conversation : mAlMedanModel.getConversationList()) {
            for (User user : conversation.getUsers()) {
                // Both sides are lowercased before the substring test, so the text "Al" matches a
                // participant named "SALEM".
                if (!TextUtils.equals(user.getId(), mAlMedanModel.getCurrentUser().getId()) &&
                        user.getUsername().toLowerCase().contains(event.getText().toLowerCase())) {
                    mConversations.add(conversation);
                    break;
                }
            }
        }
        notifyDataSetChanged();
    }
}
