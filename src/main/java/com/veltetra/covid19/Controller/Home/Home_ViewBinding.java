/*
 * Connects Home to its layout. The constructor looks up each annotated view and assigns it to
 * Home's fields, then wires the three tab containers to Home's click handlers and keeps references
 * to them. unbind undoes both steps by clearing the fields and the listeners, and it may be called
 * only once.
 */
package com.veltetra.covid19.Controller.Home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltetra.covid19.R;

public class Home_ViewBinding implements Unbinder {
  private Home target;

  private View llResourcesView;

  private View llPreventionView;

  private View llHomeView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's content can be
   * found.
   */
  @UiThread
  public Home_ViewBinding(Home target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Home_ViewBinding(final Home target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the quoted field if the id is absent or
    // the view has another type, so a layout mismatch shows up at bind time.
    target.iv_prevention = Utils.findRequiredViewAsType(source, R.id.iv_prevention, "field 'iv_prevention'", ImageView.class);
    target.iv_prevention1 = Utils.findRequiredViewAsType(source, R.id.iv_prevention1, "field 'iv_prevention1'", ImageView.class);
    target.iv_resources = Utils.findRequiredViewAsType(source, R.id.iv_resources, "field 'iv_resources'", ImageView.class);
    target.iv_covid = Utils.findRequiredViewAsType(source, R.id.iv_covid, "field 'iv_covid'", ImageView.class);
    target.tv_covid = Utils.findRequiredViewAsType(source, R.id.tv_covid, "field 'tv_covid'", TextView.class);
    target.tv_prevention = Utils.findRequiredViewAsType(source, R.id.tv_prevention, "field 'tv_prevention'", TextView.class);
    target.tv_resources = Utils.findRequiredViewAsType(source, R.id.tv_resources, "field 'tv_resources'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_resources, "method 'll_resources'");
    llResourcesView = view;
    // The debouncing listener drops a further click that arrives before its re-enable step is
    // posted back to the main thread, so a double tap switches tabs only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_resources(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_prevention, "method 'll_prevention'");
    llPreventionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_prevention(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home, "method 'll_home'");
    llHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_home(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Home target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_prevention = null;
    target.iv_prevention1 = null;
    target.iv_resources = null;
    target.iv_covid = null;
    target.tv_covid = null;
    target.tv_prevention = null;
    target.tv_resources = null;

    // Removing the listeners drops their references to Home, so the views no longer keep the
    // activity reachable.
    llResourcesView.setOnClickListener(null);
    llResourcesView = null;
    llPreventionView.setOnClickListener(null);
    llPreventionView = null;
    llHomeView.setOnClickListener(null);
    llHomeView = null;
  }
}
