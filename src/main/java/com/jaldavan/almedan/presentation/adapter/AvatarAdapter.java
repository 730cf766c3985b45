/*
 * Shows selectable avatar images in a grid and keeps the selection inside the AvatarModel objects
 * themselves. Each getView inflates a new cell, loads the image, and shows the selector mark only
 * for a model marked selected. A tap clears every model's flag, marks the tapped one and posts a
 * ReturnSelectionAvatarEvent with it. It then redraws the grid so exactly the tapped avatar shows
 * its mark.
 */
package com.jaldavan.almedan.presentation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jaldavan.almedan.R;
import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.model.AvatarModel;
import com.jaldavan.almedan.event.ReturnSelectionAvatarEvent;
import com.jaldavan.almedan.presentation.connect.dagger.ConnectScope;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

@ConnectScope
public class AvatarAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private List<AvatarModel> avatarModelList;
    private boolean mIsClicked;
    private AlMedanModel mAlMedanModel;

    /**
     * The list is kept by reference, so selection flags set here change the caller's models.
     */
    public AvatarAdapter(Context context, List<AvatarModel> list, AlMedanModel alMedanModel) {
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        avatarModelList = list;
        mAlMedanModel = alMedanModel;
    }

    @Override
    public int getCount() {
        return avatarModelList.size();
    }

    @Override
    public Object getItem(int position) {
        return avatarModelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0, so ids cannot tell avatars apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new cell is inflated on every call, and any recycled view passed in is not used.
        View v = mLayoutInflater.inflate(R.layout.item_avatar_selection, parent, false);
        ImageView avatarImageView = v.findViewById(R.id.avatar_image_view);
        ImageView avatarSelector = v.findViewById(R.id.avatar_selector);

        AvatarModel avatarModel = avatarModelList.get(position);

        Glide.with(mContext).load(avatarModel.getImg()).placeholder(R.drawable.circle_placeholder).into(avatarImageView);
        avatarSelector.setVisibility(View.INVISIBLE);

        if (avatarModel.isSelected() ) {
            avatarSelector.setVisibility(View.VISIBLE);
        }

        avatarImageView.setOnClickListener(view -> {
            // Clearing all flags first keeps at most one avatar selected.
            for (AvatarModel ma : avatarModelList) {
                ma.setSelected(false);
            }
            avatarModel.setSelected(true);
            EventBus.getDefault().post(new ReturnSelectionAvatarEvent(avatarModel));
            avatarSelector.setVisibility(View.VISIBLE);
            // The redraw hides the selector on the previously selected cell, because its model
            // flag is now false.
            notifyDataSetChanged();
        });
        return v;
    }
}
