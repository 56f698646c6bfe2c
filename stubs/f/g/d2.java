// Stand-in for the push-notification SDK that the app calls by obfuscated names: no push server can
// be reached; it keeps what it is set up with.
package f.g;

import android.content.Context;

public class d2 {

    /** The set-up that G last started, for the app's context. */
    public static g current;
    public static String phoneNumber;
    public static String osId;

    public static g G(Context context) {
        current = new g(context);
        return current;
    }

    /** Called by the splash screen with the config's project number and OS id. */
    public static void t(Context context, String phoneNumber, String osId, Object a, Object b) {
        d2.phoneNumber = phoneNumber;
        d2.osId = osId;
    }

    /** The callback the set-up reports to. */
    public interface q {
    }

    public static class g {

        public final Context context;
        public q callback;
        public boolean flag;
        public boolean started;

        g(Context context) {
            this.context = context;
        }

        public void c(q callback) {
            this.callback = callback;
        }

        public void a(boolean flag) {
            this.flag = flag;
        }

        public void b() {
            started = true;
        }
    }
}
