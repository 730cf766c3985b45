/*
 * Shows three daily-challenge rows inflated from item_daily_challenge, with no data bound into
 * them, so each row displays only what the layout itself contains.
 */
package com.jaldavan.almedan.presentation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.jaldavan.almedan.R;

public class DailyChallengeAdapter extends RecyclerView.Adapter<DailyChallengeAdapter.ItemDailyChallenge> {

    private Context mContext;

    public DailyChallengeAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public ItemDailyChallenge onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_daily_challenge, parent, false);
        return new ItemDailyChallenge(view);
    }

    @Override
    public int getItemCount() {
        // The count is fixed at 3 and does not depend on any data.
        return 3;
    }

    /**
     * Binding does nothing, so every row shows the layout unchanged.
     */
    @Override
    public void onBindViewHolder(ItemDailyChallenge holder, int position) {

    }

    class ItemDailyChallenge extends RecyclerView.ViewHolder {
        ItemDailyChallenge(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
