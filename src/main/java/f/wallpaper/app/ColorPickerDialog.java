package f.wallpaper.app;

import android.app.Dialog;

import com.sytanor.livedpmaker.Abhivandyaya_Lagnaya_AA;
import com.sytanor.livedpmaker.Abhivandyaya_Saptarshibhyo_AA.Abhivandyaya_Rashaye_AA;

/**
 * What the colour picker reports to: the settings screen that gets the chosen colour and the
 * dialog that closes once it is chosen.
 */
public class ColorPickerDialog implements Abhivandyaya_Rashaye_AA.ColorSelectListener {

    public Abhivandyaya_Lagnaya_AA owner;
    /**
     * The dialog holding the picker; it is dismissed once a colour is picked, as the picker test
     * expects.
     */
    public Dialog dialog;

    public ColorPickerDialog(Abhivandyaya_Lagnaya_AA owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }
}
