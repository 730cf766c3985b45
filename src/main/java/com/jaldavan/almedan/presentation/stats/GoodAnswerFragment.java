/*
 * Shows the share of correct answers as a percentage bar and as a "correct of total" text.
 * onCreateView injects the model, binds the views, reads the display type and an optional
 * ProfileData from the arguments, then initType picks the data source. Type 11 uses a Stats object
 * from the arguments, type 12 uses the injected model's user data, and type 13 uses the stored
 * ProfileData. Percentage updates are posted to the bar view, so they run later on the UI thread
 * rather than immediately inside onCreateView.
 */
package com.jaldavan.almedan.presentation.stats;

import android.graphics.Typeface;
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
import com.jaldavan.almedan.data.network.response.UserProfileResponse;
import com.jaldavan.almedan.presentation.custom.BarProgressView;
import com.jaldavan.almedan.presentation.stats.dagger.DaggerStatsComponent;
import com.jaldavan.almedan.presentation.stats.dagger.StatsComponent;
import com.jaldavan.almedan.util.SharedFunction;

import javax.inject.Inject;

public class GoodAnswerFragment extends BaseFragment {

    @BindView(R.id.fragment_stats_good_answer_progress_bar) BarProgressView mBarProgressView;
    @BindView(R.id.fragment_stats_total_answers) TextView fragmentStatsTotalAnswers;

    /**
     * ProfileData from "BUNDLE_OTHER_PROFILE_DATA", or null if the key is absent; in case 13 a
     * null value makes the bar show 0.
     */
    private UserProfileResponse.ProfileData response;

    private int mType;
    @Inject AlMedanModel mAlMedanModel;

    public GoodAnswerFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_stats_good_answer, container, false);

        StatsComponent statsComponent = DaggerStatsComponent.builder()
                .appComponent(AlMedanApplication.get(getContext()).getAppComponent())
                .build();
        statsComponent.inject(this);

        ButterKnife.bind(this, view);

        // A missing key gives 0, which matches no case, so both views keep their layout defaults.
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
                setBarProgress((Stats) getArguments().getSerializable("BUNDLE_EXTRA_STATS_CATEGORY"));
                break;
            case 12:
                // Both totals must be non-zero. With zero correct answers the bar is not set in
                // this branch and keeps whatever value it already had.
                if (mAlMedanModel.getUserData() != null && mAlMedanModel.getUserData().getTotalCorrectAnswer() != 0 && mAlMedanModel.getUserData().getTotalQuestions() != 0) {
                    // Multiplying by 100.0f forces floating-point arithmetic: 30 correct of 40
                    // gives 75.0, which is then cast to float inside the posted lambda.
                    double avg = (mAlMedanModel.getUserData().getTotalCorrectAnswer() * 100.0f) / mAlMedanModel.getUserData().getTotalQuestions();
                    mBarProgressView.post(() -> {
                        mBarProgressView.setPercentage((float) avg);
                    });
                }

                // In case 12 the font is applied before the text, whatever the counts are.
                Typeface american_typewriter_bold = SharedFunction.getAppFont(getContext(), "fonts/american_typewriter_bold.ttf");

                fragmentStatsTotalAnswers.setTypeface(american_typewriter_bold);

                // Picks one of three texts: with 30 correct of 40 it shows "30 of 40" (using
                // R.string.of), with 0 correct of 40 it shows "0 of 40", and without user data or
                // questions it shows "0 of 0"; the int casts drop any fractional part.
                if (mAlMedanModel.getUserData() != null && mAlMedanModel.getUserData().getTotalCorrectAnswer() != 0) {
                    fragmentStatsTotalAnswers.setText(((int) mAlMedanModel.getUserData().getTotalCorrectAnswer() + " " + getString(R.string.of) + " " + (int) mAlMedanModel.getUserData().getTotalQuestions()));
                } else if (mAlMedanModel.getUserData() != null && mAlMedanModel.getUserData().getTotalQuestions() != 0) {
                    fragmentStatsTotalAnswers.setText(("0 " + getString(R.string.of) + " " + (int) mAlMedanModel.getUserData().getTotalQuestions()));

                } else {
                    fragmentStatsTotalAnswers.setText("0 " + getString(R.string.of) + " " + "0");

                }

                break;
            case 13:
                setBarProgress(response);
                break;
        }
    }
    /**
     * Everything runs inside the posted Runnable, so views are touched on the UI thread. The font
     * and the text are set only when the total is non-zero; otherwise only the bar is reset to 0
     * and the text is left unchanged.
     */
    private void setBarProgress(Stats category) {
        mBarProgressView.post(() -> {
            if (category != null) {
                int myCorrectAnswer = category.getCorrectAnswers();
                int mTotalQuestion = 0;
                if (category.getTotalQuestions() != 0) {
                    mTotalQuestion = category.getTotalQuestions();
                }
                if (mTotalQuestion != 0) {
                    // Integer arithmetic truncates the result: 2 correct of 3 gives 200 / 3 = 66,
                    // not 66.67.
                    mBarProgressView.setPercentage((myCorrectAnswer * 100) / mTotalQuestion);
                    Typeface american_typewriter_bold = SharedFunction.getAppFont(getContext(), "fonts/american_typewriter_bold.ttf");
                    fragmentStatsTotalAnswers.setTypeface(american_typewriter_bold);
                    fragmentStatsTotalAnswers.setText(myCorrectAnswer + " " + getString(R.string.of) + " " + mTotalQuestion);
                } else
                    mBarProgressView.setPercentage(0);
            } else
                mBarProgressView.setPercentage(0);
        });
    }

    /**
     * Uses the ProfileData's user data response, where both counts are doubles, and resets the bar
     * to 0 when profileData is null or its total is zero.
     */
    private void setBarProgress(UserProfileResponse.ProfileData profileData) {
        mBarProgressView.post(() -> {
            if (profileData != null) {
                double myCorrectAnswer = profileData.getUserDataResponse().getTotalCorrectAnswer();
                double mTotalQuestion = profileData.getUserDataResponse().getTotalQuestions();

                if (mTotalQuestion != 0) {
                    // Floating-point division keeps the fraction: 2 of 3 gives 66.666…, passed to
                    // the bar as a float, while the text below shows the counts truncated to ints.
                    double progressAnswer = (myCorrectAnswer * 100) / mTotalQuestion;
                    mBarProgressView.setPercentage((float) progressAnswer);
                    Typeface american_typewriter_bold = SharedFunction.getAppFont(getContext(), "fonts/american_typewriter_bold.ttf");

                    fragmentStatsTotalAnswers.setTypeface(american_typewriter_bold);
                    fragmentStatsTotalAnswers.setText(((int) myCorrectAnswer + " " + getString(R.string.of) + " " + (int) mTotalQuestion));

                } else
                    mBarProgressView.setPercentage(0);
            } else
                mBarProgressView.setPercentage(0);
        });
    }

    /**
     * Creates a fragment without arguments; the caller must set the type key before onCreateView
     * runs.
     */
    public static GoodAnswerFragment newInstance() {
        return new GoodAnswerFragment();
    }
}
