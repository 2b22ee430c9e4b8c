package com.nornetor.elshymnbook;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.List;

/**
 * The songs screen: every song as "#number. title", by number or by name as
 * swapViewSongsFragmentInteger says. The topics, authors and composers screens build on it.
 */
public class SongsViewFragment extends Fragment implements AdapterView.OnItemClickListener {
    private ListView listView;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.list_view_fragment, container, false);
        listView = view.findViewById(R.id.listView1);
        listView.setOnItemClickListener(this);
        showScreen();
        SwapViewSelected();
        return view;
    }

    // Marks this screen as the current one for MainActivity's search and swap, and titles it.
    void showScreen() {
        getMainActivity().CurrentActivity = 0;
        showTitle(false, null, R.string.songs_view_toolbar_title);
    }

    // A screen with a sub screen is titled with the name tapped for it, and there the toolbar
    // keeps only the back arrow.
    void showTitle(boolean inSubScreen, String tapped, int title) {
        if (inSubScreen) {
            getMainActivity().setToolbarTitle(tapped);
            getMainActivity().hideToolbarItems();
        } else {
            getMainActivity().setToolbarTitle(getString(title));
        }
    }

    MainActivity getMainActivity() {
        return (MainActivity) getActivity();
    }

    // Loads the rows and, in the same order, their ids from the sort flag MainActivity keeps.
    public void SwapViewSelected() {
        MainActivity mainActivity = getMainActivity();
        ELSDatabaseMethods songAccess = ELSDatabaseMethods.getInstance(mainActivity);
        songAccess.open();
        if (mainActivity.swapViewSongsFragmentInteger == 0) {
            setListViewAdapter(songAccess.swapViewSortByNumber());
            mainActivity.SongsViewIDList = songAccess.IDSortByNumber();
        } else {
            setListViewAdapter(songAccess.swapViewSortByName());
            mainActivity.SongsViewIDList = songAccess.IDSortByName();
        }
        songAccess.close();
    }

    public void setListViewAdapter(List listViewUpdateDisplay) {
        listView.setAdapter(new ArrayAdapter<String>(getActivity(), R.layout.simple_list_item_3, listViewUpdateDisplay));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        openSong(getMainActivity().getSongsViewIDList().get(position));
    }

    // Request code 1: the song screen's search item answers RESULT_OK, and MainActivity then
    // reopens the search field.
    void openSong(String songID) {
        Intent intent = new Intent(getActivity(), SingleTouchImageViewActivity.class);
        intent.putExtra("SongID", songID);
        getActivity().startActivityForResult(intent, 1);
    }
}
