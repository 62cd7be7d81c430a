/*
 * Lists the pictures of one part type in a RecyclerView and reports taps to a SubListener, keeping
 * the single selection in prePosition.
 */
package com.zenlerex.animemaker.app.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zenlerex.animemaker.app.R;
import com.zenlerex.animemaker.app.inf.SubListener;
import com.zenlerex.animemaker.app.model.ItemImage;
import com.zenlerex.animemaker.app.ultils.FileUltils;

import java.util.ArrayList;

/**
 * The pictures of one part type. Tapping a picture selects it; tapping the selected one again
 * selects none.
 */
public class SubImageAdapter extends RecyclerView.Adapter<SubImageAdapter.Holder> {
    private ArrayList<ItemImage> arrSub;
    private SubListener subListener;
    /**
     * The selected row, -1 for none.
     */
    public int prePosition = -1;

    public SubImageAdapter(ArrayList<ItemImage> arrSub, SubListener subListener) {
        this.arrSub = arrSub;
        this.subListener = subListener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sub_image, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        // Each bind decodes the file again through FileUltils, and the adapter keeps no bitmap of
        // its own.
        holder.im_sub.setImageBitmap(FileUltils.getIntance().decodeFile(arrSub.get(position).path));
        // Only the row equal to prePosition is drawn selected; with -1 no row matches.
        holder.im_sub.setSelected(position == prePosition);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The holder's position is read at tap time, because the position captured at bind
                // time may be stale once the list has changed.
                int position = holder.getAdapterPosition();
                if (position == prePosition) {
                    prePosition = -1;
                    // prePosition is cleared before the listener runs, so the listener sees no
                    // selection.
                    subListener.onNoneClick();
                } else {
                    prePosition = position;
                    subListener.onClick(view, position);
                }
                // A full refresh redraws both the old and the new selected rows; moving the
                // selection from row 2 to row 5 updates both.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrSub.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        ImageView im_sub;

        Holder(View itemView) {
            super(itemView);
            im_sub = itemView.findViewById(R.id.im_sub);
        }
    }
}
