/*
 * Settings screen that shows stored display options and writes new ones through PreferenceReader,
 * which every update method reads back from. onCreate binds the views, fills the labels and radio
 * indicators from preferences, and loads a banner. Once a static counter passes a limit, it also
 * loads an interstitial behind a progress overlay. Click handlers write a preference and then
 * redraw the matching radio or markers; name count, font size and font style go through a dialog
 * built by showOptionDialog, and a background image comes back through onActivityResult. The
 * custom text color view reports height changes and picker requests through ColorChangeHandler,
 * and its color list is serialized to a private file when back is pressed.
 */
package com.sytanor.livedpmaker;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.sytanor.livedpmaker.Abhivandyaya_Saptarshibhyo_AA.Abhivandyaya_Rashaye_AA;
import com.sytanor.livedpmaker.Abhivandyaya_Saptarshibhyo_AA.Abhivandyaya_Tithaye_AA;

import wallpaper.support.common.BannerAdListener;
import wallpaper.support.common.InterstitialAdHandler;
import f.wallpaper.app.ColorPickerDialog;
import f.wallpaper.app.color.ColorSwatch;
import f.wallpaper.app.splash.AdConfig;
import wallpaper.support.common.data.PreferenceReader;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.Vector;

public class Abhivandyaya_Lagnaya_AA extends Activity {

	// instance variables
	public ImageView spinImage;
	/**
	 * Together with spinImage, these are the radio indicators for the spin, marquee, zoom and
	 * shuffle animations; updateAnimationRadio selects one of them by index 1 to 4, in that order.
	 */
	public ImageView marqueeImage;
	public ImageView shuffleImage;
	public ImageView zoomImage;

	/**
	 * Radio pair for the background mode; updateBackgroundRadio marks the color one when the
	 * is_Backround_Color preference parses as true and the image one otherwise.
	 */
	public ImageView backgroundColorImage;
	public ImageView backgroundImageImage;

	/**
	 * Show the stored name count, font size and font type; onCreate fills them from preferences
	 * and the option dialog rewrites one of them on each choice.
	 */
	public TextView nameCountText;
	public TextView fontSizeText;
	public TextView fontTypeText;

	/**
	 * Holds the custom text color view; its height starts at a tenth of the screen and is then set
	 * by ColorChangeHandler.heightChanged.
	 */
	public LinearLayout colorContainerLayout;

	/**
	 * Which of the three option rows was last clicked; showOptionDialog and its row listeners
	 * branch on it, so it must be set before the dialog is built.
	 */
	public int selectedLayoutId;
	/**
	 * Entries of the currently shown option dialog, read again by each row's click listener
	 * through its index.
	 */
	public String[] options;

	/**
	 * Filled with the default display's metrics in onCreate before any size is derived from it.
	 */
	public DisplayMetrics displayMetrics = new DisplayMetrics();

	public Abhivandyaya_Tithaye_AA customTextColorView;

	public ImageView textColorCustomImage;
	public ImageView textColorRandomImage;

	/**
	 * Shown in onCreate while an interstitial loads; hideProgressOverlay makes it invisible again.
	 */
	public RelativeLayout progressOverlay;

	/**
	 * The gms banner is only paused, resumed and destroyed when it is non-null.
	 */
	public com.google.android.gms.ads.AdView gmsAdView;
	public AdView adView;
	public RelativeLayout adContainer, spareLayout;

	/**
	 * Saves the custom color list with Java serialization to a fixed file in the app's private
	 * files directory, then closes the activity. An open or write failure is only printed to the
	 * log.
	 */
	@Override
	public void onBackPressed() {

		try {
			FileOutputStream fos;
			ObjectOutputStream oos;

			// Opening the stream creates the file or truncates an existing one, so each back press
			// replaces the whole saved list.
			fos = new FileOutputStream(getFilesDir().getAbsolutePath()
					+ File.separator + "MyNameWallepaperColor");
			oos = new ObjectOutputStream(fos);
			oos.writeObject(customTextColorView.getColorData());
			oos.flush();
			oos.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e1) {
			e1.printStackTrace();
		}

		// Reached both after a successful write and after a caught exception.
		finish();
	}

	// activity lifecyle implementation
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Builds the screen in a fixed order: views are looked up first because every update
		// method below dereferences these fields, then stored preferences drive the labels and
		// radios, then the ads are requested.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.b);

		WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		// Fills displayMetrics; the color container height further down is computed from it.
		windowManager.getDefaultDisplay().getMetrics(displayMetrics);

		spinImage = (ImageView) this.findViewById(R.id.spinImageView1);
		marqueeImage = (ImageView) this.findViewById(R.id.marqueeImageView1);
		zoomImage = (ImageView) this.findViewById(R.id.zoomInOutImageView1);
		shuffleImage = (ImageView) this.findViewById(R.id.shuffleAllImageView1);

		nameCountText = (TextView) this.findViewById(R.id.nameCountTextView02);
		fontSizeText = (TextView) this.findViewById(R.id.fontSizeTextView02);
		fontTypeText = (TextView) this.findViewById(R.id.fontTypeTextView02);

		backgroundImageImage = (ImageView) this
				.findViewById(R.id.backgroundImageImageView1);
		backgroundColorImage = (ImageView) this
				.findViewById(R.id.backgroundColorImageView1);

		textColorCustomImage = (ImageView) this
				.findViewById(R.id.textColorCustomImageView2);
		textColorRandomImage = (ImageView) this
				.findViewById(R.id.textColorRandomImageView2);

		customTextColorView = (Abhivandyaya_Tithaye_AA) this
				.findViewById(R.id.customTextColor1);

		colorContainerLayout = (LinearLayout) this
				.findViewById(R.id.colorContainerLayout);

		
		// PreferenceReader.read returns the stored string for each key; the same values decide
		// which dialog row is marked later in showOptionDialog.
		nameCountText.setText(PreferenceReader.read(getApplicationContext(),R.string.nameCountKey));
		fontSizeText.setText(PreferenceReader.read(getApplicationContext(), R.string.fontSizeKey));
		fontTypeText.setText(PreferenceReader.read(getApplicationContext(), R.string.fontTypeKey));

		// update radio for animation
		String animation = PreferenceReader.read(getApplicationContext(),
				R.string.animation_selected_key);
		// The stored animation name is compared with the four string resources; a value matching
		// none leaves all four radios as the layout drew them. equals is called on the stored
		// value, so it must not be null.
		if (animation.equals(getResources().getString(R.string.spin)))
			updateAnimationRadio(1);
		else if (animation.equals(getResources().getString(R.string.marquee)))
			updateAnimationRadio(2);
		else if (animation.equals(getResources().getString(R.string.zoominout)))
			updateAnimationRadio(3);
		else if (animation.equals(getResources().getString(R.string.shuffle)))
			updateAnimationRadio(4);

		// update radio for background
		updateBackgroundRadio();
		updateBackgroundVisibility();

		// update color radio
		updateTextColorRadio();

		// Starts the container at 10% of the screen height, truncated to whole pixels; a
		// 1920-pixel-tall display gives 192.
		colorContainerLayout.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, (int) (displayMetrics.heightPixels * .1)));

		// From here on the color view reports size changes and picker requests through
		// ColorChangeHandler.
		customTextColorView
				.setColorChangeListener(new ColorChangeHandler());
		
		progressOverlay = (RelativeLayout) findViewById(R.id.progress_overlay);

		
		adContainer = (RelativeLayout) findViewById(R.id.adView);

		

		// Facebook Sdk Code start
		adView = new AdView(getApplicationContext(), AdConfig.facebookBanner, AdSize.BANNER_HEIGHT_50);
		// Add the ad view to your activity layout
		adContainer.addView(adView);
		// Request an ad
		adView.loadAd();
		// BannerAdListener is given this activity as its context.
		adView.setAdListener(new BannerAdListener(this));

		// adsCount is a static field read through the class, so it is shared across creations of
		// this screen. The check runs before the increment: with adsCountShow at 2, the first
		// creation to load an interstitial is the one that finds adsCount at 3.
		if (AdConfig.adsCount > AdConfig.adsCountShow) {
			final InterstitialAd interstitialAd = new InterstitialAd(
					getApplicationContext(), AdConfig.facebookFull);
			interstitialAd.setAdListener(new InterstitialAdHandler(this, interstitialAd));

			interstitialAd.loadAd();
			// The overlay covers the screen while the interstitial loads; InterstitialAdHandler
			// receives this activity, and hideProgressOverlay is the public way to clear the
			// overlay.
			progressOverlay.setVisibility(android.view.View.VISIBLE);

		}

		// Counted on every creation, whether or not an interstitial was requested.
		AdConfig.adsCount++;

		// Facebook Sdk Code end

	}

	/**
	 * Shows a marker on the preset color swatch that matches the stored background color. All
	 * twelve markers are hidden first, so switching presets never leaves two marked. In image mode
	 * the method returns after hiding, and a stored color matching no preset also leaves none
	 * visible.
	 */
	public final void updateBackgroundVisibility() {
		ImageView backOneImage = (ImageView) this
				.findViewById(R.id.backOneImageView2);
		ImageView backTwoImage = (ImageView) this
				.findViewById(R.id.backTwoImageView2);
		ImageView backThreeImage = (ImageView) this
				.findViewById(R.id.backThreeImageView2);
		ImageView backFourImage = (ImageView) this
				.findViewById(R.id.backFourImageView2);
		ImageView backFiveImage = (ImageView) this
				.findViewById(R.id.backFiveImageView2);

		ImageView backSixImage = (ImageView) this
				.findViewById(R.id.backSixImageView2);
		ImageView backSevenImage = (ImageView) this
				.findViewById(R.id.backSevenImageView2);
		ImageView backEightImage = (ImageView) this
				.findViewById(R.id.backEightImageView2);
		ImageView backNineImage = (ImageView) this
				.findViewById(R.id.backNineImageView2);
		ImageView backTenImage = (ImageView) this
				.findViewById(R.id.backTenImageView2);

		ImageView backElevenImage = (ImageView) this
				.findViewById(R.id.backElevenImageView2);
		ImageView backTwelveImage = (ImageView) this
				.findViewById(R.id.backTwelveImageView2);

		backOneImage.setVisibility(View.GONE);

		backTwoImage.setVisibility(View.GONE);

		backThreeImage.setVisibility(View.GONE);

		backFourImage.setVisibility(View.GONE);

		backFiveImage.setVisibility(View.GONE);

		backSixImage.setVisibility(View.GONE);
		backSevenImage.setVisibility(View.GONE);
		backEightImage.setVisibility(View.GONE);
		backNineImage.setVisibility(View.GONE);
		backTenImage.setVisibility(View.GONE);

		backElevenImage.setVisibility(View.GONE);
		backTwelveImage.setVisibility(View.GONE);

		
		// Boolean.parseBoolean yields true only for the text "true" in any letter case; a missing
		// value or any other text counts as image mode.
		boolean isBackgroundColor = Boolean.parseBoolean( PreferenceReader.read(getApplicationContext(), R.string.is_Backround_Color));

		if (!isBackgroundColor)
			return;

		// Each branch re-reads and parses the stored color, which is saved as the decimal text of
		// a packed ARGB int: Color.WHITE is stored as "-1" and Color.rgb(2, 154, 229) as
		// "-16606491". Integer.parseInt throws NumberFormatException if the text is not such a
		// number. The twelve constants here must stay identical to the ones written in
		// backColorPressed.
		if (Integer.parseInt(PreferenceReader.read(getApplicationContext(),
				R.string.backgroundColorKey)) == Color.WHITE)

			backOneImage.setVisibility(View.VISIBLE);

		else if (Integer.parseInt(PreferenceReader.read(getApplicationContext(),
				R.string.backgroundColorKey)) == Color.rgb(2, 154, 229))

			backTwoImage.setVisibility(View.VISIBLE);

		else if (Integer.parseInt(PreferenceReader.read(getApplicationContext(),
				R.string.backgroundColorKey)) == Color.rgb(0, 151, 136))

			backThreeImage.setVisibility(View.VISIBLE);

		else if (Integer.parseInt(PreferenceReader.read(getApplicationContext(),
				R.string.backgroundColorKey)) == Color.rgb(234, 30, 99))

			backFourImage.setVisibility(View.VISIBLE);

		else if (Integer.parseInt(PreferenceReader.read(getApplicationContext(),
				R.string.backgroundColorKey)) == Color.rgb(244, 80, 29))

			backFiveImage.setVisibility(View.VISIBLE);

		else if (Integer.parseInt(PreferenceReader.read(getApplicationContext(),
				R.string.backgroundColorKey)) == Color.rgb(255, 80, 119))

			backSixImage.setVisibility(View.VISIBLE);

		else if (Integer.parseInt(PreferenceReader.read(getApplicationContext(),
				R.string.backgroundColorKey)) == Color.rgb(224, 64, 252))

			backSevenImage.setVisibility(View.VISIBLE);

		else if (Integer.parseInt(PreferenceReader.read(getApplicationContext(),
				R.string.backgroundColorKey)) == Color.rgb(255, 235, 60))

			backEightImage.setVisibility(View.VISIBLE);

		else if (Integer.parseInt(PreferenceReader.read(getApplicationContext(),
				R.string.backgroundColorKey)) == Color.rgb(245, 190, 37))

			backNineImage.setVisibility(View.VISIBLE);

		else if (Integer.parseInt(PreferenceReader.read(getApplicationContext(),
				R.string.backgroundColorKey)) == Color.rgb(121, 85, 71))

			backTenImage.setVisibility(View.VISIBLE);

		else if (Integer.parseInt(PreferenceReader.read(getApplicationContext(),
				R.string.backgroundColorKey)) == Color.rgb(91, 145, 33))

			backElevenImage.setVisibility(View.VISIBLE);

		else if (Integer.parseInt(PreferenceReader.read(getApplicationContext(),
				R.string.backgroundColorKey)) == Color.rgb(255, 111, 111))

			backTwelveImage.setVisibility(View.VISIBLE);

	}

	/**
	 * Both radios are cleared before one is set, so exactly one shows as selected after each call.
	 */
	public final void updateBackgroundRadio() {
		backgroundColorImage.setImageResource(R.drawable.radio_button_unsellected);
		backgroundImageImage.setImageResource(R.drawable.radio_button_unsellected);

		if (Boolean.parseBoolean(PreferenceReader.read(getApplicationContext(),
				R.string.is_Backround_Color)))
			backgroundColorImage.setImageResource(R.drawable.radio_button_sellected);
		else
			backgroundImageImage.setImageResource(R.drawable.radio_button_sellected);
	}

	/**
	 * Click handler for the twelve preset swatches. Each case first stores the mode flag and the
	 * chosen color, then refreshes the radio and markers, which read those preferences back;
	 * reversing the order would redraw from the old values. A view id outside the twelve cases
	 * does nothing.
	 */
	public void backColorPressed(final View view) {
		switch (view.getId()) {
		case R.id.backOne:
			PreferenceReader.write(getApplicationContext(),R.string.is_Backround_Color, "true");
			// Color ints are stored as strings by appending "", so white becomes "-1".
			PreferenceReader.write(getApplicationContext(),R.string.backgroundColorKey, Color.WHITE + "");
			updateBackgroundRadio();
			updateBackgroundVisibility();
			break;
		case R.id.backTwo:
			PreferenceReader.write(getApplicationContext(),R.string.is_Backround_Color, "true");
			PreferenceReader.write(getApplicationContext(),R.string.backgroundColorKey,
					Color.rgb(2, 154, 229) + "");
			updateBackgroundRadio();
			updateBackgroundVisibility();
			break;
		case R.id.backThree:
			PreferenceReader.write(getApplicationContext(),R.string.is_Backround_Color, "true");
			PreferenceReader.write(getApplicationContext(),R.string.backgroundColorKey,
					Color.rgb(0, 151, 136) + "");
			updateBackgroundRadio();
			updateBackgroundVisibility();
			break;
		case R.id.backFour:
			PreferenceReader.write(getApplicationContext(),R.string.is_Backround_Color, "true");
			PreferenceReader.write(getApplicationContext(),R.string.backgroundColorKey,
					Color.rgb(234, 30, 99) + "");
			updateBackgroundRadio();
			updateBackgroundVisibility();
			break;
		case R.id.backFive:
			PreferenceReader.write(getApplicationContext(),R.string.is_Backround_Color, "true");
			PreferenceReader.write(getApplicationContext(),R.string.backgroundColorKey,
					Color.rgb(244, 80, 29) + "");
			updateBackgroundRadio();
			updateBackgroundVisibility();
			break;
		case R.id.backSix:
			PreferenceReader.write(getApplicationContext(),R.string.is_Backround_Color, "true");
			PreferenceReader.write(getApplicationContext(),R.string.backgroundColorKey,
					Color.rgb(255, 80, 119) + "");
			updateBackgroundRadio();
			updateBackgroundVisibility();
			break;
		case R.id.backSeven:
			PreferenceReader.write(getApplicationContext(),R.string.is_Backround_Color, "true");
			PreferenceReader.write(getApplicationContext(),R.string.backgroundColorKey,
					Color.rgb(224, 64, 252) + "");
			updateBackgroundRadio();
			updateBackgroundVisibility();
			break;
		case R.id.backEight:
			PreferenceReader.write(getApplicationContext(),R.string.is_Backround_Color, "true");
			PreferenceReader.write(getApplicationContext(),R.string.backgroundColorKey,
					Color.rgb(255, 235, 60) + "");
			updateBackgroundRadio();
			updateBackgroundVisibility();
			break;

		case R.id.backNine:
			PreferenceReader.write(getApplicationContext(),R.string.is_Backround_Color, "true");
			PreferenceReader.write(getApplicationContext(),R.string.backgroundColorKey,
					Color.rgb(245, 190, 37) + "");
			updateBackgroundRadio();
			updateBackgroundVisibility();
			break;
		case R.id.backTen:
			PreferenceReader.write(getApplicationContext(),R.string.is_Backround_Color, "true");
			PreferenceReader.write(getApplicationContext(),R.string.backgroundColorKey,
					Color.rgb(121, 85, 71) + "");
			updateBackgroundRadio();
			updateBackgroundVisibility();
			break;
		case R.id.backEleven:
			PreferenceReader.write(getApplicationContext(),R.string.is_Backround_Color, "true");
			PreferenceReader.write(getApplicationContext(),R.string.backgroundColorKey,
					Color.rgb(91, 145, 33) + "");
			updateBackgroundRadio();
			updateBackgroundVisibility();
			break;
		case R.id.backTwelve:
			PreferenceReader.write(getApplicationContext(),R.string.is_Backround_Color, "true");
			PreferenceReader.write(getApplicationContext(),R.string.backgroundColorKey,
					Color.rgb(255, 111, 111) + "");
			updateBackgroundRadio();
			updateBackgroundVisibility();
			break;

		}
	}

	/**
	 * Same clear-then-set pattern as the background radio, driven by is_Text_Color_Random; any
	 * value other than "true" selects the custom option.
	 */
	public final void updateTextColorRadio() {
		textColorCustomImage.setImageResource(R.drawable.radio_button_unsellected);
		textColorRandomImage.setImageResource(R.drawable.radio_button_unsellected);

		if (Boolean.parseBoolean(PreferenceReader.read(getApplicationContext(),
				R.string.is_Text_Color_Random)))
			textColorRandomImage.setImageResource(R.drawable.radio_button_sellected);
		else
			textColorCustomImage.setImageResource(R.drawable.radio_button_sellected);
	}

	/**
	 * Public so code holding this activity can clear the overlay shown in onCreate; INVISIBLE
	 * keeps the overlay's space in the layout.
	 */
	public void hideProgressOverlay() {
		progressOverlay.setVisibility(android.view.View.INVISIBLE);
	}

	// actions performed on events
	public void effectsClicked(final View clickedView) {
		// Single click handler for most rows of the screen, dispatched on the clicked view's id.
		switch (clickedView.getId()) {

		case R.id.spinLayout:
			// Each animation case updates the radio before writing the preference. It uses the
			// same index-to-name pairing as onCreate: 1 spin, 2 marquee, 3 zoom in/out, 4 shuffle.
			updateAnimationRadio(1);
			PreferenceReader.write(getApplicationContext(),R.string.animation_selected_key,
					getResources().getString(R.string.spin));
			break;

		case R.id.marqueeLayout:
			updateAnimationRadio(2);
			PreferenceReader.write(getApplicationContext(),R.string.animation_selected_key,
					getResources().getString(R.string.marquee));
			break;

		case R.id.zoomInOutLayout:
			updateAnimationRadio(3);
			PreferenceReader.write(getApplicationContext(),R.string.animation_selected_key,
					getResources().getString(R.string.zoominout));
			break;

		case R.id.shuffleLayout:
			updateAnimationRadio(4);
			PreferenceReader.write(getApplicationContext(),R.string.animation_selected_key,
					getResources().getString(R.string.shuffle));
			break;

		case R.id.nameCountLayout:
			// Recorded before showOptionDialog, which picks its option list and header from this
			// id.
			selectedLayoutId = R.id.nameCountLayout;
			showOptionDialog();
			break;

		case R.id.fontSizelayout:
			selectedLayoutId = R.id.fontSizelayout;
			showOptionDialog();
			break;

		case R.id.fontTypeLayout:
			selectedLayoutId = R.id.fontTypeLayout;
			showOptionDialog();
			break;

		case R.id.galleryLayout:
			Intent intent = new Intent(Intent.ACTION_PICK);
			intent.setType("image/*");

			// Request code 1 is the case handled in onActivityResult; the chooser wraps the pick
			// intent so the user can choose among apps that handle it.
			startActivityForResult(Intent.createChooser(intent, "select Image"),
					1);

			break;
		case R.id.backgroundColorLayout:
			// Choosing color mode resets the color to white, so the first preset shows as marked.
			PreferenceReader.write(getApplicationContext(), R.string.backgroundColorKey,Color.WHITE
					+ "");
			PreferenceReader.write(getApplicationContext(), R.string.is_Backround_Color, "true");
			updateBackgroundRadio();
			updateBackgroundVisibility();
			break;

		case R.id.textColorCustomLinearLayout:
			// Only the flag changes; the custom color list itself is untouched.
			PreferenceReader.write(getApplicationContext(), R.string.is_Text_Color_Random, "false");
			updateTextColorRadio();
			break;

		case R.id.textColorRandomLayout:
			PreferenceReader.write(getApplicationContext(),R.string.is_Text_Color_Random, "true");
			updateTextColorRadio();
			break;

		case R.id.removeUnUsedColorImageView2:

			// The list is edited in place here and then handed back to the view through
			// setColorData.
			Vector<ColorSwatch> colors = customTextColorView.getColorData();

			Log.d("", "size " + colors.size());
			// Pruning runs only when more than four colors exist.
			if (colors.size() > 4) {
				// the first three colors are always kept
				for (int i = 3; i < colors.size(); i++) {
					if (!colors.get(i).isChecked && !colors.get(i).inUse) {
						colors.remove(i);
						// Stepping back after a removal re-examines the element that slid into
						// index i. Take six colors where the fourth and sixth are unchecked and
						// unused. At i=3 the fourth is removed and i drops to 2, then rises to 3
						// to check the fifth, which stays. At i=4 the sixth is removed, leaving
						// five.
						--i;
					}
				}
				// When pruning leaves exactly four colors, this pass looks at indices 0 to 2; if
				// none of them is checked, the first color is marked checked.
				if (colors.size() == 4) {
					boolean anyChecked = false;

					for (int i = 0; i < colors.size() - 1; i++) {
						if (colors.get(i).isChecked)
							anyChecked = true;
					}

					if (!anyChecked)
						colors.firstElement().isChecked = true;
				}

				customTextColorView.setColorData(colors);
			}
			break;
		}
	}

	/**
	 * Marks exactly one of the four animation radios for id 1 to 4 and clears the other three; any
	 * other id changes nothing.
	 */
	public final void updateAnimationRadio(final int id) {
		if (id == 1) {
			spinImage.setImageResource(R.drawable.radio_button_sellected);
			marqueeImage.setImageResource(R.drawable.radio_button_unsellected);
			zoomImage.setImageResource(R.drawable.radio_button_unsellected);
			shuffleImage.setImageResource(R.drawable.radio_button_unsellected);
		} else if (id == 2) {
			spinImage.setImageResource(R.drawable.radio_button_unsellected);
			marqueeImage.setImageResource(R.drawable.radio_button_sellected);
			zoomImage.setImageResource(R.drawable.radio_button_unsellected);
			shuffleImage.setImageResource(R.drawable.radio_button_unsellected);
		} else if (id == 3) {
			spinImage.setImageResource(R.drawable.radio_button_unsellected);
			marqueeImage.setImageResource(R.drawable.radio_button_unsellected);
			zoomImage.setImageResource(R.drawable.radio_button_sellected);
			shuffleImage.setImageResource(R.drawable.radio_button_unsellected);
		} else if (id == 4) {
			spinImage.setImageResource(R.drawable.radio_button_unsellected);
			marqueeImage.setImageResource(R.drawable.radio_button_unsellected);
			zoomImage.setImageResource(R.drawable.radio_button_unsellected);
			shuffleImage.setImageResource(R.drawable.radio_button_sellected);
		}
	}

	/**
	 * Builds a full-screen list of choices for the row recorded in selectedLayoutId. Each choice
	 * is an inflated row whose radio is marked when its text equals the stored preference. Tapping
	 * a row stores that text, updates the matching label and dismisses the dialog.
	 */
	public final void showOptionDialog() {
		final Dialog optionDialog = new Dialog(this,
				android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);

		View optionScreenView = LayoutInflater.from(getApplicationContext())
				.inflate(R.layout.e, null);

		optionDialog.setContentView(optionScreenView);

		LinearLayout containerLayout = (LinearLayout) optionDialog
				.findViewById(R.id.container);
		TextView headerText = (TextView) optionDialog
				.findViewById(R.id.headerTextTextView1);

		// Only the font size and font style cases replace the header text; the name count dialog
		// keeps the header from its layout.
		if (selectedLayoutId == R.id.nameCountLayout)
			options = getResources().getStringArray(R.array.name_count);
		else if (selectedLayoutId == R.id.fontSizelayout) {
			options = getResources().getStringArray(R.array.font_size);
			headerText.setText("FONT SIZE");
		} else if (selectedLayoutId == R.id.fontTypeLayout) {
			options = getResources().getStringArray(R.array.font_type);
			headerText.setText("FONT STYLE");
		}

		for (int i = 0; i < options.length; i++) {
			// Each row is inflated with a null parent and added at once, so rows appear in array
			// order.
			View view = LayoutInflater.from(getApplicationContext()).inflate(
					R.layout.d, null);
			containerLayout.addView(view);

			ImageView pointerImage = (ImageView) view
					.findViewById(R.id.countPointerImageView1);

			TextView pointerText = (TextView) view
					.findViewById(R.id.countTextTextView1);

			pointerText.setText(options[i]);

			if (selectedLayoutId == R.id.nameCountLayout) {
				if (PreferenceReader.read(getApplicationContext(),R.string.nameCountKey)
						.equals(options[i]))
					pointerImage
							.setImageResource(R.drawable.radio_button_sellected);
			} else if (selectedLayoutId == R.id.fontSizelayout) {
				if (PreferenceReader.read(getApplicationContext(),R.string.fontSizeKey)
						.equals(options[i]))
					pointerImage
							.setImageResource(R.drawable.radio_button_sellected);
			} else if (selectedLayoutId == R.id.fontTypeLayout) {
				// Font rows preview their own typeface, loaded from the asset file named by the
				// option text plus ".ttf", so each option needs a matching file.
				pointerText.setTypeface(Typeface.createFromAsset(getAssets(),
						options[i] + ".ttf"));
				if (PreferenceReader.read(getApplicationContext(),R.string.fontTypeKey)
						.equals(options[i]))
					pointerImage
							.setImageResource(R.drawable.radio_button_sellected);
			}

			// The listener captures a final copy of the loop index, since it cannot capture the
			// changing i.
			final int k = i;
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The label and the preference receive the same option text, so screen and
					// storage agree after a tap.
					if (selectedLayoutId == R.id.nameCountLayout) {
						nameCountText.setText(options[k]);

						PreferenceReader.write(getApplicationContext(),R.string.nameCountKey,
								options[k]);
					} else if (selectedLayoutId == R.id.fontSizelayout) {
						fontSizeText.setText(options[k]);

						PreferenceReader.write(getApplicationContext(),R.string.fontSizeKey,
								options[k]);
					} else if (selectedLayoutId == R.id.fontTypeLayout) {
						fontTypeText.setText(options[k]);

						PreferenceReader.write(getApplicationContext(),R.string.fontTypeKey,options[k]);
					}

					optionDialog.dismiss();
				}
			});

		}

		optionDialog.show();
	}

	/**
	 * Static so ColorChangeHandler can call it with the enclosing activity. It opens the picker
	 * layout in a full-screen translucent dialog and sets a ColorPickerDialog, built from the
	 * activity and this dialog, as the picker's select listener.
	 */
	public static void showColorPicker(Abhivandyaya_Lagnaya_AA root) {
		Dialog colorPickerDialog = new Dialog(root,
				android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		LayoutInflater inflater = LayoutInflater.from(root);
		View colorPickerLayoutView = inflater.inflate(R.layout.c, null);

		Abhivandyaya_Rashaye_AA colorPickerView = (Abhivandyaya_Rashaye_AA) colorPickerLayoutView
				.findViewById(R.id.colorPickerView1);
		
		colorPickerView
				.setColorSelectListener(new ColorPickerDialog(root,
						colorPickerDialog));
		colorPickerDialog.setContentView(colorPickerLayoutView);

		colorPickerDialog.show();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any result other than RESULT_OK closes this activity, whatever the request code, so
		// cancelling the gallery chooser also leaves the screen.
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 1:
				// An OK result for request 1 must carry an intent, since data is used without a
				// null check.
				Uri pickedUri = data.getData();
				// Image mode is stored before the path lookup, so it takes effect even if no path
				// is found below.
				PreferenceReader.write(getApplicationContext(),R.string.is_Backround_Color, "false");
				Cursor cursor = getApplicationContext().getContentResolver()
						.query(pickedUri, null, null, null, null);
				// The picked image's path is read from the first row's "_data" column and saved as
				// the background image. A provider without that column leaves the stored path as is.
				if (cursor != null && cursor.moveToFirst() && cursor.getColumnIndex("_data") >= 0)
					PreferenceReader.write(
						getApplicationContext(),
						R.string.backgroundImageKey,
						cursor.getString(cursor.getColumnIndex("_data")));
				// The cursor is closed whether or not a path was read.
				if (cursor != null)
					cursor.close();
				// Switches the radios to image mode and hides every color marker.
				updateBackgroundRadio();
				updateBackgroundVisibility();
				break;

			}
		} else
			finish();
	}

	// inner classes
	

	
	public class ColorChangeHandler implements
			Abhivandyaya_Tithaye_AA.ColorChangeListener {

		/**
		 * Replaces the initial tenth-of-screen height with the height the color view reports,
		 * keeping full width.
		 */
		@Override
		public void heightChanged(int height) {
			colorContainerLayout.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, height));
		}

		/**
		 * Opens the color picker dialog on top of this activity.
		 */
		@Override
		public void openPicker() {
			showColorPicker(Abhivandyaya_Lagnaya_AA.this);
		}
	}

	
	/**
	 * Pauses the gms banner before the superclass pause; nothing happens when gmsAdView is null.
	 */
	@Override
	public void onPause() {
		if (gmsAdView != null) {
			gmsAdView.pause();
		}
		super.onPause();
	}

	// Called when returning to the activity
	@Override
	public void onResume() {
		// The superclass resume runs before the banner resumes, the reverse of onPause.
		super.onResume();
		if (gmsAdView != null) {
			gmsAdView.resume();
		}
	}

	// Called before the activity is destroyed
	@Override
	public void onDestroy() {
		// Both banners are released before the superclass teardown.
		if (gmsAdView != null) {
			gmsAdView.destroy();
		}

		// The banner is released here. Its reference is left in place.
		if (adView != null) {
			adView.destroy();
		}

		super.onDestroy();
	}
}
