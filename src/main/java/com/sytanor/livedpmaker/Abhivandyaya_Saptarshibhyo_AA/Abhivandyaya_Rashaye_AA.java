/*
 * Custom view that draws a circular color picker into its own bitmap and reads touched pixels back
 * from it. onLayout sizes the bitmap and three radii from the width. onDraw paints a hue ring, a
 * shade ring and a center disc into that bitmap, then copies it and a centered check icon to the
 * screen. A touch on the hue ring sets the shade ring's middle color. Any touch inside the outer
 * circle recolors the center. A touch on the center passes a nonzero color to the dialog behind
 * the listener and dismisses it.
 */
package com.sytanor.livedpmaker.Abhivandyaya_Saptarshibhyo_AA;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.sytanor.livedpmaker.R;

import f.wallpaper.app.ColorPickerDialog;
import f.wallpaper.app.color.BitmapLoader;

public class Abhivandyaya_Rashaye_AA extends View {
    public Bitmap checkIcon;
    public Bitmap colorBitmap = null;
    public Canvas canvas;
    public Paint centerPaint;
    public Paint shadePaint;
    public Paint hueRingPaint;
    /**
     * Must be a ColorPickerDialog, because onTouchEvent casts it to that class when the center is
     * touched; any other implementation fails the cast.
     */
    public ColorSelectListener listener;
    /**
     * Red appears again at the end so the sweep closes without a seam.
     */
    public int[] hueColors = new int[]{Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.WHITE, Color.RED};
    /**
     * Index 1 is replaced by the touched hue, so the shade ring sweeps from black through that hue
     * to white.
     */
    public int[] shadeColors = new int[]{Color.BLACK, Color.RED, Color.WHITE};
    /**
     * The radii come from the width alone: a sixth, a half and a third. For a width of 300 they
     * are 50, 150 and 100.
     */
    public int smallRadius;
    public int outerRadius;
    public int middleRadius;

    public Abhivandyaya_Rashaye_AA(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.centerPaint = new Paint();
        this.centerPaint.setAntiAlias(true);
        this.centerPaint.setColor(Color.RED);
        this.shadePaint = new Paint();
        this.shadePaint.setAntiAlias(true);
        this.shadePaint.setColor(Color.WHITE);
        this.hueRingPaint = new Paint();
        this.hueRingPaint.setAntiAlias(true);
        this.checkIcon = BitmapLoader.load(R.drawable.check_color_picker, this.getContext());
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Nothing is drawn until onLayout has made the offscreen canvas.
        if (this.canvas != null) {
            // The shaders are rebuilt on every draw, so a changed shadeColors[1] shows on the next
            // invalidate.
            Shader hueShader = new SweepGradient(this.getWidth() / 2, this.getHeight() / 2, this.hueColors, null);
            Shader shadeShader = new SweepGradient(this.getWidth() / 2, this.getHeight() / 2, this.shadeColors, null);
            this.hueRingPaint.setShader(hueShader);
            this.shadePaint.setShader(shadeShader);
            this.canvas.drawCircle(this.getWidth() / 2, this.getHeight() / 2, this.outerRadius, this.hueRingPaint);
            this.canvas.drawCircle(this.getWidth() / 2, this.getHeight() / 2, this.middleRadius, this.shadePaint);
            this.canvas.drawCircle(this.getWidth() / 2, this.getHeight() / 2, this.smallRadius, this.centerPaint);
            // Touch reads pixels from this same bitmap, so what the user sees matches what
            // getPixel returns.
            canvas.drawBitmap(this.colorBitmap, 0.0F, 0.0F, null);
            // The sum or difference is halved as an int, because >> binds looser than + and
            // -. For example, width 300 and icon 60 give left 120 and right 180.
            float left = this.getWidth() - this.checkIcon.getWidth() >> 1;
            float top = this.getHeight() - this.checkIcon.getHeight() >> 1;
            float right = this.getWidth() + this.checkIcon.getWidth() >> 1;
            float bottom = this.getHeight() + this.checkIcon.getHeight() >> 1;
            canvas.drawBitmap(this.checkIcon, null, new RectF(left, top, right, bottom), null);
        }

    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The bitmap is made again whenever the view's size changes, so it always covers the view
        // that onTouchEvent reads it for.
        if (this.colorBitmap == null || this.colorBitmap.getWidth() != this.getWidth() || this.colorBitmap.getHeight() != this.getHeight()) {
            this.colorBitmap = Bitmap.createBitmap(this.getWidth(), this.getHeight(), Bitmap.Config.ARGB_8888);
        }

        this.smallRadius = this.getWidth() / 6;
        this.outerRadius = this.getWidth() / 2;
        this.middleRadius = this.getWidth() / 3;
        // The canvas is made again on every layout, even when the bitmap is kept.
        this.canvas = new Canvas(this.colorBitmap);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Dragging keeps updating the color.
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            // Points on the edges are excluded, which keeps getPixel inside the bitmap.
            if (x > 0 && x < this.getWidth() && y > 0 && y < this.getHeight()) {
                // The distance from the center is truncated to int. A touch at (250,150) in a
                // 300x300 view is 100 away. That equals middleRadius, so the touch falls in
                // neither band and only recolors the center.
                int distance = (int) Math.sqrt(Math.pow(x - this.getWidth() / 2, 2.0D) + Math.pow(y - this.getHeight() / 2, 2.0D));
                int touchedColor = this.colorBitmap.getPixel(x, y);
                // The hue ring tints the shade ring; a touch on the center confirms the color.
                if (distance < this.outerRadius && distance > this.middleRadius) {
                    this.shadeColors[1] = touchedColor;
                } else if (distance < this.smallRadius) {
                    ColorPickerDialog pickerDialog = (ColorPickerDialog) this.listener;
                    // A pixel value of 0 (fully transparent) neither sets a color nor closes the
                    // dialog.
                    if (touchedColor != 0) {
                        pickerDialog.owner.customTextColorView.setNewColor(touchedColor);
                        pickerDialog.dialog.dismiss();
                    }
                }

                if (distance < this.outerRadius) {
                    // Any touch inside the outer circle, the center included, previews its color
                    // on the center disc.
                    this.centerPaint.setColor(touchedColor);
                }

                this.invalidate();
            }
        }

        return true;
    }

    public void setColorSelectListener(ColorSelectListener listener) {
        this.listener = listener;
    }

    public interface ColorSelectListener {
    }
}
