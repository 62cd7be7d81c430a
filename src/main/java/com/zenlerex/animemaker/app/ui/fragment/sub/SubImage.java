/*
 * Shows the asset images of one customization type as a vertical list and reports the user's pick
 * over EventBus. viewCreated reads the type from the fragment arguments, starts the asset listing
 * from FileUltils.getListOfSub, and binds a SubImageAdapter that shares arrSub and calls back into
 * this fragment. Picking an unlocked row posts a "customie" message and stores the row in
 * PositionHelper under the type; picking none posts "none_customie" and drops the stored row.
 */
package com.zenlerex.animemaker.app.ui.fragment.sub;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.zenlerex.animemaker.app.R;
import com.zenlerex.animemaker.app.adapter.SubImageAdapter;
import com.zenlerex.animemaker.app.inf.SubListener;
import com.zenlerex.animemaker.app.model.DataMessage;
import com.zenlerex.animemaker.app.model.ItemImage;
import com.zenlerex.animemaker.app.ui.base.BaseFragment;
import com.zenlerex.animemaker.app.ultils.Contans;
import com.zenlerex.animemaker.app.ultils.FileUltils;
import com.zenlerex.animemaker.app.ultils.Helper;
import com.zenlerex.animemaker.app.ultils.PositionHelper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class SubImage extends BaseFragment implements SubListener {
    @BindView(R.id.re_sub)
    RecyclerView re_sub;
    /**
     * Created once in the constructor and given to the adapter as its backing list, so items added
     * here appear after notifyDataSetChanged.
     */
    ArrayList<ItemImage> arrSub;
    public SubImageAdapter subImageAdapter;
    Contans.TYPE_CUSTOMIE type_customie;

    public SubImage() {
        arrSub = new ArrayList<>();
    }

    @Override
    protected void viewCreated() {
        if (data != null) {
            type_customie = (Contans.TYPE_CUSTOMIE) data.getSerializable("position");
            // arrSub outlives the view, so clearing it stops a repeated viewCreated from appending
            // the same assets twice.
            arrSub.clear();
            FileUltils.getIntance().getListOfSub(type_customie).subscribe(new Observer<ArrayList<ItemImage>>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(ArrayList<ItemImage> itemImages) {
                    // Results arrive on the main thread through the observeOn in getListOfSub, as
                    // one whole list per type.
                    arrSub.addAll(itemImages);
                    if (subImageAdapter != null) {
                        subImageAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            });
        }

        subImageAdapter = new SubImageAdapter(arrSub, this);
        //xet vi tri cu neu co

        subImageAdapter.prePosition = PositionHelper.get(type_customie);

        re_sub.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        re_sub.setAdapter(subImageAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sub_image;
    }

    @Override
    public void onClick(View view, int position) {
        //position know type
        if (arrSub.get(position).isLock) {
            //show rate dialog
            Helper.getIntance().showRateDialog(getContext());
        } else {
            EventBus.getDefault().post(new DataMessage<>("customie", type_customie, arrSub.get(position).path));
            // The position is saved only after the message is posted, and only for unlocked rows.
            PositionHelper.put(type_customie, position);
        }
    }

    @Override
    public void onNoneClick() {
        EventBus.getDefault().post(new DataMessage<>("none_customie", type_customie));
        //set back pre
        PositionHelper.remove(type_customie);
    }


}
