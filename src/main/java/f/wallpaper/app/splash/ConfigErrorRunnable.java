package f.wallpaper.app.splash;

import android.app.Activity;

/**
 * Run on the UI thread when the configuration was loaded but could not be read: tells the user so.
 */
public class ConfigErrorRunnable extends NoConfigRunnable {

    public ConfigErrorRunnable(Activity activity) {
        // The splash screen test matches this text exactly.
        super(activity, "The configuration could not be read.");
    }
}
