/*
 * Robolectric tests that drive the account screens from the splash through registration, sign-in,
 * password recovery, phone verification and profile set-up, with AppTest's in-process server as
 * the backend whose stored users are read back to check each effect. Views are tapped through
 * helpers that first idle the main looper, and waitUntil waits for replies that arrive later.
 * Google and Facebook sign-ins are answered by building the result intents those libraries'
 * screens return and passing them to the activity through receiveResult. ConnectActivity swaps
 * fragments, so the helpers look up fields in the view of its top fragment.
 */
package com.jaldavan.almedan.presentation.connect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcelable;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.facebook.AccessToken;
import com.facebook.FacebookSdk;
import com.facebook.login.DefaultAudience;
import com.facebook.login.LoginBehavior;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jaldavan.almedan.AlMedanApplication;
import com.jaldavan.almedan.AppTest;
import com.jaldavan.almedan.R;
import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.model.Constant;
import com.jaldavan.almedan.data.network.ExceptionHandler;
import com.jaldavan.almedan.event.CreateAccountClickEvent;
import com.jaldavan.almedan.presentation.connect.account_creation.AccountCreationActivity;
import com.jaldavan.almedan.presentation.connect.registration.RegistrationActivity;
import com.jaldavan.almedan.presentation.custom.countrypicker.Country;
import com.jaldavan.almedan.presentation.custom.countrypicker.CountryPicker;
import com.jaldavan.almedan.presentation.main.MainActivity;
import com.jaldavan.almedan.presentation.profile.manage_profile.ManageProfileActivity;
import com.jaldavan.almedan.presentation.profile.select_avatar.SelectAvatarActivity;
import com.jaldavan.almedan.presentation.splash.SplashActivity;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

/** Account jobs: registration, sign-in, password, phone and profile set-up. */
public class AccountJobsTest extends AppTest {

    /** facebook-login's static state outlives a test: it keeps the last test's user signed in. */
    @Before
    public void resetLibraries() throws Exception {
        // The guard keeps the reset from touching the SDK in a process where it has not been set
        // up yet, such as before the first test that uses it.
        if (FacebookSdk.isInitialized()) AccessToken.setCurrentAccessToken(null);
    }

    @Test
    public void guestPlaysWithLockedPicture() {
        click(registration(), R.id.guest_user);
        Intent next = nextScreen();
        assertScreen(ManageProfileActivity.class, next);
        // The default false makes a missing extra fail the assert, not pass it.
        assertTrue(next.getBooleanExtra("IS_COME_FROM_REGISTERATION_HOLDER", false));
        assertTrue(model().getCurrentUser().isGuest());
        // Checks the server's record as well as the app's model, so both sides agree the account
        // is a guest.
        assertTrue(user(model().getCurrentUser().getId()).get("isGuest").getAsBoolean());
        ManageProfileActivity profile = open(ManageProfileActivity.class, next);
        click(profile, R.id.fragment_edit_profile_profile_image_edit_image_view);
        // A guest tapping the picture's edit icon gets a dialog asking them to log in instead of
        // the picture choices.
        assertEquals(app().getString(R.string.login_for_edit), dialogMessage());
    }

    @Test
    public void googleSignInCreatesAccountAndOpensProfileSetUp() throws Exception {
        RegistrationActivity reg = registration();
        click(reg, R.id.google_view);
        // The built Google result goes to the registration screen as the answer to the sign-in
        // screen it started for a result.
        answer(reg, googleAnswer());
        assertScreen(ManageProfileActivity.class, nextScreen());
        // The account's tokenId from googleAnswer becomes the user's Google id.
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
        // The first form below uses this user's e-mail, which the server already holds, so that
        // attempt is refused with a toast.
        server.addUser("ali_2", "secret12");
        FragmentActivity connect = connect(R.id.create_account);
        fillAccountForm(connect, "ali_2@mail.example", "ali_1", "secret12", "secret12");
        waitUntil(() -> "email already exists".equals(ShadowToast.getTextOfLatestToast()));  // a taken e-mail
        // The same form is sent again with a free e-mail; this time the account is created.
        fillAccountForm(connect, "ali@mail.example", "ali_1", "secret12", "secret12");
        assertScreen(ManageProfileActivity.class, nextScreen());
        assertEquals("ali@mail.example", user("ali_1").get("email").getAsString());
    }

    @Test
    public void accountFormChecksEachField() {
        FragmentActivity connect = connect(R.id.create_account);
        // Each call breaks one field of an otherwise valid set: an e-mail with no dotted domain, a
        // three-character user name, a seven-character password, then passwords that differ.
        assertEquals(app().getString(R.string.invalid_email), fillAccountForm(connect, "ali@mail", "ali_1", "secret12", "secret12"));
        assertEquals(app().getString(R.string.invalid_user_name), fillAccountForm(connect, "ali@mail.example", "ali", "secret12", "secret12"));
        assertEquals(app().getString(R.string.password_length), fillAccountForm(connect, "ali@mail.example", "ali_1", "secret1", "secret1"));
        assertEquals(app().getString(R.string.password_not_equal), fillAccountForm(connect, "ali@mail.example", "ali_1", "secret12", "secret13"));
        // None of the four refused forms reached the server.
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
        // An e-mail login with the wrong password and an unknown user name must both give the same
        // refusal.
        logIn(connect, "ali_1@mail.example", "wrong123");
        waitUntil(() -> refused.equals(dialogMessage()));
        // Clears the dialogs shown so far, so the next wait cannot pass on the first refusal's
        // dialog.
        ShadowDialog.reset();
        logIn(connect, "nobody_1", "secret12");
        waitUntil(() -> refused.equals(dialogMessage()));
        // Neither refusal opened a screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void forgottenPasswordIsSentToKnownEmailOnly() {
        server.addUser("ali_1", "secret12");
        FragmentActivity connect = connect(R.id.login_view);
        // The link swaps in the recovery fragment, which reuses the login fragment's e-mail field
        // and button ids.
        click(top(connect), R.id.fragment_login_forgot_password_text_view);
        // The link's disappearance shows that the top fragment has changed.
        waitUntil(() -> top(connect).findViewById(R.id.fragment_login_forgot_password_text_view) == null);
        type(top(connect), R.id.fragment_login_email_edit_text, "nobody@mail.example");
        click(top(connect), R.id.fragment_login_button);
        waitUntil(() -> app().getString(R.string.no_user_with_email_address_provided).equals(dialogMessage()));
        type(top(connect), R.id.fragment_login_email_edit_text, "ali_1@mail.example");
        click(top(connect), R.id.fragment_login_button);
        waitUntil(() -> app().getString(R.string.forget_done_successfully).equals(dialogMessage()));
    }

    @Test
    public void phoneIsVerifiedBySmsCode() {
        signIn("ali_1");
        open(SplashActivity.class, new Intent(app(), SplashActivity.class));
        // The splash's next screen is taken and dropped; only the signed-in state the splash
        // leaves matters here.
        nextScreen();
        FragmentActivity connect = open(ConnectActivity.class, ConnectActivity.getStartingIntent(app()));
        // The event makes ConnectActivity show the phone fragment used below.
        EventBus.getDefault().post(new CreateAccountClickEvent());
        waitUntil(() -> top(connect) != null);
        type(top(connect), R.id.fragment_phone_number_addition_phone_edit_text, "96565012345");
        click(top(connect), R.id.fragment_phone_number_addition_send_button);
        // The code field becomes visible only once the server has sent the code.
        waitUntil(() -> top(connect).findViewById(R.id.fragment_phone_number_addition_verification_code_edit_text).getVisibility() == View.VISIBLE);
        // "0000" is a code the server did not issue, so it must be refused with a toast.
        type(top(connect), R.id.fragment_phone_number_addition_verification_code_edit_text, "0000");
        click(top(connect), R.id.fragment_phone_number_addition_send_button);
        waitUntil(() -> "invalid verification code".equals(ShadowToast.getTextOfLatestToast()));
        // The code the server issued for this user is the one that passes.
        type(top(connect), R.id.fragment_phone_number_addition_verification_code_edit_text, server.smsCode("ali_1"));
        click(top(connect), R.id.fragment_phone_number_addition_send_button);
        waitUntil(() -> top(connect).findViewById(R.id.fragment_edit_profile_save_button) != null);
        // The number typed as "96565012345" is stored with a leading plus, as "+96565012345".
        assertEquals("+96565012345", user("ali_1").get("phoneNumber").getAsString());
    }

    @Test
    public void guestCompletesProfileWithCountryPicker() {
        click(registration(), R.id.guest_user);
        ManageProfileActivity profile = open(ManageProfileActivity.class, nextScreen());
        View form = profile.getWindow().getDecorView();
        type(form, R.id.fragment_edit_profile_name_edit_text, "Ali");
        type(form, R.id.fragment_edit_profile_user_name_edit_text, "ali_1");
        assertTrue(form.findViewById(R.id.fragment_edit_profile_save_button).isShown());
        click(form, R.id.fragment_edit_profile_save_button);
        // Saving without a country is refused with a dialog before anything is sent.
        assertEquals(app().getString(R.string.please_select_your_country), dialogMessage());
        click(form, R.id.fragment_edit_profile_country_text_view);
        // The country text view opened the picker; "kw" is chosen in it by code.
        pickCountry(profile, "kw");
        click(form, R.id.fragment_edit_profile_save_button);
        // With a country chosen, saving finishes set-up and opens the main screen.
        assertScreen(MainActivity.class, nextScreen());
        JsonObject user = user("ali_1");
        assertEquals("Ali", user.get("username").getAsString());
        assertEquals("kw", user.get("countryCode").getAsString());
    }

    @Test
    public void builtInAvatarBecomesPicture() {
        ManageProfileActivity profile = editProfile();
        // the third avatar, then the sixth (avatar_1), which has an id of its own
        String[] ids = {"593ff16661536859fbfc128b", "593ff16661536859fbfc127f"};
        int[] picks = {2, 5};
        for (int i = 0; i < picks.length; i++) {
            // editProfile already tapped the edit icon once, so only the later rounds reopen the
            // picture sheet.
            if (i > 0) click(profile, R.id.fragment_edit_profile_profile_image_edit_image_view);
            click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.dialog_bottom_avatar_button);
            // The avatar screen was started for a result by the profile screen; asked takes its
            // intent.
            SelectAvatarActivity select = open(SelectAvatarActivity.class, asked(profile));
            GridView grid = select.findViewById(R.id.fragment_avatars_grid_view);
            // getView builds the cell for that adapter position, and clicking its image selects
            // the avatar.
            grid.getAdapter().getView(picks[i], null, grid).findViewById(R.id.avatar_image_view).performClick();
            click(select, R.id.fragment_avatars_save_button);
            // Passes the avatar screen's result code and intent to the profile screen, as the
            // framework would when that screen closes.
            shadowOf(profile).receiveResult(new Intent(profile, SelectAvatarActivity.class), shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
            // The lambda below needs an effectively final value, which the loop index i is not.
            String id = ids[i];
            // The stored picture path must name the chosen avatar's id.
            waitUntil(() -> user("ali_1").get("pictureUri").getAsString().contains(id));
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the picture view decodes the cropped file (ImageDecoder)
    public void croppedPhotoIsUploaded() throws Exception {
        ManageProfileActivity profile = editProfile();
        // The library button asks for a permission before it opens anything.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.dialog_bottom_library_button);
        // The user allows the camera when asked.
        ShadowActivity.PermissionsRequest request = shadowOf(profile).getLastRequestedPermission();
        // Robolectric does not answer the permission request, so the grant is recorded and the
        // callback is called here by hand.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        profile.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        // Once permission is given, the profile screen starts the cropping screen for a result.
        Intent cropping = asked(profile);
        CropImageActivity crop = open(CropImageActivity.class, cropping);
        Uri photo = Uri.parse("content://media/external/images/media/7");
        // The image bytes the content resolver serves for the photo URI, so the crop screen can
        // read a real file.
        byte[] png = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");
        shadowOf(app().getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(png));
        // The crop screen itself started a picker; answering it with the photo URI lets the crop
        // screen produce its result.
        shadowOf(crop).receiveResult(asked(crop), Activity.RESULT_OK, new Intent().setData(photo));
        // The crop result is passed on to the profile screen, which starts the upload.
        shadowOf(profile).receiveResult(cropping, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        // An uploaded file is stored under "public/uploads/", unlike the built-in avatars.
        waitUntil(() -> user("ali_1").get("pictureUri").getAsString().startsWith("public/uploads/"));
        // Fetching the stored path must return the uploaded bytes; both sides go through the same
        // UTF-8 decoding to be compared as strings.
        assertEquals(new String(png, StandardCharsets.UTF_8), server.call(null, "GET", user("ali_1").get("pictureUri").getAsString(), null));
    }

    @Test
    public void guestLinksEmailAccountFromMyProfile() throws Exception {
        guestAccountSheet();
        clickText(app().getString(R.string.create_new_account));
        Intent linking = nextScreen();
        // The flag marks linking started from My profile rather than from registration.
        assertTrue(linking.getBooleanExtra("isFromMyProfile", false));
        FragmentActivity link = open(AccountCreationActivity.class, linking);
        waitUntil(() -> top(link) != null);
        fillAccountForm(link, "ali@mail.example", "ali_1", "secret12", "secret12");
        // The linking screen closes itself when the link succeeds.
        waitUntil(link::isFinishing);
        JsonObject user = user("ali_1");
        // Linking turns the guest record into a full account with the e-mail.
        assertFalse(user.get("isGuest").getAsBoolean());
        assertEquals("ali@mail.example", user.get("email").getAsString());
    }

    @Test
    public void guestLinksGoogleAccountFromMyProfile() throws Exception {
        MainActivity main = guestAccountSheet();
        clickText(app().getString(R.string.google_account));
        // MainActivity started the Google sign-in screen, so the answer goes to it.
        answer(main, googleAnswer());
        // Waits for the server record, because the link call finishes after the answer is handled.
        waitUntil(() -> !user("ali_1").get("isGuest").getAsBoolean());
        assertEquals("google-id-token", user("ali_1").get("googleId").getAsString());
    }

    @Test
    public void guestLinksFacebookAccountFromMyProfile() throws Exception {
        MainActivity main = guestAccountSheet();
        clickText(app().getString(R.string.facebook_account));
        answer(main, facebookAnswer());
        waitUntil(() -> !user("ali_1").get("isGuest").getAsBoolean());
        assertEquals("fb-token", user("ali_1").get("facebookId").getAsString());
    }

    @Test
    public void serverErrorCodesMapToMessages() {
        // Code 104 has no mapped text; the server's message comes back unchanged.
        String expired = "session expired";
        assertEquals(app().getString(R.string.WRONG_PASS_OR_NO_USER_LOGIN_NAME), errorMessage(98, "wrong password or no user with this userLogin"));
        // Code 100 is mapped by its message text: an e-mail message, a password message and a
        // userLogin message each give a different string.
        assertEquals(app().getString(R.string.forget_password_email_error), errorMessage(100, "email should be a valid email"));
        assertEquals(app().getString(R.string.WRONG_PASS_OR_NO_USER_LOGIN_NAME), errorMessage(100, "password parameter should be a valid password"));
        assertEquals(app().getString(R.string.invaild_request_user_login), errorMessage(100, "userLogin is invalid"));
        assertEquals(expired, errorMessage(104, expired));
        assertEquals(app().getString(R.string.USER_LOGIN_ALREADY_EXISTS), errorMessage(109, "userLogin already exists"));
        assertEquals(app().getString(R.string.maintenance_error), errorMessage(503, "Server under Maintenance"));
    }

    // ------------------------------------------------------------------ helpers

    /** A signed-in user with a set-up profile opens "manage profile" (as from Settings) and taps the picture's edit icon. */
    private ManageProfileActivity editProfile() {
        signIn("ali_1");
        open(SplashActivity.class, new Intent(app(), SplashActivity.class));
        nextScreen();
        // Opens profile editing directly, not from the splash's next screen, which has already
        // been taken.
        ManageProfileActivity profile = open(ManageProfileActivity.class, ManageProfileActivity.getStartingIntent(app()));
        // The tap leaves the picture sheet open; callers click into it through the latest dialog.
        click(profile, R.id.fragment_edit_profile_profile_image_edit_image_view);
        return profile;
    }

    /** A guest who has set up a profile opens My profile and taps "complete registration", then "activate account". */
    private MainActivity guestAccountSheet() throws Exception {
        // The guest is created on the server directly, with no token, and its token is read from
        // the reply's "result".
        String token = new Gson().fromJson(server.call(null, "POST", "users/createGuest", "{}"), JsonObject.class)
                .getAsJsonObject("result").get("token").getAsString();
        // Gives the guest a set-up profile on the server, with the token used as the guest's
        // credential.
        server.call(token, "PUT", "users/me", "{\"username\":\"Ali\",\"userLogin\":\"ali_1\",\"countryCode\":\"kw\"}");
        // The token is written where the app keeps it, so the splash starts as this guest.
        app().getSharedPreferences("AlMedanPreference", Context.MODE_PRIVATE).edit().putString("token", token).commit();
        // The set-up flag lets the next screen be the main screen, which the next lines open.
        app().getSharedPreferences("accountCreation", Context.MODE_PRIVATE).edit().putBoolean(Constant.IS_ACCOUNT_SETUP_COMPLETED, true).commit();
        open(SplashActivity.class, new Intent(app(), SplashActivity.class));
        MainActivity main = open(MainActivity.class, nextScreen());
        click(main, R.id.action_profile);
        // The null check comes first, so the wait does not throw before the profile view is in
        // place.
        waitUntil(() -> main.findViewById(R.id.completeRegisterButton) != null && main.findViewById(R.id.completeRegisterButton).getVisibility() == View.VISIBLE);
        click(main, R.id.completeRegisterButton);
        clickText(app().getString(R.string.activate_account));
        return main;
    }

    /** Picks the country with the code in the open country picker. */
    private static void pickCountry(FragmentActivity a, String code) {
        // The picker fragment added by the last tap is attached only after the looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        CountryPicker picker = null;
        // The last CountryPicker found is used; if there is none, the next line throws.
        for (androidx.fragment.app.Fragment f : a.getSupportFragmentManager().getFragments()) if (f instanceof CountryPicker) picker = (CountryPicker) f;
        ListView list = (ListView) picker.getView();
        String name = null;
        // Maps the code to the country's display name case-insensitively, because the list rows
        // hold names.
        for (Country c : Country.getAllCountries()) if (c.getCode().equalsIgnoreCase(code)) name = c.getName();
        // Each row equal to the name is clicked, with its position also passed as the row id.
        for (int i = 0; i < list.getAdapter().getCount(); i++) if (list.getAdapter().getItem(i).equals(name)) list.performItemClick(null, i, i);
    }

    /** Taps the row with this text in the dialog on top (the action sheets). */
    private static void clickText(String text) {
        // Runs what the tap that opened the sheet left pending, so its rows exist.
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<View> rows = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(rows, text, View.FIND_VIEWS_WITH_TEXT);
        // The first view holding the text is tapped; if none holds it, get(0) throws.
        rows.get(0).performClick();
    }

    private static String errorMessage(int code, String message) {
        // The message is placed in the JSON as it is, so it must not contain quotes or
        // backslashes.
        String body = "{\"error\":{\"code\":" + code + ",\"message\":\"" + message + "\"}}";
        // The HTTP status is always 400; the code inside the body picks the message, e.g. 503 for
        // maintenance.
        return ExceptionHandler.getMessage(new HttpException(Response.error(400, ResponseBody.create(MediaType.get("application/json"), body))), app());
    }

    /** The intent of the screen the activity started for a result. */
    private static Intent asked(Activity a) {
        // The screen started for a result also sits in the app's queue of started screens.
        Intent asked = shadowOf(a).getNextStartedActivityForResult().intent;
        // Asserts both queues give the same intent, and taking it keeps it from being read later
        // as the next screen.
        assertEquals(asked, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        return asked;
    }

    /** Taps a view as a user would: after the looper has run what was due. */
    private static void click(Activity a, int id) { click(a.getWindow().getDecorView(), id); }

    private static void click(View root, int id) {
        // Runs due tasks first, so a view the last step adds is there to be found.
        shadowOf(Looper.getMainLooper()).idle();
        root.findViewById(id).performClick();
    }

    /** Hands back the result of the screen the activity started for a result, as that screen would. */
    private static void answer(Activity a, Intent data) { shadowOf(a).receiveResult(asked(a), Activity.RESULT_OK, data); }

    /** From the app's start: the splash screen opens the registration screen for a new user. */
    private RegistrationActivity registration() {
        // With nobody signed in, the splash's next screen is the registration screen.
        open(SplashActivity.class, new Intent(app(), SplashActivity.class));
        return open(RegistrationActivity.class, nextScreen());
    }

    /** Taps a registration button that opens ConnectActivity and opens it. */
    private FragmentActivity connect(int button) {
        click(registration(), button);
        FragmentActivity connect = open(ConnectActivity.class, nextScreen());
        // ConnectActivity shows its fragment only after it starts, so the form is waited for.
        waitUntil(() -> top(connect) != null);
        return connect;
    }

    /** Fills and sends the account form; returns the error shown on the first field that has one. */
    private static String fillAccountForm(FragmentActivity a, String email, String user, String password, String again) {
        View form = top(a);
        int[] fields = {R.id.fragment_account_creation_email_edit_text, R.id.fragment_account_creation_user_name_edit_text,
                R.id.fragment_account_creation_password_edit_text, R.id.fragment_account_creation_retype_password_edit_text};
        String[] values = {email, user, password, again};
        // Fields and values are paired by index: e-mail, user name, password, then password again.
        for (int i = 0; i < fields.length; i++) type(form, fields[i], values[i]);
        click(form, R.id.fragment_account_creation_create_button);
        // Fields are checked in form order, so with two bad fields the e-mail's error wins; null
        // means no field showed one.
        for (int id : fields) if (((TextView) form.findViewById(id)).getError() != null) return ((TextView) form.findViewById(id)).getError().toString();
        return null;
    }

    private static void logIn(FragmentActivity a, String name, String password) {
        type(top(a), R.id.fragment_login_email_edit_text, name);
        type(top(a), R.id.fragment_login_password_edit_text, password);
        click(top(a), R.id.fragment_login_button);
    }

    /** The view of the screen (fragment with a view) on top of the activity's stack. */
    private static View top(FragmentActivity a) {
        View top = null;
        // The last fragment with a view wins, and none gives null.
        for (androidx.fragment.app.Fragment f : a.getSupportFragmentManager().getFragments()) if (f.getView() != null) top = f.getView();
        return top;
    }

    private static void type(View root, int id, String text) { ((TextView) root.findViewById(id)).setText(text); }

    private static String dialogMessage() {
        Dialog d = ShadowDialog.getLatestDialog();
        // android.R.id.message is the message view of an AlertDialog; no dialog or no message view
        // gives null.
        TextView message = d == null ? null : d.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    /**
     * The server wraps each record in a "user" key; an unknown name makes server.user return null,
     * and this line throws.
     */
    private JsonObject user(String name) { return server.user(name).getAsJsonObject("user"); }

    private static AlMedanModel model() { return AlMedanApplication.get(app()).getAppComponent().model(); }

    private static void assertScreen(Class<?> screen, Intent intent) { assertEquals(screen.getName(), intent.getComponent().getClassName()); }

    /** The result intent play-services-auth's sign-in screen hands back with the chosen account. */
    private static Intent googleAnswer() throws Exception {
        // The JSON is the account record that play-services-auth reads back; its tokenId becomes
        // the Google id, and its expirationTime lies far in the future.
        return new Intent().putExtra("googleSignInAccount", GoogleSignInAccount.zaa("{\"id\":\"g1\",\"tokenId\":\"google-id-token\","
                + "\"email\":\"ali@gmail.example\",\"expirationTime\":9999999999,\"obfuscatedIdentifier\":\"o1\",\"grantedScopes\":[\"email\"]}"));
    }

    /** The result intent facebook-login's FacebookActivity hands back after a log-in (its classes are package-private). */
    private static Intent facebookAnswer() throws Exception {
        // The request and result classes are private to facebook-login, so they are reached
        // through reflection.
        Class<?> request = Class.forName("com.facebook.login.LoginClient$Request"), result = Class.forName("com.facebook.login.LoginClient$Result");
        Constructor<?> newRequest = request.getDeclaredConstructor(LoginBehavior.class, Set.class, DefaultAudience.class, String.class, String.class, String.class);
        // createTokenResult is static, so it is invoked with no target below.
        Method tokenResult = result.getDeclaredMethod("createTokenResult", request, AccessToken.class);
        newRequest.setAccessible(true);
        tokenResult.setAccessible(true);
        // The token string "fb-token" is what the tests expect as the Facebook id.
        AccessToken token = new AccessToken("fb-token", "YOUR_FACEBOOK_APP_ID", "fb-user-1", Collections.singleton("email"), null, null, null, null, null, null);
        Object answer = tokenResult.invoke(null, newRequest.newInstance(LoginBehavior.NATIVE_WITH_FALLBACK,
                new HashSet<>(Collections.singleton("email")), DefaultAudience.FRIENDS, "rerequest", "YOUR_FACEBOOK_APP_ID", "auth-1"), token);
        // The result is put under the extra key the login screen reads.
        return new Intent().putExtra("com.facebook.LoginFragment:Result", (Parcelable) answer);
    }
}
