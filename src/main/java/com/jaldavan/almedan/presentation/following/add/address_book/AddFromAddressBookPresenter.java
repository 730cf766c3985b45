/*
 * Each loadUsers call fetches one page of contact matches, adds it to the shared model and tells
 * the attached view what arrived and whether paging should stop. The offset comes from the size of
 * the model's list, so the model, not the view, holds the paging state. The view exists only
 * between attachView and detachView and may be null when a response lands, so every view call is
 * guarded. The toast uses the injected context instead.
 */
package com.jaldavan.almedan.presentation.following.add.address_book;

import android.content.Context;
import android.widget.Toast;

import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.model.User;
import com.jaldavan.almedan.data.network.ExceptionHandler;
import com.jaldavan.almedan.data.network.NetworkEndPoint;
import com.jaldavan.almedan.data.network.request.MatchAddressBookParam;
import com.jaldavan.almedan.data.network.response.UsersResponse;
import com.jaldavan.almedan.presentation.following.dagger.FollowingScope;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Finds players among the phone's contacts (POST users/friends/contacts). Each page is appended
 * to AlMedanModel's contact list, which posts UsersContactChangeEvent for AddFollowingUserAdapter.
 */
@FollowingScope
public class AddFromAddressBookPresenter implements IAddFromAddressBookPresenter {

    /**
     * Sent as the page size, and also used to spot the final page.
     */
    private static final int NB_USERS_PER_PAGE = 50;

    /**
     * Null outside attachView/detachView; responses that land while detached still update the
     * model.
     */
    private IAddFromAddressBookView mView;
    private Context mContext;
    private NetworkEndPoint mNetworkEndPoint;
    private AlMedanModel mAlMedanModel;

    @Inject
    public AddFromAddressBookPresenter(Context context, NetworkEndPoint networkEndPoint, AlMedanModel alMedanModel) {
        mContext = context;
        mNetworkEndPoint = networkEndPoint;
        mAlMedanModel = alMedanModel;
    }

    @Override
    public void attachView(IAddFromAddressBookView view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    /**
     * Asks for the page after the contacts already held; a page shorter than 50 is the last.
     */
    @Override
    public void loadUsers(List<String> phoneList, List<String> emailList) {
        // The offset is the number of contacts already stored, e.g. 100 after two full pages.
        // Network work is subscribed on the io scheduler and results are delivered on the main
        // thread.
        mNetworkEndPoint.getUsersFromAddressBook(mAlMedanModel.getToken(), new MatchAddressBookParam(phoneList, emailList),
                mAlMedanModel.getUserContactList().size(), NB_USERS_PER_PAGE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<UsersResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The toast shows even with no view attached. Loading then ends with true,
                        // the same flag a short last page gives, so the list stops asking.
                        Toast.makeText(mContext, ExceptionHandler.getMessage(e, mContext), Toast.LENGTH_LONG).show();
                        if (mView != null) mView.finishLoading(true);
                    }

                    @Override
                    public void onNext(UsersResponse response) {
                        // A failed response or a missing result ends paging and leaves the model
                        // untouched.
                        if (!response.isSuccess() || response.getResult() == null) {
                            if (mView != null) mView.finishLoading(true);
                            return;
                        }
                        // The stored list is copied before appending. The merged list then goes
                        // back through the model's setter instead of changing the list the getter
                        // returned.
                        List<User> contacts = new ArrayList<>(mAlMedanModel.getUserContactList());
                        contacts.addAll(response.getResult());
                        mAlMedanModel.setUserContactList(contacts);
                        if (mView != null) {
                            // The view gets only the new page. A full page of 50 keeps paging
                            // open, while e.g. 37 results pass true and stop it.
                            mView.filterComplete(response.getResult());
                            mView.finishLoading(response.getResult().size() < NB_USERS_PER_PAGE);
                        }
                    }
                });
    }
}
