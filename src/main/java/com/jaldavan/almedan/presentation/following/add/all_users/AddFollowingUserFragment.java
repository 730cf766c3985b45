/*
 * Shows the user list held in the shared AlMedanModel as a grid that loads more users on scroll,
 * plus a search box that swaps the grid for a RecyclerView of username matches. All network work
 * goes through the injected presenter, and results come back through finishLoading and
 * filterComplete. EventBus events for connectivity and user-list changes trigger reloads or
 * refreshes. The grid adapter and the presenter both read the same model, so appending to the
 * model and calling notifyDataSetChanged is how new pages appear. Paging is gated by three flags:
 * mIsLoading, mIsFinish and mIsPagination.
 */
package com.jaldavan.almedan.presentation.following.add.all_users;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.jaldavan.almedan.AlMedanApplication;
import com.jaldavan.almedan.R;
import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.model.User;
import com.jaldavan.almedan.data.network.NetworkStateService;
import com.jaldavan.almedan.event.NetworkChangeEvent;
import com.jaldavan.almedan.event.UsersChangeEvent;
import com.jaldavan.almedan.presentation.adapter.AddFollowingFilterAdapter;
import com.jaldavan.almedan.presentation.adapter.AddFollowingUserBaseAdapter;
import com.jaldavan.almedan.presentation.adapter.SimpleDividerItemDecoration;
import com.jaldavan.almedan.presentation.following.dagger.DaggerFollowingComponent;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;

public class AddFollowingUserFragment extends Fragment implements IAddFollowingUserView {
    @BindView(R.id.fragment_add_following_user_grid_view)
    GridView mGridView;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.recycler_view_linear_layout)
    LinearLayout mLinearLayout;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefresh;

    @BindView(R.id.search_bar_edit_text)
    EditText mSearchEdit;

    @BindView(R.id.add_following_users_progress_bar)
    ProgressBar mProgressBar;
    /**
     * True from the moment a scroll-triggered page request starts until finishLoading clears it,
     * so repeated onScroll calls send only one request at a time.
     */
    private boolean mIsLoading;
    /**
     * Set by finishLoading; once true, scrolling to the bottom requests no further pages.
     */
    private boolean mIsFinish;
    /**
     * Records that the scroll listener is installed, so finishLoading does not install it a second
     * time.
     */
    private boolean mIsPagination;
    private AddFollowingUserBaseAdapter mAdapter;
    private AddFollowingFilterAdapter mRecyclerViewAdapter;

    @Inject
    AlMedanModel mAlMedanModel;

    @Inject
    NetworkStateService mNetworkState;

    @Inject
    IAddFollowingUserPresenter mPresenter;

    private Dialog mDialogNoInternet;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_following_user, container, false);

        DaggerFollowingComponent.builder()
                .appComponent(AlMedanApplication.get(getContext()).getAppComponent())
                .build().inject(this);

        ButterKnife.bind(this, view);

        // Registered here and unregistered in onDestroyView, so network and user events reach only
        // a live view.
        EventBus.getDefault().register(this);

        mPresenter.attachView(this);

        mDialogNoInternet = mNetworkState.dialogNoInternet(getContext(), true, true);

        // When offline, only the dialog is shown. When online with an empty model, the first page
        // is requested and the progress bar is shown until finishLoading.
        if (!mNetworkState.isNetworkConnected(getContext())) {
            mDialogNoInternet.show();
        } else if (mAlMedanModel.getUserList().isEmpty()
                && mNetworkState.isNetworkConnected(getContext())) {
            mProgressBar.setVisibility(View.VISIBLE);
            mPresenter.loadUsers();
        }
        // The adapter reads the model directly, so it reflects users the presenter has appended
        // once notified.
        mAdapter = new AddFollowingUserBaseAdapter(getContext(), mAlMedanModel);
        mGridView.setAdapter(mAdapter);
        // With an empty grid, onScroll would see 0 + 0 == 0 and fire at once. So paging is only
        // installed here when data already exists; otherwise finishLoading installs it after the
        // first page.
        if (!mAlMedanModel.getUserList().isEmpty()) {
            initGridViewPagination();
        }
        initializeRecyclerView();
        initFilter();

        return view;
    }

    public void initFilter() {
        // Search runs only after typing pauses for 300 ms. Results are handled on the main thread
        // because the handler changes view visibility.
        RxTextView.textChanges(mSearchEdit)
                .debounce(300, TimeUnit.MILLISECONDS)
                .map(CharSequence::toString)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    // Non-empty text shows the result list and starts a search; filterComplete, or
                    // finishLoading on error, hides the progress bar again. Empty text brings back
                    // the grid.
                    if (s.length() > 0) {
                        mLinearLayout.setVisibility(View.VISIBLE);
                        mGridView.setVisibility(View.GONE);
                        mProgressBar.setVisibility(View.VISIBLE);
                        mPresenter.searchUserByUsername(s);
                    } else {
                        mLinearLayout.setVisibility(View.GONE);
                        mGridView.setVisibility(View.VISIBLE);
                    }
                });
    }

    private void initializeRecyclerView() {
        mLinearLayout.setVisibility(View.GONE);
        // Pull-to-refresh is turned off, so the swipe gesture on the result list does nothing.
        mSwipeRefresh.setEnabled(false);

        mRecyclerViewAdapter = new AddFollowingFilterAdapter(getContext(), mAlMedanModel);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(getContext()));
        mRecyclerView.setAdapter(mRecyclerViewAdapter);
    }

    private void initGridViewPagination() {
        mIsPagination = true;
        mGridView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Fires when the last item is visible. For example, 20 visible items from index 30
                // with 50 in total gives 30 + 20 = 50, so the next page is requested unless one is
                // already loading or the end was reached.
                if ((firstVisibleItem + visibleItemCount == totalItemCount) &&
                        !mIsLoading && !mIsFinish) {
                    mIsLoading = true;
                    mProgressBar.setVisibility(View.VISIBLE);
                    mPresenter.loadUsers();
                }
            }

        });
    }


    public static AddFollowingUserFragment newInstance() {
        return new AddFollowingUserFragment();
    }

    /**
     * Called by the presenter after a page load, and also after a search error. It clears the
     * loading flag, stores the end flag and installs paging after the first load.
     */
    @Override
    public void finishLoading(boolean isFinish) {
        mIsLoading = false;
        this.mIsFinish = isFinish;

        if (!mIsPagination) {
            initGridViewPagination();
        }
        mAdapter.notifyDataSetChanged();
        mProgressBar.setVisibility(View.GONE);
    }

    /**
     * Replaces the result list's contents with the latest search response.
     */
    @Override
    public void filterComplete(List<User> listFilter) {
        mProgressBar.setVisibility(View.GONE);
        mRecyclerViewAdapter.setList(listFilter);
    }

    /**
     * Delivered on the main thread because it shows or dismisses the dialog. On reconnect, it
     * loads only when the model is still empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkChangeEvent(NetworkChangeEvent event) {
        if (!event.isInternet()) {
            mDialogNoInternet.show();
        } else {
            mDialogNoInternet.dismiss();

            if (mAlMedanModel.getUserList().isEmpty()) {
                mProgressBar.setVisibility(View.VISIBLE);
                mPresenter.loadUsers();
            }
        }
    }

    /**
     * Redraws the grid when the shared user list changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUsersChangeEvent(UsersChangeEvent event) {
        mAdapter.notifyDataSetChanged();
    }


    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
