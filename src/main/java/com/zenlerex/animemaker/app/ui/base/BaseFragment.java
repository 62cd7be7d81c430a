/*
 * Gives fragments one creation sequence: subclasses supply the layout id and do their setup in
 * viewCreated, which runs after binding, so root and the bound views are ready.
 */
package com.zenlerex.animemaker.app.ui.base;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Inflates getLayoutId(), binds it with Butter Knife, then calls viewCreated().
 */
public abstract class BaseFragment extends Fragment {
    protected View root;
    protected Bundle data;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(getLayoutId(), container, false);
        // data holds the fragment's arguments and is null when none were set.
        data = getArguments();
        unbinder = ButterKnife.bind(this, root);
        viewCreated();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding releases the bound views along with the view hierarchy, while the fragment
        // object itself can be shown again.
        unbinder.unbind();
    }

    protected abstract void viewCreated();

    protected abstract int getLayoutId();
}
