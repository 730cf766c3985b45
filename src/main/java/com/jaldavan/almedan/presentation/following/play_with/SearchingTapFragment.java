/*
 * Screen showing a horizontal list of weekly winners above a vertical list of users who can be
 * followed, with a search bar choosing what the user list shows. After injection and view binding
 * it builds its own SearchingTapPresenter, attaches itself as the view, and, when online, requests
 * the first user page and the weekly winners. Scrolling to the bottom asks for the next page, a
 * plain listing when the search text is empty and a username search otherwise. The presenter
 * reports back through loadingFinish, updatWeeklyWinning, followingUserDone and hideProgressBar,
 * and mIsLoading with mIsFinish keep paging to one request at a time and stop it after the last
 * page.
 */
package com.jaldavan.almedan.presentation.following.play_with;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaldavan.almedan.AlMedanApplication;
import com.jaldavan.almedan.R;
import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.model.Category;
import com.jaldavan.almedan.data.model.User;
import com.jaldavan.almedan.data.network.NetworkEndPoint;
import com.jaldavan.almedan.data.network.NetworkStateService;
import com.jaldavan.almedan.data.network.response.WeeklyWinningHistoryResponse.WinningUserModel;
import com.jaldavan.almedan.event.NetworkChangeEvent;
import com.jaldavan.almedan.memoryCash.MemoryCacheManager;
import com.jaldavan.almedan.presentation.adapter.AddNewFollowingUserAdapter;
import com.jaldavan.almedan.presentation.adapter.AllWeeklyWinnerAdapter;
import com.jaldavan.almedan.presentation.adapter.SimpleDividerItemDecoration;
import com.jaldavan.almedan.presentation.connect.dagger.DaggerConnectComponent;
import com.jaldavan.almedan.presentation.custom.AppUtils;
import com.jaldavan.almedan.util.CustomSearchBar;
import com.jaldavan.almedan.util.SharedFunction;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchingTapFragment extends Fragment implements CustomSearchBar.SearchBarHandler, ISearchingTapView, AddNewFollowingUserAdapter.NewFollowingListener {

  @Inject
  AlMedanModel mAlMedanModel;

  @Inject
  NetworkEndPoint mNetworkEndPoint;

  @Inject
  NetworkStateService mNetworkState;

  @BindView(R.id.users_recycler_view)
  RecyclerView mRecyclerView;
  @BindView(R.id.weekly_winning_recycler)
  RecyclerView mWeeklyWinnerRecyclerView;

  @BindView(R.id.content_activity_following_progress_bar)
  ProgressBar mProgressBar;

  private AddNewFollowingUserAdapter adapter;
  private AllWeeklyWinnerAdapter allWeeklyWinnerAdapter;
  /**
   * mIsLoading is set before a paging request and cleared in loadingFinish; mIsFinish comes from
   * the presenter and blocks further paging.
   */
  private boolean mIsFinish, mIsLoading;
  private Dialog mDialogNoInternet;
  private Category category;
  /**
   * Empty or null means a plain listing; otherwise searches use this text.
   */
  private String searchTxt;
  @BindView(R.id.tv_no_players)
  TextView noNewFollowers;
  @BindView(R.id.scroll_view)
  NestedScrollView nestedScrollView;
  @BindView(R.id.search_bar_view)
  CustomSearchBar customSearchBar;
  private boolean loading = false;
  private MemoryCacheManager memoryCachManager;
  /**
   * Position of the row whose follow request is pending; -1 until a follow is started.
   */
  private int followingUserPoition = -1;
  private ViewTreeObserver.OnScrollChangedListener mScrollChangedListener;
  ISearchingTapPresenter mPresenter;

  public static SearchingTapFragment newInstance() {

    return new SearchingTapFragment();
  }

  //if the previous request is search following users  or not
  private boolean isPreviousResultFromSearching = false;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      // The optional Category argument is passed to both adapters in init.
      if (getArguments().containsKey("CATEGORY_HOLDER"))
        this.category = (Category) getArguments().getSerializable("CATEGORY_HOLDER");
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    View view = inflater.inflate(R.layout.fragment_searching_tap, container, false);
    // Injection runs before the presenter and mNetworkState are used just below.
    DaggerConnectComponent
            .builder()
            .appComponent(AlMedanApplication.get(getContext()).getAppComponent())
            .build()
            .inject(this);
    memoryCachManager = MemoryCacheManager.getInstance();
    // Views are bound before init, which configures them.
    ButterKnife.bind(this, view);
    // Registered here and unregistered in onDestroyView, so each view creation is paired with one
    // removal.
    EventBus.getDefault().register(this);
    mDialogNoInternet = mNetworkState.dialogNoInternet(getContext(), true, true);

    // The presenter is built by hand from the injected dependencies, not injected.
    mPresenter = new SearchingTapPresenter(getContext(), mNetworkEndPoint, mAlMedanModel,memoryCachManager);
    mPresenter.attachView(SearchingTapFragment.this);
    init();

    // Offline, no request is made and the no-internet dialog shows instead.
    if (mNetworkState.isNetworkConnected(getContext())) {
      mProgressBar.setVisibility(View.VISIBLE);
      mPresenter.loadFollowingUsers(true);

      mPresenter.loadAllWeeklyWinningUsers();
    } else
      mDialogNoInternet.show();

    AppUtils.rotateBackIcon(getActivity().getWindow().getDecorView().getRootView());
    return view;
  }

  @Override
  public void onResume() {
    super.onResume();
    // Sets Arabic as the language and saves it as the locale on every resume.
    SharedFunction.changeLanguage(getContext(), "ar");
    SharedFunction.saveLocale(getActivity(), "ar");
  }

  private void init() {
    allWeeklyWinnerAdapter = new AllWeeklyWinnerAdapter(getActivity());
    allWeeklyWinnerAdapter.setCategory(category);
    LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
    mWeeklyWinnerRecyclerView.setLayoutManager(linearLayoutManager1);
    mWeeklyWinnerRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
    mWeeklyWinnerRecyclerView.setAdapter(allWeeklyWinnerAdapter);

    adapter = new AddNewFollowingUserAdapter(getActivity());
    adapter.setCategory(category);
    adapter.setListener(SearchingTapFragment.this);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
    mRecyclerView.setLayoutManager(linearLayoutManager);
    mRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
    mRecyclerView.setAdapter(adapter);
    customSearchBar.setActivity(getActivity());
    customSearchBar.setSearchBarHandler(SearchingTapFragment.this);
    customSearchBar.setSearchBoxHint(getString(R.string.searching_txt));

    nestedScrollView.getViewTreeObserver().addOnScrollChangedListener(mScrollChangedListener = () -> {
      // Zero means the scroll view sits exactly at its bottom: with the last child's bottom 2000,
      // height 800 and scroll 1200 it triggers, but at scroll 1199 the gap is 1 and nothing
      // happens.
      if (nestedScrollView.getChildAt(nestedScrollView.getChildCount() - 1).getBottom() - (nestedScrollView.getHeight() + nestedScrollView.getScrollY()) == 0) {
        if (!mIsLoading && mNetworkState.isNetworkConnected(getContext()) && !mIsFinish) {
          mIsLoading = true;
          mProgressBar.setVisibility(View.VISIBLE);
          hideKeyBoard();
          if (TextUtils.isEmpty(searchTxt))
            mPresenter.loadFollowingUsers(false);
          else
            mPresenter.searchUserByUsername(searchTxt, false);
        }
      }
    });
  }

  @Override
  public void loadingFinish(boolean isFinish, List<User> allListAfterUpdate, boolean searchingUsersResponse) {
    mIsFinish = isFinish;
    mIsLoading = false;
    // The adapter receives the whole list after the update, not just the new page.
    adapter.updateList(allListAfterUpdate);
    if (allListAfterUpdate.size() == 0) {
      // An empty search keeps the list visible and opens a dialog, while an empty plain listing
      // swaps the list for the no-players text.
      if (searchingUsersResponse) {
        showEmptySearchingDialog();
      } else {
        showEmptyDialog();
      }
    } else {
      noNewFollowers.setVisibility(View.GONE);
      mRecyclerView.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void filterComplete(List<User> listUsersFiltered) {
  }

  private void showEmptyDialog() {
    noNewFollowers.setVisibility(View.VISIBLE);
    mRecyclerView.setVisibility(View.GONE);
  }

  private void showEmptySearchingDialog() {
    try {
      noNewFollowers.setVisibility(View.GONE);
      mRecyclerView.setVisibility(View.VISIBLE);
      // Any exception while showing the dialog is printed and ignored, so the screen stays as set
      // above.
      AppUtils.showDialog(getActivity(), getResources().getString(R.string.no_data), getResources().getString(R.string.searching_no_players));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onNetworkChangeEvent(NetworkChangeEvent event) {
  }

  @Override
  public void onDestroyView() {
    EventBus.getDefault().unregister(this);
    // The view has left the window by now, so the listener is removed from the window's observer.
    if (getActivity() != null)
      getActivity().getWindow().getDecorView().getViewTreeObserver().removeOnScrollChangedListener(mScrollChangedListener);
    super.onDestroyView();
  }

  @Override
  public void updatWeeklyWinning(List<WinningUserModel> userModelList) {
    List<WinningUserModel> sortMainUserModelList = sortWinnerBasedOnPoints(userModelList);
    allWeeklyWinnerAdapter.updateList(sortMainUserModelList);
  }

  private List<WinningUserModel> sortWinnerBasedOnPoints(
          List<WinningUserModel> winnerList) {
    // Sorts the caller's list in place from most points to fewest: points 5 and 9 come out as 9,
    // 5. The same list object is returned.
    Collections.sort(winnerList, new Comparator<WinningUserModel>() {
      public int compare(WinningUserModel o1, WinningUserModel o2) {
        double x1 = o1.getPoints();
        double x2 = o2.getPoints();
        return Double.compare(x2, x1);
      }
    });
    return winnerList;
  }


  @Override
  public void hideProgressBar() {
    // INVISIBLE rather than GONE keeps the bar's space in the layout.
    mProgressBar.setVisibility(View.INVISIBLE);
  }

  @Override
  public void followUser(String userId, int position) {
    // An empty id makes no request and leaves the remembered position unchanged.
    if (TextUtils.isEmpty(userId))
      return;
    followingUserPoition = position;
    mPresenter.followNewUser(userId);
  }

  @Override
  public boolean isInternetConnected() {
    // A missing NetworkStateService counts as offline, and offline the dialog is shown before
    // returning false.
    if (mNetworkState != null && mNetworkState.isNetworkConnected(getContext()))
      return true;
    else {
      mDialogNoInternet.show();
      return false;
    }
  }

  @Override
  public void followingUserDone() {
    mNetworkState.dialogSuccess(getContext(), true, true, getString(R.string.following_done));
    // Removes the row remembered in followUser; the position is not reset afterwards.
    if (followingUserPoition != -1)
      adapter.removeitemByPosition(followingUserPoition);
  }

  @Override
  public void updateSearchBarTxt(String txt) {
    mProgressBar.setVisibility(View.VISIBLE);
    searchTxt = txt;
    // Empty text goes back to plain listing; other text starts a new search with true, with no
    // network check made here.
    if (TextUtils.isEmpty(searchTxt))
      mPresenter.loadFollowingUsers(false);
    else
      mPresenter.searchUserByUsername(searchTxt, true);
    hideKeyBoard();
  }

  @Override
  public void onSearchBarCleared() {
    searchTxt = "";
    // The field is cleared first so a later scroll pages the plain listing; the reload runs only
    // when online.
    if (mNetworkState.isNetworkConnected(getContext())) {
      mProgressBar.setVisibility(View.VISIBLE);
      mPresenter.loadFollowingUsers(false);
    }
    hideKeyBoard();
  }

  public void hideKeyBoard() {
    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
    //Find the currently focused view, so we can grab the correct window token from it.
    View view = getActivity().getCurrentFocus();
    //If no view currently has focus, create a new one, just so we can grab a window token from it
    if (view == null) {
      view = new View(getActivity());
    }
    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
  }
}
