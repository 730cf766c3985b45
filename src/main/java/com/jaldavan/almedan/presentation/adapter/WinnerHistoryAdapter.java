/*
 * Supplies a RecyclerView with fifteen rows of the item_list_winner_competition layout. Each row
 * is inflated without attaching it to the parent and is wrapped in a holder that ButterKnife
 * binds. Binding a position sets no content, so every row shows the layout as inflated.
 */
package com.jaldavan.almedan.presentation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.jaldavan.almedan.R;

public class WinnerHistoryAdapter extends RecyclerView.Adapter<WinnerHistoryAdapter.ItemWinnerCompetition> {

    private Context mContext;

    public WinnerHistoryAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public ItemWinnerCompetition onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_list_winner_competition, parent, false);
        return new ItemWinnerCompetition(root);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemWinnerCompetition holder, int position) {

    }

    @Override
    public int getItemCount() {
        // The count is fixed and does not depend on any data.
        return 15;
    }

    static class ItemWinnerCompetition extends RecyclerView.ViewHolder {

        ItemWinnerCompetition(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
