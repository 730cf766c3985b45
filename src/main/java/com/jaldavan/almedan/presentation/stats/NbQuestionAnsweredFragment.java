/*
 * Shows two counts: correct answers and questions answered. onCreateView injects the model, binds
 * both TextViews and reads the display type, and initType picks a Stats source for it. Type 11
 * uses the Stats under "BUNDLE_EXTRA_STATS_CATEGORY", type 12 uses the current user's Stats from
 * the injected model, and type 13 uses the Stats under "BUNDLE_EXTRA_STATS_OTHER_PROFILE". Unlike
 * the sibling stats fragments, this one does not read a ProfileData.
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
import com.jaldavan.almedan.presentation.stats.dagger.DaggerStatsComponent;
import com.jaldavan.almedan.presentation.stats.dagger.StatsComponent;

import javax.inject.Inject;

public class NbQuestionAnsweredFragment extends BaseFragment {

    @Inject AlMedanModel mAlMedanModel;
    @BindView(R.id.fragment_stats_my_nb_question_text_view) TextView mCorrectQuestions;
    @BindView(R.id.fragment_stats_total_nb_question_text_view) TextView mTotalQuestions;


    /**
     * Display type; only 11, 12 and 13 are handled.
     */
    private int mType;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_stats_nb_question_answered, container, false);

        StatsComponent statsComponent = DaggerStatsComponent.builder()
                .appComponent(AlMedanApplication.get(getContext()).getAppComponent())
                .build();
        statsComponent.inject(this);
        ButterKnife.bind(this, view);

        // A missing key yields 0, so no branch runs and the texts keep their layout values.
        mType = getArguments().getInt("BUNDLE_EXTRA_MY_PROFILE");

        initType();
        return view;
    }

    private void initType() {
        switch (mType) {
            case 11:
                setNbQuestionAnswered((Stats) getArguments().getSerializable("BUNDLE_EXTRA_STATS_CATEGORY"));
                break;
            case 12:
                // getCurrentUser() is dereferenced without a null check, so case 12 requires a
                // logged-in user in the model.
                setNbQuestionAnswered(mAlMedanModel.getCurrentUser().getStats());
                break;
            case 13:
                setNbQuestionAnswered((Stats) getArguments().getSerializable("BUNDLE_EXTRA_STATS_OTHER_PROFILE"));
                break;
        }
    }
    /**
     * A null Stats leaves both texts untouched. The second value is getQuestionsAnswered(), not a
     * total-questions count, and both values are shown as plain integers.
     */
    public void setNbQuestionAnswered(Stats category) {
        if (category != null) {
            int myCorrectAnswer = category.getCorrectAnswers();
            int totalQuestionsNB = category.getQuestionsAnswered();

            mCorrectQuestions.setText(String.valueOf(myCorrectAnswer));
            mTotalQuestions.setText(String.valueOf(totalQuestionsNB));
        }
    }


    public static NbQuestionAnsweredFragment newInstance() {
        return new NbQuestionAnsweredFragment();
    }
}
