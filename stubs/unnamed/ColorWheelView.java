// Stand-in for the colour-picker library's wheel view (not served by any registry): a hue/saturation wheel;
// a touch picks the colour under it (hue by angle, saturation by radius in `density` steps).
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

public class ColorWheelView extends View {
    public ColorShape.Type shape = ColorShape.Type.FLOWER;
    public int density = 10;
    public int selectedColor = Color.WHITE;
    public int editTextColor = Color.BLACK;
    public EditText colorEdit;
    public List<OnColorChangedListener> changedListeners = new ArrayList<>();
    public List<OnColorSelectedListener> selectedListeners = new ArrayList<>();
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorWheelView(Context context) {
        super(context);
    }

    public void setDensity(int density) {
        this.density = density;
    }

    public void addOnColorChangedListener(OnColorChangedListener listener) {
        changedListeners.add(listener);
    }

    public void addOnColorSelectedListener(OnColorSelectedListener listener) {
        selectedListeners.add(listener);
    }

    public void setColorEditTextColor(int color) {
        editTextColor = color;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, radius = Math.min(cx, cy);
        int[] hues = new int[7];
        for (int i = 0; i < 7; i++) {
            hues[i] = Color.HSVToColor(new float[]{i * 60 % 360, 1, 1});
        }
        paint.setShader(new ComposeShader(new SweepGradient(cx, cy, hues, null),
                new RadialGradient(cx, cy, Math.max(radius, 1), Color.WHITE, 0x00FFFFFF, Shader.TileMode.CLAMP), PorterDuff.Mode.SRC_OVER));
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setShader(null);
        paint.setColor(selectedColor);
        canvas.drawCircle(cx, cy, radius / 8, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dx = event.getX() - getWidth() / 2f, dy = event.getY() - getHeight() / 2f;
        float radius = Math.max(1, Math.min(getWidth(), getHeight()) / 2f);
        float hue = (float) ((Math.toDegrees(Math.atan2(dy, dx)) + 360) % 360);
        float sat = Math.min(density, Math.round(Math.hypot(dx, dy) / radius * density)) / (float) density;
        selectedColor = Color.HSVToColor(new float[]{hue, sat, 1});
        for (OnColorChangedListener l : changedListeners) {
            l.onColorChanged(selectedColor);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            for (OnColorSelectedListener l : selectedListeners) {
                l.onColorSelected(selectedColor);
            }
        }
        if (colorEdit != null) {
            colorEdit.setText(String.format("%08X", selectedColor));
        }
        invalidate();
        return true;
    }
}
