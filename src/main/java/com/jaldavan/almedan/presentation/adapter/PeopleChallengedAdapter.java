/*
 * Shows offline games as rows with the challenger's photo, flag, username, category and a play
 * button, and tracks which games are ticked for deletion. updateContent replaces the rows, and
 * setEditable shows or hides every row's check icon. Check taps, selectAllItem and unSelectAllItem
 * change the selected list, and they report to the listener when one is set. Each bound row draws
 * its icon from isGameselected, which matches ids ignoring case. updateListAfterDeleteGame drops a
 * row once its game is gone.
 */
package com.jaldavan.almedan.presentation.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jaldavan.almedan.R;
import com.jaldavan.almedan.data.model.Category;
import com.jaldavan.almedan.data.network.response.DeleteGameModel;
import com.jaldavan.almedan.data.network.response.OfflineGameListResponse;
import com.jaldavan.almedan.presentation.custom.AppUtils;
import com.jaldavan.almedan.presentation.custom.countrypicker.Country;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class PeopleChallengedAdapter extends RecyclerView.Adapter<PeopleChallengedAdapter.ItemPeopleChallenged> {


    /**
     * Rows in display order. updateContent keeps the caller's list itself, so later removals here
     * act on that same list.
     */
    private List<OfflineGameListResponse.GamesOfflineModel> offlineGameListResponseList;
    private Context mContext;
    private boolean mIsEditable;
    /**
     * Games ticked for deletion, each with its id and the row position it had when added; lookups
     * compare ids only, ignoring case.
     */
    private ArrayList<DeleteGameModel> gailyGameSelectedIdsList = new ArrayList<>();

    /**
     * Null until setOfflineGameListener is called. While it is null, check taps and the play
     * button do nothing, and selectAllItem leaves the selection empty.
     */
    private OfflineGameListener offlineGameListener;


    public PeopleChallengedAdapter(Context context) {
        this.mContext = context;
        offlineGameListResponseList = new ArrayList<>();

    }

    public void setOfflineGameListener(OfflineGameListener offlineGameListener) {
        this.offlineGameListener = offlineGameListener;
    }

    public void updateContent(List<OfflineGameListResponse.GamesOfflineModel> offlineGameListResponse) {
        this.offlineGameListResponseList = offlineGameListResponse;
        // Rebinding every row redraws the check icons from the selected list, which this method
        // leaves unchanged.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ItemPeopleChallenged onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_people_challenged, parent, false);
        return new ItemPeopleChallenged(view);
    }

    @Override
    public void onBindViewHolder(final @NonNull  ItemPeopleChallenged holder, final int position) {
        final OfflineGameListResponse.GamesOfflineModel playerData = offlineGameListResponseList.get(position);

        // Visibility follows the adapter-wide edit flag, so setEditable has to rebind all rows for
        // a change to show.
        holder.mCheck.setVisibility(mIsEditable ? View.VISIBLE : View.GONE);

        // An exception from the selection check or either image load is shown as a short toast
        // with its message, and binding then goes on with the category and username below.
        try {
            if (isGameselected(playerData.getId()))
                holder.mCheck.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.checked));
            else
                holder.mCheck.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.unchecked));

            Glide.with(mContext).load(playerData.getPlayersModel().getPictureUri())
                    .error(R.drawable.ic_profile_avatar)
                    .placeholder(R.drawable.ic_profile_avatar)
                    .into(holder.mProfileImageView);

            // The flag comes from the player's ISO country code; the generic flag drawable shows
            // while loading and when the load fails.
            Glide.with(mContext).load(Country.getCountryByISO(playerData.getPlayersModel().getCountryCode()).getFlag())
                    .error(R.drawable.flag)
                    .placeholder(R.drawable.flag)
                    .into(holder.mFlagImageView);
        } catch(Exception ex) {
            Toast.makeText(mContext,""+ex.getMessage(), Toast.LENGTH_SHORT).show();
        }

        // Category text and image come from the known category, and are cleared when the id is
        // unknown.
        Category category = AppUtils.getCategoryById(playerData.getCategory());
        if (category != null) {
            holder.mcategoryName.setText(category.getName().getAr());
            holder.mCategoryImage.setImageResource(category.getImageResorce());
        } else {
            holder.mcategoryName.setText("");
            holder.mCategoryImage.setImageDrawable(null);
        }

        holder.mUserName.setText(playerData.getPlayersModel().getUsername());

        // The listener is told before the local list changes, so while it runs isGameselected
        // still reports the old state; the icon is then redrawn from the updated list. The
        // position passed is the one this row had when it was bound.
        holder.mCheck.setOnClickListener(view -> {
            if (offlineGameListener != null) {
                if (!isGameselected(playerData.getId())) {
                    offlineGameListener.selectIDailyGame(new DeleteGameModel(playerData.getId(), position));
                    gailyGameSelectedIdsList.add(new DeleteGameModel(playerData.getId(), position));
                } else {
                    offlineGameListener.unselectDailyGame(new DeleteGameModel(playerData.getId(), position));
                    deleteDailyGameIdFromList(playerData.getId());
                }

                holder.mCheck.setImageDrawable(
                        ContextCompat.getDrawable(mContext,
                                isGameselected(playerData.getId()) ? R.drawable.checked : R.drawable.unchecked));
            }
        });


        holder.playButton.setOnClickListener(v -> {
            if (offlineGameListener != null)
                offlineGameListener.startDailyGame(playerData);

        });


    }

    @Override
    public int getItemCount() {
        return offlineGameListResponseList.size();
    }

    public void setEditable(boolean isSelected) {
        mIsEditable = isSelected;
        notifyDataSetChanged();
    }

    /**
     * Null or empty ids are ignored. An id that matches no row still triggers a full rebind, and
     * the selected list is not touched here.
     */
    public void updateListAfterDeleteGame(String gameID) {
        if (!TextUtils.isEmpty(gameID)) {
            int index = getPositionViaGameId(gameID);
            if (index != -1)
                offlineGameListResponseList.remove(index);
            notifyDataSetChanged();
        }
    }

    private int getPositionViaGameId(String gameId) {
        for (int i = 0; i < offlineGameListResponseList.size(); i++)
            if (offlineGameListResponseList.get(i).getId().equalsIgnoreCase(gameId))
                return i;

        return -1;
    }

    /**
     * When a listener is set, rebuilds the selection with every row's id and current index (three
     * rows give positions 0, 1 and 2). The listener receives the adapter's own list object, so
     * later changes show through it.
     */
    public void selectAllItem() {
        gailyGameSelectedIdsList.clear();
        if (offlineGameListener != null) {
            for (int i = 0; i < offlineGameListResponseList.size(); i++) {
                gailyGameSelectedIdsList.add(new DeleteGameModel(offlineGameListResponseList.get(i).getId(), i));
            }
            offlineGameListener.selectAllDailyGames(gailyGameSelectedIdsList);
        }
        notifyDataSetChanged();
    }

    /**
     * Clears the selection and redraws the rows before telling the listener, which is the reverse
     * of selectAllItem's order.
     */
    public void unSelectAllItem() {
        gailyGameSelectedIdsList.clear();
        notifyDataSetChanged();
        if (offlineGameListener != null) {
            offlineGameListener.unselectAllDailyGames();
        }
    }

    class ItemPeopleChallenged extends RecyclerView.ViewHolder {
        private boolean mClicked;

        @BindView(R.id.item_people_challenged_check_image_view)
        ImageView mCheck;

        @BindView(R.id.flag_image_view)
        CircleImageView mFlagImageView;

        @BindView(R.id.profile_image_view)
        CircleImageView mProfileImageView;

        @BindView(R.id.item_people_challenged_play_button)
        Button playButton;

        @BindView(R.id.category_image)
        ImageView mCategoryImage;

        @BindView(R.id.category_name)
        TextView mcategoryName;

        @BindView(R.id.tv_user_name)
        TextView mUserName;

        ItemPeopleChallenged(View itemView) {
            super(itemView);
            // After binding, the @BindView fields are filled from the row view, so they are ready
            // once the constructor returns.
            ButterKnife.bind(this, itemView);
        }

    }


    /**
     * Resets edit mode and selection without notifying, so rows on screen keep their old icons
     * until the next rebind.
     */
    public void setDefaultValues() {
        mIsEditable = false;
        gailyGameSelectedIdsList.clear();
    }

    /**
     * Removes only the first entry whose id matches, ignoring case.
     */
    public void deleteDailyGameIdFromList(String id) {
        for (int i = 0; i < gailyGameSelectedIdsList.size(); i++)
            if (gailyGameSelectedIdsList.get(i).getId().equalsIgnoreCase(id)) {
                gailyGameSelectedIdsList.remove(i);
                return;
            }
    }

    /**
     * Receives selection changes and play requests; each selection payload carries the game id and
     * that row's position at the time.
     */
    public interface OfflineGameListener {
        void selectIDailyGame(DeleteGameModel selectedItemIds);
        void unselectDailyGame(DeleteGameModel selectedItemIds);
        void selectAllDailyGames(ArrayList<DeleteGameModel> selectedItemIds);
        void unselectAllDailyGames();
        void startDailyGame(OfflineGameListResponse.GamesOfflineModel gailyGamesModel);

    }

    public boolean isGameselected(String id) {
        for (int i = 0; i < gailyGameSelectedIdsList.size(); i++)
            if (gailyGameSelectedIdsList.get(i).getId().equalsIgnoreCase(id))
                return true;

        return false;
    }
}
