// Stand-in for the multidex installer that the app calls by an obfuscated name: on the JVM all
// classes load from one class path, so there is nothing to install.
package e.r;

import android.content.Context;

public class e_2 {

    public static void f(Context context) {
    }
}
