package com.crashlytics.android;

import android.util.Log;

/**
 * Stand-in for the Crashlytics crash-report service, which no registry here serves: log() writes
 * the message to the Android log instead of sending it to a report.
 */
public class Crashlytics {

    public static void log(String msg) {
        Log.i("Crashlytics", msg);
    }
}
