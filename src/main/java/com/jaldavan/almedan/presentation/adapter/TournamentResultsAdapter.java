/*
 * Fills a RecyclerView with tournament standings, one row per player in the order received, with
 * the rank shown as position plus one. Data arrives through setData, which appends each page to a
 * single list and records its size after the first page. onBindViewHolder then uses that size, the
 * winner count given at construction and the active-tournament flag to choose headers, the "you"
 * label and the winner tag. Tapping the avatar or the row opens the player's profile, passing the
 * category set through setCategory.
 */
package com.jaldavan.almedan.presentation.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jaldavan.almedan.R;
import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.model.Category;
import com.jaldavan.almedan.data.model.User;
import com.jaldavan.almedan.presentation.custom.countrypicker.Country;
import com.jaldavan.almedan.presentation.profile.other_profile.OtherProfileActivity;
import com.jaldavan.almedan.presentation.tournament.model.response.TournamentResultsListResponse.PlayerModel;
import com.jaldavan.almedan.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

public class TournamentResultsAdapter extends RecyclerView.Adapter<TournamentResultsAdapter.ItemRank> {

    private Context mContext;
    private List<PlayerModel> mListData = new ArrayList<>();
    private Category category;
    private AlMedanModel mAlMedanModel;

    /**
     * Index of the first row after the winners; that row shows the layout's own header text again.
     */
    private int winnerCount = 3;
    private boolean isActiveTournament = false;
    /** Rows of the first page, the only ones that can show the current user as "you". */
    private int firstPageCount = 0;

    public TournamentResultsAdapter(Context context, AlMedanModel mAlMedanModel, int winnerCount) {
        mContext = context;
        this.mAlMedanModel = mAlMedanModel;
        this.winnerCount = winnerCount;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    @Override
    public ItemRank onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View root = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_tournment_result, viewGroup, false);
        ItemRank holder = new ItemRank(root);
        // Keeps the header text from the layout in the view's tag. Position winnerCount can then
        // restore it after the view is recycled from a row that showed a winners heading.
        holder.tvGoodLuck.setTag(holder.tvGoodLuck.getText());
        return holder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ItemRank holder, int position) {
        final PlayerModel rank = mListData.get(position);

//        stripe rows color
        if (position % 2 != 0)
            holder.itemView.setBackground(null);
        else
            holder.itemView.setBackgroundColor(mContext.getColor(R.color.md_grey_600_with_trans40));

        // Points arrive as a string and are shown rounded to two decimals, so "12.3456" becomes
        // 12.35. The empty-string prefix turns the double into text.
        holder.mRankPoint.setText("" + nereastNumberToToDecimal(Double.parseDouble(rank.getPoints())));
        holder.mRankName.setText(rank.getUserName());
        holder.mRankPosition.setText(String.valueOf(position + 1));

        // The avatar URL is the current image server base followed by the player's picture URI.
        String imageUrl = AppUtil.Server.currentImageServer + rank.getPictureUri();

        // An exception from either image request, including the country lookup, is only logged,
        // and the rest of the binding continues. If the avatar request throws, the flag request is
        // skipped.
        try {

            Glide.with(mContext)
                    .load(imageUrl)
                    .circleCrop()
                    .placeholder(R.drawable.ic_profile_avatar)
                    .into(holder.mRankAvatar);

            Glide.with(mContext)
                    .load(Integer.valueOf(Country.getCountryByISO(rank.getCountryCode()).getFlag()))
                    .circleCrop()
                    .placeholder(R.drawable.circle_placeholder)
                    .into(holder.mRankFlag);
        } catch (Exception e) {
            Log.e(this.getClass().getSimpleName(), e.getMessage());
        }

//        header text above the winners, and above the first row after them
        if (position == 0) {
            // Row 0 always shows the winners heading, worded as provisional while the tournament
            // is active. With winnerCount 3, row 3 (rank 4) shows the layout's original text, and
            // every other row hides the header.
            holder.tvGoodLuck.setVisibility(View.VISIBLE);
            if (isActiveTournament)
                holder.tvGoodLuck.setText(mContext.getResources().getString(R.string.winers_are_till_now));
            else
                holder.tvGoodLuck.setText(mContext.getResources().getString(R.string.winers_are));
        } else if (position == winnerCount) {
            holder.tvGoodLuck.setVisibility(View.VISIBLE);
            holder.tvGoodLuck.setText((CharSequence) holder.tvGoodLuck.getTag());
        } else {
            holder.tvGoodLuck.setVisibility(View.GONE);
        }

//        winner tag
        if (rank.getIsWinner()) {
            // Winners always show the tag. If the row is the current user within the first page,
            // the tag is a green circle and the name becomes "you"; otherwise the regular tag
            // image is used.
            holder.imgWinnerTag.setVisibility(View.VISIBLE);
            // change color if current user
            if (position < firstPageCount && mAlMedanModel.getCurrentUser().getId().equalsIgnoreCase(rank.getUserId())) {
                holder.mRankName.setText(mContext.getResources().getString(R.string.you));
                holder.imgWinnerTag.setImageDrawable(mContext.getResources().getDrawable(R.drawable.green_background_circle));
            } else {
                holder.imgWinnerTag.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_tag));
            }

        } else {   // not winner -- show if current user on first page
            // Non-winners show the green circle and "you" only for the current user within the
            // first page. Otherwise the tag is INVISIBLE rather than GONE, so the row keeps its
            // space.
            if (position < firstPageCount && mAlMedanModel.getCurrentUser().getId().equalsIgnoreCase(rank.getUserId())) {
                holder.imgWinnerTag.setVisibility(View.VISIBLE);
                holder.mRankName.setText(mContext.getResources().getString(R.string.you));
                holder.imgWinnerTag.setImageDrawable(mContext.getResources().getDrawable(R.drawable.green_background_circle));
            } else {
                holder.imgWinnerTag.setVisibility(View.INVISIBLE);
            }
        }

        // The avatar and the whole row open the same profile. The listener builds a User from the
        // row's id, country, name and picture and passes it along with the category.
        holder.mRankAvatar.setOnClickListener(v -> {

//            open profile activity
            User user = new User();
            user.setId(mListData.get(position).getUserId());
            user.setCountryCode(mListData.get(position).getCountryCode());
            user.setUsername(mListData.get(position).getUserName());
            user.setPictureUri(mListData.get(position).getPictureUri());
            mContext.startActivity(OtherProfileActivity.getStartingIntent(mContext, user, category));
        });

        holder.mLayout.setOnClickListener(v -> {
//            open profile activity
            User user = new User();
            user.setId(mListData.get(position).getUserId());
            user.setCountryCode(mListData.get(position).getCountryCode());
            user.setUsername(mListData.get(position).getUserName());
            user.setPictureUri(mListData.get(position).getPictureUri());
            mContext.startActivity(OtherProfileActivity.getStartingIntent(mContext, user, category));
        });
    }

    // round to two decimal places
    private double nereastNumberToToDecimal(double value) {
        try {
            // Scales by 100, rounds to the nearest whole number and scales back: 12.3456 gives
            // 1234.56, then 1235, then 12.35.
            value = Math.round(value * 100.0) / 100.0;
        } catch (Exception e) {
            return value;
        }
        return value;
    }

    @Override
    public int getItemCount() {
        return mListData.size();
    }

    public void setData(List<PlayerModel> playerList, boolean isFirstPage, boolean activeTournament) {
        // New players are appended and earlier pages are never replaced. firstPageCount is the
        // list size after the call flagged as the first page: 20 players followed by later pages
        // of 20 leave it at 20. The whole list is redrawn on each call.
        mListData.addAll(playerList);
        if (isFirstPage)
            firstPageCount = mListData.size();
        isActiveTournament = activeTournament;
        notifyDataSetChanged();
    }

    /**
     * Row holder whose view fields ButterKnife fills from the row layout when the holder is
     * constructed.
     */
    static class ItemRank extends RecyclerView.ViewHolder {

        @BindView(R.id.item_rank_layout)
        LinearLayout mLayout;
        @BindView(R.id.item_rank_position_text_view)
        TextView mRankPosition;
        @BindView(R.id.item_rank_name_text_view)
        TextView mRankName;
        @BindView(R.id.item_rank_point_text_view)
        TextView mRankPoint;
        @BindView(R.id.tv_good_luck_next_time)
        TextView tvGoodLuck;
        @BindView(R.id.item_rank_avatar_image_view)
        ImageView mRankAvatar;
        @BindView(R.id.item_rank_flag_image_view)
        ImageView mRankFlag;
        @BindView(R.id.img_winner_tag)
        ImageView imgWinnerTag;

        ItemRank(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
