/*
 * Splash activity that starts only with a network and a remote ad configuration. onCreate looks
 * for any connected network. With none, it shows a dialog whose OK button goes to
 * ExitOnClickListener; otherwise it starts ConfigFetchTask. The task downloads JSON text on a
 * background thread and copies its fields into static AdConfig fields. Back on the UI thread it
 * initializes the ad SDKs from those fields and posts StartupRunnable after three seconds. The
 * handler is shared with onStop and onRestart, which cancel that delayed step and post it again.
 */
package com.sytanor.livedpmaker.Abhivandyaya_MyNameLiveWall_AA;

import android.app.Activity;
import android.app.AlertDialog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.view.View;

import com.google.android.gms.ads.MobileAds;
import com.sytanor.livedpmaker.R;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import f.d.k;
import f.wallpaper.app.splash.AdConfig;
import f.wallpaper.app.splash.ExitOnClickListener;
import f.wallpaper.app.splash.ConfigErrorRunnable;
import f.wallpaper.app.splash.NoConfigRunnable;
import f.wallpaper.app.splash.StartupRunnable;
import f.g.d2;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class Abhivandyaya_SplashScreen_AA extends Activity {

    /**
     * Null until the config task finishes, so a stop before then neither cancels nor posts
     * anything again.
     */
    public Handler handler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The layout draws behind the status bar. The API 21 guard keeps older devices out of
            // this branch.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

        setContentView(R.layout.g);

        // Becomes true when any network reports CONNECTED; it stays false if the service or its
        // list is null.
        boolean isConnected = false;

        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);

        if (connectivityManager != null) {
            NetworkInfo[] infos = connectivityManager.getAllNetworkInfo();

            if (infos != null) {
                for (NetworkInfo info : infos) {
                    if (info.getState() == NetworkInfo.State.CONNECTED) {
                        isConnected = true;
                        break;
                    }
                }
            }
        }
        if (isConnected) {
            new ConfigFetchTask().execute();
        } else {
            // Back presses and outside touches cannot dismiss this dialog; only its OK button,
            // handled by ExitOnClickListener, acts on it.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getResources().getString(R.string.app_name));
            builder.setIcon(R.mipmap.ic_launcher);
            builder.setMessage("Network Not Available! Please Check your Internet Connection!!");
            builder.setPositiveButton("OK", new ExitOnClickListener(this));
            builder.setCancelable(false);
            builder.show();
        }
    }

    public class ConfigFetchTask extends AsyncTask<Void, Void, Void> {

        @Override
        public Void doInBackground(Void[] params) {
            // The address is stored Base64-encoded and rebuilt as a UTF-8 string before
            // connecting. If that fails, the task returns before either error runnable, and
            // onPostExecute still runs.
            byte[] urlBytes = Base64.decode("aHR0cHM6Ly9wYXN0ZWJpbi5jb20vcmF3L1BSQzZTSFVV", Base64.DEFAULT);
            String url;
            try {
                url = new String(urlBytes, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                return null;
            }
            String result = null;
            // A failure while connecting leaves result null, which leads to NoConfigRunnable
            // below. A read error part way through instead keeps the lines already read.
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setRequestMethod("GET");
                InputStream in = new BufferedInputStream(conn.getInputStream());
                BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                StringBuilder stringBuilder = new StringBuilder();
                try {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        // Each line gets its newline back; the JSON parser treats it as
                        // whitespace.
                        stringBuilder.append(line).append('\n');
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }

                result = stringBuilder.toString();
            } catch (IOException e) {
                // download failed; result stays null
            } catch (Exception e) {
                // any other failure also leaves result null
            }


            if (result != null) {
                try {
                    // Fields are set in order. A missing key or a bad type part way through leaves
                    // the earlier AdConfig fields updated and the later ones unchanged before
                    // ConfigErrorRunnable runs.
                    JSONObject json = new JSONObject(result);
                    AdConfig.facebookAppId = json.getString("Mahakayaya_FAppid");
                    AdConfig.facebookBanner = json.getString("Mahakayaya_Fbanner");
                    AdConfig.facebookFull = json.getString("Mahakayaya_Ffull");
                    AdConfig.startAppDeveloper = json.getString("Mahakayaya_SDeveloper");
                    AdConfig.startAppId = json.getString("Mahakayaya_SAppid");

                    AdConfig.phoneNumber = json.getString("Mahakayaya_PNumber");

                    AdConfig.osId = json.getString("Mahakayaya_OS_ID");

                    // The counts must be JSON numbers or numeric strings; anything else makes
                    // getInt throw JSONException.
                    AdConfig.adsCount = json.getInt("Mahakayaya_AdsCount");
                    AdConfig.adsCountShow = json.getInt("Mahakayaya_AdsCountShow");
                    AdConfig.adMobAppId = json.getString("Mahakayaya_AAppid");
                    AdConfig.adMobBanner = json.getString("Mahakayaya_ABanner");
                    AdConfig.adMobFull = json.getString("Mahakayaya_AFull");
                } catch (JSONException e) {
                    // doInBackground is off the UI thread, so both error paths reach the activity
                    // through runOnUiThread.
                    runOnUiThread(new ConfigErrorRunnable(Abhivandyaya_SplashScreen_AA.this));
                }
            } else {
                runOnUiThread(new NoConfigRunnable(Abhivandyaya_SplashScreen_AA.this));
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Runs on the UI thread even after a failed fetch, so the SDKs may start with whatever
            // values AdConfig held before.
            MobileAds.initialize(getApplicationContext(), AdConfig.adMobAppId);
            k.c = AdConfig.facebookAppId;
            StartAppSDK.init(Abhivandyaya_SplashScreen_AA.this, AdConfig.startAppDeveloper, AdConfig.startAppId);
            d2.t(getApplicationContext(), AdConfig.phoneNumber, AdConfig.osId, null, null);

            // The Handler binds to the UI thread's looper. The 3000 ms delay keeps the splash on
            // screen for three seconds before StartupRunnable runs.
            handler = new Handler();
            handler.postDelayed(new StartupRunnable(Abhivandyaya_SplashScreen_AA.this), 3000);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The pending move on is dropped while the splash is out of sight; onRestart posts it
        // again.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // The wait starts again at 3000 ms, not at the time that was left.
        if (handler != null) {
            handler.postDelayed(new StartupRunnable(this), 3000);
        }
    }
}
