/*
 * Wires a ToolbarView to its layout: the constructor looks up three child views and assigns them
 * to the target's fields, attaches click handlers to four toolbar buttons, and reads two theme
 * colours into the target. The button views are kept here so that unbind can later detach their
 * listeners and drop every reference. unbind may run only once, after construction.
 */
package com.zenlerex.animemaker.app.view;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlerex.animemaker.app.R;

public class ToolbarView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value marks the binding as already cleared.
   */
  private ToolbarView target;
  private View saveView;
  private View folderView;
  private View shareView;
  private View menuView;

  @UiThread
  public ToolbarView_ViewBinding(ToolbarView target){
    // Uses the toolbar itself as the root for all view lookups.
    this(target,target);
  }

  @UiThread
  public ToolbarView_ViewBinding(ToolbarView target,View source){
    this.target=target;
    // The required lookups fail with an exception if the id is absent or the view has another
    // type, instead of leaving the field null.
    target.ll_toolbar_func=Utils.findRequiredViewAsType(source, R.id.ll_toolbar_func,"field 'll_toolbar_func'",LinearLayout.class);
    target.tv_toolbar_title=Utils.findRequiredViewAsType(source,R.id.tv_toolbar_title,"field 'tv_toolbar_title'", TextView.class);
    target.rl_toolbar_container=Utils.findRequiredViewAsType(source,R.id.rl_toolbar_container,"field 'rl_toolbar_container'",RelativeLayout.class);
    View view = Utils.findRequiredView(source, R.id.im_toolbar_save, "method 'onFunctionClick'");
    this.saveView = view;
    // All four buttons call the same onFunctionClick, which must tell them apart by the clicked
    // view p0; the debouncing listener ignores rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFunctionClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_toolbar_folder, "method 'onFunctionClick'");
    this.folderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFunctionClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_toolbar_share, "method 'onFunctionClick'");
    this.shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFunctionClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_toolbar_menu, "method 'onFunctionClick'");
    this.menuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFunctionClick(p0);
      }
    });
    // The colours are resolved through the source view's context.
    Context context = source.getContext();
    target.color_boy = ContextCompat.getColor(context, R.color.colorPrimary);
    target.color_girl = ContextCompat.getColor(context, R.color.colorPrimary2);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToolbarView target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.ll_toolbar_func = null;
    target.tv_toolbar_title = null;
    target.rl_toolbar_container = null;
    // Removing each listener drops the anonymous class's reference to target.
    this.saveView.setOnClickListener(null);
    this.saveView = null;
    this.folderView.setOnClickListener(null);
    this.folderView = null;
    this.shareView.setOnClickListener(null);
    this.shareView = null;
    this.menuView.setOnClickListener(null);
    this.menuView = null;
  }
}
