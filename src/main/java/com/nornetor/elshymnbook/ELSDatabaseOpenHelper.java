/*
 * Opens a SQLite database at version 1 and, the first time it is created, fills it by running each
 * non-blank line of a bundled asset file as one SQL statement. The public constructor picks els.db
 * with els.sql, and the package constructor lets a subclass name its own pair. A read failure
 * becomes an IllegalStateException that names the asset.
 */
package com.nornetor.elshymnbook;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Creates the hymn database from the SQL file in assets/, one statement a line.
 */
public class ELSDatabaseOpenHelper extends SQLiteOpenHelper {
    private final Context context;
    private final String sqlAsset;

    public ELSDatabaseOpenHelper(Context context) {
        this(context, "els.db", "els.sql");
    }

    // ENDEDatabaseOpenHelper loads its own database the same way.
    ELSDatabaseOpenHelper(Context context, String databaseName, String sqlAsset) {
        super(context, databaseName, null, 1);
        this.context = context;
        this.sqlAsset = sqlAsset;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The asset is decoded as UTF-8, and try-with-resources closes the stream even when a
        // statement throws.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(sqlAsset), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // A statement spread over several lines would be run piece by piece, so each
                // statement must fit on one line.
                if (!line.trim().isEmpty()) {
                    db.execSQL(line);
                }
            }
        } catch (IOException e) {
            // onCreate cannot throw a checked exception, so the IOException is wrapped in an
            // unchecked one.
            throw new IllegalStateException("Cannot read " + sqlAsset, e);
        }
    }

    /**
     * The version is fixed at 1 in the constructor, so nothing here runs an upgrade.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
