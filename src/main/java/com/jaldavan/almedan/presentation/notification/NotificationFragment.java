package com.jaldavan.almedan.presentation.notification;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaldavan.almedan.AlMedanApplication;
import com.jaldavan.almedan.R;
import com.jaldavan.almedan.base.BaseFragment;
import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.model.User;
import com.jaldavan.almedan.data.network.NetworkEndPoint;
import com.jaldavan.almedan.data.network.NetworkStateService;
import com.jaldavan.almedan.data.network.response.NotificationModel;
import com.jaldavan.almedan.memoryCash.MemoryCacheManager;
import com.jaldavan.almedan.presentation.adapter.NotificationAdapter;
import com.jaldavan.almedan.presentation.adapter.SimpleDividerItemDecoration;
import com.jaldavan.almedan.presentation.connect.dagger.DaggerConnectComponent;
import com.jaldavan.almedan.presentation.history.GamesHistoryActivity;
import com.jaldavan.almedan.presentation.main.MainActivity;
import com.jaldavan.almedan.presentation.profile.other_profile.OtherProfileActivity;
import com.jaldavan.almedan.presentation.webview.WebViewActivity;
import com.jaldavan.almedan.util.SharedFunction;

import java.util.List;

import javax.inject.Inject;

/**
 * Shows the notification list, loads more on scroll and reloads on swipe. Taps are routed to a
 * profile, a game history or a URL.
 */
public class NotificationFragment extends BaseFragment
        implements INotificationView,
        NotificationAdapter.NotificationListener {

    @Inject
    AlMedanModel mAlMedanModel;

    @Inject
    NetworkStateService mNetworkState;

    /**
     * Not injected; it is built by hand in onCreateView once the injected fields are set.
     */
    NotifiactionPresenter mPresenter;

    private NotificationAdapter mAdapter;
    private boolean mIsFinish ;
    private boolean mIsLoading ;

    private Dialog mDialogNoInternet;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_no_players)
    TextView tvNoData;
    @Inject
    NetworkEndPoint mNetworkEndPoint;
    @BindView(R.id.list_progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefresh;
    private MemoryCacheManager memoryCachManager ;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_main_notification, container, false);
        // Injection must run before the presenter is built and before the network check, since
        // both use injected fields. Binding must precede init(), which uses the recycler view.
        DaggerConnectComponent.builder().appComponent(AlMedanApplication.get(getContext()).getAppComponent()).build().inject(this);
        ButterKnife.bind(this, view);

        init();

        memoryCachManager = MemoryCacheManager.getInstance();
        // A new presenter is made on each view creation. It is attached before the first load so
        // the response can reach this view.
        mPresenter = new NotifiactionPresenter(getContext(), mNetworkEndPoint, mAlMedanModel, memoryCachManager);
        mDialogNoInternet = mNetworkState.dialogNoInternet(getContext(), true, true);
        mPresenter.attachView(this);
        if (mNetworkState.isNetworkConnected(getContext())) {
            mProgressBar.setVisibility(View.VISIBLE);
            mPresenter.loadNotification(false);

        } else {
            // Offline: no request is made and the progress bar stays hidden.
            mDialogNoInternet.show();
        }

        mSwipeRefresh.setOnRefreshListener(() -> {

            if (mNetworkState.isNetworkConnected(getContext())) {
                mProgressBar.setVisibility(View.VISIBLE);

            // A refresh clears the presenter's list and reloads from the first item.
            mPresenter.loadNotification(true);
            } else {
                mDialogNoInternet.show();
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        mPresenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forces Arabic on every resume, so a language change made elsewhere does not persist
        // here.
        SharedFunction.changeLanguage(getContext(),"ar");
        SharedFunction.saveLocale(getActivity(),"ar");
    }

    private void init() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(),
                RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);

        mRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(getContext()));
        mAdapter = new NotificationAdapter(getContext());
        mAdapter.setNotificationListener(this);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0) { //check for scroll down

                    // True when the last visible position reaches the item count. For example, 5
                    // children shown from position 15 with 20 items gives 20 >= 20.
                    boolean isEndList = (layoutManager.getChildCount() + layoutManager.findFirstVisibleItemPosition()) >= layoutManager.getItemCount();
                    // mIsLoading blocks duplicate page requests while one is in flight. It is
                    // reset when a load ends, in updateUI or hideProgressBar.
                    if (!mIsLoading && isEndList && mNetworkState.isNetworkConnected(getContext()) && !mIsFinish) {
                        mIsLoading = true;
                        mProgressBar.setVisibility(View.VISIBLE);
                        mPresenter.loadNotification(false);
                    }
                }
            }
        });
    }

    private void showDialogConnectionBug() {
        Dialog dialogConnectionProblem = new Dialog(getContext());
        dialogConnectionProblem.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogConnectionProblem.setContentView(R.layout.dialog_connection_problem);
        dialogConnectionProblem.show();
        hideDialogWithDelay(dialogConnectionProblem);
    }

    /**
     * Dismisses the dialog after 1500 ms. Removing the callback on dismiss drops the pending
     * runnable when the user closes it first.
     */
    private void hideDialogWithDelay(final Dialog dialog) {
        final Handler handler = new Handler();
        final Runnable runnable = () -> {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        };

        dialog.setOnDismissListener(dialogInterface -> handler.removeCallbacks(runnable));

        handler.postDelayed(runnable, 1500);
    }

    @Override
    public void hideProgressBar() {
        // Clears both indicators, since the load may have come from a swipe, a scroll or the first
        // load.
        mSwipeRefresh.setRefreshing(false);
        mProgressBar.setVisibility(View.INVISIBLE);
        mIsLoading = false;
    }

    @Override
    public void updateUI(boolean isFinish, List<NotificationModel> notificationModelList) {
        mIsFinish = isFinish;
        mIsLoading = false;
        // The adapter always receives the whole accumulated list, not just the new page.
        mAdapter.update(notificationModelList);

        // Clears the tab badge once notifications are shown, but only when hosted by MainActivity.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).addBadgeOnNotificationTab(0);
        }
    }

    @Override
    public void openUserProfile(User user) {
        // Users without an id are not opened.
        if (TextUtils.isEmpty(user.getId())) return;
        startActivity(OtherProfileActivity.getStartingIntent(getActivity(), user, null));
    }

    @Override
    public void openGameHistory(String gameId) {
        startActivity(GamesHistoryActivity.getStartingIntent(getActivity(), null, gameId));
    }

    @Override
    public void openExternalUrl(String url) {
        if (TextUtils.isEmpty(url)) return;
        // If no activity can handle the URI, the exception is caught and the tap does nothing.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void openInternalUrl(String url) {
        if (TextUtils.isEmpty(url)) return;

        try {
            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            // The extra key "URL" must match what WebViewActivity reads.
            intent.putExtra("URL", url);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
