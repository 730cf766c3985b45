/*
 * Shows a fixed number of rows using the item_history layout, with no data bound to them. Tapping
 * any row posts a PlayButtonClickedEvent on the default EventBus, for a subscriber elsewhere to
 * handle.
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
import com.jaldavan.almedan.event.PlayButtonClickedEvent;

import org.greenrobot.eventbus.EventBus;

public class ChooseCategoryAdapter extends RecyclerView.Adapter<ChooseCategoryAdapter.ItemChooseCategory> {

    private Context mContext;

    public ChooseCategoryAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public ItemChooseCategory onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history, parent, false);
        return new ItemChooseCategory(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemChooseCategory holder, int position) {
        // Every row posts the same event with no position in it, so a subscriber cannot tell which
        // row was tapped.
        holder.itemView.setOnClickListener(v -> EventBus.getDefault().post(new PlayButtonClickedEvent()));
    }

    @Override
    public int getItemCount() {
        // The count is fixed at 10, whatever the data.
        return 10;
    }

    class ItemChooseCategory extends RecyclerView.ViewHolder {
        ItemChooseCategory(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
