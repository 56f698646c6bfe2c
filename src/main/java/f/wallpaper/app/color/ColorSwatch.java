package f.wallpaper.app.color;

import java.io.Serializable;

/**
 * One swatch of the text colour grid. The grid's list of them is saved with Java serialization.
 */
public class ColorSwatch implements Serializable {

    /**
     * Keep at 1L: a changed value makes swatch lists saved earlier fail to deserialize on the next
     * opening.
     */
    private static final long serialVersionUID = 1L;

    public int color;
    // The picker entry opens the colour picker instead of holding a colour.
    public boolean isPicker;
    // The check that a tap toggles.
    public boolean isChecked;
    // Set on the trailing placeholder, which removing unused colours keeps.
    public boolean inUse;

    public ColorSwatch(int color, boolean isPicker, boolean isChecked, boolean inUse) {
        this.color = color;
        this.isPicker = isPicker;
        this.isChecked = isChecked;
        this.inUse = inUse;
    }
}
