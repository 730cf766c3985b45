/*
 * Shows a win ratio as an arc percentage and a coloured rating label, taking the numbers from one
 * of three sources chosen by an integer in the fragment arguments. onCreateView inflates the
 * layout, injects the model through DaggerStatsComponent, binds the views, reads the arguments and
 * then calls initType. initType either calls one of the two setWinningRatio overloads or reads the
 * injected model directly. Each of these paths ends in setTextStatue, which maps a ratio to a text
 * and a colour.
 */
package com.jaldavan.almedan.presentation.stats;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaldavan.almedan.AlMedanApplication;
import com.jaldavan.almedan.R;
import com.jaldavan.almedan.base.BaseFragment;
import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.model.Stats;
import com.jaldavan.almedan.data.network.response.UserProfileResponse;
import com.jaldavan.almedan.presentation.custom.ArcProgressView;
import com.jaldavan.almedan.presentation.stats.dagger.DaggerStatsComponent;

import javax.inject.Inject;

public class WinRatioFragment extends BaseFragment {

    @Inject
    AlMedanModel mAlMedanModel;
    @BindView(R.id.fragment_stats_winning_ratio_arc_progress_view)
    ArcProgressView mArcProgressView;
    @BindView(R.id.fragment_stats_victory_text_view)
    TextView victoryStatus;

    /**
     * Read from BUNDLE_EXTRA_MY_PROFILE; 11, 12 and 13 pick the source in initType, and any other
     * value leaves both views as inflated.
     */
    private int mType;
    /**
     * Set from BUNDLE_OTHER_PROFILE_DATA and left null when that key is absent, in which case type
     * 13 shows an empty arc and the no-data label.
     */
    private UserProfileResponse.ProfileData response;

    public WinRatioFragment() {
    }

    public static WinRatioFragment newInstance() {
        return new WinRatioFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_stats_win_ratio, container, false);
        // Injection and view binding must both finish before initType, which reads mAlMedanModel
        // and writes to mArcProgressView and victoryStatus; calling it earlier would meet null
        // fields.
        DaggerStatsComponent.builder()
                .appComponent(AlMedanApplication.get(getContext()).getAppComponent())
                .build()
                .inject(this);
        ButterKnife.bind(this, rootView);
        // Bundle.getInt returns 0 for a missing key, and 0 matches no case in initType.
        mType = getArguments().getInt("BUNDLE_EXTRA_MY_PROFILE");
        if (getArguments().containsKey("BUNDLE_OTHER_PROFILE_DATA")) {
            response = (UserProfileResponse.ProfileData) getArguments()
                    .getSerializable("BUNDLE_OTHER_PROFILE_DATA");
        }
        initType();
        return rootView;
    }

    private void initType() {
        switch (mType) {
            case 11:
                setWinningRatio((Stats) getArguments().getSerializable("BUNDLE_EXTRA_STATS_CATEGORY"));
                break;
            case 12:
                double winningRation;
                // Falls back to 0 when the model or its user data is absent, which gives an empty
                // arc and the no-data label.
                if (mAlMedanModel != null && mAlMedanModel.getUserData() != null) {
                    winningRation = mAlMedanModel.getUserData().getWinningRation();
                } else {
                    winningRation = 0;
                }
                // On this path the arc and the label use the same value.
                mArcProgressView.setPercentage((float) winningRation);
                setTextStatue(winningRation);
                break;
            case 13:
                setWinningRatio(response);
                break;
        }
    }

    /**
     * Bands include their upper bound: 0 gives no data, above 0 up to 50 weak, up to 70 good, up
     * to 85 very good, above 85 excellent, so 70 is good and 70.5 is very good. A negative ratio
     * matches no branch and leaves the previous text and colour in place.
     */
    private void setTextStatue(double winningRation) {
        if (winningRation == 0) {
            victoryStatus.setText(getString(R.string.no_data_available));
            int colorVictory = ContextCompat.getColor(getActivity(), R.color.victory0);
            victoryStatus.setTextColor(colorVictory);
        } else if (winningRation > 0 && winningRation <= 50) {
            victoryStatus.setText(getString(R.string.weak));
            int colorVictory = ContextCompat.getColor(getActivity(), R.color.victory1);
            victoryStatus.setTextColor(colorVictory);
        } else if (winningRation > 50 && winningRation <= 70) {
            victoryStatus.setText(getString(R.string.good));
            int colorVictory = ContextCompat.getColor(getActivity(), R.color.victory2);
            victoryStatus.setTextColor(colorVictory);
        } else if (winningRation > 70 && winningRation <= 85) {
            victoryStatus.setText(getString(R.string.very_good));
            int colorVictory = ContextCompat.getColor(getActivity(), R.color.victory3);
            victoryStatus.setTextColor(colorVictory);
        } else if (winningRation > 85) {
            victoryStatus.setText(getString(R.string.excellent));
            int colorVictory = ContextCompat.getColor(getActivity(), R.color.victory4);
            victoryStatus.setTextColor(colorVictory);
        }
    }

    /**
     * The arc is computed from games won over games played, while the label uses the stored
     * getWinningRation, so the two can show different values.
     */
    public void setWinningRatio(Stats stats) {
        if (stats != null) {
            int gamesTotalNo = stats.getGamesPlayed();
            int totalWinGames = stats.getGamesWon();
            if (gamesTotalNo != 0) {
                // Integer arithmetic truncates: 7 won of 9 played gives 700 / 9 = 77, not 77.8. A
                // game count of 0 goes to the else branch, so there is no division by zero.
                mArcProgressView.setPercentage((totalWinGames * 100) / gamesTotalNo);
            } else {
                mArcProgressView.setPercentage(0);
            }
        } else {
            mArcProgressView.setPercentage(0);
        }
        setTextStatue(stats != null ? stats.getWinningRation() : 0);
    }

    /**
     * Works like the Stats overload but in double arithmetic, so 7 of 9 gives about 77.78 before
     * the float cast; getUserDataResponse must be non-null whenever profileData is.
     */
    public void setWinningRatio(UserProfileResponse.ProfileData profileData) {
        if (profileData != null) {
            double gamesTotalNo = profileData.getUserDataResponse().getTotalGamesNo();
            double totalWinGames = profileData.getUserDataResponse().getTotalWinGames();
            if (gamesTotalNo != 0) {
                mArcProgressView.setPercentage((float) ((totalWinGames * 100) / gamesTotalNo));
            } else {
                mArcProgressView.setPercentage(0);
            }
        } else {
            mArcProgressView.setPercentage(0);
        }
        setTextStatue(profileData != null ? profileData.getUserDataResponse().getWinningRation() : 0);
    }
}
