/*
 * Builds, once in the constructor, a list of drawable ids in the order of the given badges, and
 * serves it to an AdapterView through BaseAdapter. The list is never changed afterwards, so new
 * badges need a new adapter. Each view returned by getView shows the drawable at its position.
 */
package com.jaldavan.almedan.presentation.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.jaldavan.almedan.R;
import com.jaldavan.almedan.data.model.UserBadges;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the user's badge images. Each badge id is mapped to its drawable through the parallel
 * arrays filtered_badges_ids / filtered_badges; ids not in the list are left out.
 */
public class BadgeAdapter extends BaseAdapter {

    private final LayoutInflater mLayoutInflater;
    private final List<Integer> mBadgeImages = new ArrayList<>();

    public BadgeAdapter(Context context, List<UserBadges> userBadges) {
        mLayoutInflater = LayoutInflater.from(context);
        // A null list leaves the adapter empty (count 0), and the resource arrays are never read.
        if (userBadges == null) return;

        TypedArray images = context.getResources().obtainTypedArray(R.array.filtered_badges);
        int[] resIds = new int[images.length()];
        for (int i = 0; i < resIds.length; i++) {
            // Ids are copied out so the TypedArray can be recycled right after reading.
            resIds[i] = images.getResourceId(i, -1);
        }
        // A TypedArray must be recycled once read; the ids copied above stay valid afterwards.
        images.recycle();

        String[] badgeIds = context.getResources().getStringArray(R.array.filtered_badges_ids);
        for (UserBadges badge : userBadges) {
            // The first matching position wins. resIds must have an entry at every index used for
            // badgeIds, so the image array must be at least as long as the id array.
            for (int j = 0; j < badgeIds.length; j++) {
                if (badgeIds[j].equals(badge.getId())) {
                    mBadgeImages.add(resIds[j]);
                    break;
                }
            }
        }
    }

    @Override
    public int getCount() {
        return mBadgeImages.size();
    }

    @Override
    public Object getItem(int i) {
        return mBadgeImages.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, which is stable because the list is fixed after
        // construction.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        // Reuses convertView when one is given. The image is set on every call, so a recycled cell
        // never keeps an old badge.
        View item = convertView != null ? convertView : mLayoutInflater.inflate(R.layout.item_badge, viewGroup, false);
        ImageView image = item.findViewById(R.id.item_badge_image_view);
        image.setImageResource(mBadgeImages.get(i));
        return item;
    }
}
