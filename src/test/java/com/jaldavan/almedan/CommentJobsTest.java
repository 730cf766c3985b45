/*
 * Drives the comment screens with Robolectric against the test GameServer and checks both what the
 * lists show and what the server stored. Each test signs in with start, opens CommentsActivity for
 * one fixed category, finds a tab's RecyclerView, taps views, then waits with waitUntil until the
 * screen or the server reaches the expected state. Server state is read through serverComment,
 * which returns the newest comment in the category, so each check assumes the comment under test
 * is the latest one posted. Comments by other users are created directly on the server through
 * comment, before any screen opens.
 */
package com.jaldavan.almedan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jaldavan.almedan.presentation.comment.comments.CommentsActivity;
import com.jaldavan.almedan.presentation.comment.comments.CommentsBestFragment;
import com.jaldavan.almedan.presentation.comment.comments.CommentsRecentFragment;
import com.jaldavan.almedan.presentation.comment.replies.ReplyActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;

/** A category's comments (CommentsActivity, ReplyActivity) against the game-server stand-in. */
public class CommentJobsTest extends ScreenTest {

    /**
     * Every launch and every server call uses this one category, so serverComment reads the same
     * list that CommentsActivity shows.
     */
    private static final String CATEGORY = "cat1";

    /** Posting needs text; a comment posted shows first in the recent list, a vote changes its score, a reply shows under it. */
    @Test
    public void postVoteAndReply() {
        start("ali_1");
        CommentsActivity comments = launchOnline(CommentsActivity.class, CommentsActivity.getStartingIntent(app(), CATEGORY));
        RecyclerView recent = recent(comments);
        comments.findViewById(R.id.activity_comments_post_text_view).performClick();
        // The first tap has no text, so it must be refused with the EmptyMessage toast and must
        // not leave the progress bar showing.
        assertEquals(app().getString(R.string.EmptyMessage), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, comments.findViewById(R.id.activity_comments_progress_bar).getVisibility());
        // Runs queued main-thread work so the refused tap has settled before the text is set and
        // the second tap is made.
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) comments.findViewById(R.id.activity_comments_message_edit_text)).setText("Hello all");
        comments.findViewById(R.id.activity_comments_post_text_view).performClick();
        // Row 0 must be the new comment, since the recent tab lists newest first, the same order
        // serverComment asks the server for.
        View row = row(recent, 0);
        assertEquals("Hello all", text(row, R.id.item_comments_content_text_view));

        row.findViewById(R.id.item_comments_up_vote_image_view).performClick();
        // The vote reaches the server asynchronously, so its score is polled; from no vote, one up
        // vote gives 1.
        waitUntil(() -> serverComment().get("voteScore").getAsInt() == 1);
        assertEquals("1", text(row, R.id.item_comments_nb_vote_text_view));

        row.findViewById(R.id.item_comments_go_to_sub_comments_view).performClick();
        // The tap on the replies link starts ReplyActivity, and its intent is launched here.
        ReplyActivity replies = launchOnline(ReplyActivity.class, nextScreen());
        replies.findViewById(R.id.activity_replies_post_text_view).performClick();  // an empty reply is refused
        // This message comes back from the server, so the test waits for the round trip before
        // checking that replyCount stayed 0.
        waitUntil(() -> "content is required".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, serverComment().get("replyCount").getAsInt());
        ((TextView) replies.findViewById(R.id.activity_replies_message_edit_text)).setText("Thanks");
        replies.findViewById(R.id.activity_replies_post_text_view).performClick();
        assertEquals("Thanks", text(row(replies.findViewById(R.id.recycler_view), 0), R.id.item_comments_content_text_view));
        assertEquals(1, serverComment().get("replyCount").getAsInt());
        // Pausing and resuming must not lose the posted reply from the list.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(replies);  // the user leaves and comes back
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(replies);
        assertEquals("Thanks", text(row(replies.findViewById(R.id.recycler_view), 0), R.id.item_comments_content_text_view));
    }

    /** A vote changes the score by one from none and by two across, and a tap on the score withdraws it. */
    @Test
    public void voteToggling() {
        start("ali_1");
        // Bob's comment exists before the screen opens, so both tabs load it and ali votes on
        // another user's comment.
        comment(server.addUser("bob", "secret1"), "First");
        CommentsActivity comments = launchOnline(CommentsActivity.class, CommentsActivity.getStartingIntent(app(), CATEGORY));
        assertEquals("First", text(row(list(comments, CommentsBestFragment.class), 0), R.id.item_comments_content_text_view));
        View row = row(recent(comments), 0), busy = comments.findViewById(R.id.activity_comments_progress_bar);
        // The three taps run in order on one row: up from none gives 1, down from up crosses to -1
        // (a change of two), and a tap on the score withdraws the vote, back to 0; each step is
        // checked on screen and on the server.
        int[] taps = {R.id.item_comments_up_vote_image_view, R.id.item_comments_down_vote_image_view, R.id.item_comments_nb_vote_text_view};
        String[] scores = {"1", "-1", "0"}, votes = {"up", "down", "none"};
        for (int i = 0; i < taps.length; i++) {
            row.findViewById(taps[i]).performClick();
            // The hidden progress bar marks the vote request as done before the score is read.
            waitUntil(() -> busy.getVisibility() == View.GONE);
            assertEquals(scores[i], text(row, R.id.item_comments_nb_vote_text_view));
            assertEquals(votes[i], serverComment().get("currentUserVote").getAsString());
            assertEquals(Integer.parseInt(scores[i]), serverComment().get("voteScore").getAsInt());
        }
    }

    /** A picture taken with the camera is sent with the text and shown in the comment. */
    @Test
    public void postPictureFromCamera() throws Exception {
        start("ali_1");
        // Both permissions are granted beforehand, so no permission prompt interrupts the camera
        // choice.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Makes sure the DCIM directory exists on the emulated external storage before the camera
        // is chosen.
        new File(Environment.getExternalStorageDirectory(), "DCIM").mkdirs();
        CommentsActivity comments = launchOnline(CommentsActivity.class, CommentsActivity.getStartingIntent(app(), CATEGORY));
        RecyclerView recent = recent(comments);
        comments.findViewById(R.id.activity_comments_take_picture_image_view).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.comment_dialog_bottom_camera_button).performClick();
        // The started intent wraps the capture intent under EXTRA_INTENT, and the output Uri is
        // read from that inner intent.
        Intent camera = shadowOf(comments).getNextStartedActivity();
        Uri photo = ((Intent) camera.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", photo.getScheme());  // a file: address is refused from Android 7 on
        // The test plays the camera: it writes a 600 by 600 JPEG at quality 90 to the Uri the app
        // supplied.
        try (OutputStream out = app().getContentResolver().openOutputStream(photo)) {
            Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result carries no data, so the app has to use the Uri it chose itself.
        shadowOf(comments).receiveResult(camera, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) comments.findViewById(R.id.activity_comments_message_edit_text)).setText("Look");
        comments.findViewById(R.id.activity_comments_post_text_view).performClick();
        assertEquals(View.VISIBLE, row(recent, 0).findViewById(R.id.item_comments_picture_image_view).getVisibility());
        assertTrue(serverComment().get("pictureUri").getAsString().endsWith(".jpg"));
    }

    /** The recent list loads 15 comments a page and asks for the next page when scrolled near its end. */
    @Test
    public void recentCommentsPageOnScroll() {
        start("ali_1");
        String bob = server.addUser("bob", "secret1");
        // Twenty comments, Comment 0 the oldest and Comment 19 the newest.
        for (int i = 0; i < 20; i++) comment(bob, "Comment " + i);
        RecyclerView recent = recent(launchOnline(CommentsActivity.class, CommentsActivity.getStartingIntent(app(), CATEGORY)));
        // The first page holds 15 of the 20, newest first: Comment 19 down to Comment 5.
        waitUntil(() -> recent.getAdapter().getItemCount() == 15);
        assertEquals("Comment 19", text(row(recent, 0), R.id.item_comments_content_text_view));
        // Scrolling to index 14, the last loaded row, must fetch the second page with the
        // remaining 5, making 20; row 19 is then Comment 0.
        recent.scrollToPosition(14);
        waitUntil(() -> recent.getAdapter().getItemCount() == 20);
        recent.scrollToPosition(19);
        assertEquals("Comment 0", text(row(recent, 19), R.id.item_comments_content_text_view));
    }

    /**
     * Posts as the given user without the app; content goes into the JSON unescaped, so it must
     * hold no quotes or backslashes.
     */
    private void comment(String token, String content) {
        try {
            server.call(token, "POST", "categories/" + CATEGORY + "/comments", "{\"content\":\"" + content + "\"}");
        } catch (Exception e) {
            // Rethrown as an AssertionError so tests can call this without declaring checked
            // exceptions.
            throw new AssertionError(e);
        }
    }

    private static RecyclerView recent(FragmentActivity activity) {
        return list(activity, CommentsRecentFragment.class);
    }

    /** The list of the comments tab shown by this fragment. */
    private static RecyclerView list(FragmentActivity activity, Class<? extends Fragment> tab) {
        // A one-slot array lets the lambda keep the fragment it found; the scan keeps the last
        // match and waits until that fragment has a view, as tabs attach asynchronously.
        Fragment[] f = new Fragment[1];
        waitUntil(() -> {
            for (Fragment x : activity.getSupportFragmentManager().getFragments()) if (tab.isInstance(x)) f[0] = x;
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

    /**
     * Reads, as ali_1, one comment sorted by timestamp descending, that is, the newest in the
     * category.
     */
    private JsonObject serverComment() {
        try {
            String body = server.call(server.token("ali_1"), "GET", "categories/" + CATEGORY + "/comments?sortBy=timestamp&sortDir=desc&skip=0&limit=1", null);
            return JsonParser.parseString(body).getAsJsonObject().getAsJsonArray("result").get(0).getAsJsonObject();
        } catch (Exception e) {
            // With no comments, get(0) throws, and that too ends here as an AssertionError.
            throw new AssertionError(e);
        }
    }
}
