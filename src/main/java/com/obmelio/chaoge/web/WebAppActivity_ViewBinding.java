/*
 * Binds WebAppActivity's header fields and its WebView to views from the layout and wires the back
 * button to onViewClicked; unbind undoes this. The one-argument constructor uses the window's
 * decor view as the root for every lookup. After unbind the target's fields and the button's
 * listener are cleared, and a second unbind throws.
 */
package com.obmelio.chaoge.web;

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

public class WebAppActivity_ViewBinding implements Unbinder {
  private WebAppActivity target;

  private View btnBaseBackView;

  @UiThread
  public WebAppActivity_ViewBinding(WebAppActivity target) {
    // The decor view is the root of the window, so every id in the activity's layout can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebAppActivity_ViewBinding(final WebAppActivity target, View source) {
    this.target = target;

    View view;
    target.imBaseBack = Utils.findRequiredViewAsType(source, R.id.im_base_back, "field 'imBaseBack'", ImageView.class);
    target.tvBaseBack = Utils.findRequiredViewAsType(source, R.id.tv_base_back, "field 'tvBaseBack'", TextView.class);
    // Looked up as a plain View first so it can be cast into the field and given the click
    // listener. It is kept in btnBaseBackView so unbind can remove that listener.
    view = Utils.findRequiredView(source, R.id.btn_base_back, "field 'btnBaseBack' and method 'onViewClicked'");
    target.btnBaseBack = Utils.castView(view, R.id.btn_base_back, "field 'btnBaseBack'", LinearLayout.class);
    btnBaseBackView = view;
    // The debouncing listener filters out repeated quick taps before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    target.idWebApp = Utils.findRequiredViewAsType(source, R.id.id_web_app, "field 'idWebApp'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebAppActivity target = this.target;
    // target doubles as the bound flag, so null means the bindings are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imBaseBack = null;
    target.tvBaseBack = null;
    target.btnBaseBack = null;
    target.tvBaseTitle = null;
    target.idWebApp = null;

    btnBaseBackView.setOnClickListener(null);
    btnBaseBackView = null;
  }
}
