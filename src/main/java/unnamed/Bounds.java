/*
 * Stores a rectangle with an integer index, deriving the right and bottom edges from left, top,
 * width and height.
 */
package unnamed;

public final class Bounds {
    public final int index;
    public final float left;
    public final float right;
    public final float top;
    public final float bottom;

    public Bounds(float left, float top, float width, float height, int index) {
        this.left = left;
        this.top = top;
        this.right = left + width;
        this.bottom = top + height;
        this.index = index;
    }

}
