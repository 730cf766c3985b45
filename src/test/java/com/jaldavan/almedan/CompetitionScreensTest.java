/*
 * One long test walks the competition screens, starting from MainActivity receiving a
 * ListCompetitionClickEvent on the default EventBus and following each started intent with
 * nextScreen and open. It checks the counts and visibilities the test server's data yields: 10
 * competitions, 20 rows in a started preview, 15 past winners and 5 detail pages. The list screen
 * is kept and reused for later taps, and click runs pending main-thread work before each tap on a
 * screen that may still be settling.
 */
package com.jaldavan.almedan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jaldavan.almedan.event.ListCompetitionClickEvent;
import com.jaldavan.almedan.presentation.competition.ListCompetitionActivity;
import com.jaldavan.almedan.presentation.competition.information.FaqActivity;
import com.jaldavan.almedan.presentation.competition.information.TipsActivity;
import com.jaldavan.almedan.presentation.competition.preview.PreviewCompetitionActivity;
import com.jaldavan.almedan.presentation.game.CompetitionCompleteActivity;
import com.jaldavan.almedan.presentation.game.GameDetailsActivity;
import com.jaldavan.almedan.presentation.history.WinnerHistoryActivity;
import com.jaldavan.almedan.presentation.main.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

/** The competition screens, opened from the main screen's ListCompetitionClickEvent and from each other. */
public class CompetitionScreensTest extends ScreenTest {

    @Test
    public void competitionScreensOpenWithTheirContent() {
        launch(MainActivity.class, start("ali_1"));
        // The event is posted rather than a view tapped; the main screen must answer it by
        // starting ListCompetitionActivity.
        EventBus.getDefault().post(new ListCompetitionClickEvent());
        ListCompetitionActivity list = open(ListCompetitionActivity.class, nextScreen());
        RecyclerView competitions = list.findViewById(R.id.recycler_view);
        // The list loads asynchronously, so the count is read only once the first row is bound.
        waitUntil(() -> competitions.findViewHolderForAdapterPosition(0) != null);
        assertEquals(10, competitions.getAdapter().getItemCount());

        // The first competition is an announced one: its preview shows the announced layout, hides
        // the started one, and its button leads to tips.
        competitions.findViewHolderForAdapterPosition(0).itemView.performClick();
        PreviewCompetitionActivity announced = open(PreviewCompetitionActivity.class, nextScreen());
        assertEquals(View.VISIBLE, announced.findViewById(R.id.content_activity_preview_competition_announced).getVisibility());
        assertEquals(View.GONE, announced.findViewById(R.id.content_activity_preview_competition_started).getVisibility());
        click(announced, R.id.activity_preview_competition_button);
        open(TipsActivity.class, nextScreen());

        // The list's start button opens the preview in its started state.
        click(list, R.id.activity_list_competition_start_button);
        PreviewCompetitionActivity started = open(PreviewCompetitionActivity.class, nextScreen());
        assertEquals(View.VISIBLE, started.findViewById(R.id.content_activity_preview_competition_started).getVisibility());
        assertEquals(20, ((LinearLayout) started.findViewById(R.id.activity_preview_competition_linear_layout)).getChildCount());
        click(started, R.id.activity_preview_competition_history_text_view);
        RecyclerView winners = open(WinnerHistoryActivity.class, nextScreen()).findViewById(R.id.recycler_view);
        assertEquals(15, winners.getAdapter().getItemCount());

        click(list, R.id.toolbar_faq);
        FaqActivity faq = open(FaqActivity.class, nextScreen());
        click(faq, R.id.activity_faq_button);
        // The FAQ button closes the screen instead of opening another.
        assertTrue(faq.isFinishing());

        // Opened with its own starting intent rather than through the chain of screens.
        CompetitionCompleteActivity complete = open(CompetitionCompleteActivity.class, CompetitionCompleteActivity.getStartingIntent(app()));
        click(complete, R.id.competition_complete_details_button);
        ViewPager pages = open(GameDetailsActivity.class, nextScreen()).findViewById(R.id.activity_game_details_view_pager);
        assertEquals(5, pages.getAdapter().getCount());
    }

    /** Taps a view after the previous tap has settled (the app's click listeners ignore taps in the same frame). */
    private static void click(Activity screen, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(id).performClick();
    }
}
