/*
 * Robolectric tests that sign a user in on a stub server, pass through SplashActivity into
 * MainActivity, and check what the home, notification, achievement, profile and settings tabs
 * show. They also check what taps on those tabs change on the server and in shared preferences.
 * Each test first builds server state, such as invitations, follows or purchases, through REST
 * calls made with another user's token. Only then does it open the main screen, so that the screen
 * loads that state, and it waits on view text rather than reading it at once. Invitations reach
 * the user in three ways: over the socket run by SocketService, as a push handled by
 * FirebaseMessageService, and as a chat request written to the Firebase database.
 */
package com.jaldavan.almedan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.messaging.RemoteMessage;
import com.jaldavan.almedan.chat_firebase.core.Authorize;
import com.jaldavan.almedan.firebaseNotification.FirebaseMessageService;
import com.jaldavan.almedan.presentation.custom.AppUtils;
import com.jaldavan.almedan.presentation.main.MainActivity;
import com.jaldavan.almedan.presentation.profile.badge.BadgeActivity;
import com.jaldavan.almedan.presentation.profile.settings.SettingsActivity;
import com.jaldavan.almedan.presentation.splash.SplashActivity;
import com.jaldavan.almedan.service.SocketService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import q.rorbin.badgeview.QBadgeView;

/** The main screen's jobs, reached from the app's start. */
public class MainScreenJobsTest extends AppTest {

    /** Signs the user in and goes through the splash screen to the main screen. */
    private MainActivity main(String name, Intent splash) {
        // Signs in only when the stub server has no such user yet, so tests that already called
        // signIn to build state first do not sign in a second time.
        if (server.user(name) == null) signIn(name);
        // The splash screen is opened first, and the screen it starts next is then opened as
        // MainActivity; with a push intent, the splash receives that intent's extras.
        open(SplashActivity.class, splash);
        return open(MainActivity.class, nextScreen());
    }

    private MainActivity main(String name) {
        // Default route with a bare splash intent that carries no extras.
        return main(name, new Intent(app(), SplashActivity.class));
    }

    private String id(String name) {
        // The server keeps each user's id nested under its "user" object.
        return server.user(name).getAsJsonObject("user").get("id").getAsString();
    }

    private JsonObject call(String name, String method, String path, String json) throws IOException {
        // Sends the request with the named user's token and parses the whole answer as a JSON
        // object; an answer that is not an object makes getAsJsonObject throw.
        return JsonParser.parseString(server.call(server.token(name), method, path, json)).getAsJsonObject();
    }

    /** Another player invites the user to a live game; returns the game's id. */
    private String invite(String from, String to) throws IOException {
        // The body is built by string concatenation, and the new game's id is read from
        // result.DailyGame.id in the answer.
        return call(from, "POST", "gameplay/createDailyGame", "{\"userId\":\"" + id(from) + "\",\"rivalId\":\"" + id(to) + "\",\"categoryId\":\"c1\"}")
                .getAsJsonObject("result").getAsJsonObject("DailyGame").get("id").getAsString();
    }

    private static String text(Activity activity, int id) {
        // Casts the found view, so an id that does not name a TextView throws ClassCastException.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling the main looper runs the work the click posted, so that views read right after
        // the tap already show its effect.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static String startedActivity() {
        // Class name of the next started activity; this throws a NullPointerException if no
        // activity was started.
        return nextScreen().getComponent().getClassName();
    }

    @Test
    public void homeShowsCoinsPendingChallengesAndTournament() throws IOException {
        signIn("ali_1");
        server.addUser("bob_1", "secret1");
        // bob invites ali_1, ends the waiting and completes the game offline, which leaves one
        // pending challenge for ali_1; the home screen's count then reads "1".
        String game = invite("bob_1", "ali_1");
        call("bob_1", "POST", "gameplay/dailyGameEndingWaiting", "{\"dailyGameId\":\"" + game + "\"}");
        call("bob_1", "POST", "gameplay/completeOfflineGame", "{\"playerGameId\":\"" + game + "\"}");
        MainActivity main = main("ali_1");
        waitUntil(() -> text(main, R.id.tv_offline_game_count).equals("1"));
        // The toolbar shows the starting 100 coins, because no gold changed hands.
        assertEquals("100", text(main, R.id.toolbar_coin_text_view));
        assertEquals("0/50", text(main, R.id.tv_progress_value));
    }

    @Test
    public void rewardedAdEarnsFiveGold() {
        MainActivity main = main("ali_1");
        online();
        tap(main, R.id.ad_reward_btn);
        // The toolbar goes from 100 to 105 after the ad, and the server balance is checked as
        // well, so the screen and the server have to agree.
        waitUntil(() -> text(main, R.id.toolbar_coin_text_view).equals("105"));
        assertEquals(105, server.gold("ali_1"));
    }

    @Test
    public void refusedAdRewardEarnsNothing() {
        MainActivity main = main("ali_1");
        online();
        // A successful answer whose result is false counts as a refused reward: the toast shows
        // the server error text and the coins stay at 100.
        serverAnswers("GET", "user/rewards", 200, "{\"success\":true,\"result\":false}");
        tap(main, R.id.ad_reward_btn);
        waitUntil(() -> app().getString(R.string.Unexpected_server_error).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("100", text(main, R.id.toolbar_coin_text_view));
    }

    /**
     * Finds the QBadgeView among the tab's children and reads its private "number" field by
     * reflection; it returns 0 when the tab has no badge view.
     */
    private static int badge(ViewGroup tab) {
        for (int i = 0; i < tab.getChildCount(); i++)
            if (tab.getChildAt(i) instanceof QBadgeView) return ReflectionHelpers.getField(tab.getChildAt(i), "number");
        return 0;
    }

    @Test
    public void timeAgoTexts() {
        // Times are written as UTC ISO-8601 strings with milliseconds and a literal Z, the form
        // that AppUtils.getTimeAgo is handed.
        long now = System.currentTimeMillis(), minute = 60_000;
        java.text.SimpleDateFormat iso = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        iso.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        // 90 000 ms is one and a half minutes, and that still reads "A minute ago".
        assertEquals("A minute ago", AppUtils.getTimeAgo(iso.format(now - 90_000), app()));
        assertEquals("10 minutes ago", AppUtils.getTimeAgo(iso.format(now - 10 * minute), app()));
        assertEquals("An hour ago", AppUtils.getTimeAgo(iso.format(now - 60 * minute), app()));
        // 190 minutes is 3 h 10 min, so the hours are rounded down to "3 hours ago".
        assertEquals("3 hours ago", AppUtils.getTimeAgo(iso.format(now - 190 * minute), app()));
        // 30 hours back falls in the one-day range, which reads "Yesterday".
        assertEquals("Yesterday", AppUtils.getTimeAgo(iso.format(now - 30 * 60 * minute), app()));
        // 73 hours is 3 days and 1 hour, which reads "3 days ago".
        assertEquals("3 days ago", AppUtils.getTimeAgo(iso.format(now - 73 * 60 * minute), app()));
    }

    @Test
    public void notificationOpensTheFollowersProfile() throws IOException {
        signIn("ali_1");
        server.addUser("bob_1", "secret1");
        // bob follows ali_1 before the main screen opens, so that screen loads one unread
        // notification and the tab badge shows 1.
        call("bob_1", "PUT", "users/" + id("ali_1") + "/follow", null);
        MainActivity main = main("ali_1");
        ViewGroup tab = main.findViewById(R.id.action_notifications);
        waitUntil(() -> badge(tab) == 1);
        // Opening the notifications tab marks them read, so the badge count drops to 0.
        tap(main, R.id.action_notifications);
        waitUntil(() -> badge(tab) == 0);
        RecyclerView list = main.findViewById(R.id.recycler_view);
        waitUntil(() -> list.getChildCount() == 1);
        assertEquals("bob_1 follows you", text(main, R.id.item_notification_text_view));
        // The follow was made moments before, so its time text is the "just now" string.
        assertEquals(app().getString(R.string.Just_now), text(main, R.id.item_notification_time_text_view));
        // Tapping the follower's row must start the other player's profile screen.
        list.getChildAt(0).performClick();
        assertTrue(startedActivity().endsWith("OtherProfileActivity"));
    }

    @Test
    public void achievementsShowProgress() {
        MainActivity main = main("ali_1");
        tap(main, R.id.action_achievements);
        RecyclerView list = main.findViewById(R.id.achievement_recycler_view);
        waitUntil(() -> list.getChildCount() > 0);
        // findViewById on the activity returns the first matching view, which is the first row's
        // name; the second row is then read through list.getChildAt(1).
        assertEquals("Play games", text(main, R.id.tv_name));
        assertEquals("Win games", ((TextView) list.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("First win", ((TextView) list.getChildAt(1).findViewById(R.id.tv_badge_name)).getText().toString());
    }

    @Test
    public void myProfileShowsCoinsFollowersAndBooster() throws IOException {
        signIn("ali_1");
        server.addUser("bob_1", "secret1");
        call("bob_1", "PUT", "users/" + id("ali_1") + "/follow", null);
        // Buying the booster spends ali_1's starting 100 coins, so the profile toolbar reads 0 and
        // the booster text reads x2.0.
        call("ali_1", "GET", "marketplace/booster/5aca202896687300042a214e/spendcoins", null);
        MainActivity main = main("ali_1");
        tap(main, R.id.action_profile);
        // The follower count is the value that changes once the profile has loaded, so the test
        // waits on it before reading the other fields.
        waitUntil(() -> text(main, R.id.card_stats_profile_nb_followers_text_view).equals("1"));
        assertEquals("0", text(main, R.id.card_stats_profile_nb_following_text_view));
        assertEquals("0", text(main, R.id.toolbar_coin_text_view));
        assertEquals("x2.0", text(main, R.id.super_booster_text_view));
    }

    @Test
    public void unsuccessfulProfileKeepsTheUser() {
        MainActivity main = main("ali_1");
        // A profile answer with success false must only raise the error toast; the name loaded
        // earlier stays on screen.
        serverAnswers("GET", "users/me/profile", 200, "{\"success\":false}");
        tap(main, R.id.action_profile);
        waitUntil(() -> app().getString(R.string.Unexpected_server_error).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("ali_1", text(main, R.id.fragment_my_profile_name_text_view));
    }

    @Test
    public void allBadgesOfAPlayedGame() throws IOException {
        signIn("ali_1");
        server.addUser("bob_1", "secret1");
        String game = invite("bob_1", "ali_1");
        // ali_1 accepts and then receives the final result, which makes one played game; the badge
        // grid therefore holds exactly one item.
        call("ali_1", "POST", "gameplay/acceptDailyGame", "{\"userId\":\"" + id("ali_1") + "\",\"dailyGame\":\"" + game + "\"}");
        call("ali_1", "POST", "gameplay/receptionFinalResult", "{\"playerGameId\":\"" + game + "\"}");
        MainActivity main = main("ali_1");
        tap(main, R.id.action_profile);
        tap(main, R.id.fragment_my_profile_all_badge_text_view);
        BadgeActivity badges = open(BadgeActivity.class, nextScreen());
        assertEquals(1, ((GridView) badges.findViewById(R.id.activity_badge_grid_view)).getAdapter().getCount());
    }

    /**
     * Path to settings: main screen, then the profile tab, then the toolbar's settings button,
     * then the SettingsActivity that this starts.
     */
    private Activity settings() {
        MainActivity main = main("ali_1");
        tap(main, R.id.action_profile);
        tap(main, R.id.toolbar_settings);
        return open(SettingsActivity.class, nextScreen());
    }

    @Test
    public void settingsSwitchesAndPages() {
        Activity settings = settings();
        // The chat switch is saved on the server, where the user's chatIsBlocked becomes true.
        tap(settings, R.id.fragment_settings_chat_switch);
        waitUntil(() -> server.user("ali_1").getAsJsonObject("user").get("chatIsBlocked").getAsBoolean());
        tap(settings, R.id.fragment_settings_sounds_switch);
        // The sound switch is saved only locally; the default of true in the read means that false
        // proves the switch wrote the value.
        assertFalse(app().getSharedPreferences("accountCreation", 0).getBoolean("PLAY_ON_OFF_SOUND_HOLDER", true));
        tap(settings, R.id.terms_and_privacy_policy_label);
        // The privacy page opens in a screen that receives its address in the "URL" extra.
        assertEquals("http://quizapp.example/tc/privacy.html", nextScreen().getStringExtra("URL"));
        tap(settings, R.id.manage_profile_label);
        assertTrue(startedActivity().endsWith("ManageProfileActivity"));
        // After a restart the splash stores the server's chat status: the switch stays off.
        app().getSharedPreferences("accountCreation", 0).edit().remove("PLAY_ON_OFF_CHAT_HOLDER").commit();
        // Because the key was removed just before, the contains check proves the splash wrote it
        // again, and false mirrors the blocked chat on the server.
        open(SplashActivity.class, new Intent(app(), SplashActivity.class));
        waitUntil(() -> app().getSharedPreferences("accountCreation", 0).contains("PLAY_ON_OFF_CHAT_HOLDER"));
        assertFalse(app().getSharedPreferences("accountCreation", 0).getBoolean("PLAY_ON_OFF_CHAT_HOLDER", true));
    }

    @Test
    public void logOutReturnsToRegistration() throws IOException {
        Activity settings = settings();
        // The token is saved before logging out so the server can be asked afterwards whether it
        // still accepts it.
        String token = app().getSharedPreferences("AlMedanPreference", 0).getString("token", null);
        tap(settings, R.id.fragment_settings_logout_layout);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(startedActivity().endsWith("RegistrationActivity"));
        // Logging out clears the local token and ends the session on the server, whose answer to
        // the old token then mentions "session expired".
        assertNull(app().getSharedPreferences("AlMedanPreference", 0).getString("token", null));
        assertTrue(server.call(token, "GET", "users/me/profile", null).contains("session expired"));
    }

    @Test
    public void liveInvitationOverWebSocketAccepted() throws IOException {
        MainActivity main = main("ali_1");
        // The service is built with the intent the main screen started, because Robolectric only
        // records that start; startCommand then runs it.
        Robolectric.buildService(SocketService.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create().startCommand(0, 1);
        // Waits for both sides: the server sees ali_1 connected, and the screen shows its
        // connected text.
        waitUntil(() -> server.connected("ali_1") && text(main, R.id.tv_connected).equals(app().getString(R.string.connected)));
        server.addUser("bob_1", "secret1");
        // The invitation is created only after the socket is up, so it can reach the open main
        // screen over the socket.
        String game = invite("bob_1", "ali_1");
        waitUntil(() -> main.findViewById(R.id.playing_request_view).getVisibility() == View.VISIBLE);
        assertEquals("bob_1", text(main, R.id.player_user_name));
        tap(main, R.id.approve_player_start_button);
        assertTrue(startedActivity().endsWith("GamePreparingActivity"));
        // After ali_1 accepts, the server reports status 1 for the game when bob checks it.
        assertEquals(1, call("bob_1", "POST", "gameplay/verifyDailyGame", "{\"dailyGameId\":\"" + game + "\"}").getAsJsonObject("result").get("Status").getAsInt());
    }

    @Test
    public void pushInvitationOpensThroughSplashAndIsDeclined() throws IOException {
        JsonObject data = pushedInvitation();
        String game = data.getAsJsonObject("DailyGame").get("id").getAsString();
        // In the background the service posts a notification; tapping it opens the splash screen.
        Robolectric.buildService(FirebaseMessageService.class).create().get().onMessageReceived(
                new RemoteMessage.Builder("almedan@fcm").addData("event", "receiveDailyGameV2").addData("data", data.toString()).build());
        // Takes the notification posted under id 235, then its content PendingIntent, and reads
        // the intent saved in it; that intent is what starts the splash screen.
        Intent push = shadowOf(shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(235).contentIntent).getSavedIntent();
        // The push intent goes to the splash screen, which must carry the invitation on to the
        // main screen.
        MainActivity main = main("ali_1", push);
        waitUntil(() -> main.findViewById(R.id.playing_request_view).getVisibility() == View.VISIBLE);
        assertEquals("bob_1", text(main, R.id.player_user_name));
        // The close icon declines the invitation; bob's check then returns status -1.
        tap(main, R.id.request_player_close_image_view);
        waitUntil(() -> main.findViewById(R.id.playing_request_view).getVisibility() == View.GONE);
        assertEquals(-1, call("bob_1", "POST", "gameplay/verifyDailyGame", "{\"dailyGameId\":\"" + game + "\"}").getAsJsonObject("result").get("Status").getAsInt());
    }

    /** bob_1 invites ali_1; the push message's data is the invitation as ali_1 sees it. */
    private JsonObject pushedInvitation() throws IOException {
        signIn("ali_1");
        server.addUser("bob_1", "secret1");
        // The game is created without a categoryId, and the whole result object becomes the push
        // payload.
        JsonObject data = call("bob_1", "POST", "gameplay/createDailyGame", "{\"userId\":\"" + id("bob_1") + "\",\"rivalId\":\"" + id("ali_1") + "\"}").getAsJsonObject("result");
        // bob's user object is added under "Player" so that the payload names the inviter shown on
        // the request view.
        data.add("Player", server.user("bob_1").get("user"));
        return data;
    }

    @Test
    public void pushInvitationInTheForegroundShowsOnTheCurrentScreen() throws IOException {
        JsonObject data = pushedInvitation();
        MainActivity main = main("ali_1");
        // A fake running task with MainActivity on top makes the message service treat the app as
        // being in the foreground.
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = main.getComponentName();
        shadowOf((ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(top));
        RemoteMessage push = new RemoteMessage.Builder("almedan@fcm").addData("event", "receiveDailyGameV2").addData("data", data.toString()).build();
        // The message is delivered straight to the service, with no notification tap in between.
        Robolectric.buildService(FirebaseMessageService.class).create().get().onMessageReceived(push);
        waitUntil(() -> main.findViewById(R.id.playing_request_view).getVisibility() == View.VISIBLE);
        assertEquals("bob_1", text(main, R.id.player_user_name));
        // bob_1 withdraws the invitation (no socket tells ali_1); accepting it then finds the game gone
        call("bob_1", "POST", "gameplay/cancelDailyGame", "{\"userId\":\"" + id("bob_1") + "\",\"dailyGameId\":\"" + data.getAsJsonObject("DailyGame").get("id").getAsString() + "\"}");
        // Accepting after the cancel must show the "game not available" dialog and must start no
        // screen.
        tap(main, R.id.approve_player_start_button);
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals(app().getString(R.string.this_game_not_avilable), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void chatRequestAccepted() {
        server.addUser("bob_1", "secret1");
        signIn("ali_1");
        // A new start of the app: ali_1's chat account exists, nobody is signed in to it and no user document is set.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(id("ali_1") + "@players.example", id("ali_1"));
        // Clearing the cached current user by reflection leaves no one signed in to the chat
        // account.
        ReflectionHelpers.setField(FirebaseAuth.getInstance(), "currentUser", null);
        ReflectionHelpers.setStaticField(Authorize.class, "myUserId", "");
        MainActivity main = main("ali_1");
        // gameInfo describing a waiting chat request from bob, including his name, id and picture.
        Map<String, Object> info = new HashMap<>();
        info.put("message_date", 1L);
        info.put("sender_id", id("bob_1"));
        info.put("sender_name", "bob_1");
        info.put("status", "waiting");
        info.put("sender_image", "pic.png");
        // Written under MedanDB/userId_<ali_1's id>/user_chatId_c1, the node that the main screen
        // watches for chat requests.
        FirebaseDatabase.getInstance().getReference("MedanDB").child("userId_" + id("ali_1")).child("user_chatId_c1").child("gameInfo").setValue(info);
        waitUntil(() -> main.findViewById(R.id.chat_playing_request_view).getVisibility() == View.VISIBLE);
        assertEquals("bob_1", text(main, R.id.chat_player_user_name));
        tap(main, R.id.chat_approve_player_start_button);
        Intent chat = nextScreen();
        // Approving the request opens ChatActivity for bob, whose id is passed in the "userId"
        // extra.
        assertTrue(chat.getComponent().getClassName().endsWith("ChatActivity"));
        assertEquals(id("bob_1"), chat.getStringExtra("userId"));
    }
}
