/*
 * Implements StatsComponent by giving each of five stats fragments the AlMedanModel taken from a
 * parent AppComponent. A caller gets a Builder from builder(), must pass a non-null AppComponent
 * to appComponent(), and then calls build(). Each public inject overload routes to a private
 * helper that calls appComponent.model() and writes the result through that fragment's static
 * MembersInjector method.
 */
package com.jaldavan.almedan.presentation.stats.dagger;

import com.jaldavan.almedan.dagger.component.AppComponent;
import com.jaldavan.almedan.presentation.stats.AvgAssistFragment;
import com.jaldavan.almedan.presentation.stats.AvgAssistFragment_MembersInjector;
import com.jaldavan.almedan.presentation.stats.GoodAnswerFragment;
import com.jaldavan.almedan.presentation.stats.GoodAnswerFragment_MembersInjector;
import com.jaldavan.almedan.presentation.stats.NbQuestionAnsweredFragment;
import com.jaldavan.almedan.presentation.stats.NbQuestionAnsweredFragment_MembersInjector;
import com.jaldavan.almedan.presentation.stats.TimeSpentFragment;
import com.jaldavan.almedan.presentation.stats.TimeSpentFragment_MembersInjector;
import com.jaldavan.almedan.presentation.stats.WinRatioFragment;
import com.jaldavan.almedan.presentation.stats.WinRatioFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerStatsComponent implements StatsComponent {
  /**
   * Set once from the builder; every injection reads the model through it.
   */
  private final AppComponent appComponent;

  private DaggerStatsComponent(Builder builder) {
    this.appComponent = builder.appComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(AvgAssistFragment avgAssistFragment) {
    injectAvgAssistFragment(avgAssistFragment);
  }

  @Override
  public void inject(GoodAnswerFragment goodAnswerFragment) {
    injectGoodAnswerFragment(goodAnswerFragment);
  }

  @Override
  public void inject(NbQuestionAnsweredFragment nbQuestionAnsweredFragment) {
    injectNbQuestionAnsweredFragment(nbQuestionAnsweredFragment);
  }

  @Override
  public void inject(TimeSpentFragment timeSpentFragment) {
    injectTimeSpentFragment(timeSpentFragment);
  }

  @Override
  public void inject(WinRatioFragment winRatioFragment) {
    injectWinRatioFragment(winRatioFragment);
  }

  /**
   * model() is called again on every injection. A null result throws NullPointerException with the
   * message shown, so the field is never set to null here; the returned instance is ignored by
   * inject.
   */
  private AvgAssistFragment injectAvgAssistFragment(AvgAssistFragment instance) {
    AvgAssistFragment_MembersInjector.injectMAlMedanModel(instance, Preconditions.checkNotNull(appComponent.model(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private GoodAnswerFragment injectGoodAnswerFragment(GoodAnswerFragment instance) {
    GoodAnswerFragment_MembersInjector.injectMAlMedanModel(instance, Preconditions.checkNotNull(appComponent.model(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private NbQuestionAnsweredFragment injectNbQuestionAnsweredFragment(
      NbQuestionAnsweredFragment instance) {
    NbQuestionAnsweredFragment_MembersInjector.injectMAlMedanModel(instance, Preconditions.checkNotNull(appComponent.model(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private TimeSpentFragment injectTimeSpentFragment(TimeSpentFragment instance) {
    TimeSpentFragment_MembersInjector.injectMAlMedanModel(instance, Preconditions.checkNotNull(appComponent.model(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private WinRatioFragment injectWinRatioFragment(WinRatioFragment instance) {
    WinRatioFragment_MembersInjector.injectMAlMedanModel(instance, Preconditions.checkNotNull(appComponent.model(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Rejects null immediately; if this method is never called, build() catches the gap instead.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public StatsComponent build() {
      // Throws IllegalStateException when appComponent() was not called before build().
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerStatsComponent(this);
    }
  }
}
