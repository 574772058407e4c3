/*
 * Logs a network failure's status and message at error level under the caller's tag.
 */
package com.selravik.love.photo.collage.frame;

import android.util.Log;

import com.bazooka.networklibs.core.network.NetworkError;

public class AppUtils {
    public static void printLogServerError(String tag, NetworkError error) {
        Log.e(tag, "SERVER ERROR " + error.status + ": " + error.message);
    }
}
