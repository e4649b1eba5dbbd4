/*
 * Wires HomeFragment to its views: the constructor looks up three required views in source and
 * stores them in the fragment's fields. It also puts debounced click listeners on the search and
 * settings icons that call the fragment's iv_search and iv_setting. unbind undoes all of this,
 * nulling the fields and removing both listeners.
 */
package com.veltetra.covid19.Controller.Fragemts.Home;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltetra.covid19.R;

public class HomeFragment_ViewBinding implements Unbinder {

    private HomeFragment target;

    /**
     * Kept only so unbind can remove the search icon's listener; the next field does the same for
     * settings.
     */
    private View view7f09006a;
    private View view7f09006b;


    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing or of the wrong type, and the quoted text names
        // the field in that error.
        target.recyclerView_home = Utils.findRequiredViewAsType(source, R.id.recyclerView_home, "field 'recyclerView_home'", RecyclerView.class);
        target.rl_view = Utils.findRequiredViewAsType(source, R.id.rl_view, "field 'rl_view'", LinearLayout.class);
        target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipeContainer, "field 'swipeContainer'", SwipeRefreshLayout.class);

        View view;
        view = Utils.findRequiredView(source, R.id.iv_search, "method 'iv_search'");
        view7f09006a = view;
        // The debouncing listener ignores rapid repeated clicks, so one tap starts Search only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.iv_search(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_setting, "method 'iv_setting'");
        view7f09006b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.iv_setting(clickedView);

            }
        });
    }


    @Override
    @CallSuper
    public void unbind() {
        HomeFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind hit the exception above.
        this.target = null;
        target.recyclerView_home = null;
        target.rl_view = null;
        target.swipeContainer = null;



        view7f09006a.setOnClickListener(null);
        view7f09006a = null;
        view7f09006b.setOnClickListener(null);
        view7f09006b = null;

    }
}
