/*
 * Feeds a RecyclerView leaderboard from a list of winning users, one row per user. Each row gets
 * an alternating background, rounded points, a 1-based rank, an avatar and a country flag. setData
 * swaps in the list and the viewer's own rank record but does not notify the view, so the caller
 * must trigger a refresh after it. A row tap builds a User from that row's data and opens the
 * other-profile screen with the category given through setCategory. The image server prefix is
 * read from shared static state in AppUtil at bind time.
 */
package com.jaldavan.almedan.presentation.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jaldavan.almedan.R;
import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.model.Category;
import com.jaldavan.almedan.data.model.User;
import com.jaldavan.almedan.data.network.response.MyRankResponse;
import com.jaldavan.almedan.data.network.response.WinnersResponse;
import com.jaldavan.almedan.presentation.custom.countrypicker.Country;
import com.jaldavan.almedan.presentation.profile.other_profile.OtherProfileActivity;
import com.jaldavan.almedan.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

public class RankAdapter extends RecyclerView.Adapter<RankAdapter.ItemRank> {

    /**
     * Starts empty so getItemCount returns 0 before setData runs. setData then stores the caller's
     * list reference itself, not a copy.
     */
    private List<WinnersResponse.WinningUserModel> mListData = new ArrayList<>();
    private Context mContext;
    private AlMedanModel mAlMedanModel;
    /**
     * The viewer's own rank, read only by displayFirstItem; null means no rank record is known.
     */
    private MyRankResponse mRank;
    /**
     * Passed along with every profile launch, and stays null until setCategory is called.
     */
    private Category category;

    public RankAdapter(Context context, AlMedanModel alMedanModel) {
        this.mContext = context;
        this.mAlMedanModel = alMedanModel;

    }

    public void setCategory(Category category) {
        this.category = category;
    }

    @Override
    public ItemRank onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rank, parent, false);
        return new ItemRank(view);
    }

    @Override
    public void onBindViewHolder(final ItemRank holder, final int position) {

        // Even positions (0, 2, 4) get the translucent grey and odd ones a cleared background.
        // Both branches set a value, so a recycled holder never keeps the previous row's shade.
        if (position % 2 != 0) {
            holder.itemView.setBackground(null);
        } else {
            holder.itemView.setBackgroundColor(mContext.getColor(R.color.md_grey_600_with_trans40));
        }

        // Points are rounded half up to an int, so 12.5 shows as 13 and 12.4 as 12.
        holder.mRankPoint.setText(String.valueOf(nereastNumber(mListData.get(position).getPoints())));
        holder.mRankName.setText(mListData.get(position).getUsername());

        // The shown rank is the adapter position plus one, so the order of the list itself defines
        // the ranking.
        holder.mRankPosition.setText(String.valueOf(position+1));

        String currentImageServer = AppUtil.Server.currentImageServer;
        String path = mListData.get(position).getPictureUri();
        // The stored picture path is joined onto whichever image server is current when the row is
        // bound.
        String url = currentImageServer + path;

        try {
            Glide.with(mContext)
                    .load(url)
                    .circleCrop()
                    .placeholder(R.drawable.ic_profile_avatar)
                    .into(holder.mRankAvatar);

            // The flag is a drawable resource id looked up by the user's ISO country code. Any
            // exception from this lookup or from either load is caught below.
            Glide.with(mContext)
                    .load(Integer.valueOf(Country.getCountryByISO(mListData.get(position).getCountryCode()).getFlag()))
                    .circleCrop()
                    .placeholder(R.drawable.circle_placeholder)
                    .into(holder.mRankFlag);
        } catch (Exception ex) {
            Log.e(getClass().getSimpleName(), ex.getMessage());
            // Clearing the flag target keeps a recycled holder from still showing the previous
            // user's flag. The avatar request started above is left as it is.
            Glide.with(mContext).clear(holder.mRankFlag);
        }

        // The listener captures the bound position and reads the list at that index when tapped.
        // The User it passes on carries only the id, country, name and picture.
        holder.mLayout.setOnClickListener(view -> {

            User currentUser = new User();
            currentUser.setId(mListData.get(position).getUserId());
            currentUser.setCountryCode(mListData.get(position).getCountryCode());
            currentUser.setUsername(mListData.get(position).getUsername());
            currentUser.setPictureUri(mListData.get(position).getPictureUri());
            mContext.startActivity(OtherProfileActivity.getStartingIntent(mContext, currentUser, category));

        });


    }

    /**
     * Fills a row for the viewer's own standing. With a rank record it shows the record's points
     * as they are and the rounded players count, or empty text if the record has no result.
     * Without a record it shows zeros plus the current user's name, avatar and flag.
     */
    private void displayFirstItem(ItemRank holder) {
        holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorDimt));

        if (mRank != null) {
            holder.mRankPoint.setText((mRank.getResult() != null)?mRank.getResult().getPoints() + "": "");
            holder.mRankPosition.setText(mRank.getResult() != null ? nereastNumber(mRank.getResult().getPlayersNumber()) + "" : "");
        } else {
            holder.mRankPoint.setText(String.valueOf(0));
            holder.mRankPosition.setText(String.valueOf(0));
            holder.mRankName.setText(mAlMedanModel.getCurrentUser().getUsername());
            try {
                Glide.with(mContext)
                        .load(mAlMedanModel.getCurrentUser().getPictureUri())
                        .circleCrop()
                        .placeholder(R.drawable.circle_placeholder)
                        .into(holder.mRankAvatar);
                Glide.with(mContext)
                        .load(Integer.valueOf(Country.getCountryByISO(mAlMedanModel.getCurrentUser().getCountryCode()).getFlag()))
                        .circleCrop()
                        .placeholder(R.drawable.circle_placeholder)
                        .into(holder.mRankFlag);
            } catch (Exception ex) {
                Log.e(getClass().getSimpleName(), ex.getMessage());
            }
        }
    }

    /**
     * Math.round on a double returns a long, and the cast narrows it to int.
     */
    private int nereastNumber(double number) {
        return (int) Math.round(number);
    }

    @Override
    public int getItemCount() {
        return mListData.size();
    }

    public void setData(List<WinnersResponse.WinningUserModel> list, MyRankResponse rank) {
        mListData = list;
        mRank = rank;
    }

    static class ItemRank extends RecyclerView.ViewHolder {

        @BindView(R.id.item_rank_avatar_image_view)
        ImageView mRankAvatar;
        @BindView(R.id.item_rank_flag_image_view)
        ImageView mRankFlag;
        @BindView(R.id.item_rank_position_text_view)
        TextView mRankPosition;
        @BindView(R.id.item_rank_name_text_view)
        TextView mRankName;
        @BindView(R.id.item_rank_point_text_view)
        TextView mRankPoint;
        @BindView(R.id.item_rank_layout)
        LinearLayout mLayout;

        ItemRank(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
