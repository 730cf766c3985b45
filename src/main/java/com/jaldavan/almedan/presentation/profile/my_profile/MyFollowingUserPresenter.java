/*
 * Loads the current user's followed users in pages of 20, either as a plain list or as search
 * results for a username, and reports to the attached view. Both requests run on an IO thread and
 * deliver on the main thread. onNext stores the page and whether it was short. onCompleted writes
 * the users into the current user's following list in the shared model and calls loadingFinish.
 * isPreviousResultFromSearching and mLastQuery record which mode filled the list, so switching
 * mode or query restarts from offset zero, while repeated calls keep paging.
 */
package com.jaldavan.almedan.presentation.profile.my_profile;

import android.content.Context;
import android.widget.Toast;

import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.model.User;
import com.jaldavan.almedan.data.network.ExceptionHandler;
import com.jaldavan.almedan.data.network.NetworkEndPoint;
import com.jaldavan.almedan.data.network.response.UsersResponse;
import com.jaldavan.almedan.presentation.following.dagger.FollowingScope;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@FollowingScope
public class MyFollowingUserPresenter implements IMyFollowingUserPresenter {
    /**
     * Each request asks for this many users; a page shorter than this marks the end of the data.
     */
    private static final int NB_USERS_PER_PAGE = 20;

    /**
     * Null while no view is attached; the callbacks that touch the view check for null first.
     */
    private IMyFollowingUserView mView;
    /**
     * Set by onNext of either request and read by onCompleted; a failed response skips the whole
     * update in onCompleted.
     */
    private boolean mIsSuccessUsers;
    private boolean mIsSuccessFilter;
    /**
     * True when the last page held fewer than NB_USERS_PER_PAGE users.
     */
    private boolean mIsFinish;
    /**
     * Holds the last plain page, or the search results gathered so far; search offsets come from
     * its size.
     */
    private List<User> mListUsers = new ArrayList<>();
    private List<User> mListUsersFilter = new ArrayList<>();
    /**
     * True once a search has started and false after a plain load completes; it decides whether
     * the next call must restart from zero.
     */
    private boolean isPreviousResultFromSearching = false;
    private String mLastQuery;

    private Context mContext;
    private NetworkEndPoint mNetworkEndPoint;
    private AlMedanModel mAlMedanModel;

    @Inject
    public MyFollowingUserPresenter(Context mContext,
                                    NetworkEndPoint mNetworkEndPoint,
                                    AlMedanModel mAlMedanModel) {
        this.mContext = mContext;
        this.mNetworkEndPoint = mNetworkEndPoint;
        this.mAlMedanModel = mAlMedanModel;
    }

    @Override
    public void attachView(IMyFollowingUserView view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public void loadMyFollowingUsers(final boolean reset) {
        int offset;

        // A plain next page continues after the users already held, so 40 held gives offset 40. A
        // reset, or a switch back from search, clears everything and starts at 0.
        if (!reset && !isPreviousResultFromSearching) {
            offset = mAlMedanModel.getCurrentUser().getMyFollwingUsersList().size();
        } else {
            mAlMedanModel.getCurrentUser().getMyFollwingUsersList().clear();
            mListUsers.clear();
            offset = 0;
        }

        mNetworkEndPoint.getMyFollowingUser(mAlMedanModel.getToken(),
                mAlMedanModel.getCurrentUser().getId(),
                offset,
                NB_USERS_PER_PAGE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<UsersResponse>() {
                    @Override
                    public void onCompleted() {
                        if (mView != null && mIsSuccessUsers) {
                            // Coming from search, the held list contains search results, so it is
                            // replaced by a fresh empty list before this page is appended.
                            if(isPreviousResultFromSearching){
                                mAlMedanModel.getCurrentUser().setUsersFollowed(new ArrayList<>());
                            }
                            List<User> listUserFollowers = mAlMedanModel
                                    .getCurrentUser()
                                    .getMyFollwingUsersList();

                            // mListUsers holds only this page, because onNext replaced it, so
                            // appending it extends the gathered list. For example, 40 held plus 13
                            // gives a total of 53, and mIsFinish is true.
                            listUserFollowers.addAll(mListUsers);
                            mAlMedanModel
                                    .getCurrentUser()
                                    .setUsersFollowed(listUserFollowers);

                            mView.loadingFinish(mIsFinish, listUserFollowers.size(), false);
                            mView.hideProgressBar();
                            isPreviousResultFromSearching = false;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        // Errors show a long toast with a message from ExceptionHandler and hide
                        // the progress bar; loadingFinish is not called.
                        Toast.makeText(mContext,
                                ExceptionHandler.getMessage(e, mContext),
                                Toast.LENGTH_LONG)
                                .show();
                        if (mView != null) {
                            mView.hideProgressBar();
                        }
                    }

                    @Override
                    public void onNext(UsersResponse usersResponse) {
                        mIsSuccessUsers = usersResponse.isSuccess();
                        if (mIsSuccessUsers) {
                            // The page replaces mListUsers rather than being added to it; the
                            // adding happens in onCompleted.
                            mListUsers = usersResponse.getResult();
                            // A short page, such as 13 of 20, means there is nothing more to
                            // fetch.
                            mIsFinish = mListUsers.size() < NB_USERS_PER_PAGE;

                        }
                    }
                });
    }

    @Override
    public void searchUserByUsername(String username) {
        // Entering search from the plain list, or a new query, clears the list. Later calls with
        // the same query page the search from the results already held.
        if (!isPreviousResultFromSearching || !username.equals(mLastQuery)) {
            mAlMedanModel.getCurrentUser().getMyFollwingUsersList().clear();
            mListUsers.clear();
        }
        mLastQuery = username;
        // The offset is the number of search results already held: 0 for a new query, and 20 after
        // one full page.
        int offset = mListUsers.size();

        // The flag is set before the request, so a plain load started in the meantime knows it
        // must restart from zero.
        isPreviousResultFromSearching = true;
        mNetworkEndPoint.getUsersInMyFollowersViaSearching(mAlMedanModel.getToken(),
                mAlMedanModel.getCurrentUser().getId(),
                username,
                offset,
                NB_USERS_PER_PAGE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<UsersResponse>() {
                    @Override
                    public void onCompleted() {
                        if (mView != null && mIsSuccessUsers) {
                            // Hands the search results gathered so far to the model as the
                            // following list, then reports their count with isSearching set to
                            // true.
                            mAlMedanModel
                                    .getCurrentUser()
                                    .setMyFollwingUsersList(mListUsers);
                            mView.loadingFinish(mIsFinish, mListUsers.size(), true);
                            mView.hideProgressBar();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(mContext,
                                ExceptionHandler.getMessage(e, mContext),
                                Toast.LENGTH_LONG)
                                .show();
                        if (mView != null) {
                            mView.hideProgressBar();
                        }
                    }

                    @Override
                    public void onNext(UsersResponse usersResponse) {
                        mIsSuccessUsers = usersResponse.isSuccess();
                        if (mIsSuccessUsers) {
                            // Search pages are appended here, unlike the plain load, which
                            // replaces mListUsers in onNext.
                            mListUsers.addAll(usersResponse.getResult());

                            mIsFinish = usersResponse.getResult().size() < NB_USERS_PER_PAGE;
                        }
                    }
                });
    }
}
