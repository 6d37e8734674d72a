/*
 * Mutable holder for one tile's position, size, rotation, index and the canvas to draw it on.
 */
package unnamed;

import android.graphics.Canvas;

public class TileState {
    public float x;
    public float y;
    public float width;
    public float height;
    public float rotation;
    public int index;
    public Canvas canvas;
}
