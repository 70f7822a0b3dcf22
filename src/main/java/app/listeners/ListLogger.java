package app.listeners;

import android.util.Log;

import java.util.List;

/* Appends the size of a list to the builder and logs it as an error */

public final class ListLogger {
    /**
     * This appends the size to the caller's builder, so the builder keeps the number afterwards.
     * The result is logged at error level under the given tag.
     */
    public static void logListSize(List list, StringBuilder message, String tag) {
        message.append(list.size());
        Log.e(tag, message.toString());
    }
}
