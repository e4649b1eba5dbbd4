/*
 * The typeface is set after super, so it replaces any typeface set by XML attributes. Only the
 * two-argument constructor exists, so this view is made from a layout rather than from code with a
 * context alone.
 */
package com.veltetra.covid19.Server.Helper.customfonts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An EditText in Roboto (sans-serif-medium, NORMAL); Android's sans-serif families are Roboto.
 */
public class EditText_Roboto_Meidum extends AppCompatEditText {

    public EditText_Roboto_Meidum(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
    }
}
