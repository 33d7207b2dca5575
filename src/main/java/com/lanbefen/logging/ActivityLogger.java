/*
 * String.valueOf makes a null message appear in the log as the text null.
 */
package com.lanbefen.logging;

import android.util.Log;

/**
 * Writes request and reply traces to Android's log.
 */
public class ActivityLogger {
    public void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
