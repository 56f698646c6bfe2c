package f.wallpaper.app.color;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapLoader {

    /**
     * The drawable with the given id, decoded as a Bitmap.
     */
    public static Bitmap load(int id, Context context) {
        // BitmapFactory returns null when the resource cannot be decoded as an image.
        return BitmapFactory.decodeResource(context.getResources(), id);
    }
}
