/*
 * Shows the screen for adding people to follow from Facebook. On view creation it injects its
 * dependencies through Dagger, binds views with ButterKnife, registers on the default EventBus and
 * attaches itself to the presenter. It then starts with only the connect button visible. Tapping
 * that button swaps in the list and hides the button and the no-friends text. onDestroyView undoes
 * the registration, detachment and binding, so each onCreateView is paired with one teardown.
 */
package com.jaldavan.almedan.presentation.following.add.facebook;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jaldavan.almedan.AlMedanApplication;
import com.jaldavan.almedan.R;
import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.model.User;
import com.jaldavan.almedan.data.network.NetworkStateService;
import com.jaldavan.almedan.event.NetworkChangeEvent;
import com.jaldavan.almedan.presentation.adapter.AddFollowingFacebookAdapter;
import com.jaldavan.almedan.presentation.adapter.SimpleDividerItemDecoration;
import com.jaldavan.almedan.presentation.following.dagger.DaggerFollowingComponent;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddFromFacebookFragment extends Fragment implements IAddFromFacebookView {

    @Inject
    IAddFromFacebookPresenter mPresenter;

    @Inject
    AlMedanModel mAlMedanModel;

    @Inject
    NetworkStateService mNetworkState;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.fragment_add_following_facebook_button)
    Button mConnectButton;

    @BindView(R.id.fragment_add_following_facebook_text_view)
    TextView mNoFriendsText;

    private Unbinder mUnbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_add_following_facebook, container, false);

        // Injection must run before attachView below, because mPresenter stays null until this
        // call fills it.
        DaggerFollowingComponent.builder()
                .appComponent(AlMedanApplication.get(getContext()).getAppComponent())
                .build().inject(this);

        // Binding must come before init(), which touches the bound views; the Unbinder is kept so
        // onDestroyView can clear them.
        mUnbinder = ButterKnife.bind(this, rootView);

        // Paired with unregister in onDestroyView; registering the same object twice without
        // unregistering makes EventBus throw.
        EventBus.getDefault().register(this);
        mPresenter.attachView(this);

        init();

        return rootView;
    }

    /**
     * Moves the screen from the initial state set by init to the list state: list visible, button
     * and no-friends text gone.
     */
    @OnClick(R.id.fragment_add_following_facebook_button)
    public void connectWithFriendFacebook() {
        mRecyclerView.setVisibility(View.VISIBLE);
        mConnectButton.setVisibility(View.GONE);
        mNoFriendsText.setVisibility(View.GONE);
    }

    /**
     * Initial state: list hidden, connect button shown, no-friends text hidden.
     */
    private void init() {
        initializeRecyclerView();

        mRecyclerView.setVisibility(View.GONE);
        mConnectButton.setVisibility(View.VISIBLE);
        mNoFriendsText.setVisibility(View.GONE);
    }

    private void initializeRecyclerView() {
        // The layout manager, divider and adapter are rebuilt for every new view, so list contents
        // don't carry over when the view is recreated.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(getContext()));
        mRecyclerView.setAdapter(new AddFollowingFacebookAdapter(getContext()));
    }

    public static AddFromFacebookFragment newInstance() {
        return new AddFromFacebookFragment();
    }

    /**
     * Tears down in the reverse order of onCreateView. mUnbinder is nulled after unbinding so that
     * a repeated call skips unbind, which throws IllegalStateException once bindings are cleared.
     */
    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        mPresenter.detachView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void finishLoading(boolean isFinish) {

    }

    @Override
    public void filterComplete(List<User> listUsers) {

    }

    /**
     * EventBus calls this on the main thread (ThreadMode.MAIN) for each NetworkChangeEvent posted
     * while the fragment is registered, between onCreateView and onDestroyView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkChangeEvent(NetworkChangeEvent event) {

    }
}
