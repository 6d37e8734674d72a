// Stand-in for the colour-picker library's dialog builder (not served by any registry): a platform AlertDialog
// holding the ColorWheelView and, when colorEditEnabled, an EditText for the colour in hex.
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;

public class ColorPickerBuilder {
    public final AlertDialog.Builder dialogBuilder;
    public final ColorWheelView pickerView;
    public boolean colorEditEnabled;

    public ColorPickerBuilder(Context context) {
        dialogBuilder = new AlertDialog.Builder(context);
        pickerView = new ColorWheelView(context);
    }

    public ColorPickerBuilder initialColor(int color) {
        pickerView.selectedColor = color;
        return this;
    }

    public ColorPickerBuilder wheelType(ColorShape.Type type) {
        pickerView.shape = type;
        return this;
    }

    public AlertDialog build() {
        Context context = dialogBuilder.getContext();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        int size = (int) (240 * context.getResources().getDisplayMetrics().density);
        layout.addView(pickerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, size));
        if (colorEditEnabled) {
            final EditText edit = new EditText(context);
            edit.setTextColor(pickerView.editTextColor);
            edit.setText(String.format("%08X", pickerView.selectedColor));
            edit.addTextChangedListener(new TextWatcher() {
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                public void afterTextChanged(Editable s) {
                    try {
                        pickerView.selectedColor = Color.parseColor("#" + s);
                        pickerView.invalidate();
                    } catch (IllegalArgumentException e) {
                        // not a colour yet
                    }
                }
            });
            pickerView.colorEdit = edit;
            layout.addView(edit);
        }
        dialogBuilder.setView(layout);
        return dialogBuilder.create();
    }
}
