/*
 * The only state is one position index, changed only by touches. onDraw reads it to place the
 * thumb, and tickX turns an index into a pixel column from the current width and padding, so
 * positions still line up after a resize. The listener hears only real changes: it is not told
 * about the initial 0 or about a touch on the current tick.
 */
package com.veltetra.covid19.library.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.veltetra.covid19.R;
import com.veltetra.covid19.library.utilities.DisplayUtility;

/**
 * A bar with five tick marks and a thumb on one of them. A touch moves the thumb to the nearest
 * tick and reports the new position. The ticks run from paddingLeft + radius to
 * width - paddingRight - radius, evenly spaced.
 */
public class DiscreteSlider extends View {
    private static final int TICK_MARK_COUNT = 5;

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float tickMarkRadius;
    /**
     * Ranges from 0 to TICK_MARK_COUNT - 1 and starts at the first tick. No setter exists, so only
     * onTouchEvent changes it.
     */
    private int position = 0;
    private OnDiscreteSliderChangeListener listener;

    public interface OnDiscreteSliderChangeListener {
        void onPositionChanged(int position);
    }

    public DiscreteSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The radius is rounded to whole pixels by dp2px: 6 dp at density 1.5 gives 9 px.
        tickMarkRadius = DisplayUtility.dp2px(context, 6);
        barPaint.setColor(ContextCompat.getColor(context, R.color.grey_400));
        barPaint.setStrokeWidth(DisplayUtility.dp2px(context, 2));
        thumbPaint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
    }

    public void setOnDiscreteSliderChangeListener(OnDiscreteSliderChangeListener listener) {
        this.listener = listener;
    }

    public int getTickMarkCount() {
        return TICK_MARK_COUNT;
    }

    public float getTickMarkRadius() {
        return tickMarkRadius;
    }

    public int getPosition() {
        return position;
    }

    private float tickX(int i) {
        float first = getPaddingLeft() + tickMarkRadius;
        float last = getWidth() - getPaddingRight() - tickMarkRadius;
        // Example: with no padding, a width of 212 and a radius of 6, first is 6 and last is 206,
        // so the ticks fall at 6, 56, 106, 156 and 206.
        return first + i * (last - first) / (TICK_MARK_COUNT - 1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The bar, the ticks and the thumb all sit on the vertical centre line.
        float y = getHeight() / 2f;
        // The bar uses the stroke width set in the constructor. The tick circles use the same
        // paint with its default fill style, so they are solid dots.
        canvas.drawLine(tickX(0), y, tickX(TICK_MARK_COUNT - 1), y, barPaint);
        for (int i = 0; i < TICK_MARK_COUNT; i++) {
            canvas.drawCircle(tickX(i), y, tickMarkRadius, barPaint);
        }
        // The thumb has twice the tick radius and is drawn last, so it covers the tick under it.
        canvas.drawCircle(tickX(position), y, tickMarkRadius * 2, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every action, DOWN, MOVE and UP alike, snaps to the tick nearest the touch's x. The y
        // value is ignored, so dragging carries the thumb along.
        int nearest = 0;
        for (int i = 1; i < TICK_MARK_COUNT; i++) {
            // Strict less-than keeps the lower index on a tie: with ticks at 6 and 56, a touch at
            // x 31 stays on the tick at 6.
            if (Math.abs(event.getX() - tickX(i)) < Math.abs(event.getX() - tickX(nearest))) {
                nearest = i;
            }
        }
        if (nearest != position) {
            position = nearest;
            // invalidate asks for a redraw so that the thumb moves before the listener reacts.
            invalidate();
            if (listener != null) {
                listener.onPositionChanged(position);
            }
        }
        // Returning true claims the whole gesture, so the later MOVE and UP events also come here.
        return true;
    }
}
