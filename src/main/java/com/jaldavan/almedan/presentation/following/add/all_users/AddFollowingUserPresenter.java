/*
 * Fetches users from NetworkEndPoint in pages of up to 50, and runs username searches of up to 50
 * results. Requests run on the io scheduler and their callbacks run on the main thread. Each
 * response is held in fields by onNext and acted on in onCompleted, and only then reported to the
 * attached view. Loaded pages are appended to the shared AlMedanModel, whose list size becomes the
 * offset of the next page request.
 */
package com.jaldavan.almedan.presentation.following.add.all_users;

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
public class AddFollowingUserPresenter implements IAddFollowingUserPresenter {
    /**
     * Used as the page size, the search limit and the threshold for detecting the last page.
     */
    private static final int NB_USERS_PER_PAGE = 50;
    /**
     * Once set to true it is never reset, so after a short page every later report says paging is
     * over.
     */
    private boolean mIsFinish;
    private boolean mIsSuccessUsers;
    private IAddFollowingUserView mView;
    private List<User> mListUsers;
    private boolean mIsSuccessFilter;

    @Inject
    public AddFollowingUserPresenter(Context context, NetworkEndPoint networkEndPoint, AlMedanModel alMedanModel) {
        this.mContext = context;
        this.mNetworkEndPoint = networkEndPoint;
        this.mAlMedanModel = alMedanModel;
    }

    /**
     * Replaced, not merged, by each successful search response.
     */
    private List<User> mListUsersFilter = new ArrayList<>();
    private Context mContext;
    private NetworkEndPoint mNetworkEndPoint;
    private AlMedanModel mAlMedanModel;

    @Override
    public void attachView(IAddFollowingUserView mView) {
        this.mView = mView;
    }

    @Override
    public void detachView() {
        this.mView = null;
    }

    @Override
    public void loadUsers() {
        // The offset is the model's current size. For example, after two full pages it is 100, so
        // each page must be appended in onCompleted before the next request.
        this.mNetworkEndPoint.getUsers(mAlMedanModel.getToken(), mAlMedanModel.getUserList().size(), NB_USERS_PER_PAGE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<UsersResponse>() {
                    @Override
                    public void onCompleted() {
                        // Only a successful response is appended and reported. Nothing reaches the
                        // view when the response flag is false.
                        if (mView != null && mIsSuccessUsers) {
                            mAlMedanModel.addUserList(mListUsers);
                            mView.finishLoading(mIsFinish);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After showing the error text, it reports the load as finished, which
                        // stops further scroll paging in the fragment.
                        Toast.makeText(mContext, ExceptionHandler.getMessage(e, mContext), Toast.LENGTH_LONG).show();
                        if (mView != null) {
                            mView.finishLoading(true);
                        }
                    }

                    @Override
                    public void onNext(UsersResponse usersResponse) {
                        mIsSuccessUsers = usersResponse.isSuccess();
                        if (mIsSuccessUsers) {
                            mListUsers = usersResponse.getResult();
                            // A page shorter than the limit is taken as the last one. For example,
                            // 37 < 50 sets the end flag, while exactly 50 leaves it unset, so one
                            // more request is made.
                            if (mListUsers.size() < NB_USERS_PER_PAGE) {
                                mIsFinish = true;
                            }
                        }
                    }
                });
    }

    @Override
    public void searchUserByUsername(String query) {
        // Searches always start at offset 0 and return at most one page; results are never paged.
        this.mNetworkEndPoint.getUsersByUsername(mAlMedanModel.getToken(), query, 0, NB_USERS_PER_PAGE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<UsersResponse>() {
                    @Override
                    public void onCompleted() {
                        if (mView != null && mIsSuccessFilter) {
                            mView.filterComplete(mListUsersFilter);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(mContext, ExceptionHandler.getMessage(e, mContext), Toast.LENGTH_LONG).show();
                        // Search errors go through finishLoading with the current end flag, which
                        // hides the progress bar without changing the paging state.
                        if (mView != null) {
                            mView.finishLoading(mIsFinish);
                        }
                    }

                    @Override
                    public void onNext(UsersResponse usersResponse) {
                        mIsSuccessFilter = usersResponse.isSuccess();
                        if (mIsSuccessFilter) {
                            mListUsersFilter = usersResponse.getResult();
                        }
                    }
                });
    }
}
