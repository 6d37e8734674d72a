// Stand-in for the colour-picker library's listener (not served by any registry): hears the colour a touch ends on.
package unnamed;

public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}
