/*
 * Sets the shared AlMedanModel into a CommentsBestFragment's mAlMedanModel field, taking the value
 * from a Provider on each injectMembers call; DaggerCommentComponent also calls the static setter
 * directly.
 */
package com.jaldavan.almedan.presentation.comment.comments;

import com.jaldavan.almedan.data.model.AlMedanModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentsBestFragment_MembersInjector implements MembersInjector<CommentsBestFragment> {
  private final Provider<AlMedanModel> mAlMedanModelProvider;

  public CommentsBestFragment_MembersInjector(Provider<AlMedanModel> mAlMedanModelProvider) {
    this.mAlMedanModelProvider = mAlMedanModelProvider;
  }

  public static MembersInjector<CommentsBestFragment> create(
      Provider<AlMedanModel> mAlMedanModelProvider) {
    return new CommentsBestFragment_MembersInjector(mAlMedanModelProvider);
  }

  @Override
  public void injectMembers(CommentsBestFragment instance) {
    // Each call asks the provider again, so repeated injections get whatever the provider returns
    // at that time.
    injectMAlMedanModel(instance, mAlMedanModelProvider.get());
  }

  public static void injectMAlMedanModel(
      CommentsBestFragment instance, AlMedanModel mAlMedanModel) {
    instance.mAlMedanModel = mAlMedanModel;
  }
}
