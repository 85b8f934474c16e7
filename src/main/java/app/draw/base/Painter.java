package app.draw.base;

import android.graphics.Canvas;
import android.view.MotionEvent;

//做为所有画笔的基类
public interface Painter {
    /**
     * 画笔 事件
     */
    interface PaintListener {
        /**
         * 当局部区域内容改变通知此接口
         *
         * @param left   left
         * @param top    top
         * @param right  right
         * @param bottom bottom
         */
        void onInvalidated(int left, int top, int right, int bottom);

        /**
         * 当 全局有变化 需要重绘的通知此接口
         */
        void onChanged();
    }

    /**
     * Draws this painter's current content onto the given canvas.
     */
    void draw(Canvas canvas);

    /**
     * Returns whether the touch event was consumed.
     */
    boolean onTouchEvent(MotionEvent event);
}
