package com.nornetor.elshymnbook;

import android.view.View;
import android.widget.AdapterView;

/**
 * The composers screen, as "First Last" or "Last, First". While inComposersSub is set it shows the
 * songs of ComposerToPass.
 */
public class ComposersNameDisplayFragment extends SongsViewFragment {

    @Override
    void showScreen() {
        MainActivity mainActivity = getMainActivity();
        mainActivity.CurrentActivity = 3;
        showTitle(mainActivity.inComposersSub, mainActivity.ComposerToPass, R.string.composers_view_toolbar_title);
    }

    @Override
    public void SwapViewSelected() {
        MainActivity mainActivity = getMainActivity();
        ELSDatabaseMethods songAccess = ELSDatabaseMethods.getInstance(mainActivity);
        songAccess.open();
        if (mainActivity.inComposersSub) {
            // The name was tapped in the order that the flag still holds, and the search for that
            // order reads it.
            if (mainActivity.swapViewComposersNameFragmentInteger == 0) {
                setListViewAdapter(songAccess.searchAuthorsSongsOrderByFirst(3, mainActivity.ComposerToPass));
                mainActivity.ComposersViewIDList = songAccess.searchAuthorsSongsOrderByFirstID(3, mainActivity.ComposerToPass);
            } else {
                setListViewAdapter(songAccess.searchAuthorsSongsOrderByLast(3, mainActivity.ComposerToPass));
                mainActivity.ComposersViewIDList = songAccess.searchAuthorsSongsOrderByLastID(3, mainActivity.ComposerToPass);
            }
        } else if (mainActivity.swapViewComposersNameFragmentInteger == 0) {
            setListViewAdapter(songAccess.createComposersOrderByFirst());
        } else {
            setListViewAdapter(songAccess.createComposersOrderByLast());
        }
        songAccess.close();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MainActivity mainActivity = getMainActivity();
        if (mainActivity.inComposersSub) {
            openSong(mainActivity.getComposersViewIDList().get(position));
        } else {
            // The tapped text is read from the adapter, which a search may have filtered.
            mainActivity.ComposerToPass = (String) parent.getItemAtPosition(position);
            mainActivity.inComposersSub = true;
            mainActivity.closeSearch();
            mainActivity.fragmentAnimateGoForward(new ComposersNameDisplayFragment());
        }
    }
}
