/*
 * Thin wrapper over android.util.Log that tags every message "RAZ" and prefixes it with the
 * owner's simple class name. Logging stays off until setEnable(true) is called; while off, each
 * method returns without building the message. The two-argument forms print "name = value".
 */
package rus.uzb.razgovornik.utils;

import android.util.Log;

public class Logger {
    private final String MAIN_TAG = "RAZ";
    private String SEC_TAG;

    private Object owner;
    private boolean enabled = false;

    /**
     * For an owner of class FragmentSearch the prefix is "FragmentSearch: ". A null owner throws
     * NullPointerException.
     */
    public Logger(Object objectTag) {
        SEC_TAG = objectTag.getClass().getSimpleName() + ": ";
        this.owner = objectTag;
    }

    public void v(Object message) {
        if (enabled)
            Log.v(MAIN_TAG, SEC_TAG + message);
    }

    public void d(Object message) {
        if (enabled)
            Log.d(MAIN_TAG, SEC_TAG + message);
    }

    public void i(Object message) {
        if (enabled)
            Log.i(MAIN_TAG, SEC_TAG + message);
    }

    public void w(Object message) {
        if (enabled)
            Log.w(MAIN_TAG, SEC_TAG + message);
    }

    public void v(Object name, Object value) {
        if (enabled)
            Log.v(MAIN_TAG, SEC_TAG + name + " = " + value);
    }

    public void d(Object name, Object value) {
        if (enabled)
            Log.d(MAIN_TAG, SEC_TAG + name + " = " + value);
    }

    public void i(Object name, Object value) {
        if (enabled)
            Log.i(MAIN_TAG, SEC_TAG + name + " = " + value);
    }

    public void w(Object name, Object value) {
        if (enabled)
            Log.w(MAIN_TAG, SEC_TAG + name + " = " + value);
    }

    /**
     * Logs only the prefix as the message, with the exception's stack trace attached.
     */
    public void e(Exception e) {
        if (enabled)
            Log.e(MAIN_TAG, SEC_TAG, e);
    }

    public void setEnable(boolean enabled) {
        this.enabled = enabled;
    }
}
