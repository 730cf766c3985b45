/*
 * Binds each Category to a cell with its image resource and its Arabic name. When showName is
 * false the name view is removed from the layout entirely. The tap listener is read when the tap
 * happens, not when the cell is bound.
 */
package com.jaldavan.almedan.presentation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldavan.almedan.R;
import com.jaldavan.almedan.data.model.Category;
import com.jaldavan.almedan.presentation.category.CategoriesLisntener;

import java.util.List;

/**
 * Category grid: icon and, when showName is set, the Arabic name. A tap is handed to the
 * CategoriesLisntener set by the host screen (no bus event, so MainActivity's
 * CategoriesClickEvent subscriber is not triggered by a category tap).
 */
public class CategoriesListAdapter extends RecyclerView.Adapter<CategoriesListAdapter.ItemCategory> {

    /**
     * Kept by reference and must not be null, since getItemCount reads its size.
     */
    private final List<Category> mCategories;
    private final boolean mShowName;
    /**
     * May be set or replaced at any time. Cells bound earlier use the current listener because
     * each tap reads this field.
     */
    private CategoriesLisntener mCategoriesLisntener;

    public CategoriesListAdapter(Context context, List<Category> categories, boolean showName) {
        mCategories = categories;
        mShowName = showName;
    }

    public void setCategoriesLisntener(CategoriesLisntener categoriesLisntener) {
        mCategoriesLisntener = categoriesLisntener;
    }

    @NonNull
    @Override
    public ItemCategory onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false);
        return new ItemCategory(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemCategory holder, int position) {
        Category category = mCategories.get(position);
        // The image resource must be a valid drawable id, and getName() must not be null, or
        // binding throws.
        holder.mImage.setImageResource(category.getImageResorce());
        holder.mName.setText(category.getName().getAr());
        // GONE rather than INVISIBLE, so a hidden name takes no space in the cell.
        holder.mName.setVisibility(mShowName ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> {
            // With no listener set, taps are ignored.
            if (mCategoriesLisntener != null) {
                mCategoriesLisntener.onItemClicked(category);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mCategories.size();
    }

    static class ItemCategory extends RecyclerView.ViewHolder {
        final ImageView mImage;
        final TextView mName;

        ItemCategory(View itemView) {
            super(itemView);
            mImage = itemView.findViewById(R.id.item_category_image_view);
            mName = itemView.findViewById(R.id.item_category_name_text_view);
        }
    }
}
