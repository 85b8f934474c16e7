/*
 * Renderable that stores points, each with the Paint given when it was added, and on draw paints
 * them in insertion order, then reports the stored bounds to its listener as the invalidated area.
 */
package app.draw.path;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import app.draw.base.Painter;

import java.util.ArrayList;
import java.util.List;

public class PointPainter implements Renderable {
    public List<Point> points = new ArrayList<>();
    public Painter.PaintListener listener;
    public Rect bounds = new Rect();

    public void addPoint(float x, float y, Paint paint) {
        Point point = new Point();
        point.x = x;
        point.y = y;
        point.paint = paint;

        points.add(point);
    }

    @Override
    public void draw(Canvas canvas) {
        for (Point point : points) {
            canvas.drawPoint(point.x, point.y, point.paint);
        }
        // setListener must be called before draw, and the rectangle reported is whatever setBounds
        // last stored, empty by default, rather than one computed from the points.
        listener.onInvalidated(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }

    public void setListener(Painter.PaintListener listener) {
        this.listener = listener;
    }

    public void setBounds(Rect bounds) {
        this.bounds = bounds;
    }

    public class Point {
        public float x;
        public float y;
        public Paint paint;
    }
}
