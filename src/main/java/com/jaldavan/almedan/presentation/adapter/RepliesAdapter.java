/*
 * Shows replies as rows in a RecyclerView, reading them from the shared AlMedanModel's replies
 * list on every bind and count. Each row shows the content, author, avatar, relative time and vote
 * score, and tints the up or down arrow to match the current user's vote. A vote tap changes the
 * shown and stored score at once and posts an event on the default EventBus. While attached, the
 * adapter itself subscribes to UpdateRepliesEvent and then redraws every row.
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
import com.jaldavan.almedan.data.model.Reply;
import com.jaldavan.almedan.event.DownVoteReplyClickedEvent;
import com.jaldavan.almedan.event.UndoVoteReplyClickedEvent;
import com.jaldavan.almedan.event.UpVoteReplyClickedEvent;
import com.jaldavan.almedan.event.UpdateRepliesEvent;
import com.jaldavan.almedan.presentation.custom.AppUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RepliesAdapter extends RecyclerView.Adapter<RepliesAdapter.ItemReplies> {

    private Context mContext;
    private AlMedanModel mAlMedanModel;
    /**
     * Scratch field that each bind reuses to pick the avatar URL, so it only ever holds the last
     * bound row's value.
     */
    private String mPictureUri;

    public RepliesAdapter(Context context, AlMedanModel alMedanModel) {
        this.mContext = context;
        this.mAlMedanModel = alMedanModel;
    }

    @Override
    public ItemReplies onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comments, parent, false);
        return new ItemReplies(view);
    }

    @Override
    public void onBindViewHolder(final ItemReplies holder, final int position) {

        // Reads the model's list at the bound position. A null entry returns early and leaves the
        // holder's previous contents in place.
        final Reply reply = mAlMedanModel.getRepliesList().get(position);

        if (reply == null) {
            return;
        }


        holder.mCommentContent.setText(reply.getContent());

        // The name falls back to empty text so a recycled row never shows an earlier author.
        // getUser() is dereferenced without a check.
        if (reply.getUser().getUsername() != null) {
            holder.mCommentName.setText(reply.getUser().getUsername());
        } else {
            holder.mCommentName.setText("");
        }

        // The vote state is "up", "down" or "none". Any other value leaves both tints cleared.
        holder.mUpVote.setColorFilter(null);
        holder.mDownVote.setColorFilter(null);
        // The null check guards the switch, since a switch on a null String throws.
        if (reply.getCurrentUserVote() != null) {
            switch (reply.getCurrentUserVote()) {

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
                default:
                    break;
            }
        }


        // Without a picture URI, the first entry of the model's avatar list serves as the default
        // image.
        if (reply.getUser().getPictureUri() != null) {
            mPictureUri = reply.getUser().getPictureUri();
        } else {
            mPictureUri = mAlMedanModel.getAvatarList().get(0).getUri();
        }

        Glide.with(mContext)
                .load(mPictureUri)
                .apply(new RequestOptions().override(300, 0))
                .circleCrop()
                .placeholder(R.drawable.circle_placeholder)
                .into(holder.mUserImage);

        holder.mCommentTime.setText(AppUtils.getTimeAgo(reply.getCreatedAt(), mContext));
        holder.mCommentVotesScore.setText("" + reply.getVoteScore());


        // The up-vote score moves +1 from none and +2 from down, and stays the same when the vote
        // is already up. For example, a score of 4 with a down vote shows 6. The event is posted
        // in every case, and this listener leaves currentUserVote at its old value.
        holder.mUpVote.setOnClickListener(view -> {

            switch (reply.getCurrentUserVote() != null ? reply.getCurrentUserVote() : "none") {

                case "none":
                    holder.mCommentVotesScore.setText(String.valueOf(reply.getVoteScore() + 1));
                    reply.setVoteScore(reply.getVoteScore() + 1);
                    break;
                case "down":
                    holder.mCommentVotesScore.setText(String.valueOf(reply.getVoteScore() + 2));
                    reply.setVoteScore(reply.getVoteScore() + 2);
                    break;
                case "up":
                    break;
                default:
            }

            EventBus.getDefault().post(new UpVoteReplyClickedEvent(reply));
            holder.mDownVote.setColorFilter(null);
            holder.mUpVote.setColorFilter(ContextCompat.getColor(mContext, R.color.colorAccent));

        });


        // Mirrors the up-vote case: -2 from up, -1 from none, and no change when the vote is
        // already down. For example, a score of 4 with an up vote shows 2.
        holder.mDownVote.setOnClickListener(view -> {

            switch (reply.getCurrentUserVote() != null ? reply.getCurrentUserVote() : "none") {

                case "up":
                    holder.mCommentVotesScore.setText(String.valueOf(reply.getVoteScore() - 2));
                    reply.setVoteScore(reply.getVoteScore() - 2);
                    break;
                case "down":
                    break;
                case "none":
                    holder.mCommentVotesScore.setText(String.valueOf(reply.getVoteScore() - 1));
                    reply.setVoteScore(reply.getVoteScore() - 1);
                    break;
                default:
            }

            EventBus.getDefault().post(new DownVoteReplyClickedEvent(reply));
            holder.mUpVote.setColorFilter(null);
            holder.mDownVote.setColorFilter(ContextCompat.getColor(mContext, R.color.colorAccent));


        });

        // Tapping the score undoes the current user's vote
        holder.mCommentVotesScore.setOnClickListener(view -> {

            // Undo reverses the current vote by one step: an up vote's score drops by 1 and a down
            // vote's rises by 1, so 5 with an up vote becomes 4. The arrow tints are not reset
            // here.
            switch (reply.getCurrentUserVote() != null ? reply.getCurrentUserVote() : "none") {

                case "up":
                    holder.mCommentVotesScore.setText(String.valueOf(reply.getVoteScore() - 1));
                    reply.setVoteScore(reply.getVoteScore() - 1);
                    break;
                case "down":
                    holder.mCommentVotesScore.setText(String.valueOf(reply.getVoteScore() + 1));
                    reply.setVoteScore(reply.getVoteScore() + 1);
                    break;
                case "none":
                    break;
                default:
            }

            EventBus.getDefault().post(new UndoVoteReplyClickedEvent(reply));
        });

    }

    @Override
    public int getItemCount() {
        // The count comes from the model's live list, the same list that onBindViewHolder indexes.
        // Any change to that list needs a notify call to keep the rows in step.
        return mAlMedanModel.getRepliesList().size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Registering on attach and unregistering on detach pairs each registration with one
        // removal. EventBus throws if the same subscriber is registered twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        EventBus.getDefault().unregister(this);
        super.onDetachedFromRecyclerView(recyclerView);
    }

    /**
     * MAIN delivers the event on the UI thread, which notifyDataSetChanged needs; every row then
     * rebinds from the model.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateRepliesEvent(UpdateRepliesEvent event) {

        notifyDataSetChanged();
    }

    class ItemReplies extends RecyclerView.ViewHolder {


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


        public ItemReplies(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
