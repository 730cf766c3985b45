package com.jaldavan.almedan.presentation.connect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.facebook.AccessToken;
import com.facebook.login.DefaultAudience;
import com.facebook.login.LoginBehavior;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.gson.JsonObject;
import com.jaldavan.almedan.AlMedanApplication;
import com.jaldavan.almedan.AppTest;
import com.jaldavan.almedan.R;
import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.presentation.connect.registration.RegistrationActivity;
import com.jaldavan.almedan.presentation.main.MainActivity;
import com.jaldavan.almedan.presentation.profile.manage_profile.ManageProfileActivity;
import com.jaldavan.almedan.presentation.splash.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** Account jobs J4–J13 and J40: registration, sign-in, password, phone and profile set-up. */
public class AccountJobsTest extends AppTest {

    @Test
    public void guestPlaysWithLockedPicture() {
        click(registration(), R.id.guest_user);
        Intent next = nextScreen();
        assertScreen(ManageProfileActivity.class, next);
        assertTrue(next.getBooleanExtra("IS_COME_FROM_REGISTERATION_HOLDER", false));
        assertTrue(model().getCurrentUser().isGuest());
        assertTrue(server.user(model().getCurrentUser().getId()).getAsJsonObject("user").get("isGuest").getAsBoolean());
        ManageProfileActivity profile = open(ManageProfileActivity.class, next);
        click(profile, R.id.fragment_edit_profile_profile_image_edit_image_view);
        assertEquals(app().getString(R.string.login_for_edit), dialogMessage());
    }

    @Test
    public void googleSignInCreatesAccountAndOpensProfileSetUp() throws Exception {
        RegistrationActivity reg = registration();
        click(reg, R.id.google_view);
        // The Google sign-in screen answers as play-services-auth hands an account back.
        Intent answer = new Intent().putExtra("googleSignInAccount", GoogleSignInAccount.zaa(
                "{\"id\":\"g1\",\"tokenId\":\"google-id-token\",\"email\":\"ali@gmail.example\",\"expirationTime\":9999999999,"
                        + "\"obfuscatedIdentifier\":\"o1\",\"grantedScopes\":[\"email\"]}"));
        answer(reg, answer);
        assertScreen(ManageProfileActivity.class, nextScreen());
        assertEquals("google-id-token", model().getCurrentUser().getGoogleId());
    }

    @Test
    public void facebookSignInCreatesAccountAndOpensProfileSetUp() throws Exception {
        RegistrationActivity reg = registration();
        click(reg, R.id.facebook_view);
        answer(reg, facebookAnswer());
        assertScreen(ManageProfileActivity.class, nextScreen());
        assertEquals("fb-token", model().getCurrentUser().getFacebookId());
    }

    @Test
    public void createAccountWithEmailOpensProfileSetUp() {
        FragmentActivity connect = connect(R.id.create_account);
        fillAccountForm(connect, "ali@mail.example", "ali_1", "secret12", "secret12");
        assertScreen(ManageProfileActivity.class, nextScreen());
        assertEquals("ali@mail.example", server.user("ali_1").getAsJsonObject("user").get("email").getAsString());
    }

    @Test
    public void accountFormChecksEachField() {
        FragmentActivity connect = connect(R.id.create_account);
        assertEquals(R.string.invalid_email, fillAccountForm(connect, "ali@mail", "ali_1", "secret12", "secret12"));
        assertEquals(R.string.invalid_user_name, fillAccountForm(connect, "ali@mail.example", "ali", "secret12", "secret12"));
        assertEquals(R.string.password_length, fillAccountForm(connect, "ali@mail.example", "ali_1", "secret1", "secret1"));
        assertEquals(R.string.password_not_equal, fillAccountForm(connect, "ali@mail.example", "ali_1", "secret12", "secret13"));
        assertNull(server.user("ali_1"));
    }

    @Test
    public void logInWithUserNameOpensMainScreen() {
        server.addUser("ali_1", "secret12");
        FragmentActivity connect = connect(R.id.login_view);
        logIn(connect, "ali_1", "secret12");
        assertScreen(MainActivity.class, nextScreen());
        assertEquals("ali_1", model().getCurrentUser().getUserLogin());
    }

    @Test
    public void wrongPasswordAndUnknownUserAreRefused() {
        server.addUser("ali_1", "secret12");
        FragmentActivity connect = connect(R.id.login_view);
        String refused = app().getString(R.string.WRONG_PASS_OR_NO_USER_LOGIN_NAME);
        logIn(connect, "ali_1@mail.example", "wrong123");
        waitUntil(() -> refused.equals(dialogMessage()));
        ShadowDialog.reset();
        logIn(connect, "nobody_1", "secret12");
        waitUntil(() -> refused.equals(dialogMessage()));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void forgottenPasswordIsSentToKnownEmailOnly() {
        server.addUser("ali_1", "secret12");
        FragmentActivity connect = connect(R.id.login_view);
        click(top(connect), R.id.fragment_login_forgot_password_text_view);
        waitUntil(() -> top(connect).findViewById(R.id.fragment_login_forgot_password_text_view) == null);
        type(top(connect), R.id.fragment_login_email_edit_text, "nobody@mail.example");
        click(top(connect), R.id.fragment_login_button);
        waitUntil(() -> app().getString(R.string.no_user_with_email_address_provided).equals(dialogMessage()));
        type(top(connect), R.id.fragment_login_email_edit_text, "ali_1@mail.example");
        click(top(connect), R.id.fragment_login_button);
        waitUntil(() -> app().getString(R.string.forget_done_successfully).equals(dialogMessage()));
    }

    // ------------------------------------------------------------------ helpers

    /** ButterKnife's click debouncing is re-enabled by a message that a looper reset between tests may drop. */
    @Before
    public void enableClicks() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Taps a view as a user would: after the looper has run what was due. */
    private static void click(Activity a, int id) { click(a.getWindow().getDecorView(), id); }

    private static void click(View root, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        root.findViewById(id).performClick();
    }

    /** Hands back the result of the screen the activity started for a result, as that screen would. */
    private static void answer(Activity a, Intent data) {
        Intent asked = shadowOf(a).getNextStartedActivityForResult().intent;
        System.out.println("ASKED " + asked);
        assertEquals(asked, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        shadowOf(a).receiveResult(asked, Activity.RESULT_OK, data);
    }

    /** From the app's start: the splash screen opens the registration screen for a new user. */
    private RegistrationActivity registration() {
        open(SplashActivity.class, new Intent(app(), SplashActivity.class));
        return open(RegistrationActivity.class, nextScreen());
    }

    /** Taps a registration button that opens ConnectActivity and opens it. */
    private FragmentActivity connect(int button) {
        click(registration(), button);
        FragmentActivity connect = open(ConnectActivity.class, nextScreen());
        waitUntil(() -> top(connect) != null);
        return connect;
    }

    /** Fills and sends the account form; returns the error string shown on a field, or 0. */
    private static int fillAccountForm(FragmentActivity a, String email, String user, String password, String again) {
        View form = top(a);
        type(form, R.id.fragment_account_creation_email_edit_text, email);
        type(form, R.id.fragment_account_creation_user_name_edit_text, user);
        type(form, R.id.fragment_account_creation_password_edit_text, password);
        type(form, R.id.fragment_account_creation_retype_password_edit_text, again);
        click(form, R.id.fragment_account_creation_create_button);
        for (int id : new int[]{R.id.fragment_account_creation_email_edit_text, R.id.fragment_account_creation_user_name_edit_text,
                R.id.fragment_account_creation_password_edit_text, R.id.fragment_account_creation_retype_password_edit_text}) {
            CharSequence error = ((TextView) form.findViewById(id)).getError();
            if (error != null) for (int s : new int[]{R.string.invalid_email, R.string.invalid_user_name, R.string.password_length, R.string.password_not_equal})
                if (app().getString(s).contentEquals(error)) return s;
        }
        return 0;
    }

    private static void logIn(FragmentActivity a, String name, String password) {
        type(top(a), R.id.fragment_login_email_edit_text, name);
        type(top(a), R.id.fragment_login_password_edit_text, password);
        click(top(a), R.id.fragment_login_button);
    }

    /** The view of the fragment on top of the activity's stack. */
    private static View top(FragmentActivity a) {
        java.util.List<androidx.fragment.app.Fragment> fragments = a.getSupportFragmentManager().getFragments();
        return fragments.isEmpty() ? null : fragments.get(fragments.size() - 1).getView();
    }

    private static void type(View root, int id, String text) { ((TextView) root.findViewById(id)).setText(text); }

    private static String dialogMessage() {
        Dialog d = ShadowDialog.getLatestDialog();
        TextView message = d == null ? null : d.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    private static AlMedanModel model() { return AlMedanApplication.get(app()).getAppComponent().model(); }

    private static void assertScreen(Class<?> screen, Intent intent) { assertEquals(screen.getName(), intent.getComponent().getClassName()); }

    /** The result intent facebook-login's FacebookActivity hands back after a log-in (its classes are package-private). */
    private static Intent facebookAnswer() throws Exception {
        Class<?> request = Class.forName("com.facebook.login.LoginClient$Request"), result = Class.forName("com.facebook.login.LoginClient$Result");
        Constructor<?> newRequest = request.getDeclaredConstructor(LoginBehavior.class, Set.class, DefaultAudience.class, String.class, String.class, String.class);
        Method tokenResult = result.getDeclaredMethod("createTokenResult", request, AccessToken.class);
        newRequest.setAccessible(true);
        tokenResult.setAccessible(true);
        AccessToken token = new AccessToken("fb-token", "YOUR_FACEBOOK_APP_ID", "fb-user-1", Collections.singleton("email"), null, null, null, null, null, null);
        Object answer = tokenResult.invoke(null, newRequest.newInstance(LoginBehavior.NATIVE_WITH_FALLBACK,
                new HashSet<>(Collections.singleton("email")), DefaultAudience.FRIENDS, "rerequest", "YOUR_FACEBOOK_APP_ID", "auth-1"), token);
        return new Intent().putExtra("com.facebook.LoginFragment:Result", (Parcelable) answer);
    }
}
