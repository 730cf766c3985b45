/*
 * Builds the one AlMedanModel that Dagger hands out, prefilled with fixed data instead of loading
 * it. foo creates a single User with a default JokerBalance and a Stats object, plus one Avatar.
 * It puts that user in the model as the current user and as both entries of the contact list.
 * provideAlMedanModel is the @Provides entry point that returns this model.
 */
package com.jaldavan.almedan.dagger.module;

import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.model.Avatar;
import com.jaldavan.almedan.data.model.JokerBalance;
import com.jaldavan.almedan.data.model.Stats;
import com.jaldavan.almedan.data.model.User;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Singleton;

@Module
public class ModelModule {

    /**
     * Each call builds a new model and fills it in place. setUserContactList posts a
     * UsersContactChangeEvent on the default EventBus while the model is still being built, so any
     * subscriber already registered receives it.
     */
    private AlMedanModel foo() {
        AlMedanModel alMedanModel = new AlMedanModel();
        User user = new User();
        user.setBooster(1);
        user.setCountryCode("00962");
        user.setEmail("user@mail.example");
        user.setFollowers(1);
        user.setGender("M");
        user.setId("1");
        user.setJokerBalance(new JokerBalance());
        Stats stats = new Stats();
        stats.setCategory("foo");
        stats.setUser("sample_user");
        user.setStats(stats);
        List<Avatar> listAvatar = new ArrayList<>();
        listAvatar.add(new Avatar("","1"));
        List<User> contactList = new ArrayList<>();
        // The same User instance is added twice, so the contact list holds two references to one
        // object, and a change through either entry shows in both.
        contactList.add(user);
        contactList.add(user);
        alMedanModel.setUserContactList(contactList);
        alMedanModel.setCurrentUser(user);
        alMedanModel.setAvatarList(listAvatar);
        return alMedanModel;
    }

    @Provides
    @Singleton
    AlMedanModel provideAlMedanModel() {
        return foo();
    }
}
