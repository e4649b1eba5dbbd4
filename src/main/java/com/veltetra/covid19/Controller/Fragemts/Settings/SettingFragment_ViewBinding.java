/*
 * Wires the eight clickable views of the settings menu to the matching SettingFragment handlers
 * and releases them again. The constructor looks up each view by id in source and keeps a
 * reference to it, so that unbind can later detach the listener from that exact view. Each
 * listener forwards its click to one handler method on the target. unbind may run only once: it
 * nulls target first, so a second call throws.
 */
package com.veltetra.covid19.Controller.Fragemts.Settings;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltetra.covid19.R;

public class SettingFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; it is used as the "already cleared" marker.
   */
  private SettingFragment target;

  private View tvBackView;

  private View ivBackView;

  private View rlAccessibilityView;

  private View rlContactusView;

  private View rlPartnerwithusView;

  private View rlPrivacypolicyView;

  private View rlTermsserviceView;

  private View rlAboutView;

  @UiThread
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source; the description string names the
    // handler in that error message.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'tv_back'");
    tvBackView = view;
    // The debouncing listener ignores further clicks until the first one has been handled, so a
    // quick double tap does not start two fragment transactions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_back(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'iv_back'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_back(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_accessibility, "method 'rl_accessibility'");
    rlAccessibilityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_accessibility(p0);
      }
    });
    // This row's handler opens an email chooser rather than swapping fragments.
    view = Utils.findRequiredView(source, R.id.rl_contactus, "method 'rl_contactus'");
    rlContactusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_contactus(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_partnerwithus, "method 'rl_partnerwithus'");
    rlPartnerwithusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_partnerwithus(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_privacypolicy, "method 'rl_privacypolicy'");
    rlPrivacypolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_privacypolicy(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_termsservice, "method 'rl_termsservice'");
    rlTermsserviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_termsservice(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about, "method 'rl_about'");
    rlAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_about(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target before the views means a repeated unbind fails at this check instead of on a
    // null view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener stops the views from holding the anonymous listeners, which keep a
    // reference to the fragment.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlAccessibilityView.setOnClickListener(null);
    rlAccessibilityView = null;
    rlContactusView.setOnClickListener(null);
    rlContactusView = null;
    rlPartnerwithusView.setOnClickListener(null);
    rlPartnerwithusView = null;
    rlPrivacypolicyView.setOnClickListener(null);
    rlPrivacypolicyView = null;
    rlTermsserviceView.setOnClickListener(null);
    rlTermsserviceView = null;
    rlAboutView.setOnClickListener(null);
    rlAboutView = null;
  }
}
