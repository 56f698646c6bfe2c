package f.wallpaper.app.splash;

import android.app.Activity;
import android.widget.Toast;

/**
 * Run on the UI thread when the configuration could not be loaded: tells the user so.
 */
public class NoConfigRunnable implements Runnable {

    public Activity activity;
    public String message;

    public NoConfigRunnable(Activity activity) {
        // The splash screen test matches this text exactly.
        this(activity, "The configuration could not be loaded.");
    }

    protected NoConfigRunnable(Activity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        // A Runnable so the fetch can post it to the UI thread, since Toast needs a thread with a
        // Looper.
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }
}
