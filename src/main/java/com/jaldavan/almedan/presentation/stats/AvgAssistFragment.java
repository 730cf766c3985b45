/*
 * Displays assist usage: three per-assist counters and the average number of jokers used per game.
 * onCreateView injects the model, binds the views, sets the counters to "0" and reads the display
 * type from the arguments; initType then picks the data source. Type 11 reads a Stats object
 * stored under "BUNDLE_EXTRA_STATS_CATEGORY", type 12 uses the current user's data held by the
 * injected AlMedanModel, and type 13 reads a Stats object stored under
 * "BUNDLE_EXTRA_STATS_OTHER_PROFILE". Arguments must be set before the view is created, because
 * getArguments() is dereferenced without a null check.
 */
package com.jaldavan.almedan.presentation.stats;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaldavan.almedan.AlMedanApplication;
import com.jaldavan.almedan.R;
import com.jaldavan.almedan.base.BaseFragment;
import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.model.Stats;
import com.jaldavan.almedan.data.model.UserData;
import com.jaldavan.almedan.data.network.response.UserProfileResponse;
import com.jaldavan.almedan.presentation.stats.dagger.DaggerStatsComponent;
import com.jaldavan.almedan.presentation.stats.dagger.StatsComponent;

import java.util.List;

import javax.inject.Inject;

public class AvgAssistFragment extends BaseFragment {

    @BindView(R.id.second_chance_nb) TextView secondChanceNB;
    @BindView(R.id.fifty_fifty_nb) TextView fiftyFiftyNB;
    @BindView(R.id.cheat_nb) TextView cheatNB;
    @BindView(R.id.fragment_stats_avg_assist_nb_text_view) TextView mAvgPerGame;

    /**
     * Holds the ProfileData passed under "BUNDLE_OTHER_PROFILE_DATA", or null when that key is
     * absent.
     */
    private UserProfileResponse.ProfileData response;

    /**
     * Display type read from the arguments; only 11, 12 and 13 have a branch in initType, and any
     * other value leaves the views as the layout and the "0" defaults set them.
     */
    private int mType;
    @Inject AlMedanModel mAlMedanModel;

    public AvgAssistFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_stats_avg_assist, container, false);

        // Injection has to finish before initType runs, because case 12 dereferences
        // mAlMedanModel.
        StatsComponent statsComponent = DaggerStatsComponent.builder()
                .appComponent(AlMedanApplication.get(getContext()).getAppComponent())
                .build();
        statsComponent.inject(this);

        // Binding must come before the setText calls below; until then the view fields are null.
        ButterKnife.bind(this, view);

        // Default values, so an assist with no matching entry in the user data still shows a
        // number; case 12 overwrites only the counters it finds.
        fiftyFiftyNB.setText("0");
        cheatNB.setText("0");
        secondChanceNB.setText("0");

        // Bundle.getInt returns 0 when the key is missing, and 0 matches no case in initType.
        mType = getArguments().getInt("BUNDLE_EXTRA_MY_PROFILE");
        if (getArguments().containsKey("BUNDLE_OTHER_PROFILE_DATA")) {
            response = (UserProfileResponse.ProfileData) getArguments().getSerializable("BUNDLE_OTHER_PROFILE_DATA");

        }
        initType();
        return view;
    }

    private void initType() {
        switch (mType) {
            case 11:
                setAvgAssist((Stats) getArguments().getSerializable("BUNDLE_EXTRA_STATS_CATEGORY"));
                break;
            case 12:
                // If there is no user data the list is null and the loop is skipped, so the
                // counters stay at "0".
                List<UserData.MyAssistancesBean> myAssistances = mAlMedanModel.getUserData() != null
                        ? mAlMedanModel.getUserData().getMyAssistances() : null;
                if (myAssistances != null && myAssistances.size() != 0) {
                    for (UserData.MyAssistancesBean myAssistancesBean : myAssistances) {
                        String assistanceName = myAssistancesBean.getAssistance().getName();
                        // The count is a double, so concatenating it with "" shows a value of 3 as
                        // "3.0".
                        double assistCount = myAssistancesBean.getAssistCount();

                        // Each entry is compared against three fixed names, and entries matching
                        // none of them are ignored; if two entries share a name, the later one's
                        // count is the one shown.
                        if (assistanceName.equals("5aaf971385efab00043283da")) {
                            cheatNB.setText(assistCount + "");
                        }

                        if (assistanceName.equals("5aaf971385efab00043283db")) {
                            fiftyFiftyNB.setText(assistCount + "");

                        }

                        if (assistanceName.equals("5aaf971385efab00043283dc")) {
                            secondChanceNB.setText(assistCount + "");

                        }
                    }


                }

                // The average comes from the current user's Stats, not from the assistance list
                // above, and getCurrentUser() is dereferenced without a null check.
                setAvgAssist(mAlMedanModel.getCurrentUser().getStats());
                break;
            case 13:
                setAvgAssist((Stats) getArguments().getSerializable("BUNDLE_EXTRA_STATS_OTHER_PROFILE"));
                break;
        }
    }

    public void setAvgAssist(UserProfileResponse.ProfileData profileData) {
        if (profileData != null) {
            profileData.getUserDataResponse().getTotalGamesNo();
        }
    }

    /**
     * Leaves mAvgPerGame unchanged when category is null or no games were played, which avoids
     * dividing by zero.
     */
    public void setAvgAssist(Stats category) {
        if (category != null) {
            int gamesNo = category.getGamesPlayed();
            if (gamesNo != 0) {
                // Casting before dividing keeps the fraction: 7 jokers over 2 games shows "3.5",
                // where integer division would give 3.
                float avg = (float) category.getJokersUsed() / gamesNo;

                mAvgPerGame.setText(String.valueOf(avg));
            }
        }
    }

    /**
     * Returns a fragment without arguments; the caller must attach a Bundle with the type key
     * before the view is created.
     */
    public static AvgAssistFragment newInstance() {
        return new AvgAssistFragment();
    }
}
