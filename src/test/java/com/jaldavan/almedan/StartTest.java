package com.jaldavan.almedan;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.jaldavan.almedan.presentation.main.MainActivity;
import com.jaldavan.almedan.presentation.splash.SplashActivity;

import org.junit.Test;

/** The start (a new user's start is AppStart): SplashActivity checks the version with the server and opens the next screen. */
public class StartTest extends AppTest {

    @Test
    public void userWithTokenGoesToMainScreen() {
        signIn("ali_1");
        open(SplashActivity.class, new Intent(app(), SplashActivity.class));
        assertEquals(MainActivity.class.getName(), nextScreen().getComponent().getClassName());
    }

    @Test
    public void refusedVersionOpensForceUpgrade() {
        server.setMinVersion("999");
        open(SplashActivity.class, new Intent(app(), SplashActivity.class));
        assertEquals(ForceUpgradeActivity.class.getName(), nextScreen().getComponent().getClassName());
    }
}
