/*
 * Binds achievement models to rows of one inflated layout. Each row gets its name, coins, current
 * and target points and a progress bar, then badge and section-title visibility chosen by the
 * model's type. updateContent replaces the list as a whole, and each bind reads it by position.
 * isFirstOfType scans earlier entries to decide the title. getBadgeImageId and getBadgeName map a
 * badge id string to a drawable and a name through resource arrays looked up by the same index.
 */
package com.jaldavan.almedan.presentation.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaldavan.almedan.R;
import com.jaldavan.almedan.data.network.response.AchievementItemModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists achievements, with a section title above the first item of type 1 and the first of
 * type 2. Type 1 rows never show a badge. Type 2 rows show one only when a next badge id is
 * present.
 */
public class AchievementAdapter extends RecyclerView.Adapter<AchievementAdapter.AchievementViewHolder> {
    private Context mContext;
    private List<AchievementItemModel> items = new ArrayList<>();
    //daily title
    private boolean isDailyTitleDisplay = false;
    //achievement title
    private boolean isAchivementTitle = false;

    public AchievementAdapter(Context context) {
        mContext = context;
    }

    /**
     * Keeps the caller's list by reference. The full-data-set notify rebinds every visible row, so
     * section titles are recomputed against the new list.
     */
    public void updateContent(List<AchievementItemModel> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AchievementViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_achievement, parent, false);
        return new AchievementViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AchievementViewHolder holder, int position) {
        AchievementItemModel achievementModel = items.get(position);
        holder.tvAchivementame.setText("" + achievementModel.getAchiveModel().getName());
        holder.tvCoins.setText(String.valueOf(achievementModel.getNextEarnCoins()));
        holder.tvCurrentPoint.setText(String.valueOf(achievementModel.getCurrentValue()));
        holder.tvNextPoint.setText(String.valueOf(achievementModel.getNextValue()));
        // Max is set before progress because ProgressBar clamps progress to the current max, and a
        // reused row with a smaller old max would otherwise cap the new value; for example, next
        // 10 and current 4 fills 40 percent.
        holder.mProgressBar.setMax(achievementModel.getNextValue());
        holder.mProgressBar.setProgress(achievementModel.getCurrentValue());

        if (achievementModel.getAchiveModel() != null &&
                achievementModel.getAchiveModel().getType() == 1) {
            holder.tvBadgeName.setVisibility(View.GONE);
            holder.mBadgeIcom.setVisibility(View.GONE);
            //Add section title before first elemnt
            isDailyTitleDisplay = !isFirstOfType(position, 1);
            // The flag is recomputed from the list on every bind, so whether the title shows does
            // not depend on bind order or on which rows were bound before.
            if (isDailyTitleDisplay) {
                holder.tvSectionTitle.setVisibility(View.GONE);
            } else {
                // Reached only for the first type-1 item in the list, so later type-1 items hide
                // the title.
                isDailyTitleDisplay = true;
                holder.tvSectionTitle.setVisibility(View.VISIBLE);
                holder.tvSectionTitle.setText(mContext.getString(R.string.daily_challenge));
            }

        } else if (achievementModel.getAchiveModel() != null &&
                achievementModel.getAchiveModel().getType() == 2) {
            //get badge image and name
            String badgeId = achievementModel.getNextEarnBadge();
            // TextUtils.isEmpty treats a null id and an empty id the same way, so either one hides
            // both badge views.
            if (TextUtils.isEmpty(badgeId)) {
                holder.tvBadgeName.setVisibility(View.GONE);
                holder.mBadgeIcom.setVisibility(View.GONE);

            } else {
                holder.tvBadgeName.setVisibility(View.VISIBLE);
                holder.mBadgeIcom.setVisibility(View.VISIBLE);
                // res[0] is the drawable resource and res[1] is the index used for the name
                // lookup.
                int[] res = getBadgeImageId(badgeId);
                int badgeImId = res[0];
                holder.mBadgeIcom.setImageResource(badgeImId);
                holder.tvBadgeName.setText(getBadgeName(res[1]));
            }

            //Add section title before first elemnt
            isAchivementTitle = !isFirstOfType(position, 2);
            // Only the first type-2 entry in the whole list shows the achievements heading; for
            // types [1, 1, 2, 2], the rows at positions 0 and 2 show titles and the others hide
            // them.
            if (isAchivementTitle) {
                holder.tvSectionTitle.setVisibility(View.GONE);
            } else {
                isAchivementTitle = true;
                holder.tvSectionTitle.setVisibility(View.VISIBLE);
                holder.tvSectionTitle.setText(mContext.getString(R.string.Achievements));
            }
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Scans positions 0 to position-1 and returns false at the first entry of the given type,
     * skipping entries whose achieve model is null. The cost grows with position. For types [2, 1,
     * 1]: (0, 2) is true, (1, 1) is true and (2, 1) is false.
     */
    private boolean isFirstOfType(int position, int type) {
        for (int i = 0; i < position; i++) {
            AchievementItemModel item = items.get(i);
            if (item.getAchiveModel() != null && item.getAchiveModel().getType() == type) {
                return false;
            }
        }
        return true;
    }

    /**
     * Views are looked up once per inflated row by ButterKnife.bind and reused when the row is
     * bound again for another position.
     */
    class AchievementViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_badge)
        CircleImageView mBadgeIcom;
        @BindView(R.id.achievement_progress_bar)
        ProgressBar mProgressBar;
        @BindView(R.id.tv_name)
        TextView tvAchivementame;
        @BindView(R.id.tv_section_title)
        TextView tvSectionTitle;
        @BindView(R.id.tv_next_point)
        TextView tvNextPoint;
        @BindView(R.id.tv_current_point)
        TextView tvCurrentPoint;
        @BindView(R.id.tv_badge_name)
        TextView tvBadgeName;
        @BindView(R.id.tv_coins)
        TextView tvCoins;

        AchievementViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Finds badgeId in filtered_badges_ids and takes the drawable at the same index of
     * filtered_badges. The two arrays must therefore stay in the same order, and the drawable
     * array must be at least as long as the ids array. Both arrays are read from resources again
     * on each call.
     */
    private int[] getBadgeImageId(String badgeId) {

        TypedArray typedArray = mContext.getResources().obtainTypedArray(R.array.filtered_badges);
        int[] includedBadges;
        includedBadges = new int[typedArray.length()];
        for (int i = 0; i < includedBadges.length; i++) {
            // -1 is stored for any entry that is not a resource reference.
            includedBadges[i] = typedArray.getResourceId(i, -1);
        }
        // The TypedArray must be recycled once read and not used afterwards.
        typedArray.recycle();

        String[] badgeIds = mContext.getResources().getStringArray(R.array.filtered_badges_ids);
        for (int i = 0; i < badgeIds.length; i++) {
            if (badgeId.equals(badgeIds[i])) {
                return new int[]{includedBadges[i], i};
            }
        }

        // When no id matches, a fixed drawable and name index 1 are returned.
        return new int[]{R.drawable.badge_23, 1};
    }

    //return filtered_badges_names
    private String getBadgeName(int position) {
        // The index comes from getBadgeImageId, so filtered_badges_names must follow the order of
        // filtered_badges_ids; an out-of-range index gives an empty name rather than an exception.
        String[] names = mContext.getResources().getStringArray(R.array.filtered_badges_names);
        if (position < names.length - 1) {
            return names[position];
        }
        return "";

    }
}
