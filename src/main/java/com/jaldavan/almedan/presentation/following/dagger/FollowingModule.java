/*
 * Maps each presenter interface to its concrete presenter class, so a request for the interface
 * type is satisfied by the concrete class's own binding. The methods are abstract and never called
 * at run time; they only declare aliases. The component's shown injection paths reach the concrete
 * presenter providers directly. A new presenter interface needs its own method here, and its
 * parameter type must implement the return type.
 */
package com.jaldavan.almedan.presentation.following.dagger;

import com.jaldavan.almedan.presentation.following.add.address_book.AddFromAddressBookPresenter;
import com.jaldavan.almedan.presentation.following.add.address_book.IAddFromAddressBookPresenter;
import com.jaldavan.almedan.presentation.following.add.all_users.AddFollowingUserPresenter;
import com.jaldavan.almedan.presentation.following.add.all_users.IAddFollowingUserPresenter;
import com.jaldavan.almedan.presentation.following.add.facebook.AddFromFacebookPresenter;
import com.jaldavan.almedan.presentation.following.add.facebook.IAddFromFacebookPresenter;
import com.jaldavan.almedan.presentation.following.play_with.IPlayWithFollowingPresenter;
import com.jaldavan.almedan.presentation.following.play_with.PlayWithFollowingPresenter;
import com.jaldavan.almedan.presentation.profile.my_profile.IMyFollowingUserPresenter;
import com.jaldavan.almedan.presentation.profile.my_profile.MyFollowingUserPresenter;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class FollowingModule {

  /**
   * The parameter must be assignable to the return type; binding an interface to a class that does
   * not implement it fails when the annotations are processed.
   */
  @Binds
  public abstract IAddFollowingUserPresenter bindAddFollowingUserPresenter(AddFollowingUserPresenter addFollowingUserPresenter);

  @Binds
  public abstract IAddFromAddressBookPresenter bindAddFromAddressBookPresenter(AddFromAddressBookPresenter addFromAddressBookPresenter);

  @Binds
  public abstract IAddFromFacebookPresenter bindAddFromFacebookPresenter(AddFromFacebookPresenter addFromFacebookPresenter);

  @Binds
  public abstract IPlayWithFollowingPresenter bindPlayWithFollowingPresenter(PlayWithFollowingPresenter playWithFollowingPresenter);

  @Binds
  public abstract IMyFollowingUserPresenter bindMyFollowingPresenter(MyFollowingUserPresenter myFollowingUserPresenter);
}
