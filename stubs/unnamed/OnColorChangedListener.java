// Stand-in for the colour-picker library's listener (not served by any registry): hears every colour the wheel passes.
package unnamed;

public interface OnColorChangedListener {
    void onColorChanged(int selectedColor);
}
