/*
 * Exercises buying and spending gold, the XP booster service and tournaments against a GameServer
 * subclass. Purchases are faked by handing a Purchase straight to the buy tab's InAppBillingClient
 * through reflection; the server accepts one only if its token is in paidTokens, which paid fills
 * before reporting. Most tests start at home, which signs in if needed, runs SplashActivity and
 * opens MainActivity, then tap a toolbar icon or the tournament register dialog to reach the
 * screen under test. The tournament state cached in AppUtil statics is cleared before and after
 * each test, and server state is checked with direct calls such as gold, user, token and call.
 */
package com.jaldavan.almedan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.jaldavan.almedan.stubserver.GameServer.START_GOLD;
import static com.jaldavan.almedan.stubserver.GameServer.START_JOKERS;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.bumptech.glide.request.SingleRequest;
import com.google.gson.JsonParser;
import com.jaldavan.almedan.presentation.category.categories_list.CategoriesListActivity;
import com.jaldavan.almedan.presentation.gold.GoldActivity;
import com.jaldavan.almedan.presentation.gold.store.BuyGoldFragment;
import com.jaldavan.almedan.presentation.gold.store.InAppBillingClient;
import com.jaldavan.almedan.presentation.main.MainActivity;
import com.jaldavan.almedan.presentation.profile.other_profile.OtherProfileActivity;
import com.jaldavan.almedan.presentation.splash.SplashActivity;
import com.jaldavan.almedan.presentation.tournament.TournamentActivity;
import com.jaldavan.almedan.presentation.tournament.TournamentDetailsActivity;
import com.jaldavan.almedan.service.BoostTimerService;
import com.jaldavan.almedan.stubserver.GameServer;
import com.jaldavan.almedan.util.AppUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Gold and tournament jobs: buy gold, spend gold, the XP booster, join a tournament, its ranking, past ones. */
public class GoldTournamentJobsTest extends AppTest {

    /**
     * Purchase tokens the server treats as paid; JUnit makes a new instance for each test, so this
     * starts empty each time.
     */
    private final Set<String> paidTokens = new HashSet<>();

    /** The stand-in pays no purchase: here, those the test has made paid (paid below) are. */
    @Override
    protected GameServer newServer() throws IOException {
        return new GameServer() {
            // Only the token decides; the sku is ignored.
            @Override protected boolean paid(String sku, String purchaseToken) { return paidTokens.contains(purchaseToken); }
        };
    }

    /** The app caches the active tournament in statics, which outlive a test. */
    @Before
    @After
    public void forgetTournament() {
        // Cleared both before and after each test, so every test starts with no cached tournament
        // and the dialog flag false, whatever ran before.
        AppUtil.mainCompetitionModel = null;
        AppUtil.isTournamentRegisterDialogShown = false;
    }

    @Test
    public void buyGoldPackEndsUnpaidUntilThePurchaseIsPaid() throws Exception {
        GoldActivity gold = goldFromHome(R.id.toolbar_cart_image_view);
        // The cart icon must open GoldActivity on page 1, the buy tab.
        assertEquals(1, ((ViewPager) gold.findViewById(R.id.activity_gold_view_pager)).getCurrentItem());
        RecyclerView packs = gold.findViewById(R.id.recyclerView);
        packs.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // token-1 is not in paidTokens yet, so the server refuses it: a toast, gold unchanged and
        // the progress bar hidden again.
        reported(gold, "5ad891d5b3554e00041e3db5", "token-1");  // a purchase the store has not paid
        waitUntil(() -> "purchase not paid".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(START_GOLD, server.gold("ali"));
        assertEquals(View.INVISIBLE, gold.findViewById(R.id.fragment_buy_gold_progress_bar).getVisibility());

        // Kept so a newly shown dialog can be told apart from any earlier one.
        Dialog before = ShadowDialog.getLatestDialog();
        // The same sku and token, now paid, must add 400 gold on the server and show the new total
        // in the toolbar title.
        paid(gold, "5ad891d5b3554e00041e3db5", "token-1");
        waitUntil(() -> ((TextView) gold.findViewById(R.id.toolbar_title)).getText().toString().equals(String.valueOf(START_GOLD + 400)));
        assertEquals(START_GOLD + 400, server.gold("ali"));
        assertTrue(ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());  // the success dialog
    }

    @Test
    public void offerSkuIsSentAsItsPackId() throws Exception {
        GoldActivity gold = goldFromHome(R.id.toolbar_cart_image_view);
        // Requests received so far; more are appended on each poll below.
        List<String> paths = requests();
        Dialog before = ShadowDialog.getLatestDialog();
        paid(gold, "5ad891d5b3554e00041e3db5_offer", "token-2");
        // addAll returns false when no new request arrived, which short-circuits the check until
        // one does; the path must carry the pack id without the _offer suffix.
        waitUntil(() -> paths.addAll(requests()) && paths.contains("/marketplace/packs/5ad891d5b3554e00041e3db5/buyPackage"));
        waitUntil(() -> ((TextView) gold.findViewById(R.id.toolbar_title)).getText().toString().equals(String.valueOf(START_GOLD + 400)));
        assertTrue(ShadowDialog.getLatestDialog() != before);  // the success dialog
    }

    @Test
    public void spendGoldOnSecondChancePack() {
        GoldActivity gold = goldFromHome(R.id.toolbar_coin_image_view);
        // The pack at position 2 of the second-chance grid; the server total must drop by 40 and
        // the toolbar must follow.
        buy(gold, R.id.item_gold_second_chance_grid_view, 2);  // 40 gold for one second chance
        waitUntil(() -> server.gold("ali") == START_GOLD - 40);
        waitUntil(() -> ((TextView) gold.findViewById(R.id.toolbar_title)).getText().toString().equals(String.valueOf(START_GOLD - 40)));
        // Only the first entry of myAssistances is checked; it must have gained one.
        assertEquals(START_JOKERS + 1, server.user("ali").getAsJsonObject("userData").getAsJsonArray("myAssistances")
                .get(0).getAsJsonObject().get("assistCount").getAsInt());  // second chance
    }

    @Test
    public void notEnoughGoldLeadsToTheBuyTab() {
        GoldActivity gold = goldFromHome(R.id.toolbar_coin_image_view);
        // This pack is expected to cost more than the user holds, so the not-enough dialog opens
        // instead of a confirmation.
        click(gold, R.id.item_gold_cheat_grid_view, 0);  // 700 gold
        Dialog notEnough = ShadowDialog.getLatestDialog();
        // Its buy button must close the dialog and switch the pager to the buy tab, spending
        // nothing.
        notEnough.findViewById(R.id.dialog_not_enough_coin_buy_gold_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(notEnough.isShowing());
        assertEquals(1, ((ViewPager) gold.findViewById(R.id.activity_gold_view_pager)).getCurrentItem());
        assertEquals(START_GOLD, server.gold("ali"));
    }

    @Test
    public void boosterStartsTheTimerService() {
        GoldActivity gold = goldFromHome(R.id.toolbar_coin_image_view);
        // getNextStartedService hands out each started service once, so polling steps past other
        // services until BoostTimerService appears.
        buy(gold, R.id.item_gold_super_booster_grid_view, 4);  // x2 for 100 gold
        waitUntil(() -> {
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            return started != null && started.getComponent().getClassName().equals(BoostTimerService.class.getName());
        });
        assertEquals(START_GOLD - 100, server.gold("ali"));
        // A loose check that some active flag is now true in the user's server data.
        assertTrue(server.user("ali").toString().contains("\"active\":true"));
    }

    @Test
    public void boosterCountsDownThirtyMinutesAndNotifies() {
        // Sets the app language to English so the notification texts can be compared with English
        // strings.
        app().getSharedPreferences("LanguagePreferences", Context.MODE_PRIVATE).edit().putString("Language", "en").commit();
        // The service is built and started directly, without going through the purchase screens.
        BoostTimerService service = Robolectric.buildService(BoostTimerService.class,
                new Intent(app(), BoostTimerService.class).putExtra("lang", "en")).create().startCommand(0, 1).get();
        Notification first = shadowOf(service).getLastForegroundNotification();
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel the first notification uses must exist, as Android 8 and later require for
        // posting.
        assertNotNull(manager.getNotificationChannel(first.getChannelId()));
        assertEquals("The Booster is activated successfully", shadowOf(first).getContentText());

        // The main looper's clock drives the timer: after 10 minutes 19 to 20 minutes (1140 to
        // 1200 seconds) remain, after 21 minutes the almost-done text shows, and after 31 nothing
        // remains and the foreground state ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        assertTrue(BoostTimerService.getAvailableTime() > 19 * 60 && BoostTimerService.getAvailableTime() <= 20 * 60);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(11));
        assertEquals("The Booster is almost done", shadowOf(shadowOf(service).getLastForegroundNotification()).getContentText());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        assertEquals(0, BoostTimerService.getAvailableTime());
        assertTrue(shadowOf(service).isForegroundStopped());
    }

    @Test
    public void joinActiveTournamentAndPlayForItsPoints() throws Exception {
        TournamentDetailsActivity details = tournamentFromHome();
        details.findViewById(R.id.register_view).performClick();
        waitUntil(() -> registered(server.token("ali")));
        // After registering, the collect dialog is the one that holds tv_points_needed; the spaces
        // around 50 keep 150 or 500 from matching.
        waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_points_needed) != null);
        Dialog collect = ShadowDialog.getLatestDialog();
        assertTrue(collect.isShowing());
        assertTrue(((TextView) collect.findViewById(R.id.tv_points_needed)).getText().toString().contains(" 50 "));
        // Play now must lead to the category list.
        collect.findViewById(R.id.btn_play_now).performClick();
        assertEquals(CategoriesListActivity.class.getName(), nextScreen().getComponent().getClassName());
    }

    /** The main screen's register dialog keeps counting down, minute after minute. */
    @Test
    public void registerDialogKeepsCountingDown() {
        home();
        waitUntil(() -> AppUtil.mainCompetitionModel != null);
        Dialog register = ShadowDialog.getLatestDialog();
        int before = minutesLeft(register);
        // 181 seconds is three minutes and one more second, so at least three minute boundaries
        // pass wherever within a minute the countdown began.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(181));
        assertTrue(minutesLeft(register) <= before - 3);
    }

    /**
     * Reads days, hours and minutes as mixed radix: 1 day, 2 hours and 5 minutes give (1 × 24 + 2)
     * × 60 + 5 = 1565; a non-numeric text makes parseInt throw.
     */
    private static int minutesLeft(Dialog register) {
        int[] ids = {R.id.tv_day, R.id.tv_hour, R.id.tv_mins}, size = {1, 24, 60};
        int minutes = 0;
        for (int i = 0; i < ids.length; i++)
            minutes = minutes * size[i] + Integer.parseInt(((TextView) register.findViewById(ids[i])).getText().toString().trim());
        return minutes;
    }

    @Test
    public void registeringAfterTheTournamentEndedShowsWhy() throws Exception {
        TournamentDetailsActivity details = tournamentFromHome();
        // The tournament ends after its details opened but before the tap, so the app must show
        // the server's reason and ali must stay unregistered.
        server.finishTournament();
        details.findViewById(R.id.register_view).performClick();
        waitUntil(() -> "competition ended".equals(ShadowToast.getTextOfLatestToast()));  // as it is, not as a bad log-in
        assertFalse(registered(server.token("ali")));
    }

    @Test
    public void leaderboardShowsPlayersAndMyRank() throws Exception {
        // Both players register on the server before the app opens, bob first; the ranking must
        // list both and place ali at 2.
        register(server.addUser("bob", "secret1"));
        String ali = signIn("ali");
        // Gives ali avatar a1, so her rank row must load public/avatars/a1.png from the server.
        server.call(ali, "PUT", "users/me", "{\"avatarId\":\"a1\"}");
        register(ali);
        TournamentDetailsActivity details = tournamentFromHome();
        RecyclerView rows = details.findViewById(R.id.results_recyclerviw);
        waitUntil(() -> rows.getAdapter().getItemCount() == 2);
        // The activity-level lookup returns the first view with this id in the tree, which the
        // test expects to be ali's own rank entry.
        waitUntil(() -> "2".contentEquals(((TextView) details.findViewById(R.id.item_rank_position_text_view)).getText()));
        assertEquals("ali", ((TextView) details.findViewById(R.id.item_rank_name_text_view)).getText().toString());
        // the address the avatar is loaded from
        Field model = SingleRequest.class.getDeclaredField("model");
        model.setAccessible(true);
        assertEquals(server.url() + "public/avatars/a1.png", model.get(details.findViewById(R.id.item_rank_avatar_image_view).getTag(R.id.glide_custom_view_target_tag)));
    }

    @Test
    public void pastTournamentsShowTheirWinners() throws Exception {
        // Ali registers and the tournament then ends, so the history must show it with ali as its
        // winner.
        register(signIn("ali"));
        server.finishTournament();
        home().findViewById(R.id.tournament_view).performClick();
        Intent next = nextScreen();
        assertEquals(TournamentActivity.class.getName(), next.getComponent().getClassName());
        TournamentActivity list = open(TournamentActivity.class, next);
        RecyclerView rows = list.findViewById(R.id.history_recyclerviw);
        waitUntil(() -> rows.getAdapter().getItemCount() == 2);
        View first = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Weekly Cup", ((TextView) first.findViewById(R.id.tv_tournament_title)).getText().toString());
        assertEquals("ali", ((TextView) first.findViewById(R.id.tv_user_name)).getText().toString());
        // The winner's picture opens a profile whose follow button the server must refuse.
        first.findViewById(R.id.img_user_profile).performClick();
        Intent profile = nextScreen();
        assertEquals(OtherProfileActivity.class.getName(), profile.getComponent().getClassName());
        open(OtherProfileActivity.class, profile).findViewById(R.id.activity_other_profile_following_user_button).performClick();
        waitUntil(() -> "cannot follow yourself".equals(ShadowToast.getTextOfLatestToast()));  // ali's own profile
        // Tapping the row itself opens that tournament's details.
        first.performClick();
        assertEquals(TournamentDetailsActivity.class.getName(), nextScreen().getComponent().getClassName());
    }

    /** With no tournament cached on the main screen (its check failed), the tournament list opens the active one. */
    @Test
    public void tournamentListOpensTheActiveTournament() {
        MainActivity main = home();
        waitUntil(() -> AppUtil.mainCompetitionModel != null);
        // Clearing the cache after the main screen filled it acts as a failed check; the list must
        // then forward to the details screen and finish.
        forgetTournament();
        main.findViewById(R.id.tournament_view).performClick();
        TournamentActivity list = open(TournamentActivity.class, nextScreen());
        assertEquals(TournamentDetailsActivity.class.getName(), nextScreen().getComponent().getClassName());
        assertTrue(list.isFinishing());
    }

    // ---------------------------------------------------------------- helpers

    /** The app's start for a signed-in user: the splash loads the profile, then the main screen opens. */
    private MainActivity home() {
        // Signs in only when no token is stored yet; the splash must then lead to MainActivity.
        if (app().getSharedPreferences("AlMedanPreference", Context.MODE_PRIVATE).getString("token", null) == null) signIn("ali");
        open(SplashActivity.class, new Intent(app(), SplashActivity.class));
        Intent next = nextScreen();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return open(MainActivity.class, next);
    }

    /**
     * Both the cart and the coin icon are expected to open GoldActivity, on different tabs.
     */
    private GoldActivity goldFromHome(int toolbarIcon) {
        home().findViewById(toolbarIcon).performClick();
        Intent next = nextScreen();
        assertEquals(GoldActivity.class.getName(), next.getComponent().getClassName());
        return open(GoldActivity.class, next);
    }

    private TournamentDetailsActivity tournamentFromHome() {
        home();
        // Waits until the main screen has cached the active tournament, then takes the latest
        // dialog to be its register dialog.
        waitUntil(() -> AppUtil.mainCompetitionModel != null);
        Dialog register = ShadowDialog.getLatestDialog();
        register.findViewById(R.id.btn_register_now).performClick();
        Intent next = nextScreen();
        assertEquals(TournamentDetailsActivity.class.getName(), next.getComponent().getClassName());
        return open(TournamentDetailsActivity.class, next);
    }

    private static void click(Activity activity, int grid, int position) {
        ViewGroup packs = activity.findViewById(grid);
        // The pack is picked by child index in the grid; pending main-thread work is run
        // afterwards so its dialog is showing.
        packs.getChildAt(position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a pack and confirms it. */
    private static void buy(Activity activity, int grid, int position) {
        click(activity, grid, position);
        // The confirmation dialog must be the latest one shown after the tap.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_buy_confirm_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Makes a purchase paid, as only a test can, and reports it. */
    private void paid(FragmentActivity gold, String sku, String token) throws Exception {
        // The token must be marked paid before the report, since the server checks it when the app
        // verifies the purchase.
        paidTokens.add(token);
        reported(gold, sku, token);
    }

    /** The store reports a purchase to the buy tab's billing client. */
    private static void reported(FragmentActivity gold, String sku, String token) throws Exception {
        // Keeps the last BuyGoldFragment found; if there is none, tab stays null and reading the
        // field fails.
        BuyGoldFragment tab = null;
        for (Fragment f : gold.getSupportFragmentManager().getFragments())
            if (f instanceof BuyGoldFragment) tab = (BuyGoldFragment) f;
        Field client = BuyGoldFragment.class.getDeclaredField("inAppBillingClient");
        client.setAccessible(true);
        // A purchase in state 0 with an empty signature; sku and token go into the JSON unescaped.
        Purchase purchase = new Purchase("{\"productId\":\"" + sku + "\",\"purchaseToken\":\"" + token + "\",\"purchaseState\":0}", "");
        ((InAppBillingClient) client.get(tab)).onPurchasesUpdated(new BillingResult(BillingClient.BillingResponseCode.OK), Collections.singletonList(purchase));
    }

    private boolean registered(String token) {
        try {
            // True when the server's competition response contains register true for this user.
            return server.call(token, "POST", "competition", "{}").contains("\"register\":true");
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Registers the player in the active tournament, as another device would; returns the tournament's id. */
    private String register(String token) throws Exception {
        // Takes result.competition.id from the competition response, then registers with that id.
        String id = JsonParser.parseString(server.call(token, "POST", "competition", "{}")).getAsJsonObject()
                .getAsJsonObject("result").getAsJsonObject("competition").get("id").getAsString();
        server.call(token, "POST", "registrationCompetition", "{\"competitionId\":\"" + id + "\"}");
        return id;
    }

    /** Paths the game-server stand-in received since the last call. */
    private List<String> requests() {
        List<String> out = new ArrayList<>();
        try {
            // The server's private MockWebServer field, reached by reflection.
            Field f = GameServer.class.getDeclaredField("server");
            f.setAccessible(true);
            MockWebServer mock = (MockWebServer) f.get(server);
            // A zero timeout makes takeRequest return null at once when nothing is queued, so the
            // loop drains without blocking; each request is handed out only once.
            for (RecordedRequest r; (r = mock.takeRequest(0, TimeUnit.SECONDS)) != null; ) out.add(r.getPath());
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new AssertionError(e);
        }
        return out;
    }
}
