/*
 * Shows a scrolling, page-by-page list of past games. The list is the current user's unless the
 * starting intent carries another user's id, and it can jump to one game whose id is also in the
 * intent. onCreate reads the extras and attaches itself to the presenter before asking for the
 * first page, or shows a no-internet dialog instead. init wires the adapter and a scroll listener
 * that asks for the next page when the last row comes into view. The presenter answers through the
 * IGameHistoryView methods, and updateGamesHistoryList clears mIsLoading so that further pages can
 * be requested.
 */
package com.jaldavan.almedan.presentation.history;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaldavan.almedan.AlMedanApplication;
import com.jaldavan.almedan.R;
import com.jaldavan.almedan.base.BaseActivity;
import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.network.NetworkStateService;
import com.jaldavan.almedan.data.network.response.GameHistoryResponse;
import com.jaldavan.almedan.presentation.adapter.HistoryAdapter;
import com.jaldavan.almedan.presentation.connect.dagger.DaggerConnectComponent;
import com.jaldavan.almedan.presentation.custom.AppUtils;
import com.jaldavan.almedan.util.SharedFunction;

import java.util.List;

import javax.inject.Inject;

public class GamesHistoryActivity extends BaseActivity implements
        IGameHistoryView {

    /**
     * Extra key written by getStartingIntent and read back in onCreate; GAME_ID_HOLDER plays the
     * same role for the game id.
     */
    private static String OTHER_USER_ID_HOLDER = "OTHER_USER_ID_HOLDER";
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_no_games)
    TextView tvNoGames;
    @BindView(R.id.toolbar_back)
    ImageView mBack;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @Inject
    IGamesHistoryPresenter mPresenter;
    @Inject
    AlMedanModel mAlMedanModel;
    @Inject
    NetworkStateService mNetworkState;

    private HistoryAdapter historyAdapter;
    /**
     * Stays null or empty for the current user's own history; otherwise it selects
     * getGamesHistoryListForFriend both in onCreate and in the scroll listener.
     */
    private String otherUserId = null;
    private Dialog mDialogNoInternet;
    /**
     * Set when a scroll asks for a page and cleared in updateGamesHistoryList, so further
     * scrolling sends no duplicate requests while one is pending.
     */
    private boolean mIsLoading;
    private static String GAME_ID_HOLDER = "GAME_ID_HOLDER";
    /**
     * Game to scroll to, set to null once it is found so that later pages do not pull the list
     * back to it.
     */
    private String gameId = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        ButterKnife.bind(this);
        AppUtils.rotateBackIcon(getWindow().getDecorView().getRootView());
        // Injection has to come before mNetworkState and mPresenter are used a few lines below.
        DaggerConnectComponent.builder().appComponent(
                AlMedanApplication.get(this).getAppComponent()).build()
                .inject(this);
        mDialogNoInternet = mNetworkState.dialogNoInternet(this, true, true);
        if (getIntent() != null && getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey(OTHER_USER_ID_HOLDER)) {
                otherUserId = getIntent().getExtras().getString(
                        OTHER_USER_ID_HOLDER);
            }
            if (getIntent().getExtras().containsKey(GAME_ID_HOLDER)) {
                gameId = getIntent().getExtras().getString(GAME_ID_HOLDER);
            }
        }

        // Attach first, because both presenter calls start with mView.showProgressBar().
        mPresenter.attachView(this);
        if (!mNetworkState.isNetworkConnected(this)) {
            mDialogNoInternet.show();
            // No request is made offline, so the bar is hidden straight away.
            hideProgressBar();
        } else {
            if (TextUtils.isEmpty(otherUserId)) {
                mPresenter.getGamesHistoryList(false);
            } else {
                mPresenter.getGamesHistoryListForFriend(false, otherUserId);
            }
        }
        // Results come back through the main-thread scheduler after onCreate returns, so
        // historyAdapter already exists when updateGamesHistoryList runs.
        init();
    }

    private void init() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        // The third argument is true when the list belongs to another user.
        historyAdapter = new HistoryAdapter(this, mAlMedanModel.getCurrentUser(), !(TextUtils.isEmpty(otherUserId)), gameId);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(historyAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // With 8 rows visible, the first visible at position 12 and 20 items held, 8 + 12
                // >= 20, so the next page is requested.
                int visibleItemCount = layoutManager.getChildCount();

                int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();

                // Only downward scrolls can trigger a load.
                if (dy > 0) {
                    if (!mIsLoading) {
                        if ((visibleItemCount + pastVisibleItems) >= layoutManager.getItemCount()) {
                            // When offline, nothing is requested and mIsLoading stays false, so
                            // the next scroll tries again.
                            if (mNetworkState.isNetworkConnected(GamesHistoryActivity.this)) {
                                mIsLoading = true;
                                showProgressBar();
                                if (TextUtils.isEmpty(otherUserId)) {
                                    mPresenter.getGamesHistoryList(false);
                                } else {
                                    mPresenter.getGamesHistoryListForFriend(false, otherUserId);
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    @OnClick(R.id.toolbar_back)
    public void back() {
        onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Arabic is applied and saved on every resume.
        String lang = "ar";
        SharedFunction.changeLanguage(this, lang);
        SharedFunction.saveLocale(this, lang);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing when the activity is destroyed is dismissed first.
        if (mDialogNoInternet != null && mDialogNoInternet.isShowing()) {
            mDialogNoInternet.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void showProgressBar() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void updateGamesHistoryList(List<GameHistoryResponse.GameHistoryModel> gameHistoryModels) {
        mIsLoading = false;
        // The list passed in is the presenter's whole accumulated list, not just the newest page.
        historyAdapter.updateList(gameHistoryModels);
        if (!TextUtils.isEmpty(gameId)) {
            // If gameId matches item 5, the list scrolls to position 5 and gameId is cleared. The
            // early return then leaves tvNoGames as it was.
            for (int i = 0; i < gameHistoryModels.size(); i++) {
                if (gameHistoryModels.get(i).getDailyGameId().equalsIgnoreCase(gameId)) {
                    mRecyclerView.scrollToPosition(i);
                    gameId = null;
                    return;
                }
            }
        }

        // An empty result shows the no-games text; any item hides it.
        if (gameHistoryModels.size() > 0) {
            tvNoGames.setVisibility(View.GONE);
        } else {
            tvNoGames.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Null or empty arguments are left out of the extras, so onCreate keeps the matching field
     * null.
     */
    public static Intent getStartingIntent(Context context, String otherUserId, String gameId) {
        Intent intent = new Intent(context, GamesHistoryActivity.class);
        if (!TextUtils.isEmpty(otherUserId)) {
            intent.putExtra(OTHER_USER_ID_HOLDER, otherUserId);
        }
        if (!TextUtils.isEmpty(gameId)) {
            intent.putExtra(GAME_ID_HOLDER, gameId);
        }
        return intent;
    }
}
