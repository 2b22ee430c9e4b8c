package com.nornetor.elshymnbook;

import android.content.Context;

/**
 * The second hymn database, loaded from its own SQL file.
 */
public class ENDEDatabaseOpenHelper extends ELSDatabaseOpenHelper {

    public ENDEDatabaseOpenHelper(Context context) {
        super(context, "ende.db", "ende.sql");
    }
}
