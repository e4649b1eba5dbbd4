/*
 * Connects a ResourcesFragment to its layout: the constructor looks up five required views and
 * assigns them to the fragment's fields. Only iv_Sections also gets a debouncing click listener,
 * which calls the fragment's iv_Sections method. unbind nulls all five fields, detaches that
 * listener and may run only once per binding.
 */
package com.veltetra.covid19.Controller.Fragemts.Resources;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltetra.covid19.R;
import com.veltetra.covid19.Server.Helper.customfonts.MyTextView_Roboto_Bold;

public class ResourcesFragment_ViewBinding implements Unbinder {
    private ResourcesFragment target;

    /**
     * Kept so unbind can detach the listener after target.iv_Sections has been cleared.
     */
    private View ivSectionsView;
    @UiThread
    public ResourcesFragment_ViewBinding(final ResourcesFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from the source view or the view has another
        // type, and the error message names the field.
        target.recyclerView_stores = Utils.findRequiredViewAsType(source, R.id.recyclerView_stores, "field 'recyclerView_stores'", RecyclerView.class);
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
        target.rl_view = Utils.findRequiredViewAsType(source, R.id.rl_view, "field 'rl_view'", LinearLayout.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", MyTextView_Roboto_Bold.class);

        view = Utils.findRequiredView(source, R.id.iv_Sections, "field 'iv_Sections' and method 'iv_Sections'");
        target.iv_Sections = Utils.castView(view, R.id.iv_Sections, "field 'iv_Sections'", MyTextView_Roboto_Bold.class);
        ivSectionsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.iv_Sections(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ResourcesFragment target = this.target;
        // Throws on a second call, because the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView_stores = null;
        target.webview = null;
        target.rl_view = null;
        target.tv_name = null;
        target.iv_Sections = null;

        ivSectionsView.setOnClickListener(null);
        ivSectionsView = null;
    }
}
