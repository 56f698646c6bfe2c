// Stand-in for the ad SDK's settings holder that the app calls by an obfuscated name.
package f.d;

public class k {

    /** The ad app id. */
    public static String c;
}
