/*
 * Runs database calls on both bundled databases under Robolectric and compares them with fixed
 * values from the shipped data: the first test covers the five-song second database and the second
 * test covers the hymn database. Each test first clears the singletons, so getInstance builds a
 * fresh object on this test's application context. Some calls are made bare, and others are made
 * between open() and close() in the way the screens wrap their queries.
 */
package com.nornetor.elshymnbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/**
 * The public database calls that no screen makes, on the shipped data.
 */
@RunWith(RobolectricTestRunner.class)
public class DatabaseMethodsTest {

    @Before
    public void setUp() throws Exception {
        // Reuses MainActivityTest's reflection helper, so that no instance kept from an earlier
        // test carries an old context.
        MainActivityTest.forgetDatabaseInstances();
    }

    @Test
    public void theSecondDatabaseListsSearchesAndDescribesItsSongs() {
        ENDEDatabaseMethods songAccess = ENDEDatabaseMethods.getInstance(RuntimeEnvironment.getApplication());
        // Ids come back as strings, and here they run 1 to 5 in number order.
        assertEquals(Arrays.asList("1", "2", "3", "4", "5"), songAccess.DefaultSongID());
        assertEquals("#2. Steady Hand upon the Helm", songAccess.Songs().get(1));
        // Sorting by name orders the ids by title: Count (4), Grace (3), Lanterns (5), Morning
        // (1), Steady (2).
        assertEquals(Arrays.asList("4", "3", "5", "1", "2"), songAccess.IDSortByName());
        assertEquals("#4. Count the Morning Mercies", songAccess.swapViewSortByName().get(0));
        assertEquals(Arrays.asList("#4. Count the Morning Mercies"), songAccess.SongsViewSearchedDisplaySortByNumber("4"));
        // The display call and the id call for the same query must agree in length and order,
        // because the screens pair them by index.
        assertEquals(Arrays.asList("4"), songAccess.SongsViewSearchedIDSortByNumber("4"));
        // The lower-case query matches both titles, and the by-name order puts 4 ahead of 1.
        assertEquals(Arrays.asList("#4. Count the Morning Mercies", "#1. Morning Bells Are Ringing Clear"), songAccess.SongsViewSearchedDisplaySortByName("morning"));
        assertEquals(Arrays.asList("4", "1"), songAccess.SongsViewSearchedIDSortByName("morning"));
        // In this database the row has a different layout from the one the song screen reads: the
        // verses are at index 6, the starting note is at index 9, and nulls fill the unused
        // columns.
        assertEquals(Arrays.asList("2", "Steady Hand upon the Helm", "Fanny J.", "Crosby", "William H.", "Doane",
                "1. When the wind is wild and the harbor far,\na steady hand is on the helm.", null, null, "D", null, "ELS 12"),
                songAccess.ReturnSongInformation("2"));
        assertEquals(Arrays.asList("#3. Grace Like a Quiet River"), songAccess.grabTitle("3"));
        // An id that has no song gives an empty list rather than an exception.
        assertTrue(songAccess.grabTitle("9").isEmpty());

        songAccess.open();
        // The first argument is 2 for authors and 3 for composers, as the author and composer
        // screens pass. The name must be in the form that fits the order asked for.
        assertEquals(Arrays.asList("#2. Steady Hand upon the Helm", "#5. Lanterns on the Hill"), songAccess.searchAuthorsSongsOrderByFirst(2, "Fanny J. Crosby"));
        assertEquals(Arrays.asList("2", "5"), songAccess.searchAuthorsSongsOrderByFirstID(2, "Fanny J. Crosby"));
        // The by-last-name search takes the "Last, First" form of the name.
        assertEquals(Arrays.asList("4", "5"), songAccess.searchAuthorsSongsOrderByLastID(3, "Sweney, John R."));
        // The name search matches a lower-case part of a name as well as the full name.
        assertEquals(Arrays.asList("3"), songAccess.searchAuthorsNamesOrderByFirstID("naylor"));
        assertEquals(Arrays.asList("3"), songAccess.searchAuthorsNamesOrderByFirstID("C. W. Naylor"));
        assertEquals(Arrays.asList("#2. Steady Hand upon the Helm"), songAccess.getSongsForTopic("Trust"));
        assertEquals("5", songAccess.getIDFromNumber("5"));
        assertEquals(Arrays.asList("A", "E", "F", "G", "D"), songAccess.DBNoteReturn());
        assertEquals(Arrays.asList("#5. Lanterns on the Hill", "#2. Steady Hand upon the Helm"), songAccess.AuthorsSongList("Fanny"));
        assertEquals(Arrays.asList("0", "7", "0"), songAccess.crossref());
        songAccess.close();
    }

    @Test
    public void theHymnDatabasesCallsThatNoScreenMakesWorkOnItsData() {
        ELSDatabaseMethods songAccess = ELSDatabaseMethods.getInstance(RuntimeEnvironment.getApplication());
        // Ids and numbers part once lettered songs appear: id 467 is song 466A.
        assertEquals(Arrays.asList("#466A. Profit and Loss"), songAccess.grabTitle("467"));
        songAccess.open();
        assertEquals(Arrays.asList("F", "C", "A", "E", "", "D", "G", "Ab", "Eb", "Bb"), songAccess.DBNoteReturn());
        assertEquals(Arrays.asList("#100. Lanterns on the Hill", "#12. Steady Hand upon the Helm"), songAccess.AuthorsSongList("Fanny"));
        // The same call also matches a song number, as well as an author's name.
        assertEquals(Arrays.asList("#57. Grace Like a Quiet River"), songAccess.AuthorsSongList("57"));
        assertEquals(Arrays.asList("57"), songAccess.searchAuthorsNamesOrderByFirstID("naylor"));
        assertEquals(Arrays.asList("57"), songAccess.searchAuthorsNamesOrderByFirstID("C. W. Naylor"));
        // A name shared by several songs gives every id: here three of them.
        assertEquals(Arrays.asList("1", "480", "516"), songAccess.searchAuthorsNamesOrderByFirstID("Charles Wesley"));
        songAccess.close();
    }
}
