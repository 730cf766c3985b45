/*
 * Lists the model's contact users for following, and reads getUserContactList directly at every
 * bind and count instead of keeping a copy. While attached to a RecyclerView, the adapter is
 * registered on the default EventBus and redraws all rows on UsersContactChangeEvent. Row taps
 * post the user's index in the full user list. Follow buttons call the static follow, which the
 * filter adapter also uses.
 */
package com.jaldavan.almedan.presentation.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jaldavan.almedan.AlMedanApplication;
import com.jaldavan.almedan.R;
import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.model.User;
import com.jaldavan.almedan.data.network.ExceptionHandler;
import com.jaldavan.almedan.event.OtherProfileClickEvent;
import com.jaldavan.almedan.event.UsersContactChangeEvent;
import com.jaldavan.almedan.presentation.custom.countrypicker.Country;

import es.dmoral.toasty.Toasty;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddFollowingUserAdapter extends RecyclerView.Adapter<AddFollowingUserAdapter.ItemAddFollowing> {

    private Context mContext;
    private AlMedanModel mAlMedanModel;

    public AddFollowingUserAdapter(Context context,AlMedanModel almedanModel) {
        this.mContext = context;
        this.mAlMedanModel=almedanModel;
    }


    @NonNull
    @Override
    public ItemAddFollowing onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_following_recycler_view, parent, false);

        return new ItemAddFollowing(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemAddFollowing holder, int position) {
        // The position indexes the model's contact list directly, so that list must not change
        // size without a notify, such as the contact change event below.
        holder.mUsername.setText(((User) mAlMedanModel.getUserContactList().get(position)).getUsername());
        try {
            Glide.with(mContext).load(((User) mAlMedanModel.getUserContactList().get(position)).getPictureUri())
                    .circleCrop().placeholder(R.drawable.circle_placeholder).into(holder.mProfileIcon);
            Glide.with(mContext).load(Country.getCountryByISO(((User) mAlMedanModel.getUserContactList().get(position)).getCountryCode()).getFlag())
                    .circleCrop().placeholder(R.drawable.circle_placeholder).into(holder.mFlag);
        } catch (Exception e) {
            Log.e(getClass().getSimpleName(), e.getMessage());
            Glide.with(mContext).clear(holder.mFlag);
            holder.mFlag.setImageResource(R.drawable.circle_placeholder);
        }
        holder.mFollowers.setText(String.valueOf(((User) mAlMedanModel.getUserContactList().get(position)).getFollowers()));

        // Like the filter list, this matches by id in getUserList and posts the index found there;
        // no match posts nothing.
        holder.itemView.setOnClickListener(view -> {

            mAlMedanModel.getUserList().stream()
                    .filter(o -> TextUtils.equals(o.getId(), ((User) mAlMedanModel.getUserContactList().get(position)).getId()))
                    .forEach(user1 -> EventBus.getDefault().post(new OtherProfileClickEvent(mAlMedanModel.getUserList().indexOf(user1))));
        });
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Registration is tied to attachment. Attaching the same adapter to a second RecyclerView
        // would register it twice, which EventBus rejects with an exception.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        // Unregistering here stops contact events from reaching an adapter that is no longer
        // shown.
        EventBus.getDefault().unregister(this);
        super.onDetachedFromRecyclerView(recyclerView);
    }

    /**
     * MAIN thread mode delivers on the UI thread, which notifyDataSetChanged requires.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUsersContactChangeEvent(UsersContactChangeEvent event) {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mAlMedanModel.getUserContactList().size();
    }

    class ItemAddFollowing extends RecyclerView.ViewHolder {
        @BindView(R.id.item_add_following_profile_icon_image_view)
        ImageView mProfileIcon;
        @BindView(R.id.item_add_following_flag_image_view)
        ImageView mFlag;
        @BindView(R.id.item_add_following_name_text_view)
        TextView mUsername;
        @BindView(R.id.item_add_following_followers_nb_text_view)
        TextView mFollowers;

        ItemAddFollowing(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        @OnClick(R.id.item_add_following_follow_button)
        public void follow() {
            int position = getAdapterPosition();
            // NO_POSITION means the row is no longer tied to data, so the tap is ignored rather
            // than reading index -1.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            AddFollowingUserAdapter.follow(mContext, mAlMedanModel, mAlMedanModel.getUserContactList().get(position).getId());
        }
    }

    /**
     * Follows the player through the same call as the other follow buttons (both find-friends lists).
     */
    static void follow(Context context, AlMedanModel model, String userId) {
        // The request runs on the io scheduler and its result is handled on the main thread, where
        // the dialog and the toast must be shown; in RxJava the order of subscribeOn and observeOn
        // does not change this.
        AlMedanApplication.get(context).getAppComponent().networkService()
                .addNewUserToMyFollwingList(model.getToken(), userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    // A response that is not a success produces no dialog, no count change and no
                    // toast.
                    if (response.isSuccess()) {
                        AlMedanApplication.get(context).getAppComponent().networkStateService()
                                .dialogSuccess(context, true, true, context.getString(R.string.following_done));
                        // Only the local following count is raised by one, for example from 4 to
                        // 5; nothing here refreshes the lists.
                        model.getCurrentUser().setFollowing(model.getCurrentUser().getFollowing() + 1);
                    }
                }, e -> Toasty.error(context, ExceptionHandler.getMessage(e, context), Toast.LENGTH_LONG).show());
    }

}
