// Stand-in for the colour-picker library's listener (not served by any registry): hears the colour confirmed with OK.
package unnamed;

import android.content.DialogInterface;

public interface OnColorPickedListener {
    void onColorPicked(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
