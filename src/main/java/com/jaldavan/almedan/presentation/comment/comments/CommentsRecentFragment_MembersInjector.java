/*
 * Writes the shared AlMedanModel into a CommentsRecentFragment's mAlMedanModel field;
 * injectMembers pulls the value from the stored Provider, while DaggerCommentComponent calls the
 * static setter directly with the app component's model.
 */
package com.jaldavan.almedan.presentation.comment.comments;

import com.jaldavan.almedan.data.model.AlMedanModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentsRecentFragment_MembersInjector implements MembersInjector<CommentsRecentFragment> {
  private final Provider<AlMedanModel> mAlMedanModelProvider;

  public CommentsRecentFragment_MembersInjector(Provider<AlMedanModel> mAlMedanModelProvider) {
    this.mAlMedanModelProvider = mAlMedanModelProvider;
  }

  public static MembersInjector<CommentsRecentFragment> create(
      Provider<AlMedanModel> mAlMedanModelProvider) {
    return new CommentsRecentFragment_MembersInjector(mAlMedanModelProvider);
  }

  @Override
  public void injectMembers(CommentsRecentFragment instance) {
    // Each call asks the provider again, so repeat injections get whatever it returns then.
    injectMAlMedanModel(instance, mAlMedanModelProvider.get());
  }

  public static void injectMAlMedanModel(
      CommentsRecentFragment instance, AlMedanModel mAlMedanModel) {
    instance.mAlMedanModel = mAlMedanModel;
  }
}
