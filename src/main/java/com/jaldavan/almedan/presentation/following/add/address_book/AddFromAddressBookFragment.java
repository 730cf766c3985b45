/*
 * Reads the phone's contact numbers and e-mail addresses, hands them to the presenter, and shows
 * the matching players from the model's contact list in a pull-to-refresh list. Without
 * READ_CONTACTS it asks for the permission and shows an empty list. Once access is granted, or on
 * a refresh, reload re-reads the contacts and starts over. Scrolling to the end requests more
 * until the presenter reports through finishLoading that nothing is left. The first load and each
 * later page all send the same stored phone and e-mail lists.
 */
package com.jaldavan.almedan.presentation.following.add.address_book;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jaldavan.almedan.AlMedanApplication;
import com.jaldavan.almedan.R;
import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.model.User;
import com.jaldavan.almedan.data.network.NetworkStateService;
import com.jaldavan.almedan.presentation.adapter.AddFollowingUserAdapter;
import com.jaldavan.almedan.presentation.adapter.SimpleDividerItemDecoration;
import com.jaldavan.almedan.presentation.custom.EndlessRecyclerViewScrollListener;
import com.jaldavan.almedan.presentation.following.dagger.DaggerFollowingComponent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Players found among the phone's contacts. Needs READ_CONTACTS (asked for on first show); the
 * phone numbers and e-mail addresses are sent to the server, the matches fill the model's contact
 * list that AddFollowingUserAdapter shows.
 */
public class AddFromAddressBookFragment extends Fragment implements IAddFromAddressBookView {

    /**
     * Request code matched in onRequestPermissionsResult to recognise this fragment's permission
     * prompt.
     */
    private static final int REQUEST_READ_CONTACTS = 300;

    @Inject
    IAddFromAddressBookPresenter mPresenter;

    @Inject
    AlMedanModel mAlMedanModel;

    @Inject
    NetworkStateService mNetworkState;

    private SwipeRefreshLayout mSwipeRefresh;
    private ProgressBar mProgressBar;
    private EndlessRecyclerViewScrollListener mScrollListener;
    private Dialog mDialogNoInternet;
    /**
     * Kept between loads so each page request sends the same contact data; refilled only by
     * reload.
     */
    private final List<String> mPhones = new ArrayList<>();
    private final List<String> mEmails = new ArrayList<>();
    /**
     * Set by the presenter through finishLoading; while true, scrolling to the end sends no more
     * requests.
     */
    private boolean mIsFinish;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.utils_recycler_view_refresh, container, false);
        DaggerFollowingComponent.builder()
                .appComponent(AlMedanApplication.get(getContext()).getAppComponent())
                .build().inject(this);

        mSwipeRefresh = rootView.findViewById(R.id.swipe_refresh_layout);
        mProgressBar = rootView.findViewById(R.id.list_progress_bar);
        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
        mDialogNoInternet = mNetworkState.dialogNoInternet(getContext(), true, true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(getContext()));
        recyclerView.setAdapter(new AddFollowingUserAdapter(getContext(), mAlMedanModel));
        mScrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                if (!mIsFinish) load();
            }
        };
        recyclerView.addOnScrollListener(mScrollListener);

        mPresenter.attachView(this);
        mSwipeRefresh.setOnRefreshListener(this::reload);

        // If granted, load at once. Otherwise the contact list is emptied first so the adapter
        // shows no rows left over from before, then the system prompt is shown.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            reload();
        } else {
            mAlMedanModel.setUserContactList(new ArrayList<>());
            // The fragment's own requestPermissions sends the answer to this fragment's
            // onRequestPermissionsResult rather than the activity's.
            requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, REQUEST_READ_CONTACTS);
        }
        return rootView;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denied or cancelled prompt (empty grantResults) does nothing; the list stays empty
        // until access is granted and the user refreshes.
        if (requestCode == REQUEST_READ_CONTACTS && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            reload();
        }
    }

    /**
     * Re-reads the contacts and asks again from the first match.
     */
    private void reload() {
        // Also guards the swipe gesture: without permission the spinner is stopped and nothing is
        // read or sent.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            mSwipeRefresh.setRefreshing(false);
            return;
        }
        readColumn(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, ContactsContract.CommonDataKinds.Phone.NUMBER, mPhones);
        readColumn(ContactsContract.CommonDataKinds.Email.CONTENT_URI, ContactsContract.CommonDataKinds.Email.ADDRESS, mEmails);
        // Order matters: the contacts are read first, then the finish flag, the scroll listener
        // and the model's list are all reset before the first request, so the first page starts on
        // an empty list.
        mIsFinish = false;
        mScrollListener.resetState();
        mAlMedanModel.setUserContactList(new ArrayList<>());
        load();
    }

    private void load() {
        // Offline, nothing is sent; the spinner stops and the no-internet dialog opens.
        if (mNetworkState.isNetworkConnected(getContext())) {
            mProgressBar.setVisibility(View.VISIBLE);
            mPresenter.loadUsers(mPhones, mEmails);
        } else {
            mSwipeRefresh.setRefreshing(false);
            mDialogNoInternet.show();
        }
    }

    /**
     * Fills into with the distinct non-null values of one column from the given content URI. Only
     * that column is projected, so index 0 reads it. A null cursor just leaves the list empty, and
     * try-with-resources closes the cursor. For example, two contacts sharing one number add it
     * once.
     */
    private void readColumn(Uri uri, String column, List<String> into) {
        into.clear();
        try (Cursor cursor = getContext().getContentResolver().query(uri, new String[]{column}, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                String value = cursor.getString(0);
                if (value != null && !into.contains(value)) into.add(value);
            }
        }
    }

    public static AddFromAddressBookFragment newInstance() {
        return new AddFromAddressBookFragment();
    }

    @Override
    public void onDestroyView() {
        mPresenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void finishLoading(boolean isFinish) {
        // isFinish true stops further page loads until the next reload resets it.
        mIsFinish = isFinish;
        mSwipeRefresh.setRefreshing(false);
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void filterComplete(List<User> listFilter) {
    }
}
