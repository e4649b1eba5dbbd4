/*
 * Connects FullInfo to its layout. The constructor looks up each bound view by id, stores it in
 * the activity's field and attaches click listeners that call the matching handler methods; unbind
 * reverses all of this. Views that carry a listener are also kept in this object's own fields so
 * that unbind can detach them.
 */
package com.veltetra.covid19.Controller.FullInfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltetra.covid19.R;
import com.veltetra.covid19.Server.Helper.customfonts.MyTextView_Roboto_Bold;
import com.veltetra.covid19.Server.Helper.customfonts.MyTextView_Roboto_Medium;
import com.veltetra.covid19.library.ui.DiscreteSlider;

public class FullInfo_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It becomes null after unbind, which is how a second unbind is
   * detected.
   */
  private FullInfo target;

  private View view7f090065;

  private View view7f09006d;

  private View view7f090069;

  private View view7f09006c;

  private View view7f0900f5;

  private View view7f090062;

  @UiThread
  public FullInfo_ViewBinding(FullInfo target) {
    // With no source given, views are searched from the window's decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FullInfo_ViewBinding(final FullInfo target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // mismatch shows up at bind time rather than as a null field later.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", MyTextView_Roboto_Bold.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", MyTextView_Roboto_Medium.class);
    target.tv_contant = Utils.findRequiredViewAsType(source, R.id.tv_contant, "field 'tv_contant'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'iv_share'");
    target.iv_share = Utils.castView(view, R.id.iv_share, "field 'iv_share'", ImageView.class);
    view7f09006c = view;
    // The debouncing listener drops a repeat click that comes too soon after one it has passed on,
    // so a quick double tap calls iv_share once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_share(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_size, "field 'iv_size' and method 'iv_size'");
    target.iv_size = Utils.castView(view, R.id.iv_size, "field 'iv_size'", ImageView.class);
    view7f09006d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_size(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'iv_left' and method 'iv_left'");
    target.iv_left = Utils.castView(view, R.id.iv_left, "field 'iv_left'", ImageView.class);
    view7f090065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_left(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'iv_right'");
    target.iv_right = Utils.castView(view, R.id.iv_right, "field 'iv_right'", ImageView.class);
    view7f090069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_right(p0);
      }
    });
    target.rl_size = Utils.findRequiredViewAsType(source, R.id.rl_size, "field 'rl_size'", RelativeLayout.class);
    target.tv_atype = Utils.findRequiredViewAsType(source, R.id.tv_atype, "field 'tv_atype'", MyTextView_Roboto_Bold.class);
    view = Utils.findRequiredView(source, R.id.tv_done, "field 'tv_done' and method 'tv_done'");
    target.tv_done = Utils.castView(view, R.id.tv_done, "field 'tv_done'", MyTextView_Roboto_Bold.class);
    view7f0900f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_done(p0);
      }
    });
    target.discreteSlider = Utils.findRequiredViewAsType(source, R.id.discrete_slider, "field 'discreteSlider'", DiscreteSlider.class);
    target.tickMarkLabelsRelativeLayout = Utils.findRequiredViewAsType(source, R.id.tick_mark_labels_rl, "field 'tickMarkLabelsRelativeLayout'", RelativeLayout.class);
    target.rl_mainlayout = Utils.findRequiredViewAsType(source, R.id.rl_mainlayout, "field 'rl_mainlayout'", ScrollView.class);
    // The back button is bound only to its handler; FullInfo has no field for it, so only its
    // listener is tracked here.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'iv_back'");
    view7f090062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_back(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FullInfo target = this.target;
    // A second unbind throws, because target is cleared just below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_time = null;
    target.tv_contant = null;
    target.image = null;
    target.iv_share = null;
    target.iv_size = null;
    target.iv_left = null;
    target.iv_right = null;
    target.rl_size = null;
    target.tv_atype = null;
    target.tv_done = null;
    target.discreteSlider = null;
    target.tickMarkLabelsRelativeLayout = null;
    target.rl_mainlayout = null;

    // Removing the listeners stops these views from calling handlers on the activity after
    // unbinding.
    view7f09006c.setOnClickListener(null);
    view7f09006c = null;
    view7f09006d.setOnClickListener(null);
    view7f09006d = null;
    view7f090065.setOnClickListener(null);
    view7f090065 = null;
    view7f090069.setOnClickListener(null);
    view7f090069 = null;
    view7f0900f5.setOnClickListener(null);
    view7f0900f5 = null;
    view7f090062.setOnClickListener(null);
    view7f090062 = null;
  }
}
