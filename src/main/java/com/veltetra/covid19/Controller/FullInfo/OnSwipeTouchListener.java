/*
 * Subclasses override the three empty hooks. onTouch calls them only on ACTION_UP, comparing the
 * up point with the down point it stored, and it ignores every move in between. A swipe clears any
 * pending tap, so a swipe between two taps never pairs them into a double tap.
 */
package com.veltetra.covid19.Controller.FullInfo;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Tells a horizontal swipe and a double tap on the view it listens to. It never consumes the
 * events, so a ScrollView under it still scrolls. A swipe is a touch that ends at least
 * SWIPE_DISTANCE dp to the side of where it began, and further sideways than up or down.
 */
public class OnSwipeTouchListener implements View.OnTouchListener {
    private static final int SWIPE_DISTANCE = 100;

    private final float swipeDistance;
    private final int touchSlop;
    private float downX, downY;
    /**
     * Event time of the last lone tap, or -1 while no tap is waiting to be paired.
     */
    private long lastTapTime = -1;

    public OnSwipeTouchListener(Context context) {
        // Scales the dp threshold to pixels: on a density 2.0 screen a swipe needs 200 px.
        swipeDistance = SWIPE_DISTANCE * context.getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void onSwipeLeft() {
    }

    public void onSwipeRight() {
    }

    public void onDoubleClick() {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - downX;
            float dy = event.getY() - downY;
            // Example at density 2.0: a move of dx -250 with dy 40 is a left swipe. A move of dx
            // 150 is too short to be a swipe, and a move of dx 250 with dy 300 is more vertical
            // than sideways.
            if (Math.abs(dx) >= swipeDistance && Math.abs(dx) > Math.abs(dy)) {
                lastTapTime = -1;
                if (dx < 0) {
                    onSwipeLeft();
                } else {
                    onSwipeRight();
                }
            } else if (Math.abs(dx) < touchSlop && Math.abs(dy) < touchSlop) {
                // Both times come from getEventTime, so the second up must come within the
                // double-tap timeout of the first up.
                if (lastTapTime >= 0 && event.getEventTime() - lastTapTime <= ViewConfiguration.getDoubleTapTimeout()) {
                    lastTapTime = -1;
                    onDoubleClick();
                } else {
                    lastTapTime = event.getEventTime();
                }
            }
        }
        // Because DOWN is not claimed here, the rest of the gesture reaches this listener only if
        // the view itself keeps the gesture, as a clickable view does.
        return false;
    }
}
