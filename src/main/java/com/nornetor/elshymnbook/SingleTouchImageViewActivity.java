package com.nornetor.elshymnbook;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

/**
 * The song screen: what ReturnSongInformation gives for the "SongID" extra. Its search item
 * finishes with RESULT_OK, so that MainActivity reopens the search field.
 */
public class SingleTouchImageViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.single_touch_image_view);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_settings_24dp);

        // By position: id, number, title, author first and last, composer first and last,
        // starting note, two columns not shown, topic and verses.
        List<String> song = ELSDatabaseMethods.getInstance(this).ReturnSongInformation(getIntent().getStringExtra("SongID"));
        getSupportActionBar().setTitle("#" + song.get(1) + ". " + song.get(2));
        TextView songText = findViewById(R.id.song_text);
        songText.setText(getString(R.string.song_words, song.get(3), song.get(4)) + "\n"
                + getString(R.string.song_music, song.get(5), song.get(6)) + "\n"
                + getString(R.string.song_starting_note, song.get(7)) + "\n"
                + getString(R.string.song_topic, song.get(10)) + "\n\n"
                + song.get(11));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.song_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_search) {
            setResult(RESULT_OK);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
