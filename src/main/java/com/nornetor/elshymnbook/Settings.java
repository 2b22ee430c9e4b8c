package com.nornetor.elshymnbook;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The settings screen: a toolbar whose back arrow returns. The app keeps no setting but
 * firstTimeRun, which MainActivity writes.
 */
public class Settings extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.toolbar);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setTitle(R.string.settings);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_settings_24dp);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
