package com.nornetor.elshymnbook;

import android.view.View;
import android.widget.AdapterView;

/**
 * The topics screen, A to Z or Z to A. While inTopicsSub is set it shows the songs of TopicToPass.
 */
public class TopicsDisplayFragment extends SongsViewFragment {

    @Override
    void showScreen() {
        MainActivity mainActivity = getMainActivity();
        mainActivity.CurrentActivity = 1;
        showTitle(mainActivity.inTopicsSub, mainActivity.TopicToPass, R.string.topics_view_toolbar_title);
    }

    @Override
    public void SwapViewSelected() {
        MainActivity mainActivity = getMainActivity();
        ELSDatabaseMethods songAccess = ELSDatabaseMethods.getInstance(mainActivity);
        songAccess.open();
        if (mainActivity.inTopicsSub) {
            setListViewAdapter(songAccess.getSongsForTopic(mainActivity.TopicToPass));
            mainActivity.TopicsViewIDList = songAccess.getSongsForTopicID(mainActivity.TopicToPass);
        } else if (mainActivity.swapViewTopicsFragmentInteger == 0) {
            setListViewAdapter(songAccess.createTopicsOrderByFirst());
        } else {
            setListViewAdapter(songAccess.createTopicsOrderByLast());
        }
        songAccess.close();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MainActivity mainActivity = getMainActivity();
        if (mainActivity.inTopicsSub) {
            openSong(mainActivity.getTopicsViewIDList().get(position));
        } else {
            // The tapped text is read from the adapter, which a search may have filtered.
            mainActivity.TopicToPass = (String) parent.getItemAtPosition(position);
            mainActivity.inTopicsSub = true;
            mainActivity.closeSearch();
            mainActivity.fragmentAnimateGoForward(new TopicsDisplayFragment());
        }
    }
}
