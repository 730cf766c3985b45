/*
 * Presenter that pages through users to follow, pages through username search results, loads
 * weekly winners through an in-memory cache, and sends follow requests. Each request runs on the
 * io scheduler and delivers its callbacks on the main thread. There, onNext records the outcome in
 * shared fields and onCompleted hands the list to the view. Browsing and searching keep separate
 * lists, and isPreviousResultFromSearching tells each one which mode ran last, so switching modes
 * restarts paging. Results reach the view only after attachView; after detachView, the request
 * callbacks skip view updates.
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
import com.jaldavan.almedan.data.network.response.WeeklyWinningHistoryResponse;
import com.jaldavan.almedan.memoryCash.MemoryCacheManager;
import com.jaldavan.almedan.presentation.following.dagger.FollowingScope;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@FollowingScope
public class SearchingTapPresenter implements ISearchingTapPresenter {

    private ISearchingTapView mView;
    private Context mContext;
    private NetworkEndPoint mNetworkEndPoint;
    private AlMedanModel mAlMedanModel;
    /**
     * Users loaded so far for the browse list. Its size is the skip offset for the next page.
     */
    private List<User> mListUsers = new ArrayList<>();
    /**
     * Search results loaded so far. Its size is the skip offset for the next search page.
     */
    private List<User> mListUsersFilter = new ArrayList<>();
    /**
     * Each request asks for this many users; a shorter page sets the finish flag.
     */
    private static final int NB_USERS_PER_PAGE = 20;
    /**
     * May be null. Both the cache read and the cache write check it first.
     */
    private MemoryCacheManager memoryCachManager;
    private boolean mIsSuccessFilter;

    @Inject
    public SearchingTapPresenter(Context context, NetworkEndPoint networkEndPoint, AlMedanModel alMedanModel, MemoryCacheManager memoryCachManager) {
        mContext = context;
        mNetworkEndPoint = networkEndPoint;
        mAlMedanModel = alMedanModel;
        this.memoryCachManager = memoryCachManager;
    }

    @Override
    public void attachView(ISearchingTapView view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }
    /**
     * Written by the latest onNext of any request in this class, including a follow, and read by
     * the paging onCompleted callbacks.
     */
    private boolean mIsSuccessUsers;
    /**
     * True when the last page received held fewer than NB_USERS_PER_PAGE users. It is passed to
     * the view as the end-of-list flag.
     */
    private boolean mIsFinish;

    @Override
    public void loadFollowingUsers(boolean fromSwipe) {
        // Coming back from a search, the browse list is emptied so paging restarts at skip 0
        // instead of appending to the old browse results.
        if (isPreviousResultFromSearching) {
            mListUsers.clear();
        }
        // A refresh restarts paging from the beginning
        int skip = fromSwipe ? 0 : mListUsers.size();
        if (fromSwipe) {
            mListUsers.clear();
        }
        // Example: with 40 users already loaded and no swipe, skip is 40 and the request asks for
        // the next 20, users 40 to 59.
        mNetworkEndPoint.getNewFriendsForFollowing(mAlMedanModel.getToken(), skip, NB_USERS_PER_PAGE).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Subscriber<UsersResponse>() {
            @Override
            public void onCompleted() {
                // Only a successful response delivers the list and leaves search mode. Otherwise
                // an error toast is shown, including when no view is attached, since the else
                // branch also covers a null view.
                if (mView != null && mIsSuccessUsers) {
                    mView.loadingFinish(mIsFinish, mListUsers,false);
                    mView.hideProgressBar();
                    isPreviousResultFromSearching = false;


                } else {
                    Toasty.error(mContext, mContext.getString(R.string.Unexpected_server_error), Toast.LENGTH_LONG).show();
                    if (mView != null)
                        mView.hideProgressBar();
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed request leaves isPreviousResultFromSearching unchanged, so the next
                // call still treats the mode as not yet switched.
                Toasty.error(mContext, ExceptionHandler.getMessage(e, mContext), Toast.LENGTH_LONG).show();
                if (mView != null) {
                    mView.hideProgressBar();
                }
            }

            @Override
            public void onNext(UsersResponse usersResponse) {
                // The flag is kept for onCompleted. A failed response adds nothing to the list and
                // leaves mIsFinish as it was.
                mIsSuccessUsers = usersResponse.isSuccess();
                if (mIsSuccessUsers) {
                    mListUsers.addAll(usersResponse.getResult());
                    // The check uses the last page only. A page shorter than a full request means
                    // there are no more users.
                    mIsFinish = usersResponse.getResult().size() < NB_USERS_PER_PAGE;
                }
            }

        });

    }

    @Override
    public void loadAllWeeklyWinningUsers(){
        // A cached, non-empty result is shown without a network call. A null or empty cached
        // result falls through to a fresh request.
        if (memoryCachManager != null && memoryCachManager.getObjectFromMemoryCash(WeeklyWinningHistoryResponse.class.getName()) != null) {
            // The cache key is the response class name, the same key used when storing the result
            // below.
            WeeklyWinningHistoryResponse weeklyWinners = (WeeklyWinningHistoryResponse) memoryCachManager.getObjectFromMemoryCash(WeeklyWinningHistoryResponse.class.getName());
            if (weeklyWinners.getResult() != null && weeklyWinners.getResult().size() > 0) {
                mView.updatWeeklyWinning(weeklyWinners.getResult());
                mView.hideProgressBar();
                return;
            }
        }
        mNetworkEndPoint.getAllweeklyWinningHistory(mAlMedanModel.getToken())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<WeeklyWinningHistoryResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Toasty.error(mContext, ExceptionHandler.getMessage(e, mContext), Toast.LENGTH_LONG).show();
                        if (mView != null) {
                            mView.hideProgressBar();
                        }
                    }

                    @Override
                    public void onNext(WeeklyWinningHistoryResponse weeklyWinningHistoryResponse) {
                        // Only a successful response reaches the view and the cache. One that
                        // arrives while no view is attached is neither shown nor cached.
                        if (mView != null && weeklyWinningHistoryResponse.isSuccess()) {
                            mView.updatWeeklyWinning(weeklyWinningHistoryResponse.getResult());
                            if(memoryCachManager!=null) {
                                memoryCachManager.addToMemoryCache(WeeklyWinningHistoryResponse.class.getName(), weeklyWinningHistoryResponse);
                            }
                            mView.hideProgressBar();
                        }
                    }

                });
    }
    private boolean isPreviousResultFromSearching=false ;

    @Override
    public void searchUserByUsername(String username,boolean fromSwipe) {
        // A new search list is started when coming from browse mode or on a swipe. Otherwise the
        // next page of the current search is appended; with 20 results so far, skipValue is 20.
        if(!isPreviousResultFromSearching || fromSwipe) {
            mListUsersFilter.clear();
        }
        int skipValue = mListUsersFilter.size();
        // Set before the request is sent, so the next loadFollowingUsers clears the browse list
        // even if this search fails.
        isPreviousResultFromSearching=true;
        mNetworkEndPoint.getNewUsersSearching(mAlMedanModel.getToken(), username, skipValue, NB_USERS_PER_PAGE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<UsersResponse>() {
                    @Override
                    public void onCompleted() {
                        if (mView != null && mIsSuccessUsers) {
                            // The third argument is true here and false in loadFollowingUsers,
                            // which separates search results from browse results for the view.
                            mView.loadingFinish(mIsFinish,mListUsersFilter,true);
                            mView.hideProgressBar();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toasty.error(mContext, ExceptionHandler.getMessage(e, mContext), Toast.LENGTH_LONG).show();
                        if (mView != null) {
                            mView.hideProgressBar();
                        }
                    }

                    @Override
                    public void onNext(UsersResponse userListResponse) {
                        mIsSuccessUsers = userListResponse.isSuccess();
                        if (mIsSuccessUsers) {
                            mListUsersFilter.addAll(userListResponse.getResult());
                            // Same end-of-list rule as browsing: a page of fewer than 20 users
                            // sets mIsFinish.
                            mIsFinish = userListResponse.getResult().size() < NB_USERS_PER_PAGE;

                        }
                    }
                });
    }

    @Override
    public void followNewUser(String followerId) {
        mNetworkEndPoint.addNewUserToMyFollwingList(mAlMedanModel.getToken(), followerId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<FollowUserResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toasty.error(mContext, ExceptionHandler.getMessage(e, mContext), Toast.LENGTH_LONG).show();
                        if (mView != null) {
                            mView.hideProgressBar();
                        }
                    }

                    @Override
                    public void onNext(FollowUserResponse followerIdResponse) {
                        // The follow result is written to mIsSuccessUsers, the same flag the
                        // paging onCompleted callbacks read.
                        mIsSuccessUsers = followerIdResponse.isSuccess();
                        if (mIsSuccessUsers) {
                            // The local following count goes up only after the server confirms,
                            // whether or not a view is attached.
                            mAlMedanModel.getCurrentUser().setFollowing(mAlMedanModel.getCurrentUser().getFollowing() + 1);
                        }
                        if (mView != null && mIsSuccessUsers) {

                            mView.followingUserDone();
                            mView.hideProgressBar();
                        }
                    }
                });
    }
}
