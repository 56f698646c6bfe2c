package f.wallpaper.app.splash;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * The OK of the no-network dialog: it closes the app by finishing the splash screen.
 */
public class ExitOnClickListener implements DialogInterface.OnClickListener {

    public Activity activity;

    public ExitOnClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only the splash is finished; the no-network test expects the splash's handler still
        // unset when OK is pressed.
        activity.finish();
    }
}
