/*
 * The bold typeface is set after super, so it overrides any typeface from the layout attributes.
 * Only the layout-inflation constructor exists, so code cannot build this view from a context
 * alone.
 */
package com.veltetra.covid19.Server.Helper.customfonts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * An TextView in Roboto (sans-serif, BOLD); Android's sans-serif families are Roboto.
 */
public class MyTextView_Roboto_Bold extends AppCompatTextView {

    public MyTextView_Roboto_Bold(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.create("sans-serif", Typeface.BOLD));
    }
}
