/*
 * Shows the user's achievements in a list, with a banner ad and the coin count in the toolbar.
 * onCreateView inflates and binds the layout, then init injects dependencies, attaches this
 * fragment to the presenter and asks it to load achievements. The presenter answers through the
 * IAchievementsView callbacks below. getAchievementsSuccess orders the results by type before
 * handing them to the adapter, and each resume switches the locale to Arabic.
 */
package com.jaldavan.almedan.presentation.achievement;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdView;
import com.jaldavan.almedan.Ads.BannerAd;
import com.jaldavan.almedan.AlMedanApplication;
import com.jaldavan.almedan.R;
import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.network.NetworkStateService;
import com.jaldavan.almedan.data.network.response.AchievementItemModel;
import com.jaldavan.almedan.presentation.adapter.AchievementAdapter;
import com.jaldavan.almedan.presentation.connect.dagger.DaggerConnectComponent;
import com.jaldavan.almedan.util.SharedFunction;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AchievementFragment extends Fragment implements IAchievementsView {
    private AchievementAdapter mAchievementAdapter;

    @BindView(R.id.achievement_recycler_view) RecyclerView mRecyclerViewChallenge;
    @BindView(R.id.progress_bar) ProgressBar mProgressBar;
    @BindView(R.id.banner_adView) AdView banner_adView;
    @BindView(R.id.toolbar_coin_text_view) TextView mToolbarCoinText;

    @Inject
    NetworkStateService mNetworkState;
    private Dialog mDialogNoInternet;

    @Inject
    IAchievementsPresenter mPresenter;
    @Inject
    AlMedanModel mAlMedanModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_achievement, container, false);
        // Views must be bound before init runs, because init and the presenter's showProgressBar
        // callback use the bound fields.
        ButterKnife.bind(this, view);
        init();
        return  view;
    }

    /**
     * Injection comes first because every later step reads an injected field. The view is attached
     * before getAchievements because that call immediately invokes showProgressBar on the attached
     * view.
     */
    private void init() {
        //init dependency
        DaggerConnectComponent.builder()
                .appComponent(AlMedanApplication.get(getActivity()).getAppComponent())
                .build().inject(this);

        mDialogNoInternet = mNetworkState.dialogNoInternet(getActivity(), true, true);

        mPresenter.attachView(this);
        // The request starts before the adapter is created. This works because results are
        // delivered on the main thread after init has returned, and by then mAchievementAdapter is
        // set.
        mPresenter.getAchievements();

        //init banner ad
        BannerAd bannerAd = new BannerAd(getActivity(), banner_adView);
        bannerAd.show();

        //init recycler view
        mAchievementAdapter = new AchievementAdapter(getActivity());
        mRecyclerViewChallenge.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerViewChallenge.setAdapter(mAchievementAdapter);

        //init toolbar
        try {
            // Each link in the chain is null-checked, so the coin text keeps its layout default
            // when no user or statistics are loaded. The int cast drops any fraction, so a value
            // of 12.7 would show as "12".
            if (mAlMedanModel != null && mAlMedanModel.getCurrentUser() != null &&
                    mAlMedanModel.getCurrentUser().getUserStatistics() != null) {
                mToolbarCoinText.setText(String.valueOf((int)mAlMedanModel.getCurrentUser().getUserStatistics().getCoins()));
            }
        } catch (Exception e) {
            // A failure here is only printed, so the toolbar text stays unchanged and the screen
            // still loads.
            e.printStackTrace();
        }
    }


    /////////////////////////////////////View Actions////////////////////////////////////////////////////////////
    @Override
    public void showProgressBar() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void getAchievementsSuccess(List<AchievementItemModel> achievementItemModels) {
        //reorder by type id
        List<AchievementItemModel> achievementItemModelList = new ArrayList<>();

        // Two passes put every type 1 item first and then every type 2 item, and each group keeps
        // its incoming order. Items of any other type are dropped. For example, types [2a, 1b, 3c,
        // 1d] become [1b, 1d, 2a].
        for (int i = 0; i < achievementItemModels.size(); i++) {
            AchievementItemModel achievementItemModel = achievementItemModels.get(i);
            if (achievementItemModel.getAchiveModel().getType() == 1) {
                achievementItemModelList.add(achievementItemModel);
            }
        }

        for (int i = 0; i < achievementItemModels.size(); i++) {
            AchievementItemModel achievementItemModel = achievementItemModels.get(i);
            if (achievementItemModel.getAchiveModel().getType() == 2) {
                achievementItemModelList.add(achievementItemModel);
            }
        }

        // The adapter receives the reordered list, not the original one.
        mAchievementAdapter.updateContent(achievementItemModelList);
    }

    /**
     * Nothing happens here, because the presenter has already hidden the progress bar and shown an
     * error toast before calling this.
     */
    @Override
    public void getAchievementsFailure() {

    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs each time the fragment comes back to the foreground, so the Arabic locale is
        // applied and saved again.
        SharedFunction.changeLanguage(getActivity(), "ar");
        SharedFunction.saveLocale(getActivity(), "ar");
    }
}
