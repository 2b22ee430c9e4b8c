/*
 * Drives MainActivity under Robolectric the way a user would, by tapping rows, drawer and toolbar
 * items, keypad buttons and the search field. It then checks titles, rows and the SongID that each
 * tap starts the song screen with. Small helpers read the list adapter, fire clicks and drain the
 * main looper, so that fragment changes finish before an assertion. assertRowsMatchIds checks the
 * rule the screens rely on: the id list on MainActivity stays index-aligned with the shown rows,
 * so the row at position n opens the song it names. Every test first resets the database
 * singletons. All but the first test start through start(), which drops the first-launch Settings
 * start.
 */
package com.nornetor.elshymnbook;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Each screen and action of the hymn book, from MainActivity as the app joins it, and the rules
 * they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * This is kept so that the rotation test can recreate the same activity.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() throws Exception {
        forgetDatabaseInstances();
    }

    // The database classes are singletons that keep the first context; each test has a new one.
    static void forgetDatabaseInstances() throws Exception {
        // Sets each class's private static "instance" field to null by reflection, so the next
        // getInstance builds a new object.
        for (Class<?> singleton : Arrays.asList(ELSDatabaseMethods.class, ENDEDatabaseMethods.class)) {
            Field instance = singleton.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    private MainActivity start() {
        // setup() takes the activity through create, start and resume until it is visible.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Clearing the start queue means later getNextStartedActivity calls see only what the test
        // itself triggers, not the first-launch Settings start.
        shadowOf(controller.get()).clearNextStartedActivities();
        return controller.get();
    }

    private static void idle() {
        // Runs the tasks queued on the main looper, such as committed fragment transactions, so
        // that the new screen's rows exist before they are read.
        shadowOf(getMainLooper()).idle();
    }

    private static List<String> rows(MainActivity activity) {
        // The rows come from the adapter, so they reflect any search filter rather than the full
        // query result.
        ListAdapter adapter = ((ListView) activity.findViewById(R.id.listView1)).getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            rows.add((String) adapter.getItem(i));
        }
        return rows;
    }

    private static void tap(MainActivity activity, String row) {
        // The row is found by its text, so a missing row fails with its name, and its position is
        // passed as both the position and the id.
        int position = rows(activity).indexOf(row);
        assertTrue(row, position >= 0);
        ((ListView) activity.findViewById(R.id.listView1)).performItemClick(null, position, position);
        idle();
    }

    // Taps a song row and returns the SongID that the song screen was started with.
    private static String open(MainActivity activity, String row) {
        tap(activity, row);
        // The song screen is started for a result, so it appears in the for-result queue; request
        // code 1 is the one openSong uses.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1, started.requestCode);
        assertEquals(SingleTouchImageViewActivity.class.getName(), started.intent.getComponent().getClassName());
        return started.intent.getStringExtra("SongID");
    }

    private static void drawer(MainActivity activity, int item) {
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        // Drawer items switch fragments, so the looper is drained before the rows are read.
        idle();
    }

    private static void toolbar(Activity activity, int item) {
        // This works on any activity, including the song screen and Settings; android.R.id.home
        // stands for the back arrow.
        shadowOf(activity).clickMenuItem(item);
        idle();
    }

    /**
     * The search field is the second child of searchView. The first child is the close control, as
     * the test that clicks child 0 shows.
     */
    private static void type(MainActivity activity, String query) {
        ((EditText) activity.searchView.getChildAt(1)).setText(query);
    }

    private static String title(MainActivity activity) {
        return activity.getSupportActionBar().getTitle().toString();
    }

    private static boolean itemsShown(MainActivity activity) {
        // The visibility of the search item shows whether the toolbar items are shown; sub screens
        // hide them.
        return activity.toolbar.getMenu().findItem(R.id.action_search).isVisible();
    }

    // Each row's id names the song that the row shows.
    private static void assertRowsMatchIds(MainActivity activity, List<String> ids) {
        List<String> rows = rows(activity);
        // The sizes are checked first, so a shorter id list fails here rather than with an index
        // error in the loop.
        assertEquals(rows.size(), ids.size());
        ELSDatabaseMethods songAccess = ELSDatabaseMethods.getInstance(activity);
        for (int i = 0; i < rows.size(); i++) {
            // Each row must equal the title that grabTitle gives for the id at the same index.
            assertEquals(rows.get(i), songAccess.grabTitle(ids.get(i)).get(0));
        }
    }

    @Test
    public void startShowsTheSongsAndTheDrawerAndOpensSettingsOnTheFirstLaunchOnly() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first launch opens Settings, guided by the firstTimeRun flag that MainActivity
        // writes.
        assertEquals(Settings.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Songs", title(activity));
        List<String> rows = rows(activity);
        // There are 516 rows although numbers end at 512, because lettered songs such as 466A add
        // rows; 466A sits at index 466, just after #466.
        assertEquals(516, rows.size());
        assertEquals("#1. Morning Bells Are Ringing Clear", rows.get(0));
        assertEquals("#2. Hymn 2", rows.get(1));
        assertEquals("#466A. Profit and Loss", rows.get(466));
        assertEquals("#512. Amen at Evening", rows.get(515));
        assertRowsMatchIds(activity, activity.getSongsViewIDList());
        NavigationView navigation = activity.findViewById(R.id.nav_view);
        List<String> drawer = new ArrayList<>();
        for (int i = 0; i < navigation.getMenu().size(); i++) {
            drawer.add(navigation.getMenu().getItem(i).getTitle().toString());
        }
        assertEquals(Arrays.asList("Songs", "Topics", "Authors", "Composers", "Settings", "Feedback"), drawer);

        // A second launch in the same test finds the stored flag, so Settings is not started
        // again.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aSongRowOpensTheSongScreenWhoseSearchItemReopensTheSearch() {
        MainActivity activity = start();
        // Ids are not numbers: the row #478A opens id 480.
        assertEquals("480", open(activity, "#478A. Pass Me Not"));
        tap(activity, "#12. Steady Hand upon the Helm");
        // Robolectric does not run started activities, so the song screen is built from the intent
        // that the tap recorded.
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        SingleTouchImageViewActivity song = Robolectric.buildActivity(SingleTouchImageViewActivity.class, intent).setup().get();
        assertEquals("#12. Steady Hand upon the Helm", song.getSupportActionBar().getTitle().toString());
        String text = ((TextView) song.findViewById(R.id.song_text)).getText().toString();
        // The text lists words, music, starting note and topic, then a blank line, then the
        // verses.
        assertTrue(text, text.startsWith("Words: Fanny J. Crosby\nMusic: William H. Doane\nStarting note: D\nTopic: Trust\n\n1. When the wind"));
        toolbar(song, R.id.action_search);
        assertTrue(song.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(song).getResultCode());

        assertEquals(View.GONE, activity.searchView.getVisibility());
        // The result is handed back by hand; the search field shows only once RESULT_OK arrives.
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, null);
        assertEquals(View.VISIBLE, activity.searchView.getVisibility());

        // The same intent is reused with another SongID: id 494 is song 490A.
        intent.putExtra("SongID", "494");
        SingleTouchImageViewActivity other = Robolectric.buildActivity(SingleTouchImageViewActivity.class, intent).setup().get();
        assertEquals("#490A. Jesus, I Come", other.getSupportActionBar().getTitle().toString());
        toolbar(other, android.R.id.home);
        assertTrue(other.isFinishing());
    }

    @Test
    public void searchFindsSongsByNumberTitleWordsAndLetteredNumbersAndClosingRestoresTheList() {
        MainActivity activity = start();
        // Performing the search item opens the search field over the songs list.
        activity.toolbar.getMenu().performIdentifierAction(R.id.action_search, 0);
        assertEquals(View.VISIBLE, activity.searchView.getVisibility());

        type(activity, "12");
        assertEquals(Arrays.asList("#12. Steady Hand upon the Helm"), rows(activity));
        // The trailing "!" does not stop the match, and number order puts #1 before #298.
        type(activity, "Morning!");
        assertEquals(Arrays.asList("#1. Morning Bells Are Ringing Clear", "#298. Count the Morning Mercies"), rows(activity));
        assertEquals("298", open(activity, "#298. Count the Morning Mercies"));
        // "harbor" appears only in the verses of #12, so the search looks at song text as well as
        // titles.
        type(activity, "harbor");
        assertEquals(Arrays.asList("#12. Steady Hand upon the Helm"), rows(activity));
        // Lower-case "478a" finds #478A. For each lettered number the single id must still match
        // its row.
        for (String number : Arrays.asList("466A", "478a", "489A", "490A")) {
            type(activity, number);
            assertEquals(1, rows(activity).size());
            assertTrue(rows(activity).get(0).startsWith("#" + number.toUpperCase() + ". "));
            assertRowsMatchIds(activity, activity.getSongsViewIDList());
        }
        assertEquals("494", open(activity, "#490A. Jesus, I Come"));

        // An empty query brings back all 516 rows.
        type(activity, "");
        assertEquals(516, rows(activity).size());
        type(activity, "river");
        // Closing with "river" still typed must restore the full list and its ids, so the tap
        // opens #503 by its full-list position as id 507.
        activity.searchView.getChildAt(0).performClick();
        assertEquals(View.GONE, activity.searchView.getVisibility());
        assertEquals(516, rows(activity).size());
        assertRowsMatchIds(activity, activity.getSongsViewIDList());
        assertEquals("507", open(activity, "#503. Bells across the Valley"));
    }

    @Test
    public void searchFiltersTopicsAuthorsAndComposersAndATapOpensTheFilteredRow() {
        MainActivity activity = start();
        drawer(activity, R.id.nav_topics);
        // requestSearchFocus opens the search field on whatever screen is current.
        activity.requestSearchFocus();
        type(activity, "pra");
        assertEquals(Arrays.asList("Praise", "Prayer"), rows(activity));
        // The tap reads the filtered row, so "Prayer" opens even though the full list holds it at
        // another position.
        tap(activity, "Prayer");
        assertEquals(Arrays.asList("#478A. Pass Me Not"), rows(activity));

        drawer(activity, R.id.nav_songs);
        drawer(activity, R.id.nav_authors);
        activity.requestSearchFocus();
        type(activity, "crosby");
        assertEquals(Arrays.asList("Fanny J. Crosby"), rows(activity));
        tap(activity, "Fanny J. Crosby");
        assertEquals("Fanny J. Crosby", title(activity));
        // Tapping a name closes the search as it opens the sub screen.
        assertEquals(View.GONE, activity.searchView.getVisibility());

        // Back leaves the author's sub screen before the composers screen is chosen.
        activity.onBackPressed();
        idle();
        drawer(activity, R.id.nav_composers);
        activity.requestSearchFocus();
        type(activity, "mason");
        assertEquals(Arrays.asList("Lowell Mason"), rows(activity));
        // Closing the search restores all 116 composers.
        activity.closeSearch();
        assertEquals(116, rows(activity).size());
    }

    @Test
    public void swapViewReordersEachScreenAndKeepsRowsAndIdsInStep() {
        MainActivity activity = start();
        toolbar(activity, R.id.action_swap_view);
        // By name, "A Brighter Road Ahead" (#490) comes first and "Amen at Evening" (#512) second;
        // #512 has id 516.
        assertEquals("#490. A Brighter Road Ahead", rows(activity).get(0));
        assertEquals("#512. Amen at Evening", rows(activity).get(1));
        assertRowsMatchIds(activity, activity.getSongsViewIDList());
        assertEquals("516", open(activity, "#512. Amen at Evening"));
        toolbar(activity, R.id.action_swap_view);
        assertEquals("#1. Morning Bells Are Ringing Clear", rows(activity).get(0));

        drawer(activity, R.id.nav_topics);
        // The swap turns topics from A-to-Z into Z-to-A, so "Zion" leads.
        toolbar(activity, R.id.action_swap_view);
        assertEquals("Zion", rows(activity).get(0));
        drawer(activity, R.id.nav_authors);
        // Authors start in "First Last" order; the swap turns them into "Last, First".
        assertEquals("A. B. Simpson", rows(activity).get(0));
        toolbar(activity, R.id.action_swap_view);
        assertEquals("Barner, Emily", rows(activity).get(0));
        drawer(activity, R.id.nav_composers);
        toolbar(activity, R.id.action_swap_view);
        // Composers keep their own flag, so one swap here gives "Last, First" at once.
        assertEquals("Bear, E. F.", rows(activity).get(0));

        // Screens created later show the order that their flags hold.
        drawer(activity, R.id.nav_topics);
        assertEquals("Zion", rows(activity).get(0));
        drawer(activity, R.id.nav_authors);
        assertEquals("Barner, Emily", rows(activity).get(0));
    }

    @Test
    public void searchAfterASwapKeepsRowsAndIdsInStep() {
        MainActivity activity = start();
        toolbar(activity, R.id.action_swap_view);
        activity.requestSearchFocus();
        type(activity, "morning");
        // The search keeps the by-name order, so "Count" comes before "Morning", and the tap still
        // opens id 1.
        assertEquals(Arrays.asList("#298. Count the Morning Mercies", "#1. Morning Bells Are Ringing Clear"), rows(activity));
        assertEquals("1", open(activity, "#1. Morning Bells Are Ringing Clear"));
        activity.closeSearch();
        // Closing the search brings back the swapped full list, with ids in step.
        assertEquals("#490. A Brighter Road Ahead", rows(activity).get(0));
        assertRowsMatchIds(activity, activity.getSongsViewIDList());
    }

    /**
     * Opens the keypad popup only if it is not showing, presses each key by its button text, and
     * returns the SongID of any activity started, or null when nothing opened.
     */
    private static String keypad(MainActivity activity, String... keys) {
        if (activity.popup == null || !activity.popup.isShowing()) {
            toolbar(activity, R.id.action_dial_pad);
        }
        for (String key : keys) {
            assertTrue(key, press(activity.popup.getContentView(), key));
        }
        Intent started = shadowOf(activity).getNextStartedActivity();
        return started == null ? null : started.getStringExtra("SongID");
    }

    /**
     * Searches the view tree depth-first for a Button with exactly this text and clicks the first
     * one found.
     */
    private static boolean press(View view, String text) {
        if (view instanceof Button && ((Button) view).getText().toString().equals(text)) {
            return view.performClick();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (press(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void theKeypadOpensSongsByNumber() {
        MainActivity activity = start();
        // "52" opens at once, since no song number runs from 520 upward, and the popup closes.
        assertEquals("52", keypad(activity, "5", "2"));
        assertFalse(activity.popup.isShowing());
        // "466" waits because 466A exists, and A then opens id 467.
        assertEquals("467", keypad(activity, "4", "6", "6", "A"));
        // "503" opens at once, as id 507.
        assertEquals("507", keypad(activity, "5", "0", "3"));
    }

    @Test
    public void theKeypadTakesOneTo512AndLetsFourNumbersWaitForSearchOrA() {
        MainActivity activity = start();
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // "51" could still become 510 to 512, so nothing opens. The 3 that would make 513 is
        // refused with a 200 ms vibration, and the display keeps "51". Pressing 2 then opens #512,
        // id 516.
        assertNull(keypad(activity, "5", "1", "3"));
        assertEquals("51", activity.display.getText().toString());
        assertEquals(200, shadowOf(vibrator).getMilliseconds());
        assertEquals("516", keypad(activity, "2"));

        // A leading 0 is dropped, so the display shows "49", and pressing 1 then opens #491 as id
        // 495.
        assertNull(keypad(activity, "0", "4", "9"));
        assertEquals("49", activity.display.getText().toString());
        assertEquals("495", keypad(activity, "1"));

        // 490 is one of the four numbers with a lettered twin, so it waits. Search opens plain
        // #490 (id 493), and A after 478 opens #478A (id 480).
        assertNull(keypad(activity, "4", "9", "0"));
        assertEquals("493", keypad(activity, "Search"));
        assertNull(keypad(activity, "4", "7", "8"));
        assertEquals("480", keypad(activity, "A"));

        // A after 12 is refused, because #12 has no lettered twin. Clear resets the display to "0"
        // with a 50 ms vibration, and Search on "0" is refused with 200 ms.
        assertNull(keypad(activity, "1", "2", "A"));
        assertEquals("12", activity.display.getText().toString());
        assertNull(keypad(activity, "Clear"));
        assertEquals("0", activity.display.getText().toString());
        assertEquals(50, shadowOf(vibrator).getMilliseconds());
        assertNull(keypad(activity, "Search"));
        assertEquals(200, shadowOf(vibrator).getMilliseconds());

        // A touch outside the popup dismisses it.
        activity.popup.getContentView().getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, 0, 0, 0));
        assertFalse(activity.popup.isShowing());
    }

    private static void back(MainActivity activity, String title) {
        activity.onBackPressed();
        idle();
        assertEquals(title, title(activity));
        // Returning from a sub screen must bring the toolbar items back.
        assertTrue(itemsShown(activity));
    }

    @Test
    public void topicsListTheTopicsAndEachTopicsSongsWithAWayBack() {
        MainActivity activity = start();
        drawer(activity, R.id.nav_topics);
        assertEquals(1, activity.CurrentActivity);
        assertEquals("Topics", title(activity));
        // There are 79 topics, starting with "Abiding" in A-to-Z order.
        assertEquals(79, rows(activity).size());
        assertEquals("Abiding", rows(activity).get(0));

        tap(activity, "Praise");
        assertTrue(activity.inTopicsSub);
        assertEquals("Praise", title(activity));
        assertFalse(itemsShown(activity));
        assertEquals(Arrays.asList("#298. Count the Morning Mercies", "#503. Bells across the Valley"), rows(activity));
        assertEquals("507", open(activity, "#503. Bells across the Valley"));
        back(activity, "Topics");
        assertEquals(79, rows(activity).size());

        tap(activity, "Trust");
        assertEquals(Arrays.asList("#12. Steady Hand upon the Helm", "#489A. Where Could I Go?"), rows(activity));
        assertEquals("492", open(activity, "#489A. Where Could I Go?"));
        // The back arrow also leaves a sub screen and clears its flag.
        toolbar(activity, android.R.id.home);
        assertFalse(activity.inTopicsSub);
        assertEquals("Topics", title(activity));
    }

    @Test
    public void authorsListTheNamesAndEachAuthorsSongsInBothNameOrders() {
        MainActivity activity = start();
        drawer(activity, R.id.nav_authors);
        assertEquals(2, activity.CurrentActivity);
        assertEquals("Authors", title(activity));
        tap(activity, "Fanny J. Crosby");
        assertTrue(activity.inAuthorsSub);
        assertEquals("Fanny J. Crosby", title(activity));
        assertFalse(itemsShown(activity));
        // An author's songs are listed in number order.
        assertEquals(Arrays.asList("#12. Steady Hand upon the Helm", "#100. Lanterns on the Hill"), rows(activity));
        assertEquals("100", open(activity, "#100. Lanterns on the Hill"));
        back(activity, "Authors");

        List<String> oatman = Arrays.asList("#298. Count the Morning Mercies", "#490. A Brighter Road Ahead", "#503. Bells across the Valley");
        tap(activity, "Johnson Oatman, Jr.");
        assertEquals(oatman, rows(activity));
        assertEquals("493", open(activity, "#490. A Brighter Road Ahead"));
        back(activity, "Authors");
        tap(activity, "C. W. Naylor");
        assertEquals(Arrays.asList("#57. Grace Like a Quiet River"), rows(activity));
        back(activity, "Authors");

        toolbar(activity, R.id.action_swap_view);
        // The "Last, First" form of the same name gives the same songs as the "First Last" form.
        tap(activity, "Oatman, Johnson Jr.");
        assertEquals(oatman, rows(activity));
        assertEquals("507", open(activity, "#503. Bells across the Valley"));
        back(activity, "Authors");
        // Song #57 is listed under this author as well as under C. W. Naylor.
        tap(activity, "Simpson, A. B.");
        assertEquals("57", open(activity, "#57. Grace Like a Quiet River"));
        toolbar(activity, android.R.id.home);
        assertFalse(activity.inAuthorsSub);
    }

    @Test
    public void composersListTheNamesAndEachComposersSongsInBothNameOrders() {
        MainActivity activity = start();
        drawer(activity, R.id.nav_composers);
        assertEquals(3, activity.CurrentActivity);
        assertEquals("Composers", title(activity));
        tap(activity, "Lowell Mason");
        assertTrue(activity.inComposersSub);
        assertFalse(itemsShown(activity));
        // A composer's songs are listed in number order, lettered numbers included; #490A has id
        // 494.
        assertEquals(Arrays.asList("#1. Morning Bells Are Ringing Clear", "#205. Gather at the Table", "#490A. Jesus, I Come", "#512. Amen at Evening"), rows(activity));
        assertEquals("494", open(activity, "#490A. Jesus, I Come"));
        back(activity, "Composers");
        tap(activity, "B. E. Warren");
        assertEquals(Arrays.asList("#57. Grace Like a Quiet River", "#466. The Ledger Is Settled"), rows(activity));
        assertEquals("466", open(activity, "#466. The Ledger Is Settled"));
        back(activity, "Composers");

        toolbar(activity, R.id.action_swap_view);
        tap(activity, "Kirkpatrick, William J.");
        // The title of the sub screen is the tapped text, in the name order shown at that moment.
        assertEquals("Kirkpatrick, William J.", title(activity));
        assertEquals("57", open(activity, "#57. Grace Like a Quiet River"));
        toolbar(activity, android.R.id.home);
        assertFalse(activity.inComposersSub);
        assertEquals("Composers", title(activity));
    }

    @Test
    public void settingsOpensFromTheDrawerAndItsBackArrowReturns() {
        MainActivity activity = start();
        drawer(activity, R.id.nav_settings);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.class.getName(), started.getComponent().getClassName());
        Settings settings = Robolectric.buildActivity(Settings.class, started).setup().get();
        assertEquals("Settings", settings.getSupportActionBar().getTitle().toString());
        toolbar(settings, android.R.id.home);
        assertTrue(settings.isFinishing());
    }

    @Test
    public void feedbackOffersTheEmailChooserOrAToastWhereNoAppTakesIt() {
        MainActivity activity = start();
        drawer(activity, R.id.nav_feedback);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Hymn book feedback", send.getStringExtra(Intent.EXTRA_SUBJECT));

        // With checkActivities on, an intent that no activity takes makes startActivity throw, so
        // feedback shows a toast instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        drawer(activity, R.id.nav_feedback);
        assertEquals("No e-mail app is installed.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void afterARotationTheSongsKeepTheirOrderAndTapsOpenTheTappedSong() {
        // This swaps the songs order and then moves to topics, so that the recreate starts from
        // another screen.
        toolbar(start(), R.id.action_swap_view);
        drawer(controller.get(), R.id.nav_topics);
        // After the recreate the Songs screen is shown, but the by-name order is kept, and its
        // rows and ids stay in step.
        MainActivity activity = controller.recreate().get();
        idle();
        assertEquals("Songs", title(activity));
        assertEquals("#490. A Brighter Road Ahead", rows(activity).get(0));
        assertEquals("493", open(activity, "#490. A Brighter Road Ahead"));
        // A tap on #12 opens id 12, the id at the same index in the rebuilt list.
        assertEquals("12", open(activity, "#12. Steady Hand upon the Helm"));
        assertRowsMatchIds(activity, activity.getSongsViewIDList());
    }
}
