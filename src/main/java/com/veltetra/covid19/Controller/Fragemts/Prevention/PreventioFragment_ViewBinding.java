/*
 * Connects a PreventioFragment to its views: the constructor looks up the required rl_who view,
 * stores it in the fragment's rl_who field, and sends its clicks through a debouncing listener to
 * the fragment's rl_who method. unbind reverses both steps and can run only once per binding.
 */
package com.veltetra.covid19.Controller.Fragemts.Prevention;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltetra.covid19.R;

public class PreventioFragment_ViewBinding implements Unbinder {
    private PreventioFragment target;

    /**
     * Kept here so unbind can still detach the click listener after the fragment's own rl_who
     * field has been cleared.
     */
    private View rlWhoView;
    @UiThread
    public PreventioFragment_ViewBinding(final PreventioFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.rl_who, "field 'rl_who' and method 'rl_who'");
        target.rl_who = Utils.castView(view, R.id.rl_who, "field 'rl_who'", RelativeLayout.class);
        rlWhoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rl_who(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        PreventioFragment target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_who = null;

        rlWhoView.setOnClickListener(null);
        rlWhoView = null;
    }
}
