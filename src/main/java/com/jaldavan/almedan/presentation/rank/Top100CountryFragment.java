/*
 * Shows the category's top 100 for the user's country in a swipe-to-refresh list, with a pinned
 * row for the user's own rank. onCreateView injects dependencies, builds the adapter, reads the
 * arguments and attaches the presenter, which reports back through displayGeneralRank. A load runs
 * when onStart and setUserVisibleHint have both marked the page active, and on each pull to
 * refresh. EventBus registration and presenter attachment are undone in onDestroyView.
 */
package com.jaldavan.almedan.presentation.rank;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jaldavan.almedan.AlMedanApplication;
import com.jaldavan.almedan.R;
import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.model.Stats;
import com.jaldavan.almedan.data.network.NetworkStateService;
import com.jaldavan.almedan.data.network.response.GeneralWinnerResponse;
import com.jaldavan.almedan.data.network.response.MyRankResponse;
import com.jaldavan.almedan.data.network.response.WinnersResponse;
import com.jaldavan.almedan.event.NetworkChangeEvent;
import com.jaldavan.almedan.presentation.adapter.GeneralRankAdapter;
import com.jaldavan.almedan.presentation.custom.countrypicker.Country;
import com.jaldavan.almedan.presentation.rank.dagger.DaggerRankComponent;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Top 100 of the category among players of the current user's country. Same page as
 * Top100GlobalFragment, but every load asks for the user's country only.
 */
public class Top100CountryFragment extends Fragment implements ITop100View {

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.list_progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.item_rank_position_text_view)
    TextView mRankPosition;
    @BindView(R.id.item_rank_name_text_view)
    TextView mRankName;
    @BindView(R.id.item_rank_point_text_view)
    TextView mRankPoint;
    @BindView(R.id.item_rank_avatar_image_view)
    ImageView mRankAvatar;
    @BindView(R.id.item_rank_flag_image_view)
    ImageView mRankFlag;
    @BindView(R.id.my_rank_layout)
    LinearLayout myRankLayout;

    @Inject
    ITop100Presenter mPresenter;
    @Inject
    AlMedanModel mAlMedanModel;
    @Inject
    NetworkStateService mNetworkState;

    private GeneralRankAdapter mAdapter;
    private String mCategoryId;
    private Stats stats;
    private Dialog mDialogNoInternet;
    /**
     * A fetch happens only when the page is both started and visible in the pager.
     */
    private boolean isFragmentOpened = false;
    private boolean isVisibleToUser = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.utils_recycler_view_refresh, container, false);
        // Injection has to come first: mNetworkState and mAlMedanModel are used a few lines below.
        DaggerRankComponent.builder()
                .appComponent(AlMedanApplication.get(getContext()).getAppComponent())
                .build()
                .inject(this);
        ButterKnife.bind(this, rootView);
        // Built once per view; onNetworkChangeEvent dismisses it when a connected event arrives.
        mDialogNoInternet = mNetworkState.dialogNoInternet(getContext(), true, true);
        EventBus.getDefault().register(this);

        mAdapter = new GeneralRankAdapter(getContext(), mAlMedanModel);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);

        // getArguments() is expected to be non-null because Top100Activity's adapter sets a bundle
        // on every page it creates; newInstance() alone sets none.
        mCategoryId = getArguments().getString("categoryId");
        stats = (Stats) getArguments().getSerializable("My_State");

        mPresenter.attachView(this);
        // Pull to refresh repeats the country-only load; the swipe spinner is stopped in
        // displayGeneralRank.
        mSwipeRefresh.setOnRefreshListener(() -> {
            mProgressBar.setVisibility(View.VISIBLE);
            mPresenter.load(false, mCategoryId);
        });
        return rootView;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkChangeEvent(NetworkChangeEvent event) {
        if (event.isInternet()) {
            mDialogNoInternet.dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        isFragmentOpened = true;
        loadContentIfVisible();
    }

    @Override
    public void onStop() {
        super.onStop();
        isFragmentOpened = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The pager can call this before the view exists; the flag is only stored then, and
        // loadContentIfVisible waits for isFragmentOpened from onStart, so the progress bar is not
        // touched too early.
        this.isVisibleToUser = isVisibleToUser;
        loadContentIfVisible();
    }

    /**
     * Called from both onStart and setUserVisibleHint; each time both flags are true a new load
     * starts, so switching back to this tab or restarting the activity reloads the list.
     */
    private void loadContentIfVisible() {
        if (isVisibleToUser && isFragmentOpened) {
            mProgressBar.setVisibility(View.VISIBLE);
            // false: only the current user's country
            mPresenter.load(false, mCategoryId);
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering matches the register in onCreateView, so a recreated view can register
        // again without EventBus rejecting a second registration of the same subscriber.
        mPresenter.detachView();
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    public static Top100CountryFragment newInstance() {
        return new Top100CountryFragment();
    }

    @Override
    public void showProgressBar() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void displayGeneralRank(List<GeneralWinnerResponse.WinnerModel> listRank, MyRankResponse myRank) {
        // The swipe spinner stops even when the list is null, while the progress bar is left to
        // hideProgressBar.
        mSwipeRefresh.setRefreshing(false);
        if (listRank == null) return;
        mAdapter.setData(listRank, myRank);
        mAdapter.notifyDataSetChanged();
        if (listRank.size() > 0) {
            displayMyRank(getMyRankPosition(listRank));
        }
    }

    @Override
    public void displayRank(List<WinnersResponse.WinningUserModel> listRank, MyRankResponse myRank) {
    }

    // 1-based position of the current user in the list, or 16 when not found
    private int getMyRankPosition(List<GeneralWinnerResponse.WinnerModel> listRank) {
        // Ids are compared ignoring case and the first match wins: a user at index 2 gives 3, and
        // a user absent from the list gives 16.
        for (int i = 0; i < listRank.size(); i++) {
            if (listRank.get(i).getUserModel().getId().equalsIgnoreCase(mAlMedanModel.getCurrentUser().getId())) {
                return i + 1;
            }
        }
        return 16;
    }

    /**
     * Shows the user's own row when stats came in the arguments and the points are not zero.
     */
    private void displayMyRank(int position) {
        if (stats == null || stats.getPoints() == 0) return;
        myRankLayout.setVisibility(View.VISIBLE);
        mRankPoint.setText(String.valueOf(stats.getPoints()));
        // Anything above 15 shows "> 15"; the not-found value 16 lands here, as would a real
        // position of 16 or more.
        mRankPosition.setText(position <= 15 ? String.valueOf(position) : "> 15");
        mRankName.setText(getResources().getString(R.string.you));
        // A NullPointerException from either image load, such as from a null user or country, is
        // only logged; the texts set above stay shown.
        try {
            Glide.with(getContext()).load(mAlMedanModel.getCurrentUser().getPictureUri()).circleCrop().placeholder(R.drawable.ic_profile_avatar).into(mRankAvatar);
            Glide.with(getContext()).load(Country.getCountryByISO(mAlMedanModel.getCurrentUser().getCountryCode()).getFlag()).circleCrop().placeholder(R.drawable.circle_placeholder).into(mRankFlag);
        } catch (NullPointerException e) {
            Log.e(getClass().getSimpleName(), e.getMessage());
        }
    }
}
