/*
 * Keeps stickers that each carry their own matrix, draws them above the layout's children and
 * moves them by touch. A down event checks the current sticker's corner icons first, then the
 * stickers from the top down, and records the chosen sticker's matrix, centre, distance and angle.
 * Each move rebuilds the matrix from that record, either by translating it or by passing the event
 * to the icon's event, such as zoomAndRotateCurrentSticker. currentSticker is shared by drawing,
 * icon hit tests and the flip, remove and opacity calls.
 */
package com.evronix.multiplephotomixer.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.ResourceCatalog;
import unnamed.StickerIcon;
import unnamed.TransformableBounds;

/**
 * Draws its stickers over its children. A touch on a sticker selects and drags it; a touch on one
 * of the current sticker's corner icons runs that icon's event. While locked it shows no border or
 * icons and takes no touches.
 */
public class StickerView extends FrameLayout {
    /**
     * Order is paint order: later entries are drawn on top, and findSticker walks from the end so
     * the topmost sticker wins a touch.
     */
    public final List<TransformableBounds> stickers = new ArrayList<>();
    public List<StickerIcon> icons = new ArrayList<>();
    /**
     * May be null; flipCurrentSticker and zoomAndRotateCurrentSticker use it without a check, so
     * call them only while a sticker is current.
     */
    public TransformableBounds currentSticker;
    /**
     * Set only for a gesture that began on an icon, and cleared on up.
     */
    public StickerIcon currentIcon;
    public boolean locked;
    /**
     * Snapshot taken at touch-down; every move starts again from it, so changes don't pile up from
     * move to move.
     */
    public final Matrix downMatrix = new Matrix();
    public final PointF midPoint = new PointF();
    public float downX, downY, downDistance, downRotation;
    public final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused buffers. currentCorners returns mappedCorners itself, so its values change on the
     * next call.
     */
    private final float[] corners = new float[8], mappedCorners = new float[8], point = new float[2], mappedPoint = new float[2];

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(2);
    }

    public void setIcons(List<StickerIcon> icons) {
        this.icons = icons;
        invalidate();
    }

    /** Centres the sticker at half the view's size and makes it the current one. */
    public void addSticker(TransformableBounds sticker) {
        // Fits the sticker into half the view: a 400x400 sticker in a 1000x800 view gives min(2.5,
        // 2) / 2 = 1. Before layout the view size is 0, scale is 0, and the sticker is only
        // translated.
        float scale = Math.min(getWidth() / (float) sticker.getWidth(), getHeight() / (float) sticker.getHeight()) / 2;
        sticker.matrix.setTranslate((getWidth() - sticker.getWidth()) / 2f, (getHeight() - sticker.getHeight()) / 2f);
        if (scale > 0) {
            // Scaling about the view's centre keeps the sticker centred after the translate above.
            sticker.matrix.postScale(scale, scale, getWidth() / 2f, getHeight() / 2f);
        }
        stickers.add(sticker);
        currentSticker = sticker;
        invalidate();
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
    }

    public boolean isLocked() {
        return locked;
    }

    /** Applies the symbol slider (ResourceCatalog.symbolProgress, 0 to 255) as the current sticker's opacity. */
    public void refreshSymbols() {
        if (currentSticker != null) {
            currentSticker.setAlpha(ResourceCatalog.symbolProgress);
        }
        invalidate();
    }

    public void removeCurrentSticker() {
        // With no current sticker, removing null leaves the list as it is.
        stickers.remove(currentSticker);
        currentSticker = null;
        invalidate();
    }

    public void flipCurrentSticker() {
        // preScale works in the sticker's own coordinates around its local centre, so it mirrors
        // in place wherever the sticker has been moved.
        currentSticker.matrix.preScale(-1, 1, currentSticker.getWidth() / 2f, currentSticker.getHeight() / 2f);
        currentSticker.flippedHorizontally = !currentSticker.flippedHorizontally;
        invalidate();
    }

    /** Scales by the finger's distance from the centre and rotates by its angle, against the touch-down values. */
    public void zoomAndRotateCurrentSticker(MotionEvent event) {
        float dx = event.getX() - midPoint.x, dy = event.getY() - midPoint.y;
        // Ratio to the touch-down distance: a finger that started 100 px from the centre and is
        // now 150 px away gives 1.5.
        float scale = (float) Math.hypot(dx, dy) / downDistance;
        currentSticker.matrix.set(downMatrix);
        currentSticker.matrix.postScale(scale, scale, midPoint.x, midPoint.y);
        // Rotates by the change in angle since touch-down; with y pointing down, going from 0 to
        // 90 degrees turns the sticker clockwise on screen.
        currentSticker.matrix.postRotate((float) Math.toDegrees(Math.atan2(dy, dx)) - downRotation, midPoint.x, midPoint.y);
        invalidate();
    }

    /** The current sticker's corners on screen, in icon position order. */
    public float[] currentCorners() {
        currentSticker.getCorners(corners);
        currentSticker.matrix.mapPoints(mappedCorners, corners);
        return mappedCorners;
    }

    public StickerIcon findIcon(float x, float y) {
        if (currentSticker == null) {
            return null;
        }
        float[] c = currentCorners();
        for (StickerIcon icon : icons) {
            // position picks a corner pair, so position 2 reads c[4] and c[5]. Icons are tested in
            // list order, so where icons overlap the earlier one wins.
            if (Math.hypot(x - c[icon.position * 2], y - c[icon.position * 2 + 1]) <= icon.radius) {
                return icon;
            }
        }
        return null;
    }

    public TransformableBounds findSticker(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).containsPoint(new float[]{x, y})) {
                return stickers.get(i);
            }
        }
        return null;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first so the stickers sit above them.
        super.dispatchDraw(canvas);
        for (TransformableBounds sticker : stickers) {
            sticker.draw(canvas);
        }
        if (locked || currentSticker == null) {
            return;
        }
        float[] c = currentCorners();
        // The pairs 0-1, 0-2, 1-3 and 2-3 are joined, so corners 0 and 3 are opposite. Using
        // mapped corners makes the outline follow rotation and scale.
        canvas.drawLine(c[0], c[1], c[2], c[3], borderPaint);
        canvas.drawLine(c[0], c[1], c[4], c[5], borderPaint);
        canvas.drawLine(c[2], c[3], c[6], c[7], borderPaint);
        canvas.drawLine(c[4], c[5], c[6], c[7], borderPaint);
        for (StickerIcon icon : icons) {
            // Each icon fills a square of side 2r centred on its corner.
            int x = (int) c[icon.position * 2], y = (int) c[icon.position * 2 + 1], r = (int) icon.radius;
            icon.drawable.setBounds(x - r, y - r, x + r, y + r);
            icon.drawable.draw(canvas);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Takes a gesture from the children only when its down event hits an icon or a sticker;
        // other touches still reach the children.
        return !locked && event.getActionMasked() == MotionEvent.ACTION_DOWN
                && (findIcon(event.getX(), event.getY()) != null || findSticker(event.getX(), event.getY()) != null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            // While locked, the FrameLayout default handling runs instead.
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                currentIcon = findIcon(downX, downY);
                // A hit on an icon keeps the current sticker. Otherwise the touched sticker
                // becomes current, and a miss clears the selection and returns false, so the rest
                // of that gesture is not delivered here.
                if (currentIcon == null) {
                    currentSticker = findSticker(downX, downY);
                    if (currentSticker == null) {
                        invalidate();
                        return false;
                    }
                }
                downMatrix.set(currentSticker.matrix);
                currentSticker.getMappedCenter(midPoint, mappedPoint, point);
                downDistance = (float) Math.hypot(downX - midPoint.x, downY - midPoint.y);
                downRotation = (float) Math.toDegrees(Math.atan2(downY - midPoint.y, downX - midPoint.x));
                if (currentIcon != null) {
                    currentIcon.iconEvent.onActionDown(this, event);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (currentIcon != null) {
                    currentIcon.iconEvent.onActionMove(this, event);
                } else if (currentSticker != null) {
                    // Resets to the down matrix and then moves by the whole finger travel: down at
                    // (100, 100) and now at (130, 90) moves the sticker 30 right and 10 up.
                    currentSticker.matrix.set(downMatrix);
                    currentSticker.matrix.postTranslate(event.getX() - downX, event.getY() - downY);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (currentIcon != null) {
                    currentIcon.iconEvent.onActionUp(this, event);
                }
                currentIcon = null;
                break;
        }
        invalidate();
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }
}
