/*
 * Shows the comments from AlMedanModel's best-comment list as RecyclerView rows and turns taps on
 * a row into EventBus events. Each bind fills a row from the Comment at that position: an optional
 * attached picture, the vote tint, the text, the author name and avatar, the relative time, the
 * reply count and the score. The vote buttons and the score view change the shown score and the
 * Comment's score locally, then post an up, down or undo vote event that carries the Comment.
 * While attached to a RecyclerView, the adapter is registered on the default EventBus and redraws
 * every row when an UpdateCommentEvent arrives.
 */
package com.jaldavan.almedan.presentation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jaldavan.almedan.R;
import com.jaldavan.almedan.data.model.AlMedanModel;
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

public class CommentsBestAdapter extends RecyclerView.Adapter<CommentsBestAdapter.ItemComments> {

    private Context mContext;
    private AlMedanModel mAlMedanModel;
    /**
     * Avatar URI of the row bound most recently. It is shared across binds and overwritten on each
     * one.
     */
    private String mUserPictureUri;

    public CommentsBestAdapter(Context mContext, AlMedanModel mAlMedanModel) {
        this.mContext = mContext;
        this.mAlMedanModel = mAlMedanModel;
    }

    @Override
    public ItemComments onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the RecyclerView add the row itself while the
        // parent's layout params still apply.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_comments, parent, false);
        return new ItemComments(view);
    }

    @Override
    public void onBindViewHolder(ItemComments holder, int position) {

        // Reads the model's list on every bind, so changes show after notifyDataSetChanged. A null
        // entry leaves the recycled row as it was last bound.
        Comment comment = mAlMedanModel.getBestCommentList().get(position);

        if (comment != null) {

            if (comment.getPictureUri() != null) {
                String pictureUri = comment.getPictureUri();
                // Visibility is set in both branches because holders are reused. A row without a
                // picture would otherwise keep the previous row's picture visible.
                holder.mCommentPicture.setVisibility(View.VISIBLE);
                Glide.with(mContext)
                        .load(pictureUri)
                        .into(holder.mCommentPicture);
            } else {
                holder.mCommentPicture.setVisibility(View.GONE);
            }

            //check if the current user voted up, then set this shape on, otherwise off
            holder.mUpVote.setColorFilter(null);
            holder.mDownVote.setColorFilter(null);
            if (comment.getCurrentUserVote() != null){
                String vote = comment.getCurrentUserVote();
                // Only "up" and "down" set a tint; any other value, or null, shows no vote.
                switch (vote){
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
                        break;
                }
            }


            holder.mCommentContent.setText(comment.getContent());

            // getUser() is dereferenced without a check, so every Comment here needs a User. Only
            // the username may be null, and a null username is shown as empty text.
            if (comment.getUser().getUsername() != null) {
                holder.mCommentName.setText(comment.getUser().getUsername());
            } else {
                holder.mCommentName.setText("");
            }

            if (comment.getUser().getPictureUri() != null) {
                mUserPictureUri = comment.getUser().getPictureUri();
            } else {
                // Without a user picture, the first entry of the model's avatar list is used, so
                // that list must hold at least one avatar.
                mUserPictureUri = mAlMedanModel.getAvatarList().get(0).getUri();
            }

            Glide.with(mContext).load(mUserPictureUri)
                    .apply(new RequestOptions().override(300, 0))
                    .circleCrop()
                    .placeholder(R.drawable.circle_placeholder)
                    .into(holder.mUserImage);

            // AppUtils.getTimeAgo renders the creation time relative to now.
            holder.mCommentTime.setText(AppUtils.getTimeAgo(comment.getCreatedAt(), mContext));

            holder.mCommentRepliesCount.setText(String.valueOf(comment.getReplyCount()));

            holder.mCommentVotesScore.setText(String.valueOf(comment.getVoteScore()));

            // Listeners are reassigned on every bind, so each one captures the Comment this holder
            // shows now, not one from an earlier bind.
            holder.mSubCommentsClicked.setOnClickListener(view -> {
                EventBus.getDefault().post(new SubCommentsClickEvent(comment.getId()));
            });

            //determine if the user has voted or not
            holder.mUpVote.setOnClickListener(view -> {
                // A null vote counts as "none". The score change depends on the earlier vote: from
                // down, an up vote adds 2 (removing the -1 and adding +1, so 4 becomes 6). From
                // none it adds 1 (4 becomes 5). An existing up, or any other string, leaves the
                // score unchanged.
                switch (comment.getCurrentUserVote() != null ? comment.getCurrentUserVote() : "none"){
                    case "up":
                        break;
                    case "down":
                        holder.mCommentVotesScore.setText(String.valueOf(comment.getVoteScore() + 2));
                        comment.setVoteScore(comment.getVoteScore() + 2);
                        break;
                    case "none":
                        holder.mCommentVotesScore.setText(String.valueOf(comment.getVoteScore() + 1));
                        comment.setVoteScore(comment.getVoteScore() + 1);
                        break;
                }
                // The event is posted in every case, even when the score did not change. The tint
                // is then set to up selected and down cleared.
                EventBus.getDefault().post(new UpVoteClickedEvent(comment));
                holder.mDownVote.setColorFilter(null);
                holder.mUpVote.setColorFilter(ContextCompat.getColor(mContext, R.color.colorAccent));

            });

            holder.mDownVote.setOnClickListener(view -> {

                // Mirror of the up-vote case: from up, the score drops by 2 (4 becomes 2), and
                // from none it drops by 1 (4 becomes 3). An existing down leaves it unchanged.
                switch (comment.getCurrentUserVote() != null ? comment.getCurrentUserVote() : "none"){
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
                holder.mUpVote.setColorFilter(null);
                holder.mDownVote.setColorFilter(ContextCompat.getColor(mContext, R.color.colorAccent));
            });

            // Tapping the score withdraws the current vote: up loses 1 (5 becomes 4), down gains 1
            // (3 becomes 4) and none changes nothing. The undo event is posted in every case, and
            // the vote tints are not touched here.
            holder.mCommentVotesScore.setOnClickListener(view -> {
                switch (comment.getCurrentUserVote() != null ? comment.getCurrentUserVote() : "none"){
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

            holder.mCommentPicture.setOnClickListener(view -> {
                EventBus.getDefault().post(new CommentPictureClickedEvent(comment));
            });
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows the model's best-comment list, which must be non-null here.
        return mAlMedanModel.getBestCommentList().size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Registration is tied to attachment, so the subscriber below receives events only while a
        // RecyclerView shows this adapter. EventBus throws if the same object is registered twice
        // without unregistering.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        EventBus.getDefault().unregister(this);
        super.onDetachedFromRecyclerView(recyclerView);
    }

    /**
     * Delivered on the main thread, whichever thread posted the event, so notifyDataSetChanged
     * runs there and rebinds every row from the model's current list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateCommentEvent(UpdateCommentEvent event) {
        notifyDataSetChanged();
    }

    /**
     * Row holder. Its view fields are filled through CommentsBestAdapter$ItemComments_ViewBinding
     * when ButterKnife.bind runs.
     */
    class ItemComments extends RecyclerView.ViewHolder {
        /**
         * Views by binding
         */
        @BindView(R.id.item_comments_go_to_sub_comments_view)
        View mSubCommentsClicked;
        @BindView(R.id.item_comments_vertical_view)
        View mViewVertical;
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
        @BindView(R.id.item_comments_up_vote_image_view)
        ImageView mUpVote;
        @BindView(R.id.item_comments_down_vote_image_view)
        ImageView mDownVote;
        @BindView(R.id.item_comments_picture_image_view)
        ImageView mCommentPicture;

        ItemComments(View itemView) {
            super(itemView);
            // After this call every @BindView field is non-null, because a missing id in
            // item_comments makes the bind throw.
            ButterKnife.bind(this, itemView);
        }
    }
}
