/*
 * Fetches one page of users from the network for the Facebook add screen and reports back to the
 * attached view. loadUsers asks NetworkEndPoint for up to 50 users, starting at the count
 * AlMedanModel already holds. The request runs on the io scheduler and its results are handled on
 * the main thread. A successful page is appended to the model and the view learns whether the last
 * page was reached; an error shows a toast and reports loading as finished.
 */
package com.jaldavan.almedan.presentation.following.add.facebook;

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
public class AddFromFacebookPresenter implements IAddFromFacebookPresenter {
    private IAddFromFacebookView mView;
    private Context mContext;

    private List<User> mListUsers = new ArrayList<>();
    private boolean mIsFinish;
    private boolean mIsSuccessUsers;

    /**
     * Page size, and also the end marker: a page shorter than this ends the list. For example, 37
     * results set mIsFinish to true, while exactly 50 leave it false.
     */
    private static final int NB_USERS_PER_PAGE = 50;

    private NetworkEndPoint mNetworkEndPoint;
    private AlMedanModel mAlMedanModel;

    @Inject
    public AddFromFacebookPresenter(Context context, NetworkEndPoint networkEndPoint, AlMedanModel alMedanModel) {
        mContext = context;
        mNetworkEndPoint = networkEndPoint;
        mAlMedanModel = alMedanModel;
    }

    @Override
    public void attachView(IAddFromFacebookView view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public void loadUsers() {
        // The offset is the model's current list size, so each successful call continues after the
        // users already stored: with 100 stored, the request starts at index 100.
        mNetworkEndPoint.getUsers(mAlMedanModel.getToken(), mAlMedanModel.getUserList().size(), NB_USERS_PER_PAGE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<UsersResponse>() {
                    @Override
                    public void onCompleted() {
                        // Only a successful response reaches the model. With no view attached the
                        // page is dropped, so the model size, and with it the next offset, stays
                        // the same.
                        if (mView != null && mIsSuccessUsers) {
                            mAlMedanModel.addUserList(mListUsers);
                            mView.finishLoading(mIsFinish);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(mContext, ExceptionHandler.getMessage(e, mContext), Toast.LENGTH_LONG).show();
                        // Reports loading as finished even though no page arrived.
                        if (mView != null) {
                            mView.finishLoading(true);
                        }
                    }

                    @Override
                    public void onNext(UsersResponse response) {
                        // mIsFinish is only ever set to true, so once a short page has been seen,
                        // later completions on this presenter keep reporting finished.
                        mIsSuccessUsers = response.isSuccess();
                        if (mIsSuccessUsers) {
                            mListUsers = response.getResult();
                            if (mListUsers.size() < NB_USERS_PER_PAGE) {
                                mIsFinish = true;
                            }
                        }
                    }
                });
    }
}
