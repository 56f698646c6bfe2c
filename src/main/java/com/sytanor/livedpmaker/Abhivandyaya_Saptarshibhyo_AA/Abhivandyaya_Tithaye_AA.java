/*
 * Custom view that shows a grid of color swatches, six per row, and lets the user check them or
 * open a picker. The list is read from a serialized Vector in the app's files directory, or seeded
 * with four defaults when that file does not exist. layoutSwatches turns the list into one cell
 * per entry and reports a new height to the listener once a second row starts. onDraw paints the
 * picker entry as an icon and the others as circles, adding a check icon when checked. setNewColor
 * inserts a new color before the last entry.
 */
package com.sytanor.livedpmaker.Abhivandyaya_Saptarshibhyo_AA;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.sytanor.livedpmaker.R;

import f.wallpaper.app.color.BitmapLoader;
import f.wallpaper.app.color.ColorSwatch;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.StreamCorruptedException;
import java.util.Vector;

public class Abhivandyaya_Tithaye_AA extends View {
    /**
     * Both icons load in field initializers, before the constructor body runs; the picker icon's
     * height sets the height of every cell.
     */
    public Bitmap pickerIcon = BitmapLoader.load(R.drawable.color_picker_icon, this.getContext());
    public Bitmap checkIcon = BitmapLoader.load(R.drawable.check_white, this.getContext());
    public Paint paint;
    public Vector<RectF> swatchRects;
    public int swatchCount;
    /**
     * Must be set before layout passes six swatches or a tap hits the picker entry, since both
     * call it without a null check.
     */
    public ColorChangeListener listener;
    /**
     * Replaced by the list read from the file. After a corrupt stream, another IOException or an
     * unknown class, it stays empty.
     */
    public Vector<ColorSwatch> colorData = new Vector<>();

    public Abhivandyaya_Tithaye_AA(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        this.paint.setDither(true);
        this.paint.setColor(Color.BLACK);

        try {
            ObjectInputStream stream = new ObjectInputStream(new FileInputStream(this.getContext().getFilesDir().getAbsolutePath() + File.separator + "MyNameWallepaperColor"));

            try {
                // The cast checks only that the object is a Vector; the types of its elements are
                // not checked here.
                this.colorData = (Vector) stream.readObject();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }

            stream.close();
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            // No saved colors yet: picker entry, two preset colors and a trailing placeholder
            for (int i = 0; i < 4; ++i) {
                // Index 2 and index 3 both get the pink value, but index 3 is stored with color 0
                // as the placeholder.
                int color;
                if (i == 0) {
                    color = Color.WHITE;
                } else if (i == 1) {
                    color = Color.rgb(2, 154, 229);
                } else {
                    color = Color.rgb(234, 30, 99);
                }

                if (i == 0) {
                    this.colorData.add(new ColorSwatch(color, true, true, false));
                } else if (i == 3) {
                    this.colorData.add(new ColorSwatch(0, false, true, true));
                } else {
                    this.colorData.add(new ColorSwatch(color, false, true, false));
                }
            }

            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        this.layoutSwatches();
    }

    public final void layoutSwatches() {
        this.swatchCount = this.colorData.size();
        this.swatchRects = new Vector<>();
        int column = 0;
        // x starts one cell to the left of zero because it is advanced before each cell is built,
        // so the first cell begins at 0. y starts half an icon height down.
        float y = this.pickerIcon.getHeight() / 2.0F;
        float x = -(this.getWidth() / 6.0F);

        // Six swatches per row; each new row grows the container's height.
        for (int i = 0; i < this.swatchCount; ++i) {
            // Row break example: 8 swatches, width 600 and a 60 px icon give cells 100 wide. The
            // seventh cell opens a second row at y = 30 + 66 = 96, and heightChanged gets 60 *
            // (8/6 + 2) = 180.
            if (column == 6) {
                column = 0;
                y = this.pickerIcon.getHeight() * 1.1F + y;
                x = -(this.getWidth() / 6.0F);
                // Called once per new row with the same value, which comes from the list size
                // rather than from the row reached.
                this.listener.heightChanged(this.pickerIcon.getHeight() * (this.colorData.size() / 6 + 2));
            }

            x += this.getWidth() / 6.0F;
            // Each cell is a sixth of the width and one icon tall; rows are 1.1 icon heights
            // apart, which leaves a gap between them.
            RectF swatch = new RectF(x, y, this.getWidth() / 6.0F + x, this.pickerIcon.getHeight() + y);
            this.swatchRects.add(swatch);
            ++column;
        }

    }

    /**
     * Swaps in the caller's list, then lays out and redraws.
     */
    public void setColorData(Vector<ColorSwatch> colorData) {
        this.colorData = colorData;
        this.layoutSwatches();
        this.invalidate();
    }

    public Vector<ColorSwatch> getColorData() {
        return this.colorData;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Needs swatchRects from an earlier layout. Each swatch is drawn in the largest square
        // centered in its cell, so circles and icons keep their shape.
        for (int i = 0; i < this.swatchRects.size(); ++i) {
            float left = this.swatchRects.get(i).centerX() - Math.min(this.swatchRects.get(i).width(), this.swatchRects.get(i).height()) / 2.0F;
            float top = this.swatchRects.get(i).centerY() - Math.min(this.swatchRects.get(i).width(), this.swatchRects.get(i).height()) / 2.0F;
            float right = this.swatchRects.get(i).centerX() + Math.min(this.swatchRects.get(i).width(), this.swatchRects.get(i).height()) / 2.0F;
            float bottom = this.swatchRects.get(i).centerY() + Math.min(this.swatchRects.get(i).width(), this.swatchRects.get(i).height()) / 2.0F;
            RectF r = new RectF(left, top, right, bottom);
            // The picker entry is shown only as its icon, never as a color or with a check.
            if (this.colorData.get(i).isPicker) {
                canvas.drawBitmap(this.pickerIcon, null, r, null);
            } else {
                this.paint.setColor(this.colorData.get(i).color);
                canvas.drawCircle(this.swatchRects.get(i).centerX(), this.swatchRects.get(i).centerY(), Math.min(this.swatchRects.get(i).width(), this.swatchRects.get(i).height()) / 2.0F, this.paint);
                if (this.colorData.get(i).isChecked) {
                    canvas.drawBitmap(this.checkIcon, null, r, null);
                }
            }
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A tap toggles the check mark on every swatch whose cell contains the point.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            for (int i = 0; i < this.swatchRects.size(); ++i) {
                if (this.swatchRects.get(i).contains(event.getX(), event.getY())) {
                    // A tap on the picker entry asks the listener to open the picker instead of
                    // toggling a check.
                    if (this.colorData.get(i).isPicker) {
                        this.listener.openPicker();
                    } else if (this.colorData.get(i).isChecked) {
                        this.colorData.get(i).isChecked = false;
                    } else {
                        this.colorData.get(i).isChecked = true;
                    }
                }
            }

            // Redraws on every down event, even one that hits no cell.
            this.invalidate();
        }

        return true;
    }

    public void setNewColor(int newColor) {
        // The list must not be empty. The new color goes just before the last entry, so the
        // default placeholder stays at the end. On an empty list the index is -1, and Vector.add
        // throws.
        this.colorData.add(this.colorData.size() - 1, new ColorSwatch(newColor, false, false, false));
        this.layoutSwatches();
        this.invalidate();
    }

    public void setColorChangeListener(ColorChangeListener listener) {
        this.listener = listener;
    }

    public interface ColorChangeListener {
        void heightChanged(int height);

        void openPicker();
    }
}
