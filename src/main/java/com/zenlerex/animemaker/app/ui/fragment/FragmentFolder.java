/*
 * Sets the toolbar to its folder state and shows App.arrFolder in a three-column grid, reusing the
 * item_sub_image row layout. The adapter reads the shared list directly on every bind and count,
 * so pictures added to it later appear once the grid is built again.
 */
package com.zenlerex.animemaker.app.ui.fragment;

import android.graphics.BitmapFactory;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zenlerex.animemaker.app.App;
import com.zenlerex.animemaker.app.R;
import com.zenlerex.animemaker.app.ui.activity.MainActivity;
import com.zenlerex.animemaker.app.ui.base.BaseFragment;

/**
 * A grid of the saved pictures, App.arrFolder.
 */
public class FragmentFolder extends BaseFragment {
    @Override
    protected void viewCreated() {
        ((MainActivity) getActivity()).toolbarView.switchToolbar(getActivity(), "folder");
        RecyclerView re_folder = root.findViewById(R.id.re_folder);
        re_folder.setLayoutManager(new GridLayoutManager(getContext(), 3));
        re_folder.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is made just
                // to hold the row view.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_sub_image, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ImageView im_sub = holder.itemView.findViewById(R.id.im_sub);
                // Each bind decodes the whole file at its stored path, with no sampling or
                // caching.
                im_sub.setImageBitmap(BitmapFactory.decodeFile(App.seft().arrFolder.get(position).path));
            }

            @Override
            public int getItemCount() {
                return App.seft().arrFolder.size();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_folder;
    }
}
