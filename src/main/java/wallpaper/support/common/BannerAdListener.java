package wallpaper.support.common;

import android.app.Activity;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.sytanor.livedpmaker.R;

/**
 * The banner's listener: the banner container shows when an ad loads and is hidden when none
 * comes.
 */
public class BannerAdListener implements AdListener {

    public Activity activity;

    public BannerAdListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        activity.findViewById(R.id.adView).setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // GONE, not INVISIBLE, so an empty banner container takes no space in the layout.
        activity.findViewById(R.id.adView).setVisibility(View.GONE);
    }
}
