/*
 * Binds HomeFragment's search, address and phone buttons and its WebView from the fragment's root
 * view. Taps on all three buttons go to the single onViewClicked(View), which tells them apart by
 * the clicked view. Each button's view is also kept in a field here so unbind can detach its
 * listener. unbind nulls the fragment's four fields and may run only once.
 */
package com.obmelio.chaoge.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmelio.chaoge.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View btnSearchView;

  private View btnAddressView;

  private View btnPhoneView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", ImageView.class);
    btnSearchView = view;
    // Debounced: repeated taps arriving before the reset is posted to the main thread are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view, so the handler can branch on its id.
        target.onViewClicked(p0);
      }
    });
    // A plain required lookup; the WebView gets no listener.
    target.idWebApp = Utils.findRequiredViewAsType(source, R.id.id_web_app, "field 'idWebApp'", WebView.class);
    view = Utils.findRequiredView(source, R.id.btn_address, "field 'btnAddress' and method 'onViewClicked'");
    // btnAddress is a TextView while the search and phone buttons are ImageViews; castView throws
    // if the layout's view has another type.
    target.btnAddress = Utils.castView(view, R.id.btn_address, "field 'btnAddress'", TextView.class);
    btnAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_phone, "field 'btnPhone' and method 'onViewClicked'");
    target.btnPhone = Utils.castView(view, R.id.btn_phone, "field 'btnPhone'", ImageView.class);
    btnPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSearch = null;
    target.idWebApp = null;
    target.btnAddress = null;
    target.btnPhone = null;

    // Listeners are removed through the views kept here, because the fragment's fields are already
    // null at this point.
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
    btnAddressView.setOnClickListener(null);
    btnAddressView = null;
    btnPhoneView.setOnClickListener(null);
    btnPhoneView = null;
  }
}
