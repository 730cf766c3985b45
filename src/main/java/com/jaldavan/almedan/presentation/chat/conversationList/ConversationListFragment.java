/*
 * Shows the conversation list in a pull-to-refresh RecyclerView and drives paging through the
 * injected presenter. onCreateView injects dependencies, wires the adapter and scroll listener,
 * attaches itself to the presenter and starts the first load. The swipe gesture reloads from the
 * start, while reaching the list's end asks for the next page. Each request goes through load,
 * which checks connectivity first, and the presenter calls loadingComplete back to hide both
 * spinners. The rows themselves come from the shared AlMedanModel through the adapter, not from
 * this class.
 */
package com.jaldavan.almedan.presentation.chat.conversationList;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jaldavan.almedan.AlMedanApplication;
import com.jaldavan.almedan.R;
import com.jaldavan.almedan.base.BaseFragment;
import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.network.NetworkStateService;
import com.jaldavan.almedan.presentation.adapter.PlayerChatAdapter;
import com.jaldavan.almedan.presentation.adapter.SimpleDividerItemDecoration;
import com.jaldavan.almedan.presentation.chat.dagger.DaggerChatComponent;
import com.jaldavan.almedan.presentation.custom.EndlessRecyclerViewScrollListener;

import javax.inject.Inject;

/**
 * The user's REST conversations. A row posts PlayerChatClickEvent (PlayerChatAdapter), which
 * MainActivity turns into OldChatActivity. Swipe reloads, scrolling to the end loads more.
 */
public class ConversationListFragment extends BaseFragment implements IConversationListView {

    @Inject
    IConversationListPresenter mPresenter;

    @Inject
    AlMedanModel mAlMedanModel;

    @Inject
    NetworkStateService mNetworkState;

    private SwipeRefreshLayout mSwipeRefresh;
    private ProgressBar mProgressBar;
    private EndlessRecyclerViewScrollListener mScrollListener;
    private Dialog mDialogNoInternet;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.utils_recycler_view_refresh, container, false);
        // Injection must run before any use of mPresenter, mAlMedanModel or mNetworkState below; a
        // new chat component is built on every view creation.
        DaggerChatComponent.builder()
                .appComponent(AlMedanApplication.get(getContext()).getAppComponent())
                .build()
                .inject(this);

        mSwipeRefresh = view.findViewById(R.id.swipe_refresh_layout);
        mProgressBar = view.findViewById(R.id.list_progress_bar);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        // Built once per view and reused, so repeated offline attempts show the same dialog
        // instance.
        mDialogNoInternet = mNetworkState.dialogNoInternet(getContext(), true, true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(getContext()));
        recyclerView.setAdapter(new PlayerChatAdapter(getContext(), mAlMedanModel));
        mScrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // true makes the presenter skip the conversations already held rather than replace
                // them.
                load(true);
            }
        };
        recyclerView.addOnScrollListener(mScrollListener);

        // Attached before the first load so the presenter's result callback can reach this view.
        mPresenter.attachView(this);
        mSwipeRefresh.setOnRefreshListener(() -> {
            // Paging state is reset first so the list's refill after the reload is counted as a
            // fresh first page, not compared against the old item count.
            mScrollListener.resetState();
            load(false);
        });
        load(false);
        return view;
    }

    /**
     * Offline, no request is made: the refresh spinner is stopped and the no-internet dialog is
     * shown instead.
     */
    private void load(boolean isLoadMore) {
        if (mNetworkState.isNetworkConnected(getContext())) {
            mProgressBar.setVisibility(View.VISIBLE);
            mPresenter.getConversations(isLoadMore);
        } else {
            mSwipeRefresh.setRefreshing(false);
            mDialogNoInternet.show();
        }
    }

    @Override
    public void loadingComplete(boolean isSuccess) {
        mSwipeRefresh.setRefreshing(false);
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        // Detaching lets the presenter drop its reference, so a response that arrives after the
        // view is gone skips the view callback.
        mPresenter.detachView();
        super.onDestroyView();
    }

    public static ConversationListFragment newInstance() {
        return new ConversationListFragment();
    }
}
