/*
 * Base painter that replays a history of Renderable steps onto an offscreen bitmap and supports
 * undo, redo and clear. setWidth and setHeight must be called before initCanvas, which creates the
 * bitmap and its canvas only once, so later size changes do not resize it. undo and redo ask the
 * HistoryStack to step, then redraw erases the bitmap, draws every entry of the undo list in order
 * and tells the listener the whole image changed.
 */
package app.draw.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;

import app.draw.path.Renderable;
import app.draw.path.history.HistoryStack;

import java.util.List;

/**
 * 带撤销/重做历史的画笔基类
 */

public abstract class PathPainter extends BasePainter {
    public HistoryStack history = new HistoryStack();// 用于撤销存储历史操作

    public Bitmap bitmap;
    public Canvas canvas;

    public int width;
    public int height;
    public int color;

    public PathPainter(Context context) {
        super(context);
        // Runs after super so the Paint already exists; the default width of 30 is in dp and
        // becomes 30 times the display density in pixels.
        setStrokeWidth(30);
        setColor(Color.BLACK);
    }


    public void setHeight(int height) {
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * 设置画笔颜色
     *
     * @param color color
     */
    public void setColor(int color) {
        this.color = color;
        paint.setColor(this.color);
    }

    public boolean canUndo() {
        List<Renderable> stack = history.getUndoList();
        return stack != null && stack.size() > 0;
    }

    /**
     * 重新绘制整个画布
     */
    public final void redraw() {
        List<Renderable> undoList = history.getUndoList();
        if (undoList == null) {
            return;
        }

        // 清空画布
        if (bitmap != null) {
            bitmap.eraseColor(Color.TRANSPARENT);
        }

        // Entries draw in list order, so later steps paint over earlier ones; canvas stays null
        // until initCanvas runs.
        for (Renderable target : undoList) {
            target.draw(canvas);
        }

        if (listener != null) {
            listener.onChanged();
        }
    }

    /**
     * 撤销上一步操作并重新绘制画布
     */
    public void undo() {
        history.undo();
        redraw();
    }

    /**
     * 恢复撤销的操作并重新绘制画布
     */
    public void redo() {
        history.redo();
        redraw();
    }

    /**
     * 清除画布
     */
    public void clear() {
        if (bitmap != null) {
            // History and pixels are cleared only once a bitmap exists, so before initCanvas this
            // call does nothing.
            history.clear();

            bitmap.eraseColor(Color.TRANSPARENT);

            if (listener != null) {
                listener.onChanged();
            }
        }
    }

    /**
     * 设置画笔宽度
     *
     * @param strokeWidth strokeWidth
     */
    public void setStrokeWidth(float strokeWidth) {
        paint.setStrokeWidth(dpToPx(strokeWidth));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    public void initCanvas() {
        if (bitmap == null) {
            // ARGB_8888 keeps an alpha channel, so erased areas stay transparent; width and height
            // must both be positive or createBitmap throws.
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bitmap);
        }
    }

    public boolean canRedo() {
        List<Renderable> stack = history.getRedoList();
        return stack != null && stack.size() > 0;
    }
}
