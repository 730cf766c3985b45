package com.jaldavan.almedan;

import android.app.Activity;
import android.content.Intent;

import com.jaldavan.almedan.presentation.splash.SplashActivity;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** Opens screens after the app's start and closes them after each test (they register on the app-wide EventBus). */
public abstract class ScreenTest extends AppTest {

    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void closeScreens() {
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
    }

    /** Signs in and starts the app (the splash screen loads the session); returns the main screen's intent. */
    protected Intent start(String name) {
        signIn(name);
        launch(SplashActivity.class, new Intent(app(), SplashActivity.class));
        return nextScreen();
    }

    /** As launch, but the screen shows once its internet checks have answered (each answer reloads what it is loading). */
    protected <T extends Activity> T launchOnline(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).create().start().postCreate(null);
        opened.add(c);
        online();
        return c.resume().visible().get();
    }

    protected <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }
}
