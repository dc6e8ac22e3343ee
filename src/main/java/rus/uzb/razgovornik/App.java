/*
 * Hands the application context to the ResUtils singleton when the process starts, before any
 * activity runs.
 */
package rus.uzb.razgovornik;

import android.app.Application;

import rus.uzb.razgovornik.utils.ResUtils;

public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();

        ResUtils.getInstance().initContext(this);
    }
}
