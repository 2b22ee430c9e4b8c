/*
 * Answers song lookups against an SQLite table named ELS and also offers fixed in-memory lists of
 * topics, authors and composers, with substring filters over those lists. getInstance creates one
 * shared object that owns an SQLiteOpenHelper and a database field, and every query method reads
 * that field. Some methods call open() and close() themselves, while others query whatever the
 * field holds, so a caller must call open() after any method that closed the database. Several
 * list methods come in pairs: one returns "#number. title" display strings and the other returns
 * _id values, both built from the same WHERE and ordering clauses so a caller can pair entries by
 * index. The search text picks the path: a few fixed strings return fixed results, digits-only
 * text matches the number column exactly, and other text becomes a LIKE pattern or a lowercase
 * substring test.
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
 * The constructor is private, so getInstance is the only way to get an instance, and all the state
 * the query methods use lives in the two fields below.
 */
public class ENDEDatabaseMethods extends MainActivity{

    /**
     * Once set, this shared instance is never cleared in this class, so it keeps the helper built
     * from the first Context it was given.
     */
    private static ENDEDatabaseMethods instance;
    //database fields
    private SQLiteDatabase database;
    /**
     * The helper is built once, in the constructor. The database field above is reassigned by each
     * open() and read by every query, so after close() it still points at the closed database
     * until open() runs again.
     */
    private SQLiteOpenHelper openHelper;

    /**
     * The open helper is built from the Context passed to the first getInstance call.
     */
    private ENDEDatabaseMethods(Context c) {
        openHelper = new ENDEDatabaseOpenHelper(c);
    }

    public static ENDEDatabaseMethods getInstance(Context c) {
        // Creation is lazy. The first call fixes which Context backs the helper, and later calls
        // ignore their argument and return the same object.
        if (instance == null) {
            instance = new ENDEDatabaseMethods(c);
        }
        return instance;
    }

    //open database
    public void open() {
        // getWritableDatabase hands back the helper's database and opens it again if an earlier
        // close() shut it. That is why calling open() before a batch of queries restores a usable
        // handle.
        database = openHelper.getWritableDatabase();
    }

    public void close() {
        // The null check covers a close() that comes before any open(). The field is not reset, so
        // it keeps referring to the closed object.
        if (database != null) {
            database.close();
        }
    }

    /**
     * Builds one display string per row in the form "#" + number + ". " + title, so number 12 with
     * title T gives "#12. T". There is no ORDER BY, so rows come in SQLite's order. This method
     * does not call open(), so the database must already be open.
     */
    public List<String> Songs(){
        List<String> songs = new ArrayList<String>();
        Cursor cursor = database.rawQuery("SELECT number, title FROM ELS",
                null);
        // Cursor walk used throughout: on an empty result, moveToFirst leaves the cursor past the
        // end, isAfterLast is then true, the loop body never runs, and an empty list is returned.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            String data = "#" + cursor.getString(0) + ". " + cursor.getString(1);
            songs.add(data);
            cursor.moveToNext();
        }
        // Only the cursor is released here. The database stays open for the next call.
        cursor.close();
        return songs;
    }
    /**
     * Returns every _id as text, in SQLite's row order. It opens the database and leaves it open,
     * so it can run before the methods that do not open it themselves.
     */
    public List<String> DefaultSongID(){
        open();
        List<String> songIDDefault = new ArrayList<String>();
        // Do not use "*" for columns it can give index error
        Cursor cursor = database.rawQuery("SELECT _id from ELS",
                null);

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            String data;

            // getString on an integer column returns its text form, so an _id of 7 is added as
            // "7".
            data = cursor.getString(0);
            songIDDefault.add(data);

            cursor.moveToNext();
        }
        cursor.close();
        return songIDDefault;
    }

    /**
     * Looks up rows by _id and flattens their columns into one list of strings. The database is
     * closed before returning on both branches, so a later method that does not open the database
     * needs open() called first.
     */
    public List<String> ReturnSongInformation(String id){

        open();
        List<String> idSongContent = new ArrayList<String>();

        // A non-digit id skips the query and yields an empty list, though close() still runs. A
        // digit id is bound as a parameter rather than pasted into the SQL.
        if(TextUtils.isDigitsOnly(id)) {
            // SELECT * makes column positions follow the table's column order. The reads below
            // take indexes 0 through 11, so the row must have at least twelve columns.
            Cursor cursor = database
                    .rawQuery(
                            "SELECT * FROM ELS WHERE _id = ?",
                            new String[] { id });

            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                String number = cursor.getString(0);
                String title = cursor.getString(1);
                String first = cursor.getString(2);
                String last = cursor.getString(3);
                String firstc = cursor.getString(4);
                String lastc = cursor.getString(5);
                String lyric = cursor.getString(6);
                String sponsor = cursor.getString(7);
                String tpid = cursor.getString(8);
                String note = cursor.getString(9);
                String then = cursor.getString(10);
                String encrossref = cursor.getString(11);

                // Values are appended in column order, so for one matching row index 0 holds
                // column 0 and index 11 holds column 11. Each additional matching row would append
                // another twelve.
                idSongContent.add(number);
                idSongContent.add(title);
                idSongContent.add(first);
                idSongContent.add(last);
                idSongContent.add(firstc);
                idSongContent.add(lastc);
                idSongContent.add(lyric);
                idSongContent.add(sponsor);
                idSongContent.add(tpid);
                idSongContent.add(note);
                idSongContent.add(then);
                idSongContent.add(encrossref);
                cursor.moveToNext();
            }
            cursor.close();
        }
        close();
        return idSongContent;
    }

    /**
     * Runs the same query as Songs, with no ORDER BY. IDSortByNumber also reads ELS with no
     * ordering clause, and a caller can pair the two lists by index.
     */
    public List<String> swapViewSortByNumber(){
        List<String> sortByNumber = new ArrayList<String>();
        // Do not use "*" for columns it can give index error
        Cursor cursor = database
                .rawQuery(
                        "SELECT number, title FROM ELS",
                        null);

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            String data = "#" + cursor.getString(0) + ". " + cursor.getString(1);

            sortByNumber.add(data);

            cursor.moveToNext();
        }
        cursor.close();
        return sortByNumber;
    }
    /**
     * Orders rows by the name column while showing number and title. IDSortByName uses the same
     * ORDER BY name, so index i in each list comes from the same ordering of rows.
     */
    public List<String> swapViewSortByName(){
        List<String> sortByName = new ArrayList<String>();
        // Do not use "*" for columns it can give index error
        Cursor cursor = database
                .rawQuery(
                        "SELECT number, title FROM ELS ORDER BY name",
                        null);

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            String data = "#" + cursor.getString(0) + ". " + cursor.getString(1);

            sortByName.add(data);

            cursor.moveToNext();
        }
        cursor.close();
        return sortByName;
    }


    /*searches for songs but saves their corresponding ID for later function*/
    public List<String> SongsViewSearchedIDSortByNumber(String search){
        // The four fixed strings are checked before the digit test. Text such as "466a" is not
        // digits-only and would otherwise fall through to the LIKE search.
        List<String> searchedID = new ArrayList<String>();

        // Opens the database here and closes it before returning, so the database is closed once
        // this call ends.
        open();
        boolean digits = TextUtils.isDigitsOnly(search);

        //special case
        if(search.toLowerCase().equals("466a")){
            // For this input the result is the single id "467", with no query. The display variant
            // returns exactly one string for the same input, which keeps the two lists the same
            // length.
            searchedID.add("467");
        }
        else if(search.toLowerCase().equals("478a")){
            searchedID.add("480");
        }
        else if(search.toLowerCase().equals("489a")){
            searchedID.add("492");
        }
        else if(search.toLowerCase().equals("490a")){
            searchedID.add("494");
        }
        else {

            // Digits-only text is compared with number by equality, so "12" finds only rows whose
            // number equals 12 and not 112 or 120.
            if (digits) {
                // Do not use "*" for columns it can give index error
                Cursor cursor = database
                        .rawQuery(
                                "SELECT _id FROM ELS WHERE number = ?",
                                new String[]{search});
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    String data;

                    data = cursor.getString(0);
                    searchedID.add(data);

                    cursor.moveToNext();
                }
                cursor.close();
            } else {
                // Do not use "*" for columns it can give index error
                Cursor cursor = database
                        .rawQuery(
                                "SELECT _id FROM ELS WHERE name LIKE ? OR lyrics like ?",
                                new String[]{"%" + search + "%", "%" + search + "%"});
                // The query above wraps the text in %, so "grace" becomes "%grace%", and tests
                // that one pattern against both name and lyrics. SQLite LIKE ignores ASCII case,
                // and any % or _ the user types also acts as a wildcard.
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    String data;

                    data = cursor.getString(0);
                    searchedID.add(data);

                    cursor.moveToNext();
                }
                cursor.close();
            }
        }
        close();
        return searchedID;
    }

    /**
     * Uses the same fixed strings and branches as SongsViewSearchedIDSortByNumber, but each query
     * adds ORDER BY name. The result lines up by index with SongsViewSearchedDisplaySortByName.
     */
    public List<String> SongsViewSearchedIDSortByName(String search){
        open();
        List<String> searchedID = new ArrayList<String>();

        boolean digits = TextUtils.isDigitsOnly(search);

        //special case
        if(search.toLowerCase().equals("466a")){
            searchedID.add("467");
        }
        else if(search.toLowerCase().equals("478a")){
            searchedID.add("480");
        }
        else if(search.toLowerCase().equals("489a")){
            searchedID.add("492");
        }
        else if(search.toLowerCase().equals("490a")){
            searchedID.add("494");
        }

        else {
            // When a number matches several rows, ORDER BY name sets their order among themselves.
            if (digits) {
                // Do not use "*" for columns it can give index error
                Cursor cursor = database
                        .rawQuery(
                                "SELECT _id FROM ELS WHERE number = ? ORDER BY name",
                                new String[]{search});
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    String data;

                    data = cursor.getString(0);
                    searchedID.add(data);

                    cursor.moveToNext();
                }
                cursor.close();
            } else {
                // Do not use "*" for columns it can give index error
                Cursor cursor = database
                        .rawQuery(
                                "SELECT _id FROM ELS WHERE name LIKE ? OR lyrics like ? " +
                                        "ORDER BY name",
                                new String[]{"%" + search + "%", "%" + search + "%"});
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    String data;

                    data = cursor.getString(0);
                    searchedID.add(data);

                    cursor.moveToNext();
                }
                cursor.close();
            }
        }
        close();
        return searchedID;
    }



    /**
     * Returns the display string for one _id, normally as a one-element list; an unknown id gives
     * an empty list. There is no digit check here, and the value is bound as a parameter. Opens
     * the database and closes it afterwards.
     */
    public List<String> grabTitle(String ID){
        open();
        List<String> title = new ArrayList<String>();
        // Do not use "*" for columns it can give index error
        Cursor cursor = database
                .rawQuery(
                        "SELECT number, title FROM ELS WHERE _id = ?",
                        new String[]{ID});

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            String data = "#" + cursor.getString(0) + ". " + cursor.getString(1);

            title.add(data);

            cursor.moveToNext();
        }
        cursor.close();
        close();
        return title;
    }


    /**
     * Follows SongsViewSearchedIDSortByNumber branch for branch and clause for clause, but returns
     * "#number. title" strings instead of ids. A caller can show this list and take the id at the
     * same index from that method.
     */
    public List<String> SongsViewSearchedDisplaySortByNumber(String search){
        open();
        List<String> display = new ArrayList<String>();

        boolean digits = TextUtils.isDigitsOnly(search);

        //special case
        if(search.toLowerCase().equals("466a")){
            // For this input a fixed display string with an uppercase letter suffix is returned
            // instead of a query result, paired with the fixed id in the id variant.
            display.add("#466A. Profit and Loss");
        }
        else if(search.toLowerCase().equals("478a")){
            display.add("#478A. Pass Me Not");
        }
        else if(search.toLowerCase().equals("489a")){
            display.add("#489A. Where Could I Go?");
        }
        else if(search.toLowerCase().equals("490a")){
            display.add("#490A. Jesus, I Come");
        }
        else{
            // Same digit and LIKE paths as the id variant, with the same clauses, so each display
            // string matches the id at the same position.
            if (digits) {
                // Do not use "*" for columns it can give index error
                Cursor cursor = database
                        .rawQuery(
                                "SELECT number, title FROM ELS WHERE number = ?",
                                new String[]{search});
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    String data = "#" + cursor.getString(0) + ". " + cursor.getString(1);

                    display.add(data);

                    cursor.moveToNext();
                }
                cursor.close();
            } else {
                // Do not use "*" for columns it can give index error
                Cursor cursor = database
                        .rawQuery(
                                "SELECT number, title FROM ELS WHERE name LIKE ? OR lyrics like ?",
                                new String[]{"%" + search + "%", "%" + search + "%"});

                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    String data = "#" + cursor.getString(0) + ". " + cursor.getString(1);

                    display.add(data);

                    cursor.moveToNext();
                }
                cursor.close();
            }
        }

        close();
        return display;
    }

    /**
     * The digit test runs before open(), which makes no difference, since it only inspects the
     * string. The database is closed before returning.
     */
    public List<String> SongsViewSearchedDisplaySortByName(String search){
        List<String> display = new ArrayList<String>();
        boolean digits = TextUtils.isDigitsOnly(search);
        open();
        //special case
        if(search.toLowerCase().equals("466a")){
            display.add("#466A. Profit and Loss");
        }
        else if(search.toLowerCase().equals("478a")){
            display.add("#478A. Pass Me Not");
        }
        else if(search.toLowerCase().equals("489a")){
            display.add("#489A. Where Could I Go?");
        }
        else if(search.toLowerCase().equals("490a")){
            display.add("#490A. Jesus, I Come");
        }
        else {

            // ORDER BY name here matches SongsViewSearchedIDSortByName, which keeps the two result
            // lists aligned.
            if (digits) {
                // Do not use "*" for columns it can give index error
                Cursor cursor = database
                        .rawQuery(
                                "SELECT number, title FROM ELS WHERE number = ? ORDER BY name",
                                new String[]{search});
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    String data = "#" + cursor.getString(0) + ". " + cursor.getString(1);

                    display.add(data);

                    cursor.moveToNext();
                }
                cursor.close();
            } else {
                // Do not use "*" for columns it can give index error
                Cursor cursor = database
                        .rawQuery(
                                "SELECT number, title FROM ELS WHERE name LIKE ? OR lyrics " +
                                        "like ? " +
                                        "ORDER BY name",
                                new String[]{"%" + search + "%", "%" + search + "%"});

                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    String data = "#" + cursor.getString(0) + ". " + cursor.getString(1);

                    display.add(data);

                    cursor.moveToNext();
                }
                cursor.close();
            }
        }
        close();
        return display;
    }

    /**
     * Runs the same query as DefaultSongID but does not call open(), so it depends on the database
     * being open already.
     */
    public List<String> IDSortByNumber(){
        List<String> IDSortedByNumber = new ArrayList<String>();
        // Do not use "*" for columns it can give index error
        Cursor cursor = database
                .rawQuery(
                        "SELECT _id FROM ELS",
                        null);

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            String data;

            data = cursor.getString(0);
            IDSortedByNumber.add(data);

            cursor.moveToNext();
        }
        cursor.close();
        return IDSortedByNumber;
    }
    /**
     * Ids come in the same ORDER BY name order as swapViewSortByName and DBNoteReturn's row scan.
     * The database must already be open.
     */
    public List<String> IDSortByName(){
        List<String> IDSortedByName = new ArrayList<String>();
        // Do not use "*" for columns it can give index error
        Cursor cursor = database
                .rawQuery(
                        "SELECT _id FROM ELS ORDER BY name",
                        null);

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            String data;

            data = cursor.getString(0);
            IDSortedByName.add(data);

            cursor.moveToNext();
        }
        cursor.close();
        return IDSortedByName;
    }

    /**
     * Collects the distinct startingnote values in the order they first appear when rows are
     * sorted by name. contains() scans the list on every row, so the work grows with the number of
     * rows times the number of distinct notes.
     */
    public List<String> DBNoteReturn(){
        List<String> DBNote = new ArrayList<String>();
        // Do not use "*" for columns it can give index error
        Cursor cursor = database
                .rawQuery(
                        "SELECT startingnote FROM ELS ORDER BY name",
                        null);

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            String note;

            note = cursor.getString(0);
            if(!DBNote.contains(note))   // keep each note only once
                DBNote.add(note);

            cursor.moveToNext();
        }
        cursor.close();
        return DBNote;
    }

    /**
     * Digits-only text matches a song number. Other text is matched with a %text% LIKE pattern
     * against the authorfirst column only, so text held only in authorlast is not found. Results
     * are sorted by name, and the database must already be open.
     */
    public List<String> AuthorsSongList(String query) {
        List<String> authorsSongList = new ArrayList<String>();
        if (TextUtils.isDigitsOnly(query)) {
            Cursor cursor = database
                    .rawQuery(
                            "SELECT number, title FROM ELS WHERE number = ? ORDER BY name",
                            new String[] {query});
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                String data = "#" + cursor.getString(0) + ". " + cursor.getString(1);

                authorsSongList.add(data);

                cursor.moveToNext();
            }
            cursor.close();
        } else {
            // Do not use "*" for columns it can give index error
            Cursor cursor = database
                    .rawQuery(
                            "SELECT number, title FROM ELS WHERE authorfirst LIKE ? ORDER BY name",
                            new String[] {"%" + query + "%"});
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                String data = "#" + cursor.getString(0) + ". " + cursor.getString(1);

                authorsSongList.add(data);

                cursor.moveToNext();
            }
            cursor.close();
        }
        return authorsSongList;
    }
    /**
     * Returns the _id of the first row whose number equals item. If no row matches, getString runs
     * on an empty cursor and throws CursorIndexOutOfBoundsException, so callers must pass a number
     * that exists.
     */
    public String getIDFromNumber(String item) {
        String itemNumberId;
        Cursor cursor = database
                .rawQuery(
                        "SELECT _id FROM ELS WHERE number = ?",
                        new String[] { item });
        cursor.moveToFirst();
        itemNumberId = cursor.getString(0);
        cursor.close();
        return itemNumberId;
    }
    /**
     * Builds an alphabetical topic list from a fixed array on every call. getSongsForTopic
     * compares a topic with the subject column by exact equality.
     */
    public List<String> createTopicsOrderByFirst(){
        List<String> list;
        String[] array = {"Abiding","Altar Service","Anticipation","Aspiration","Assurance","Atonement","Baptism",
                "Bible-Word of God","Blood","Children's Songs","Church","Cleansing","Closing","Comfort",
                "Coming of Christ","Consecration","Crucifixion","Decision","Encouragement","Examination",
                "Exhortation","Experience","Faith","Fellowship","Funeral","Gospel","Grace","Guidance","Healing",
                "Heaven","Holy Spirit","Hope","Humility","Invitation","Jesus-Savior","Joy","Judgment-Eternity",
                "Keeping","Kingdom","Light","Lost","Love","Loyalty","Meditation","Missionary","Morning",
                "Obedience","Opening","Parting","Peace","Praise","Prayer","Present Truth-Return","Promise",
                "Refuge-Rock-Safety","Rejoicing","Repentance","Rest","Resurrection","Reward","Salvation",
                "Sanctification-Holiness","Satisfaction","Sin","Sowing and Reaping","Steadfastness","Submission",
                "Suffering","Supplication","Trust","Truth","Unity","Victory","Warfare","Warning","Watchfulness",
                "Work","Worship","Zion",
        };
        // Arrays.asList gives a fixed-size view of the array. Copying it into an ArrayList lets
        // callers add, remove or reorder entries without affecting later calls.
        list = new ArrayList<>(Arrays.asList(array));
        return list;
    }

    /**
     * Returns the topics in reverse alphabetical order.
     */
    public List<String> createTopicsOrderByLast(){
        List<String> list;
        List<String> listReversed;

        list = new ArrayList<>(createTopicsOrderByFirst()); // copy before reversing
        // listReversed is the same object as list, so Collections.reverse reorders that fresh copy
        // in place. The last topic, "Zion", ends up at index 0.
        listReversed = list;
        Collections.reverse(listReversed);

        return listReversed;
    }

    /**
     * Author names written given name or initials first. This list and the surname-first list
     * below are ordered independently, so the same name sits at different indexes in each.
     */
    public List<String> createAuthorsOrderByFirst(){
        List<String> list;
        String[] array = {
                "A. B. Simpson","A. F. Ferris","A. J. Hodge","A. J. Kilpatrick","A. L. Byers","Angela G. Gellenbeck",
                "Anna C. Storey","B. E. Warren","Birdie E. Fink","C. E. Orr","C. W. Naylor","Carlos Plummer","Charles Wesley",
                "Charlie D. Tillman","Charlotte Elliott","Clara M. Brooks","D. O. Teasley","D. S. Warner","Della Fry",
                "Donald Sharp","E. A. Reardon","E. E. Byrum","E. G. Masters","E. W. Blandly","Edward Hopper","Edward Mote",
                "Edwin Whitmore","Elisha A. Hoffman","Elizabeth Reed","Ella V. Phillips","Elvina M. Hall","Emily Barner",
                "Fanny J. Crosby","Frances R. Havergal","Frederick M. Lehman","G. Duffield","George Bennard","George D. Watson",
                "George F. Root","George Heath","George Keith","George W. McMillan","Georgia C. Elliott","Gertrude E. Worthington",
                "Mrs. H. A. Hendricks","H. J. Zelley","H. R. Jeffrey","Henry F. Lyte","J. B. Black","J. C. Fisher",
                "J. E. Rankin","J. E. Roberts","J. H. Stanley","J. M. Huston","J. M. Kirk","J. W. Byers","J. W. Gaines",
                "J. W. Van Deventer","James Nicholson","James Rowe","James Wells","Jennie Mast","Jennie McNicholas",
                "Jennie Wilson","John F. Starcher","John Fawcett","John Keble","John Newton","Johnson Oatman, Jr.",
                "Joseph M. Scriven","Joseph Swain","Katharine Hankey","L. E. Jones","L. S. Riggs","Lawrence E. Brooks",
                "Lizzie DeArmond","Lorenzo Cook","Lucena C. Byrum","Lucy M. Lewis","Luella Henry","M. E. Servoss",
                "M. P. Ferguson","M. W. Knapp","Maggie Stratton","Mary Brown","Mary D. James","Mildred E. Howard",
                "Nancy Byers","O. A. Pratt","Ora Teasley","Otto Bolds","R. E. Hudson","R. Kelso Carter","S. G. Odell",
                "S. L. Speck","Samuel Medley","Mrs. T. Wheeler","Thaddeus Neff","Thomas Nelson","Tillit S. Teddlie",
                "Timothy Dwight","Ulysses Phillips","W. A. Ogden","W. B. Blake","W. J. Henry","W. M. Wolcott",
                "W. W. Titley","W. W. Walford","Will Smith","William Cowper","William Ebel","William G. Schell",
                "William J. Kirkpatrick","William McDonald"
        };
        // The list is a new mutable copy each time, as with the topic lists.
        list = new ArrayList<>(Arrays.asList(array));
        return list;
    }
    /**
     * Author names in "Surname, Given" form, sorted alphabetically by surname.
     * searchAuthorsSongsOrderByLast expects search text in this ", "-separated form.
     */
    public List<String> createAuthorsOrderByLast(){
        List<String> list;
        String[] array = {
                "Barner, Emily","Bennard, George","Black, J. B.","Blake, W. B.","Blandly, E. W.","Bolds, Otto",
                "Brooks, Clara M.","Brooks, Lawrence E.","Brown, Mary","Byers, A. L.","Byers, J. W.","Byers, Nancy",
                "Byrum, E. E.","Byrum, Lucena C.","Carter, R. Kelso","Cook, Lorenzo","Cowper, William","Crosby, Fanny J.",
                "DeArmond, Lizzie","Duffield, G.","Dwight, Timothy","Ebel, William","Elliott, Charlotte","Elliott, Georgia C.",
                "Fawcett, John","Ferguson, M. P.","Ferris, A. F.","Fink, Birdie E.","Fisher, J. C.","Fry, Della","Gaines, J. W.",
                "Gellenbeck, Angela G.","Hall, Elvina M.","Hankey, Katharine","Havergal, Frances R.","Heath, George",
                "Hendricks, Mrs. H. A.","Henry, Luella","Henry, W. J.","Hodge, A. J.","Hoffman, Elisha A.","Hopper, Edward",
                "Howard, Mildred E.","Hudson, R. E.","Huston, J. M.","James, Mary D.","Jeffrey, H. R.","Jones, L. E.",
                "Keble, John","Keith, George","Kilpatrick, A. J.","Kirk, J. M.","Kirkpatrick, William J.","Knapp, M. W.",
                "Lehman, Frederick M.","Lewis, Lucy M.","Lyte, Henry F.","Mast, Jennie","Masters, E. G.","McDonald, William",
                "McMillan, George W.","McNicholas, Jennie","Medley, Samuel","Mote, Edward","Naylor, C. W.","Neff, Thaddeus",
                "Nelson, Thomas","Newton, John","Nicholson, James","Oatman, Johnson Jr.","Odell, S. G.","Ogden, W. A.",
                "Orr, C. E.","Phillips, Ella V.","Phillips, Ulysses","Plummer, Carlos","Pratt, O. A.","Rankin, J. E.",
                "Reardon, E. A.","Reed, Elizabeth","Riggs, L. S.","Roberts, J. E.","Root, George F.","Rowe, James",
                "Schell, William G.","Scriven, Joseph M.","Servoss, M. E.","Sharp, Donald","Simpson, A. B.","Smith, Will",
                "Speck, S. L.","Stanley, J. H.","Starcher, John F.","Storey, Anna C.","Stratton, Maggie","Swain, Joseph",
                "Teasley, D. O.","Teasley, Ora","Teddlie, Tillit S.","Tillman, Charlie D.","Titley, W. W.","Van Deventer, J. W.",
                "Walford, W. W.","Warner, D. S.","Warren, B. E.","Watson, George D.","Wells, James","Wesley, Charles",
                "Wheeler, Mrs. T.","Whitmore, Edwin","Wilson, Jennie","Wolcott, W. M.","Worthington, Gertrude E.","Zelley, H. J."
        };
        list = new ArrayList<>(Arrays.asList(array));
        return list;
    }

    /**
     * Composer names, given name or initials first. Nothing pairs this list index by index with
     * the surname-first composer list.
     */
    public List<String> createComposersOrderByFirst(){
        List<String> list;
        String[] array = {
                "A. H. C. Malan","A. J. Gordon","A. J. Hodge","Mrs. A. J. Shriver","A. L. Byers","Adam Geibel","Allie R. Fisher","Amanda L. Speck",
                "Angela G. Gellenbeck","Anna Howard","Annie Steele","B. B. McKinney","B. E. Warren","Birdie E. Fink","C. C. Converse","C. E. Hunter",
                "C. H. Dunbar","C. W. Naylor","C. Z. Lindley","Carrie E. Rounsefell","Charles P. Jones","Charlie D. Tillman","Clara M. Brooks",
                "Claudine Heald","D. O. Teasley","D. S. Warner","Della F. Byers","Donald Sharp","E. E. Byrum","E. F. Bear","E. F. Miller","E. G. Masters",
                "Elisha A. Hoffman","Ella B. Bishop","Ella V. Phillips","Ernest E. Chute","Felice Giardini","Frederick M. Lehman","Freeman Lewis",
                "G. E. Wright","G. F. Handel","G. H. Cook","G. J. Webb","George Bennard","George F. Root","George W. McMillan","H. E. Rogers","H. G. Nagell",
                "H. K. Goerz","H. P. Main","H. R. Jeffrey","Howard E. Smith","Ida Edith Kriebel","J. A. Knight","J. B. Vaughn","J. C. Fisher","J. Calvin Bushey",
                "J. E. Gould","J. E. Roberts","J. H. Fillmore","J. H. Hall","J. H. Olinger","J. H. Stanley","J. L. Heath","J. M. Black","J. M. Kirk",
                "J. Raymond Neff","J. W. Gaines","James McGranahan","Jennie Mast","John H. Stockton","John Newton","John R. Sweney","John S. Byers",
                "John T. Grape","Joseph Garrison","Mrs. Joseph F. Knapp","Joseph P. Webster","K. Y. Plank","L. E. Jones","L. L. Pickett","L. S. Riggs","Lawrence E. Brooks",
                "Lowell Mason","Ludolph Schroeder","Mrs. M. J. Groves","Marvin Brown","Nellie le Galley Miller","Ora Teasley","Otto Bolds","P. J. Goerz",
                "R. E. Hudson","R. Kelso Carter","Rhonda K. Byrum","Robert Simpson","S. L. Speck","S. S. Plank","Tillit S. Teddlie","U. E. Hallman","Ulysses Phillips",
                "W. A. Ogden","W. B. Blake","W. G. Tomer","W. H. Oldham","W. J. Henry","W. J. Rogers","W. S. Weeden","W. Warren Bentley","William B. Bradbury",
                "William G. Fischer","William G. Schell","William H. Doane","William H. Monk","William J. Kirkpatrick","Wolfgang A. Mozart","Zella M. Robinson"
        };
        list = new ArrayList<>(Arrays.asList(array));
        return list;
    }

    /**
     * Composer names in "Surname, Given" form, sorted by surname, the same format as the
     * surname-first author list.
     */
    public List<String> createComposersOrderByLast(){
        List<String> list;
        String[] array = {
                "Bear, E. F.","Bennard, George","Bentley, W. Warren","Bishop, Ella B.","Black, J. M.","Blake, W. B.","Bolds, Otto","Bradbury, William B.",
                "Brooks, Clara M.","Brooks, Lawrence E.","Brown, Marvin","Bushey, J. Calvin","Byers, A. L.","Byers, Della F.","Byers, John S.","Byrum, E. E.",
                "Byrum, Rhonda K.","Carter, R. Kelso","Chute, Ernest E.","Converse, C. C.","Cook, G. H.","Doane, William H.","Dunbar, C. H.","Fillmore, J. H.",
                "Fink, Birdie E.","Fischer, William G.","Fisher, Allie R.","Fisher, J. C.","Gaines, J. W.","Garrison, Joseph","Geibel, Adam",
                "Gellenbeck, Angela G.","Giardini, Felice","Goerz, H. K.","Goerz, P. J.","Gordon, A. J.","Gould, J. E.","Grape, John T.","Groves, Mrs. M. J.",
                "Hall, J. H.","Hallman, U. E.","Handel, G. F.","Heald, Claudine","Heath, J. L.","Henry, W. J.","Hodge, A. J.","Hoffman, Elisha A.","Howard, Anna",
                "Hudson, R. E.","Hunter, C. E.","Jeffrey, H. R.","Jones, Charles P.","Jones, L. E.","Kirk, J. M.","Kirkpatrick, William J.","Knapp, Mrs. Joseph F.",
                "Knight, J. A.","Kriebel, Ida Edith","Lehman, Frederick M.","Lewis, Freeman","Lindley, C. Z.","Main, H. P.","Malan, A. H. C.","Mason, Lowell",
                "Mast, Jennie","Masters, E. G.","McGranahan, James","McKinney, B. B.","McMillan, George W.","Miller, E. F.","Miller, Nellie le Galley",
                "Monk, William H.","Mozart, Wolfgang A.","Nagell, H. G.","Naylor, C. W.","Neff, J. Raymond","Newton, John","Ogden, W. A.","Oldham, W. H.",
                "Olinger, J. H.","Phillips, Ella V.","Phillips, Ulysses","Pickett, L. L.","Plank, K. Y.","Plank, S. S.","Riggs, L. S.","Roberts, J. E.",
                "Robinson, Zella M.","Rogers, H. E.","Rogers, W. J.","Root, George F.","Rounsefell, Carrie E.","Schell, William G.","Schroeder, Ludolph",
                "Sharp, Donald","Shriver, Mrs. A. J.","Simpson, Robert","Smith, Howard E.","Speck, Amanda L.","Speck, S. L.","Stanley, J. H.","Steele, Annie",
                "Stockton, John H.","Sweney, John R.","Teasley, D. O.","Teasley, Ora","Teddlie, Tillit S.","Tillman, Charlie D.","Tomer, W. G.","Vaughn, J. B.",
                "Warner, D. S.","Warren, B. E.","Webb, G. J.","Webster, Joseph P.","Weeden, W. S.","Wright, G. E."
        };
        list = new ArrayList<>(Arrays.asList(array));
        return list;
    }

    /**
     * Keeps each topic containing the search text, ignoring case. matches() must cover the whole
     * string, so the .* on each side turns the test into a substring test, and Pattern.quote makes
     * characters such as "(" or "." literal. The search "pra" keeps "Praise" and "Prayer".
     */
    public List<String> searchTopicsOrderByFirst(String searchText){
        List<String> data = createTopicsOrderByFirst();
        List<String> foundData = new ArrayList<>();
        for(String item:data){
            if( item.matches(".*(?i)(" + Pattern.quote(searchText) + ").*") ) foundData.add( item );   // Case insensitive search
        }
        // Standard output goes to logcat on Android. The print has no effect on the returned list.
        System.out.println(foundData);
        return foundData;
    }
    /**
     * Uses the same test on the reversed topic list, so matches come out from Z to A.
     */
    public List<String> searchTopicsOrderByLast(String searchText){
        List<String> data = createTopicsOrderByLast();
        List<String> foundData = new ArrayList<>();
        for(String item:data){
            if( item.matches(".*(?i)(" + Pattern.quote(searchText) + ").*") ) foundData.add( item );   // Case insensitive search
        }
        System.out.println(foundData);
        return foundData;
    }

    /**
     * Filters the given-name-first author list. Because the text is quoted, "a. b" matches only a
     * literal "a. b" and not "a" followed by any character.
     */
    public List<String> searchAuthorsNamesOrderByFirst(String searchText){
        List<String> data = createAuthorsOrderByFirst();
        List<String> foundData = new ArrayList<>();
        for(String item:data){
            if( item.matches(".*(?i)(" + Pattern.quote(searchText) + ").*") ) foundData.add( item );   // Case insensitive search
        }
        System.out.println(foundData);
        return foundData;
    }
    /**
     * Filters the surname-first author list, so text typed as "surname, given" or just a surname
     * prefix followed by a comma lines up with these entries.
     */
    public List<String> searchAuthorsNamesOrderByLast(String searchText) {
        List<String> data = createAuthorsOrderByLast();
        List<String> foundData = new ArrayList<>();
        for(String item:data){
            if( item.matches(".*(?i)(" + Pattern.quote(searchText) + ").*") ) foundData.add( item );   // Case insensitive search
        }
        System.out.println(foundData);
        return foundData;
    }
    /**
     * Filters the given-name-first composer list with the same case-insensitive substring test.
     */
    public List<String> searchComposersNamesOrderByFirst(String searchText){
        List<String> data = createComposersOrderByFirst();
        List<String> foundData = new ArrayList<>();
        for(String item:data){
            if( item.matches(".*(?i)(" + Pattern.quote(searchText) + ").*") ) foundData.add( item );   // Case insensitive search
        }
        System.out.println(foundData);
        return foundData;
    }
    /**
     * Filters the surname-first composer list and keeps its order.
     */
    public List<String> searchComposersNamesOrderByLast(String searchText){
        List<String> data = createComposersOrderByLast();
        List<String> foundData = new ArrayList<>();
        for(String item:data){
            if( item.matches(".*(?i)(" + Pattern.quote(searchText) + ").*") ) foundData.add( item );   // Case insensitive search
        }
        System.out.println(foundData);
        return foundData;
    }
    /**
     * Scans every row and returns the _id of each one whose lowercase "first last" author text
     * contains the lowercase search. It does not call open(), so the database must already be
     * open.
     */
    public List<String> searchAuthorsNamesOrderByFirstID(String searchItem){
        List<String> searchedID = new ArrayList<String>();
        Cursor cursor;
        //we have to obtain all names and IDs from db
        // Do not use "*" for columns it can give index error
        cursor = database
                .rawQuery("SELECT _id, authorfirst, authorlast FROM ELS",
                        null);

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            // The lowercase search is recomputed on every row, but the value never changes.
            String searchSource = searchItem.toLowerCase();
            String id = cursor.getString(0);
            String authorFirst = cursor.getString(1).toLowerCase();
            String authorLast = cursor.getString(2).toLowerCase();

            //multiple authors or weird author fields
            if(authorFirst.contains(",") || authorLast.contains(",")){
                // Split on "," alone and paired by position, so "a,b" first and "c,d" last give "a
                // c" and "b d". Both fields need a second part. Any space after a comma is trimmed
                // from the start of that part.
                String[] splitAuthorFirst = authorFirst.split(",");
                String[] splitAuthorLast = authorLast.split(",");
                String author1 = splitAuthorFirst[0] + " " + splitAuthorLast[0];
                String author2 = splitAuthorFirst[1].trim() + " " + splitAuthorLast[1].trim();

                // A row matches if either paired name contains the search, so a co-authored row is
                // returned when either author is searched.
                if(author2.contains(searchSource) || author1.contains(searchSource)) {
                    searchedID.add(id);
                }
            }
            else{
                // With authorfirst "Ann" and authorlast "Lee" this gives "ann lee", which contains
                // "ann lee" or "n le". A search in "Lee, Ann" form does not match.
                String authorAll = authorFirst + " " + authorLast;

                if(authorAll.contains(searchSource)){
                    searchedID.add(id);
                }
            }

            cursor.moveToNext();
        }
        cursor.close();

        return searchedID;
    }

    /**
     * Matches subject by exact equality, not LIKE, so the topic must equal the stored value;
     * SQLite's default text comparison is case-sensitive. The row order matches
     * getSongsForTopicID, which uses the same WHERE clause.
     */
    public List<String> getSongsForTopic(String topic){
        List<String> songs = new ArrayList<>();
        Cursor cursor;

        cursor = database.rawQuery("SELECT number, title from ELS where subject = ?", new String[]{topic});
        cursor.moveToFirst();
        while (!cursor.isAfterLast()){
            String song = "#" + cursor.getString(0) + ". " + cursor.getString(1);

            songs.add(song);
            cursor.moveToNext();
        }
        cursor.close();

        return songs;
    }

    //get song IDs based on topic
    public List<String> getSongsForTopicID(String topic){
        // Returns _id values in the same order as getSongsForTopic, so the two lists pair by
        // index.
        List<String> songIDs = new ArrayList<>();
        Cursor cursor;

        cursor = database.rawQuery("select _id from ELS where subject = ?", new String[]{topic});

        cursor.moveToFirst();
        while (!cursor.isAfterLast()){
            String id = cursor.getString(0);
            songIDs.add(id);

            cursor.moveToNext();
        }
        cursor.close();

        return songIDs;
    }


    /**
     * songSource 2 searches the author columns and 3 searches the composer columns. Any other
     * value leaves cursor null, and moveToFirst then throws NullPointerException. The method
     * returns display strings and needs the database already open.
     */
    public List<String> searchAuthorsSongsOrderByFirst(Integer songSource, String songSearch){
        List<String> authorSongsFirst = new ArrayList<String>();
        Cursor cursor = null;

        if(songSource == 2) {
            // Do not use "*" for columns it can give index error
            cursor = database
                    .rawQuery(
                            "SELECT number, title, authorfirst, authorlast FROM ELS",
                            null);
        }
        else if(songSource == 3){
            // Do not use "*" for columns it can give index error
            cursor = database
                    .rawQuery(
                            "SELECT number, title, composerfirst, composerlast FROM ELS",
                            null);
        }

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            //compare the lowercased search against the name fields, whole or split by comma
            String searchItem = songSearch.toLowerCase();
            // Uses the same "#number. title" format as the other display lists.
            String songTitle = "#" + cursor.getString(0) + ". " + cursor.getString(1);
            String firstAuthorField = cursor.getString(2).toLowerCase();
            String lastAuthorField = cursor.getString(3).toLowerCase();
            String fullName = firstAuthorField + " " + lastAuthorField;
            String partA, partB;
            // Column 0 here is number, not _id, so the fixed checks below compare against song
            // numbers.
            String getID = cursor.getString(0);
            // For author searches only, one exact lowercase search string also adds the rows whose
            // number is one of three fixed values. This happens separately from the general test
            // below, and composer searches skip it.
            if(songSource == 2) {
                //hardcoded songs for Johnson Oatman, Jr.
                if (searchItem.equals("johnson oatman, jr.")) {
                    if (getID.equals("298") || getID.equals("490") || getID.equals("503")) {
                        authorSongsFirst.add(songTitle);
                    }
                }
            }

            //if there is no comma, we deal with only one author; else, we have to handle for possible two authors
            if(!firstAuthorField.contains(",") && !lastAuthorField.contains(",")) {
                // In a single-author row, "ann" and "lee" give "ann lee", which the searches "ann
                // lee", "lee" or "n l" all match.
                if (fullName.contains(searchItem)) {
                    authorSongsFirst.add(songTitle);
                }
            }
            else {
                String[] firstSplit = firstAuthorField.split(",");
                String[] lastSplit = lastAuthorField.split(",");
                //split by comma and space as well
                String[] firstSplitComma = firstAuthorField.split(", ");
                String[] lastSplitComma = lastAuthorField.split(", ");
                if (firstSplitComma != null) {
                    // Names are paired by position across the two fields, so first "ann, bo" with
                    // last "lee, ray" gives partA "ann lee" and partB "bo ray". Both fields need
                    // at least two ", "-separated parts, or index 1 is out of range.
                    partA = (firstSplitComma[0] + " " + lastSplitComma[0]);
                    partB = (firstSplitComma[1] + " " + lastSplitComma[1]);
                } else {
                    partA = (firstSplit[0] + " " + lastSplit[0]);
                    partB = (firstSplit[1] + " " + lastSplit[1]);
                }

                // A hit on either paired name adds the row, so a song with two authors is found
                // under each of them.
                if (partA.contains(searchItem) || partB.contains(searchItem)) {
                    authorSongsFirst.add(songTitle);
                }
            }
            cursor.moveToNext();
        }
        cursor.close();

        return authorSongsFirst;
    }

    /**
     * Uses the same columns, branches and substring tests as searchAuthorsSongsOrderByFirst but
     * returns ids. Column 0 is _id here, so the fixed values in the special case are compared
     * against _id.
     */
    public List<String> searchAuthorsSongsOrderByFirstID(Integer songSource, String songSearch){
        List<String> authorSongFirstID = new ArrayList<String>();
        Cursor cursor = null;
        if(songSource == 2) {
            // Do not use "*" for columns it can give index error
            cursor = database
                    .rawQuery(
                            "SELECT _id, authorfirst, authorlast FROM ELS",
                            null);
        }
        else if(songSource == 3) {
            // Do not use "*" for columns it can give index error
            cursor = database
                    .rawQuery(
                            "SELECT _id, composerfirst, composerlast FROM ELS",
                            null);
        }

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            //compare the lowercased search against the name fields, whole or split by comma
            String searchItem = songSearch.toLowerCase();
            String firstAuthorField = cursor.getString(1).toLowerCase();
            String lastAuthorField = cursor.getString(2).toLowerCase();
            String fullName = firstAuthorField + " " + lastAuthorField;
            String partA, partB;
            String getID = cursor.getString(0);
            if(songSource == 2) {
                //hardcoded songs for Johnson Oatman, Jr.
                if (searchItem.equals("johnson oatman, jr.")) {
                    // These fixed values are _id values, added as they are.
                    if (getID.equals("298") || getID.equals("493") || getID.equals("507")) {
                        authorSongFirstID.add(getID);
                    }
                }
            }

            //if there is no comma, we deal with only one author; else, we have to handle for possible two authors
            if(!firstAuthorField.contains(",") && !lastAuthorField.contains(",")) {
                // The same single-author test as the display variant, but the row's _id is added
                // instead.
                if (fullName.contains(searchItem)) {
                    authorSongFirstID.add(getID);
                }
            }
            else {
                String[] firstSplit = firstAuthorField.split(",");
                String[] lastSplit = lastAuthorField.split(",");
                //split by comma and space as well
                String[] firstSplitComma = firstAuthorField.split(", ");
                String[] lastSplitComma = lastAuthorField.split(", ");
                if (firstSplitComma != null) {
                    partA = (firstSplitComma[0] + " " + lastSplitComma[0]);
                    partB = (firstSplitComma[1] + " " + lastSplitComma[1]);
                } else {
                    partA = (firstSplit[0] + " " + lastSplit[0]);
                    partB = (firstSplit[1] + " " + lastSplit[1]);
                }

                if (partA.contains(searchItem) || partB.contains(searchItem)) {
                    authorSongFirstID.add(getID);
                }
            }
            cursor.moveToNext();
        }
        cursor.close();

        return authorSongFirstID;
    }

    /**
     * Expects search text in "Surname, Given" form. "Lee, Ann" is lowercased, split on ", " into
     * ["lee", "ann"] and rejoined as "ann lee", then run through the same tests as the first-name
     * search. Text without ", " leaves one element, and lastSearch[1] throws
     * ArrayIndexOutOfBoundsException.
     */
    public List<String> searchAuthorsSongsOrderByLast(Integer songSource, String songSearch){
        List<String> authorSongLast = new ArrayList<String>();
        Cursor cursor = null;
        if(songSource == 2) {
            // Do not use "*" for columns it can give index error
            cursor = database
                    .rawQuery(
                            "SELECT number, title, authorfirst, authorlast FROM ELS",
                            null);
        }
        else if(songSource == 3) {
            // Do not use "*" for columns it can give index error
            cursor = database
                    .rawQuery(
                            "SELECT number, title, composerfirst, composerlast FROM ELS",
                            null);
        }

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            //the search is given as "last, first" and is turned into "first last"
            String[] lastSearch = songSearch.toLowerCase().split(", ");
            // Only the first two parts are used. A third ", "-separated part in the search text is
            // dropped.
            String searchItem = lastSearch[1] + " " + lastSearch[0];
            String songTitle = "#" + cursor.getString(0) + ". " + cursor.getString(1);
            String firstAuthorField = cursor.getString(2).toLowerCase();
            String lastAuthorField = cursor.getString(3).toLowerCase();
            String fullName = firstAuthorField + " " + lastAuthorField;
            String partA, partB;
            // Column 0 is number here, as in the first-name display variant.
            String getID = cursor.getString(0);
            if(songSource == 2) {
                //hardcoded song for Johnson Oatman, Jr.
                if (searchItem.equals("johnson oatman, jr.")) {
                    if (getID.equals("490")) {
                        authorSongLast.add(songTitle);
                    }
                }
            }

            //if there is no comma, we deal with only one author; else, we have to handle for possible two authors
            if(!firstAuthorField.contains(",") && !lastAuthorField.contains(",")) {
                if (fullName.contains(searchItem)) {
                    authorSongLast.add(songTitle);
                }
            }
            else {
                String[] firstSplit = firstAuthorField.split(",");
                String[] lastSplit = lastAuthorField.split(",");
                //split by comma and space as well
                String[] firstSplitComma = firstAuthorField.split(", ");
                String[] lastSplitComma = lastAuthorField.split(", ");
                if (firstSplitComma != null) {
                    partA = (firstSplitComma[0] + " " + lastSplitComma[0]);
                    partB = (firstSplitComma[1] + " " + lastSplitComma[1]);
                } else {
                    partA = (firstSplit[0] + " " + lastSplit[0]);
                    partB = (firstSplit[1] + " " + lastSplit[1]);
                }

                if (partA.contains(searchItem) || partB.contains(searchItem)) {
                    authorSongLast.add(songTitle);
                }
            }
            cursor.moveToNext();
        }
        cursor.close();

        return authorSongLast;
    }

    /**
     * The id counterpart of searchAuthorsSongsOrderByLast: same column choice by songSource, same
     * reordering of "Surname, Given" search text, same tests, with column 0 read as _id.
     */
    public List<String> searchAuthorsSongsOrderByLastID(Integer songSource, String songSearch){
        List<String> authorSongLastID = new ArrayList<String>();
        Cursor cursor = null;
        if(songSource == 2) {
            // Do not use "*" for columns it can give index error
            cursor = database
                    .rawQuery(
                            "SELECT _id, authorfirst, authorlast FROM ELS",
                            null);
        }
        else if(songSource == 3) {
            // Do not use "*" for columns it can give index error
            cursor = database
                    .rawQuery(
                            "SELECT _id, composerfirst, composerlast FROM ELS",
                            null);
        }

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            String firstAuthorField = cursor.getString(1).toLowerCase();
            String lastAuthorField = cursor.getString(2).toLowerCase();
            String fullName = firstAuthorField + " " + lastAuthorField;
            String partA, partB;
            String getID = cursor.getString(0);
            //the search is given as "last, first" and is turned into "first last"
            String[] lastSearch = songSearch.toLowerCase().split(", ");
            // "Lee, Ann" becomes "ann lee", matching the "first last" text built from the two
            // columns.
            String searchItem = lastSearch[1] + " " + lastSearch[0];

            // Author searches only: when the reordered text equals one fixed comma-free string,
            // one fixed _id is added.
            if(songSource == 2) {
                //hardcoded song for Johnson Oatman, Jr.
                if (searchItem.equals("johnson oatman jr.")) {
                    if (getID.equals("493")) {
                        authorSongLastID.add(getID);
                    }
                }
            }

            //if there is no comma, we deal with only one author; else, we have to handle for possible two authors
            if(!firstAuthorField.contains(",") && !lastAuthorField.contains(",")) {
                if (fullName.contains(searchItem)) {
                    authorSongLastID.add(getID);
                }
            }
            else {
                String[] firstSplit = firstAuthorField.split(",");
                String[] lastSplit = lastAuthorField.split(",");
                //split by comma and space as well
                String[] firstSplitComma = firstAuthorField.split(", ");
                String[] lastSplitComma = lastAuthorField.split(", ");
                if (firstSplitComma != null) {
                    partA = (firstSplitComma[0] + " " + lastSplitComma[0]);
                    partB = (firstSplitComma[1] + " " + lastSplitComma[1]);
                }
                else {
                    partA = (firstSplit[0] + " " + lastSplit[0]);
                    partB = (firstSplit[1] + " " + lastSplit[1]);
                }

                if (partA.contains(searchItem) || partB.contains(searchItem)) {
                    authorSongLastID.add(getID);
                }
            }
            cursor.moveToNext();
        }
        cursor.close();

        return authorSongLastID;
    }

    /* returns the positions of a marker text within the crossref entries */

    public List<String> crossref(){
        // Reads the crossref value of every row. For each entry containing the marker text chunk2,
        // it records that text's character index as a string, so an entry with three characters
        // before the marker gives "3". Entries without the marker add nothing, so positions in the
        // result do not follow row positions.
        List<String> crossref = new ArrayList<>();
        List<String> response = new ArrayList<>();
        Cursor cursor = database.rawQuery("SELECT crossref FROM ELS",
                null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            String text = cursor.getString(0);
            crossref.add(text);

            cursor.moveToNext();
        }
        cursor.close();
        List<String> randomUseless = new ArrayList<>();
        //1. find all entries that contain the random text
        String chunk1 = "randomText";
        for(String item:crossref){
            if( item.matches(".*(?i)(" + chunk1 + ").*") ) randomUseless.add( item );   // Case insensitive search
        }
        String chunk2 = "Ausgewählte";
        //2. find the indexOf for the chunk in each string
        for (String item:crossref) {
            // indexOf is case-sensitive and reports only the first occurrence. It returns -1 when
            // the marker is absent, which the check below skips.
            int index = item.indexOf(chunk2);
            if(index>=0) response.add(String.valueOf(index));
        }
        return response;
    }

}
