/*
 * Lists the comments held by the shared AlMedanModel, showing each comment's content, author, age,
 * reply count, score, an optional picture and the current user's vote. Each bind installs click
 * listeners that change the visible score and the comment's stored score together. Each listener
 * then posts an event on the default EventBus, for other code to send the vote, open the replies
 * or show the picture. While attached to a RecyclerView, the adapter subscribes to EventBus, and
 * an UpdateCommentEvent rebinds every row from the model's comment list.
 */
package com.jaldavan.almedan.presentation.adapter;

import android.content.Context;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jaldavan.almedan.R;
import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.model.Avatar;
import com.jaldavan.almedan.data.model.Comment;
import com.jaldavan.almedan.event.CommentPictureClickedEvent;
import com.jaldavan.almedan.event.DownVoteClickedEvent;
import com.jaldavan.almedan.event.SubCommentsClickEvent;
import com.jaldavan.almedan.event.UndoVoteClickedEvent;
import com.jaldavan.almedan.event.UpVoteClickedEvent;
import com.jaldavan.almedan.event.UpdateCommentEvent;
import com.jaldavan.almedan.presentation.custom.AppUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommentsAdapter extends RecyclerView.Adapter<CommentsAdapter.ItemComments> {

    private AlMedanModel mAlMedanModel;
    private Context mContext;
    /**
     * This field is reused on every bind and holds the picture URI of the last row bound, so its
     * value matters only inside onBindViewHolder.
     */
    private String mUserPictureUri;

    public CommentsAdapter(Context context, AlMedanModel alMedanModel) {
        mContext = context;
        mAlMedanModel = alMedanModel;
    }

    @NonNull
    @Override
    public ItemComments onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comments, parent, false);
        return new ItemComments(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemComments holder, int position) {
        // The list element is cast, so every entry in the model's comment list must be a Comment.
        // A null entry leaves the recycled row showing its previous content and listeners.
        Comment comment = (Comment) mAlMedanModel.getCommentList().get(position);
        if (comment != null) {
            if (comment.getPictureUri() != null) {
                String pictureUri = comment.getPictureUri();
                // Visibility is set in both branches because holders are recycled, and a row
                // without a picture must hide one left by an earlier comment.
                holder.mCommentPicture.setVisibility(View.VISIBLE);
                Glide.with(mContext)
                        .load(pictureUri)
                        .apply(new RequestOptions().override(300, 0))
                        .placeholder(R.drawable.rectangle_placeholder)
                        .into(holder.mCommentPicture);
            } else {
                holder.mCommentPicture.setVisibility(View.GONE);
            }
            // Both tints are cleared first. Only "up" and "down" then set a tint; a null or any
            // other value shows no vote.
            holder.mUpVote.setColorFilter(null);
            holder.mDownVote.setColorFilter(null);
            if (comment.getCurrentUserVote() != null) {
                switch (comment.getCurrentUserVote()) {
                    case "up":
                        holder.mUpVote.setColorFilter(ContextCompat.getColor(mContext, R.color.colorAccent));
                        holder.mDownVote.setColorFilter(null);
                        break;
                    case "down":
                        holder.mDownVote.setColorFilter(ContextCompat.getColor(mContext, R.color.colorAccent));
                        holder.mUpVote.setColorFilter(null);
                        break;
                    case "none":
                        holder.mUpVote.setColorFilter(null);
                        holder.mDownVote.setColorFilter(null);
                }
            }
            holder.mCommentContent.setText(comment.getContent());
            // getUser() must not be null here. Only a missing username falls back to empty text,
            // which also clears a name left by a recycled row.
            if (comment.getUser().getUsername() != null) {
                holder.mCommentName.setText(comment.getUser().getUsername());
            } else {
                holder.mCommentName.setText("");
            }

            if (comment.getUser().getPictureUri() != null) {
                mUserPictureUri = comment.getUser().getPictureUri();
            } else {
                // An author without a picture gets the first avatar in the model's avatar list, so
                // that list must hold at least one Avatar when such a comment is bound.
                mUserPictureUri = ((Avatar) mAlMedanModel.getAvatarList().get(0)).getUri();
            }
            Glide.with(mContext).load(mUserPictureUri)
                    .apply(new RequestOptions().override(300, 0))
                    .circleCrop()
                    .placeholder(R.drawable.circle_placeholder)
                    .into(holder.mUserImage);

            holder.mCommentTime.setText(AppUtils.getTimeAgo(comment.getCreatedAt(), mContext));
            // Concatenating with "" turns the number into text; passing an int straight to setText
            // would be read as a string resource id.
            holder.mCommentRepliesCount.setText("" + comment.getReplyCount());
            holder.mCommentVotesScore.setText("" + comment.getVoteScore());
            // The listeners capture this bind's comment and holder and are replaced on each
            // rebind, so a recycled row never acts on an older comment.
            holder.mSubCommentsClicked.setOnClickListener(view -> EventBus.getDefault().post(new SubCommentsClickEvent(comment.getId())));
            holder.mUpVote.setOnClickListener(v -> {
                // A null vote counts as "none". Any other unknown string skips the score change
                // but still posts the event and tints the up arrow.
                switch (comment.getCurrentUserVote() != null ? comment.getCurrentUserVote() : "none") {
                    case "up":
                        break;
                    case "down":
                        // Switching from down to up swings the score by two, because the -1 is
                        // removed and a +1 is added; for example, 3 becomes 5.
                        holder.mCommentVotesScore.setText(String.valueOf(comment.getVoteScore() + 2));
                        comment.setVoteScore(comment.getVoteScore() + 2);
                        break;
                    case "none":
                        // A first up-vote adds one, so 3 becomes 4. An existing up-vote leaves the
                        // score unchanged.
                        holder.mCommentVotesScore.setText(String.valueOf(comment.getVoteScore() + 1));
                        comment.setVoteScore(comment.getVoteScore() + 1);
                        break;
                }
                EventBus.getDefault().post(new UpVoteClickedEvent(comment));
                holder.mDownVote.setColorFilter(null);
                holder.mUpVote.setColorFilter(ContextCompat.getColor(mContext, R.color.colorAccent));
            });
            holder.mDownVote.setOnClickListener(v -> {
                // This mirrors the up-vote case, with null treated as "none". From up, 3 becomes
                // 1; from none, 3 becomes 2; from down, the score is unchanged.
                switch (comment.getCurrentUserVote() != null ? comment.getCurrentUserVote() : "none") {
                    case "up":
                        holder.mCommentVotesScore.setText(String.valueOf(comment.getVoteScore() - 2));
                        comment.setVoteScore(comment.getVoteScore() - 2);
                        break;
                    case "down":
                        break;
                    case "none":
                        holder.mCommentVotesScore.setText(String.valueOf(comment.getVoteScore() - 1));
                        comment.setVoteScore(comment.getVoteScore() - 1);
                        break;
                }
                EventBus.getDefault().post(new DownVoteClickedEvent(comment));
                // The tints are set after posting whatever the previous vote was, so the down
                // arrow shows as active at once.
                holder.mDownVote.setColorFilter(ContextCompat.getColor(mContext, R.color.colorAccent));
                holder.mUpVote.setColorFilter(null);

            });
            // Tapping the score withdraws the current user's vote
            holder.mCommentVotesScore.setOnClickListener(v -> {
                // Undoing reverses one step. An up-vote on a score of 3 gives 2, a down-vote gives
                // 4, and with no vote the score is unchanged, though the event is still posted.
                switch (comment.getCurrentUserVote() != null ? comment.getCurrentUserVote() : "none") {
                    case "up":
                        holder.mCommentVotesScore.setText(String.valueOf(comment.getVoteScore() - 1));
                        comment.setVoteScore(comment.getVoteScore() - 1);
                        break;
                    case "down":
                        holder.mCommentVotesScore.setText(String.valueOf(comment.getVoteScore() + 1));
                        comment.setVoteScore(comment.getVoteScore() + 1);
                        break;
                    case "none":
                        break;
                }
                EventBus.getDefault().post(new UndoVoteClickedEvent(comment));
            });
            holder.mCommentPicture.setOnClickListener(view -> EventBus.getDefault().post(new CommentPictureClickedEvent(comment)));
        }
    }

    @Override
    public int getItemCount() {
        // The model's list is counted directly, so it must exist before the adapter is attached.
        // Changes to it show only after a notify call, such as the one in onUpdateCommentEvent.
        return mAlMedanModel.getCommentList().size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Registering here and unregistering on detach ties the subscription to the time the
        // adapter is attached to a RecyclerView.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        // Without this, the default EventBus would keep a reference to the adapter after it is
        // detached.
        EventBus.getDefault().unregister(this);
        super.onDetachedFromRecyclerView(recyclerView);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateCommentEvent(UpdateCommentEvent updateCommentEvent) {
        notifyDataSetChanged();
    }

    /**
     * ButterKnife fills this holder's fields through CommentsAdapter$ItemComments_ViewBinding, so
     * the fields must not be private.
     */
    class ItemComments extends RecyclerView.ViewHolder {
        @BindView(R.id.item_comments_content_text_view)
        TextView mCommentContent;
        @BindView(R.id.item_comments_name_text_view)
        TextView mCommentName;
        @BindView(R.id.item_comments_time_text_view)
        TextView mCommentTime;
        @BindView(R.id.item_comments_nb_vote_text_view)
        TextView mCommentVotesScore;
        @BindView(R.id.item_comment_nb_answers_text_view)
        TextView mCommentRepliesCount;
        @BindView(R.id.item_comments_avatar_image_view)
        ImageView mUserImage;
        @BindView(R.id.item_comments_go_to_sub_comments_view)
        View mSubCommentsClicked;
        @BindView(R.id.item_comments_vertical_view)
        View mViewVertical;
        @BindView(R.id.item_comments_up_vote_image_view)
        ImageView mUpVote;
        @BindView(R.id.item_comments_down_vote_image_view)
        ImageView mDownVote;
        @BindView(R.id.item_comments_picture_image_view)
        ImageView mCommentPicture;

        ItemComments(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
