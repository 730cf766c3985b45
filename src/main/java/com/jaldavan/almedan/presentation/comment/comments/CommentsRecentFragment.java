/*
 * Shows a refreshable, endlessly scrolling list of recent comments, backed by the shared
 * AlMedanModel. The fragment does not load data itself: the first load, pull-to-refresh and
 * scrolling near the end each post a RequestRecentCommentsEvent on the default EventBus. A
 * ResponseRecentCommentsEvent does nothing more than stop the refresh spinner. The adapter
 * receives the same model instance. Tearing down the view unregisters from the bus and empties the
 * model's comment list.
 */
package com.jaldavan.almedan.presentation.comment.comments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaldavan.almedan.AlMedanApplication;
import com.jaldavan.almedan.R;
import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.event.RequestRecentCommentsEvent;
import com.jaldavan.almedan.event.ResponseRecentCommentsEvent;
import com.jaldavan.almedan.event.UpdateCommentEvent;
import com.jaldavan.almedan.presentation.adapter.CommentsAdapter;
import com.jaldavan.almedan.presentation.comment.dagger.DaggerCommentComponent;
import com.jaldavan.almedan.presentation.custom.EndlessRecyclerViewScrollListener;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommentsRecentFragment extends Fragment {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @Inject
    AlMedanModel mAlMedanModel;

    private EndlessRecyclerViewScrollListener scrollListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.utils_recycler_view_refresh, container, false);

        // Injection must run before init, which passes mAlMedanModel to the adapter.
        DaggerCommentComponent.builder()
                .appComponent(AlMedanApplication.get(getContext()).getAppComponent())
                .build()
                .inject(this);

        // Binding fills mRecyclerView and mSwipeRefreshLayout, which init and the refresh listener
        // below rely on.
        ButterKnife.bind(this, rootView);

        // Registering before the first request lets a response posted in reply reach
        // onResponseRecentCommentsEvent.
        EventBus.getDefault().register(this);
        EventBus.getDefault().post(new RequestRecentCommentsEvent());

        init();

        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            // Clears the scroll listener's state before asking for the list again.
            scrollListener.resetState();
            EventBus.getDefault().post(new RequestRecentCommentsEvent());
        });

        return rootView;
    }

    public static CommentsRecentFragment newInstance() {
        return new CommentsRecentFragment();
    }

    private void init() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);

        CommentsAdapter commentsAdapter = new CommentsAdapter(getContext(), mAlMedanModel);
        mRecyclerView.setAdapter(commentsAdapter);

        scrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                EventBus.getDefault().post(new RequestRecentCommentsEvent());
            }
        };

        mRecyclerView.addOnScrollListener(scrollListener);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResponseRecentCommentsEvent(ResponseRecentCommentsEvent event) {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        // Empties the comment list shared through the model, then posts UpdateCommentEvent so
        // subscribers can react to the emptied list.
        mAlMedanModel.getCommentList().clear();
        EventBus.getDefault().post(new UpdateCommentEvent());
        scrollListener.resetState();

        super.onDestroyView();
    }
}
