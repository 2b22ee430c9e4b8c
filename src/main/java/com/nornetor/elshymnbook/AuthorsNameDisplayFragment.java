package com.nornetor.elshymnbook;

import android.view.View;
import android.widget.AdapterView;

/**
 * The authors screen, as "First Last" or "Last, First". While inAuthorsSub is set it shows the
 * songs of AuthorToPass.
 */
public class AuthorsNameDisplayFragment extends SongsViewFragment {

    @Override
    void showScreen() {
        MainActivity mainActivity = getMainActivity();
        mainActivity.CurrentActivity = 2;
        showTitle(mainActivity.inAuthorsSub, mainActivity.AuthorToPass, R.string.authors_view_toolbar_title);
    }

    @Override
    public void SwapViewSelected() {
        MainActivity mainActivity = getMainActivity();
        ELSDatabaseMethods songAccess = ELSDatabaseMethods.getInstance(mainActivity);
        songAccess.open();
        if (mainActivity.inAuthorsSub) {
            // The name was tapped in the order that the flag still holds, and the search for that
            // order reads it.
            if (mainActivity.swapViewAuthorsNameFragmentInteger == 0) {
                setListViewAdapter(songAccess.searchAuthorsSongsOrderByFirst(2, mainActivity.AuthorToPass));
                mainActivity.AuthorsViewIDList = songAccess.searchAuthorsSongsOrderByFirstID(2, mainActivity.AuthorToPass);
            } else {
                setListViewAdapter(songAccess.searchAuthorsSongsOrderByLast(2, mainActivity.AuthorToPass));
                mainActivity.AuthorsViewIDList = songAccess.searchAuthorsSongsOrderByLastID(2, mainActivity.AuthorToPass);
            }
        } else if (mainActivity.swapViewAuthorsNameFragmentInteger == 0) {
            setListViewAdapter(songAccess.createAuthorsOrderByFirst());
        } else {
            setListViewAdapter(songAccess.createAuthorsOrderByLast());
        }
        songAccess.close();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MainActivity mainActivity = getMainActivity();
        if (mainActivity.inAuthorsSub) {
            openSong(mainActivity.getAuthorsViewIDList().get(position));
        } else {
            // The tapped text is read from the adapter, which a search may have filtered.
            mainActivity.AuthorToPass = (String) parent.getItemAtPosition(position);
            mainActivity.inAuthorsSub = true;
            mainActivity.closeSearch();
            mainActivity.fragmentAnimateGoForward(new AuthorsNameDisplayFragment());
        }
    }
}
