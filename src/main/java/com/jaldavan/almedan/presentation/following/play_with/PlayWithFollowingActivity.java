/*
 * Lists the users the player follows and lets them search by username, load more results by
 * scrolling, and open the add-friends screen with an optional Category. onCreate injects the
 * presenter and services, binds views, attaches itself as the presenter's view and builds the list
 * in init. The presenter reports back through loadingFinish, resetList and hideProgressBar. Every
 * onResume asks for a full reload with loadFollowingUsers(true). Search-bar events and scrolling
 * call loadFollowingUsers(false) when searchTxt is empty and searchUserByUsername otherwise.
 * mIsLoading and mIsFinish control paging, and onDestroy detaches the view.
 */
package com.jaldavan.almedan.presentation.following.play_with;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdView;
import com.jaldavan.almedan.Ads.BannerAd;
import com.jaldavan.almedan.AlMedanApplication;
import com.jaldavan.almedan.R;
import com.jaldavan.almedan.base.BaseActivity;
import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.model.Category;
import com.jaldavan.almedan.data.model.User;
import com.jaldavan.almedan.data.network.NetworkStateService;
import com.jaldavan.almedan.presentation.adapter.FollowingUsersAdapter;
import com.jaldavan.almedan.presentation.adapter.SimpleDividerItemDecoration;
import com.jaldavan.almedan.presentation.custom.AppUtils;
import com.jaldavan.almedan.presentation.following.dagger.DaggerFollowingComponent;
import com.jaldavan.almedan.util.CustomSearchBar;
import com.jaldavan.almedan.util.SharedFunction;

import java.util.List;

import javax.inject.Inject;

public class PlayWithFollowingActivity extends BaseActivity implements CustomSearchBar.SearchBarHandler, IPlayWithFollowingView {

    @Inject
    IPlayWithFollowingPresenter mPresenter;
    @Inject
    AlMedanModel mAlMedanModel;
    @Inject
    NetworkStateService mNetworkState;

    @BindView(R.id.content_activity_following_progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_no_players)
    TextView tvNoPlayers;
    @BindView(R.id.search_bar_view)
    CustomSearchBar customSearchBar;
    @BindView(R.id.banner_adView)
    AdView banner_adView;

    private FollowingUsersAdapter adapter;
    /**
     * True from the moment a scroll requests a page until loadingFinish reports back, so a burst
     * of scroll events sends one request.
     */
    private boolean mIsLoading;
    /**
     * Set from loadingFinish; once it is true, scrolling stops requesting further pages.
     */
    private boolean mIsFinish;
    /**
     * Last search text. When it is empty or null, scroll paging loads followed users instead of
     * continuing a search.
     */
    private String searchTxt;

    //Category
    private Category category;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_following_users);
        if(getIntent().getExtras() != null){
            if (getIntent().getExtras().containsKey("CATEGORY_HOLDER")){
                category = (Category) getIntent().getSerializableExtra("CATEGORY_HOLDER");
            }
        }

        // Injection has to precede attachView and init, which use mPresenter, mAlMedanModel and
        // mNetworkState.
        DaggerFollowingComponent.builder()
                .appComponent(AlMedanApplication.get(this).getAppComponent())
                .build()
                .inject(this);

        ButterKnife.bind(this);
        // Attaching here gives the presenter a view before onResume makes the first
        // loadFollowingUsers(true) call.
        mPresenter.attachView(this);
        mProgressBar.setVisibility(View.VISIBLE);
        hideKeyBoard();
        AppUtils.rotateBackIcon(getWindow().getDecorView().getRootView());
        BannerAd bannerAd = new BannerAd(this, banner_adView);
        bannerAd.show();
        init();
    }

    private void init(){
        customSearchBar.setActivity(this);
        customSearchBar.setSearchBarHandler(this);
        customSearchBar.setSearchBoxHint(getString(R.string.Search_for_a_user));
        adapter = new FollowingUsersAdapter(this, mAlMedanModel, false);

        // Hands the category to the adapter; it is null when the launching intent carried none.
        adapter.setCategory(category);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(this));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Asks for the next page only while scrolling down, with no request pending, the
                // network connected, more data left, and the last item on screen. For example, 10
                // visible children starting at position 40 sum to 50, which meets an item count of
                // 50.
                if (dy > 0 && !mIsLoading && ((layoutManager.getChildCount() + layoutManager.findFirstVisibleItemPosition()) >= layoutManager.getItemCount()) && mNetworkState.isNetworkConnected(PlayWithFollowingActivity.this) && !mIsFinish) {
                    mIsLoading = true;
                    mProgressBar.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(searchTxt)) {
                        mPresenter.loadFollowingUsers(false);
                    } else {
                        mPresenter.searchUserByUsername(searchTxt);
                    }
                    hideKeyBoard();

                }
            }
        });
    }

    @Override
    public void hideProgressBar() {
        mProgressBar.setVisibility(View.INVISIBLE);
    }

    /**
     * Hides the soft keyboard. When nothing has focus, a new View is created so that
     * hideSoftInputFromWindow still gets a view's token.
     */
    public void hideKeyBoard() {
        // Check if no view has focus:
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = this.getCurrentFocus();
        if (view == null) {
            view = new View(PlayWithFollowingActivity.this);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Called by the presenter when a load ends. It clears mIsLoading so paging can resume, records
     * whether all data has arrived and refreshes the adapter. With zero results, isClear chooses
     * the search-found-nothing dialog and otherwise the inline empty label is shown. Any results
     * hide that label.
     */
    @Override
    public void loadingFinish(boolean isFinish, int size, boolean isClear) {
        mIsFinish = isFinish;
        mIsLoading = false;
        adapter.updateList();
        if (size == 0) {
            if (isClear)
                showEmptySearchingDialog();
            else
                showEmptyDialog();
        } else {
            tvNoPlayers.setVisibility(View.GONE);
        }
    }

    private void showEmptyDialog() {
        tvNoPlayers.setVisibility(View.VISIBLE);
    }

    private void showEmptySearchingDialog() {
        tvNoPlayers.setVisibility(View.GONE);
        AppUtils.showDialog(this, getResources().getString(R.string.no_data), getResources().getString(R.string.searching_no_players));
    }

    @Override
    public void deleteUserDone(String userId) {

    }

    @Override
    public void filterComplete(List<User> users) {

    }

    /**
     * Only refreshes the adapter and leaves the paging flags unchanged.
     */
    @Override
    public void resetList() {
        adapter.updateList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        SharedFunction.changeLanguage(PlayWithFollowingActivity.this, "ar");
        SharedFunction.saveLocale(PlayWithFollowingActivity.this, "ar");
        // Runs on every return to the screen, so the list is fetched again after coming back from
        // the add-friends screen.
        mPresenter.loadFollowingUsers(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Detaching before the superclass teardown stops the presenter from calling into this
        // activity.
        mPresenter.detachView();
        super.onDestroy();
    }

    @OnClick(R.id.toolbar_add_friends)
    public void onAddFriendsClicked() {
        Intent intent = new Intent(PlayWithFollowingActivity.this, AddFollowingUsersActivity.class);
        // Forwards the category under the same key that AddFollowingUsersActivity reads in
        // onCreate.
        intent.putExtra("CATEGORY_HOLDER", category);
        startActivity(intent);
    }

    public static Intent getStartingIntent(Context context, Category category) {
        Intent intent = new Intent(context, PlayWithFollowingActivity.class);
        intent.putExtra("CATEGORY_HOLDER", category);
        return intent;
    }

    @Override
    public void updateSearchBarTxt(String text) {
        // The text is stored so that later scroll paging continues the same query; empty text
        // falls back to loading followed users.
        searchTxt = text;
        mProgressBar.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(text)) {
            mPresenter.loadFollowingUsers(false);
        } else {
            mPresenter.searchUserByUsername(searchTxt);
        }
        hideKeyBoard();
    }

    @Override
    public void onSearchBarCleared() {
        // Reset to empty so scroll paging goes back to loading followed users instead of the
        // cleared query.
        searchTxt = "";
        mProgressBar.setVisibility(View.VISIBLE);
        mPresenter.loadFollowingUsers(false);
        hideKeyBoard();
    }


}
