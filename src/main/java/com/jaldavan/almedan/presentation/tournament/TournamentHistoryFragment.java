/*
 * Shows tournament history inside TournamentActivity as a list that grows one page at a time.
 * onCreateView inflates the layout, injects the presenter, model and network service, applies the
 * bold font and binds the views. onViewCreated builds the list, attaches itself to the presenter
 * and requests the first page when online. Scrolling down to the last row requests the next page,
 * guarded by the loading flag that showProgressBar sets and hideProgressBar clears. The presenter
 * answers through the success and failure callbacks, which fill the adapter or show the
 * no-tournaments text.
 */
package com.jaldavan.almedan.presentation.tournament;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaldavan.almedan.AlMedanApplication;
import com.jaldavan.almedan.R;
import com.jaldavan.almedan.base.BaseFragment;
import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.network.NetworkStateService;
import com.jaldavan.almedan.presentation.adapter.SimpleDividerItemDecoration;
import com.jaldavan.almedan.presentation.adapter.TournamentHistoryAdapter;
import com.jaldavan.almedan.presentation.connect.dagger.DaggerConnectComponent;
import com.jaldavan.almedan.presentation.tournament.model.response.TournamentHistoryResponse;
import com.jaldavan.almedan.util.AppUtil;
import com.jaldavan.almedan.util.SharedFunction;
import com.jaldavan.almedan.util.font.FontChangeCrawler;

import javax.inject.Inject;

public class TournamentHistoryFragment extends BaseFragment implements ITournamentHistoryView {

    @Inject
    ITournamentHistoryPresenter mPresenter;
    @Inject
    AlMedanModel mAlMedanModel;
    @Inject
    NetworkStateService mNetworkState;


    @BindView(R.id.history_recyclerviw)
    RecyclerView historyRecyclerView;
    @BindView(R.id.tv_no_tournament)
    TextView tvNoTournaments;

    /**
     * Rows accumulate here across pages. Its item count decides when the next page is due and
     * whether a failure shows the empty message.
     */
    private TournamentHistoryAdapter mTournamentHistoryAdapter;
    private Dialog mDialogNoInternet;
    /**
     * Kept in a field so the scroll listener can ask for the last visible row.
     */
    private LinearLayoutManager layoutManager;
    /**
     * True while a page request is outstanding, so repeated scroll events at the bottom do not
     * send the same request again.
     */
    private boolean loading = false;
    private View rootView;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TournamentActivity) getActivity()).setScreenTitle(getResources().getString(R.string.tournament_history_title));
        initViw();
        mDialogNoInternet = mNetworkState.dialogNoInternet(getContext(), true, true);
        // Attaching before the first request ensures the presenter's callbacks have a view to
        // reach.
        mPresenter.attachView(this);
        // When offline, no first page is requested here.
        if (mNetworkState.isNetworkConnected(getContext())) {
            mPresenter.getTournamentHistory();
        }
    }

    private void initViw() {
        layoutManager = new LinearLayoutManager(getActivity());
        historyRecyclerView.setLayoutManager(layoutManager);
        historyRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
        mTournamentHistoryAdapter = new TournamentHistoryAdapter(getActivity());
        historyRecyclerView.setAdapter(mTournamentHistoryAdapter);
        historyRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // load the next page when scrolling down reaches the last item
                if (dy > 0)
                    if (layoutManager.findLastVisibleItemPosition() == mTournamentHistoryAdapter.getItemCount() - 1)
                        if (!loading) {
                            // For example, with 20 rows loaded, scrolling down until row index 19
                            // is visible sends one request. The flag then blocks further requests
                            // until hideProgressBar clears it on the response.
                            loading = true;
                            showProgressBar();
                            mPresenter.getTournamentHistory();
                        }
            }


        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_tournament_history, container, false);
        // Injection must happen here, before onViewCreated, which uses the presenter and the
        // network service.
        DaggerConnectComponent.builder()
                .appComponent(AlMedanApplication.get(getActivity()).getAppComponent())
                .build()
                .inject(this);
        // Fonts are replaced on the freshly inflated tree before the views are bound.
        addFont();
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void showProgressBar() {
        // The catch covers a host that is gone or is not a TournamentActivity; loading is already
        // set by then.
        try {
            loading = true;
            ((TournamentActivity) getActivity()).showProgressBar();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideProgressBar() {
        try {
            // Clearing the flag is what lets the next scroll request a page. The presenter calls
            // this on every response, error and completion.
            loading = false;
            ((TournamentActivity) getActivity()).hideProgressBar();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void touramentHistoryCallSuccess(TournamentHistoryResponse response) {
        // Only a non-empty page hides the empty message and appends its rows to the adapter.
        if (response != null && response.getmWinnerResponseList() != null &&
                response.getmWinnerResponseList().size() != 0) {
            tvNoTournaments.setVisibility(View.GONE);
            mTournamentHistoryAdapter.updateContent(response.getmWinnerResponseList());
        } else {
            tvNoTournaments.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void touramentHistoryCallFail() {
        // A failed later page leaves the tournaments already listed in place.
        if (mTournamentHistoryAdapter.getItemCount() == 0) {
            tvNoTournaments.setVisibility(View.VISIBLE);
        }
    }

    public void addFont() {
        FontChangeCrawler fontChanger = new FontChangeCrawler(getContext().getAssets(), AppUtil.FontNames.FONT_BOLD);
        fontChanger.replaceFonts((ViewGroup) rootView);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forces Arabic on every resume and stores the choice so it persists.
        SharedFunction.changeLanguage(getActivity(), "ar");
        SharedFunction.saveLocale(getActivity(), "ar");

    }
}
