/*
 * Butter Knife binding for LoginActivity. The constructor finds five required views in the source
 * view and assigns them to the activity's fields. Clicks on the back button go to onViewClicked
 * through a debouncing listener. unbind clears those fields and that listener and may run only
 * once; a second call throws IllegalStateException.
 */
package com.obmelio.chaoge.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmelio.chaoge.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View btnBaseBackView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the activity window's decor view as the root, so every bound id must be inside that
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field if the id is not found in source.
    view = Utils.findRequiredView(source, R.id.btn_base_back, "field 'btnBaseBack' and method 'onViewClicked'");
    target.btnBaseBack = Utils.castView(view, R.id.btn_base_back, "field 'btnBaseBack'", LinearLayout.class);
    // Kept so unbind can remove the click listener later.
    btnBaseBackView = view;
    // The debouncing listener ignores further clicks until its reset is posted to the main thread,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.imBaseBack = Utils.findRequiredViewAsType(source, R.id.im_base_back, "field 'imBaseBack'", ImageView.class);
    target.tvBaseBack = Utils.findRequiredViewAsType(source, R.id.tv_base_back, "field 'tvBaseBack'", TextView.class);
    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    target.idWebApp = Utils.findRequiredViewAsType(source, R.id.id_web_app, "field 'idWebApp'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // target doubles as the bound flag, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBaseBack = null;
    target.imBaseBack = null;
    target.tvBaseBack = null;
    target.tvBaseTitle = null;
    target.idWebApp = null;

    btnBaseBackView.setOnClickListener(null);
    btnBaseBackView = null;
  }
}
