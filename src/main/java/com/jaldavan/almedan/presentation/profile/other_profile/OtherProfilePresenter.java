/*
 * Drives another user's profile screen: every operation calls the network endpoint with the
 * current token from AlMedanModel and pushes the result to an attached IOtherProfileView. Each
 * request subscribes on the io scheduler and observes on the Android main thread, so callbacks
 * that touch the view or show toasts run on the UI thread. attachView must come before load for
 * results to reach the screen; after detachView every callback skips view updates because each one
 * checks mView for null, while errors still show a toast. State needed across callbacks of one
 * request lives in fields, such as the success flag and conversation that createConversation
 * passes from onNext to onCompleted.
 */
package com.jaldavan.almedan.presentation.profile.other_profile;

import android.content.Context;
import android.widget.Toast;

import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.model.Conversation;
import com.jaldavan.almedan.data.model.Stats;
import com.jaldavan.almedan.data.network.ExceptionHandler;
import com.jaldavan.almedan.data.network.NetworkEndPoint;
import com.jaldavan.almedan.data.network.response.CreateConvResponse;
import com.jaldavan.almedan.data.network.response.FollowUserResponse;
import com.jaldavan.almedan.data.network.response.FriendsRelationShipResponse;
import com.jaldavan.almedan.data.network.response.UserProfileResponse;
import com.jaldavan.almedan.presentation.profile.dagger.ProfileScope;

import es.dmoral.toasty.Toasty;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * With this scope the component reuses one instance, so the fields below keep their values across
 * requests made within that scope.
 */
@ProfileScope
public class OtherProfilePresenter implements IOtherProfilePresenter {

    /**
     * Used only to show toasts and to build error messages through ExceptionHandler.
     */
    private Context mContext;
    private IOtherProfileView mView;
    private AlMedanModel mAlMedanModel;
    private NetworkEndPoint mNetworkEndPoint;

    private boolean mIsLoadSuccess;
    private boolean mSuccessFollow;
    private boolean mSuccessUnFollow;
    private boolean mSuccessStateFollow;
    private boolean mIsSuccessChat;

    /**
     * Conversation stored by createConversation's onNext and read in its onCompleted.
     */
    private Conversation mConversation;
    private String mStateFollow;
    private Stats mStats;

    @Inject
    public OtherProfilePresenter(Context context,
                                 NetworkEndPoint networkEndPoint,
                                 AlMedanModel alMedanModel) {
        this.mContext = context;
        this.mNetworkEndPoint = networkEndPoint;
        this.mAlMedanModel = alMedanModel;
    }

    @Override
    public void attachView(IOtherProfileView view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
    }

    /**
     * Starts two independent requests, the relationship lookup and the profile fetch; they run in
     * parallel, so updateFriendRelationShip and updateUserData may reach the view in either order.
     */
    @Override
    public void load(String userID) {
        getFriendRelationShip(userID);
        // subscribeOn puts the network call on io threads and observeOn delivers its results on
        // the main thread; with RxJava's operators the order of these two in the chain does not
        // change that.
        this.mNetworkEndPoint
                .getOtherProfile(mAlMedanModel.getToken(), userID)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<UserProfileResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(mContext,
                                ExceptionHandler.getMessage(e, mContext),
                                Toast.LENGTH_LONG).show();
                        if (mView != null) {
                            mView.hideProgressBar();
                        }
                    }

                    @Override
                    public void onNext(UserProfileResponse getOtherProfileResponse) {
                        // A response whose isSuccess is false is recorded but sends nothing to the
                        // view and leaves the progress bar untouched.
                        mIsLoadSuccess = getOtherProfileResponse.isSuccess();
                        if (mView != null && mIsLoadSuccess) {
                            mView.updateUserData(getOtherProfileResponse);
                        }
                    }
                });
    }

    /**
     * Passes the response's isResult boolean straight to the view; a failure hides the progress
     * bar the same way a failed profile load does.
     */
    private void getFriendRelationShip(String userID) {
        this.mNetworkEndPoint
                .getFriendRelationShip(mAlMedanModel.getToken(), userID)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<FriendsRelationShipResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(mContext,
                                ExceptionHandler.getMessage(e, mContext),
                                Toast.LENGTH_LONG).show();
                        if (mView != null) {
                            mView.hideProgressBar();
                        }
                    }

                    @Override
                    public void onNext(FriendsRelationShipResponse friendsRelationShipResponse) {
                        if (mView != null && friendsRelationShipResponse.isSuccess()) {
                            mView.updateFriendRelationShip(friendsRelationShipResponse.isResult());
                        }
                    }
                });
    }

    /**
     * The conversation reaches the view in onCompleted rather than onNext, after onNext has stored
     * it; if the stream errors instead, onCompleted never runs and no chat is started.
     */
    @Override
    public void createConversation(String mOtherUserID) {
        this.mNetworkEndPoint
                .createConversation(mAlMedanModel.getToken(), mOtherUserID)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<CreateConvResponse>() {
                    @Override
                    public void onCompleted() {
                        if (mView != null && mIsSuccessChat) {
                            mView.startConversation(mConversation);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(mContext,
                                ExceptionHandler.getMessage(e, mContext),
                                Toast.LENGTH_LONG).show();
                        if (mView != null) {
                            mView.hideProgressBar();
                        }
                    }

                    @Override
                    public void onNext(CreateConvResponse createConvResponse) {
                        // Kept in a field because onCompleted has no access to the response.
                        mIsSuccessChat = createConvResponse.isSuccess();
                        if (mIsSuccessChat) {
                            mConversation = createConvResponse.getResult();
                        }
                    }
                });
    }

    /**
     * On success the view switches to the followed state, the progress bar is hidden, and the
     * cached current user's following count rises by one, for example 4 becomes 5; all of this
     * happens only while a view is attached.
     */
    @Override
    public void followUser(String mOtherUserID) {
        mNetworkEndPoint.addNewUserToMyFollwingList(mAlMedanModel.getToken(), mOtherUserID)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<FollowUserResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures here use Toasty's error style, unlike the plain Toast used by
                        // load and createConversation.
                        Toasty.error(mContext,
                                ExceptionHandler.getMessage(e, mContext),
                                Toast.LENGTH_LONG).show();

                        if (mView != null) {
                            mView.hideProgressBar();
                        }
                    }

                    @Override
                    public void onNext(FollowUserResponse followUserResponse) {
                        if (mView != null && followUserResponse.isSuccess()) {
                            mView.followStateUpdate();
                            mView.hideProgressBar();
                            mAlMedanModel.getCurrentUser().setFollowing(mAlMedanModel.getCurrentUser().getFollowing()+1);
                        }
                    }
                });
    }

    /**
     * Mirrors followUser against the delete endpoint: success switches the view to the unfollowed
     * state and lowers the cached following count by one, for example 5 becomes 4.
     */
    @Override
    public void unFollowUser(String mOtherUserID) {
        mNetworkEndPoint.deleteUserFromMyFollwingList(mAlMedanModel.getToken(), mOtherUserID)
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

                        if (mView != null) {
                            mView.hideProgressBar();
                        }
                    }

                    @Override
                    public void onNext(FollowUserResponse unFollowUserResponse) {
                        if (mView != null && unFollowUserResponse.isSuccess()) {
                            mView.unFollowStateUpdate();
                            mView.hideProgressBar();
                            mAlMedanModel.getCurrentUser().setFollowing(mAlMedanModel.getCurrentUser().getFollowing()-1);
                        }
                    }
                });
    }

}
