/*
 * Serves song data from an SQLite table named ELS and from fixed name lists, mostly as parallel
 * lists: "#number. title" display strings and _id values built with the same conditions and
 * ordering, so a caller can match them by position. One shared instance holds one helper and one
 * database field. Some methods call open() and close() around their own work; most query the field
 * directly and need open() to have run first with no close() since. Fixed topic, author and
 * composer arrays are filtered in memory by case-insensitive substring, while author and composer
 * song searches split comma-joined name columns before comparing.
 */
package com.nornetor.elshymnbook;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Every query goes through the shared database field, so the order of open() and close() calls
 * across methods decides which ones can run. Methods that open and close for themselves
 * (ReturnSongInformation, grabTitle and the four SongsViewSearched methods) leave the connection
 * closed for the methods that do not.
 */
public class ELSDatabaseMethods extends MainActivity {
    /**
     * Built once in the constructor from the first context given to getInstance; each open() asks
     * it for the database again.
     */
    private SQLiteOpenHelper openHelper;
    /**
     * Stays null until the first open(). close() closes the connection but keeps the reference, so
     * a non-null value here does not by itself mean the connection is open.
     */
    private SQLiteDatabase database;
    /**
     * The single shared instance, created lazily by getInstance and kept for the life of the
     * class.
     */
    private static ELSDatabaseMethods instance;

    /**
     * Private so that getInstance is the only way to build the object; no connection is opened
     * here, the first open() does that.
     */
    private ELSDatabaseMethods(Context context) {
        this.openHelper = new ELSDatabaseOpenHelper(context);
    }

    // A basic singleton... nothing too fancy.
    public static ELSDatabaseMethods getInstance(Context context) {
        // Only the first call builds the instance; a context passed on any later call is ignored
        // because the helper already holds the first one.
        if (instance == null) {
            instance = new ELSDatabaseMethods(context);
        }

        return instance;
    }

    /**
     * getWritableDatabase opens the database through the helper, creating or upgrading it there if
     * needed, and the result replaces the shared field. This must run before methods such as
     * Songs, IDSortByName or getIDFromNumber, which query the field without opening it.
     */
    public void open() {
        this.database = this.openHelper.getWritableDatabase();
    }

    // Closes the database if it has been opened.
    public void close() {
        // Before the first open() the field is null, so calling close() early does nothing instead
        // of failing.
        if (this.database != null) {
            this.database.close();
        }
    }

    // Lists every song as "#number. title" in table order.
    public List<String> Songs() {
        // Needs a prior open(). Each row yields one entry, so the list has as many entries as the
        // table has rows, in the order SQLite returns them.
        List<String> songs = new ArrayList<>();

        Cursor cursor = database.rawQuery("SELECT number, title" + " FROM ELS", null);
        // moveToFirst on an empty result leaves the cursor after the last row, so isAfterLast is
        // true at once and an empty table gives an empty list instead of an error; the same
        // pattern is used by every loop below.
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            String number = cursor.getString(0);
            String title = cursor.getString(1);
            // Number indicates number, followed by ". " to then write the title of the song
            String Song = "#" + number + ". " + title;

            songs.add(Song);

            cursor.moveToNext();
        }

        cursor.close();

        return songs;
    }

    // This only gets the IDs of all of the songs; the database is left open
    public List<String> DefaultSongID() {

        // Opening here and not closing means a caller can use this method as the first step before
        // methods that need an open connection.
        open();
        List<String> songIDDefault = new ArrayList<>();

        // No ORDER BY, like Songs and IDSortByNumber, so the IDs come back in the order SQLite
        // scans the table.
        Cursor cursor = this.database.rawQuery("SELECT _id from ELS", null);
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            String LoadSongID = cursor.getString(0);
            songIDDefault.add(LoadSongID);
            cursor.moveToNext();
        }

        cursor.close();

        return songIDDefault;

    }

    // Returns every column of the song with the given ID, closes out with close()
    public List<String> ReturnSongInformation(String id) {
        open();

        List<String> idSongContent = new ArrayList<>();

        // Any id with a non-digit character skips the query and returns an empty list, though the
        // database is still opened and closed. isDigitsOnly treats an empty string as digits only,
        // so an empty id reaches the query.
        if (TextUtils.isDigitsOnly(id)) {

            // The id is bound through ? as a value rather than joined into the SQL text.
            Cursor cursor = this.database.rawQuery("SELECT * FROM ELS WHERE _id = ?", new String[]{id});
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                // Columns are read by position from SELECT *, so this depends on the table keeping
                // this exact column order; reordering or inserting a column shifts every value
                // below.
                String songID = cursor.getString(0);
                String songNumber = cursor.getString(1);
                String songTitle = cursor.getString(2);
                String songAuthorFirst = cursor.getString(3);
                String songAuthorLast = cursor.getString(4);
                String songComposerFirst = cursor.getString(5);
                String songComposerLast = cursor.getString(6);
                String songStartingNote = cursor.getString(7);
                String songTimePerson = cursor.getString(8);
                String songMinutes = cursor.getString(9);
                String songTopic = cursor.getString(10);
                String songVerses = cursor.getString(11);

                // Values are appended in column order, so one matching row gives 12 entries: index
                // 0 is the ID, 1 the number, 2 the title and 11 the verses. A second matching row
                // would append another block of 12 after the first.
                idSongContent.add(songID);
                idSongContent.add(songNumber);
                idSongContent.add(songTitle);
                idSongContent.add(songAuthorFirst);
                idSongContent.add(songAuthorLast);
                idSongContent.add(songComposerFirst);
                idSongContent.add(songComposerLast);
                idSongContent.add(songStartingNote);
                idSongContent.add(songTimePerson);
                idSongContent.add(songMinutes);
                idSongContent.add(songTopic);
                idSongContent.add(songVerses);
                cursor.moveToNext();
            }

            cursor.close();

        }
        // After this close(), a following call to a method that does not open for itself needs
        // another open() first.
        close();
        return idSongContent;
    }

    /**
     * Produces the same list as Songs with the same unordered query; it needs a prior open(), and
     * IDSortByNumber runs the same scan to give the matching IDs.
     */
    public List<String> swapViewSortByNumber() {
        List<String> sortByNumber = new ArrayList<>();

        Cursor cursor = database.rawQuery("SELECT number, title FROM ELS", null);
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            String number = cursor.getString(0);
            String title = cursor.getString(1);
            String titleSorted = "#" + number + ". " + title;

            sortByNumber.add(titleSorted);

            cursor.moveToNext();
        }

        cursor.close();

        return sortByNumber;
    }

    /**
     * Needs a prior open(). Rows are ordered by the name column, which is not among the selected
     * columns, so the list is sorted by name while showing number and title.
     */
    public List<String> swapViewSortByName() {
        List<String> sortByName = new ArrayList<>();

        // IDSortByName uses the same ORDER BY, so entry i here normally refers to the same song as
        // entry i in that ID list.
        Cursor cursor = database.rawQuery("SELECT number, title FROM ELS ORDER BY name", null);
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            String number = cursor.getString(0);
            String title = cursor.getString(1);
            String titleSorted = "#" + number + ". " + title;

            sortByName.add(titleSorted);

            cursor.moveToNext();
        }

        cursor.close();

        return sortByName;
    }

    // Note the difference in methods, SongsView... provides the filtered lists
    public List<String> SongsViewSearchedIDSortByNumber(String search) {
        // Returns the IDs for the same search that SongsViewSearchedDisplaySortByNumber turns into
        // display strings; both run the same branches and clauses, so entry i of one normally
        // matches entry i of the other.
        List<String> searchedID = new ArrayList<>();

        open();

        // Computed before the branches, but only used after the four fixed codes are tested; none
        // of those codes is all digits, so the order of tests only matters for them.
        boolean isNumber = TextUtils.isDigitsOnly(search);

        // The search is lower-cased before comparing, so "466A" and "466a" both hit this branch;
        // each of the four fixed codes adds one fixed ID and skips the database entirely.
        if (search.toLowerCase().equals("466a")) {
            searchedID.add("467");
        }
        else if (search.toLowerCase().equals("478a")) {
            searchedID.add("480");
        }
        else if (search.toLowerCase().equals("489a")) {
            searchedID.add("492");
        }
        else if (search.toLowerCase().equals("490a")) {
            searchedID.add("494");

        } else if (isNumber) {

            // A digits-only search, including an empty one, is matched exactly against the number
            // column, so "12" does not match "120".
            Cursor cursor = this.database.rawQuery("SELECT _id FROM ELS WHERE number = ?", new String[]{search});
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                String data = cursor.getString(0);
                searchedID.add(data);
                cursor.moveToNext();
            }

            cursor.close();
        } else {
            // Any other search is wrapped as %search% for both name and lyrics, so it matches
            // anywhere in either column; SQLite LIKE ignores case for ASCII letters, and a % or _
            // in the search acts as a wildcard. A row matching both columns is still returned
            // once.
            Cursor cursor = this.database.rawQuery("SELECT _id FROM ELS" + " WHERE name LIKE ? OR lyrics like ?", new String[]{"%" + search + "%", "%" + search + "%"});

            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                String data = cursor.getString(0);
                searchedID.add(data);
                cursor.moveToNext();
            }

            cursor.close();
        }
        // Closed before returning, so methods that rely on an already-open connection need open()
        // again after this.
        close();

        return searchedID;
    }

    /**
     * Same branches as SongsViewSearchedIDSortByNumber, but every query is ordered by the name
     * column; it pairs by position with SongsViewSearchedDisplaySortByName.
     */
    public List<String> SongsViewSearchedIDSortByName(String search) {
        open();
        List<String> searchedID = new ArrayList<>();
        boolean isNumber = TextUtils.isDigitsOnly(search);

        // Same four fixed codes and IDs as the number-ordered version, so both orderings agree on
        // them.
        if (search.toLowerCase().equals("466a")) {
            searchedID.add("467");
        }
        else if (search.toLowerCase().equals("478a")) {
            searchedID.add("480");
        }
        else if (search.toLowerCase().equals("489a")) {
            searchedID.add("492");
        }
        else if (search.toLowerCase().equals("490a")) {
            searchedID.add("494");

        } else if (isNumber) {

            // Ordering by name only changes the result when more than one row carries the same
            // number.
            Cursor cursor = this.database.rawQuery("SELECT _id FROM ELS WHERE number = ? ORDER BY name", new String[]{search});
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                String data = cursor.getString(0);
                searchedID.add(data);
                cursor.moveToNext();
            }

            cursor.close();
        } else {
            // Same %search% matching on name and lyrics as the number-ordered version; only the
            // order of the returned IDs differs.
            Cursor cursor = this.database.rawQuery("SELECT _id FROM ELS" + " WHERE name LIKE ? OR lyrics like ? ORDER BY name", new String[]{"%" + search + "%", "%" + search + "%"});

            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                String data = cursor.getString(0);
                searchedID.add(data);
                cursor.moveToNext();
            }

            cursor.close();
        }

        close();

        return searchedID;

    }

    /**
     * Opens and closes for itself. Returns a list, not a single string: an unknown ID gives an
     * empty list and each matching row adds one "#number. title" entry.
     */
    public List<String> grabTitle(String id) {
        open();
        List<String> title = new ArrayList<>();

        // The id is passed through unchecked, unlike ReturnSongInformation, so a non-digit value
        // still runs the query and simply matches nothing unless a row has that _id text.
        Cursor cursor = this.database.rawQuery("SELECT number, title FROM ELS WHERE _id = ?", new String[]{id});
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            String number = cursor.getString(0);
            String grabTitle = cursor.getString(1);
            String data = "#" + number + ". " + grabTitle;

            title.add(data);
            cursor.moveToNext();
        }

        cursor.close();
        close();

        return title;

    }

    /**
     * Builds the display strings that pair with SongsViewSearchedIDSortByNumber: same fixed codes,
     * same WHERE clauses and same lack of ordering, so entry i in both lists normally refers to
     * the same song.
     */
    public List<String> SongsViewSearchedDisplaySortByNumber(String search) {
        open();
        List<String> display = new ArrayList<>();

        boolean isNumber = TextUtils.isDigitsOnly(search);

        // Checks if the search exactly matches a hymn with a letter in it. Providing the
        // information of that hymn
        if (search.toLowerCase().equals("466a")) {
            // For these four codes the display text is written into the code rather than read from
            // the table, so changing those rows in the database does not change what is shown
            // here.
            display.add("#466A. Profit and Loss");
        }
        else if (search.toLowerCase().equals("478a")) {
            display.add("#478A. Pass Me Not");
        }
        else if (search.toLowerCase().equals("489a")) {
            display.add("#489A. Where Could I Go?");
        }
        else if (search.toLowerCase().equals("490a")) {
            display.add("#490A. Jesus, I Come");

        }
        // A numeric search matches the hymn number; anything else searches the names and lyrics.
        else if (isNumber) {

            // Digits-only searches, an empty one included, match the number column exactly; each
            // matching row becomes "#number. title".
            Cursor cursor = this.database.rawQuery("SELECT number, title FROM ELS WHERE number = ?", new String[]{search});
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                String number = cursor.getString(0);
                String title = cursor.getString(1);
                String data = "#" + number + ". " + title;
                display.add(data);
                cursor.moveToNext();
            }

            cursor.close();
        } else {
            // The same LIKE clause as in SongsViewSearchedIDSortByNumber; keeping the two in step
            // is what keeps the display and ID lists aligned.
            Cursor cursor = this.database.rawQuery("SELECT number, title FROM ELS" + " WHERE name LIKE ? OR lyrics like ?", new String[]{"%" + search + "%", "%" + search + "%"});
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                String number = cursor.getString(0);
                String title = cursor.getString(1);
                String data = "#" + number + ". " + title;
                display.add(data);
                cursor.moveToNext();
            }

            cursor.close();
        }
        // Closes the connection that this method opened; later callers that expect an open
        // database must call open() again.
        close();

        return display;
    }

    /**
     * Pairs with SongsViewSearchedIDSortByName; every database branch here is ordered by the name
     * column, so both lists come out in the same order.
     */
    public List<String> SongsViewSearchedDisplaySortByName(String search) {
        List<String> display = new ArrayList<>();
        boolean isNumber = TextUtils.isDigitsOnly(search);

        open();

        // Checks if the search exactly matches a hymn with a letter in it. Providing the
        // information of that hymn
        if (search.toLowerCase().equals("466a")) {
            // Same fixed display text as the number-ordered version, so the four codes look
            // identical in both orderings.
            display.add("#466A. Profit and Loss");
        }
        else if (search.toLowerCase().equals("478a")) {
            display.add("#478A. Pass Me Not");
        }
        else if (search.toLowerCase().equals("489a")) {
            display.add("#489A. Where Could I Go?");
        }
        else if (search.toLowerCase().equals("490a")) {
            display.add("#490A. Jesus, I Come");

        }
        // A numeric search matches the hymn number; anything else searches the names and lyrics.
        else if (isNumber) {

            // As with the ID version, ORDER BY name only matters when several rows share the
            // searched number.
            Cursor cursor = this.database.rawQuery("SELECT number, title FROM ELS WHERE number = ? ORDER BY name", new String[]{search});
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                String number = cursor.getString(0);
                String title = cursor.getString(1);

                String data = "#" + number + ". " + title;
                display.add(data);
                cursor.moveToNext();
            }

            cursor.close();
        } else {
            // The ORDER BY name here must stay identical to the one in
            // SongsViewSearchedIDSortByName for the two lists to line up.
            Cursor cursor = this.database.rawQuery("SELECT number, title FROM ELS" + " WHERE name LIKE ? OR lyrics like ? ORDER BY name", new String[]{"%" + search + "%", "%" + search + "%"});
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                String number = cursor.getString(0);
                String title = cursor.getString(1);
                String data = "#" + number + ". " + title;
                display.add(data);
                cursor.moveToNext();
            }

            cursor.close();
        }
        close();

        return display;
    }

    // Returns all song IDs in table order
    public List<String> IDSortByNumber() {
        // Needs a prior open(). It runs the same unordered scan as swapViewSortByNumber, so its
        // positions normally match that display list.
        List<String> IDSortedByNumber = new ArrayList<>();

        Cursor cursor = this.database.rawQuery("SELECT _id FROM ELS", null);
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            String data = cursor.getString(0);
            IDSortedByNumber.add(data);
            cursor.moveToNext();

        }
        cursor.close();
        return IDSortedByNumber;
    }

    /**
     * Needs a prior open(). Its ORDER BY name matches swapViewSortByName, so entry i here normally
     * belongs to the same song as entry i there.
     */
    public List<String> IDSortByName() {
        List<String> IDSortedByName = new ArrayList<>();

        Cursor cursor = this.database.rawQuery("SELECT _id FROM ELS ORDER BY name", null);
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            String data = cursor.getString(0);
            IDSortedByName.add(data);
            cursor.moveToNext();
        }
        cursor.close();

        return IDSortedByName;
    }

    // Returns each distinct starting note, without duplicates
    public List<String> DBNoteReturn() {
        // Needs a prior open(). The notes come out in the order each first appears when rows are
        // sorted by name, not sorted by note.
        List<String> DBNote = new ArrayList<>();

        Cursor cursor = this.database.rawQuery("SELECT startingnote FROM ELS ORDER BY name", null);
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            String note = cursor.getString(0);

            // contains scans the list for every row, so the work grows with the number of rows
            // times the number of distinct notes; ArrayList.contains also accepts null, so a null
            // note is kept at most once.
            if (!DBNote.contains(note)) {
                DBNote.add(note);

            }

            cursor.moveToNext();
        }

        cursor.close();

        return DBNote;
    }

    /**
     * Needs a prior open() and does not close. A digits-only search matches the song number
     * exactly; anything else searches the authorfirst column only.
     */
    public List<String> AuthorsSongList(String search) {
        List<String> authorsSongList = new ArrayList<>();

        boolean isNumber = TextUtils.isDigitsOnly(search);

        if (isNumber) {
            Cursor cursor = this.database.rawQuery("SELECT number, title FROM ELS WHERE number = ? ORDER BY name", new String[]{search});
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                String number = cursor.getString(0);
                String title = cursor.getString(1);
                String data = "#" + number + ". " + title;
                authorsSongList.add(data);
                cursor.moveToNext();
            }

            cursor.close();
        }
        else {

            // Only authorfirst is searched, so a search containing a last name matches only when
            // that text also appears in authorfirst; results are ordered by the name column.
            Cursor cursor = this.database.rawQuery("SELECT number, title FROM ELS WHERE authorfirst LIKE ? ORDER BY name", new String[]{"%" + search + "%"});
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                String number = cursor.getString(0);
                String title = cursor.getString(1);
                String data = "#" + number + ". " + title;
                authorsSongList.add(data);
                cursor.moveToNext();
            }

            cursor.close();
        }

        return authorsSongList;
    }

    /**
     * Needs a prior open(). Only the first matching row is read. If no row has that number,
     * moveToFirst fails and getString throws, so callers must pass a number that exists.
     */
    public String getIDFromNumber(String theNumber) {
        String id;

        Cursor cursor = this.database.rawQuery("SELECT _id FROM ELS WHERE number = ?", new String[]{theNumber});
        cursor.moveToFirst();

        id = cursor.getString(0);

        cursor.close();

        return id;
    }

    /**
     * Builds the topic names from a fixed array in the order written, without touching the
     * database. A fresh ArrayList is made on every call, so callers may change the returned list
     * without affecting later calls.
     */
    public List<String> createTopicsOrderByFirst() {
        String[] topics = new String[]
        {
            "Abiding",
            "Altar Service",
            "Anticipation",
            "Aspiration",
            "Assurance",
            "Atonement",
            "Baptism",
            "Bible-Word of God",
            "Blood",
            "Children's Songs",
            "Church",
            "Cleansing",
            "Closing",
            "Comfort",
            "Coming of Christ",
            "Consecration",
            "Crucifixion",
            "Decision",
            "Encouragement",
            "Examination",
            "Exhortation",
            "Experience",
            "Faith",
            "Fellowship",
            "Funeral",
            "Gospel",
            "Grace",
            "Guidance",
            "Healing",
            "Heaven",
            "Holy Spirit",
            "Hope",
            "Humility",
            "Invitation",
            "Jesus-Savior",
            "Joy",
            "Judgment-Eternity",
            "Keeping",
            "Kingdom",
            "Light",
            "Lost",
            "Love",
            "Loyalty",
            "Meditation",
            "Missionary",
            "Morning",
            "Obedience",
            "Opening",
            "Parting",
            "Peace",
            "Praise",
            "Prayer",
            "Present Truth-Return",
            "Promise",
            "Refuge-Rock-Safety",
            "Rejoicing",
            "Repentance",
            "Rest",
            "Resurrection",
            "Reward",
            "Salvation",
            "Sanctification-Holiness",
            "Satisfaction",
            "Sin",
            "Sowing and Reaping",
            "Steadfastness",
            "Submission",
            "Suffering",
            "Supplication",
            "Trust",
            "Truth",
            "Unity",
            "Victory",
            "Warfare",
            "Warning",
            "Watchfulness",
            "Work",
            "Worship",
            "Zion"
        };

        // Copying into a new ArrayList gives a resizable list; the list from Arrays.asList alone
        // is fixed-size and backed by the array.
        List<String> topicsList = new ArrayList<>(Arrays.asList(topics));

        return topicsList;
    }

    /**
     * Reverses a copy of the first-ordered topics, so the first and last entries swap places; the
     * source list is new on each call, so nothing shared is modified.
     */
    public List<String> createTopicsOrderByLast() {
        List<String> topicsListByLast = new ArrayList<>(createTopicsOrderByFirst());

        Collections.reverse(topicsListByLast);

        return topicsListByLast;
    }

    /**
     * Author names are written in a fixed order and returned as a new list on each call; no
     * database query is involved.
     */
    public List<String> createAuthorsOrderByFirst() {
        String[] authors = new String[] {
                "A. B. Simpson",
                "A. F. Ferris",
                "A. J. Hodge",
                "A. J. Kilpatrick",
                "A. L. Byers",
                "Angela G. Gellenbeck",
                "Anna C. Storey",
                "B. E. Warren",
                "Birdie E. Fink",
                "C. E. Orr",
                "C. W. Naylor",
                "Carlos Plummer",
                "Charles Wesley",
                "Charlie D. Tillman",
                "Charlotte Elliott",
                "Clara M. Brooks",
                "D. O. Teasley",
                "D. S. Warner",
                "Della Fry",
                "Donald Sharp",
                "E. A. Reardon",
                "E. E. Byrum",
                "E. G. Masters",
                "E. W. Blandly",
                "Edward Hopper",
                "Edward Mote",
                "Edwin Whitmore",
                "Elisha A. Hoffman",
                "Elizabeth Reed",
                "Ella V. Phillips",
                "Elvina M. Hall",
                "Emily Barner",
                "Fanny J. Crosby",
                "Frances R. Havergal",
                "Frederick M. Lehman",
                "G. Duffield",
                "George Bennard",
                "George D. Watson",
                "George F. Root",
                "George Heath",
                "George Keith",
                "George W. McMillan",
                "Georgia C. Elliott",
                "Gertrude E. Worthington",
                "Mrs. H. A. Hendricks",
                "H. J. Zelley",
                "H. R. Jeffrey",
                "Henry F. Lyte",
                "J. B. Black",
                "J. C. Fisher",
                "J. E. Rankin",
                "J. E. Roberts",
                "J. H. Stanley",
                "J. M. Huston",
                "J. M. Kirk",
                "J. W. Byers",
                "J. W. Gaines",
                "J. W. Van Deventer",
                "James Nicholson",
                "James Rowe",
                "James Wells",
                "Jennie Mast",
                "Jennie McNicholas",
                "Jennie Wilson",
                "John F. Starcher",
                "John Fawcett",
                "John Keble",
                "John Newton",
                "Johnson Oatman, Jr.",
                "Joseph M. Scriven",
                "Joseph Swain",
                "Katharine Hankey",
                "L. E. Jones",
                "L. S. Riggs",
                "Lawrence E. Brooks",
                "Lizzie DeArmond",
                "Lorenzo Cook",
                "Lucena C. Byrum",
                "Lucy M. Lewis",
                "Luella Henry",
                "M. E. Servoss",
                "M. P. Ferguson",
                "M. W. Knapp",
                "Maggie Stratton",
                "Mary Brown",
                "Mary D. James",
                "Mildred E. Howard",
                "Nancy Byers",
                "O. A. Pratt",
                "Ora Teasley",
                "Otto Bolds",
                "R. E. Hudson",
                "R. Kelso Carter",
                "S. G. Odell",
                "S. L. Speck",
                "Samuel Medley",
                "Mrs. T. Wheeler",
                "Thaddeus Neff",
                "Thomas Nelson",
                "Tillit S. Teddlie",
                "Timothy Dwight",
                "Ulysses Phillips",
                "W. A. Ogden",
                "W. B. Blake",
                "W. J. Henry",
                "W. M. Wolcott",
                "W. W. Titley",
                "W. W. Walford",
                "Will Smith",
                "William Cowper",
                "William Ebel",
                "William G. Schell",
                "William J. Kirkpatrick",
                "William McDonald"
        };

        // A new ArrayList is made so that callers can add or remove entries freely.
        List<String> authorsList = new ArrayList<>(Arrays.asList(authors));

        return  authorsList;
    }

    /**
     * Written as its own "Last, First" array rather than derived from createAuthorsOrderByFirst,
     * so adding or renaming an author means editing both arrays. searchAuthorsSongsOrderByLast
     * expects entries in this comma-separated form.
     */
    public List<String> createAuthorsOrderByLast() {
        String[] authors = new String[] {
                "Barner, Emily",
                "Bennard, George",
                "Black, J. B.",
                "Blake, W. B.",
                "Blandly, E. W.",
                "Bolds, Otto",
                "Brooks, Clara M.",
                "Brooks, Lawrence E.",
                "Brown, Mary",
                "Byers, A. L.",
                "Byers, J. W.",
                "Byers, Nancy",
                "Byrum, E. E.",
                "Byrum, Lucena C.",
                "Carter, R. Kelso",
                "Cook, Lorenzo",
                "Cowper, William",
                "Crosby, Fanny J.",
                "DeArmond, Lizzie",
                "Duffield, G.",
                "Dwight, Timothy",
                "Ebel, William",
                "Elliott, Charlotte",
                "Elliott, Georgia C.",
                "Fawcett, John",
                "Ferguson, M. P.",
                "Ferris, A. F.",
                "Fink, Birdie E.",
                "Fisher, J. C.",
                "Fry, Della",
                "Gaines, J. W.",
                "Gellenbeck, Angela G.",
                "Hall, Elvina M.",
                "Hankey, Katharine",
                "Havergal, Frances R.",
                "Heath, George",
                "Hendricks, Mrs. H. A.",
                "Henry, Luella",
                "Henry, W. J.",
                "Hodge, A. J.",
                "Hoffman, Elisha A.",
                "Hopper, Edward",
                "Howard, Mildred E.",
                "Hudson, R. E.",
                "Huston, J. M.",
                "James, Mary D.",
                "Jeffrey, H. R.",
                "Jones, L. E.",
                "Keble, John",
                "Keith, George",
                "Kilpatrick, A. J.",
                "Kirk, J. M.",
                "Kirkpatrick, William J.",
                "Knapp, M. W.",
                "Lehman, Frederick M.",
                "Lewis, Lucy M.",
                "Lyte, Henry F.",
                "Mast, Jennie",
                "Masters, E. G.",
                "McDonald, William",
                "McMillan, George W.",
                "McNicholas, Jennie",
                "Medley, Samuel",
                "Mote, Edward",
                "Naylor, C. W.",
                "Neff, Thaddeus",
                "Nelson, Thomas",
                "Newton, John",
                "Nicholson, James",
                "Oatman, Johnson Jr.",
                "Odell, S. G.",
                "Ogden, W. A.",
                "Orr, C. E.",
                "Phillips, Ella V.",
                "Phillips, Ulysses",
                "Plummer, Carlos",
                "Pratt, O. A.",
                "Rankin, J. E.",
                "Reardon, E. A.",
                "Reed, Elizabeth",
                "Riggs, L. S.",
                "Roberts, J. E.",
                "Root, George F.",
                "Rowe, James",
                "Schell, William G.",
                "Scriven, Joseph M.",
                "Servoss, M. E.",
                "Sharp, Donald",
                "Simpson, A. B.",
                "Smith, Will",
                "Speck, S. L.",
                "Stanley, J. H.",
                "Starcher, John F.",
                "Storey, Anna C.",
                "Stratton, Maggie",
                "Swain, Joseph",
                "Teasley, D. O.",
                "Teasley, Ora",
                "Teddlie, Tillit S.",
                "Tillman, Charlie D.",
                "Titley, W. W.",
                "Van Deventer, J. W.",
                "Walford, W. W.",
                "Warner, D. S.",
                "Warren, B. E.",
                "Watson, George D.",
                "Wells, James",
                "Wesley, Charles",
                "Wheeler, Mrs. T.",
                "Whitmore, Edwin",
                "Wilson, Jennie",
                "Wolcott, W. M.",
                "Worthington, Gertrude E.",
                "Zelley, H. J."
        };

        // Same resizable copy as the other list builders.
        List<String> authorsListLast = new ArrayList<>(Arrays.asList(authors));

        return authorsListLast;
    }


    /**
     * Composer names in a fixed order, returned as a new list on each call without a database
     * query.
     */
    public List<String> createComposersOrderByFirst() {
        String[] composers = new String[]
        {
            "A. H. C. Malan",
            "A. J. Gordon",
            "A. J. Hodge",
            "Mrs. A. J. Shriver",
            "A. L. Byers",
            "Adam Geibel",
            "Allie R. Fisher",
            "Amanda L. Speck",
            "Angela G. Gellenbeck",
            "Anna Howard",
            "Annie Steele",
            "B. B. McKinney",
            "B. E. Warren",
            "Birdie E. Fink",
            "C. C. Converse",
            "C. E. Hunter",
            "C. H. Dunbar",
            "C. W. Naylor",
            "C. Z. Lindley",
            "Carrie E. Rounsefell",
            "Charles P. Jones",
            "Charlie D. Tillman",
            "Clara M. Brooks",
            "Claudine Heald",
            "D. O. Teasley",
            "D. S. Warner",
            "Della F. Byers",
            "Donald Sharp",
            "E. E. Byrum",
            "E. F. Bear",
            "E. F. Miller",
            "E. G. Masters",
            "Elisha A. Hoffman",
            "Ella B. Bishop",
            "Ella V. Phillips",
            "Ernest E. Chute",
            "Felice Giardini",
            "Frederick M. Lehman",
            "Freeman Lewis",
            "G. E. Wright",
            "G. F. Handel",
            "G. H. Cook",
            "G. J. Webb",
            "George Bennard",
            "George F. Root",
            "George W. McMillan",
            "H. E. Rogers",
            "H. G. Nagell",
            "H. K. Goerz",
            "H. P. Main",
            "H. R. Jeffrey",
            "Howard E. Smith",
            "Ida Edith Kriebel",
            "J. A. Knight",
            "J. B. Vaughn",
            "J. C. Fisher",
            "J. Calvin Bushey",
            "J. E. Gould",
            "J. E. Roberts",
            "J. H. Fillmore",
            "J. H. Hall",
            "J. H. Olinger",
            "J. H. Stanley",
            "J. L. Heath",
            "J. M. Black",
            "J. M. Kirk",
            "J. Raymond Neff",
            "J. W. Gaines",
            "James McGranahan",
            "Jennie Mast",
            "John H. Stockton",
            "John Newton",
            "John R. Sweney",
            "John S. Byers",
            "John T. Grape",
            "Joseph Garrison",
            "Mrs. Joseph F. Knapp",
            "Joseph P. Webster",
            "K. Y. Plank",
            "L. E. Jones",
            "L. L. Pickett",
            "L. S. Riggs",
            "Lawrence E. Brooks",
            "Lowell Mason",
            "Ludolph Schroeder",
            "Mrs. M. J. Groves",
            "Marvin Brown",
            "Nellie le Galley Miller",
            "Ora Teasley",
            "Otto Bolds",
            "P. J. Goerz",
            "R. E. Hudson",
            "R. Kelso Carter",
            "Rhonda K. Byrum",
            "Robert Simpson",
            "S. L. Speck",
            "S. S. Plank",
            "Tillit S. Teddlie",
            "U. E. Hallman",
            "Ulysses Phillips",
            "W. A. Ogden",
            "W. B. Blake",
            "W. G. Tomer",
            "W. H. Oldham",
            "W. J. Henry",
            "W. J. Rogers",
            "W. S. Weeden",
            "W. Warren Bentley",
            "William B. Bradbury",
            "William G. Fischer",
            "William G. Schell",
            "William H. Doane",
            "William H. Monk",
            "William J. Kirkpatrick",
            "Wolfgang A. Mozart",
            "Zella M. Robinson"
        };

        // A fresh resizable copy of the array on every call.
        List<String> composersListFirst = new ArrayList<>(Arrays.asList(composers));

        return composersListFirst;
    }

    /**
     * Written separately in "Last, First" form rather than derived from the first-name list, so
     * both arrays must be kept in step by hand.
     */
    public List<String> createComposersOrderByLast() {
        String[] composers = new String[] {
                "Bear, E. F.",
                "Bennard, George",
                "Bentley, W. Warren",
                "Bishop, Ella B.",
                "Black, J. M.",
                "Blake, W. B.",
                "Bolds, Otto",
                "Bradbury, William B.",
                "Brooks, Clara M.",
                "Brooks, Lawrence E.",
                "Brown, Marvin",
                "Bushey, J. Calvin",
                "Byers, A. L.",
                "Byers, Della F.",
                "Byers, John S.",
                "Byrum, E. E.",
                "Byrum, Rhonda K.",
                "Carter, R. Kelso",
                "Chute, Ernest E.",
                "Converse, C. C.",
                "Cook, G. H.",
                "Doane, William H.",
                "Dunbar, C. H.",
                "Fillmore, J. H.",
                "Fink, Birdie E.",
                "Fischer, William G.",
                "Fisher, Allie R.",
                "Fisher, J. C.",
                "Gaines, J. W.",
                "Garrison, Joseph",
                "Geibel, Adam",
                "Gellenbeck, Angela G.",
                "Giardini, Felice",
                "Goerz, H. K.",
                "Goerz, P. J.",
                "Gordon, A. J.",
                "Gould, J. E.",
                "Grape, John T.",
                "Groves, Mrs. M. J.",
                "Hall, J. H.",
                "Hallman, U. E.",
                "Handel, G. F.",
                "Heald, Claudine",
                "Heath, J. L.",
                "Henry, W. J.",
                "Hodge, A. J.",
                "Hoffman, Elisha A.",
                "Howard, Anna",
                "Hudson, R. E.",
                "Hunter, C. E.",
                "Jeffrey, H. R.",
                "Jones, Charles P.",
                "Jones, L. E.",
                "Kirk, J. M.",
                "Kirkpatrick, William J.",
                "Knapp, Mrs. Joseph F.",
                "Knight, J. A.",
                "Kriebel, Ida Edith",
                "Lehman, Frederick M.",
                "Lewis, Freeman",
                "Lindley, C. Z.",
                "Main, H. P.",
                "Malan, A. H. C.",
                "Mason, Lowell",
                "Mast, Jennie",
                "Masters, E. G.",
                "McGranahan, James",
                "McKinney, B. B.",
                "McMillan, George W.",
                "Miller, E. F.",
                "Miller, Nellie le Galley",
                "Monk, William H.",
                "Mozart, Wolfgang A.",
                "Nagell, H. G.",
                "Naylor, C. W.",
                "Neff, J. Raymond",
                "Newton, John",
                "Ogden, W. A.",
                "Oldham, W. H.",
                "Olinger, J. H.",
                "Phillips, Ella V.",
                "Phillips, Ulysses",
                "Pickett, L. L.",
                "Plank, K. Y.",
                "Plank, S. S.",
                "Riggs, L. S.",
                "Roberts, J. E.",
                "Robinson, Zella M.",
                "Rogers, H. E.",
                "Rogers, W. J.",
                "Root, George F.",
                "Rounsefell, Carrie E.",
                "Schell, William G.",
                "Schroeder, Ludolph",
                "Sharp, Donald",
                "Shriver, Mrs. A. J.",
                "Simpson, Robert",
                "Smith, Howard E.",
                "Speck, Amanda L.",
                "Speck, S. L.",
                "Stanley, J. H.",
                "Steele, Annie",
                "Stockton, John H.",
                "Sweney, John R.",
                "Teasley, D. O.",
                "Teasley, Ora",
                "Teddlie, Tillit S.",
                "Tillman, Charlie D.",
                "Tomer, W. G.",
                "Vaughn, J. B.",
                "Warner, D. S.",
                "Warren, B. E.",
                "Webb, G. J.",
                "Webster, Joseph P.",
                "Weeden, W. S.",
                "Wright, G. E."
        };

        // Same resizable copy as the other builders.
        List<String> composersListLast = new ArrayList<>(Arrays.asList(composers));

        return composersListLast;
    }

    /**
     * Filters the fixed topic list by substring, keeping its order; no database access, so no
     * open() is needed.
     */
    public List<String> searchTopicsOrderByFirst(String search) {
        List<String> topics = createTopicsOrderByFirst();
        List<String> filteredTopics = new ArrayList<>();

        for (String searchString : topics) {
            // Pattern.quote makes the search literal, so "." or "?" match themselves; the inline
            // (?i) turns on case-insensitive matching for the rest of the pattern, and the
            // surrounding .* turn the full-string match into a contains test. Example: "ope" keeps
            // "Hope" and "Opening".
            if (searchString.matches(".*(?i)(" + Pattern.quote(search) + ").*")) {
                filteredTopics.add(searchString);
            }
        }

        // Prints the filtered list to standard output before returning it; the returned list is
        // not affected.
        System.out.println(filteredTopics);

        return filteredTopics;
    }

    /**
     * Same filter as searchTopicsOrderByFirst applied to the reversed list, so matches come out in
     * reverse order.
     */
    public List<String> searchTopicsOrderByLast(String search) {
        List<String> topics = createTopicsOrderByLast();
        List<String> filteredTopics = new ArrayList<>();

        for (String searchString : topics) {
            // An empty search quotes to an empty group, so every topic matches and the whole
            // reversed list is returned.
            if (searchString.matches(".*(?i)(" + Pattern.quote(search) + ").*")) {
                filteredTopics.add(searchString);
            }
        }

        System.out.println(filteredTopics);

        return filteredTopics;
    }

    /**
     * Filters the first-name author list with the same case-insensitive literal substring test
     * used for topics.
     */
    public List<String> searchAuthorsNamesOrderByFirst(String search) {
        List<String> authors = createAuthorsOrderByFirst();
        List<String> filteredAuthors = new ArrayList<>();

        for (String searchString : authors) {
            // The match is against the whole displayed name, so a search such as "b. s" can match
            // across the initials and the surname.
            if (searchString.matches(".*(?i)(" + Pattern.quote(search) + ").*")) {
                filteredAuthors.add(searchString);
            }
        }

        System.out.println(filteredAuthors);

        return filteredAuthors;
    }

    /**
     * Filters the "Last, First" author list; because the comma is part of each entry, a search
     * like "x, a" can match a surname followed by an initial.
     */
    public List<String> searchAuthorsNamesOrderByLast(String search) {
        List<String> authors = createAuthorsOrderByLast();
        List<String> filteredAuthors = new ArrayList<>();

        for (String searchString : authors) {
            if (searchString.matches(".*(?i)(" + Pattern.quote(search) + ").*")) {
                filteredAuthors.add(searchString);
            }
        }

        System.out.println(filteredAuthors);

        return filteredAuthors;
    }

    /**
     * Same filter over the first-name composer list, in the list's own order.
     */
    public List<String> searchComposersNamesOrderByFirst(String search) {
        List<String> composers = createComposersOrderByFirst();
        List<String> filteredComposers = new ArrayList<>();

        for (String searchString : composers) {
            if (searchString.matches(".*(?i)(" + Pattern.quote(search) + ").*")) {
                filteredComposers.add(searchString);
            }
        }

        System.out.println(filteredComposers);

        return filteredComposers;
    }

    /**
     * Same filter over the "Last, First" composer list.
     */
    public List<String> searchComposersNamesOrderByLast(String search) {
        List<String> composers = createComposersOrderByLast();
        List<String> filteredComposers = new ArrayList<>();

        for (String searchString : composers) {
            if (searchString.matches(".*(?i)(" + Pattern.quote(search) + ").*")) {
                filteredComposers.add(searchString);
            }
        }

        System.out.println(filteredComposers);

        return filteredComposers;
    }

    /**
     * Needs a prior open(). Returns the _id of every song whose author names contain the search
     * text, in table order. Both name columns must be non-null, since toLowerCase is called on
     * them.
     */
    public List<String> searchAuthorsNamesOrderByFirstID(String search) {
        List<String> searchedID = new ArrayList<>();

        Cursor cursor = this.database.rawQuery("SELECT _id, authorfirst, authorlast FROM ELS", null);
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            // Lower-casing both the search and the names makes the comparison case-insensitive.
            String theSearched = search.toLowerCase();
            String id = cursor.getString(0);
            String first = cursor.getString(1).toLowerCase();
            String last = cursor.getString(2).toLowerCase();

            // Songs with several authors keep them comma-separated in both name columns
            if (first.contains(",") || last.contains(",")) {
                // Only the first two names are compared. When either column has a comma, both must
                // split into at least two parts, otherwise index 1 is out of range; a third name
                // is ignored.
                String[] splitAuthorFirst = first.split(",");
                String[] splitAuthorLast = last.split(",");

                // Splitting on "," keeps the space after the comma at the start of the second
                // part, so that part is trimmed before the names are joined.
                String author1 = splitAuthorFirst[0] + " " + splitAuthorLast[0];
                String author2 = splitAuthorFirst[1].trim() + " " + splitAuthorLast[1].trim();

                // A song is added once even if both authors match, because the two tests are
                // joined by ||.
                if (author1.contains(theSearched) || author2.contains(theSearched)) {
                    searchedID.add(id);
                }

            } else {
                // With a single author the names are joined by one space, so with first "a. b."
                // and last "c" the text is "a. b. c": the search "b. c" matches, but "c a." does
                // not.
                String authorAll = first + " " + last;

                if (authorAll.contains(theSearched)) {
                    searchedID.add(id);
                }

            }

            cursor.moveToNext();
        }

        cursor.close();

        return searchedID;
    }

    /**
     * Needs a prior open(). The subject must equal the topic exactly; SQLite's default =
     * comparison on text is case-sensitive, so "grace" does not match "Grace".
     */
    public List<String> getSongsForTopic(String topic) {
        List<String> songs = new ArrayList<>();

        // No ORDER BY, like getSongsForTopicID, so the two lists normally pair by position.
        Cursor cursor = this.database.rawQuery("SELECT number, title from ELS where subject = ?", new String[]{topic});
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            String number = cursor.getString(0);
            String title = cursor.getString(1);
            String heading = "#" + number + ". " + title;
            songs.add(heading);
            cursor.moveToNext();
        }

        cursor.close();

        return songs;
    }

    /**
     * Returns the IDs for the same exact-subject match as getSongsForTopic, in the same unordered
     * scan.
     */
    public List<String> getSongsForTopicID(String topic) {
        List<String> songIDs = new ArrayList<>();

        Cursor cursor = this.database.rawQuery("select _id from ELS where subject = ?", new String[]{topic});
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {

            String id = cursor.getString(0);

            songIDs.add(id);

            cursor.moveToNext();
        }

        cursor.close();

        return songIDs;
    }

    /**
     * Needs a prior open(). filter 2 searches author columns and 3 composer columns; any other
     * value leaves cursor null, so moveToFirst throws. Results are "#number. title" strings in
     * table order.
     */
    public List<String> searchAuthorsSongsOrderByFirst(Integer filter, String search) {
        List<String> authorSongsFirst = new ArrayList<>();

        Cursor cursor = null;

        if (filter == 2) { // Search by Authors
            cursor = this.database.rawQuery("SELECT number, title, authorfirst, authorlast FROM ELS", null);

        } else if (filter == 3) { // Search by Composers

            cursor = this.database.rawQuery("SELECT number, title, composerfirst, composerlast FROM ELS", null);
        }

        // Both queries return the name pair in columns 2 and 3, so the loop below works for
        // authors and composers alike.
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            // The search is lower-cased so the comparison ignores case; it is recomputed on every
            // row but never changes.
            String theSearch = search.toLowerCase();
            String number = cursor.getString(0);
            String title = cursor.getString(1);
            String data = "#" + number + ". " + title;
            // Each name column must be non-null here, since toLowerCase is called on it.
            String authorFirst = cursor.getString(2).toLowerCase();
            String authorLast = cursor.getString(3).toLowerCase();
            String compare = authorFirst + " " + authorLast;
            // Column 0 in this query is the song number, so the fixed values tested below are
            // compared against numbers.
            String id = cursor.getString(0);

            String[] firstSplit = authorFirst.split(",");
            String[] lastSplit = authorLast.split(",");

            // Splitting on ", " leaves no separator in the parts. First "a. b., c. d." with last
            // "smith, jones" gives partA "a. b. smith" and partB "c. d. jones".
            String[] firstSplitComma = authorFirst.split(", ");
            String[] lastSplitComma = authorLast.split(", ");

            // For authors only, one fixed search string adds the rows whose column-0 value is
            // among three fixed values. The general test below still runs, so a row that also
            // passes it is added twice.
            if (filter == 2 && theSearch.equals("johnson oatman, jr.") && (id.equals("298") || id.equals("490") || id.equals("503"))) {
                authorSongsFirst.add(data);
            }

            // A comma in either column marks a song with two names stored side by side in both
            // columns.
            if (authorFirst.contains(",") || authorLast.contains(",")) {

                String partA;
                String partB;

                // partA joins the first parts of both columns and partB the second parts. Both
                // columns must contain ", " with at least two parts, or index 1 is out of range;
                // any third name is ignored.
                if (firstSplitComma != null) {
                    partA = firstSplitComma[0] + " " + lastSplitComma[0];
                    partB = firstSplitComma[1] + " " + lastSplitComma[1];
                } else {
                    partA = firstSplit[0] + " " + lastSplit[0];
                    partB = firstSplit[1] + " " + lastSplit[1];
                }

                // One entry is added even if both names match, because the tests are joined by ||.
                if (partA.contains(theSearch) || partB.contains(theSearch)) {
                    authorSongsFirst.add(data);
                }

            } else if (compare.contains(theSearch)) {
                authorSongsFirst.add(data);
            }

            cursor.moveToNext();
        }

        cursor.close();

        return authorSongsFirst;
    }

    /**
     * Needs a prior open(). It follows the same matching as searchAuthorsSongsOrderByFirst but
     * returns the _id values; filter must be 2 or 3, or the null cursor throws at moveToFirst.
     */
    public List<String> searchAuthorsSongsOrderByFirstID(Integer filter, String search) {
        List<String> authorSongFirstID = new ArrayList<>();

        Cursor cursor = null;

        if (filter == 2) {

            cursor = this.database.rawQuery("SELECT _id, authorfirst, authorlast FROM ELS", null);

        } else if (filter == 3) {

            cursor = this.database.rawQuery("SELECT _id, composerfirst, composerlast FROM ELS", null);

        }

        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            String theSearch = search.toLowerCase();
            String authorFirst = cursor.getString(1).toLowerCase();
            String authorLast = cursor.getString(2).toLowerCase();
            String compare = authorFirst + " " + authorLast;
            // Here column 0 is _id, so the fixed values below are compared against IDs.
            String id = cursor.getString(0);
            String[] firstSplit = authorFirst.split(",");
            String[] lastSplit = authorLast.split(",");

            String[] firstSplitComma = authorFirst.split(", ");
            String[] lastSplitComma = authorLast.split(", ");

            // The fixed author string adds rows whose _id is among three fixed values; the general
            // test below still runs, so a row passing both is listed twice.
            if (filter == 2 && theSearch.equals("johnson oatman, jr.") && (id.equals("298") || id.equals("493") || id.equals("507"))) {

                authorSongFirstID.add(id);
            }

            if (authorFirst.contains(",") || authorLast.contains(",")) {

                String partA;
                String partB;

                // Same two-part join as in the display version: both columns need ", " with at
                // least two parts, and a third name is ignored.
                if (firstSplitComma != null) {
                    partA = firstSplitComma[0] + " " + lastSplitComma[0];
                    partB = firstSplitComma[1] + " " + lastSplitComma[1];
                } else {
                    partA = firstSplit[0] + " " + lastSplit[0];
                    partB = firstSplit[1] + " " + lastSplit[1];
                }

                if (partA.contains(theSearch) || partB.contains(theSearch)) {
                    authorSongFirstID.add(id);
                }

            } else if (compare.contains(theSearch)) {
                authorSongFirstID.add(id);
            }

            cursor.moveToNext();
        }

        cursor.close();

        return authorSongFirstID;
    }

    /**
     * Needs a prior open() and a filter of 2 or 3. The search is expected as "Last, First" and is
     * turned around before matching, so it fits the entries of the ...OrderByLast name lists.
     */
    public List<String> searchAuthorsSongsOrderByLast(Integer filter, String search) {
        List<String> authorSongLast = new ArrayList<>();

        Cursor cursor = null;

        if (filter == 2) {

            cursor = this.database.rawQuery("SELECT number, title, authorfirst, authorlast FROM ELS", null);

        } else if (filter == 3) {
            cursor = this.database.rawQuery("SELECT number, title, composerfirst, composerlast FROM ELS", null);

        }

        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            // The search arrives as "Last, First" and is turned into "first last"
            String[] theSearch = search.toLowerCase().split(", ");
            // The search must contain ", " or theSearch[1] is out of range. Example: "xy, a. b."
            // splits into "xy" and "a. b.", giving "a. b. xy".
            String searchOrder = theSearch[1] + " " + theSearch[0];
            String number = cursor.getString(0);
            String title = cursor.getString(1);
            String data = "#" + number + ". " + title;
            // Each name column must be non-null, since toLowerCase is called on it.
            String authorFirst = cursor.getString(2).toLowerCase();
            String authorLast = cursor.getString(3).toLowerCase();
            String compare = authorFirst + " " + authorLast;
            // As in the first-name version, column 0 here is the song number.
            String id = cursor.getString(0);
            String[] firstSplit = authorFirst.split(",");
            String[] lastSplit = authorLast.split(",");

            String[] firstSplitComma = authorFirst.split(", ");
            String[] lastSplitComma = authorLast.split(", ");

            // For authors, a fixed string compared with the reordered search adds the row whose
            // column-0 value is one fixed value; the general test still runs afterwards.
            if (filter == 2 && searchOrder.equals("johnson oatman, jr.") && (id.equals("490"))) {
                authorSongLast.add(data);
            }

            if (authorFirst.contains(",") || authorLast.contains(",")) {

                String partA;
                String partB;

                // Same two-part join as the other author searches, with the same need for ", " and
                // at least two parts in both columns.
                if (firstSplitComma != null) {
                    partA = firstSplitComma[0] + " " + lastSplitComma[0];
                    partB = firstSplitComma[1] + " " + lastSplitComma[1];
                } else {
                    partA = firstSplit[0] + " " + lastSplit[0];
                    partB = firstSplit[1] + " " + lastSplit[1];
                }

                // The reordered search is compared with "first last" text, matching how the names
                // are joined here.
                if (partA.contains(searchOrder) || partB.contains(searchOrder)) {
                    authorSongLast.add(data);
                }
            } else if (compare.contains(searchOrder)) {
                authorSongLast.add(data);
            }

            cursor.moveToNext();
        }

        cursor.close();

        return authorSongLast;
    }

    /**
     * Needs a prior open() and a filter of 2 or 3. It returns the _id values for the same "Last,
     * First" matching as searchAuthorsSongsOrderByLast.
     */
    public List<String> searchAuthorsSongsOrderByLastID(Integer filter, String search) {
        List<String> authorSongLastID = new ArrayList<>();

        Cursor cursor = null;

        if (filter == 2) { // Search by Authors
            cursor = this.database.rawQuery("SELECT _id, authorfirst, authorlast FROM ELS", null);

        } else if (filter == 3) { // Search by Composers
            cursor = this.database.rawQuery("SELECT _id, composerfirst, composerlast FROM ELS", null);

        }

        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            String authorFirst = cursor.getString(1).toLowerCase();
            String authorLast = cursor.getString(2).toLowerCase();
            String compare = authorFirst + " " + authorLast;
            String id = cursor.getString(0);
            // The search must contain ", ", or theSearchCommas[1] is out of range; it is split and
            // reordered again on every row.
            String[] theSearchCommas = search.toLowerCase().split(", ");
            String searchOrder = theSearchCommas[1] + " " + theSearchCommas[0];
            String[] firstSplit = authorFirst.split(",");
            String[] lastSplit = authorLast.split(",");

            String[] firstSplitComma = authorFirst.split(", ");
            String[] lastSplitComma = authorLast.split(", ");

            // Column 0 here is _id. One fixed string, without a comma, is compared with the
            // reordered search to add one fixed ID; the general test below still runs.
            if (filter == 2 && searchOrder.equals("johnson oatman jr.") && (id.equals("493"))) {
                authorSongLastID.add(id);
            }

            if (authorFirst.contains(",") || authorLast.contains(",")) {

                String partA;
                String partB;

                // Both columns need ", " with at least two parts when either has a comma; only the
                // first two names are compared.
                if (firstSplitComma != null) {
                    partA = firstSplitComma[0] + " " + lastSplitComma[0];
                    partB = firstSplitComma[1] + " " + lastSplitComma[1];
                } else {
                    partA = firstSplit[0] + " " + lastSplit[0];
                    partB = firstSplit[1] + " " + lastSplit[1];
                }

                if (partA.contains(searchOrder) || partB.contains(searchOrder)) {
                    authorSongLastID.add(id);
                }
            } else if (compare.contains(searchOrder)) {
                authorSongLastID.add(id);
            }

            cursor.moveToNext();
        }

        // Closes only the cursor; the database stays open for the caller's next query.
        cursor.close();

        return authorSongLastID;
    }


}
