package com.jaldavan.almedan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jaldavan.almedan.presentation.comment.comments.CommentsActivity;
import com.jaldavan.almedan.presentation.comment.comments.CommentsRecentFragment;
import com.jaldavan.almedan.presentation.comment.replies.ReplyActivity;
import com.jaldavan.almedan.presentation.splash.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** J50: a category's comments (CommentsActivity, ReplyActivity) against the game-server stand-in. */
public class CommentJobsTest extends AppTest {

    private static final String CATEGORY = "cat1";
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** The screens register on the app-wide EventBus; closing them unregisters them before the next test. */
    @After
    public void closeScreens() {
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
    }

    @Test
    public void postVoteAndReply() throws Exception {
        String token = start("ali_1");
        CommentsActivity comments = launch(CommentsActivity.class, CommentsActivity.getStartingIntent(app(), CATEGORY));
        RecyclerView recent = recent(comments);
        ((TextView) comments.findViewById(R.id.activity_comments_message_edit_text)).setText("Hello all");
        comments.findViewById(R.id.activity_comments_post_text_view).performClick();
        View row = row(recent, 0);
        assertEquals("Hello all", text(row, R.id.item_comments_content_text_view));

        row.findViewById(R.id.item_comments_up_vote_image_view).performClick();
        waitUntil(() -> serverComment(token).get("voteScore").getAsInt() == 1);
        assertEquals("1", text(row, R.id.item_comments_nb_vote_text_view));

        row.findViewById(R.id.item_comments_go_to_sub_comments_view).performClick();
        ReplyActivity replies = launch(ReplyActivity.class, nextScreen());
        ((TextView) replies.findViewById(R.id.activity_replies_message_edit_text)).setText("Thanks");
        replies.findViewById(R.id.activity_replies_post_text_view).performClick();
        assertEquals("Thanks", text(row(replies.findViewById(R.id.recycler_view), 0), R.id.item_comments_content_text_view));
        assertEquals(1, serverComment(token).get("replyCount").getAsInt());
    }

    /** Signs in and starts the app (the splash screen loads the session), as before Android opens a screen. */
    private String start(String name) {
        String token = signIn(name);
        launch(SplashActivity.class, new Intent(app(), SplashActivity.class));
        nextScreen();
        return token;
    }

    private <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    private static RecyclerView recent(FragmentActivity activity) {
        Fragment[] f = new Fragment[1];
        waitUntil(() -> {
            for (Fragment x : activity.getSupportFragmentManager().getFragments()) if (x instanceof CommentsRecentFragment) f[0] = x;
            return f[0] != null && f[0].getView() != null;
        });
        return f[0].getView().findViewById(R.id.recycler_view);
    }

    /** Waits until the list shows the row at this position. */
    private static View row(RecyclerView list, int position) {
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private JsonObject serverComment(String token) {
        try {
            String body = server.call(token, "GET", "categories/" + CATEGORY + "/comments?sortBy=timestamp&sortDir=desc&skip=0&limit=1", null);
            return JsonParser.parseString(body).getAsJsonObject().getAsJsonArray("result").get(0).getAsJsonObject();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
