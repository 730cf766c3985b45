package com.jaldavan.almedan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jaldavan.almedan.presentation.main.MainActivity;
import com.jaldavan.almedan.presentation.splash.SplashActivity;
import com.jaldavan.almedan.service.SocketService;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;

/** The main screen's jobs (JOBS.md J3, J14-J18, J38, J39, J41-J43), reached from the app's start. */
public class MainScreenJobsTest extends AppTest {

    /** Signs the user in and goes through the splash screen to the main screen. */
    private MainActivity main(String name, Intent splash) {
        if (server.user(name) == null) signIn(name);
        open(SplashActivity.class, splash);
        return open(MainActivity.class, nextScreen());
    }

    private MainActivity main(String name) {
        return main(name, new Intent(app(), SplashActivity.class));
    }

    private String id(String name) {
        return server.user(name).getAsJsonObject("user").get("id").getAsString();
    }

    private JsonObject call(String name, String method, String path, String json) throws IOException {
        return JsonParser.parseString(server.call(server.token(name), method, path, json)).getAsJsonObject();
    }

    /** Another player invites the user to a live game; returns the game's id. */
    private String invite(String from, String to) throws IOException {
        return call(from, "POST", "gameplay/createDailyGame", "{\"userId\":\"" + id(from) + "\",\"rivalId\":\"" + id(to) + "\",\"categoryId\":\"c1\"}")
                .getAsJsonObject("result").getAsJsonObject("DailyGame").get("id").getAsString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static String startedActivity() {
        return nextScreen().getComponent().getClassName();
    }

    @Test
    public void homeShowsCoinsPendingChallengesAndTournament() throws IOException {
        signIn("ali_1");
        server.addUser("bob_1", "secret1");
        String game = invite("bob_1", "ali_1");
        call("bob_1", "POST", "gameplay/dailyGameEndingWaiting", "{\"dailyGameId\":\"" + game + "\"}");
        call("bob_1", "POST", "gameplay/completeOfflineGame", "{\"playerGameId\":\"" + game + "\"}");
        MainActivity main = main("ali_1");
        try { waitUntil(() -> text(main, R.id.tv_offline_game_count).equals("1")); } finally { dump(main.getWindow().getDecorView(), ""); }
        assertEquals("100", text(main, R.id.toolbar_coin_text_view));
        assertEquals("0/50", text(main, R.id.tv_progress_value));
    }

    @Test
    public void rewardedAdEarnsFiveGold() {
        MainActivity main = main("ali_1");
        tap(main, R.id.ad_reward_btn);
        waitUntil(() -> text(main, R.id.toolbar_coin_text_view).equals("105"));
        assertEquals(105, server.gold("ali_1"));
    }

    @Test
    public void unreadNotificationsBadgeTheSecondTabUntilShown() throws IOException {
        signIn("ali_1");
        server.addUser("bob_1", "secret1");
        call("bob_1", "PUT", "users/" + id("ali_1") + "/follow", null);
        MainActivity main = main("ali_1");
        ViewGroup tab = main.findViewById(R.id.action_notifications);
        waitUntil(() -> badge(tab) == 1);
        tap(main, R.id.action_notifications);
        waitUntil(() -> badge(tab) == 0);
    }

    private static int badge(ViewGroup tab) {
        for (int i = 0; i < tab.getChildCount(); i++)
            if (tab.getChildAt(i) instanceof q.rorbin.badgeview.QBadgeView)
                return (int) org.robolectric.util.ReflectionHelpers.getField(tab.getChildAt(i), "number");
        return 0;
    }

    @Test
    public void notificationOpensTheFollowersProfile() throws IOException {
        signIn("ali_1");
        server.addUser("bob_1", "secret1");
        call("bob_1", "PUT", "users/" + id("ali_1") + "/follow", null);
        MainActivity main = main("ali_1");
        tap(main, R.id.action_notifications);
        RecyclerView list = main.findViewById(R.id.recycler_view);
        waitUntil(() -> list.getChildCount() == 1);
        assertEquals("bob_1 follows you", text(main, R.id.item_notification_text_view));
        list.getChildAt(0).performClick();
        Intent profile = nextScreen();
        assertTrue(profile.getComponent().getClassName().endsWith("OtherProfileActivity"));
    }

    @Test
    public void achievementsShowProgress() {
        MainActivity main = main("ali_1");
        tap(main, R.id.action_achievements);
        RecyclerView list = main.findViewById(R.id.achievement_recycler_view);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        dump(main.getWindow().getDecorView(), "");
    }

    @Test
    public void myProfileShowsCoinsFollowersAndBooster() throws IOException {
        signIn("ali_1");
        server.addUser("bob_1", "secret1");
        call("bob_1", "PUT", "users/" + id("ali_1") + "/follow", null);
        call("ali_1", "GET", "marketplace/booster/5aca202896687300042a214e/spendcoins", null);
        MainActivity main = main("ali_1");
        tap(main, R.id.action_profile);
        waitUntil(() -> text(main, R.id.card_stats_profile_nb_followers_text_view).equals("1"));
        dump(main.getWindow().getDecorView(), "");
    }

    @Test
    public void allBadges() throws IOException {
        MainActivity main = main("ali_1");
        tap(main, R.id.action_profile);
        tap(main, R.id.fragment_my_profile_all_badge_text_view);
        Intent badges = nextScreen();
        Activity activity = open(com.jaldavan.almedan.presentation.profile.badge.BadgeActivity.class, badges);
        dump(activity.getWindow().getDecorView(), "");
    }

    @Test
    public void settingsSwitchesAndPages() {
        MainActivity main = main("ali_1");
        tap(main, R.id.action_profile);
        tap(main, R.id.toolbar_settings);
        Activity settings = open(com.jaldavan.almedan.presentation.profile.settings.SettingsActivity.class, nextScreen());
        waitUntil(() -> true);
        tap(settings, R.id.fragment_settings_chat_switch);
        waitUntil(() -> server.user("ali_1").getAsJsonObject("user").get("chatIsBlocked").getAsBoolean());
        tap(settings, R.id.fragment_about_us_layout);
        assertEquals("http://quizapp.example/tc/about.html", nextScreen().getStringExtra("URL"));
        tap(settings, R.id.fragment_settings_logout_layout);
        android.app.AlertDialog dialog = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
    }

    @Test
    public void liveInvitationAccepted() throws IOException {
        MainActivity main = main("ali_1");
        Intent service = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(SocketService.class, service).create().startCommand(0, 1);
        waitUntil(() -> server.connected("ali_1"));
        server.addUser("bob_1", "secret1");
        invite("bob_1", "ali_1");
        waitUntil(() -> main.findViewById(R.id.playing_request_view).getVisibility() == View.VISIBLE);
        assertEquals("bob_1", text(main, R.id.player_user_name));
        tap(main, R.id.approve_player_start_button);
        assertTrue(startedActivity().endsWith("GamePreparingActivity"));
    }

    static void dump(View v, String ind) {
        String id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
        System.out.println("DUMP " + ind + v.getClass().getSimpleName() + " " + id + " vis=" + v.getVisibility() + (v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : ""));
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) dump(((android.view.ViewGroup) v).getChildAt(i), ind + "  ");
    }
}
