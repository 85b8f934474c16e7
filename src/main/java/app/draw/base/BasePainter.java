/*
 * Base for painters, owning one dithered, anti-aliased Paint, the Context used for density, and an
 * optional PaintListener.
 */
package app.draw.base;

import android.content.Context;
import android.graphics.Paint;

public abstract class BasePainter implements Painter {
    public Paint paint;
    public Context context;
    public PaintListener listener;

    public BasePainter(Context context) {
        this.context = context;
        paint = new Paint();
        paint.setDither(true);
        paint.setAntiAlias(true);
    }

    /**
     * dp 转 px
     *
     * @param dpValue dpValue
     * @return px
     */
    public int dpToPx(float dpValue) {
        // Scales by display density and rounds to the nearest pixel, so 30 dp at density 2.0 gives
        // 60 px.
        float scale = context.getResources().getDisplayMetrics().density;
        return Math.round(dpValue * scale);
    }

    public void setListener(PaintListener listener) {
        this.listener = listener;
    }
}
