package f.wallpaper.app.splash;

import android.app.Activity;
import android.content.Intent;

import com.sytanor.livedpmaker.Abhivandyaya_Lagnaya_AA;

/**
 * Run after the splash screen's delay: opens the settings screen and closes the splash.
 */
public class StartupRunnable implements Runnable {

    public Activity activity;

    public StartupRunnable(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startActivity(new Intent(activity, Abhivandyaya_Lagnaya_AA.class));
        // Finishing the splash keeps Back on the settings screen from returning to it.
        activity.finish();
    }
}
