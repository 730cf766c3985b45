package com.jaldavan.almedan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.jaldavan.almedan.data.model.Category;
import com.jaldavan.almedan.data.model.CategoryDescription;
import com.jaldavan.almedan.data.model.CategoryName;
import com.jaldavan.almedan.presentation.category.CategoryActivity;
import com.jaldavan.almedan.presentation.game.GamePreparingActivity;
import com.jaldavan.almedan.presentation.game.LiveGameActivity;
import com.jaldavan.almedan.presentation.game.LiveGameResultActivity;
import com.jaldavan.almedan.presentation.game.WaitingForRandomPlayerActivity;
import com.jaldavan.almedan.presentation.main.MainActivity;
import com.jaldavan.almedan.presentation.splash.SplashActivity;
import com.jaldavan.almedan.stubserver.GameServer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;

import java.io.FileReader;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

/** The playing jobs (JOBS.md J19–J28, J33): categories, live games, power-ups, result, review, challenges, history, chat. */
@Config(qualifiers = "h2000dp")
public class PlayingJobsTest extends AppTest {
    private static final String SCIENCE = "5a2d3dff93071300042252bf";
    private static final int[] ANSWERS = {R.id.fragment_live_game_first_button, R.id.fragment_live_game_second_button,
            R.id.fragment_live_game_third_button, R.id.fragment_live_game_fourth_button};

    /** The console's values: poll the opponent's answers every 2 s (0 would poll without end). */
    @Before
    public void remoteConfig() {
        FirebaseRemoteConfig.VALUES.put("check_answer_question", "2");
    }

    /** Signs in and opens the main screen the way the app does (splash loads the user). */
    private MainActivity home(String name) {
        signIn(name);
        open(SplashActivity.class, new Intent(app(), SplashActivity.class));
        return open(MainActivity.class, nextScreen());
    }

    private static <T extends Activity> T follow(Class<T> expected) {
        Intent next = nextScreen();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return open(expected, next);
    }

    private CategoryActivity science() {
        return open(CategoryActivity.class, CategoryActivity.getStartingIntent(app(),
                new Category(SCIENCE, new CategoryName("", "علوم"), new CategoryDescription("", "علوم"), R.drawable.ic_category_science)));
    }

    /** From the category screen, "stranger" → search screen → (a bot after 8 + 2 s) → preparing → the live game. */
    private LiveGameActivity randomGame(String name) {
        home(name);
        science().findViewById(R.id.activity_category_stranger_button).performClick();
        follow(WaitingForRandomPlayerActivity.class);
        follow(GamePreparingActivity.class);
        return follow(LiveGameActivity.class);
    }

    /** The texts of the right options in stubs/questions.json. */
    private static Set<String> rightOptions() throws IOException {
        Set<String> right = new HashSet<>();
        for (JsonElement q : JsonParser.parseReader(new FileReader("stubs/questions.json")).getAsJsonArray())
            for (JsonElement o : q.getAsJsonObject().getAsJsonArray("options"))
                if (o.getAsJsonObject().get("currectAnswer").getAsBoolean()) right.add(o.getAsJsonObject().getAsJsonObject("text").get("ar").getAsString());
        return right;
    }

    /** Waits for question n's options and taps the right one (right) or a wrong one. */
    private static void answer(Activity game, int n, boolean right, Set<String> rightTexts) {
        waitUntil(() -> game.findViewById(ANSWERS[3]) != null
                && ((TextView) game.findViewById(R.id.versus_questions_progress_text_view)).getText().toString().equals((n + 1) + "/5")
                && game.findViewById(ANSWERS[0]).isClickable() && game.findViewById(ANSWERS[3]).isClickable() && hidden(game) < 4);
        for (int id : ANSWERS) {
            TextView option = game.findViewById(id);
            if (option.getVisibility() == View.VISIBLE && rightTexts.contains(option.getText().toString()) == right) { option.performClick(); return; }
        }
    }

    @Test
    public void pickCategorySeesLevelAndChampion() {
        server.addUser("sara", "secret1");
        server.setPoints("sara", SCIENCE, 300);
        MainActivity main = home("ali_1");
        server.setPoints("ali_1", SCIENCE, 120);
        main.findViewById(R.id.btn_play_now).performClick();
        waitUntil(() -> main.findViewById(R.id.recycler_view) != null && ((RecyclerView) main.findViewById(R.id.recycler_view)).getChildCount() > 0);
        ((RecyclerView) main.findViewById(R.id.recycler_view)).getChildAt(0).performClick();
        CategoryActivity category = follow(CategoryActivity.class);
        TextView level = category.findViewById(R.id.activity_category_my_level_text_view);
        TextView champion = category.findViewById(R.id.activity_category_name_champion_text_view);
        waitUntil(() -> level.getText().toString().equals("Level 2") && champion.getText().toString().equals("sara"));
    }

    @Test
    public void randomGameAgainstBot() {
        LiveGameActivity game = randomGame("ali_1");
        TextView rival = game.findViewById(R.id.versus_player_two_name_text_view);
        waitUntil(() -> "Bot".equals(rival.getText().toString()));
    }

    @Test
    public void rightAnswersWinTheGame() throws IOException {
        LiveGameActivity game = randomGame("ali_1");
        Set<String> right = rightOptions();
        for (int n = 0; n < 5; n++) answer(game, n, true, right);
        LiveGameResultActivity result = follow(LiveGameResultActivity.class);
        TextView score = result.findViewById(R.id.tv_results), title = result.findViewById(R.id.tv_result_status);
        waitUntil(() -> score.getText().length() > 0);
        assertEquals("5 - 3", score.getText().toString());
        assertEquals(result.getString(R.string.win), title.getText().toString());
        waitUntil(() -> server.gold("ali_1") == GameServer.START_GOLD + GameServer.WIN_GOLD);
    }

    @Test
    public void wrongAnswersAndTimeoutsLose() throws IOException {
        LiveGameActivity game = randomGame("ali_1");
        Set<String> right = rightOptions();
        for (int n = 0; n < 4; n++) answer(game, n, false, right);
        // The fifth question is left to its 15 s timer, which sends no answer (-1).
        LiveGameResultActivity result = follow(LiveGameResultActivity.class);
        TextView score = result.findViewById(R.id.tv_results), title = result.findViewById(R.id.tv_result_status);
        waitUntil(() -> score.getText().length() > 0);
        assertEquals("0 - 3", score.getText().toString());
        assertEquals(result.getString(R.string.loser), title.getText().toString());
        assertEquals(GameServer.START_GOLD, server.gold("ali_1"));
    }

    @Test
    public void powerUpsAreSpentOncePerGame() throws IOException {
        LiveGameActivity game = randomGame("ali_1");
        View fifty = game.findViewById(R.id.assistance_second_shield_image_view), cheat = game.findViewById(R.id.assistance_third_shield_image_view);
        waitUntil(() -> fifty.getVisibility() == View.VISIBLE && fifty.isClickable() && game.findViewById(ANSWERS[3]).isClickable());
        fifty.performClick();
        waitUntil(() -> hidden(game) == 2);
        answer(game, 0, true, rightOptions());
        waitUntil(() -> cheat.getVisibility() == View.VISIBLE && cheat.isClickable()
                && ((TextView) game.findViewById(R.id.versus_questions_progress_text_view)).getText().toString().equals("2/5"));
        cheat.performClick();
        waitUntil(() -> server.user("ali_1").getAsJsonObject("user").getAsJsonObject("jokerBalance").get("cheat").getAsInt() == 0);
        assertEquals(0, server.user("ali_1").getAsJsonObject("user").getAsJsonObject("jokerBalance").get("fifty_fifty").getAsInt());
        waitUntil(() -> ((TextView) game.findViewById(R.id.versus_questions_progress_text_view)).getText().toString().equals("3/5"));
        assertTrue(fifty.getVisibility() != View.VISIBLE && cheat.getVisibility() != View.VISIBLE);
    }

    private static int hidden(Activity game) {
        int n = 0;
        for (int id : ANSWERS) if (game.findViewById(id).getVisibility() != View.VISIBLE) n++;
        return n;
    }
}
