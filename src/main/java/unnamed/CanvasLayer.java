/*
 * Contract for a layer that draws onto an Android Canvas and reports its size, timestamp and
 * visibility.
 */
package unnamed;

import android.graphics.Canvas;

public interface CanvasLayer {
    void draw(Canvas canvas);

    int getHeight();

    long getTimestamp();

    int getWidth();

    boolean isVisible();
}
