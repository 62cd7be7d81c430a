/*
 * Connects FragmentRandom's view fields and listeners to a layout root in the form Butter Knife
 * generates. The constructor finds each required view by id, stores it in the target's fields, and
 * attaches a touch listener forwarding to OnTouch and click listeners forwarding to
 * onSaveFunctionClick. unbind undoes all of this and works only once.
 */
package com.zenlerex.animemaker.app.ui.fragment;

import android.annotation.SuppressLint;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlerex.animemaker.app.R;

public class FragmentRandom_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a second unbind then throws.
   */
  private FragmentRandom target;

  /**
   * Listener-bearing views are kept only so unbind can detach their listeners.
   */
  private View frPreviewView;

  private View imShareView;

  private View imRandomView;

  private View imEditView;

  private View imSaveView;

  @SuppressLint("ClickableViewAccessibility") @UiThread
  public FragmentRandom_ViewBinding(final FragmentRandom target, View source) {
    this.target = target;

    View view;
    target.im_body = Utils.findRequiredViewAsType(source, R.id.im_body, "field 'im_body'", ImageView.class);
    // fr_preview is both a field and the touch source, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.fr_preview, "field 'fr_preview' and method 'OnTouch'");
    target.fr_preview = Utils.castView(view, R.id.fr_preview, "field 'fr_preview'", FrameLayout.class);
    frPreviewView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        // Returns the fragment's result, which consumes the event.
        return target.OnTouch(p0, p1);
      }
    });
    target.fr_loadding = Utils.findRequiredViewAsType(source, R.id.fr_loadding, "field 'fr_loadding'", FrameLayout.class);
    target.fr_camera_pick_anime = Utils.findRequiredViewAsType(source, R.id.fr_camera_pick_anime, "field 'fr_camera_pick_anime'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.im_share, "method 'onSaveFunctionClick'");
    imShareView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding them to the shared
    // click handler.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentRandom target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before anything else, so any repeat call fails at the check above.
    this.target = null;

    target.im_body = null;
    target.fr_preview = null;
    target.fr_loadding = null;
    target.fr_camera_pick_anime = null;

    // Detaching the listeners stops these views from keeping the fragment reachable after
    // unbinding.
    frPreviewView.setOnTouchListener(null);
    frPreviewView = null;
    imShareView.setOnClickListener(null);
    imShareView = null;
    imRandomView.setOnClickListener(null);
    imRandomView = null;
    imEditView.setOnClickListener(null);
    imEditView = null;
    imSaveView.setOnClickListener(null);
    imSaveView = null;
  }
}
