/*
 * Declares the Dagger component that injects the five stats fragments, taking what they need from
 * AppComponent and using the empty StatsModule. It carries ProfileScope from the profile package.
 * DaggerStatsComponent implements it, and each inject overload fills the fields of one fragment
 * type.
 */
package com.jaldavan.almedan.presentation.stats.dagger;

import com.jaldavan.almedan.dagger.component.AppComponent;
import com.jaldavan.almedan.presentation.profile.dagger.ProfileScope;
import com.jaldavan.almedan.presentation.stats.AvgAssistFragment;
import com.jaldavan.almedan.presentation.stats.GoodAnswerFragment;
import com.jaldavan.almedan.presentation.stats.NbQuestionAnsweredFragment;
import com.jaldavan.almedan.presentation.stats.TimeSpentFragment;
import com.jaldavan.almedan.presentation.stats.WinRatioFragment;

import dagger.Component;

@ProfileScope
@Component(dependencies = {AppComponent.class},modules = StatsModule.class)
public interface StatsComponent {
    void inject(AvgAssistFragment avgAssistFragment);
    void inject(GoodAnswerFragment goodAnswerFragment);
    void inject(NbQuestionAnsweredFragment nbQuestionAnsweredFragment);
    void inject(TimeSpentFragment timeSpentFragment);
    void inject(WinRatioFragment winRatioFragment);
}
