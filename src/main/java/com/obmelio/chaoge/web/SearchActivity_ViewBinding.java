/*
 * Binds SearchActivity's view fields and click handlers from its layout under ButterKnife's
 * Unbinder contract. The constructor looks up each view by id, casts it to the field's type,
 * stores it on the activity and attaches debounced click listeners to the two clickable views,
 * both calling onViewClicked. A required view that is missing makes construction throw, with the
 * quoted field and method names in the message. unbind reverses all of this and may run only once
 * per binding.
 */
package com.obmelio.chaoge.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmelio.chaoge.R;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the check at the top of unbind relies on this to refuse a second call.
   */
  private SearchActivity target;

  /**
   * Kept only so unbind can detach the listener set on this view.
   */
  private View tvBaseRightView;

  private View btnBackView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message thrown when the id is absent
    // from the layout.
    view = Utils.findRequiredView(source, R.id.tv_base_right, "field 'tvBaseRight' and method 'onViewClicked'");
    target.tvBaseRight = Utils.castView(view, R.id.tv_base_right, "field 'tvBaseRight'", TextView.class);
    tvBaseRightView = view;
    // The debouncing listener filters rapid repeated taps so onViewClicked is not called twice for
    // one burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imBaseBack = Utils.findRequiredViewAsType(source, R.id.im_base_back, "field 'imBaseBack'", ImageView.class);
    target.tvBaseBack = Utils.findRequiredViewAsType(source, R.id.tv_base_back, "field 'tvBaseBack'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", LinearLayout.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etKey = Utils.findRequiredViewAsType(source, R.id.et_key, "field 'etKey'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBaseRight = null;
    target.imBaseBack = null;
    target.tvBaseBack = null;
    target.btnBack = null;
    target.etKey = null;
    target.recyclerView = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    tvBaseRightView.setOnClickListener(null);
    tvBaseRightView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
