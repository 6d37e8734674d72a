// Stand-in for the colour-picker library's OK button listener (not served by any registry): hands the wheel's colour on.
package unnamed;

import android.content.DialogInterface;

public class ColorDialogClickListener implements DialogInterface.OnClickListener {
    public final ColorPickerBuilder builder;
    public final OnColorPickedListener listener;

    public ColorDialogClickListener(ColorPickerBuilder builder, OnColorPickedListener listener) {
        this.builder = builder;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int color = builder.pickerView.getSelectedColor();
        listener.onColorPicked(dialog, color, new Integer[]{color});
    }
}
