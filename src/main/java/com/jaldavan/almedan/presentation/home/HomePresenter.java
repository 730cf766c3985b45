/*
 * Runs the home screen's network requests and reports the results to an attached IHomeView. Each
 * public call starts an RxJava request that runs on the io scheduler and delivers its callbacks on
 * the Android main thread. Callbacks that touch the view first check mView for null, so results
 * that arrive after detachView are dropped. The categories, offline-count and device-token
 * requests use the injected NetworkEndPoint, while the two tournament calls build their own
 * endpoint from ApiClientForTournament each time. Successful results are saved to AlMedanModel or
 * shared preferences, or passed to the view.
 */
package com.jaldavan.almedan.presentation.home;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.jaldavan.almedan.R;
import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.model.Category;
import com.jaldavan.almedan.data.network.ExceptionHandler;
import com.jaldavan.almedan.data.network.NetworkEndPoint;
import com.jaldavan.almedan.data.network.request.RegisterDeviceTokenRequest;
import com.jaldavan.almedan.data.network.response.CategoriesResponse;
import com.jaldavan.almedan.data.network.response.OffLineGameCountResponse;
import com.jaldavan.almedan.data.network.response.RegisterDeviceTokenResponse;
import com.jaldavan.almedan.firebaseNotification.FirebaseToken;
import com.jaldavan.almedan.gameNetwork.ApiClientForTournament;
import com.jaldavan.almedan.presentation.home.dagger.HomeScope;
import com.jaldavan.almedan.presentation.tournament.model.request.ActiveTournamentRequest;
import com.jaldavan.almedan.presentation.tournament.model.response.ActiveTournamentResponse;
import com.jaldavan.almedan.presentation.tournament.model.response.CompetitionRegistrationInfo;

import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@HomeScope
public class HomePresenter implements IHomePresenter{
    /**
     * Set by attachView and cleared by detachView; null means no screen is listening.
     */
    private IHomeView mView;
    private Context mContext;
    private NetworkEndPoint mNetworkEndPoint;
    private AlMedanModel mAlMedanModel;
    /**
     * These two fields carry the categories result from onNext to onCompleted, because the list is
     * stored only once the stream finishes.
     */
    private List<Category> mListCategories;
    private boolean mIsSuccessGetCategories;

    @Inject
    public HomePresenter(Context context,
                         NetworkEndPoint networkEndPoint,
                         AlMedanModel alMedanModel){
        mContext = context;
        mNetworkEndPoint = networkEndPoint;
        mAlMedanModel = alMedanModel;
    }

    @Override
    public void getCategories(){
        // onNext only records the response. onCompleted then either saves the list or shows the
        // generic server error, and hides the progress bar in both cases. subscribeOn applies
        // wherever it appears in the chain, so the request runs on io and callbacks return on the
        // main thread.
        mNetworkEndPoint.getCategories(mAlMedanModel.getToken())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<CategoriesResponse>() {
                    @Override
                    public void onCompleted() {
                        // The save sits inside this null check, so if the view was detached the
                        // categories are not stored either.
                        if (mView != null){
                            // For example, a response with success set to false leaves
                            // mIsSuccessGetCategories false, so onCompleted shows
                            // Unexpected_server_error instead of saving.
                            if (mIsSuccessGetCategories){
                                mAlMedanModel.setCategoriesList(mListCategories);
                            } else {
                                mView.showErrorMessage(mContext.getString(R.string.Unexpected_server_error));
                            }
                            mView.hideProgressBar();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // RxJava calls either onError or onCompleted, not both. So this path shows
                        // the mapped error message and never reaches the save in onCompleted.
                        if (mView != null){
                            mView.showErrorMessage(ExceptionHandler.getMessage(e, mContext));
                        }
                    }

                    @Override
                    public void onNext(CategoriesResponse categoriesResponse) {
                        // The flag is overwritten by every emitted response, so the last one
                        // decides what onCompleted does. The list itself is replaced only when a
                        // response succeeds.
                        mIsSuccessGetCategories = categoriesResponse.isSuccess();
                        if (mIsSuccessGetCategories){
                            mListCategories = categoriesResponse.getResult();
                        }
                    }
                });
    }

    @Override
    public void getOfflineCount(){
        // Completion and errors are ignored here; the view hears only about a positive count.
        mNetworkEndPoint.getOfflineGameCount(mAlMedanModel.getToken())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<OffLineGameCountResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(OffLineGameCountResponse offLineGameCountResponse) {
                        if (mView != null){
                            // For example, a successful response with 3 offline games calls
                            // updateOfflineGameCount(3). A count of 0, a null result model or a
                            // failed response leaves the view unchanged.
                            if (offLineGameCountResponse.isSuccess()
                                    && offLineGameCountResponse.getResultModel() != null
                                    && offLineGameCountResponse.getResultModel().getmOffLineGames() > 0){
                                mView.updateOfflineGameCount(
                                        offLineGameCountResponse.getResultModel().getmOffLineGames()
                                );
                            }
                        }
                    }
                });
    }

    @Override
    public void registerDeviceToken(){
        // The Firebase token is read synchronously and sent unchanged in the request body.
        FirebaseToken firebaseToken = new FirebaseToken();
        String token = firebaseToken.getToken();
        mNetworkEndPoint.reqisterDeviceToken(
                mAlMedanModel.getToken(),
                new RegisterDeviceTokenRequest(token)
        )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn((Schedulers.io()))
                .subscribe(new Subscriber<RegisterDeviceTokenResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only printed to standard output; the request is not retried
                        // and the view is not told.
                        System.out.println(
                                ">>> error in register token : " + ExceptionHandler.getMessage(e, mContext)
                        );
                    }

                    @Override
                    public void onNext(RegisterDeviceTokenResponse registerDeviceTokenResponse) {
                        // The device token returned by the server is stored only when the response
                        // succeeded and the token is non-empty, so a blank value never overwrites
                        // the stored one.
                        if (registerDeviceTokenResponse.isSuccess()
                                && registerDeviceTokenResponse.getResultModel() != null
                                && !TextUtils.isEmpty(registerDeviceTokenResponse.getResultModel().getDeviceToken())){
                            // Whatever code reads the token back must use this preferences file
                            // name and key. apply writes the change in the background.
                            SharedPreferences.Editor editor = mContext.getSharedPreferences("accountCreation", Context.MODE_PRIVATE).edit();
                            editor.putString("DEVICE_TOKEN_HOLDER", registerDeviceTokenResponse.getResultModel().getDeviceToken());
                            editor.apply();
                        }
                    }
                });
    }


    @Override
    public void getCompetitionRegistrationInfo(String tournamentId,String competitionId) {
        try {
            // The progress bar is shown before the request, and the onError, onNext and catch
            // paths each hide it again.
            mView.showProgressBar();
            // A NetworkEndPoint is built from ApiClientForTournament's client on every call, so
            // this request does not use the injected mNetworkEndPoint.
            ApiClientForTournament.getClient().create(NetworkEndPoint.class)
                    .getCompetitionRegistrationInfo(mAlMedanModel.getToken(),
                            tournamentId,
                            new ActiveTournamentRequest(
                                    mAlMedanModel.getCurrentUser().getId(),
                                    competitionId,
                                    mAlMedanModel.getCurrentUser().getCountryCode()
                            ))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Subscriber<CompetitionRegistrationInfo>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (mView != null){
                                mView.hideProgressBar();
                                mView.showErrorMessage(ExceptionHandler.getMessage(e, mContext));
                            }

                        }

                        @Override
                        public void onNext(CompetitionRegistrationInfo competitionRegistrationInfo) {
                            if (mView == null){
                                return;
                            }
                            mView.hideProgressBar();
                            mView.competitionRegistrationInfoSuccess(competitionRegistrationInfo);
                        }
                    });
        }catch (Exception e){
            // The catch covers only failures while building and subscribing the request, for
            // example a null current user. Failures of the request itself arrive in onError
            // instead.
            e.printStackTrace();
            if(mView != null){
                mView.hideProgressBar();
            }
        }

    }


    @Override
    public void getActiveTournament(String competitionId) {
        try {
            System.out.println("Akl_Logs/"+ "Active tournament check call Home");
            ApiClientForTournament.getClient().create(NetworkEndPoint.class)
                    .getActiveTournament(
                            mAlMedanModel.getToken(),
                            new ActiveTournamentRequest(
                                    mAlMedanModel.getCurrentUser().getId(),
                                    competitionId,
                                    mAlMedanModel.getCurrentUser().getCountryCode()
                            ))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Subscriber<ActiveTournamentResponse>() {
                        // This method never calls showProgressBar, yet every path through it hides
                        // the progress bar.
                        @Override
                        public void onCompleted() {
                            if (mView != null){
                                mView.hideProgressBar();
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            if (mView != null){
                                mView.hideProgressBar();
                                // Failure is reported through activeTouramentFail both here and in
                                // the catch below. The view therefore gets the same signal whether
                                // the request failed or could not be built.
                                mView.activeTouramentFail();
                            }

                        }

                        @Override
                        public void onNext(ActiveTournamentResponse activeTournamentResponse) {
                            if (mView == null){
                                return;
                            }
                            mView.hideProgressBar();
                            mView.activeTouramentSuccess(activeTournamentResponse);
                            System.out.println("Akl_Logs/"+ "Home/IsRegister : "+activeTournamentResponse.getmActiveTournamentModel().isRegister());
                        }
                    });
        } catch (Exception e){
            e.printStackTrace();
            if (mView != null){
                mView.hideProgressBar();
                mView.activeTouramentFail();
            }
        }
    }

    @Override
    public void attachView(IHomeView view) {
        // getCompetitionRegistrationInfo calls mView.showProgressBar before any null check, so a
        // view must be attached before that method is called.
        mView = view;
    }

    @Override
    public void detachView() {
        // Requests already in flight still finish, but their view callbacks are skipped; the
        // subscriptions are not cancelled here.
        mView = null;
    }
}
