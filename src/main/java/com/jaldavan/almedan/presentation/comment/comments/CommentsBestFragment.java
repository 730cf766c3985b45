/*
 * Shows the best-comments tab as a refreshable, endlessly scrolling list backed by the shared
 * AlMedanModel. It loads nothing itself: on view creation, on swipe-to-refresh and when scrolling
 * nears the end it posts RequestBestCommentsEvent for the hosting activity to handle. A
 * ResponseBestCommentsEvent stops the refresh spinner, and teardown of the view unregisters the
 * fragment, empties the model's best list and posts UpdateCommentEvent.
 */
package com.jaldavan.almedan.presentation.comment.comments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaldavan.almedan.AlMedanApplication;
import com.jaldavan.almedan.R;
import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.event.RequestBestCommentsEvent;
import com.jaldavan.almedan.event.ResponseBestCommentsEvent;
import com.jaldavan.almedan.event.UpdateCommentEvent;
import com.jaldavan.almedan.presentation.adapter.CommentsBestAdapter;
import com.jaldavan.almedan.presentation.comment.dagger.DaggerCommentComponent;
import com.jaldavan.almedan.presentation.custom.EndlessRecyclerViewScrollListener;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommentsBestFragment extends Fragment {

    @Inject
    AlMedanModel mAlMedanModel;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private EndlessRecyclerViewScrollListener scrollListener;

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated with attachToRoot false, because the fragment manager adds the returned view to
        // its container itself.
        View view = inflater.inflate(R.layout.utils_recycler_view_refresh, container, false);

        // Injection runs before init, which hands mAlMedanModel to the adapter.
        DaggerCommentComponent.builder()
                .appComponent(AlMedanApplication.get(getContext()).getAppComponent()).build().inject(this);

        ButterKnife.bind(this, view);

        // Registering before the first request is posted lets the fragment receive the matching
        // response event.
        EventBus.getDefault().register(this);

        EventBus.getDefault().post(new RequestBestCommentsEvent());

        init();

        mSwipeRefreshLayout.setOnRefreshListener(() ->
                EventBus.getDefault().post(new RequestBestCommentsEvent()));

        return view;
    }

    public static CommentsBestFragment newInstance() {
        return new CommentsBestFragment();
    }

    private void init() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(linearLayoutManager);

        // The adapter is given the model itself rather than a list, so it reads the same best list
        // that the activity clears and reloads.
        CommentsBestAdapter adapter = new CommentsBestAdapter(getContext(), mAlMedanModel);
        mRecyclerView.setAdapter(adapter);

        // onLoadMore ignores the page number and item count it receives; every call posts the same
        // request event.
        scrollListener = new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                EventBus.getDefault().post(new RequestBestCommentsEvent());
            }
        };

        mRecyclerView.addOnScrollListener(scrollListener);

    }

    /*
    <---------------------------------- End Initialization ---------------------------------->
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResponseBestCommentsEvent(ResponseBestCommentsEvent event) {
        // Only the swipe indicator is stopped here; the list contents change elsewhere.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /*
    <---------------------------------- End Response ---------------------------------->
     */

    @Override
    public void onDestroyView() {
        // Unregistering first keeps responses from reaching views that are being destroyed;
        // clearing the best list and posting UpdateCommentEvent leaves no stale entries for the
        // next view.
        EventBus.getDefault().unregister(this);
        mAlMedanModel.getBestCommentList().clear();
        EventBus.getDefault().post(new UpdateCommentEvent());
        // resetState lets the scroll listener count from the start when the view is created again.
        scrollListener.resetState();
        super.onDestroyView();
    }

    /*
    <---------------------------------- End Destroy View ---------------------------------->
     */
}
