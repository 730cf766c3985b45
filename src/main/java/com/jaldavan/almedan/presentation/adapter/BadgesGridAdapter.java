/*
 * Displays a caller-supplied list of drawable resource ids, one image per item view, binding by
 * position.
 */
package com.jaldavan.almedan.presentation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldavan.almedan.R;

import java.util.List;

/**
 * Badge row of a profile: one image per drawable id, in the given order.
 */
public class BadgesGridAdapter extends RecyclerView.Adapter<BadgesGridAdapter.ItemBadge> {

    private final List<Integer> mBadges;

    public BadgesGridAdapter(Context context, List<Integer> badges) {
        // Kept by reference, not copied: the caller's later changes show after a notify call. A
        // null list makes getItemCount throw.
        mBadges = badges;
    }

    @NonNull
    @Override
    public ItemBadge onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_badge, parent, false);
        return new ItemBadge(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemBadge holder, int position) {
        // Each value must be a drawable resource id.
        holder.mImage.setImageResource(mBadges.get(position));
    }

    @Override
    public int getItemCount() {
        return mBadges.size();
    }

    /**
     * Looks up the image view once per inflated view, so binding skips findViewById.
     */
    static class ItemBadge extends RecyclerView.ViewHolder {
        final ImageView mImage;

        ItemBadge(View itemView) {
            super(itemView);
            mImage = itemView.findViewById(R.id.item_badge_image_view);
        }
    }
}
