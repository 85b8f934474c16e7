/*
 * Checks PathPainter under Robolectric native graphics, where drawing really fills a bitmap:
 * points are pushed straight into the painter's history and pixels are read back to see what
 * redraw, undo, redo and clear leave behind, and a second test checks that stroke widths are
 * converted from dp.
 */
package app.draw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import app.draw.base.Painter;
import app.draw.base.PathPainter;
import app.draw.path.PointPainter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PathPainterTest {

    /**
     * Minimal painter whose draw only copies the painter's bitmap onto the canvas.
     */
    private static class BitmapPainter extends PathPainter {
        BitmapPainter() {
            super(RuntimeEnvironment.getApplication());
        }

        @Override
        public void draw(Canvas canvas) {
            canvas.drawBitmap(bitmap, 0, 0, null);
        }
    }

    private static PointPainter point(PathPainter painter, float x, float y) {
        PointPainter point = new PointPainter();
        point.addPoint(x, y, painter.paint);
        point.setBounds(new Rect(0, 0, painter.width, painter.height));
        point.setListener(new Painter.PaintListener() {
            @Override
            public void onInvalidated(int left, int top, int right, int bottom) {
            }

            @Override
            public void onChanged() {
            }
        });
        // Pushing through HistoryStack.push also drops any pending redo.
        painter.history.push(point);
        return point;
    }

    private static boolean drawn(PathPainter painter, int x, int y) {
        // Only an exact opaque black pixel counts as drawn.
        return painter.bitmap.getPixel(x, y) == Color.BLACK;
    }

    @Test
    public void redrawUndoRedoAndClear() {
        PathPainter painter = new BitmapPainter();
        painter.setWidth(100);
        painter.setHeight(100);
        painter.initCanvas();
        point(painter, 20, 20);
        point(painter, 70, 70);

        painter.redraw();
        assertTrue(drawn(painter, 20, 20) && drawn(painter, 70, 70));
        painter.undo();
        assertTrue(drawn(painter, 20, 20));
        assertFalse(drawn(painter, 70, 70));
        assertTrue(painter.canRedo());
        painter.redo();
        assertTrue(drawn(painter, 70, 70));
        painter.undo();
        // A new point after an undo clears the redo list, as HistoryStack.push does.
        point(painter, 40, 40);
        assertFalse(painter.canRedo());
        painter.clear();
        assertFalse(drawn(painter, 20, 20) || painter.canUndo() || painter.canRedo());
        // Undo on an empty history must leave redo empty too.
        painter.undo();
        assertFalse(painter.canRedo());
    }

    @Test
    public void strokeWidthIsGivenInDp() {
        PathPainter painter = new BitmapPainter();
        painter.setStrokeWidth(3);
        // Zero tolerance: the stroke must equal dpToPx of the value exactly.
        assertEquals(painter.dpToPx(3), painter.paint.getStrokeWidth(), 0f);
        painter.setStrokeWidth(30);
        assertEquals(painter.dpToPx(30), painter.paint.getStrokeWidth(), 0f);
    }
}
