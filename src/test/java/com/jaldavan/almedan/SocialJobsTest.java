/*
 * Robolectric tests that walk the app's social screens end to end against the `server` object
 * inherited from the base class. Each test seeds users, points, follows and messages through
 * `server` (whose `addUser` returns the credential that `call` takes), starts the app as one user,
 * opens screens from the intents they launch, and acts on them with `tap` and `search`. Results
 * are checked by polling: `shows` and `waitUntil` retry until the flattened bracketed text from
 * `texts` contains what is expected, or until the server reports the follow. Lists rely on the
 * tall screen from the class's configuration so that `row` finds laid-out rows.
 */
package com.jaldavan.almedan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonParser;

import com.jaldavan.almedan.data.model.Category;
import com.jaldavan.almedan.data.model.CategoryDescription;
import com.jaldavan.almedan.data.model.CategoryName;
import com.jaldavan.almedan.data.model.User;
import com.jaldavan.almedan.event.AddFollowingClickEvent;
import com.jaldavan.almedan.presentation.category.CategoryActivity;
import com.jaldavan.almedan.presentation.chat.conversation.OldChatActivity;
import com.jaldavan.almedan.presentation.chat.conversationList.ConversationListFragment;
import com.jaldavan.almedan.presentation.following.add.AddFollowingActivity;
import com.jaldavan.almedan.presentation.following.add.address_book.AddFromAddressBookFragment;
import com.jaldavan.almedan.presentation.following.add.all_users.AddFollowingUserFragment;
import com.jaldavan.almedan.presentation.following.add.facebook.AddFromFacebookFragment;
import com.jaldavan.almedan.presentation.following.play_with.AddFollowingUsersActivity;
import com.jaldavan.almedan.presentation.following.play_with.PlayWithFollowingActivity;
import com.jaldavan.almedan.presentation.game.WaitingForPlayerActivity;
import com.jaldavan.almedan.presentation.main.MainActivity;
import com.jaldavan.almedan.presentation.profile.my_profile.MyFollowingUserFragment;
import com.jaldavan.almedan.presentation.profile.my_profile.UserFollowingFragment;
import com.jaldavan.almedan.presentation.profile.other_profile.OtherProfileActivity;
import com.jaldavan.almedan.presentation.rank.Top100Activity;
import com.jaldavan.almedan.presentation.rank.Top100CountryFragment;
import com.jaldavan.almedan.presentation.rank.Top100GlobalFragment;
import com.jaldavan.almedan.presentation.rank.Top100WeeklyFragment;
import com.jaldavan.almedan.presentation.splash.SplashActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.function.Supplier;

/** Social jobs: top 100, finding and following players, profiles, friends, conversations. */
@Config(qualifiers = "h3000dp") // tall enough to lay out every row of the short lists
public class SocialJobsTest extends AppTest {

    /**
     * Category id that the points are recorded under and that `CATEGORY` carries, so the ranks and
     * points the screens show all belong to this one category.
     */
    private static final String SCIENCE = "5a2d3dff93071300042252bf";
    /**
     * Category handed to screens through their intents; its id must match `SCIENCE` for the seeded
     * points to appear.
     */
    private static final Category CATEGORY = new Category(SCIENCE, new CategoryName("", "علوم"), new CategoryDescription("", "علوم"), R.drawable.ic_category_science);

    /**
     * Points are eve 500, bob 300 and ali 120, so the global order is eve, bob, ali; eve alone
     * gets another country, so the country page has bob first and no eve.
     */
    @Test
    public void top100ShowsGlobalCountryAndWeeklyRanks() throws Exception {
        server.addUser("bob", "secret1");
        server.setPoints("bob", SCIENCE, 300);
        // The token returned by `addUser` signs this call, so the country change applies to eve
        // only.
        server.call(server.addUser("eve", "secret1"), "PUT", "users/me", "{\"countryCode\":\"eg\"}");
        server.setPoints("eve", SCIENCE, 500);
        start("ali");
        // Ali's points are set after start but before the category screen opens, and that screen
        // is expected to show them.
        server.setPoints("ali", SCIENCE, 120);
        CategoryActivity category = open(CategoryActivity.class, CategoryActivity.getStartingIntent(app(), CATEGORY));
        shows(() -> category.findViewById(android.R.id.content), "[120]");
        tap(category.findViewById(R.id.activity_category_top_100_button));
        Top100Activity top = open(Top100Activity.class, nextScreen());
        // Rank, name and points of adjacent rows must appear in this order, so eve's row must come
        // directly before bob's.
        shows(() -> page(top, Top100GlobalFragment.class), "[1][eve][500][2][bob][300]");

        ((ViewPager) top.findViewById(R.id.view_pager)).setCurrentItem(1);
        shows(() -> page(top, Top100CountryFragment.class), "[1][bob][300]");
        // `shows` only checks that a substring is present, so leaving eve out needs this separate
        // negative check.
        assertFalse(texts(page(top, Top100CountryFragment.class)).contains("eve"));

        ((ViewPager) top.findViewById(R.id.view_pager)).setCurrentItem(2);
        shows(() -> page(top, Top100WeeklyFragment.class), "[1][eve][500]");
        // Ali's own row is labelled "You" and ranked third, below 500 and 300.
        shows(() -> page(top, Top100WeeklyFragment.class), "[3][You][120]");
        ((ViewPager) top.findViewById(R.id.view_pager)).setCurrentItem(1);
        ((ViewPager) top.findViewById(R.id.view_pager)).setCurrentItem(2);
        // Switching away and back reloads the weekly page, so the count is taken only after the
        // reload's progress bar has gone.
        waitUntil(() -> page(top, Top100WeeklyFragment.class).findViewById(R.id.list_progress_bar).getVisibility() == View.GONE);
        // Three rows (eve, bob, ali) after the reload means the rows were replaced, not appended
        // to the first load.
        assertEquals(3, ((RecyclerView) page(top, Top100WeeklyFragment.class).findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    /**
     * Only eve has points, so only she belongs in the weekly-winners list, while the user list
     * also holds bob.
     */
    @Test
    public void discoverPlayersSearchAndFollow() {
        server.addUser("bob", "secret1");
        server.addUser("eve", "secret1");
        server.setPoints("eve", SCIENCE, 500);
        start("ali");
        AddFollowingUsersActivity add = open(AddFollowingUsersActivity.class, new Intent(app(), AddFollowingUsersActivity.class).putExtra("CATEGORY_HOLDER", CATEGORY));
        shows(() -> add.findViewById(R.id.users_recycler_view), "[bob]");
        shows(() -> add.findViewById(R.id.weekly_winning_recycler), "[eve]");
        // Each search waits for the other name to disappear rather than for the match to appear,
        // because the match is already on screen from the unfiltered list.
        search(add.findViewById(R.id.search_bar_view), "ev");
        waitUntil(() -> !texts(add.findViewById(R.id.users_recycler_view)).contains("bob"));
        search(add.findViewById(R.id.search_bar_view), "bo");
        waitUntil(() -> !texts(add.findViewById(R.id.users_recycler_view)).contains("eve"));
        shows(() -> add.findViewById(R.id.users_recycler_view), "[bob]");
        // After the "bo" filter, row 0 is bob's, so this follow button follows bob.
        tap(row(add.findViewById(R.id.users_recycler_view), 0).findViewById(R.id.item_following_users_follow_button));
        waitUntil(() -> server.follows("ali", "bob"));
    }

    @Test
    public void otherProfileFollowsAndUnfollows() {
        server.addUser("bob", "secret1");
        start("ali");
        AddFollowingUsersActivity add = open(AddFollowingUsersActivity.class, new Intent(app(), AddFollowingUsersActivity.class).putExtra("CATEGORY_HOLDER", CATEGORY));
        shows(() -> add.findViewById(R.id.users_recycler_view), "[bob]");
        // Tapping the row body, not its follow button, opens the player's profile.
        tap(row(add.findViewById(R.id.users_recycler_view), 0).findViewById(R.id.item));
        OtherProfileActivity profile = open(OtherProfileActivity.class, nextScreen());
        // These views are looked up once and reused, so the checks expect the screen to update
        // them in place.
        View followers = profile.findViewById(R.id.card_stats_profile_nb_followers_text_view);
        View button = profile.findViewById(R.id.activity_other_profile_following_user_button);
        shows(() -> profile.findViewById(android.R.id.content), "[bob]");
        shows(() -> followers, "[0]");
        // Tapping only after loading finishes makes the button act on the loaded profile.
        waitUntil(() -> profile.findViewById(R.id.content_activity_other_profile_progress_bar).getVisibility() == View.GONE);
        tap(button);
        waitUntil(() -> server.follows("ali", "bob"));
        // Following raises the follower count from 0 to 1 and turns the button into its cancel
        // label; a second tap undoes both.
        shows(() -> followers, "[1]");
        shows(() -> button, "[" + profile.getString(R.string.cancel_follwing) + "]");
        tap(button);
        waitUntil(() -> !server.follows("ali", "bob"));
        shows(() -> followers, "[0]");
    }

    @Test
    public void playWithSomeoneIFollowAfterSearching() throws Exception {
        server.addUser("bob", "secret1");
        server.addUser("eve", "secret1");
        start("ali");
        // Ali follows both players on the server before the screen opens, so its first load
        // already lists them.
        String ali = server.token("ali");
        server.call(ali, "PUT", "users/bob/follow", null);
        server.call(ali, "PUT", "users/eve/follow", null);
        CategoryActivity category = open(CategoryActivity.class, CategoryActivity.getStartingIntent(app(), CATEGORY));
        tap(category.findViewById(R.id.activity_category_following_user_button));
        PlayWithFollowingActivity following = open(PlayWithFollowingActivity.class, nextScreen());
        shows(() -> following.findViewById(R.id.recycler_view), "[eve]");
        search(following.findViewById(R.id.search_bar_view), "ev");
        waitUntil(() -> !texts(following.findViewById(R.id.recycler_view)).contains("bob"));
        search(following.findViewById(R.id.search_bar_view), "bo");
        waitUntil(() -> !texts(following.findViewById(R.id.recycler_view)).contains("eve"));
        shows(() -> following.findViewById(R.id.recycler_view), "[bob]");
        // The play button on bob's row launches the waiting screen, checked by the class of the
        // next intent.
        tap(row(following.findViewById(R.id.recycler_view), 0).findViewById(R.id.item_following_users_play_button));
        assertEquals(WaitingForPlayerActivity.class.getName(), nextScreen().getComponent().getClassName());
        tap(following.findViewById(R.id.toolbar_add_friends));
        AddFollowingUsersActivity add = open(AddFollowingUsersActivity.class, nextScreen());
        shows(() -> add.findViewById(R.id.users_recycler_view), "[bob]");
    }

    /**
     * This height overrides the class's tall screen so that not all 25 rows are laid out, which
     * lets the scroll below trigger the next page.
     */
    @Test
    @Config(qualifiers = "h640dp")
    public void followingListLoadsTheNextPageOnScrollAndSaysWhenASearchFindsNobody() throws Exception {
        start("ali");
        for (int i = 0; i < 25; i++) {
            server.addUser("p" + i, "secret1");
            server.call(server.token("ali"), "PUT", "users/p" + i + "/follow", null);
        }
        PlayWithFollowingActivity following = open(PlayWithFollowingActivity.class, PlayWithFollowingActivity.getStartingIntent(app(), CATEGORY));
        RecyclerView list = following.findViewById(R.id.recycler_view);
        // The first load stops at 20 of the 25 followed players; scrolling to the end loads the
        // last 5.
        waitUntil(() -> list.getAdapter().getItemCount() == 20);
        list.scrollBy(0, 100_000);
        waitUntil(() -> list.getAdapter().getItemCount() == 25);
        search(following.findViewById(R.id.search_bar_view), "nobody");
        // Until a dialog exists the supplier returns null, which `texts` turns into an empty
        // string, so polling continues until the no-players dialog shows.
        shows(() -> ShadowDialog.getLatestDialog() == null ? null : ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                following.getString(R.string.searching_no_players));
    }

    @Test
    public void myProfileListsFollowingsToUnfollowAndFollowers() throws Exception {
        server.addUser("bob", "secret1");
        // Only the main screen's intent is taken here; it is opened after carol and dan follow ali
        // and ali follows bob, so the profile loads these counts.
        Intent next = start("ali");
        server.call(server.addUser("carol", "secret1"), "PUT", "users/ali/follow", null);
        server.call(server.addUser("dan", "secret1"), "PUT", "users/ali/follow", null);
        server.call(server.token("ali"), "PUT", "users/bob/follow", null);
        MainActivity main = open(MainActivity.class, next);
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(R.id.action_profile);
        shows(() -> main.findViewById(R.id.card_stats_profile_nb_followers_text_view), "[2]");
        // Tapping the followers count shows a list of ali's followers, carol and dan, and the
        // searches narrow it the same way as on the other screens.
        tap(main.findViewById(R.id.card_stats_profile_nb_followers_layout));
        shows(() -> page(main, MyFollowingUserFragment.class), "[carol]");
        search(page(main, MyFollowingUserFragment.class).findViewById(R.id.search_bar_view), "da");
        waitUntil(() -> !texts(page(main, MyFollowingUserFragment.class)).contains("carol"));
        search(page(main, MyFollowingUserFragment.class).findViewById(R.id.search_bar_view), "ca");
        waitUntil(() -> !texts(page(main, MyFollowingUserFragment.class)).contains("dan"));
        shows(() -> page(main, MyFollowingUserFragment.class), "[carol]");
        // Popping the back stack returns to the profile so that the following count can be tapped.
        main.getSupportFragmentManager().popBackStackImmediate();
        tap(main.findViewById(R.id.card_stats_profile_nb_following_layout));
        shows(() -> page(main, UserFollowingFragment.class), "[bob]");
        // On this list the button with this id unfollows, as the server check after the tap shows.
        tap(row(page(main, UserFollowingFragment.class).findViewById(R.id.recycler_view), 0).findViewById(R.id.item_following_users_play_button));
        waitUntil(() -> !server.follows("ali", "bob"));
    }

    @Test
    public void findFriendsAmongAllUsersAndContacts() throws Exception {
        server.addUser("bob", "secret1");
        server.addUser("eve", "secret1");
        MainActivity main = open(MainActivity.class, start("ali"));
        // A fake contacts cursor with two email addresses is registered before the address-book
        // page opens, so that page reads these rows.
        RoboCursor emails = new RoboCursor();
        emails.setColumnNames(Collections.singletonList(ContactsContract.CommonDataKinds.Email.ADDRESS));
        emails.setResults(new Object[][]{{"eve@mail.example"}, {"zoe@mail.example"}});
        shadowOf(app().getContentResolver()).setCursor(ContactsContract.CommonDataKinds.Email.CONTENT_URI, emails);
        // Posting this event on the app-wide bus is what makes the main screen launch the
        // add-following screen.
        EventBus.getDefault().post(new AddFollowingClickEvent());
        AddFollowingActivity add = open(AddFollowingActivity.class, nextScreen());
        shows(() -> page(add, AddFollowingUserFragment.class), "[eve]");
        ((EditText) page(add, AddFollowingUserFragment.class).findViewById(R.id.search_bar_edit_text)).setText("bo");
        waitUntil(() -> !texts(page(add, AddFollowingUserFragment.class)).contains("eve"));
        shows(() -> page(add, AddFollowingUserFragment.class), "[bob]");
        View bob = row(page(add, AddFollowingUserFragment.class).findViewById(R.id.recycler_view), 0);
        tap(bob);
        // Tapping bob's row launches a screen whose intent carries bob's `User` under this extra
        // key.
        assertEquals("bob", ((User) nextScreen().getSerializableExtra("INTENT_EXTRA_USER_POSITION")).getUsername());
        tap(bob.findViewById(R.id.item_add_following_follow_button));
        waitUntil(() -> server.follows("ali", "bob"));

        ((ViewPager) add.findViewById(R.id.view_pager)).setCurrentItem(1);
        tap(page(add, AddFromFacebookFragment.class).findViewById(R.id.fragment_add_following_facebook_button));
        assertEquals(View.VISIBLE, page(add, AddFromFacebookFragment.class).findViewById(R.id.recycler_view).getVisibility());

        ((ViewPager) add.findViewById(R.id.view_pager)).setCurrentItem(2);
        // Without the contacts permission the address-book list stays empty.
        assertEquals(0, ((RecyclerView) page(add, AddFromAddressBookFragment.class).findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        ((ViewPager) add.findViewById(R.id.view_pager)).setCurrentItem(0);
        ((ViewPager) add.findViewById(R.id.view_pager)).setCurrentItem(2);
        // Of the contacts and users, only eve is expected here, and bob, who is in no contact,
        // must be absent.
        shows(() -> page(add, AddFromAddressBookFragment.class), "[eve]");
        assertFalse(texts(page(add, AddFromAddressBookFragment.class)).contains("bob"));
        tap(row(page(add, AddFromAddressBookFragment.class).findViewById(R.id.recycler_view), 0).findViewById(R.id.item_add_following_follow_button));
        waitUntil(() -> server.follows("ali", "eve"));
    }

    @Test
    public void textAPlayerThroughConversations() throws Exception {
        String bob = server.addUser("bob", "secret1");
        MainActivity main = open(MainActivity.class, start("ali"));
        // Bob fetches his conversation with ali and reads its id from the `result` object, then
        // posts a message into it as bob.
        String conversation = JsonParser.parseString(server.call(bob, "GET", "users/ali/conversation", null)).getAsJsonObject().getAsJsonObject("result").get("id").getAsString();
        server.call(bob, "POST", "conversations/" + conversation + "/messages", "{\"content\":\"hello ali\"}");
        // `commitNow` attaches the list fragment synchronously, so `page` can find its view right
        // away.
        main.getSupportFragmentManager().beginTransaction().add(R.id.main_content_frame_layout, ConversationListFragment.newInstance()).commitNow();
        shows(() -> page(main, ConversationListFragment.class), "[hello ali]");
        tap(row(page(main, ConversationListFragment.class).findViewById(R.id.recycler_view), 0));
        OldChatActivity chat = open(OldChatActivity.class, nextScreen());
        shows(() -> chat.findViewById(R.id.recycler_view), "[hello ali]");
        ((TextView) chat.findViewById(R.id.activity_conversation_message_edit_text)).setText("hi bob");
        tap(chat.findViewById(R.id.activity_conversation_post_text_view));
        shows(() -> chat.findViewById(R.id.recycler_view), "[hi bob]");
        // The reply must reach the server, not just the chat list on screen.
        assertTrue(server.call(bob, "GET", "conversations/" + conversation + "/messages", null).contains("hi bob"));
    }

    /** Types the text into the search bar and presses the keyboard's search key. */
    private static void search(View bar, String text) {
        // The search bar's first child must be its `EditText`; any other layout fails with a
        // `ClassCastException`.
        EditText box = (EditText) ((ViewGroup) bar).getChildAt(0);
        box.setText(text);
        // Calling `onEditorAction` with the search action runs the field's editor-action handling
        // as the keyboard's search key would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** Taps the view as a user would and lets the main looper run what the tap posted. */
    private static void tap(View view) {
        view.performClick();
        // Idling runs tasks the click handler posted to the main looper, such as starting a
        // screen, before the test reads `nextScreen` or the views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View row(View list, int position) {
        // `findViewHolderForAdapterPosition` gives no holder for a row that is not laid out, which
        // is why these tests use tall screens.
        return ((RecyclerView) list).findViewHolderForAdapterPosition(position).itemView;
    }

    /** Starts the app as the signed-in user, as far as the main screen (which loads the current user). */
    private Intent start(String name) {
        signIn(name);
        // The splash screen loads the session and launches the next screen; its intent is returned
        // without being opened, so tests can seed data first.
        open(SplashActivity.class, new Intent(app(), SplashActivity.class));
        return nextScreen();
    }

    /** Waits until the view shows the text. */
    private static void shows(Supplier<View> view, String text) {
        // A timeout from `waitUntil` arrives as an `AssertionError`, and it is rethrown with what
        // the view showed at that moment, e.g. "no [1][bob][300] in [1][eve][500]".
        try {
            waitUntil(() -> texts(view.get()).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("no " + text + " in " + texts(view.get()));
        }
    }

    private static View page(FragmentActivity activity, Class<? extends Fragment> type) {
        // Only fragments held directly by the activity's support fragment manager are searched,
        // and the first one of the class wins; its view may be null, which `texts` turns into an
        // empty string.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f.getView();
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The visible texts under the view, each in brackets. */
    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // Null views and hidden or gone subtrees add nothing, so pages that are not shown leave no
        // text.
        if (view == null || view.getVisibility() != View.VISIBLE) return;
        // Empty texts are skipped, so no "[]" appears; a row with texts 1, eve and 500 adds
        // "[1][eve][500]".
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.append('[').append(((TextView) view).getText()).append(']');
        // Children are visited depth first in index order, so the bracket order follows the layout
        // order that the tests match against.
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
    }
}
