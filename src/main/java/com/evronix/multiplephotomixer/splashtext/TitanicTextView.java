/*
 * Fills the text's glyphs with a wave picture: text under a sine line gets the full text colour
 * and text above it a faint tint. onSizeChanged rebuilds that picture and its shader for the new
 * size, and on the first size change only it calls the setup callback. setMaskX then slides the
 * shader sideways and redraws, so an outside animator can move the wave through the text. onDraw
 * puts the shifted shader on the text paint before the normal text draw.
 */
package com.evronix.multiplephotomixer.splashtext;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

public class TitanicTextView extends TextView {

    public interface AnimationSetupCallback {
        void onSetupAnimation(TitanicTextView view);
    }

    public AnimationSetupCallback animationSetupCallback;
    public boolean setUp;
    public float maskX;
    public BitmapShader shader;
    public Matrix shaderMatrix = new Matrix();

    public TitanicTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isSetUp() {
        return setUp;
    }

    public void setAnimationSetupCallback(AnimationSetupCallback callback) {
        animationSetupCallback = callback;
    }

    public void setMaskX(float x) {
        maskX = x;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // One wave period spans the view: the text under the wave line is filled, above it faint.
        Bitmap wave = Bitmap.createBitmap(Math.max(w, 1), Math.max(h, 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(wave);
        int color = getCurrentTextColor();
        // Keeps the text colour's RGB and replaces its alpha with 0x50 (80 of 255), which gives
        // the faint part above the wave.
        canvas.drawColor(color & 0x00ffffff | 0x50000000);
        Path path = new Path();
        // Starting at the bottom-left and ending at the bottom-right makes the drawn path enclose
        // the area under the curve.
        path.moveTo(0, h);
        for (int x = 0; x <= w; x++) {
            // Midline at h/2 with amplitude h/10: for h = 100 and w = 200, x = 50 gives 50 + 10 *
            // sin(pi/2) = 60.
            path.lineTo(x, h / 2f + h / 10f * (float) Math.sin(2 * Math.PI * x / w));
        }
        path.lineTo(w, h);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        canvas.drawPath(path, paint);
        // REPEAT sideways keeps the wave covering the text at any maskX; CLAMP stretches the edge
        // rows vertically.
        shader = new BitmapShader(wave, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);
        if (!setUp) {
            setUp = true;
            if (animationSetupCallback != null) {
                animationSetupCallback.onSetupAnimation(this);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (shader != null) {
            // The wave repeats every w pixels, so a maskX of w looks the same as 0.
            shaderMatrix.setTranslate(maskX, 0);
            shader.setLocalMatrix(shaderMatrix);
            getPaint().setShader(shader);
        }
        super.onDraw(canvas);
    }
}
