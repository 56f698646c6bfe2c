/*
 * Prepares the process before any activity runs: MultiDex is installed as the base context
 * attaches, then onCreate sets an empty StrictMode VM policy, starts Audience Network and runs a
 * d2 configuration chain with InitCallback.
 */
package com.sytanor.livedpmaker.Abhivandyaya_MyNameLiveWall_AA;

import android.app.Application;
import android.content.Context;
import android.os.StrictMode;

import androidx.multidex.MultiDex;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;

import f.g.d2;

public class Abhivandyaya_ApplicationClass_AA extends Application {

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Comes after super.attachBaseContext, because MultiDex needs the attached context.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        AudienceNetworkAds.initialize(this);
        d2.g config = d2.G(this);
        config.c(new InitCallback());
        config.a(true);
        config.b();

        // In the Audience Network ads process the method returns here, so multiprocess support is
        // turned off only in other processes.
        if (AudienceNetworkAds.isInAdsProcess(this)) {
            return;
        }
        AdSettings.setMultiprocessSupportMode(AdSettings.MultiprocessSupportMode.MULTIPROCESS_SUPPORT_MODE_OFF);
    }


    public class InitCallback implements d2.q {
        public InitCallback() {
        }
    }
}
