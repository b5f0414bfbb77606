/*
 * Wraps android.util.Log so each message carries the tag fixed at creation; getLogger builds a new
 * instance on every call.
 */
package celb.utils;

import android.util.Log;

public class MyLogger {
    private final String mTag;

    private MyLogger(String tag) {
        mTag = tag;
    }

    public static MyLogger getLogger(String tag) {
        return new MyLogger(tag);
    }

    public void v(String msg) {
        Log.v(mTag, msg);
    }

    public void d(String msg) {
        Log.d(mTag, msg);
    }

    public void e(String msg) {
        Log.e(mTag, msg);
    }
}
