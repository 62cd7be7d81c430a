/*
 * Binds FragmentCreate's annotated views, animations and colors from an inflated layout, and sends
 * clicks from the clear, reset, color-pick and camera buttons to target.onClick. The constructor
 * does all lookups at once and stores the four clickable views. unbind later detaches their
 * listeners and nulls the view fields. The binding must be built on the UI thread after the layout
 * is inflated, and it can be unbound only once.
 */
package com.zenlerex.animemaker.app.ui.fragment;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlerex.animemaker.app.R;
import com.zenlerex.animemaker.app.view.ImageViewSquare;
import com.zenlerex.animemaker.app.view.SubText;

public class FragmentCreate_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected and rejected.
   */
  private FragmentCreate target;

  /**
   * The four clickable views are kept only so unbind can remove their click listeners.
   */
  private View imNoneView;

  private View imResetView;

  private View imColorPickView;

  private View imCameraView;

  @UiThread
  public FragmentCreate_ViewBinding(final FragmentCreate target, View source) {
    this.target = target;

    View view;
    target.fr_preview = Utils.findRequiredViewAsType(source, R.id.fr_preview, "field 'fr_preview'", FrameLayout.class);
    target.fr_camera_pick_anime = Utils.findRequiredViewAsType(source, R.id.fr_camera_pick_anime, "field 'fr_camera_pick_anime'", FrameLayout.class);
    target.re_list_customie = Utils.findRequiredViewAsType(source, R.id.re_list_customie, "field 're_list_customie'", RecyclerView.class);
    target.fr_sub = Utils.findRequiredViewAsType(source, R.id.fr_sub, "field 'fr_sub'", FrameLayout.class);
    target.im_body = Utils.findRequiredViewAsType(source, R.id.im_body, "field 'im_body'", ImageViewSquare.class);
    // im_none is both a field and a click source, so it is looked up once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.im_none, "field 'im_none' and method 'onClick'");
    target.im_none = Utils.castView(view, R.id.im_none, "field 'im_none'", ImageView.class);
    imNoneView = view;
    // The debouncing listener drops a tap that arrives while an earlier debounced click is still
    // being handled, then forwards the view to onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.touch = Utils.findRequiredViewAsType(source, R.id.touch, "field 'touch'", ImageView.class);
    target.fr_loadding = Utils.findRequiredViewAsType(source, R.id.fr_loadding, "field 'fr_loadding'", FrameLayout.class);
    target.fr_list_tab = Utils.findRequiredViewAsType(source, R.id.fr_list, "field 'fr_list_tab'", FrameLayout.class);
    target.subText = Utils.findRequiredViewAsType(source, R.id.sub_text_container, "field 'subText'", SubText.class);
    view = Utils.findRequiredView(source, R.id.im_reset, "method 'onClick'");
    imResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_color_pick, "method 'onClick'");
    imColorPickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_camera, "method 'onClick'");
    imCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Animations and colors are resolved from the source view's context after all the views are
    // bound.
    Context context = source.getContext();
    target.anim_show = AnimationUtils.loadAnimation(context, R.anim.trans_show);
    target.anim_hide = AnimationUtils.loadAnimation(context, R.anim.trans_hide);
    target.color_green = ContextCompat.getColor(context, R.color.color_of_text_save);
    target.color_red = ContextCompat.getColor(context, R.color.red);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentCreate target = this.target;
    // Calling unbind a second time throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fr_preview = null;
    target.fr_camera_pick_anime = null;
    target.re_list_customie = null;
    target.fr_sub = null;
    target.im_body = null;
    target.im_none = null;
    target.touch = null;
    target.fr_loadding = null;
    target.fr_list_tab = null;
    target.subText = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the fragment.
    imNoneView.setOnClickListener(null);
    imNoneView = null;
    imResetView.setOnClickListener(null);
    imResetView = null;
    imColorPickView.setOnClickListener(null);
    imColorPickView = null;
    imCameraView.setOnClickListener(null);
    imCameraView = null;
  }
}
