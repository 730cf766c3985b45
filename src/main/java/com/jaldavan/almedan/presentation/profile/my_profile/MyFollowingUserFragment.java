/*
 * Shows the paged list of users the current user follows, with a search box, and passes every list
 * request to an injected presenter. onCreateView injects the dependencies, binds the views,
 * attaches the presenter and sets up the list. onResume then asks for the first page, or shows a
 * no-internet dialog when offline. Scrolling to the bottom, submitting search text or clearing the
 * search bar asks the presenter for more rows. The presenter answers through loadingFinish, which
 * clears the loading flag and refreshes the adapter. Whether a request pages the plain list or the
 * search depends on whether searchTxt is empty.
 */
package com.jaldavan.almedan.presentation.profile.my_profile;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaldavan.almedan.AlMedanApplication;
import com.jaldavan.almedan.R;
import com.jaldavan.almedan.base.BaseFragment;
import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.model.Category;
import com.jaldavan.almedan.data.model.User;
import com.jaldavan.almedan.data.network.NetworkStateService;
import com.jaldavan.almedan.presentation.adapter.MyFollowingUsersAdapter;
import com.jaldavan.almedan.presentation.adapter.SimpleDividerItemDecoration;
import com.jaldavan.almedan.presentation.custom.AppUtils;
import com.jaldavan.almedan.presentation.following.dagger.DaggerFollowingComponent;
import com.jaldavan.almedan.presentation.following.play_with.PlayWithFollowingActivity;
import com.jaldavan.almedan.util.CustomSearchBar;
import com.jaldavan.almedan.util.SharedFunction;

import java.util.List;

import javax.inject.Inject;

public class MyFollowingUserFragment extends BaseFragment
        implements CustomSearchBar.SearchBarHandler,
        IMyFollowingUserView{
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.content_activity_following_progress_bar)
    ProgressBar mProgressBar;

    @BindView(R.id.toolbar_title)
    TextView tvTitle;

    @BindView(R.id.tv_no_players)
    TextView tvNoPlayers;

    @BindView(R.id.search_bar_view)
    CustomSearchBar customSearchBar;

    @Inject
    IMyFollowingUserPresenter mPresenter;

    @Inject
    AlMedanModel mAlMedanModel;

    @Inject
    NetworkStateService mNetworkState;

    private MyFollowingUsersAdapter adapter;

    /**
     * True while a scroll-triggered page request is in flight; it blocks further scroll requests
     * until loadingFinish resets it.
     */
    private boolean mIsLoading;
    /**
     * Copied from the presenter in loadingFinish; once it is true, scrolling stops asking for more
     * pages.
     */
    private boolean mIsFinish;
    private Category category;
    private Dialog mDialogNoInternet;
    /**
     * Current search text; when it is empty or null, paging continues the plain following list
     * instead of a search.
     */
    private String searchTxt;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_following_users, container, false);

        // Injection must happen before the presenter, model and network-state fields are read a
        // few lines below.
        DaggerFollowingComponent.builder()
                .appComponent(AlMedanApplication.get(getActivity()).getAppComponent())
                .build()
                .inject(this);

        // Views are bound here so that init and the progress bar call below can use the @BindView
        // fields.
        ButterKnife.bind(this, view);
        AppUtils.rotateBackIcon(view);

        mDialogNoInternet = mNetworkState.dialogNoInternet(getActivity(),
                false,
                false);

        // The presenter is attached before any load so that its callbacks reach this fragment.
        mPresenter.attachView(this);

        mProgressBar.setVisibility(View.VISIBLE);

        AppUtils.rotateBackIcon(getActivity().getWindow().getDecorView().getRootView());

        init();

        return view;
    }

    private void init() {

        tvTitle.setText(getString(R.string.Followers));
        customSearchBar.setActivity(getActivity());
        customSearchBar.setSearchBarHandler(this);
        customSearchBar.setSearchBoxHint(getString(R.string.Search_for_a_user));

        // The adapter receives the shared model; loadingFinish and resetList call its updateList
        // after each response.
        adapter = new MyFollowingUsersAdapter(getActivity(), mAlMedanModel, true);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
        mRecyclerView.setAdapter(adapter);

        // loads the next page when scrolled to the end of the list
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                if (dy > 0) //check for scroll down
                {
                    if (false == mIsLoading) {
                        int totalItemCount = layoutManager.getItemCount();
                        int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();

                        int visibleItemCount = layoutManager.getChildCount();

                        // True when the last item is on screen. For example, 20 items, first
                        // visible position 14 and 6 visible children give 20 >= 20, so the next
                        // page is requested.
                        if (visibleItemCount + firstVisiblePosition
                                >= totalItemCount) {

                            if(mNetworkState.isNetworkConnected(getContext())){
                                if(!mIsFinish){
                                    mIsLoading = true;
                                    mProgressBar.setVisibility(View.VISIBLE);

                                    // Paging follows the current mode: a non-empty searchTxt
                                    // continues the search, and otherwise the plain list continues
                                    // from its current size.
                                    if(TextUtils.isEmpty(searchTxt)) {
                                        mPresenter.loadMyFollowingUsers(false);
                                    }else{
                                        mPresenter.searchUserByUsername(searchTxt);
                                    }
                                    hideKeyBoard();

                                }
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public void hideProgressBar() {
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void filterComplete(List<User> list) {

    }

    @Override
    public void loadingFinish(boolean approach, int totalCount, boolean isSearching) {
        // approach tells whether the last page was short, meaning no more data; storing it stops
        // further scroll paging.
        mIsFinish = approach;
        mIsLoading = false;
        adapter.updateList();
        // An empty result shows a dialog while searching, or the inline no-users text otherwise;
        // any rows hide that text.
        if (totalCount == 0) {
            if (isSearching) {
                showEmptySearchingDialog();
            } else {
                showEmptyDialog();
            }
        } else {
            tvNoPlayers.setVisibility(View.GONE);
        }
    }

    @Override
    public void resetList() {
        adapter.updateList();
    }

    private void showEmptyDialog() {
        // getString throws if the fragment is no longer attached to a context; the catch only
        // prints the exception, so the callback carries on.
        try {
            tvNoPlayers.setVisibility(View.VISIBLE);
            tvNoPlayers.setText(getString(R.string.no_my_following_users));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void showEmptySearchingDialog() {
        AppUtils.showDialog(getActivity(),
                getResources().getString(R.string.no_data),
                getResources().getString(R.string.searching_no_players));

        tvNoPlayers.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The UI language and the saved locale are set to Arabic on every resume, before the list
        // loads.
        SharedFunction.changeLanguage(getActivity(), "ar");
        SharedFunction.saveLocale(getActivity(), "ar");

        // Each resume reloads from offset zero and discards the pages loaded before.
        if (mNetworkState.isNetworkConnected(getContext())) {
            mPresenter.loadMyFollowingUsers(true); // true means load data from first
        } else {
            mDialogNoInternet.show();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before the views are torn down, so presenter callbacks that
        // arrive later skip this fragment.
        mPresenter.detachView();
        super.onDestroyView();
    }

    @OnClick(R.id.toolbar_back)
    public void back(){
        removeFragment(this);
    }

    /**
     * Builds an intent for PlayWithFollowingActivity; the intent does not refer to this fragment.
     */
    public static Intent getStartingIntent(Context context){
        Intent intent = new Intent(context, PlayWithFollowingActivity.class);

        return intent;
    }

    /**
     * Called by the search bar with the submitted text. Empty text returns to the plain list; any
     * other text starts a search for it or continues the same one.
     */
    @Override
    public void updateSearchBarTxt(String txt) {
        searchTxt = txt;

        mProgressBar.setVisibility(View.VISIBLE);
        if(TextUtils.isEmpty(txt)) {
            mPresenter.loadMyFollowingUsers(false);
        }else {
            mPresenter.searchUserByUsername(txt);
        }

        hideKeyBoard();
    }

    @Override
    public void onSearchBarCleared() {
        // Resetting searchTxt makes later scroll paging use the plain list again.
        searchTxt = "";
        mProgressBar.setVisibility(View.VISIBLE);
        mPresenter.loadMyFollowingUsers(false);
        hideKeyBoard();
    }

    /**
     * Hides the soft keyboard using the window token of the focused view.
     */
    public void hideKeyBoard() {
        InputMethodManager inputMethodManager =
                (InputMethodManager) getActivity().
                        getSystemService(Context.INPUT_METHOD_SERVICE);

        View view = getActivity().getCurrentFocus();
        // With nothing focused, a new unattached View is used so that there is a non-null object
        // to ask for a token.
        if (view == null) {
            view = new View(getActivity());
        }
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken()
                , 0);
    }

}
