/*
 * Inflates toolbar_view into itself and binds its views with Butter Knife. Each screen calls
 * switchToolbar as it opens to set the title, the visible buttons and the colours. onFunctionClick
 * handles the menu button itself and passes every other button to onViewClick when one is set. The
 * menu button casts the context to MainActivity, so the toolbar must sit in that activity.
 */
package com.zenlerex.animemaker.app.view;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.GravityCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenlerex.animemaker.app.App;
import com.zenlerex.animemaker.app.R;
import com.zenlerex.animemaker.app.ui.activity.MainActivity;

/**
 * The app's toolbar: the menu button opens the drawer, the others go to onViewClick.
 */
public class ToolbarView extends FrameLayout {
    LinearLayout ll_toolbar_func;
    TextView tv_toolbar_title;
    RelativeLayout rl_toolbar_container;
    int color_boy;
    int color_girl;
    public OnViewClick onViewClick;

    public ToolbarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.toolbar_view, this);
        ButterKnife.bind(this);
    }

    /**
     * Titles the toolbar for the screen tag ("create", "random" or "folder"), shows save, folder
     * and share only on create, and colours the toolbar and status bar for the gender.
     */
    public void switchToolbar(Activity activity, String tag) {
        // Any tag other than "random" or "folder", including an unknown one, keeps the create
        // title.
        int title = R.string.title_create;
        if (tag.equals("random")) {
            title = R.string.title_random;
        } else if (tag.equals("folder")) {
            title = R.string.title_folder;
        }
        tv_toolbar_title.setText(title);
        ll_toolbar_func.setVisibility(tag.equals("create") ? VISIBLE : GONE);
        // A null currentGen, before the gender dialog is answered, falls back to the boy colour.
        int color = App.seft().currentGen == App.GEN.GIRL ? color_girl : color_boy;
        rl_toolbar_container.setBackgroundColor(color);
        // Window.setStatusBarColor needs API 21 or later.
        activity.getWindow().setStatusBarColor(color);
    }

    public void onFunctionClick(View view) {
        // The menu button is handled here before onViewClick is consulted, so listeners never
        // receive it.
        if (view.getId() == R.id.im_toolbar_menu) {
            ((MainActivity) getContext()).drawerLayout.openDrawer(GravityCompat.START);
        } else if (onViewClick != null) {
            onViewClick.onToolbarClick(view);
        }
    }

    public interface OnViewClick {
        void onToolbarClick(View view);
    }
}
