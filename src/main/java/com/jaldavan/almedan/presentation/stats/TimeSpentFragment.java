/*
 * Shows the time a player has spent in games. After injection and view binding, initType chooses
 * the source by display type. Type 11 breaks a millisecond count from Stats into days, hours,
 * minutes and seconds and formats them with R.string.placeholder_time_in_game. Type 12 shows the
 * ready-made string from the model's user data in a bold font, and type 13 shows the string from
 * the ProfileData's user data response.
 */
package com.jaldavan.almedan.presentation.stats;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.jaldavan.almedan.data.network.response.UserProfileResponse;
import com.jaldavan.almedan.presentation.stats.dagger.DaggerStatsComponent;
import com.jaldavan.almedan.presentation.stats.dagger.StatsComponent;
import com.jaldavan.almedan.util.SharedFunction;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class TimeSpentFragment extends BaseFragment {
    @Inject AlMedanModel mAlMedanModel;

    @BindView(R.id.fragment_stats_timer_text_view) TextView mTimer;


    /**
     * ProfileData from "BUNDLE_OTHER_PROFILE_DATA", or null if absent; in case 13 null leaves the
     * timer text unchanged.
     */
    private UserProfileResponse.ProfileData response;

    private int mType;
    public TimeSpentFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_stats_time_spent, container, false);

        StatsComponent statsComponent = DaggerStatsComponent.builder()
                .appComponent(AlMedanApplication.get(getContext()).getAppComponent())
                .build();
        statsComponent.inject(this);
        ButterKnife.bind(this, view);


        // A missing key gives 0, and 0 matches none of the handled types.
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
                setTimer((Stats) getArguments().getSerializable("BUNDLE_EXTRA_STATS_CATEGORY"));
                break;
            case 12:
                // The bold font is applied only in this branch; the other types keep the layout's
                // typeface.
                Typeface american_typewriter_bold = SharedFunction.getAppFont(getContext(), "fonts/american_typewriter_bold.ttf");
                mTimer.setTypeface(american_typewriter_bold);
                if (mAlMedanModel != null && mAlMedanModel.getUserData() != null) {
                    // A null or empty string keeps the layout's text instead of blanking it.
                    if (!TextUtils.isEmpty(mAlMedanModel.getUserData().getTimeSpentGames())) {
                        mTimer.setText(mAlMedanModel.getUserData().getTimeSpentGames());
                    }
                }
                break;
            case 13:
                setTimer(response);
                break;
        }
    }
    /**
     * Each unit is subtracted before the next one is computed, so every field holds a remainder:
     * 90061000 ms gives 1 day (86400000), leaving 3661000, which gives 1 hour, then 1 minute, then
     * 1 second.
     */
    private void setTimer(Stats category) {
        if (category != null) {
            int myTime = category.getTime();

            int days =
                    (int) TimeUnit.MILLISECONDS.toDays(myTime);
            myTime -= TimeUnit.DAYS.toMillis(days);
            int hours =
                    (int) TimeUnit.MILLISECONDS.toHours(myTime);
            myTime -= TimeUnit.HOURS.toMillis(hours);
            int minutes = (int)
                    TimeUnit.MILLISECONDS.toMinutes(myTime);
            myTime -= TimeUnit.MINUTES.toMillis(minutes);
            int seconds =
                    (int) TimeUnit.MILLISECONDS.toSeconds(myTime);

            mTimer.setText(getString(R.string.placeholder_time_in_game, days, hours, minutes, seconds));
        }
    }

    /**
     * Shows the server-provided string as is, without the typeface and without the day/hour
     * breakdown used for Stats.
     */
    private void setTimer(UserProfileResponse.ProfileData profileData) {
        if (profileData != null) {
            mTimer.setText(profileData.getUserDataResponse().getTimeSpentGames());
        }
    }

    /**
     * Creates a fragment without arguments; the caller must add the type key before the view is
     * created.
     */
    public static TimeSpentFragment newInstance() {
        return new TimeSpentFragment();
    }
}
