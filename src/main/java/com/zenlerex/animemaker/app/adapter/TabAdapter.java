/*
 * Shows the part tabs, with icons read from assets, and keeps one tab selected. The selection is
 * tracked both by prePosition and by each ItemTab's isSelect flag. Tapping another tab moves the
 * flag, refreshes the list and then tells the TabListener the new position.
 */
package com.zenlerex.animemaker.app.adapter;

import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zenlerex.animemaker.app.App;
import com.zenlerex.animemaker.app.R;
import com.zenlerex.animemaker.app.inf.TabListener;
import com.zenlerex.animemaker.app.model.ItemTab;

import java.io.InputStream;
import java.util.ArrayList;

/**
 * The part tabs. Tapping another tab selects it; tapping the selected one again calls onTabHide
 * when canHide is set.
 */
public class TabAdapter extends RecyclerView.Adapter<TabAdapter.Holder> {
    private static final String ASSET = "file:///android_asset/";
    private ArrayList<ItemTab> arrTab;
    private TabListener tabListener;
    private boolean canHide;
    /**
     * Starts at 0, so the first tab counts as the selected one before any tap.
     */
    public int prePosition = 0;

    public TabAdapter(ArrayList<ItemTab> arrTab, TabListener tabListener, boolean canHide) {
        this.arrTab = arrTab;
        this.tabListener = tabListener;
        this.canHide = canHide;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tab, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        ItemTab itemTab = arrTab.get(position);
        // try-with-resources closes the stream after decoding; a missing or unreadable asset
        // leaves the icon unset and is only logged.
        try (InputStream in = App.seft().assetUltils.openFile(itemTab.path.replace(ASSET, ""))) {
            holder.im_tab.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (Exception e) {
            Log.e("tab", e.toString());
        }
        // isSelect, not prePosition, decides the drawn state, so the two must be kept in step.
        holder.im_tab.setSelected(itemTab.isSelect);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = holder.getAdapterPosition();
                if (position == prePosition) {
                    if (canHide) {
                        tabListener.onTabHide();
                    }
                    return;
                }
                // The old flag is cleared before the new one is set, so only one tab stays
                // flagged; tapping tab 3 while tab 1 is selected turns 1 off and 3 on.
                arrTab.get(prePosition).isSelect = false;
                arrTab.get(position).isSelect = true;
                prePosition = position;
                // The list is refreshed before the listener runs, so the new selection is drawn
                // whatever the listener does next.
                notifyDataSetChanged();
                tabListener.click(view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrTab.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        ImageView im_tab;

        Holder(View itemView) {
            super(itemView);
            im_tab = itemView.findViewById(R.id.im_tab);
        }
    }
}
