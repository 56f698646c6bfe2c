package f.wallpaper.app.splash;

/**
 * The app's one ad configuration. The splash screen fills it from the fetched JSON and hands it to
 * the ad SDKs; the settings screen reads the banner, the interstitial and the open counts.
 */
public class AdConfig {

    /**
     * All fields are static, so they outlive any one screen and keep their values between tests
     * unless reset.
     */
    public static String facebookAppId;
    public static String facebookBanner;
    public static String facebookFull;
    public static String startAppDeveloper;
    public static String startAppId;
    public static String phoneNumber;
    public static String osId;
    // adsCount is the settings screen's open count; the interstitial loads once it passes
    // adsCountShow.
    public static int adsCount;
    public static int adsCountShow;
    public static String adMobAppId;
    public static String adMobBanner;
    public static String adMobFull;
}
