/*
 * Lists past tournaments in a RecyclerView, each row showing the tournament name, date range, and
 * the first winner's name, avatar and country flag. Rows come only from updateContent, which
 * appends to an internal list and redraws everything. onBindViewHolder first resets the row to
 * placeholders with no avatar click, then fills in winner details only when a winner exists.
 * Tapping the avatar opens that winner's profile, and tapping the row opens the tournament details
 * screen.
 */
package com.jaldavan.almedan.presentation.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jaldavan.almedan.R;
import com.jaldavan.almedan.data.model.User;
import com.jaldavan.almedan.presentation.custom.countrypicker.Country;
import com.jaldavan.almedan.presentation.profile.other_profile.OtherProfileActivity;
import com.jaldavan.almedan.presentation.tournament.TournamentDetailsActivity;
import com.jaldavan.almedan.presentation.tournament.model.response.TournamentHistoryResponse;
import com.jaldavan.almedan.util.AppUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class TournamentHistoryAdapter extends RecyclerView.Adapter<TournamentHistoryAdapter.TournamentHistoryViewHolder> {

    /**
     * Starts empty and only grows through updateContent; it is never cleared, so passing the same
     * entries twice shows them twice.
     */
    private List<TournamentHistoryResponse.WinnerResponse> items = new ArrayList<>();
    private Context mContext;

    public TournamentHistoryAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Appends rather than replaces, e.g. 10 existing entries plus 5 new ones give 15 rows;
     * notifyDataSetChanged then rebinds every row.
     */
    public void updateContent(List<TournamentHistoryResponse.WinnerResponse> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public TournamentHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tournament_history, parent, false);
        return new TournamentHistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TournamentHistoryViewHolder holder, int position) {
        TournamentHistoryResponse.WinnerResponse model = items.get(position);
        // Keeps the first ten characters of each timestamp and joins them with " - ".
        String startAt = model.getStartAt().subSequence(0, 10) + " - " + model.getEndAt().subSequence(0, 10);
        holder.tvDates.setText(startAt);
        holder.tvTournamentTitle.setText(model.getName());

        // The holder may be recycled from another position, so the previous winner's name, avatar
        // click handler and images are cleared here; rows without winners keep these placeholders.
        holder.tvUserName.setText("");
        holder.profileImage.setOnClickListener(null);
        holder.profileImage.setClickable(false);
        try {
            // Cancels any pending Glide loads on this holder so that a slow earlier request cannot
            // land on this row; failures are only logged.
            Glide.with(mContext).clear(holder.profileImage);
            Glide.with(mContext).clear(holder.flagImage);
        } catch (Exception e) {
            Log.e(getClass().getSimpleName(), e.getMessage());
        }
        holder.profileImage.setImageResource(R.drawable.ic_profile_avatar);
        holder.flagImage.setImageResource(R.drawable.circle_placeholder);

        if (model.getmWinnerList() != null && model.getmWinnerList().size() > 0) {
            holder.tvUserName.setText(model.getmWinnerList().get(0).getUserName());
            if (!TextUtils.isEmpty(model.getmWinnerList().get(0).getPictureUri())) {
                String pictureUri = model.getmWinnerList().get(0).getPictureUri();
                // A relative picture path is prefixed with the current image server, while a value
                // starting with "http" is used as is.
                if (!pictureUri.startsWith("http"))
                    pictureUri = AppUtil.Server.currentImageServer + pictureUri;
                try {
                    Glide.with(mContext)
                            .load(pictureUri)
                            .circleCrop()
                            .placeholder(R.drawable.ic_profile_avatar)
                            .into(holder.profileImage);
                } catch (Exception e) {
                    Log.e(getClass().getSimpleName(), e.getMessage());
                }

            }

            try {
                // The flag loads whenever a winner exists, even one with no picture. A failure in
                // the country lookup or the load is caught and logged, leaving the placeholder in
                // place.
                Glide.with(mContext)
                        .load(Country.getCountryByISO(model.getmWinnerList().get(0).getCountryCode()).getFlag())
                        .circleCrop()
                        .placeholder(R.drawable.circle_placeholder)
                        .into(holder.flagImage);
            } catch (Exception e) {
                Log.e(getClass().getSimpleName(), e.getMessage());
            }

            // When tapped, a minimal User is built from the first winner's id, country, picture
            // and name, and that user is passed to the profile screen.
            holder.profileImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    User user = new User();
                    user.setId(model.getmWinnerList().get(0).getUserId());
                    user.setCountryCode(model.getmWinnerList().get(0).getCountryCode());
                    user.setPictureUri(model.getmWinnerList().get(0).getPictureUri());
                    user.setUsername(model.getmWinnerList().get(0).getUserName());
                    mContext.startActivity(OtherProfileActivity.getStartingIntent(mContext, user, null));
                }
            });
        }

        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the details screen with the tournament name, id and number of winners,
                // plus an empty string as the final argument.
                mContext.startActivity(TournamentDetailsActivity.getTournamentDetailsIntent(mContext, model.getName(),model.getId(), model.getNumberOfWinners(), ""));

            }
        });
    }

    @Override
    public int getItemCount() {
        // An adapter with a null list reports zero rows instead of throwing.
        return items != null ? items.size() : 0;
    }

    /**
     * The fields are filled by ButterKnife.bind in the constructor, which fails if any annotated
     * view is missing from the row layout.
     */
    class TournamentHistoryViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_user_profile)
        CircleImageView profileImage;

        @BindView(R.id.img_country_flag)
        CircleImageView flagImage;

        @BindView(R.id.tv_user_name)
        TextView tvUserName;

        @BindView(R.id.tv_tournament_title)
        TextView tvTournamentTitle;

        @BindView(R.id.tv_dates)
        TextView tvDates;

        @BindView(R.id.item)
        LinearLayout item;

        TournamentHistoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
