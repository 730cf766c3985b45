/*
 * Loads the signed-in user's followed users a page at a time, searches them by username, and
 * unfollows one, passing results to an attached view. Each request runs on an IO thread and is
 * observed on the main thread; onNext stores the page in shared fields (mIsSuccessUsers,
 * mListUsers, mIsFinish) and onCompleted reads them back to update the user's cached followed list
 * and the view. A plain listing and a search share mListUsers and the cached list, and
 * isPreviousResultFromSearching records which of the two ran last, so the next call knows whether
 * to start again from offset 0. The view must be attached for results to reach it.
 */
package com.jaldavan.almedan.presentation.following.play_with;

import android.content.Context;
import android.widget.Toast;

import com.jaldavan.almedan.R;
import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.model.User;
import com.jaldavan.almedan.data.network.ExceptionHandler;
import com.jaldavan.almedan.data.network.NetworkEndPoint;
import com.jaldavan.almedan.data.network.response.FollowUserResponse;
import com.jaldavan.almedan.data.network.response.UsersResponse;
import com.jaldavan.almedan.presentation.following.dagger.FollowingScope;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@FollowingScope
public class PlayWithFollowingPresenter implements IPlayWithFollowingPresenter {


  /**
   * Each request asks for this many users. A page with fewer sets mIsFinish, which tells the view
   * that no further pages remain.
   */
  private static final int NB_USERS_PER_PAGE = 20;


  /**
   * Null while detached; every callback checks it before touching the view, because a request can
   * finish after detachView.
   */
  private IPlayWithFollowingView mView;
  private NetworkEndPoint mNetworkEndPoint;
  private AlMedanModel mAlMedanModel;
  /**
   * mIsSuccessUsers is shared by all three requests and only ever written; mIsSuccessFilter is
   * never read or written here.
   */
  private boolean mIsSuccessUsers, mIsSuccessFilter;
  /**
   * Holds the latest page for a plain listing, or every page so far for a search.
   */
  private List<User> mListUsers = new ArrayList<>();
  private List<User> mListUsersFilter = new ArrayList<>();
  private boolean mIsFinish;
  private Context mContext;
  //if the previous request is search followers or not
  private boolean isPreviousResultFromSearching = false;
  /**
   * The query of the last search, compared against both the next query and each response.
   */
  private String mLastQuery;

  @Inject
  public PlayWithFollowingPresenter(Context context, NetworkEndPoint networkEndPoint, AlMedanModel alMedanModel) {
    this.mContext = context;
    this.mNetworkEndPoint = networkEndPoint;
    this.mAlMedanModel = alMedanModel;
  }

  @Override
  public void attachView(IPlayWithFollowingView view) {
    mView = view;
  }

  @Override
  public void detachView() {
    mView = null;
  }

  @Override
  public void loadFollowingUsers(boolean isFirstTime) {
// get the offset according to whether this is the first request or from scrolling
    int offset = isFirstTime || isPreviousResultFromSearching ? 0 : mAlMedanModel.getCurrentUser().getUsersFollowed().size();
    //if the first request fro the following users, delete cash safely
    if (isFirstTime || isPreviousResultFromSearching) {
      mAlMedanModel.getCurrentUser().getUsersFollowed().clear();
      mListUsers.clear();
      if (mView != null)
        mView.resetList();
    }

    // The token and the current user's id identify whose followed list is fetched.
    mNetworkEndPoint.getUsersFollowed(mAlMedanModel.getToken(), mAlMedanModel.getCurrentUser().getId(), offset, NB_USERS_PER_PAGE)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(new Subscriber<UsersResponse>() {
              @Override
              public void onCompleted() {
                if (mView != null && mIsSuccessUsers) {
                  if (isPreviousResultFromSearching) {
                    // A search's completion leaves the followed list as the same object as
                    // mListUsers, so a fresh list is given before this page is appended.
                    mAlMedanModel.getCurrentUser().setUsersFollowed(new ArrayList<>());
                  }
                  List<User> userList = mAlMedanModel.getCurrentUser().getUsersFollowed();
                  userList.addAll(mListUsers);
                  mAlMedanModel.getCurrentUser().setUsersFollowed(userList);
                  // Reports the accumulated total, not the page size, with false to mark a plain
                  // listing.
                  mView.loadingFinish(mIsFinish, userList.size(), false);
                  mView.hideProgressBar();
                  // Cleared only on success, so a failed load after a search still restarts at
                  // offset 0 next time.
                  isPreviousResultFromSearching = false;

                } else {
                  // Reached when the response was unsuccessful or the view is detached; the toast
                  // uses the context and does not need the view.
                  Toast.makeText(mContext, R.string.Unexpected_server_error, Toast.LENGTH_LONG).show();
                  if (mView != null)
                    mView.hideProgressBar();
                }
              }

              @Override
              public void onError(Throwable e) {
                Toast.makeText(mContext,
                        ExceptionHandler.getMessage(e, mContext),
                        Toast.LENGTH_LONG).show();
                if (mView != null)
                  mView.hideProgressBar();

              }

              @Override
              public void onNext(UsersResponse usersResponse) {
                mIsSuccessUsers = usersResponse.isSuccess();
                if (mIsSuccessUsers) {
                  // Replaces the list with this page; onCompleted appends it to the cached
                  // followed list.
                  mListUsers = usersResponse.getResult();
                  mIsFinish = mListUsers.size() < NB_USERS_PER_PAGE;

                }
              }
            });
  }

  /**
   * Unfollows one user; on success the following count drops by one and the view removes that
   * user.
   */
  @Override
  public void deleteUser(String userId) {
    mNetworkEndPoint.deleteUserFromMyFollwingList(mAlMedanModel.getToken(), userId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(new Subscriber<FollowUserResponse>() {
              @Override
              public void onCompleted() {
              }

              @Override
              public void onError(Throwable e) {
                Toasty.error(mContext,
                        ExceptionHandler.getMessage(e, mContext),
                        Toast.LENGTH_LONG).show();
                if (mView != null)
                  mView.hideProgressBar();

              }

              @Override
              public void onNext(FollowUserResponse usersResponse) {
                mIsSuccessUsers = usersResponse.isSuccess();
                if (mIsSuccessUsers)
                  mAlMedanModel.getCurrentUser().setFollowing(mAlMedanModel.getCurrentUser().getFollowing()-1);
                // A success with the view detached still lowers the count but reaches no view.
                if (mView != null && mIsSuccessUsers) {
                  mView.deleteUserDone(userId);
                  mView.hideProgressBar();
                } else if (!mIsSuccessUsers) {
                  Toasty.error(mContext, mContext.getString(R.string.Unexpected_server_error), Toast.LENGTH_LONG).show();
                  if (mView != null)
                    mView.hideProgressBar();
                }
              }
            });
  }

  @Override
  public void playWithUser(String userId) {

  }

  /**
   * A new query, or the first search after a plain listing, empties both caches. Later calls with
   * the same query page on from the results held, so with 20 held the offset is 20.
   */
  @Override
  public void searchUserByUsername(String userNameToFilter) {
    if (!isPreviousResultFromSearching || !userNameToFilter.equals(mLastQuery)) {
      mAlMedanModel.getCurrentUser().getUsersFollowed().clear();
      mListUsers.clear();
    }
    mLastQuery = userNameToFilter;
    // The offset is the number of results already held: 0 for a fresh query, 20 after one full
    // page.
    int offset = mListUsers.size();
    isPreviousResultFromSearching = true;
    mNetworkEndPoint.getUsersFollowedViaSearching(mAlMedanModel.getToken(), mAlMedanModel.getCurrentUser().getId(), userNameToFilter, offset, NB_USERS_PER_PAGE)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(new Subscriber<UsersResponse>() {
              @Override
              public void onCompleted() {
                if (mView != null && mIsSuccessUsers) {
                  // The cached followed list becomes the same object as mListUsers, so later
                  // appends to mListUsers also show there.
                  mAlMedanModel.getCurrentUser().setUsersFollowed(mListUsers);
                  // On failure or with no view attached, onCompleted shows nothing; errors come
                  // only through onError.
                  mView.loadingFinish(mIsFinish, mListUsers.size(), true);
                  mView.hideProgressBar();
                }

              }

              @Override
              public void onError(Throwable e) {
                Toast.makeText(mContext,
                        ExceptionHandler.getMessage(e, mContext),
                        Toast.LENGTH_LONG).show();
                if (mView != null)
                  mView.hideProgressBar();

              }

              @Override
              public void onNext(UsersResponse registerResponse) {
                // A response for an older query is dropped once a newer query has replaced
                // mLastQuery, so its results are never mixed in.
                mIsSuccessUsers = registerResponse.isSuccess() && userNameToFilter.equals(mLastQuery);
                if (mIsSuccessUsers) {
                  mListUsers.addAll(registerResponse.getResult());
                  // This compares the size of the page just received, not the accumulated total:
                  // 20 then 3 is finished.
                  mIsFinish=registerResponse.getResult().size()<NB_USERS_PER_PAGE;

                }
              }
            });

  }
}
