/*
 * Shows a tournament's ranked results as a paged list, plus a row with the current user's own
 * rank, inside a TournamentDetailsActivity whose tournament id and winner count it reads by
 * casting the host activity. After injection and view binding, onViewCreated attaches the fragment
 * to the presenter and, when online, asks for the user's rank and the first page. The presenter
 * answers through the ITournamentResultsView callbacks. Scrolling to the last row asks for the
 * next page, guarded by the loading flag that showProgressBar and hideProgressBar set. The
 * own-rank row depends on both myRank and firstPageSize, so checkMyRank runs after either
 * response, whichever arrives first.
 */
package com.jaldavan.almedan.presentation.tournament;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jaldavan.almedan.AlMedanApplication;
import com.jaldavan.almedan.R;
import com.jaldavan.almedan.base.BaseFragment;
import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.network.NetworkStateService;
import com.jaldavan.almedan.presentation.adapter.SimpleDividerItemDecoration;
import com.jaldavan.almedan.presentation.adapter.TournamentResultsAdapter;
import com.jaldavan.almedan.presentation.connect.dagger.DaggerConnectComponent;
import com.jaldavan.almedan.presentation.custom.AppUtils;
import com.jaldavan.almedan.presentation.custom.countrypicker.Country;
import com.jaldavan.almedan.presentation.tournament.model.response.MyTournamentRankResponse;
import com.jaldavan.almedan.presentation.tournament.model.response.TournamentResultsListResponse;
import com.jaldavan.almedan.util.AppUtil;
import com.jaldavan.almedan.util.SharedFunction;
import com.jaldavan.almedan.util.font.FontChangeCrawler;

import java.util.List;

import javax.inject.Inject;

public class TournamentResultListFragment extends BaseFragment implements ITournamentResultsView {

    /**
     * Kept from onCreateView so addFont can walk the inflated tree before ButterKnife binds it.
     */
    private View rootView;
    @BindView(R.id.results_recyclerviw)
    RecyclerView resultsRecyclrView;
    @BindView(R.id.tv_no_tournament)
    TextView tvNoItems;
    private TournamentResultsAdapter mTournamentResultsAdapter;
    @BindView(R.id.my_rank_layout)
    LinearLayout myRankView;
    @BindView(R.id.item_rank_position_text_view)
    TextView mRankPosition;
    @BindView(R.id.item_rank_name_text_view)
    TextView mRankName;
    @BindView(R.id.item_rank_point_text_view)
    TextView mRankPoint;
    @BindView(R.id.item_rank_avatar_image_view)
    ImageView mRankAvatar;
    @BindView(R.id.item_rank_flag_image_view)
    ImageView mRankFlag;
    @BindView(R.id.img_winner_tag)
    ImageView imgWinnerTag;

    @Inject
    ITournamentResultsPresenter mPresenter;
    @Inject
    AlMedanModel mAlMedanModel;
    @Inject
    NetworkStateService mNetworkState;
    private Dialog mDialogNoInternet;
    LinearLayoutManager layoutManager;
    /**
     * Cleared by any hideProgressBar call, including the one from the rank request, so paging is
     * re-enabled whenever either request finishes.
     */
    private boolean loading = false;
    /**
     * Own rank from the rank response; it stays 0 until that arrives, which checkMyRank treats as
     * hidden.
     */
    int myRank = 0;
    /**
     * Size of the first results page; it stays 0 until that page arrives.
     */
    int firstPageSize = 0;

    public static Fragment newInstance() {
        return new TournamentResultListFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applies and saves the Arabic locale on every resume, not only on the first creation.
        SharedFunction.changeLanguage(getActivity(), "ar");
        SharedFunction.saveLocale(getActivity(), "ar");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_tournament_results_list,container,false);
        // Injection must happen here, before onViewCreated, which uses mNetworkState, mPresenter
        // and mAlMedanModel.
        DaggerConnectComponent.builder().appComponent(AlMedanApplication.get(getActivity()).getAppComponent()).build().inject(TournamentResultListFragment.this);
        addFont();
        ButterKnife.bind(this,rootView);
        return rootView;

    }

    public void addFont()
    {
        // Walks rootView, so it can only run after the layout has been inflated above.
        FontChangeCrawler fontChanger = new FontChangeCrawler(getContext().getAssets(),AppUtil.FontNames.FONT_BOLD);
        fontChanger.replaceFonts((ViewGroup)this.rootView);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The dialog is built on each view creation and shown only when offline; connectivity is
        // checked once here, so coming back online does not by itself load results.
        mDialogNoInternet = mNetworkState.dialogNoInternet(getContext(), true, true);

        // Attaching must come first, because both presenter requests call showProgressBar on the
        // view at once.
        mPresenter.attachView(this);

        // The adapter must exist before any page arrives, because touramentResultsCallSuccess
        // hands pages to it.
        initViw();

        if (mNetworkState.isNetworkConnected(getContext())) {
            mDialogNoInternet.dismiss();
            // Both requests cast the host to TournamentDetailsActivity for the tournament id, so
            // this fragment only works inside that activity; the rank request also sends the
            // device id.
            mPresenter.getMyRank(((TournamentDetailsActivity)getActivity()).getTournamentId(), AppUtils.getDevicUID(getActivity()));
            mPresenter.getTournamentResults(((TournamentDetailsActivity)getActivity()).getTournamentId());
        } else {
            mDialogNoInternet.show();
        }
    }

    private void initViw() {
        layoutManager = new LinearLayoutManager(getActivity());
        resultsRecyclrView.setLayoutManager(layoutManager);
        resultsRecyclrView.addItemDecoration( new SimpleDividerItemDecoration(getActivity()));
        // The adapter also receives the winner count, alongside the per-row winner flags set on
        // the first page.
        mTournamentResultsAdapter = new TournamentResultsAdapter(getActivity(), mAlMedanModel, ((TournamentDetailsActivity)getActivity()).getWinnerCount());
        resultsRecyclrView.setAdapter(mTournamentResultsAdapter);

        resultsRecyclrView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // A positive dy is a downward scroll; with 20 rows loaded, reaching position 19
                // requests the next page at offset 20.
                if (dy > 0)
                {
                    // if it's scrolling down
                    if(layoutManager.findLastVisibleItemPosition() == (mTournamentResultsAdapter.getItemCount() -1) && !loading)
                    {
                        // last item is visible and we not in loading state
                        loading = true;

                        // show progressbar and do our stuff to get next page data
                        showProgressBar();
                        // No offset is passed; the presenter derives it from how many players it
                        // has kept so far.
                        mPresenter.getTournamentResults(((TournamentDetailsActivity)getActivity()).getTournamentId());
                    }
                }
            }
        });
    }

    @Override
    public void showProgressBar() {
        // Setting loading here as well blocks page requests from scrolling while the initial loads
        // are running.
        loading = true;
        // getActivity() returns null once detached, and instanceof is false for null, so a late
        // callback skips the activity call.
        if(getActivity() instanceof  TournamentDetailsActivity) {
            ((TournamentDetailsActivity) getActivity()).showProgressBar();
        }
    }

    @Override
    public void hideProgressBar() {
        loading = false;
        if(getActivity() instanceof  TournamentDetailsActivity) {
            ((TournamentDetailsActivity) getActivity()).hideProgressBar();
        }
    }

    @Override
    public void myRankCallSuccess(MyTournamentRankResponse myRankResonse) {
        // showMyRank fills the row first so that checkMyRank never reveals an empty row.
        showMyRank(myRankResonse.getmResultModel());
        myRank = myRankResonse.getmResultModel().getRank();
        checkMyRank();
    }

    @Override
    public void touramentResultsCallSuccess(TournamentResultsListResponse touramentResultsResposne, boolean isFirstPage) {
        // A page that arrives after the fragment has left its activity is dropped here, since
        // instanceof is false for null.
        if (!(getActivity() instanceof TournamentDetailsActivity)) {
            return;
        }
        // Only the first page is passed with winner rows; later pages always go with false.
        boolean isWinnerRow = true;
        List<TournamentResultsListResponse.PlayerModel> playerModelArrayList = touramentResultsResposne.getmPlayerModelList();

        if (isFirstPage) {
            // The presenter in this document forwards only non-empty pages, so from it
            // firstPageSize is at least 1 and the empty branch is not reached.
            firstPageSize = playerModelArrayList.size();
            if (firstPageSize == 0) {
                tvNoItems.setVisibility(View.VISIBLE);
            }else{
                tvNoItems.setVisibility(View.GONE);
            }
            // mark the top rows as winners, never past the end of the page
            for (int i = 0; i < ((TournamentDetailsActivity)getActivity()).getWinnerCount() && i < playerModelArrayList.size(); i++) {
                // This sets the flag on the response's own player objects, which the adapter then
                // receives.
                playerModelArrayList.get(i).setIsWinner(true);
            }
            // This uses myRank as it stands now. If the rank response has not arrived yet, myRank
            // is still 0 and the row stays hidden until myRankCallSuccess checks again.
            checkMyRank();
        } else {
            isWinnerRow = false;
        }
        mTournamentResultsAdapter.setData(playerModelArrayList, isFirstPage, isWinnerRow);
    }

    /**
     * The own-rank row is shown only when the first page is non-empty and myRank > firstPageSize.
     * For example, with a page of 20, rank 25 shows it and rank 5 hides it.
     */
    private void checkMyRank() {
        // This also covers a myRank still at 0, since 0 is never above firstPageSize.
        if(myRank <= firstPageSize){
            myRankView.setVisibility(View.GONE);
        }else if (firstPageSize > 0) {
            myRankView.setVisibility(View.VISIBLE);
        }else{
            myRankView.setVisibility(View.GONE);
        }
    }

    @Override
    public void touramentResultsCallFail() {
        // A failed page, even a later one, shows the no-items text without removing rows already
        // shown.
        tvNoItems.setVisibility(View.VISIBLE);
    }


    private void showMyRank(MyTournamentRankResponse.ResultModel mResultModel) {

        // Points arrive as text, are parsed and then rounded, so "12.5" shows 13 and "12.4" shows
        // 12; the trailing +"" turns the int into a String for setText.
        mRankPoint.setText(nereastNumber(Double.parseDouble(mResultModel.getPoints()))+"");
        // Name and avatar come from the stored current user, not from the rank response.
        mRankName.setText(mAlMedanModel.getCurrentUser().getUsername());
        mRankPosition.setText(String.valueOf(mResultModel.getRank()));

        // User.getPictureUri() already gives the full address on the image server.
        String userPhotoUrl = mAlMedanModel.getCurrentUser().getPictureUri();
        try {
            Glide.with(getActivity()).load(userPhotoUrl).circleCrop().placeholder(R.drawable.ic_profile_avatar).into(mRankAvatar);
                // Integer.valueOf makes Glide use its load(Integer) overload, which loads an
                // Android resource id as the flag image.
                Glide.with(getActivity()).load(Integer.valueOf(Country.getCountryByISO(mAlMedanModel.getCurrentUser().getCountryCode()).getFlag())).circleCrop().placeholder(R.drawable.circle_placeholder).into(mRankFlag);
        } catch (NullPointerException e) {
            // Only a NullPointerException is caught, for example from a missing current user or a
            // country lookup that yields null; the row then keeps whatever it showed before.
            Log.e(getClass().getSimpleName(), e.getMessage());
        }

    }

    private int nereastNumber(double value) {
        // Math.round rounds half up, so 2.5 gives 3 and -2.5 gives -2; the long result is cast to
        // int.
        return (int) Math.round(value);
    }

}
