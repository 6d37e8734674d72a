/*
 * Base for a drawable item placed by matrix, with optional horizontal and vertical flips.
 * Subclasses supply the size, drawing and drawable, and this class derives local corners and
 * centre from that size, maps them through matrix and hit-tests touch points. containsPoint turns
 * the mapped corners and the touch point back by the matrix's rotation, so the test can use an
 * axis-aligned rectangle. Scratch arrays and boundingRect are shared fields that each call
 * overwrites.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public abstract class TransformableBounds {
    /**
     * Scratch buffer for getMatrixValue; each call overwrites it.
     */
    public final float[] matrixValues = new float[9];
    public final Matrix matrix = new Matrix();
    /**
     * The flip flags only change the corner order that getCorners reports; they don't touch
     * matrix.
     */
    public boolean flippedHorizontally;
    public boolean flippedVertically;

    public abstract void draw(Canvas canvas);

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract Drawable getDrawable();

    public abstract TransformableBounds setAlpha(int alpha);

    public void getCenter(PointF outCenter) {
        // Centre in local, unmapped coordinates: a 200×100 item gives (100, 50).
        outCenter.set(1f / 2 * this.getWidth(), 1f / 2 * getHeight());
    }

    /**
     * Writes four x,y pairs into outCorners[0..7], in top-left, top-right, bottom-left,
     * bottom-right order of the flipped content. Flipped horizontally, a 200×100 item starts with
     * (200, 0).
     */
    public void getCorners(float[] outCorners) {
        if (!flippedHorizontally) {
            if (!flippedVertically) {
                outCorners[0] = 0;
                outCorners[1] = 0;
                outCorners[2] = getWidth();
                outCorners[3] = 0;
                outCorners[4] = 0;
                outCorners[5] = getHeight();
                outCorners[6] = getWidth();
                outCorners[7] = getHeight();
            } else {
                outCorners[0] = 0;
                outCorners[1] = getHeight();
                outCorners[2] = getWidth();
                outCorners[3] = getHeight();
                outCorners[4] = 0;
                outCorners[5] = 0;
                outCorners[6] = getWidth();
                outCorners[7] = 0;
            }
        } else {
            if (!flippedVertically) {
                outCorners[0] = getWidth();
                outCorners[1] = 0;
                outCorners[2] = 0;
                outCorners[3] = 0;
                outCorners[4] = getWidth();
                outCorners[5] = getHeight();
                outCorners[6] = 0;
                outCorners[7] = getHeight();
            } else {
                outCorners[0] = getWidth();
                outCorners[1] = getHeight();
                outCorners[2] = 0;
                outCorners[3] = getHeight();
                outCorners[4] = getWidth();
                outCorners[5] = 0;
                outCorners[6] = 0;
                outCorners[7] = 0;
            }
        }
    }

    /**
     * point and mappedPoint are caller-supplied two-element arrays; point is overwritten with the
     * local centre before mapping.
     */
    public void getMappedCenter(PointF outCenter, float[] mappedPoint, float[] point) {
        getCenter(outCenter);
        point[0] = outCenter.x;
        point[1] = outCenter.y;
        matrix.mapPoints(mappedPoint, point);
        outCenter.set(mappedPoint[0], mappedPoint[1]);
    }

    /**
     * Reads from the matrix argument, which need not be the field of the same name.
     */
    public float getMatrixValue(Matrix matrix, int valueIndex) {
        matrix.getValues(matrixValues);
        return matrixValues[valueIndex];
    }

    /**
     * Scratch arrays for containsPoint, 8 floats for four corners and 2 for the touch point,
     * overwritten on each call.
     */
    public final float[] mappedCorners = new float[8];
    public final float[] mappedTouchPoint = new float[2];
    public final float[] unmappedCorners = new float[8];
    public final float[] transformedCorners = new float[8];

    public final RectF boundingRect = new RectF();

    public boolean containsPoint(float[] touchPoint) {
        Matrix undoRotation = new Matrix();
        float skewX = getMatrixValue(matrix, Matrix.MSKEW_X);
        float scaleX = getMatrixValue(matrix, Matrix.MSCALE_X);
        // Gives the inverse of the matrix's rotation. A 30-degree rotation has skewX −0.5 and
        // scaleX about 0.866, which gives undoAngle −30.
        float undoAngle = -(float) Math.toDegrees(-Math.atan2(skewX, scaleX));
        undoRotation.setRotate(undoAngle);
        getCorners(unmappedCorners);
        // Corners go through the full matrix and then through the inverse rotation, which leaves
        // an axis-aligned box with only scale and translation.
        matrix.mapPoints(transformedCorners, unmappedCorners);
        undoRotation.mapPoints(mappedCorners, transformedCorners);
        // The touch point is rotated the same way, so that both are compared in one frame.
        undoRotation.mapPoints(mappedTouchPoint, touchPoint);

        RectF scaledRect = boundingRect;
        float[] pts = mappedCorners;
        // Starts from an inverted, infinite rectangle so that the first corner sets every edge.
        scaledRect.set(Float.POSITIVE_INFINITY,
                Float.POSITIVE_INFINITY,
                Float.NEGATIVE_INFINITY,
                Float.NEGATIVE_INFINITY);
        for (int i = 1; i < pts.length; i += 2) {
            // Coordinates are rounded to one decimal place, so 99.96 becomes 100.0.
            float x = Math.round(pts[i - 1] * 10) / 10f;
            float y = Math.round(pts[i] * 10) / 10f;
            scaledRect.left = Math.min(x, scaledRect.left);
            scaledRect.top = Math.min(y, scaledRect.top);
            scaledRect.right = Math.max(x, scaledRect.right);
            scaledRect.bottom = Math.max(y, scaledRect.bottom);
        }

        scaledRect.sort();

        // RectF.contains counts the left and top edges as inside but not the right and bottom, and
        // it returns false for an empty rectangle.
        return boundingRect.contains(mappedTouchPoint[0], mappedTouchPoint[1]);
    }

}
