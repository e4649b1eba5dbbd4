/*
 * Finds each view by id under the given root, casts it to its field's type and stores it on the
 * target. It then hooks the share and back icons to the target's methods through debounced
 * listeners. The two clickable views are kept so that unbind can detach their listeners. unbind
 * also nulls the target's fields and may run only once.
 */
package com.veltetra.covid19.Controller.Search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltetra.covid19.R;
import com.veltetra.covid19.Server.Helper.customfonts.MyTextView_Roboto_Bold;
import com.veltetra.covid19.Server.Helper.customfonts.MyTextView_Roboto_Medium;

/**
 * Binds SearchFullInfo's fields and its share and back clicks to the views of activity_full_info.
 */
public class SearchFullInfo_ViewBinding implements Unbinder {
  private SearchFullInfo target;

  private View ivShareView;

  private View ivBackView;

  @UiThread
  public SearchFullInfo_ViewBinding(SearchFullInfo target) {
    // With only the activity given, the decor view is the root, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchFullInfo_ViewBinding(final SearchFullInfo target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view has
    // another class. The quoted text is used only in that message.
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", MyTextView_Roboto_Medium.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", MyTextView_Roboto_Bold.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", MyTextView_Roboto_Medium.class);
    target.tv_contant = Utils.findRequiredViewAsType(source, R.id.tv_contant, "field 'tv_contant'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    // The share view is looked up once as a plain View, which takes the listener, and is then cast
    // for the field.
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'iv_share'");
    target.iv_share = Utils.castView(view, R.id.iv_share, "field 'iv_share'", ImageView.class);
    ivShareView = view;
    // DebouncingOnClickListener ignores further clicks until the one it is handling has finished
    // posting, so a quick double tap calls iv_share once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_share(p0);
      }
    });
    // The back icon has no field on the target. Only ivBackView keeps it, so unbind can clear its
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'iv_back'");
    ivBackView = view;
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
    SearchFullInfo target = this.target;
    // A second unbind stops here instead of calling setOnClickListener on views that are already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_type = null;
    target.tv_name = null;
    target.tv_time = null;
    target.tv_contant = null;
    target.image = null;
    target.iv_share = null;

    // The anonymous listeners hold target, so removing them drops the views' references to it.
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
