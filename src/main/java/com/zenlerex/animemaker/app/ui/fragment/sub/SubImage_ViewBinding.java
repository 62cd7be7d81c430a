/*
 * Binds the RecyclerView with id re_sub in the inflated layout to SubImage.re_sub, and clears that
 * field on unbind; findRequiredViewAsType fails at bind time if the view is absent or of another
 * type.
 */
package com.zenlerex.animemaker.app.ui.fragment.sub;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlerex.animemaker.app.R;

public class SubImage_ViewBinding implements Unbinder {
  private SubImage target;

  @UiThread
  public SubImage_ViewBinding(SubImage target, View source) {
    this.target = target;

    target.re_sub = Utils.findRequiredViewAsType(source, R.id.re_sub, "field 're_sub'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubImage target = this.target;
    // target is nulled below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.re_sub = null;
  }
}
