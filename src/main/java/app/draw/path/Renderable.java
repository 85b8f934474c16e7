package app.draw.path;

import android.graphics.Canvas;

/**
 * 其功能是渲染操作到指定的画布canvas上
 */
public interface Renderable {
    /**
     * 将当前实例draw到canvas上
     *
     * @param canvas 传入的画布
     */
    void draw(Canvas canvas);
}
