/*
 * Shows the players the user follows as a paged list, with username search and unfollow.
 * onCreateView injects dependencies, binds the views, attaches itself to the presenter and calls
 * init, which sets up the search bar and a list whose scroll listener asks for the next page near
 * the end. The presenter answers through loadingFinish, resetList, hideProgressBar and
 * deleteUserDone. The mIsLoading and mIsFinish flags gate scroll-driven requests, and deleteUser
 * and deleteUserDone share two parallel pending-delete lists so that each confirmation removes the
 * right row.
 */
package com.jaldavan.almedan.presentation.profile.my_profile;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaldavan.almedan.AlMedanApplication;
import com.jaldavan.almedan.R;
import com.jaldavan.almedan.base.BaseFragment;
import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.model.User;
import com.jaldavan.almedan.data.network.NetworkStateService;
import com.jaldavan.almedan.presentation.adapter.FollowingUsersAdapter;
import com.jaldavan.almedan.presentation.adapter.SimpleDividerItemDecoration;
import com.jaldavan.almedan.presentation.custom.AppUtils;
import com.jaldavan.almedan.presentation.following.dagger.DaggerFollowingComponent;
import com.jaldavan.almedan.presentation.following.play_with.IPlayWithFollowingPresenter;
import com.jaldavan.almedan.presentation.following.play_with.IPlayWithFollowingView;
import com.jaldavan.almedan.presentation.following.play_with.PlayWithFollowingActivity;
import com.jaldavan.almedan.util.CustomSearchBar;
import com.jaldavan.almedan.util.SharedFunction;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class UserFollowingFragment extends BaseFragment
    implements CustomSearchBar.SearchBarHandler, IPlayWithFollowingView,
    FollowingUsersAdapter.FollowingUserListener {

  private FollowingUsersAdapter adapter;
  /**
   * Copied from each loadingFinish call; while true, scrolling to the end asks for no more pages.
   */
  private boolean mIsFinish;
  /**
   * Set when a scroll asks for a page and cleared by loadingFinish, so repeated scroll events make
   * only one request at a time; search bar requests leave it untouched.
   */
  private boolean mIsLoading;
  /**
   * The row deleteUserDone removes; -1 when no pending delete matches, and no row is removed.
   */
  private int deleteUserPoition = -1;
  /** Rows of the deletes still waiting for the server, with their users' ids at the same index. */
  private final List<Integer> mPendingDeletePositions = new ArrayList<>();
  /**
   * Kept in step with mPendingDeletePositions: deleteUser appends to both and deleteUserDone
   * removes from both at the same index.
   */
  private final List<String> mPendingDeleteUserIds = new ArrayList<>();

  /**
   * The latest search bar text; null or empty means paging loads the following list, otherwise it
   * loads more results for this query.
   */
  private String searchTxt;

  // Bind views
  @BindView(R.id.recycler_view) RecyclerView mRecyclerView;
  @BindView(R.id.content_activity_following_progress_bar) ProgressBar mProgressBar;
  @BindView(R.id.tv_no_players) TextView tvNoPlayers;
  @BindView(R.id.search_bar_view) CustomSearchBar customSearchBar;

  @Inject IPlayWithFollowingPresenter mPresenter;
  @Inject AlMedanModel mAlMedanModel;
  @Inject NetworkStateService mNetworkState;
  /**
   * Built once in onCreateView and shown by onResume whenever there is no connection.
   */
  private Dialog mDialogNoInternet;


  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_following_users, container, false);
    // Injection comes first because mNetworkState and mPresenter are used in the lines below, and
    // binding must come before init, which uses the bound views.
    DaggerFollowingComponent.builder().appComponent(AlMedanApplication.get(getActivity()).getAppComponent()).build().inject(this);
    ButterKnife.bind(this, view);
    AppUtils.rotateBackIcon(view);

    mDialogNoInternet = mNetworkState.dialogNoInternet(getContext(), true, true);

    mPresenter.attachView(this);

    // The bar stays visible until the presenter calls hideProgressBar.
    mProgressBar.setVisibility(View.VISIBLE);

    AppUtils.rotateBackIcon(getActivity().getWindow().getDecorView().getRootView());
    init();
    return view;
  }

  private void init() {

    // init search bar
    customSearchBar.setActivity(getActivity());
    customSearchBar.setSearchBarHandler(this);
    customSearchBar.setSearchBoxHint(getString(R.string.Search_for_a_user));

    adapter = new FollowingUsersAdapter(getActivity(), mAlMedanModel, true);
    adapter.setFollowingUserListener(this);
    final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
    mRecyclerView.setLayoutManager(layoutManager);
    mRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
    mRecyclerView.setAdapter(adapter);
    mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Only downward scrolls can start a request.
        if (dy > 0) {
          // Visible rows plus the first visible index reach the item count once the last row is on
          // screen; for example, with 10 items, 6 visible rows and first index 4 gives 10 and
          // loads, while first index 3 gives 9 and does not.
          if (!mIsLoading && layoutManager.getChildCount() + layoutManager.findFirstVisibleItemPosition() >= layoutManager.getItemCount()) {

            // Returns before mIsLoading is set, so the next scroll checks again once the
            // connection returns.
            if (!mNetworkState.isNetworkConnected(getContext()) || mIsFinish) {
              return;
            }

            mIsLoading = true;
            mProgressBar.setVisibility(View.VISIBLE);
            hideKeyBoard();

            // Paging follows the current mode: the following list when no search text is set,
            // otherwise more results for searchTxt.
            if (TextUtils.isEmpty(searchTxt)) {
              mPresenter.loadFollowingUsers(false);

            } else {
              mPresenter.searchUserByUsername(searchTxt);
            }

          }
        }
      }
    });
  }

  @Override
  public void hideProgressBar() {
    mProgressBar.setVisibility(View.GONE);
  }

  /**
   * Clears the loading flag and stores the end flag before refreshing the adapter, so the next
   * end-of-list scroll can ask for another page.
   */
  @Override public void loadingFinish(boolean isFinish, int resultSize, boolean isSearching) {

    mIsFinish = isFinish;
    mIsLoading = false;

    adapter.updateList();

    // An empty result shows a dialog during a search and the no-players label otherwise; any
    // non-empty result hides the label.
    if (resultSize == 0) {
      if (isSearching) {
        showEmptySearchingDialog();
      } else {
        showEmptyDialog();
      }
    } else {
      tvNoPlayers.setVisibility(View.GONE);
    }
  }

  private void showEmptyDialog() {
    tvNoPlayers.setVisibility(View.VISIBLE);
  }

  private void showEmptySearchingDialog() {
    AppUtils.showDialog(getActivity(), getResources().getString(R.string.no_data), getResources().getString(R.string.searching_no_players));
    tvNoPlayers.setVisibility(View.GONE);
  }

  @Override
  public void deleteUserDone(String userId) {
    mNetworkState.dialogSuccess(getContext(), true, true, getString(R.string.delete_following_done));
    // Removes the row recorded by the deleteUser call for this user.
    int pending = mPendingDeleteUserIds.indexOf(userId);
    // Example: pending positions [2, 5] with ids [a, b]; a confirmation for a takes index 0,
    // removes row 2, leaves [5] and [b], and the loop below turns 5 into 4. An id that was never
    // recorded gives -1, and no row is removed, although the success dialog has already been
    // shown. With duplicate ids, indexOf matches the earliest entry.
    deleteUserPoition = pending == -1 ? -1 : mPendingDeletePositions.remove(pending);
    if (pending != -1)
      mPendingDeleteUserIds.remove(pending);
    if (deleteUserPoition != -1) {
      adapter.removeitemByPosition(deleteUserPoition);
      // Rows after the removed one move up by one, so each later pending position is reduced to
      // keep pointing at its user.
      for (int i = 0; i < mPendingDeletePositions.size(); i++) {
        if (mPendingDeletePositions.get(i) > deleteUserPoition) {
          mPendingDeletePositions.set(i, mPendingDeletePositions.get(i) - 1);
        }
      }
    }

  }

  @Override
  public void playWithUser(String friendId) {
  }

  @Override
  public void filterComplete(List<User> userList) {
  }

  @Override public void resetList() {
    adapter.updateList();
  }

  /**
   * Each resume sets the language and locale to "ar", then reloads through
   * loadFollowingUsers(true) when online, which includes the first display after onCreateView.
   */
  @Override public void onResume() {
    super.onResume();
    SharedFunction.changeLanguage(getActivity(), "ar");
    SharedFunction.saveLocale(getActivity(), "ar");
    if (mNetworkState.isNetworkConnected(getContext())) {
      mPresenter.loadFollowingUsers(true);
    } else {
      mDialogNoInternet.show();
    }
  }

  @Override public void onPause() {
    super.onPause();
  }

  @OnClick(R.id.toolbar_back) public void back() {
    // go back
    removeFragment(this);
  }

  // intent for starting the play-with-following screen
  public static Intent getStartingIntent(Context context) {
    Intent intent = new Intent(context, PlayWithFollowingActivity.class);
    return intent;
  }

  /**
   * Keeps the text so that later scroll paging continues the same query; empty text goes back to
   * the following list.
   */
  @Override public void updateSearchBarTxt(String txt) {

    searchTxt = txt;
    mProgressBar.setVisibility(View.VISIBLE);

    if (TextUtils.isEmpty(txt)) {
      mPresenter.loadFollowingUsers(false);

    } else {

      // search by user name
      mPresenter.searchUserByUsername(txt);
    }

    hideKeyBoard();
  }

  /**
   * Same as submitting empty text: paging returns to the following list.
   */
  @Override public void onSearchBarCleared() {
    searchTxt = "";
    mProgressBar.setVisibility(View.VISIBLE);
    mPresenter.loadFollowingUsers(false);
    hideKeyBoard();
  }

  /*
  * hide keyboard
  * */
  public void hideKeyBoard() {
    InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
    View currentFocusedView = getActivity().getCurrentFocus();
    // Without a focused view a new View is created so that getWindowToken has a receiver.
    if (null == currentFocusedView)
      currentFocusedView = new View(getActivity());
    inputManager.hideSoftInputFromWindow(currentFocusedView.getWindowToken(), 0);
  }

  @Override public void deleteUser(String userId, int position) {
    // The row and id are recorded before the request so that deleteUserDone can find the row when
    // its confirmation arrives.
    mPendingDeletePositions.add(position);
    mPendingDeleteUserIds.add(userId);
    mPresenter.deleteUser(userId);
  }
}
