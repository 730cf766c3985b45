/*
 * Declares the injection entry points for the following-related fragments and activity, scoped to
 * FollowingScope and depending on AppComponent for context, model and network services, with
 * FollowingModule supplying the presenter interface bindings. Each inject overload fills the
 * fields of exactly one screen type, and a caller first obtains an instance through its builder by
 * passing an AppComponent.
 */
package com.jaldavan.almedan.presentation.following.dagger;

import com.jaldavan.almedan.dagger.component.AppComponent;
import com.jaldavan.almedan.presentation.following.add.address_book.AddFromAddressBookFragment;
import com.jaldavan.almedan.presentation.following.add.all_users.AddFollowingUserFragment;
import com.jaldavan.almedan.presentation.following.add.facebook.AddFromFacebookFragment;
import com.jaldavan.almedan.presentation.following.play_with.PlayWithFollowingActivity;
import com.jaldavan.almedan.presentation.profile.my_profile.MyFollowingUserFragment;
import com.jaldavan.almedan.presentation.profile.my_profile.UserFollowingFragment;

import dagger.Component;

/**
 * Because the component carries FollowingScope, presenters scoped the same way live exactly as
 * long as one component instance, so screens sharing an instance share presenters.
 */
@FollowingScope
@Component(dependencies = {AppComponent.class}, modules = FollowingModule.class)
public interface FollowingComponent {
  void inject(AddFollowingUserFragment addFollowingUserFragment);
  void inject(AddFromAddressBookFragment addFromAddressBookFragment);
  void inject(AddFromFacebookFragment addFromFacebookFragment);
  void inject(UserFollowingFragment userFollowingFragment);
  void inject(MyFollowingUserFragment myFollowingUserFragment);
  void inject(PlayWithFollowingActivity playWithFollowingActivity);
}
