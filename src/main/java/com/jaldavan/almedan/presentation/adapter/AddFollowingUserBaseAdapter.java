/*
 * Shows the users held in the shared model as grid cells, each with a username, a round avatar and
 * a round country flag. The adapter holds no list of its own: the count, the items and each bound
 * cell read the model's user list at the moment of the call. getView reuses a recycled cell
 * through the holder stored in its tag, fills it from the user at that position, and attaches a
 * click handler. That handler posts the position as an OtherProfileClickEvent on the default
 * EventBus, and subscribers resolve the user from the same list.
 */
package com.jaldavan.almedan.presentation.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jaldavan.almedan.R;
import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.event.OtherProfileClickEvent;
import com.jaldavan.almedan.presentation.custom.countrypicker.Country;

import org.greenrobot.eventbus.EventBus;

public class AddFollowingUserBaseAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private ViewHolder mViewHolder;
    private AlMedanModel mAlMedanModel;


    /**
     * Keeps a reference to the model rather than a snapshot of its users, so changes to the
     * model's list show up the next time the grid asks for its count or rows.
     */
    public AddFollowingUserBaseAdapter(Context context, AlMedanModel alMedanModel) {

        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        mAlMedanModel = alMedanModel;

    }

    @Override
    public int getCount() {
        return mAlMedanModel.getUserList().size();
    }

    @Override
    public Object getItem(int position) {
        return mAlMedanModel.getUserList().get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are plain positions, so an id identifies a slot in the list and not a particular
        // user.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        // A null view means a fresh cell is inflated and its holder is stored in the tag. A
        // recycled view already carries the holder set when it was first inflated.
        if (view == null) {
            mViewHolder = new ViewHolder();
            view = mLayoutInflater.inflate(R.layout.item_add_following_grid_view, parent, false);
            view.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) view.getTag();
        }

        mViewHolder.name = view.findViewById(R.id.item_add_following_grid_view_name_text_view);
        mViewHolder.flag = view.findViewById(R.id.item_add_following_grid_view_flag_image_view);
        mViewHolder.avatar = view.findViewById(R.id.item_add_following_grid_view_avatar_image_view);

        mViewHolder.name.setText(mAlMedanModel.getUserList().get(position).getUsername());
        // Any exception raised while starting either image load, such as one from the flag lookup
        // by country code, is logged. The flag view is then cleared and set to the placeholder, so
        // a recycled cell does not keep the previous user's flag.
        try {
            Glide.with(mContext).load(mAlMedanModel.getUserList().get(position).getPictureUri()).circleCrop().placeholder(R.drawable.circle_placeholder).into(mViewHolder.avatar);
            Glide.with(mContext).load(Country.getCountryByISO(mAlMedanModel.getUserList().get(position).getCountryCode()).getFlag()).circleCrop().placeholder(R.drawable.circle_placeholder).into(mViewHolder.flag);
        } catch (Exception e) {
            Log.e(getClass().getSimpleName(), e.getMessage());
            Glide.with(mContext).clear(mViewHolder.flag);
            mViewHolder.flag.setImageResource(R.drawable.circle_placeholder);

        }

        // The listener captures the position this cell was bound for. Receivers of the event must
        // index the same user list to find the tapped user.
        view.setOnClickListener(v -> {

            EventBus.getDefault().post(new OtherProfileClickEvent(position));

        });
        return view;
    }

    private class ViewHolder {
        TextView name;
        ImageView avatar, flag;
    }
}
