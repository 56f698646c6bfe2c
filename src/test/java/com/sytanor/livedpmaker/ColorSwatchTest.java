/*
 * Drives the settings screen's text colour grid and its colour picker, with native graphics so
 * that drawn pixels can be read back. Each test opens a fresh screen and takes its grid. Swatches
 * are tapped at the centres of the grid's swatch rectangles, and the picker is checked through the
 * bitmap it paints when drawn. The grid starts with four entries, with the picker at 0 and the
 * in-use placeholder last, so the first added colour lands at index 3.
 */
package com.sytanor.livedpmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.sytanor.livedpmaker.Abhivandyaya_Saptarshibhyo_AA.Abhivandyaya_Rashaye_AA;
import com.sytanor.livedpmaker.Abhivandyaya_Saptarshibhyo_AA.Abhivandyaya_Tithaye_AA;

import f.wallpaper.app.color.ColorSwatch;

import java.util.Vector;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Native graphics mode makes Canvas drawing produce real pixels, which colorBitmap.getPixel and
 * the row positions rely on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ColorSwatchTest {

    private Abhivandyaya_Lagnaya_AA screen;
    private Abhivandyaya_Tithaye_AA grid;

    @Before
    public void openTheSettingsScreen() {
        screen = open();
        grid = screen.customTextColorView;
    }

    @Test
    public void tapTogglesASwatchsCheck() {
        // Swatch 1 starts checked, and each tap on it flips isChecked, so two taps restore it.
        assertTrue(grid.colorData.get(1).isChecked);
        tapSwatch(1);
        assertFalse(grid.colorData.get(1).isChecked);
        tapSwatch(1);
        assertTrue(grid.colorData.get(1).isChecked);
    }

    @Test
    public void pickerTintsItsShadeRingAndItsCentreAddsTheColour() {
        // Swatch 0 is the picker entry, so tapping it opens the dialog that holds the picker view
        // instead of toggling a check.
        tapSwatch(0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        Abhivandyaya_Rashaye_AA picker = dialog.findViewById(R.id.colorPickerView1);
        // Running the main looper lets the dialog lay out, so getWidth and the ring radii have
        // real values before any position is computed.
        shadowOf(Looper.getMainLooper()).idle();
        int centre = picker.getWidth() / 2;
        int hueX = centre;
        // Midway between the outer and middle radius, straight above the centre, which is on the
        // hue ring; with width 400, outer 200 and middle 150, hueY is 200 - 175 = 25.
        int hueY = centre - (picker.outerRadius + picker.middleRadius) / 2;
        // Midway between the middle and small radius, left of the centre, which is on the shade
        // ring.
        int shadeX = centre - (picker.middleRadius + picker.smallRadius) / 2;
        draw(picker);
        int hue = picker.colorBitmap.getPixel(hueX, hueY);
        assertNotEquals(Color.RED, hue);
        // Before any hue is picked the shade ring is red. The packed colours are compared as plain
        // numbers within 0x030303.
        assertEquals(Color.RED, picker.colorBitmap.getPixel(shadeX, centre), 0x030303);

        // Only ACTION_DOWN is sent. Picking a hue retints both the shade ring and the centre, and
        // the redraw below shows this.
        tap(picker, hueX, hueY);
        draw(picker);
        assertClose(hue, picker.colorBitmap.getPixel(shadeX, centre));
        assertClose(hue, picker.colorBitmap.getPixel(centre, centre));

        // Tapping the centre commits the colour. The grid grows from 4 to 5, the colour sits at 3
        // before the placeholder, and the dialog closes.
        tap(picker, centre, centre);
        assertEquals(5, grid.colorData.size());
        assertClose(hue, grid.colorData.get(3).color);
        assertTrue(grid.colorData.lastElement().inUse);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void pickerLaidOutLargerReadsATouchNearItsNewEdge() {
        tapSwatch(0);
        Abhivandyaya_Rashaye_AA picker = ShadowDialog.getLatestDialog().findViewById(R.id.colorPickerView1);
        shadowOf(Looper.getMainLooper()).idle();
        // The size is doubled after the first layout. A touch 4 px inside the new right edge must
        // then read the shade colour drawn there, so touches are measured against the current
        // size.
        int size = picker.getWidth() * 2;
        picker.layout(0, 0, size, size);
        draw(picker);
        tap(picker, size - 4, size / 2);
        assertEquals(picker.colorBitmap.getPixel(size - 4, size / 2), picker.shadeColors[1]);
    }

    @Test
    public void aSeventhSwatchStartsARowAndTheContainerGrows() {
        // One row is as tall as the picker icon.
        int rowHeight = grid.pickerIcon.getHeight();
        for (int i = 0; i < 3; i++) {
            // 4 + 3 gives 7 entries. Index 6 opens the second row, with its top 1.1 rows plus half
            // a row down (row 100 gives 160), and the container grows to three rows (300).
            grid.setNewColor(Color.BLACK);
        }
        assertEquals(7, grid.colorData.size());
        assertEquals(rowHeight * 1.1F + rowHeight / 2.0F, grid.swatchRects.get(6).top, 0.01);
        assertEquals(rowHeight * 3, screen.colorContainerLayout.getLayoutParams().height);
    }

    @Test
    public void removingUnusedColoursKeepsTheFirstThreeTheCheckedAndThePlaceholder() {
        grid.setNewColor(Color.BLACK);
        grid.setNewColor(Color.GRAY);
        grid.setNewColor(Color.GREEN);
        // The grid is now picker, 1, 2, black, gray, green, placeholder, with swatch 1 still
        // checked from the start. Tapping 4 checks gray, so removal keeps the first three, gray
        // and the placeholder, which makes 5 with gray at 3.
        tapSwatch(4);
        screen.findViewById(R.id.removeUnUsedColorImageView2).performClick();
        assertEquals(5, grid.colorData.size());
        assertEquals(Color.GRAY, grid.colorData.get(3).color);
        assertTrue(grid.colorData.get(4).inUse);

        Vector<ColorSwatch> unchecked = new Vector<>();
        unchecked.add(new ColorSwatch(-1, true, false, false));
        unchecked.add(new ColorSwatch(Color.BLUE, false, false, false));
        unchecked.add(new ColorSwatch(Color.RED, false, false, false));
        unchecked.add(new ColorSwatch(Color.BLACK, false, false, false));
        unchecked.add(new ColorSwatch(0, false, true, true));
        // With nothing checked, removal drops only black and leaves 4. The first entry then comes
        // back checked.
        grid.setColorData(unchecked);
        screen.findViewById(R.id.removeUnUsedColorImageView2).performClick();
        assertEquals(4, grid.colorData.size());
        assertTrue(grid.colorData.firstElement().isChecked);
    }

    @Test
    public void backSavesTheSwatchesAndTheNextOpeningRestoresThem() {
        // The added colour, and swatch 1's cleared check, must survive back and a second opening.
        grid.setNewColor(0xFF123456);
        tapSwatch(1);
        screen.onBackPressed();
        assertTrue(screen.isFinishing());

        Vector<ColorSwatch> restored = open().customTextColorView.colorData;
        assertEquals(5, restored.size());
        assertEquals(0xFF123456, restored.get(3).color);
        assertFalse(restored.get(1).isChecked);
        assertTrue(restored.get(0).isPicker);
    }

    private static Abhivandyaya_Lagnaya_AA open() {
        // setupActivity runs create through resume, and the idle runs posted work such as the
        // grid's first layout.
        Abhivandyaya_Lagnaya_AA screen = Robolectric.setupActivity(Abhivandyaya_Lagnaya_AA.class);
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private void tapSwatch(int index) {
        RectF cell = grid.swatchRects.get(index);
        // The cast truncates the centre to whole pixels, which is still inside the cell.
        tap(grid, (int) cell.centerX(), (int) cell.centerY());
    }

    private static void tap(View view, int x, int y) {
        // A single down event at time 0, with no move or up, is all the grid and the picker react
        // to here.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
    }

    /** Draws the view as the screen would, so that the picker paints its rings. */
    private static void draw(View view) {
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    private static void assertClose(int expected, int actual) {
        // Compares the four 8-bit channels one at a time, each within 3. 0xFF123456 against
        // 0xFF123459 passes, and against 0xFF12345A fails; the message is the actual value in hex.
        for (int shift = 0; shift < 32; shift += 8) {
            assertEquals(Integer.toHexString(actual), expected >> shift & 0xFF, actual >> shift & 0xFF, 3);
        }
    }
}
