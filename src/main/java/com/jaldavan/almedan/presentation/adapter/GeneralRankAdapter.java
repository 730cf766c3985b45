/*
 * Feeds a RecyclerView with one row per leaderboard entry, showing the list passed to setData in
 * order with each row's rank number, name, points, avatar and country flag. onCreateViewHolder
 * inflates item_rank and wraps it in an ItemRank whose fields ButterKnife fills, and
 * onBindViewHolder then writes one entry into those fields. Glide loads the images: the avatar
 * from the current image server, and the flag from the Country lookup of the user's ISO code.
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

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jaldavan.almedan.R;
import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.network.response.GeneralWinnerResponse;
import com.jaldavan.almedan.data.network.response.MyRankResponse;
import com.jaldavan.almedan.presentation.custom.countrypicker.Country;
import com.jaldavan.almedan.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

public class GeneralRankAdapter extends RecyclerView.Adapter<GeneralRankAdapter.ItemRank> {

    /**
     * Starts empty, so getItemCount returns 0 until setData supplies a list. setData replaces this
     * reference rather than copying the list.
     */
    private List<GeneralWinnerResponse.WinnerModel> mListData = new ArrayList<>();
    private Context mContext;
    private MyRankResponse mRank;
    private AlMedanModel mAlMedanModel;


    public GeneralRankAdapter(Context context, AlMedanModel alMedanModel) {
        this.mContext = context;
        this.mAlMedanModel = alMedanModel;

    }

    @NonNull
    @Override
    public ItemRank onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rank, parent, false);
        return new ItemRank(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemRank holder, int position) {
        // Rows alternate backgrounds: even positions (0, 2, 4...) get the translucent grey and odd
        // ones get none. Both branches must set a value because holders are reused, and a recycled
        // odd row would otherwise keep the grey of the even row it last showed.
        if (position % 2 != 0) {
            holder.itemView.setBackground(null);
        } else {
            holder.itemView.setBackgroundColor(mContext.getColor(R.color.md_grey_600_with_trans40));
        }
        // The points are cast to int before display, so any fractional part is dropped.
        holder.mRankPoint.setText(String.valueOf((int) mListData.get(position).getPoints()));
        holder.mRankName.setText(mListData.get(position).getUserModel().getUsername());
        // The rank shown is the list index plus one, so the entry at position 0 reads "1". The
        // order of the list is therefore the ranking.
        holder.mRankPosition.setText(String.valueOf(position + 1));
        // The picture URI is appended to the server prefix as is, with no separator added, so it
        // has to carry whatever path the server expects.
        String avatarUrl = AppUtil.Server.currentImageServer +
                mListData.get(position).getUserModel().getPictureUri();
        try {
            Glide
                    .with(mContext)
                    .load(avatarUrl)
                    .circleCrop()
                    .placeholder(R.drawable.ic_profile_avatar)
                    .into(holder.mRankAvatar);
            Glide
                    .with(mContext)
                    .load(Country.getCountryByISO(mListData.get(position).getUserModel().getCountryCode()).getFlag())
                    .circleCrop()
                    .placeholder(R.drawable.circle_placeholder)
                    .into(holder.mRankFlag);
        } catch (Exception e) {
            // Any exception from either load, including one from the country lookup, lands here.
            // The flag view is cleared of pending Glide work and reset to the placeholder, so a
            // reused row does not show another user's flag.
            Log.e(getClass().getSimpleName(), e.getMessage());
            Glide.with(mContext).clear(holder.mRankFlag);
            holder.mRankFlag.setImageResource(R.drawable.circle_placeholder);
        }


    }

    private void displayFirstItem(@NonNull ItemRank holder) {
        holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorDimt));
        if (mRank != null) {
            holder.mRankPoint.setText(mRank.getResult() != null ? "" + mRank.getResult().getPoints() : "");
            holder.mRankPosition.setText(mRank.getResult() != null ? "" + mRank.getResult().getPlayersNumber() : "");
        } else {
            holder.mRankPoint.setText(String.valueOf(0));
            holder.mRankPosition.setText(String.valueOf(0));
            holder.mRankName.setText(mAlMedanModel.getCurrentUser().getUsername());
            try {
                Glide
                        .with(mContext)
                        .load(mAlMedanModel.getCurrentUser().getPictureUri())
                        .circleCrop()
                        .placeholder(R.drawable.circle_placeholder)
                        .into(holder.mRankAvatar);
                Glide
                        .with(mContext)
                        .load(Country.getCountryByISO(mAlMedanModel.getCurrentUser().getCountryCode()).getFlag())
                        .circleCrop()
                        .placeholder(R.drawable.circle_placeholder)
                        .into(holder.mRankFlag);
            } catch (Exception e) {
                Log.e(getClass().getSimpleName(), e.getMessage());
            }
        }
    }


    @Override
    public int getItemCount() {
        return mListData.size();
    }

    /**
     * Replaces the list and stores the user's own rank but does not notify the adapter, so the
     * caller has to trigger a refresh for the new data to appear.
     */
    public void setData(List<GeneralWinnerResponse.WinnerModel> listData, MyRankResponse myRank) {
        this.mListData = listData;
        this.mRank = myRank;
    }

    /**
     * Holds the six views of one row. The ButterKnife.bind call in the constructor fills the
     * annotated fields through GeneralRankAdapter$ItemRank_ViewBinding, so each field name and id
     * here must match that class.
     */
    static class ItemRank extends RecyclerView.ViewHolder {
        @BindView(R.id.item_rank_position_text_view)
        TextView mRankPosition;

        @BindView(R.id.item_rank_name_text_view)
        TextView mRankName;

        @BindView(R.id.item_rank_point_text_view)
        TextView mRankPoint;

        @BindView(R.id.item_rank_avatar_image_view)
        ImageView mRankAvatar;
        @BindView(R.id.item_rank_flag_image_view)
        ImageView mRankFlag;

        @BindView(R.id.item_rank_layout)
        LinearLayout mLayout;


        ItemRank(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

}
