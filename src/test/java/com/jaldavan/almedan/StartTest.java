/*
 * Robolectric tests that run SplashActivity against AppTest's test server and check where the
 * start leads. A signed-in user is sent to MainActivity. The same start under maintenance shows a
 * dialog titled with the maintenance string. A profile reply flagged unsuccessful leaves a toast
 * and starts nothing. A minimum version the app does not meet opens ForceUpgradeActivity.
 */
package com.jaldavan.almedan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.jaldavan.almedan.presentation.main.MainActivity;
import com.jaldavan.almedan.presentation.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The start (a new user's start is AppStart): SplashActivity checks the version with the server and opens the next screen. */
public class StartTest extends AppTest {

    @Test
    public void userWithTokenGoesToMainScreen() {
        signIn("ali_1");
        open(SplashActivity.class, new Intent(app(), SplashActivity.class));
        assertEquals(MainActivity.class.getName(), nextScreen().getComponent().getClassName());
        // Under maintenance the next start says so in a dialog.
        server.setMaintenance(true);
        // The splash runs a second time against the same server; only the maintenance flag set
        // above differs, so the dialog comes from that flag.
        open(SplashActivity.class, new Intent(app(), SplashActivity.class));
        String maintenance = app().getString(R.string.maintenance_error);
        // The instanceof check skips dialogs whose tv_title is missing or is not a TextView, so
        // the cast below cannot fail on them.
        waitUntil(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.findViewById(R.id.tv_title) instanceof TextView
                && maintenance.equals(((TextView) d.findViewById(R.id.tv_title)).getText().toString())));
    }

    @Test
    public void unsuccessfulProfileStaysOnTheSplash() {
        signIn("ali_1");
        // The reply is HTTP 200 with success false, so the transport succeeds and the splash has
        // to act on the flag itself.
        serverAnswers("GET", "users/me/profile", 200, "{\"success\":false}");
        open(SplashActivity.class, new Intent(app(), SplashActivity.class));
        waitUntil(() -> app().getString(R.string.Unexpected_server_error).equals(ShadowToast.getTextOfLatestToast()));
        // This assert runs only after the toast appeared, so the profile reply has been handled by
        // then, and no screen was started on it.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void refusedVersionOpensForceUpgrade() {
        // The test relies on "999" being above the installed app's version, so the splash must
        // refuse it.
        server.setMinVersion("999");
        open(SplashActivity.class, new Intent(app(), SplashActivity.class));
        assertEquals(ForceUpgradeActivity.class.getName(), nextScreen().getComponent().getClassName());
    }
}
