/*
 * Binds four views of the settings page into SettingPagesFragment's fields by id, checking each
 * view's type, and wires the back icon to iv_back. unbind clears those fields and the listener,
 * and it may run only once.
 */
package com.veltetra.covid19.Controller.Fragemts.Settings;

import android.view.View;
import android.webkit.WebView;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltetra.covid19.R;
import com.veltetra.covid19.Server.Helper.customfonts.MyTextView_Roboto_Bold;
import com.veltetra.covid19.Server.Helper.customfonts.MyTextView_Roboto_Medium;

public class SettingPagesFragment_ViewBinding implements Unbinder {
  private SettingPagesFragment target;

  private View ivBackView;

  @UiThread
  public SettingPagesFragment_ViewBinding(final SettingPagesFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view is not of the given class,
    // naming the field in the message.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", MyTextView_Roboto_Bold.class);
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", MyTextView_Roboto_Medium.class);
    target.sv_text = Utils.findRequiredViewAsType(source, R.id.sv_text, "field 'sv_text'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'iv_back'");
    ivBackView = view;
    // Debounced so a double tap on back does not replace the container twice.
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
    // A local copy lets this.target be cleared first while the fields of the same fragment are
    // still nulled below.
    SettingPagesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.tv_name = null;
    target.tv_text = null;
    target.sv_text = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
