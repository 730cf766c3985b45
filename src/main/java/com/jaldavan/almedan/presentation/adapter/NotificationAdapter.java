/*
 * Keeps its own copy of the notifications, replaced wholesale by update. Each row shows its text,
 * a relative time and an avatar. For the follow type, getFollower rebuilds a User from the
 * parameters once per bind, and both the avatar and the tap use that result. Taps go to the
 * NotificationListener the host set; with none set, or with a null type, a tap does nothing.
 */
package com.jaldavan.almedan.presentation.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jaldavan.almedan.R;
import com.jaldavan.almedan.data.model.User;
import com.jaldavan.almedan.data.network.response.NotificationModel;
import com.jaldavan.almedan.presentation.custom.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Notification rows: text, relative time and, for a follow request, the follower's avatar.
 * A tap is routed by notifType:
 * "follow" (parameters = follow request with a requestFollow user) opens that user's profile,
 * "game" (parameters = {"id": gameId}) opens the games history at that game,
 * "externalUrl" / "internalUrl" (parameters = the URL itself) open it in a browser or in the
 * app's web view. Other types do nothing.
 */
public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ItemNotification> {

    /**
     * Implemented by the host; the adapter only picks which method to call and with what argument.
     */
    public interface NotificationListener {
        void openUserProfile(User user);

        void openGameHistory(String gameId);

        void openExternalUrl(String url);

        void openInternalUrl(String url);
    }

    private final Context mContext;
    /**
     * Own list, so later changes to the caller's list do not reach the rows until update runs
     * again.
     */
    private final List<NotificationModel> mNotifications = new ArrayList<>();
    private NotificationListener mNotificationListener;

    public NotificationAdapter(Context context) {
        mContext = context;
    }

    public void setNotificationListener(NotificationListener notificationListener) {
        mNotificationListener = notificationListener;
    }

    /**
     * Replaces the rows with the given (whole, accumulated) list.
     */
    public void update(List<NotificationModel> notifications) {
        // Clear, then add: update(null) empties the adapter rather than failing.
        mNotifications.clear();
        if (notifications != null) {
            mNotifications.addAll(notifications);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ItemNotification onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification, parent, false);
        return new ItemNotification(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemNotification holder, int position) {
        NotificationModel notification = mNotifications.get(position);
        holder.mText.setText(notification.getText());
        // A null or empty createdAt shows a blank time, and getTimeAgo is not called.
        holder.mTime.setText(TextUtils.isEmpty(notification.getCreatedAt()) ? "" : AppUtils.getTimeAgo(notification.getCreatedAt(), mContext));

        // Resolved once per bind and captured by the click lambda below, so the avatar and the tap
        // use the same User.
        User follower = getFollower(notification);
        if (follower != null) {
            Glide.with(mContext).load(follower.getPictureUri())
                    .placeholder(R.drawable.ic_profile_avatar)
                    .circleCrop().into(holder.mAvatar);
        } else {
            // Used for every row without a follower, including follow rows whose parameters gave
            // no requester.
            holder.mAvatar.setImageResource(R.drawable.logo);
        }

        holder.itemView.setOnClickListener(v -> {
            // Read when the tap happens, so a listener set after binding still receives it.
            if (mNotificationListener == null || notification.getNotifType() == null) return;
            switch (notification.getNotifType()) {
                case "follow":
                    // A follow notification whose parameters cannot be turned into a requester
                    // gives no follower, and the tap is ignored.
                    if (follower != null) mNotificationListener.openUserProfile(follower);
                    break;
                case "game":
                    // Parsed with the game-specific shape; a null result means no callback.
                    NotificationModel.ParametersForPadager game = notification.convertParametersToJsonForNewPadager(notification.getParameters());
                    if (game != null) mNotificationListener.openGameHistory(game.getId());
                    break;
                case "externalUrl":
                    // The parameters string is passed through as is, with no check for null or
                    // empty.
                    mNotificationListener.openExternalUrl(notification.getParameters());
                    break;
                case "internalUrl":
                    mNotificationListener.openInternalUrl(notification.getParameters());
                    break;
                // Types not listed above end here and are ignored.
                default:
            }
        });
    }

    /**
     * The requesting user of a "follow" notification, or null.
     */
    private User getFollower(NotificationModel notification) {
        // The type is checked first, so parameters of other notification kinds are never parsed as
        // a follow request.
        if (!"follow".equals(notification.getNotifType())) return null;
        NotificationModel.Parameters parameters = notification.convertParametersToJson(notification.getParameters());
        if (parameters == null || parameters.getRequestFollowModel() == null) return null;
        NotificationModel.RequestFollowModel requestFollow = parameters.getRequestFollowModel();
        // Only id, username, picture and country code are copied; the other User fields are left
        // unset.
        User user = new User();
        user.setId(requestFollow.getId());
        user.setUsername(requestFollow.getUsername());
        user.setPictureUri(requestFollow.getPictureUri());
        user.setCountryCode(requestFollow.getCountryCode());
        return user;
    }

    @Override
    public int getItemCount() {
        return mNotifications.size();
    }

    static class ItemNotification extends RecyclerView.ViewHolder {
        final ImageView mAvatar;
        final TextView mText, mTime;

        ItemNotification(View itemView) {
            super(itemView);
            mAvatar = itemView.findViewById(R.id.item_notification_avatar_image_view);
            mText = itemView.findViewById(R.id.item_notification_text_view);
            mTime = itemView.findViewById(R.id.item_notification_time_text_view);
        }
    }
}
