/*
 * Binds a MainActivity to views in its layout. The constructor looks up six views by id and stores
 * them in the activity's fields. It then attaches debounced click listeners to eight more views:
 * four call onSaveFunctionClick and four call onMenuClick. Those eight views are kept in this
 * object's own fields so unbind can detach their listeners later. unbind clears everything and may
 * run only once, because a second call throws.
 */
package com.zenlerex.animemaker.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.zenlerex.animemaker.app.R;
import com.zenlerex.animemaker.app.view.ToolbarView;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so it also marks whether the bindings are still live.
   */
  private MainActivity target;

  /**
   * This and the other View fields below are kept only so unbind can remove their listeners; the
   * activity itself has no fields for them.
   */
  private View imShareView;

  private View imRandomView;

  private View imEditView;

  private View imSaveView;

  private View llCreateView;

  private View llRandomView;

  private View llFolderView;

  private View llRateView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searches from the window's decor view, so every id in the activity's whole view tree can be
    // found; the content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has a different type; the quoted text names the
    // field in that error message.
    target.toolbarView = Utils.findRequiredViewAsType(source, R.id.toolbarview, "field 'toolbarView'", ToolbarView.class);
    target.fr_loadding = Utils.findRequiredViewAsType(source, R.id.fr_load, "field 'fr_loadding'", FrameLayout.class);
    target.sp_load = Utils.findRequiredViewAsType(source, R.id.spinKit, "field 'sp_load'", SpinKitView.class);
    target.fr_save_container = Utils.findRequiredViewAsType(source, R.id.fr_save_container, "field 'fr_save_container'", FrameLayout.class);
    target.im_save_preview = Utils.findRequiredViewAsType(source, R.id.im_save_preview, "field 'im_save_preview'", ImageView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    // One local is reused for each clickable view in turn.
    View view;
    // All four of these ids call the same handler with the clicked view, so onSaveFunctionClick
    // must tell them apart by that view.
    view = Utils.findRequiredView(source, R.id.im_share, "method 'onSaveFunctionClick'");
    imShareView = view;
    // The debounce drops clicks that arrive before a reset posted after the previous click runs,
    // so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveFunctionClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_random, "method 'onSaveFunctionClick'");
    imRandomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveFunctionClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_edit, "method 'onSaveFunctionClick'");
    imEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveFunctionClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_save, "method 'onSaveFunctionClick'");
    imSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveFunctionClick(p0);
      }
    });
    // The four menu rows likewise share onMenuClick and are told apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.ll_create, "method 'onMenuClick'");
    llCreateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_random, "method 'onMenuClick'");
    llRandomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_folder, "method 'onMenuClick'");
    llFolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rate, "method 'onMenuClick'");
    llRateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A repeated unbind fails here instead of calling methods on views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the other steps, so the guard above catches any later call.
    this.target = null;

    // Dropping these references means the views can no longer be reached through the activity
    // after unbinding.
    target.toolbarView = null;
    target.fr_loadding = null;
    target.sp_load = null;
    target.fr_save_container = null;
    target.im_save_preview = null;
    target.drawerLayout = null;

    // Each listener captures the activity, so removing it stops the view from keeping the activity
    // reachable.
    imShareView.setOnClickListener(null);
    imShareView = null;
    imRandomView.setOnClickListener(null);
    imRandomView = null;
    imEditView.setOnClickListener(null);
    imEditView = null;
    imSaveView.setOnClickListener(null);
    imSaveView = null;
    llCreateView.setOnClickListener(null);
    llCreateView = null;
    llRandomView.setOnClickListener(null);
    llRandomView = null;
    llFolderView.setOnClickListener(null);
    llFolderView = null;
    llRateView.setOnClickListener(null);
    llRateView = null;
  }
}
