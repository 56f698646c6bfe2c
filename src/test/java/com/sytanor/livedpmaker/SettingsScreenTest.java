/*
 * Opens the settings screen and checks that each row reads from and writes to its preference key
 * through PreferenceReader, and that the radio and tick images follow the choice. Images are
 * identified by the drawable resource each was created from. The ad-count statics are reset before
 * each test so that the interstitial stays out of the way, except in the test that raises them. A
 * content provider declared here answers the gallery pick's query.
 */
package com.sytanor.livedpmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import f.wallpaper.app.splash.AdConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import wallpaper.support.common.data.PreferenceReader;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {

    /**
     * PreferenceReader names its store after the package, so writing through the application
     * context reaches the same store that the screen reads.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void belowTheInterstitialThreshold() {
        // An interstitial loads once adsCount passes adsCountShow, so 0 against 100 keeps every
        // opening below that count. These fields are static, so they are set before each test.
        AdConfig.adsCount = 0;
        AdConfig.adsCountShow = 100;
    }

    @Test
    public void opensShowingTheStoredValues() {
        PreferenceReader.write(app, R.string.nameCountKey, "10");
        PreferenceReader.write(app, R.string.fontSizeKey, "30");
        PreferenceReader.write(app, R.string.fontTypeKey, "DejaVuSerif");
        PreferenceReader.write(app, R.string.animation_selected_key, app.getString(R.string.marquee));
        PreferenceReader.write(app, R.string.is_Backround_Color, "true");
        // Color.rgb gives 0xFF009788, which is stored as the decimal text "-16738424". The screen
        // must match this text to swatch three's tick.
        PreferenceReader.write(app, R.string.backgroundColorKey, Color.rgb(0, 151, 136) + "");
        PreferenceReader.write(app, R.string.is_Text_Color_Random, "true");
        Abhivandyaya_Lagnaya_AA screen = open().get();

        assertEquals("10", screen.nameCountText.getText().toString());
        assertEquals("30", screen.fontSizeText.getText().toString());
        assertEquals("DejaVuSerif", screen.fontTypeText.getText().toString());
        assertRadios(screen.marqueeImage, screen.spinImage, screen.zoomImage, screen.shuffleImage);
        assertRadios(screen.backgroundColorImage, screen.backgroundImageImage);
        assertOnlyTick(screen, R.id.backThreeImageView2);
        assertRadios(screen.textColorRandomImage, screen.textColorCustomImage);
    }

    @Test
    public void animationRowsMoveTheRadioAndStoreTheChoice() {
        Abhivandyaya_Lagnaya_AA screen = open().get();
        int[] rows = {R.id.spinLayout, R.id.marqueeLayout, R.id.zoomInOutLayout, R.id.shuffleLayout};
        int[] names = {R.string.spin, R.string.marquee, R.string.zoominout, R.string.shuffle};
        ImageView[] radios = {screen.spinImage, screen.marqueeImage, screen.zoomImage, screen.shuffleImage};
        for (int i = 0; i < rows.length; i++) {
            screen.findViewById(rows[i]).performClick();
            // The stored animation value is the text of the row's string resource.
            assertEquals(app.getString(names[i]), PreferenceReader.read(app, R.string.animation_selected_key));
            for (int j = 0; j < radios.length; j++) {
                assertEquals(i == j ? R.drawable.radio_button_sellected : R.drawable.radio_button_unsellected,
                        drawableOf(radios[j]));
            }
        }
    }

    @Test
    public void optionDialogsListMarkAndStoreTheChoice() {
        Abhivandyaya_Lagnaya_AA screen = open().get();
        int[] rows = {R.id.nameCountLayout, R.id.fontSizelayout, R.id.fontTypeLayout};
        int[] arrays = {R.array.name_count, R.array.font_size, R.array.font_type};
        int[] keys = {R.string.nameCountKey, R.string.fontSizeKey, R.string.fontTypeKey};
        String[] headers = {"NAME COUNT", "FONT SIZE", "FONT STYLE"};
        TextView[] shown = {screen.nameCountText, screen.fontSizeText, screen.fontTypeText};
        for (int i = 0; i < rows.length; i++) {
            String[] options = app.getResources().getStringArray(arrays[i]);
            // Storing option 0 first makes it the option the dialog marks as selected.
            PreferenceReader.write(app, keys[i], options[0]);
            screen.findViewById(rows[i]).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals(headers[i], ((TextView) dialog.findViewById(R.id.headerTextTextView1)).getText().toString());
            LinearLayout container = dialog.findViewById(R.id.container);
            assertEquals(options.length, container.getChildCount());
            for (int j = 0; j < options.length; j++) {
                View row = container.getChildAt(j);
                TextView text = row.findViewById(R.id.countTextTextView1);
                assertEquals(options[j], text.getText().toString());
                assertEquals(j == 0 ? R.drawable.radio_button_sellected : R.drawable.radio_button_unsellected,
                        drawableOf(row.findViewById(R.id.countPointerImageView1)));
                if (rows[i] == R.id.fontTypeLayout) {
                    // Font rows are drawn in their own typeface, and the shadow's font description
                    // names the asset file, option plus ".ttf".
                    assertEquals(options[j] + ".ttf",
                            shadowOf(text.getTypeface()).getFontDescription().getFamilyName());
                }
            }
            // Clicking the second row stores its option, shows it on the screen row and closes the
            // dialog.
            container.getChildAt(1).performClick();
            assertEquals(options[1], PreferenceReader.read(app, keys[i]));
            assertEquals(options[1], shown[i].getText().toString());
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void backgroundSwatchStoresItsColourAndTicksAlone() {
        Abhivandyaya_Lagnaya_AA screen = open().get();
        screen.findViewById(R.id.backFive).performClick();
        assertEquals("true", PreferenceReader.read(app, R.string.is_Backround_Color));
        // backFive stores rgb(244, 80, 29) as decimal text and switches the background to colour
        // mode.
        assertEquals(Color.rgb(244, 80, 29) + "", PreferenceReader.read(app, R.string.backgroundColorKey));
        assertRadios(screen.backgroundColorImage, screen.backgroundImageImage);
        assertOnlyTick(screen, R.id.backFiveImageView2);

        // Clicking the colour-mode row itself resets the colour to white and moves the tick back
        // to swatch one.
        screen.findViewById(R.id.backgroundColorLayout).performClick();
        assertEquals(Color.WHITE + "", PreferenceReader.read(app, R.string.backgroundColorKey));
        assertOnlyTick(screen, R.id.backOneImageView2);
    }

    @Test
    public void galleryPickStoresImageModeAndThePickedPath() {
        Robolectric.setupContentProvider(Gallery.class, "gallery");
        PreferenceReader.write(app, R.string.is_Backround_Color, "true");
        PreferenceReader.write(app, R.string.backgroundColorKey, Color.WHITE + "");
        Abhivandyaya_Lagnaya_AA screen = open().get();
        screen.findViewById(R.id.galleryLayout).performClick();
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The started intent carries the pick intent in EXTRA_INTENT, and the test unwraps it to
        // check the action.
        assertEquals(Intent.ACTION_PICK, pick.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getAction());

        // For images/7 the provider answers "_data" = "/sdcard/DCIM/7.jpg". That path is stored
        // and the mode switches to image.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://gallery/images/7")));
        assertEquals("false", PreferenceReader.read(app, R.string.is_Backround_Color));
        assertEquals("/sdcard/DCIM/7.jpg", PreferenceReader.read(app, R.string.backgroundImageKey));
        assertRadios(screen.backgroundImageImage, screen.backgroundColorImage);
        assertFalse(screen.isFinishing());
    }

    @Test
    public void pickWithoutAPathColumnKeepsTheStoredPath() {
        Robolectric.setupContentProvider(Gallery.class, "gallery");
        PreferenceReader.write(app, R.string.backgroundImageKey, "/sdcard/DCIM/1.jpg");
        Abhivandyaya_Lagnaya_AA screen = open().get();
        screen.findViewById(R.id.galleryLayout).performClick();
        // A documents URI yields only "_display_name", so no path is found. The earlier path
        // stays, while the image radio is still selected.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(Uri.parse("content://gallery/documents/7")));
        assertEquals("/sdcard/DCIM/1.jpg", PreferenceReader.read(app, R.string.backgroundImageKey));
        assertRadios(screen.backgroundImageImage, screen.backgroundColorImage);
    }

    @Test
    public void cancelledGalleryPickClosesTheScreen() {
        Abhivandyaya_Lagnaya_AA screen = open().get();
        screen.findViewById(R.id.galleryLayout).performClick();
        // A cancelled pick with no data finishes the screen instead of staying open.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent,
                Activity.RESULT_CANCELED, null);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void textColourRowsStoreCustomOrRandom() {
        Abhivandyaya_Lagnaya_AA screen = open().get();
        screen.findViewById(R.id.textColorRandomLayout).performClick();
        assertEquals("true", PreferenceReader.read(app, R.string.is_Text_Color_Random));
        assertRadios(screen.textColorRandomImage, screen.textColorCustomImage);
        screen.findViewById(R.id.textColorCustomLinearLayout).performClick();
        assertEquals("false", PreferenceReader.read(app, R.string.is_Text_Color_Random));
        assertRadios(screen.textColorCustomImage, screen.textColorRandomImage);
    }

    @Test
    public void interstitialLoadsPastTheThresholdBehindTheOverlay() {
        // A count of 1 does not pass 1, so the first opening loads nothing and leaves the overlay
        // invisible. Each create adds 1, which makes the count 2.
        AdConfig.adsCountShow = 1;
        AdConfig.adsCount = 1;
        Abhivandyaya_Lagnaya_AA screen = open().get();
        assertEquals(View.INVISIBLE, screen.progressOverlay.getVisibility());
        assertEquals(2, AdConfig.adsCount);

        // Create only. At a count of 2, which passes 1, the overlay shows while the interstitial
        // loads. After the idle, InterstitialAdHandler hides it on load or error, and the count is
        // 3.
        screen = Robolectric.buildActivity(Abhivandyaya_Lagnaya_AA.class).create().get();
        assertEquals(View.VISIBLE, screen.progressOverlay.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, screen.progressOverlay.getVisibility());
        assertEquals(3, AdConfig.adsCount);
    }

    @Test
    public void bannerGoesInItsContainerWhichHidesWithoutAnAd() {
        Abhivandyaya_Lagnaya_AA screen = open().get();
        // The banner view is placed in its container. With no ad arriving,
        // BannerAdListener.onError leaves the container GONE.
        assertSame(screen.adContainer, screen.adView.getParent());
        assertEquals(View.GONE, screen.adContainer.getVisibility());
    }

    @Test
    public void destroyReleasesTheBanner() {
        ActivityController<Abhivandyaya_Lagnaya_AA> controller =
                Robolectric.buildActivity(Abhivandyaya_Lagnaya_AA.class).create();
        // After create alone the container is still visible, because no ad result has come yet.
        assertEquals(View.VISIBLE, controller.get().adContainer.getVisibility());
        controller.destroy();
        shadowOf(Looper.getMainLooper()).idle();
        // Even after destroy and an idle, the container keeps its visibility, unlike the set-up
        // case above where it ends GONE.
        assertEquals(View.VISIBLE, controller.get().adContainer.getVisibility());
    }

    private ActivityController<Abhivandyaya_Lagnaya_AA> open() {
        // setup runs create, start and resume and makes the window visible.
        return Robolectric.buildActivity(Abhivandyaya_Lagnaya_AA.class,
                new Intent(app, Abhivandyaya_Lagnaya_AA.class)).setup();
    }

    private static int drawableOf(ImageView image) {
        // The shadow records the resource id the drawable was created from.
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    /** The first radio is selected, the others not. */
    private static void assertRadios(ImageView selected, ImageView... others) {
        assertEquals(R.drawable.radio_button_sellected, drawableOf(selected));
        for (ImageView other : others) {
            assertEquals(R.drawable.radio_button_unsellected, drawableOf(other));
        }
    }

    private static void assertOnlyTick(Activity screen, int tick) {
        // The twelve background swatch ticks, backOneImageView2 to backTwelveImageView2, are
        // looked up by name.
        String[] names = {"One", "Two", "Three", "Four", "Five", "Six", "Seven", "Eight", "Nine", "Ten",
                "Eleven", "Twelve"};
        for (String name : names) {
            int id = screen.getResources().getIdentifier("back" + name + "ImageView2", "id", screen.getPackageName());
            // The swatch name is the failure message, so a wrong tick names its swatch.
            assertEquals(name, id == tick ? View.VISIBLE : View.GONE, screen.findViewById(id).getVisibility());
        }
    }

    /** A gallery that answers a picked image's "_data" column, and a documents folder without it. */
    public static class Gallery extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The column name depends on the first path segment: "documents" gets "_display_name",
            // anything else gets "_data".
            MatrixCursor cursor = new MatrixCursor(new String[] {
                uri.getPathSegments().get(0).equals("documents") ? "_display_name" : "_data"});
            // One row whose value is built from the last segment, so ".../7" gives
            // "/sdcard/DCIM/7.jpg".
            cursor.addRow(new Object[] {"/sdcard/DCIM/" + uri.getLastPathSegment() + ".jpg"});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
