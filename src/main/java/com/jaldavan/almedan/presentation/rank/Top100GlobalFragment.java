/*
 * Shows the global ranking for one category in a swipe-to-refresh RecyclerView, plus a card with
 * the current user's own position and points. onCreateView builds the Dagger component, binds the
 * views, registers on the event bus, sets up the adapter and attaches to the presenter. A load
 * starts only after both onStart and setUserVisibleHint(true) have happened, and every load from
 * this screen asks for all countries. The presenter answers through hideProgressBar and
 * displayGeneralRank, which fill the list and the card. onDestroyView detaches from the presenter
 * and unregisters from the event bus.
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
import com.jaldavan.almedan.data.model.Category;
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
 * A simple {@link Fragment} subclass.
 */
public class Top100GlobalFragment extends Fragment implements ITop100View {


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
    /**
     * Read from the CATEGORY_HOLDER argument in onCreate when that key is present, and null
     * otherwise.
     */
    private Category category;
    /**
     * Category id passed to every presenter load. It is read from the categoryId argument in
     * onCreateView.
     */
    private String mCategoryId;
    private Dialog mDialogNoInternet;
    /**
     * loadContentIfVisible needs both flags to be true. isFragmentOpened follows onStart and
     * onStop, and isVisibleToUser follows the visibility hint.
     */
    private boolean isFragmentOpened = false;
    private boolean isVisibleToUser = false;
    /**
     * The user's own statistics from the My_State argument. If this is null or has zero points,
     * the own-rank card is left untouched.
     */
    private Stats stats;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null && getArguments().containsKey("CATEGORY_HOLDER")) {
            category = (Category) getArguments().getSerializable("CATEGORY_HOLDER");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.utils_recycler_view_refresh, container, false);
        // Injection and binding must both come before init. init builds the adapter from
        // mAlMedanModel and installs it on the bound mRecyclerView, and the dialog line needs
        // mNetworkState.
        DaggerRankComponent.builder()
                .appComponent(AlMedanApplication.get(getContext()).getAppComponent())
                .build()
                .inject(this);
        ButterKnife.bind(this, rootView);
        mDialogNoInternet = mNetworkState.dialogNoInternet(getContext(), true, true);
        EventBus.getDefault().register(this);
        init();

        // A missing categoryId or My_State key leaves the field null. getArguments itself must be
        // non-null here.
        mCategoryId = getArguments().getString("categoryId");
        stats = (Stats) getArguments().getSerializable("My_State");

        // Attach before any load can start, because the presenter only delivers results to a view
        // that is not null.
        mPresenter.attachView(this);
        // Pull-to-refresh reloads the all-countries list. displayGeneralRank turns the refresh
        // spinner off when the results arrive.
        mSwipeRefresh.setOnRefreshListener(() -> {
            mProgressBar.setVisibility(View.VISIBLE);
            mPresenter.load(true, mCategoryId);
        });

        return rootView;
    }

    /**
     * Runs on the main thread because it touches the dialog. It only dismisses the no-internet
     * dialog when connectivity returns and never shows it.
     */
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

    /**
     * This hint can arrive before onCreateView, while mProgressBar and mPresenter are still null.
     * The load is still guarded, because isFragmentOpened only becomes true in onStart, which runs
     * after the view exists.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        loadContentIfVisible();
    }

    /**
     * Called from both onStart and setUserVisibleHint, so a load starts on whichever of the two
     * comes last. For example, a page that becomes visible while started loads, and a visible page
     * that restarts loads again.
     */
    private void loadContentIfVisible() {
        if (isVisibleToUser && isFragmentOpened) {
            mProgressBar.setVisibility(View.VISIBLE);
            mPresenter.load(true, mCategoryId);
        }
    }

    @Override
    public void onDestroyView() {
        mPresenter.detachView();
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Returns a fragment with no arguments. Callers must set arguments with categoryId and
     * My_State before it is shown, because onCreateView reads them from getArguments.
     */
    public static Top100GlobalFragment newInstance() {
        Top100GlobalFragment fragment = new Top100GlobalFragment();
        return fragment;
    }


    private void init() {
        mAdapter = new GeneralRankAdapter(getContext(), mAlMedanModel);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
    }

    // ****** ITop100View methods ******//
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
        // Stops the swipe spinner whether the load came from a swipe or from becoming visible.
        mSwipeRefresh.setRefreshing(false);
        mAdapter.setData(listRank, myRank);
        mAdapter.notifyDataSetChanged();
        // An empty list leaves the own-rank card as it was.
        if (listRank.size() > 0) {
            displayFirstItem(getMyRankPosition(listRank));
        }

    }

    /**
     * This screen only shows the general rank, so weekly results are ignored.
     */
    @Override
    public void displayRank(List<WinnersResponse.WinningUserModel> listRank, MyRankResponse myRank) {

    }

    // 1-based position of the current user in the list, or 16 when not found
    private int getMyRankPosition(List<GeneralWinnerResponse.WinnerModel> listRank) {
        // Compares each entry's user id with the current user's id, ignoring case. 16 is one past
        // the 15 positions shown exactly, so a missing user is shown as "> 15". For example, a
        // match at index 2 returns 3.
        int myIndex = 16;
        for (int i = 0; i < listRank.size(); i++) {
            if (listRank.get(i).getUserModel().getId().equalsIgnoreCase(mAlMedanModel.getCurrentUser().getId())) {
                myIndex = i + 1;
                break;
            }
        }
        return myIndex;
    }

    private void displayFirstItem(int position) {
        // The card is filled only when stats exist and points are non-zero; otherwise the layout
        // keeps its current visibility.
        if (stats != null) {

            if (stats.getPoints() != 0) {
                myRankLayout.setVisibility(View.VISIBLE);
                mRankPoint.setText(String.valueOf(stats.getPoints()));
                // Positions 1 to 15 print as the number. Any higher value, including the not-found
                // 16, prints "> 15".
                if (position <= 15)
                    mRankPosition.setText("" + position);
                else
                    mRankPosition.setText("> " + "15");
                mRankName.setText(getResources().getString(R.string.you));
                // A NullPointerException while resolving the current user, its picture, country or
                // flag is logged, and the images are skipped. The text fields have already been
                // set by this point.
                try {
                    Glide.with(getContext()).load(mAlMedanModel.getCurrentUser().getPictureUri()).circleCrop().placeholder(R.drawable.ic_profile_avatar).into(mRankAvatar);
                    // The flag value is passed to Glide as an Integer, which Glide loads as a
                    // resource id.
                    Glide.with(getContext()).load(Integer.valueOf(Country.getCountryByISO(mAlMedanModel.getCurrentUser().getCountryCode()).getFlag())).circleCrop().placeholder(R.drawable.circle_placeholder).into(mRankFlag);
                } catch (NullPointerException e) {
                    Log.e(getClass().getSimpleName(), e.getMessage());
                }
            }
        }
    }
}
