/*
 * Robolectric tests that play the quiz end to end: picking a category, meeting a random opponent
 * or challenging a followed player, and answering the five live questions. They also cover
 * spending power-ups, reading the result, reviewing and reporting a question, handling challenges
 * left for the user, browsing history and chatting after a game. Every move between screens is
 * followed by reading the next started intent, asserting its class and opening it, so a wrong
 * screen fails at once. Right answers are known by mapping each question's text in
 * stubs/questions.json to its right option's text, and on-screen option text is compared against
 * that map. The opponent is either the stub server's bot or a second stub user driven by direct
 * REST calls, some of them sent without a token.
 */
package com.jaldavan.almedan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jaldavan.almedan.chat_firebase.ChatActivity;
import com.jaldavan.almedan.chat_firebase.core.Authorize;
import com.jaldavan.almedan.chat_firebase.core.ChatMessage;
import com.jaldavan.almedan.chat_firebase.core.encryption.Security;
import com.jaldavan.almedan.data.model.Category;
import com.jaldavan.almedan.data.model.CategoryDescription;
import com.jaldavan.almedan.data.model.CategoryName;
import com.jaldavan.almedan.presentation.category.CategoryActivity;
import com.jaldavan.almedan.presentation.following.play_with.PlayWithFollowingActivity;
import com.jaldavan.almedan.presentation.game.GamePreparingActivity;
import com.jaldavan.almedan.presentation.game.LiveGameActivity;
import com.jaldavan.almedan.presentation.game.LiveGameResultActivity;
import com.jaldavan.almedan.presentation.game.SendQuestionReportActivity;
import com.jaldavan.almedan.presentation.game.WaitingForPlayerActivity;
import com.jaldavan.almedan.presentation.game.WaitingForRandomPlayerActivity;
import com.jaldavan.almedan.presentation.history.GamesHistoryActivity;
import com.jaldavan.almedan.presentation.history.PeopleChallengedActivity;
import com.jaldavan.almedan.presentation.main.MainActivity;
import com.jaldavan.almedan.presentation.splash.SplashActivity;
import com.jaldavan.almedan.service.SocketService;
import com.jaldavan.almedan.stubserver.GameServer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.io.FileReader;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/** The playing jobs: categories, live games, power-ups, result, review, challenges, history, chat. */
@Config(qualifiers = "h2000dp")
public class PlayingJobsTest extends AppTest {
    /**
     * Category id used for every game in these tests; levels, champions and question categories
     * are all checked against it.
     */
    private static final String SCIENCE = "5a2d3dff93071300042252bf";
    /**
     * The four option buttons in screen order; index 3, the fourth button, exists only once a
     * question's options are shown.
     */
    private static final int[] ANSWERS = {R.id.fragment_live_game_first_button, R.id.fragment_live_game_second_button,
            R.id.fragment_live_game_third_button, R.id.fragment_live_game_fourth_button};

    /** The console's values: poll the opponent's answers every 2 s (0 would poll without end). */
    @Before
    public void remoteConfig() {
        FirebaseRemoteConfig.VALUES.put("check_answer_question", "2");
    }

    /** Signs in and opens the main screen the way the app does (splash loads the user). */
    private MainActivity home(String name) {
        // Always signs in; the splash screen loads the user and starts the main screen, which is
        // opened from the next intent.
        signIn(name);
        open(SplashActivity.class, new Intent(app(), SplashActivity.class));
        return open(MainActivity.class, nextScreen());
    }

    private static <T extends Activity> T follow(Class<T> expected) {
        // Asserts the class of the next started screen before opening it, so the tests follow the
        // app's real sequence of screens.
        Intent next = nextScreen();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return open(expected, next);
    }

    private CategoryActivity science() {
        // Opens the category screen directly with a Category built from the id and Arabic names,
        // skipping the main screen's list.
        return open(CategoryActivity.class, CategoryActivity.getStartingIntent(app(),
                new Category(SCIENCE, new CategoryName("", "علوم"), new CategoryDescription("", "علوم"), R.drawable.ic_category_science)));
    }

    /** From the category screen, "stranger" → search screen → (a bot after 8 + 2 s) → preparing → the live game. */
    private LiveGameActivity randomGame(String name) {
        home(name);
        // The "stranger" button must lead, in this order, to the search screen, the preparing
        // screen and the live game; any other next screen fails in follow.
        science().findViewById(R.id.activity_category_stranger_button).performClick();
        follow(WaitingForRandomPlayerActivity.class);
        follow(GamePreparingActivity.class);
        return follow(LiveGameActivity.class);
    }

    /** Each question's text in stubs/questions.json, mapped to the text of its right option. */
    private static Map<String, String> rightOptions() throws IOException {
        // For every question in the stub file, each option whose currectAnswer is true maps the
        // question's Arabic text to that option's Arabic text; a repeated question text keeps the
        // last one.
        Map<String, String> right = new HashMap<>();
        for (JsonElement q : JsonParser.parseReader(new FileReader("stubs/questions.json")).getAsJsonArray())
            for (JsonElement o : q.getAsJsonObject().getAsJsonArray("options"))
                if (o.getAsJsonObject().get("currectAnswer").getAsBoolean())
                    right.put(q.getAsJsonObject().getAsJsonObject("text").get("ar").getAsString(), o.getAsJsonObject().getAsJsonObject("text").get("ar").getAsString());
        return right;
    }

    /** Waits for question n's options and taps the right one (right) or a wrong one. */
    private static void answer(Activity game, int n, boolean right, Map<String, String> rightTexts) {
        // One-element array so the lambda passed to waitUntil can hand back the option it found.
        TextView[] pick = new TextView[1];
        // Three conditions: the options are shown, the progress reads n+1 of 5 (n counts from
        // zero, so n = 0 expects "1/5"), and an option of the wanted kind is found.
        waitUntil(() -> game.findViewById(ANSWERS[3]) != null
                && ((TextView) game.findViewById(R.id.versus_questions_progress_text_view)).getText().toString().equals((n + 1) + "/5")
                && (pick[0] = option(game, right, rightTexts)) != null);
        shadowOf(Looper.getMainLooper()).idle(); // a tap is taken once per frame
        pick[0].performClick();
    }

    private static TextView option(Activity game, boolean right, Map<String, String> rightTexts) {
        // A question missing from the map gives a null right text that no option equals: the
        // search then finds nothing for right = true and takes the first open option for right =
        // false.
        String rightText = rightTexts.get(((TextView) game.findViewById(R.id.fragment_live_game_question_text_view)).getText().toString());
        for (int id : ANSWERS) {
            TextView option = game.findViewById(id);
            // Only visible, clickable options are taken, so options hidden by fifty-fifty or
            // already picked are skipped.
            if (option.getVisibility() == View.VISIBLE && option.isClickable() && option.getText().toString().equals(rightText) == right) return option;
        }
        return null;
    }

    @Test
    public void pickCategorySeesLevelAndChampion() {
        server.addUser("sara", "secret1");
        // sara's 300 points make her the category champion; ali_1's 120 points are set after the
        // main screen opens, and the category screen reads them only when it loads.
        server.setPoints("sara", SCIENCE, 300);
        MainActivity main = home("ali_1");
        server.setPoints("ali_1", SCIENCE, 120);
        main.findViewById(R.id.btn_play_now).performClick();
        // Waits until the category list has rows before tapping the first one.
        waitUntil(() -> main.findViewById(R.id.recycler_view) != null && ((RecyclerView) main.findViewById(R.id.recycler_view)).getChildCount() > 0);
        ((RecyclerView) main.findViewById(R.id.recycler_view)).getChildAt(0).performClick();
        CategoryActivity category = follow(CategoryActivity.class);
        TextView level = category.findViewById(R.id.activity_category_my_level_text_view);
        TextView champion = category.findViewById(R.id.activity_category_name_champion_text_view);
        waitUntil(() -> level.getText().toString().equals("Level 2") && champion.getText().toString().equals("sara"));
    }

    @Test
    public void rightAnswersWinTheGame() throws IOException {
        LiveGameActivity game = randomGame("ali_1");
        // The server's copy of the game lists its questions, and each must belong to the chosen
        // category.
        for (JsonElement q : post(server.token("ali_1"), "gameplay/verifyDailyGame", "{\"dailyGameId\":\"" + server.lastGame() + "\"}").getAsJsonArray("Questions"))
            assertEquals(SCIENCE, q.getAsJsonObject().get("category").getAsString());  // the game's questions are the category's
        Map<String, String> right = rightOptions();
        for (int n = 0; n < 5; n++) answer(game, n, true, right);
        LiveGameResultActivity result = follow(LiveGameResultActivity.class);
        TextView score = result.findViewById(R.id.tv_results), title = result.findViewById(R.id.tv_result_status);
        waitUntil(() -> score.getText().length() > 0);
        // The player's five right answers against the bot's 3 give "5 - 3" and the win title.
        assertEquals("5 - 3", score.getText().toString());
        assertEquals(result.getString(R.string.win), title.getText().toString());
        TextView balance = result.findViewById(R.id.tv_gold_balance);
        // The balance becomes the starting gold plus the win reward, and the earned amount is
        // shown with a plus sign.
        waitUntil(() -> balance.getText().toString().equals(String.valueOf(GameServer.START_GOLD + GameServer.WIN_GOLD)));
        assertEquals("+" + GameServer.WIN_GOLD, ((TextView) result.findViewById(R.id.tv_acquired_gold)).getText().toString());
    }

    @Test
    public void wrongAnswersAndTimeoutsLose() throws IOException {
        LiveGameActivity game = randomGame("ali_1");
        Map<String, String> right = rightOptions();
        // Only four questions are answered, all wrong, so the fifth ends by its timer.
        for (int n = 0; n < 4; n++) answer(game, n, false, right);
        // The fifth question is left to its 15 s timer, which sends no answer (-1).
        LiveGameResultActivity result = follow(LiveGameResultActivity.class);
        TextView score = result.findViewById(R.id.tv_results), title = result.findViewById(R.id.tv_result_status);
        waitUntil(() -> score.getText().length() > 0);
        // With no right answers the score is "0 - 3", the loss title shows and the gold stays at
        // its starting value.
        assertEquals("0 - 3", score.getText().toString());
        assertEquals(result.getString(R.string.loser), title.getText().toString());
        assertEquals(GameServer.START_GOLD, server.gold("ali_1"));
    }

    @Test
    public void powerUpsAreSpentOncePerGame() throws IOException {
        LiveGameActivity game = randomGame("ali_1");
        // Views for fifty-fifty and cheat, the second and third power-up icons.
        View fifty = game.findViewById(R.id.assistance_second_shield_image_view), cheat = game.findViewById(R.id.assistance_third_shield_image_view);
        // Waits until fifty-fifty can be tapped and the first question's options are open, so the
        // tap lands on question 1.
        waitUntil(() -> fifty.getVisibility() == View.VISIBLE && fifty.isClickable() && game.findViewById(ANSWERS[3]).isClickable());
        fifty.performClick();
        // Fifty-fifty hides two of the four options.
        waitUntil(() -> hidden(game) == 2);
        answer(game, 0, true, rightOptions());
        // The cheat is used on the second question, once the progress reads "2/5".
        waitUntil(() -> cheat.getVisibility() == View.VISIBLE && cheat.isClickable()
                && ((TextView) game.findViewById(R.id.versus_questions_progress_text_view)).getText().toString().equals("2/5"));
        cheat.performClick();
        // Each power-up costs one from the server's jokerBalance; both fifty_fifty and cheat end
        // at 0.
        waitUntil(() -> server.user("ali_1").getAsJsonObject("user").getAsJsonObject("jokerBalance").get("cheat").getAsInt() == 0);
        assertEquals(0, server.user("ali_1").getAsJsonObject("user").getAsJsonObject("jokerBalance").get("fifty_fifty").getAsInt());
        waitUntil(() -> ((TextView) game.findViewById(R.id.versus_questions_progress_text_view)).getText().toString().equals("3/5"));
        // On the third question neither spent power-up is shown again.
        assertTrue(fifty.getVisibility() != View.VISIBLE && cheat.getVisibility() != View.VISIBLE);
    }

    @Test
    public void secondChanceAllowsASecondPick() throws IOException {
        LiveGameActivity game = randomGame("ali_1");
        View second = game.findViewById(R.id.assistance_first_shield_image_view);
        waitUntil(() -> second.getVisibility() == View.VISIBLE && second.isClickable() && game.findViewById(ANSWERS[3]).isClickable());
        // Without this idle, the power-up tap could land in the same frame as the options becoming
        // tappable and be ignored.
        shadowOf(Looper.getMainLooper()).idle(); // a tap is taken once per frame
        second.performClick();
        waitUntil(() -> game.findViewById(R.id.second_chance_view).getVisibility() == View.VISIBLE);
        // A wrong pick with second chance active leaves question 1 open, so the same n is answered
        // again, this time right.
        answer(game, 0, false, rightOptions());
        answer(game, 0, true, rightOptions()); // the other options stay open
        // Second chance is spent on the server once its redemption count reaches 0.
        waitUntil(() -> server.user("ali_1").getAsJsonObject("user").getAsJsonObject("jokerBalance").get("redemption").getAsInt() == 0);
    }

    private static int hidden(Activity game) {
        int n = 0;
        // Counts the option buttons that are not visible; 0 to 4.
        for (int id : ANSWERS) if (game.findViewById(id).getVisibility() != View.VISIBLE) n++;
        return n;
    }

    private String id(String name) { return server.user(name).getAsJsonObject("user").get("id").getAsString(); }

    private JsonObject post(String token, String path, String json) throws IOException {
        // Returns the "result" member only when it is an object and null otherwise, for example
        // when the server answers true.
        JsonElement result = JsonParser.parseString(server.call(token, "POST", path, json)).getAsJsonObject().get("result");
        return result.isJsonObject() ? result.getAsJsonObject() : null;
    }

    /** me follows friend; from the category screen, "following" lists friend, whose "play" opens the waiting screen. */
    private WaitingForPlayerActivity challenge(String me, String friend) throws IOException {
        server.addUser(friend, "secret1");
        home(me);
        // ali_1 follows the friend after the main screen opens, so the following list, loaded
        // later, contains the friend.
        server.call(server.token(me), "PUT", "users/" + id(friend) + "/follow", null);
        science().findViewById(R.id.activity_category_following_user_button).performClick();
        PlayWithFollowingActivity following = follow(PlayWithFollowingActivity.class);
        RecyclerView rows = following.findViewById(R.id.recycler_view);
        waitUntil(() -> rows.getChildCount() == 1);
        // The friend's play button opens the waiting screen for a challenge.
        rows.getChildAt(0).findViewById(R.id.item_following_users_play_button).performClick();
        WaitingForPlayerActivity waiting = follow(WaitingForPlayerActivity.class);
        // Waits until the server has created the game and the waiting screen's progress bar is
        // gone, so the invitation exists before the test goes on.
        waitUntil(() -> server.lastGame() != null && waiting.findViewById(R.id.content_activity_following_progress_bar).getVisibility() == View.GONE);
        return waiting;
    }

    /** Plays the five questions (right or wrong) from the live game to the result screen. */
    private LiveGameResultActivity playToResult(LiveGameActivity game, boolean right) throws IOException {
        // The right-answer map is read once for all five questions.
        Map<String, String> rightTexts = rightOptions();
        for (int n = 0; n < 5; n++) answer(game, n, right, rightTexts);
        return follow(LiveGameResultActivity.class);
    }

    @Test
    public void acceptedChallengeStartsTheGame() throws IOException {
        challenge("ali_1", "bob");
        // bob accepts with his id in the body; ali_1's waiting screen then moves to the preparing
        // screen and the game.
        post(null, "gameplay/acceptDailyGame", "{\"userId\":\"" + id("bob") + "\",\"dailyGame\":\"" + server.lastGame() + "\"}");
        follow(GamePreparingActivity.class);
        follow(LiveGameActivity.class);
    }

    @Test
    public void rejectedChallengeSaysSo() throws IOException {
        WaitingForPlayerActivity waiting = challenge("ali_1", "bob");
        // Android runs the service the screens start; Robolectric only records it.
        Robolectric.buildService(SocketService.class, new Intent(app(), SocketService.class)).create().startCommand(0, 1);
        // The rejection is sent only after ali_1 is connected, so it can reach the waiting screen.
        waitUntil(() -> server.connected("ali_1"));
        post(null, "gameplay/rejectDailyGame", "{\"userId\":\"" + id("bob") + "\",\"dailyGame\":\"" + server.lastGame() + "\"}");
        TextView text = waiting.findViewById(R.id.waiting_player_text_view);
        // The waiting text changes to the Arabic rejection message.
        waitUntil(() -> text.getText().toString().equals("تم رفض دعوتك!"));
    }

    @Test
    public void unansweredChallengeIsPlayedAlone() throws IOException {
        WaitingForPlayerActivity waiting = challenge("ali_1", "bob");
        View alone = waiting.findViewById(R.id.btn_play_alone);
        // Playing alone is disabled while bob may still answer.
        assertFalse(alone.isEnabled());
        waitUntil(alone::isEnabled); // after the 30 s countdown
        assertEquals(waiting.getString(R.string.Player_didnt_answer), ((TextView) waiting.findViewById(R.id.waiting_player_text_view)).getText().toString());
        alone.performClick();
        follow(GamePreparingActivity.class);
        LiveGameResultActivity result = playToResult(follow(LiveGameActivity.class), true);
        // A game played alone shows the offline message, and its status reads "pending" until bob
        // plays.
        assertEquals(View.VISIBLE, result.findViewById(R.id.tv_offline_message).getVisibility());
        waitUntil(() -> ((TextView) result.findViewById(R.id.tv_result_status)).getText().toString().equals(result.getString(R.string.pending)));
        // The challenge now waits for bob.
        waitUntil(() -> {
            // The lambda cannot throw IOException, so the error is wrapped in an unchecked one.
            try { return server.call(server.token("bob"), "GET", "offlineGames", null).contains(server.lastGame()); } catch (IOException e) { throw new RuntimeException(e); }
        });
    }

    /** other leaves me a challenge: an invitation nobody answered, played alone. */
    private void challengeFrom(String other, String me) throws IOException {
        // other creates a game with me in the science category, sent without a token.
        JsonObject game = post(null, "gameplay/createDailyGame", "{\"userId\":\"" + id(other) + "\",\"rivalId\":\"" + id(me) + "\",\"categoryId\":\"" + SCIENCE + "\"}");
        String token = server.token(other), gameId = game.getAsJsonObject("DailyGame").get("id").getAsString();
        // other ends the waiting and completes the game offline, which leaves it as a challenge
        // waiting for me.
        post(token, "gameplay/dailyGameEndingWaiting", "{\"dailyGameId\":\"" + gameId + "\"}");
        // completeOfflineGame takes the GamePlayer id from the create answer, not the DailyGame
        // id.
        post(token, "gameplay/completeOfflineGame", "{\"playerGameId\":\"" + game.getAsJsonObject("GamePlayer").get("id").getAsString() + "\"}");
    }

    /** Opens my challenges from the main screen, waits for count rows and selects the first in edit mode. */
    private PeopleChallengedActivity firstChallengeSelected(MainActivity main, int count) {
        main.findViewById(R.id.offline_game_view).performClick();
        PeopleChallengedActivity list = follow(PeopleChallengedActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        waitUntil(() -> rows.getChildCount() == count);
        // Edit mode shows the check icon on each row; the first row's icon is then tapped.
        list.findViewById(R.id.toolbar_edit).performClick();
        // Lets the edit-mode tap take effect before the check icon is tapped in the next frame.
        shadowOf(Looper.getMainLooper()).idle(); // a tap is taken once per frame
        rows.getChildAt(0).findViewById(R.id.item_people_challenged_check_image_view).performClick();
        return list;
    }

    @Test
    public void challengesLeftForMeAreDeletedOrPlayed() throws IOException {
        server.addUser("sara", "secret1");
        server.addUser("lina", "secret1");
        MainActivity main = home("ali_1");
        challengeFrom("sara", "ali_1");
        challengeFrom("lina", "ali_1");
        PeopleChallengedActivity list = firstChallengeSelected(main, 2);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // Deleting the selected challenge leaves one row on screen and one offline game on the
        // server.
        list.findViewById(R.id.tv_delete).performClick();
        waitUntil(() -> rows.getChildCount() == 1);
        assertEquals(1, JsonParser.parseString(server.call(server.token("ali_1"), "GET", "offLineGameRedis", null)).getAsJsonObject()
                .getAsJsonObject("result").get("OffLineGames").getAsInt());
        // The remaining challenge can still be played; its button opens the preparing screen.
        rows.getChildAt(0).findViewById(R.id.item_people_challenged_play_button).performClick();
        follow(GamePreparingActivity.class);
    }

    @Test
    public void aFailedDeleteEndsItsBatch() throws IOException {
        server.addUser("sara", "secret1");
        MainActivity main = home("ali_1");
        challengeFrom("sara", "ali_1");
        PeopleChallengedActivity list = firstChallengeSelected(main, 1);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // Every DELETE to offlineGames now fails with 500.
        serverAnswers("DELETE", "offlineGames", 500, "{}");
        list.findViewById(R.id.tv_delete).performClick();
        // After the failed delete the progress bar is hidden, the toolbar returns to "edit" and
        // the row stays.
        waitUntil(() -> list.findViewById(R.id.delete_progress_bar).getVisibility() == View.GONE);
        assertEquals(app().getString(R.string.edit), ((TextView) list.findViewById(R.id.toolbar_edit)).getText().toString());
        assertEquals(1, rows.getChildCount());
    }

    @Test
    public void reviewAndReportAQuestion() throws IOException {
        // All five answers are wrong, then the result screen's details button reopens the game
        // screen to review it.
        LiveGameResultActivity result = playToResult(randomGame("ali_1"), false);
        result.findViewById(R.id.live_game_end_details_button).performClick();
        LiveGameActivity review = follow(LiveGameActivity.class);
        review.findViewById(R.id.tv_review_question).performClick();
        SendQuestionReportActivity report = follow(SendQuestionReportActivity.class);
        ((EditText) report.findViewById(R.id.ed_notes)).setText("two right answers");
        report.findViewById(R.id.btn_send_request).performClick();
        waitUntil(report::isFinishing);
        assertEquals(1, server.questionReports().size());
        assertTrue(server.questionReports().get(0).endsWith(": two right answers"));
    }

    @Test
    public void gamesHistoryAllOrWithOnePlayer() throws IOException {
        MainActivity main = home("ali_1");
        // A finished bot game made straight through the server gives ali_1 one history row whose
        // opponent is "Bot".
        JsonObject game = post(null, "gameplay/createBotRandomDailyGame", "{\"userId\":\"" + id("ali_1") + "\",\"categoryId\":\"" + SCIENCE + "\"}");
        post(server.token("ali_1"), "gameplay/receptionFinalResult", "{\"playerGameId\":\"" + game.getAsJsonObject("GamePlayer").get("id").getAsString() + "\"}");
        main.findViewById(R.id.game_history_view).performClick();
        GamesHistoryActivity history = follow(GamesHistoryActivity.class);
        RecyclerView rows = history.findViewById(R.id.recycler_view);
        waitUntil(() -> rows.getChildCount() == 1);
        assertEquals("Bot", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_user_two_name)).getText().toString());
        // History filtered to a player "nobody" has no games and shows the empty view.
        GamesHistoryActivity withOther = open(GamesHistoryActivity.class, GamesHistoryActivity.getStartingIntent(app(), "nobody", null));
        waitUntil(() -> withOther.findViewById(R.id.tv_no_games).getVisibility() == View.VISIBLE);
    }

    @Test
    public void chatWithTheOpponentAfterAGame() throws IOException {
        challenge("ali_1", "bob");
        JsonObject accepted = post(null, "gameplay/acceptDailyGame", "{\"userId\":\"" + id("bob") + "\",\"dailyGame\":\"" + server.lastGame() + "\"}");
        String game = server.lastGame();
        for (JsonElement q : accepted.getAsJsonArray("Questions")) {
            // Finds the index of the right option; bob sends each answer with a time of 4.5 s.
            int no = 0;  // bob answers each question right
            while (!q.getAsJsonObject().getAsJsonArray("options").get(no).getAsJsonObject().get("currectAnswer").getAsBoolean()) no++;
            post(server.token("bob"), "gameplay/answerQuestionDailyGame", "{\"dailyGameId\":\"" + game + "\",\"questionId\":\""
                    + q.getAsJsonObject().get("_id").getAsString() + "\",\"answerNo\":" + no + ",\"answerTime\":4.5}");
        }
        follow(GamePreparingActivity.class);
        // bob's answers are already on the server when the live game starts.
        LiveGameActivity live = follow(LiveGameActivity.class);
        Map<String, String> right = rightOptions();
        answer(live, 0, true, right);
        // bob's running score after his first right answer: 15 - 4.5
        waitUntil(() -> live.findViewById(R.id.versus_player_one_score_text_view) instanceof TextView
                && ((TextView) live.findViewById(R.id.versus_player_one_score_text_view)).getText().toString().equals("10.50"));
        // bob's name is shown next to his score, in the first player's slot.
        assertEquals("bob", ((TextView) live.findViewById(R.id.versus_player_one_name_text_view)).getText().toString());  // beside his score
        for (int n = 1; n < 5; n++) answer(live, n, true, right);
        LiveGameResultActivity result = follow(LiveGameResultActivity.class);
        View chat = result.findViewById(R.id.live_game_end_chat_button);
        // The chat button appears on the result screen for a game played against another player.
        waitUntil(() -> chat.getVisibility() == View.VISIBLE);
        chat.performClick();
        ChatActivity room = follow(ChatActivity.class);
        // The invitation waits under bob's node, where his app answers it.
        String[] status = new String[1];
        // Listens on bob's gameInfo status for this game; opening the chat must write "waiting"
        // there.
        FirebaseDatabase.getInstance().getReference("MedanDB/userId_" + id("bob") + "/user_chatId_" + game + "/gameInfo/status")
                .addValueEventListener(new ValueEventListener() {
                    @Override public void onDataChange(DataSnapshot s) { status[0] = String.valueOf(s.getValue()); }
                    @Override public void onCancelled(DatabaseError e) { }
                });
        waitUntil(() -> "waiting".equals(status[0]));
        ((EditText) room.findViewById(R.id.etMessage)).setText("well played");
        room.findViewById(R.id.btnSend).performClick();
        String[] stored = new String[1];
        // Watches this game's chat node and keeps the "text" of any added child, skipping children
        // that have none.
        Authorize.INSTANCE.getChatNode("user_chatId_" + game).addChildEventListener(new ChildEventListener() {
            @Override public void onChildAdded(DataSnapshot s, String previous) { Object text = ((Map<?, ?>) s.getValue()).get("text"); if (text != null) stored[0] = (String) text; }
            @Override public void onChildChanged(DataSnapshot s, String previous) { }
            @Override public void onChildRemoved(DataSnapshot s) { }
            @Override public void onChildMoved(DataSnapshot s, String previous) { }
            @Override public void onCancelled(DatabaseError e) { }
        });
        waitUntil(() -> stored[0] != null);
        // The stored text must differ from the typed text and decrypt back to "well played".
        assertFalse(stored[0].contains("well played"));
        assertEquals("well played", Security.decryptString(stored[0]));
        // bob's answer, sent an hour ago, shows his send time
        long sent = System.currentTimeMillis() - 3_600_000;
        Authorize.INSTANCE.getChatNode("user_chatId_" + game).push()
                .setValue(new ChatMessage(String.valueOf(sent), "bob", id("bob"), Security.encryptString("thanks")));
        RecyclerView rows = room.findViewById(R.id.rvChat);
        // Waits for both messages, with the first row laid out, before reading its date.
        waitUntil(() -> rows.getChildCount() == 2 && rows.getLayoutManager().findViewByPosition(0) != null);
        // bob's message is row 0, and its date shows the send time as HH:mm in the default time
        // zone.
        assertEquals(new SimpleDateFormat("HH:mm").format(new Date(sent)),
                ((TextView) rows.getLayoutManager().findViewByPosition(0).findViewById(R.id.tvOtherDate)).getText().toString());
    }
}
