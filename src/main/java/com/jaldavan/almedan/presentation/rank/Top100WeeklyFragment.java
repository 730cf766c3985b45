/*
 * Shows one category's weekly top-100 ranking as a paged, pull-to-refresh list, plus a pinned row
 * with the current user's own rank. During onCreateView Dagger injects the presenter,
 * network-state service and model, ButterKnife binds the views, and the fragment attaches itself
 * to the presenter as its ITop100View. Loading starts only when the page is both started and
 * visible. Scrolling to the end requests the next page with an offset equal to the number of rows
 * held, and displayRank either appends the page or, when the offset is zero, replaces the list.
 * The loading flag stops the scroll listener from sending a second page request while one is
 * pending.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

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
import com.jaldavan.almedan.presentation.adapter.RankAdapter;
import com.jaldavan.almedan.presentation.custom.countrypicker.Country;
import com.jaldavan.almedan.presentation.rank.dagger.DaggerRankComponent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Top100WeeklyFragment extends Fragment implements ITop100View {
    @Inject
    ITop100Presenter mPresenter;

    @Inject
    NetworkStateService mNetworkState;

    @Inject
    AlMedanModel mAlMedanModel;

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

    private Dialog mDialogNoInternet;
    private Unbinder mUnbinder;
    private RankAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * Holds every row received so far, across pages; its size is the offset for the next page
     * request.
     */
    private List<WinnersResponse.WinningUserModel> allWinningList = new ArrayList<>();
    /**
     * loadContentIfVisible fetches only when both flags are true; this one follows onStart and
     * onStop, and isVisibleToUser follows the pager's hint.
     */
    private boolean isFragmentOpened = false;
    private boolean isVisibleToUser = false;
    /**
     * Offset of the current request; zero makes the next displayRank replace the held rows instead
     * of appending to them.
     */
    private int skip = 0;
    /**
     * Set by showProgressBar, cleared by hideProgressBar, and checked by the scroll listener
     * before it requests another page.
     */
    private boolean loading = false;
    private String mCategoryId;
    private Category category;
    private Stats stats;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The category argument is optional; without it, category stays null and that null is what
        // init() passes to the adapter.
        if (getArguments() != null && getArguments().containsKey("CATEGORY_HOLDER")) {
            category = (Category) getArguments().getSerializable("CATEGORY_HOLDER");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.utils_recycler_view_refresh, container, false);

        // Injection has to come before the dialog and init(), which use mNetworkState,
        // mAlMedanModel and the adapter's model.
        DaggerRankComponent.builder()
                .appComponent(AlMedanApplication.get(getContext()).getAppComponent())
                .build()
                .inject(this);

        mDialogNoInternet = mNetworkState.dialogNoInternet(getContext(), true, true);

        // The views must be bound before init(), which configures mRecyclerView.
        mUnbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);

        init();

        // categoryId picks the ranking that every load request in this fragment asks for.
        mCategoryId = getArguments().getString("categoryId");
        stats = (Stats) getArguments().getSerializable("My_State");

        mPresenter.attachView(this);

        // A pull empties the held rows and asks for the first page again.
        mSwipeRefresh.setOnRefreshListener(() -> {
            showProgressBar();
            allWinningList.clear();
            mPresenter.loadWinnerPerWeek(mCategoryId, 0);
        });

        return view;
    }

    /**
     * Records visibility and loads once the page is both started and visible.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        loadContentIfVisible();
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

    private void loadContentIfVisible() {
        if (isVisibleToUser && isFragmentOpened) {
            // Resetting skip makes the next displayRank replace the rows, so coming back to the
            // page reloads the list from the top.
            skip = 0;
            showProgressBar();
            mPresenter.loadWinnerPerWeek(mCategoryId, 0);
        }
    }

    /**
     * Only dismisses the dialog once the connection is back; losing the connection does not show
     * the dialog from here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkChangeEvent(NetworkChangeEvent event) {
        if (event.isInternet()) {
            mDialogNoInternet.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        // Detaches from the presenter and unregisters from the event bus before unbinding, so no
        // callback or event reaches views whose fields have been nulled.
        mPresenter.detachView();
        EventBus.getDefault().unregister(this);
        mUnbinder.unbind();
        super.onDestroyView();
    }

    public static Top100WeeklyFragment newInstance() {
        return new Top100WeeklyFragment();
    }

    private void init() {
        mAdapter = new RankAdapter(getContext(), mAlMedanModel);
        mAdapter.setCategory(category);
        mLayoutManager = new LinearLayoutManager(getContext());

        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);

        // Load the next page when scrolling down reaches the last item
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Fires only on a downward scroll that brings the adapter's last item into view.
                // The offset then comes from the held rows: with 100 rows held, the request uses
                // skip 100.
                if (dy > 0 && mLayoutManager.findLastVisibleItemPosition() == mAdapter.getItemCount() - 1) {
                    if (!loading) {
                        loading = true;
                        skip = allWinningList.size();
                        showProgressBar();
                        mPresenter.loadWinnerPerWeek(mCategoryId, skip);
                    }
                }
            }
        });
    }

    @Override
    public void showProgressBar() {
        loading = true;
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        loading = false;
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void displayRank(List<WinnersResponse.WinningUserModel> winners, MyRankResponse myRankResponse) {
        mSwipeRefresh.setRefreshing(false);
        // skip is 0 only for a first-page load, so earlier rows are dropped; otherwise the page is
        // appended. skip then moves to the new total: 100 held plus 50 received gives 150.
        if (skip == 0) {
            allWinningList.clear();
        }
        allWinningList.addAll(winners);
        skip = allWinningList.size();

        mAdapter.setData(allWinningList, myRankResponse);
        mAdapter.notifyDataSetChanged();

        // The user's own row is filled only after at least one winner has arrived.
        if (allWinningList.size() > 0) {
            displayFirstItem(myRankResponse, allWinningList.size());
        }
    }

    @Override
    public void displayGeneralRank(List<GeneralWinnerResponse.WinnerModel> winners, MyRankResponse myRankResponse) {
        // no default display
    }

    private void displayFirstItem(MyRankResponse myRankResponse, int size) {
        // If the result is missing or the user has zero points, the pinned row is left as it is.
        if (myRankResponse.getResult() != null && myRankResponse.getResult().getPoints() != 0) {
            myRankLayout.setVisibility(View.VISIBLE);
            // Points are rounded to the nearest whole number (12.5 shows as 13), and joining with
            // an empty string turns the int into text.
            mRankPoint.setText("" + nereastNumber(myRankResponse.getResult().getPoints()));
            mRankPosition.setText("" + myRankResponse.getResult().getRank());
            mRankName.setText(getResources().getString(R.string.you));
            // Any exception while reading the user or country, or while starting the two image
            // loads, is only logged, and the text set above stays.
            try {
                Glide.with(getContext())
                        .load(mAlMedanModel.getCurrentUser().getPictureUri())
                        .circleCrop()
                        .placeholder(R.drawable.ic_profile_avatar)
                        .into(mRankAvatar);

                Glide.with(getContext())
                        .load(Integer.valueOf(Country.getCountryByISO(mAlMedanModel.getCurrentUser().getCountryCode()).getFlag()))
                        .circleCrop()
                        .placeholder(R.drawable.circle_placeholder)
                        .into(mRankFlag);
            } catch (java.lang.Exception e) {
                Log.e(getClass().getSimpleName(), e.getMessage());
            }
        }
    }

    private int nereastNumber(double point) {
        // Math.round on a double returns a long, and the cast narrows it to int.
        return (int) (Math.round(point));
    }
}
