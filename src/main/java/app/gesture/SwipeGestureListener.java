/*
 * Turns touches on a View into single-tap events and left or right swipe events. onTouch feeds
 * each MotionEvent to a GestureDetector, and its GestureHandler classifies the fling and calls the
 * abstract hooks that a subclass supplies. Vertical flings are recognised but trigger nothing.
 */
package app.gesture;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public abstract class SwipeGestureListener implements View.OnTouchListener {
    public abstract void onSingleTap();

    public final GestureDetector  gestureDetector;
    public final int              minDistance;
    public final int              minVelocity;

    public SwipeGestureListener(Context context) {
        // With both thresholds at 1, almost every fling counts; for example, a 40 px leftward drag
        // at any speed above 1 px/s fires onSwipeLeft.
        this.minDistance = 1;
        this.minVelocity = 1;
        gestureDetector = new GestureDetector(context, new GestureHandler());
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (gestureDetector.onTouchEvent(event))
            return true;
        else
            return gestureDetector.onTouchEvent(event);
    }

    public abstract void onSwipeRight();

    public abstract void onSwipeLeft();

    public final class GestureHandler extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            onSingleTap();
            return super.onSingleTapUp(e);
        }

        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true here makes onTouch report ACTION_DOWN as handled, so the view keeps
            // sending the rest of the gesture.
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

            boolean result = false;
            try {
                float diffY = e2.getY() - e1.getY();
                float diffX = e2.getX() - e1.getX();
                // The larger axis decides: diffX -40 with diffY 10 is horizontal, and a negative
                // diffX means a leftward swipe.
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    if (Math.abs(diffX) > minDistance && Math.abs(velocityX) > minVelocity) {
                        if (diffX > 0) {
                            onSwipeRight();
                        } else {
                            onSwipeLeft();
                        }
                    }
                } else {
                    if (Math.abs(diffY) > minDistance && Math.abs(velocityY) > minVelocity) {
                        // vertical swipes are not handled
                    }
                }
                // Any fling that gets this far is reported as consumed, including vertical or
                // below-threshold ones; an exception, such as one from a null e1, leaves the
                // result false.
                result = true;

            } catch (Exception exception) {
                exception.printStackTrace();
            }
            return result;
        }
    }
}
