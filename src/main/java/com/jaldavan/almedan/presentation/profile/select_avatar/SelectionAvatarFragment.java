/*
 * Shows a fixed grid of eighteen avatars and hands the chosen one back to the calling activity.
 * After Dagger injection and view binding, onCreateView builds the avatar list and gives it, with
 * the injected model, to an AvatarAdapter. A ReturnSelectionAvatarEvent, received on the main
 * thread only between onStart and onStop, records the latest choice in selectedAvatar. The save
 * button packs that choice into a result Intent and finishes the activity.
 */
package com.jaldavan.almedan.presentation.profile.select_avatar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaldavan.almedan.AlMedanApplication;
import com.jaldavan.almedan.R;
import com.jaldavan.almedan.base.BaseFragment;
import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.model.AvatarModel;
import com.jaldavan.almedan.event.ReturnSelectionAvatarEvent;
import com.jaldavan.almedan.presentation.adapter.AvatarAdapter;
import com.jaldavan.almedan.presentation.connect.dagger.DaggerConnectComponent;
import com.jaldavan.almedan.presentation.custom.AppUtils;
import com.jaldavan.almedan.util.SharedFunction;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectionAvatarFragment extends BaseFragment {

    @BindView(R.id.fragment_avatars_grid_view) GridView mGridView;
    /**
     * Latest avatar from a ReturnSelectionAvatarEvent; it stays null until one arrives, and a save
     * before then puts a null extra into the result.
     */
    AvatarModel selectedAvatar;

    /**
     * Set by the Dagger component in onCreateView and passed on to the adapter.
     */
    @Inject AlMedanModel mAlMedanModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_selection_avatar, container, false);
        // Inject dependencies
        DaggerConnectComponent.builder()
                .appComponent(AlMedanApplication.get(getContext()).getAppComponent()).build().inject(this);

        // Bind fields
        ButterKnife.bind(this, view);
        AppUtils.rotateBackIcon(view);
        // The order of adds sets the grid order; keep each drawable, name and id string together
        // when editing, since the name suffixes do not follow the drawable numbers.
        List<AvatarModel> avatars = new ArrayList<>();
        avatars.add(new AvatarModel(R.drawable.avatar1, "avatar_6","593ff16661536859fbfc128d"));
        avatars.add(new AvatarModel(R.drawable.avatar2, "avatar_5","593ff16661536859fbfc128c"));
        avatars.add(new AvatarModel(R.drawable.avatar3, "avatar_4","593ff16661536859fbfc128b"));
        avatars.add(new AvatarModel(R.drawable.avatar4, "avatar_3","593ff16661536859fbfc128a"));
        avatars.add(new AvatarModel(R.drawable.avatar5, "avatar_2","593ff16661536859fbfc1289"));
        avatars.add(new AvatarModel(R.drawable.avatar6, "avatar_1","593ff16661536859fbfc127f"));
        avatars.add(new AvatarModel(R.drawable.avatar7, "avatar_12","593ff16661536859fbfc1282"));
        avatars.add(new AvatarModel(R.drawable.avatar8, "avatar_7","593ff16661536859fbfc128e"));
        avatars.add(new AvatarModel(R.drawable.avatar9, "avatar_8","593ff16661536859fbfc128f"));
        avatars.add(new AvatarModel(R.drawable.avatar10, "avatar_9","593ff16661536859fbfc1290"));
        avatars.add(new AvatarModel(R.drawable.avatar11, "avatar_10","593ff16661536859fbfc1280"));
        avatars.add(new AvatarModel(R.drawable.avatar12, "avatar_11","593ff16661536859fbfc1281"));
        avatars.add(new AvatarModel(R.drawable.avatar13, "avatar_13","593ff16661536859fbfc1283"));
        avatars.add(new AvatarModel(R.drawable.avatar14, "avatar_14","593ff16661536859fbfc1284"));
        avatars.add(new AvatarModel(R.drawable.avatar15, "avatar_15","593ff16661536859fbfc1285"));
        avatars.add(new AvatarModel(R.drawable.avatar16, "avatar_16","593ff16661536859fbfc1286"));
        avatars.add(new AvatarModel(R.drawable.avatar17, "avatar_17","593ff16661536859fbfc1287"));
        avatars.add(new AvatarModel(R.drawable.avatar18, "avatar_18","593ff16661536859fbfc1288"));
        // Injection has already run above, so the adapter gets a non-null model; the list is
        // rebuilt each time the view is created.
        mGridView.setAdapter(new AvatarAdapter(getContext(), avatars,mAlMedanModel));
        return view;
    }

    /**
     * Delivered on the main thread, so selectedAvatar needs no locking; a later event overwrites
     * an earlier choice.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReturnSelectionAvatarEvent(ReturnSelectionAvatarEvent event) {
        selectedAvatar = event.avatarModel;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop; EventBus throws if the same subscriber registers
        // twice, so the two calls must stay balanced, and events posted while stopped are not
        // received.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @OnClick(R.id.fragment_avatars_save_button)
    public void onSaveAvatarClick() {
        // The result carries the choice under the key "selectedAvatar"; RESULT_OK is set even when
        // selectedAvatar is still null.
        Intent output = new Intent();
        output.putExtra("selectedAvatar", selectedAvatar);
        getActivity().setResult(Activity.RESULT_OK, output);
        getActivity().finish();
    }

    @OnClick(R.id.toolbar_back)
    public void back() {
        // Leaves through the activity's normal back handling without calling setResult, so the
        // caller sees the default RESULT_CANCELED.
        getActivity().onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, passing the language code "ar" to SharedFunction's change and save
        // helpers.
        SharedFunction.changeLanguage(getActivity(), "ar");
        SharedFunction.saveLocale(getActivity(), "ar");
    }
}
