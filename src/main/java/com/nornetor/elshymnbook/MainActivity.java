/*
 * Runs the hymn book's main screen: it shows one of four list sections (songs, topics, authors,
 * composers) in a single content frame, chosen from a navigation drawer, and routes toolbar search
 * and a numeric keypad popup to the song database. Song lists and ID lists are loaded through the
 * ELSDatabaseMethods singleton, which is opened before each query and closed right after. The
 * public fields act as state shared with the fragments: CurrentActivity picks which section the
 * search and swap actions work on, the swap integers pick each section's sort order, and the
 * in*Sub flags mark a sub screen that Back and the toolbar must leave first. The keypad builds a
 * song number digit by digit and opens the song viewer with the ID it looks up.
 */
package com.nornetor.elshymnbook;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.crashlytics.android.Crashlytics;
import com.google.android.material.navigation.NavigationView;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

import java.util.ArrayList;
import java.util.List;

/**
 * Single activity hosting the section fragments; fragments reach its public fields and methods for
 * lists, titles and navigation.
 */
public class MainActivity extends AppCompatActivity {

    private ActionBarDrawerToggle mToggle;
    /**
     * Section index read by search and swap: 0 songs, 1 topics, 2 authors, 3 composers, matching
     * the ActivityToStart values set in the drawer handler.
     */
    public int CurrentActivity ;
    private DrawerLayout mDrawerLayout;
    private NavigationView mNavigationView;
    MaterialSearchView searchView;
    public Toolbar toolbar;
    /**
     * Raw List types are used throughout; onSaveInstanceState casts them to ArrayList<String>, so
     * each must hold strings and be an ArrayList or null.
     */
    public List DefaultSongsViewIDList;
    public List DefaultSongList;
    public List DefaultAuthorsList;
    public  List CurrentComposersNameList = null;
    public List CurrentTopicsDisplayList = null;
    public List TopicsSubFragmentSongsList;
    /**
     * Song IDs in the same order as the rows now shown in the songs list; search and search-close
     * replace it together with the display list.
     */
    public List SongsViewIDList;
    public List AuthorsViewIDList;
    public List ComposersViewIDList;
    public List TopicsViewIDList;
    /**
     * Each swap integer is a 0/1 toggle for one section's sort: songs 0 by number and 1 by name;
     * topics, authors and composers 0 by first and 1 by last.
     */
    public int swapViewSongsFragmentInteger;
    public int swapViewAuthorsNameFragmentInteger;
    public int swapViewComposersNameFragmentInteger;
    public int swapViewTopicsFragmentInteger;
    public List listViewUpdateDisplay;
    /**
     * ID looked up from the keypad number and passed to the song viewer as the "SongID" extra.
     */
    public String CurrentELSIDSelected;
    public String TopicToPass;
    public String AuthorToPass;
    public String ComposerToPass;
    public String CurrentComposersState;
    public String CurrentAuthorsState;
    /**
     * Target section index set by the drawer handler before fragmentAnimateFinishAutoCalculate
     * compares it with CurrentActivity.
     */
    public int ActivityToStart;
    public String mState;
    public Boolean inTopicsSub;
    public Boolean inAuthorsSub;
    /**
     * The chained assignment sets both inTopicsSub and inComposersSub to false; inAuthorsSub stays
     * null until onCreate sets it on both of its paths, which must happen before onBackPressed
     * unboxes it.
     */
    public Boolean inComposersSub = inTopicsSub = false;
    /**
     * 1 only when a touch outside the keypad popup landed on the toolbar; the toolbar item that
     * receives that same touch reads it and resets it to 0.
     */
    private Integer TouchOutsidePopup = 0;
    /**
     * 1 while the keypad popup is open, reset to 0 on each path that dismisses it.
     */
    int popupKeypadState = 0;
    /**
     * lastNum keeps the displayed value before a key press so a rejected digit can be undone.
     */
    long number, lastNum;
    /**
     * display and popup are created by openKeyboardPopup and are null until the keypad is first
     * opened, so the keypad handlers depend on it having run.
     */
    TextView display;
    PopupWindow popup;
    String search, clear, checkValidity;
    String op;
    /**
     * Last digit typed on the keypad, also saved and restored with the instance state.
     */
    int inputDigit;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hardware volume keys adjust media volume while this screen is in front.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        // Code to run once
        if (prefs.getBoolean("firstTimeRun", true)) {
            // On the first launch the Settings activity is started on top of this one, and the
            // flag is written false at once so later launches skip it.
            startActivity(new Intent(getBaseContext(), Settings.class));
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("firstTimeRun", false);
            editor.apply();}

        // Get the ELSDatabaseMethods instance
        final ELSDatabaseMethods songAccess = ELSDatabaseMethods.getInstance(this);

        // A restore reads lists and state back from the bundle instead of querying the database; a
        // key absent from the bundle gives null for strings and lists and 0 for ints.
        if (savedInstanceState != null) {
            try {
                DefaultSongsViewIDList = savedInstanceState.getStringArrayList("DefaultSongsViewList");
                DefaultSongList = savedInstanceState.getStringArrayList("DefaultSongList");
                DefaultAuthorsList = savedInstanceState.getStringArrayList("DefaultAuthorsList");
                AuthorsViewIDList = savedInstanceState.getStringArrayList("AuthorsViewIDList");
                SongsViewIDList = savedInstanceState.getStringArrayList("SongsViewIDList");
                AuthorsViewIDList =savedInstanceState.getStringArrayList("AuthorsViewIDList");
                listViewUpdateDisplay = savedInstanceState.getStringArrayList("listViewUpdateDisplay");
                CurrentActivity = savedInstanceState.getInt("CurrentActivity");
                swapViewSongsFragmentInteger = savedInstanceState.getInt("swapViewSongsFragmentInteger");
                swapViewAuthorsNameFragmentInteger = savedInstanceState.getInt("swapViewAuthorsNameFragmentInteger");
                mState = savedInstanceState.getString("mState");
                inAuthorsSub = savedInstanceState.getBoolean("inAuthorsSub",false);
                CurrentELSIDSelected = savedInstanceState.getString("CurrentELSIDSelected");
                TopicToPass = savedInstanceState.getString("TopicToPass");
                ComposerToPass = savedInstanceState.getString("ComposerToPass");
                AuthorToPass = savedInstanceState.getString("AuthorToPass");
                inputDigit = savedInstanceState.getInt("inputDigit");
                op = savedInstanceState.getString("op");
            } catch (Exception e) {
                e.printStackTrace();
                Crashlytics.log("MainActivity Crash onCreate while checking for savedInstanceState. Exception: "

                + e.toString());}

        } else {
             // Open the database connection
            songAccess.open();
             // Create a list to store the songs list from the database
            DefaultSongList = songAccess.Songs();
             // Create a list of ID tags for main screen and passing around
            DefaultSongsViewIDList = songAccess.DefaultSongID();
             // Close the database
            songAccess.close();

             // Copy the songs view ID list
                SongsViewIDList = DefaultSongsViewIDList;
                // A fresh start begins in the songs section with sub screens off.
                CurrentActivity = 0;
                mState = "show";
                inAuthorsSub = false;
        }

        // The layout must be set before any findViewById below, or the views come back null.
        setContentView(R.layout.activity_main);

        toolbar = findViewById(R.id.toolbar);

        mNavigationView = findViewById(R.id.nav_view);
        mDrawerLayout = findViewById(R.id.drawerLayout);
        searchView = findViewById(R.id.search_view);

        // The songs fragment goes into content_frame on every creation, including after a restore.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_frame, new SongsViewFragment())
                .commit();

        // The toolbar becomes the action bar first; getSupportActionBar would return null before
        // this.
        setSupportActionBar (toolbar);
        getSupportActionBar().setTitle(R.string.songs_view_toolbar_title);
        toolbar.setTitleTextColor(Color.parseColor("#FFFFFF"));
        // The toggle links the drawer to the toolbar's home button; adding it as a drawer listener
        // and syncing its state keep its indicator in step with the drawer.
        mToggle = new ActionBarDrawerToggle(MainActivity.this, mDrawerLayout, R.string.open, R.string.close);

        mDrawerLayout.addDrawerListener(mToggle);
        mToggle.syncState();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mNavigationView.setNavigationItemSelectedListener(new NavigationView. OnNavigationItemSelectedListener(){

            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Each section item sets ActivityToStart and hands a new fragment to
                // fragmentAnimateFinishAutoCalculate, which picks the slide direction; the drawer
                // is closed after any item.
                int id = item.getItemId();
                if (id == R.id.nav_songs) {
                    ActivityToStart = 0;
                    getSupportActionBar().setTitle(R.string.songs_view_toolbar_title);
                    searchView.setHint(getString(R.string.songs_view_search_hint));
                    SongsViewFragment songsViewFragment = new SongsViewFragment();
                        // Picking the section already shown gives ActivityToStart equal to
                        // CurrentActivity, and no transaction is made.
                        fragmentAnimateFinishAutoCalculate(songsViewFragment); // Replaces fragments and displays animation


                    //  Topics
                } else if (id == R.id.nav_topics) {
                    ActivityToStart = 1;
                    TopicsDisplayFragment topicsDisplayFragment = new TopicsDisplayFragment();
                    fragmentAnimateFinishAutoCalculate(topicsDisplayFragment); // Replaces fragments and displays animation


                    //  Authors
                } else if (id == R.id.nav_authors) {
                    ActivityToStart = 2;
                    // Replace the content with the Authors view
                    AuthorsNameDisplayFragment authorsNameDisplayFragment = new AuthorsNameDisplayFragment();
                    fragmentAnimateFinishAutoCalculate(authorsNameDisplayFragment); // Replaces fragments and displays animation


                    //  Composers
                } else if (id == R.id.nav_composers) {
                    ActivityToStart = 3;
                    getSupportActionBar().setTitle(R.string.composers_view_toolbar_title);
                    searchView.setHint(getString(R.string.composers_view_search_hint));
                    // Replace the content with the Composers view
                    ComposersNameDisplayFragment composersNameDisplayFragment = new ComposersNameDisplayFragment();
                    fragmentAnimateFinishAutoCalculate(composersNameDisplayFragment); // Replaces fragments and displays animation


                    //  Settings
                } else if (id == R.id.nav_settings) {
                    // Settings is a separate activity started with a fade rather than a fragment
                    // swap.
                    Intent myIntent = new Intent(getApplicationContext(), Settings.class);
                    MainActivity.this.startActivity(myIntent);
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

                    //  Feedback
                } else if (id == R.id.nav_feedback) {

                    // Builds a send intent typed message/rfc822 with a preset subject and
                    // recipient, shown through a chooser.
                    Intent i = new Intent(Intent.ACTION_SEND);
                    i.setType("message/rfc822");
                    i.putExtra(Intent.EXTRA_EMAIL  , new String[]{"contact@hymnbook.example"});
                    i.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.email_feedback_title));
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // With no app able to handle the intent, a toast is shown instead of letting
                    // the exception escape.
                    try {
                        startActivity(Intent.createChooser(i, getString(R.string.send_email_intent_title)));
                    } catch (ActivityNotFoundException ex) {
                        Toast.makeText(MainActivity.this, R.string.send_email_intent_exception, Toast.LENGTH_SHORT).show();
                    }
                }
                mDrawerLayout.closeDrawers();
                return true;
            }});

        searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(final String query) {
                // Submitting only drops focus; results are already shown because every text change
                // re-queries.
                searchView.clearFocus();
                return true;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // The branch follows CurrentActivity, and each branch fills listViewUpdateDisplay
                // in the section's current sort order and puts it in the list view.
                if (CurrentActivity == 0) {
                    // The cast expects the fragment in content_frame to be the songs fragment
                    // whenever CurrentActivity is 0.
                    SongsViewFragment SongsViewFrag = (SongsViewFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
                    if (query != null && !query.isEmpty()) {
                        ELSDatabaseMethods songAccess = ELSDatabaseMethods.getInstance(MainActivity.this);
                        songAccess.open();
                        // Song queries keep only ASCII letters, digits and spaces, lowercased; for
                        // example "Amazing, Grace!" becomes "amazing grace". The other sections
                        // pass the query unchanged.
                        String newQuery = query.replaceAll("[^A-Za-z0-9 ]", "").toLowerCase();
                        // The display list and SongsViewIDList are queried with the same order so
                        // both stay aligned row for row.
                        if (swapViewSongsFragmentInteger == 0) {
                            listViewUpdateDisplay = songAccess.SongsViewSearchedDisplaySortByNumber(newQuery);
                            SongsViewIDList = songAccess.SongsViewSearchedIDSortByNumber(newQuery);
                        } else {
                            listViewUpdateDisplay = songAccess.SongsViewSearchedDisplaySortByName(newQuery);
                            SongsViewIDList = songAccess.SongsViewSearchedIDSortByName(newQuery);
                        }
                        songAccess.close();
                        SongsViewFrag.setListViewAdapter(listViewUpdateDisplay);
                    } else {
                        songAccess.open();
                        if (swapViewSongsFragmentInteger == 0) {
                            listViewUpdateDisplay = songAccess.swapViewSortByNumber();
                            SongsViewIDList = songAccess.IDSortByNumber();
                        } else {
                            listViewUpdateDisplay = songAccess.swapViewSortByName();
                            SongsViewIDList = songAccess.IDSortByName();
                        }
                        songAccess.close();
                        SongsViewFrag.setListViewAdapter(listViewUpdateDisplay);
                    }
                    } else if (CurrentActivity == 1) {
                        // Topics, authors and composers update only the displayed rows, through
                        // setListViewAdapter.
                        songAccess.open();
                        if (swapViewTopicsFragmentInteger == 0) {
                            listViewUpdateDisplay = songAccess.searchTopicsOrderByFirst(query);
                        } else {
                            listViewUpdateDisplay = songAccess.searchTopicsOrderByLast(query);
                        }
                        songAccess.close();
                        setListViewAdapter(listViewUpdateDisplay);
                    } else if (CurrentActivity == 2) {
                        // open the database connection
                        songAccess.open();
                        if (swapViewAuthorsNameFragmentInteger == 0) {
                            listViewUpdateDisplay = songAccess.searchAuthorsNamesOrderByFirst(query);
                        } else {
                            listViewUpdateDisplay = songAccess.searchAuthorsNamesOrderByLast(query);
                        }
                        songAccess.close();
                        setListViewAdapter(listViewUpdateDisplay);
                    } else if (CurrentActivity == 3) {
                        // open the database connection
                        songAccess.open();
                        if (swapViewComposersNameFragmentInteger == 0) {
                            listViewUpdateDisplay = songAccess.searchComposersNamesOrderByFirst(query);
                        } else {
                            listViewUpdateDisplay = songAccess.searchComposersNamesOrderByLast(query);
                        }
                        songAccess.close();
                        setListViewAdapter(listViewUpdateDisplay);
                    }
                   return true;
                }
            });

        // Showing the search view closes the drawer and clears any leftover outside-touch flag.
        searchView.setOnSearchViewListener(new MaterialSearchView.SearchViewListener() {
            @Override
            public void onSearchViewShown() {
                mDrawerLayout.closeDrawers();
                if (TouchOutsidePopup==1) {
                    TouchOutsidePopup=0;
                }

            }

            @Override
            public void onSearchViewClosed() {
                // Closing search rebuilds the full song ID list in the current sort, since a
                // search may have left it filtered; the other sections are not changed here.
                songAccess.open();
                if (CurrentActivity == 0) {
                    if (swapViewSongsFragmentInteger == 0) {
                        SongsViewIDList = songAccess.IDSortByNumber();
                    }else {
                        SongsViewIDList = songAccess.IDSortByName();
                    }
                }
                songAccess.close();
            }
        });

    }

    /**
     * These getters return the live field, not a copy, so callers see later reassignments only by
     * calling again.
     */
    public List<String> getSongsViewIDList() {
        return SongsViewIDList;
    }

    public List<String> getAuthorsViewIDList() {
        return AuthorsViewIDList;
    }

    /**
     * Back first leaves an open sub screen, checked authors, then composers, then topics; only
     * with none open does the default Back behaviour run.
     */
    @Override
    public void onBackPressed() {
        if (inAuthorsSub) {
            returnFromAuthorsSubScreen();
        } else if (inComposersSub) {
            returnFromComposersSubScreen();
        } else if (inTopicsSub) {
            returnFromTopicsSubScreen();
        }else {
            super.onBackPressed();
        }

    }

    /**
     * In a sub screen every menu item is hidden, so any selection, in practice the back arrow,
     * returns to the parent list.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if(inAuthorsSub){
            returnFromAuthorsSubScreen();
            return true;
        } else if (inComposersSub) {
            returnFromComposersSubScreen();
            return true;
        } else if (inTopicsSub) {
            returnFromTopicsSubScreen();
            return true;
        }else {

            // Drawers are closed before handling the item; the toggle then claims the home button,
            // and otherwise the item id is matched.
            mDrawerLayout.closeDrawers();

            if (mToggle.onOptionsItemSelected(item)) {
                return true;
            }
            int id = item.getItemId();
            if (id == R.id.action_dial_pad) {
                // A flag of 1 means the tap that reached this icon also dismissed the open keypad,
                // so it is consumed without reopening it.
                if (TouchOutsidePopup == 1) {
                    TouchOutsidePopup = 0;
                    return true;
                }
                // After opening, control falls to the shared check below, where the flag is
                // already 0, so the item goes on to super.
                openKeyboardPopup();
                popupKeypadState = 1;
            } else if (id == R.id.action_swap_view) {
                if (TouchOutsidePopup == 1) {
                    TouchOutsidePopup = 0;
                }
                // Swap still runs after clearing the flag, since swapping does not depend on the
                // popup.
                swapViewCurrentFragment();
                return true;
            } else if (id != R.id.action_search) {
                // Items other than dial pad, swap and search go straight to the default handling.
                return super.onOptionsItemSelected(item);
            }

            // Reached for search and for a just-opened dial pad; for search, a flag of 1 consumes
            // the tap that dismissed the keypad.
            if (TouchOutsidePopup == 1) {
                TouchOutsidePopup = 0;
                return true;
            }
            return super.onOptionsItemSelected(item);

        }

    }

    /**
     * Dispatches the sort toggle to the section named by CurrentActivity; values outside 0..3 do
     * nothing.
     */
    private void swapViewCurrentFragment(){
        if(CurrentActivity == 0){
            SwapViewSongsFragment();
        } else if(CurrentActivity == 1){
            SwapViewTopicsFragment();
        } else if(CurrentActivity == 2){
            SwapViewAuthorsFragment();
        } else if(CurrentActivity == 3){
            SwapViewComposersFragment();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_items,menu);
        // The search view is bound to the search menu item so that item opens it.
        MenuItem item = menu.findItem(R.id.action_search);
        searchView.setMenuItem(item);
        // In any sub screen the home button shows a back arrow and all toolbar items are hidden;
        // leaving the sub screen invalidates the menu so this runs again and shows them.
        if(inAuthorsSub || inComposersSub || inTopicsSub) {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_settings_24dp);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            for (int i = 0; i < menu.size(); i++) {
                menu.getItem(i).setVisible(false);
            }
        }else{
            for (int i = 0; i < menu.size(); i++) {
                menu.getItem(i).setVisible(true);
            }
        }
        return true;
    }

    /**
     * Appends the pressed digit to the shown number and decides whether to load the song now, wait
     * for more input, or reject the digit.
     */
    public void keyPressed(View view) {
        Button templButton = (Button)view;
        // The display must hold only digits here; the keypad's clear action puts "0" in it.
        lastNum = Long.parseLong(display.getText().toString());
        inputDigit = Integer.parseInt(templButton.getText().toString());
        number = Long.parseLong(display.getText().toString());
        // Shifts the current value one decimal place and adds the digit; for example 4 then 6
        // gives 46, and 46 then 6 gives 466.
        number = number * 10 + inputDigit;

        // Only values from 1 to 512 are accepted; anything else vibrates, flashes and puts back
        // lastNum.
        if (number > 0 && number < 513) {
            // Values from 52 to 99 load at once, since no further digit could keep them in range;
            // for example 5 then 2 gives 52, which loads, and the two-digit display then triggers
            // nothing more.
            if(number > 51 && number < 100){
                display.setText(String.valueOf(number));
                loadSongFromPopup();
            }
            display.setText(String.valueOf(number));
            // A third digit always ends entry and loads the song, except for four values that stay
            // on screen waiting for an "A".
            if(display.getText().toString().length() > 2) {
                checkValidity = display.getText().toString();
                if (checkValidity.equals("466") || checkValidity.equals("478") || checkValidity.equals("489") ||checkValidity.equals("490")){}
                else {
                    loadSongFromPopup();
                }
            }
        } else {
            // For example 52 followed by 0 gives 520, which is above 512, so 52 is shown again.
            invalidInput();
            display.setText(String.valueOf(lastNum));
        }

    }

    /**
     * Handles the keypad's non-digit buttons by their label text: clear, "A", and search.
     */
    public void operation(View view) {
        op = ((Button) view).getText().toString();
        // Clear resets the display to "0" with a short 50 ms vibration.
        if (op.equals(getResources().getString(R.string.popup_kepyad_clear_button_text))) {
            display.setText("0");
            Vibrator vibrate = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
            vibrate.vibrate(50);
        }
        if(op.equals("A")){
            // "A" is appended only to one of four three-digit values; for example "478" becomes
            // "478A", any other value or fewer digits is rejected.
            if(display.getText().toString().length() > 2) {
                checkValidity = display.getText().toString() + "A";
                if (checkValidity.equals("466A") || checkValidity.equals("478A") || checkValidity.equals("489A") ||checkValidity.equals("490A")){
                    display.setText(checkValidity);
                    // Rewriting op to the search label makes the check below load the "A" song in
                    // the same press.
                    op = getResources().getString(R.string.popup_keypad_search_button_text);
                }else invalidInput();
            }else invalidInput();
            }
         if (op.equals(getResources().getString(R.string.popup_keypad_search_button_text))) {
            // Searching with nothing entered ("0") is rejected instead of looked up.
            if (display.getText().toString().equals("0")) {
                invalidInput();
            } else {
                loadSongFromPopup();
            }
         }

        }

         /**
          * Looks up the ID for the displayed number, closes the keypad and opens the song viewer
          * with that ID; it needs the popup opened by openKeyboardPopup.
          */
         private void loadSongFromPopup() {
             String checkPopupNumber = display.getText().toString();
             ELSDatabaseMethods songAccess = ELSDatabaseMethods.getInstance(MainActivity.this);
             songAccess.open();

             // The number is passed as displayed text, so values ending in "A" are looked up as
             // typed.
             CurrentELSIDSelected = songAccess.getIDFromNumber(checkPopupNumber);

             songAccess.close();
             // The popup is dismissed and its state reset before the viewer starts so returning
             // here shows no stale keypad.
             popup.dismiss();
             popupKeypadState = 0;

             Intent myIntent = new Intent(getApplicationContext(), SingleTouchImageViewActivity.class);
             myIntent.putExtra("SongID", CurrentELSIDSelected);
             startActivity(myIntent);
             overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

         }

    /**
     * Signals a rejected key with a 200 ms vibration and a flash of the display background.
     */
    private void invalidInput() {
        Vibrator vibrate = (Vibrator)MainActivity.this.getSystemService(Context.VIBRATOR_SERVICE);
        vibrate.vibrate(200);
        int colorFrom = (ContextCompat.getColor(getApplicationContext(),R.color.colorPrimary));
        int colorTo = (ContextCompat.getColor(getApplicationContext(),R.color.colorInvalidInput));
        // ArgbEvaluator blends the two colours channel by channel instead of interpolating the raw
        // ints.
        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom, colorTo);
        // One repeat in REVERSE mode runs primary to invalid and back, two passes of 100 ms each,
        // leaving the display in its primary colour.
        colorAnimation.setRepeatCount(1);
        colorAnimation.setInterpolator(new DecelerateInterpolator());
        colorAnimation.setRepeatMode(ValueAnimator.REVERSE);
        colorAnimation.setDuration(100);
        colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                // Each animation frame writes the blended colour to the keypad display.
                display.setBackgroundColor((Integer)animator.getAnimatedValue());
            }

        });
        colorAnimation.start();
    }

    /**
     * Flips the songs sort between 0 and 1, then asks the fragment in content_frame to redraw; the
     * cast expects that fragment to be the songs fragment.
     */
    private void SwapViewSongsFragment() {
        SongsViewFragment SongsViewFrag = (SongsViewFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);

        if (swapViewSongsFragmentInteger == 0) {
            swapViewSongsFragmentInteger = 1;
        } else {
            swapViewSongsFragmentInteger = 0;
        }

        // The integer is flipped before this call so the fragment can read the new order from this
        // activity.
        SongsViewFrag.SwapViewSelected();
    }

    /**
     * Same toggle for topics; this and the two below each cast content_frame to their own fragment
     * type.
     */
    private void SwapViewTopicsFragment() {
        TopicsDisplayFragment TopicsViewFrag = (TopicsDisplayFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);

        if (swapViewTopicsFragmentInteger == 0) {
            swapViewTopicsFragmentInteger = 1;
        } else {
            swapViewTopicsFragmentInteger = 0;
        }

        TopicsViewFrag.SwapViewSelected();
    }

    private void SwapViewAuthorsFragment() {
        AuthorsNameDisplayFragment AuthorsViewFrag = (AuthorsNameDisplayFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);

        if (swapViewAuthorsNameFragmentInteger == 0) {
            swapViewAuthorsNameFragmentInteger = 1;
        } else {
            swapViewAuthorsNameFragmentInteger = 0;
        }

        AuthorsViewFrag.SwapViewSelected();
    }

    private void SwapViewComposersFragment() {
        ComposersNameDisplayFragment ComposersViewFrag = (ComposersNameDisplayFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);

        if (swapViewComposersNameFragmentInteger == 0) {
            swapViewComposersNameFragmentInteger = 1;
        } else {
            swapViewComposersNameFragmentInteger = 0;
        }

        ComposersViewFrag.SwapViewSelected();
    }

    /**
     * Opens the search view and moves focus into it.
     */
    public void requestSearchFocus() {
        searchView.showSearch();
        searchView.requestFocus();
    }

    public void hideSearchFocus() {
        searchView.clearFocus();
    }

    public void closeSearch() { searchView.closeSearch(); }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 with RESULT_OK opens search on return; any other result is passed over.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                requestSearchFocus();
            }
        }
    }

    public void closeNavigationDrawer(){
        mDrawerLayout.closeDrawers();
    }

    /**
     * Replaces the adapter of listView1, found in the current view tree, with a new one over the
     * given rows; the rows need to be strings for ArrayAdapter<String>.
     */
    public void setListViewAdapter(List listViewUpdateDisplay) {
        ListView listView = this.findViewById(R.id.listView1);
        listView.setAdapter(new ArrayAdapter<String>(getApplicationContext(), R.layout.simple_list_item_3, listViewUpdateDisplay));
    }

    /**
     * invalidateOptionsMenu makes the framework call onCreateOptionsMenu again to rebuild the
     * toolbar.
     */
    public void hideToolbarItems() {
        mState = "hide";
        invalidateOptionsMenu();
    }

    public void setToolbarTitle(String newTitle){
        getSupportActionBar().setTitle(newTitle);
    }

    /**
     * Slides the next section in from the left when its index is lower than the current one and
     * from the right when higher; for example going from authors (2) to topics (1) slides in from
     * the left.
     */
    public void fragmentAnimateFinishAutoCalculate(Fragment next){
        if (ActivityToStart < CurrentActivity) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
            transaction.replace(R.id.content_frame, next);
            transaction.commit();
        } else if (ActivityToStart > CurrentActivity) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.exit_to_left);
            transaction.replace(R.id.content_frame, next);
            transaction.commit();
        }
    }
    /**
     * Forward and back transitions differ only in their animations; each replaces content_frame
     * and commits at once.
     */
    public void fragmentAnimateGoForward(Fragment next){
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.exit_to_left);
        transaction.replace(R.id.content_frame, next);
        transaction.commit();
    }
    public void fragmentAnimateGoBack(Fragment next){
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.enter_from_left, android.R.anim.slide_out_right);
        transaction.replace(R.id.content_frame, next);
        transaction.commit();
    }
    /**
     * Each return method clears its sub flag before invalidating the menu, so onCreateOptionsMenu
     * shows the items again, then shows the parent list sliding back.
     */
    public void returnFromTopicsSubScreen(){
        inTopicsSub = false;
        fragmentAnimateGoBack(new TopicsDisplayFragment());
        // Syncing the toggle brings its indicator back in line with the drawer state after the
        // back arrow used in the sub screen.
        mToggle.syncState();
        getSupportActionBar().setTitle(R.string.topics_view_toolbar_title);
        invalidateOptionsMenu();
    }

    public void returnFromAuthorsSubScreen(){
        inAuthorsSub = false;
        fragmentAnimateGoBack(new AuthorsNameDisplayFragment());
        mToggle.syncState();
        getSupportActionBar().setTitle(R.string.authors_view_toolbar_title);
        invalidateOptionsMenu();
    }
    public void returnFromComposersSubScreen(){
        inComposersSub = false;
        fragmentAnimateGoBack(new ComposersNameDisplayFragment());
        mToggle.syncState();
        getSupportActionBar().setTitle(R.string.composers_view_toolbar_title);
        invalidateOptionsMenu();
    }

    /**
     * Saves the lists and selections that onCreate reads back; the ArrayList casts require each
     * list to be an ArrayList or null.
     */
    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        outState.putStringArrayList("DefaultSongList", (ArrayList<String>) DefaultSongList);
        // Stored under "DefaultSongsViewList", the key onCreate reads for DefaultSongsViewIDList.
        outState.putStringArrayList("DefaultSongsViewList", (ArrayList<String>) DefaultSongsViewIDList);
        outState.putStringArrayList("DefaultAuthorsList", (ArrayList <String>) DefaultAuthorsList);
        outState.putString("CurrentELSIDSelected", CurrentELSIDSelected);
        outState.putString("TopicToPass", TopicToPass);
        outState.putString("AuthorToPass", AuthorToPass);
        outState.putString("ComposerToPass", ComposerToPass);
        outState.putStringArrayList("AuthorsViewIDList", (ArrayList<String>) AuthorsViewIDList);
        outState.putStringArrayList("SongsViewIDList", (ArrayList<String>) SongsViewIDList);
        outState.putStringArrayList("ComposersViewIDList", (ArrayList<String>) ComposersViewIDList);
        outState.putStringArrayList("listViewUpdateDisplay", (ArrayList<String>) listViewUpdateDisplay);
        outState.putString("CurrentELSIDSelected", CurrentELSIDSelected);
        outState.putInt("swapViewSongsFragmentInteger", swapViewSongsFragmentInteger);
        outState.putInt("swapViewAuthorsNameFragmentInteger", swapViewAuthorsNameFragmentInteger);
        outState.putInt("swapViewComposersNameFragmentInteger", swapViewComposersNameFragmentInteger);
        outState.putString("mState", mState);
        outState.putInt("inputDigit", inputDigit);
        outState.putString("op", op);
    }

    public List<String> getComposersViewIDList() {
        return  ComposersViewIDList;
    }

    public List<String> getTopicsViewIDList() {
        return TopicsViewIDList;
    }

    /**
     * Builds the keypad popup from keypad_layout and shows it centred; display and popup are kept
     * in fields for the key handlers.
     */
    private void openKeyboardPopup() {
        // initialize pop up window
        LayoutInflater layoutInflater = getLayoutInflater();
        // No parent is passed because a PopupWindow provides its own container for the view.
        @SuppressLint("InflateParams") View customView = layoutInflater.inflate(R.layout.keypad_layout,null);


        display = customView.findViewById(R.id.display);
        popup = new PopupWindow(MainActivity.this);
        popup.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        popup.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popup.setContentView(customView);
        // The popup is touchable but not focusable, and touches outside it are delivered to it as
        // ACTION_OUTSIDE.
        popup.setFocusable(false);
        popup.setTouchable(true);
        popup.setOutsideTouchable(true);

        // transparent background
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Zero offsets keep the popup exactly at the window centre given by Gravity.CENTER.
        int OFFSET_X = 0;
        int OFFSET_Y = 0;

        // An outside touch dismisses the keypad and records whether it hit the toolbar, so the
        // toolbar handler can tell that touch apart from a fresh tap.
        popup.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    popup.dismiss();
                    // Only a touch on the toolbar goes on to select one of its icons, which clears
                    // the flag again; a touch anywhere else leaves no flag behind.
                    Rect toolbarArea = new Rect();
                    toolbar.getGlobalVisibleRect(toolbarArea);
                    TouchOutsidePopup = toolbarArea.contains((int) event.getRawX(), (int) event.getRawY()) ? 1 : 0;
                    // The touch is consumed after dismissal and the keypad is marked closed.
                    popupKeypadState = 0;
                    return true;
                }
                // Touches inside the popup return false so its buttons still get them.
                return false;
            }
        });

        popup.showAtLocation(customView, Gravity.CENTER,OFFSET_X ,OFFSET_Y);
    }
}
