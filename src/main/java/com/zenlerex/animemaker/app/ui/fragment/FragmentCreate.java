/*
 * A character-creation screen that stacks one image layer per category over a base body image,
 * places each layer relative to the body's top edge, and lets the user move a layer through a
 * touch overlay. Picking a tab swaps the child list fragment and moves the overlay onto that
 * category's layer. onDataEvent places, stores or clears a single layer, and restore, reset and
 * edit replay all feed their bitmaps through it. The image views in hashImage and the bitmaps in
 * bmImage share category keys. onResume picks one of those replay paths after a delay, so the body
 * view already has its layout position when offsets are computed.
 */
package com.zenlerex.animemaker.app.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindAnim;
import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.zenlerex.animemaker.app.App;
import com.zenlerex.animemaker.app.R;
import com.zenlerex.animemaker.app.adapter.TabAdapter;
import com.zenlerex.animemaker.app.inf.MotionTouchListener;
import com.zenlerex.animemaker.app.inf.TabListener;
import com.zenlerex.animemaker.app.model.DataMessage;
import com.zenlerex.animemaker.app.model.ItemTab;
import com.zenlerex.animemaker.app.ui.activity.CameraActivity;
import com.zenlerex.animemaker.app.ui.activity.MainActivity;
import com.zenlerex.animemaker.app.ui.base.BaseFragment;
import com.zenlerex.animemaker.app.ui.fragment.sub.SubImage;
import com.zenlerex.animemaker.app.ultils.Contans;
import com.zenlerex.animemaker.app.ultils.Contans.TYPE_CUSTOMIE;
import com.zenlerex.animemaker.app.ultils.FileUltils;
import com.zenlerex.animemaker.app.ultils.FixHelper;
import com.zenlerex.animemaker.app.ultils.Helper;
import com.zenlerex.animemaker.app.ultils.ImageUltils;
import com.zenlerex.animemaker.app.view.ImageViewSquare;
import com.zenlerex.animemaker.app.view.SubText;
import com.zenlerex.animemaker.app.view.ToastUltils;
import com.zenlerex.animemaker.app.view.ToolbarView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class FragmentCreate extends BaseFragment implements  ToolbarView.OnViewClick,TabListener,SubText.SubTextListener {

    /**
     * Shared instance that getIntance creates on its first call and returns on every later call.
     */
    private static FragmentCreate Intance;
    @BindView(R.id.fr_preview) FrameLayout fr_preview;
    @BindView(R.id.fr_camera_pick_anime) FrameLayout fr_camera_pick_anime;
    @BindView(R.id.re_list_customie) RecyclerView re_list_customie;
    @BindView(R.id.fr_sub) FrameLayout fr_sub;
    @BindView(R.id.im_body) ImageViewSquare im_body;
    @BindView(R.id.im_none)
    ImageView im_none;
    @BindView(R.id.touch)   ImageView touch;
    @BindView(R.id.fr_loadding) FrameLayout fr_loadding;
    @BindView(R.id.fr_list)  FrameLayout fr_list_tab;
    @BindView(R.id.sub_text_container)
    SubText subText;
    @BindAnim(R.anim.trans_show)
    Animation anim_show;
    @BindAnim(R.anim.trans_hide)
    Animation anim_hide;

    @BindColor(R.color.color_of_text_save)
    int color_green;
    @BindColor(R.color.red)
    int color_red;
    TabAdapter tabAdapter;
    /**
     * Supplies the per-category pixel offsets used in onDataEvent's vertical placement formulas.
     */
    FixHelper fixHelper=new FixHelper();
    SubImage currentSub;
    /**
     * Category whose list is open. The clear button, the color picker and the touch overlay act on
     * it, and it is set only at the end of switchSubList.
     */
    Contans.TYPE_CUSTOMIE currentTab;
    /**
     * Layer view for each category, taken from the inflated layout by ImageUltils.findImageID. A
     * category with no entry is ignored by onDataEvent.
     */
    HashMap<Contans.TYPE_CUSTOMIE, ImageViewSquare> hashImage = new HashMap<>();
    /**
     * Bitmap currently shown for each category. A missing key means that layer is empty, and BODY
     * holds the scaled body image loaded in setUpListImage.
     */
    HashMap<Contans.TYPE_CUSTOMIE, Bitmap> bmImage = new HashMap<>();
    ArrayList<ItemTab> arrTab=new ArrayList<>();
    /**
     * Created in viewCreated before switchSubList runs, because switchSubList cancels hideSub
     * through it. It also carries the overlay-alignment retries.
     */
    Handler handler;
    public static FragmentCreate getIntance() {
        if (Intance == null) {
            Intance = new FragmentCreate();
        }
        return Intance;
    }
    /**
     * A single params instance that reset gives to every non-body layer. Its top-centre gravity is
     * set in viewCreated.
     */
    FrameLayout.LayoutParams paramsReset=new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    public boolean isEdit;
    /**
     * When true, the next onResume calls reset once the body image is drawn, then clears the flag.
     */
    public boolean isReset;
    /**
     * Replaces all stored layer bitmaps with hashData and makes onResume replay them instead of
     * the reset or restore paths. MainActivity sets isEdit back to false when a new character starts.
     */
    public void onSetDataEdit(HashMap<Contans.TYPE_CUSTOMIE, Bitmap> hashData){
        Log.e("ONRANDOM","setdata"+hashData.size());
        isEdit=true;
        bmImage.clear();
        bmImage.putAll(hashData);
    }
    @Override
    protected void viewCreated() {
        paramsReset.gravity= Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        MainActivity mainActivity = (MainActivity) getActivity();
        mainActivity.toolbarView.switchToolbar(getActivity(), "create");
        subText.subTextListener=this;
        handler = new Handler();
        // The loading cover stays up until the delayed runnable in onResume hides it.
        fr_loadding.setVisibility(View.VISIBLE);
        // Must run before switchSubList(FACE) below, which reads hashImage, and before any FACE
        // event, which reapplies the BODY bitmap.
        setUpListImage();
        mainActivity.toolbarView.onViewClick = this;
        // If the tab list arrives before the adapter exists, tabAdapter is still null and the
        // notify is skipped. The adapter created next then reads the already filled arrTab.
        getListTab();
        re_list_customie .setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        tabAdapter=new TabAdapter(arrTab,this,true);
        re_list_customie.setAdapter(tabAdapter);
        // Opens the FACE list first, so FACE is the first currentTab.
        switchSubList(Contans.TYPE_CUSTOMIE.FACE);
    }

    /**
     * Only the BOY and GIRL cases load an asset. The body image is scaled before it is shown and
     * stored. An IOException is only logged, and in that case nothing is stored under BODY.
     */
    private void setUpListImage() {
        hashImage.putAll(ImageUltils.findImageID(root));
        Bitmap bitmap=null;
        try {
            switch (App.seft().currentGen){

                case BOY:
                    try (InputStream in = App.seft().getAssets().open("boy.png")) {
                        bitmap = BitmapFactory.decodeStream(in);
                    }
                    break;
                case GIRL:
                    try (InputStream in = App.seft().getAssets().open("girl.png")) {
                        bitmap = BitmapFactory.decodeStream(in);
                    }
                    break;
            }
            Bitmap sc = FileUltils.getIntance().scaleBitmap(bitmap);
            im_body.setImageBitmap(sc);
            bmImage.put(Contans.TYPE_CUSTOMIE.BODY, sc);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("onResume","run");
        // The 500 ms delay gives im_body time to be laid out, so getTop is meaningful when offsets
        // are computed. Exactly one path runs: replay the edit data, reset, or restore the stored
        // layers.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
            if(isEdit){
                for (HashMap.Entry<Contans.TYPE_CUSTOMIE, Bitmap> entry : bmImage.entrySet()) {
                    onDataEvent(entry.getKey(), entry.getValue());
                }
            }else if(isReset){
                if(im_body.getDrawable()!=null){
                    reset();
                    isReset=false;
                }else {
                    // The reset branch retries every 100 ms until the body has a drawable. The
                    // loading cover is still hidden after the first attempt.
                    handler.postDelayed(this,100);
                }
            }else {
                restore();}
              fr_loadding.setVisibility(View.GONE);
            }
        },500);


    }

    /**
     * Re-sends every stored bitmap through onDataEvent, so each layer's position is recomputed
     * against the current body layout.
     */
    private void restore() {
        for (HashMap.Entry<Contans.TYPE_CUSTOMIE, Bitmap> entry : bmImage.entrySet()) {
            onDataEvent(entry.getKey(), entry.getValue());

        }

    }

    /**
     * Every delivery marks item 0 as selected, so an empty list throws IndexOutOfBoundsException.
     * Errors show a toast and arrTab keeps its earlier content.
     */
    private void getListTab(){
        // Replaces the whole of arrTab with each emitted list and marks the first tab as selected.
        FileUltils.getIntance().getListOfItemTab().subscribe(new Observer<ArrayList<ItemTab>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ArrayList<ItemTab> itemTabs) {
                arrTab.clear();
                arrTab.addAll(itemTabs);
                arrTab.get(0).isSelect=true;
                if(tabAdapter!=null){
                  tabAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUltils.show(getContext(), getString(R.string.error_load_tab), Gravity.CENTER, color_red, color_red);
            }

            @Override
            public void onComplete() {

            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_create;
    }

    @Override
    public void onToolbarClick(View view) {
        // Save and share both render fr_preview, the composed character, into a bitmap. Share
        // passes that render straight to shareFile.
        MainActivity mainActivity = (MainActivity) getActivity();
        switch (view.getId()) {
            case R.id.im_toolbar_save:

                Bitmap bm = FileUltils.getIntance().viewToBitmap(fr_preview);
                if (bm != null) {
                    mainActivity.saveImage(bm);
                } else {
                    ToastUltils.show(getContext(), getString(R.string.error_render_preview), Gravity.CENTER, color_red,color_red);
                }
                break;
            case R.id.im_toolbar_share:
                FileUltils.getIntance().shareFile(getActivity(),FileUltils.getIntance().viewToBitmap(fr_preview));
                break;
            case R.id.im_toolbar_folder:
                mainActivity.switchFragment(mainActivity.fragmentFolder, "folder");
                break;
        }
    }

    /**
     * Sets up the controls for one category, then replaces the child list. BACKGROUND hides both
     * the clear button and the touch overlay. HAT, GLASS and PET show the clear button. All other
     * categories hide it but keep the overlay.
     */
    public void switchSubList(Contans.TYPE_CUSTOMIE type_customie) {
         switch (type_customie){
             case BACKGROUND:
                 im_none.setVisibility(View.GONE);
                 touch.setVisibility(View.GONE);
                 break;
             case HAT:
             case GLASS:
             case PET:
                 im_none.setVisibility(View.VISIBLE);
                 // setTouchEvent ignores a null view, so a category with no layer view leaves the
                 // overlay on its previous target.
                 setTouchEvent(hashImage.get(type_customie));
                 break;
             default:
                 im_none.setVisibility(View.GONE);
                 setTouchEvent(hashImage.get(type_customie));
                 break;

         }
        Log.e("aaaaaaaaa","run default");
        // Reopens the panel if it is hidden, so the new tab's list is visible; a hide still
        // pending is cancelled.
        handler.removeCallbacks(hideSub);
        if(fr_sub.getVisibility()==View.GONE){
            showSub(true);
        }
        // Kept in a field so openLock can refresh this list's adapter later. The category reaches
        // it through the "position" argument.
        currentSub = new SubImage();
        Bundle bundle=new Bundle();
        bundle.putSerializable("position", type_customie);
        currentSub.setArguments(bundle);
        getChildFragmentManager().beginTransaction().replace(R.id.fr_sub, currentSub).commit();
        currentTab=type_customie;
    }

    /**
     * A null bitmap clears the layer and removes its stored bitmap. Otherwise a y offset is
     * derived from im_body.getTop() and a fixHelper value, the bitmap is stored and shown, and the
     * view is positioned. For example, HAT with a body top of 200, a bitmap height of 150 and fHat
     * 40 gives y = 200 - (150 - 40) = 90, so the bottom 40 px of the hat overlap the body.
     */
    public void onDataEvent(Contans.TYPE_CUSTOMIE type_customie, Bitmap bm) {
        final ImageViewSquare im = hashImage.get(type_customie);
        Log.e("imm",im+"/"+bm+"?"+type_customie);

        if (im != null) {

            if (bm != null) {

                int y = 0;
                // x = -1 means no explicit x, and the layer is then lined up with the body's x.
                // Only CHAT sets x, so an explicit x of exactly -1 would also be treated as unset.
                int x=-1;
                switch (type_customie) {
                    case BACKGROUND:

                        break;
                    case HAT:
                        y = im_body.getTop() - (bm.getHeight() - fixHelper. fHat );
                        break;
                    case EYE:
                    case GLASS:
                        // With a body top of 200, fEye_Glass 30 and a bitmap height of 50, y =
                        // 120. The bitmap's bottom edge ends 30 px above the body top.
                        y = im_body.getTop() - fixHelper.fEye_Glass - bm.getHeight();
                        break;
                    case BROW:
                        y = im_body.getTop() - fixHelper.fBrow - bm.getHeight();
                        break;
                    case HAIR:
                        y = im_body.getTop() - (bm.getHeight() - fixHelper.fHair );
                        break;

                    case FACE:
                        im_body.setImageBitmap(bmImage.get(Contans.TYPE_CUSTOMIE.BODY));
                        y = im_body.getTop() - (bm.getHeight() - fixHelper.fFace );
                        Log.e("param", im_body.getTop() + "/" + bm.getHeight());
                        break;
                    case NOSE:
                        y = im_body.getTop() - fixHelper. fNose- bm.getHeight();
                        break;
                    case MOUTH:
                        y = im_body.getTop() - (bm.getHeight() - fixHelper. fMouth);
                        break;
                    case PET:
                        // Integer math: a body top of 200 gives y = 200 + 100 = 300.
                        y=im_body.getTop()+im_body.getTop()/2;
                        break;
                    case SHIRT:
                        y=im_body.getTop()+fixHelper. fShirt_Top ;
                        break;
                       // PAN and TOP each clear DRESS, and DRESS clears both PAN and TOP, so a
                       // dress never shows together with those two. These lines need views for
                       // DRESS, PAN and TOP in hashImage.
                       case PAN:
                        y=im_body.getTop()+fixHelper. fPan ;
                        hashImage.get(TYPE_CUSTOMIE.DRESS).setImageResource(0);
                        bmImage.remove(TYPE_CUSTOMIE.DRESS);
                        break;
                    case TOP:
                        y=im_body.getTop()+fixHelper. fShirt_Top ;
                        hashImage.get(TYPE_CUSTOMIE.DRESS).setImageResource(0);
                        bmImage.remove(TYPE_CUSTOMIE.DRESS);

                        break;
                    case ITEM:
                        y=im_body.getTop();
                        break;
                    case DRESS:
                        y=im_body.getTop()+fixHelper. fDress ;
                        hashImage.get(TYPE_CUSTOMIE.PAN).setImageResource(0);
                        bmImage.remove(TYPE_CUSTOMIE.PAN);
                        hashImage.get(TYPE_CUSTOMIE.TOP).setImageResource(0);
                        bmImage.remove(TYPE_CUSTOMIE.TOP);

                    break;
                    case CHAT:
                        // With a body top of 200, left 100 and a bitmap of 90 x 60: y = 200 - 120
                        // = 80 and x = 100 - 90 + 20 = 30, which puts the bubble above and to the
                        // left of the body.
                        y=im_body.getTop()-bm.getHeight()*2;
                        x=im_body.getLeft()-bm.getWidth()+20;
                        Log.e("xxxxxxxxxxxxxx",""+x);
                        break;


                }
                switch (type_customie) {
                    case BACKGROUND:
                        int w=App.seft().screenHelper.w;
                        int h =App.seft().screenHelper.h;
                        // The background is stretched to the screen size, and the scaled copy is
                        // what gets stored, so restore re-scales a bitmap that already has that
                        // size.
                        Bitmap scale = Bitmap.createScaledBitmap(bm, w, h, false);
                        im.setImageBitmap(scale);
                        bmImage.put(type_customie, scale);
                        touch.setVisibility(View.GONE);
                        break;
                    default:
                        // Fresh wrap-content params with top-centre gravity are set on every call.
                        // setY then overrides the vertical position.
                        FrameLayout.LayoutParams params=new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        params.gravity= Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                        bmImage.put(type_customie, bm);
                        im.setImageBitmap(bm);
                        im.setLayoutParams(params);
                        im.setY(y);
                        if(x!=-1){
                          im.setX(x);
                        }else{
                            // Reposts itself until the layer has a drawable, then copies the
                            // body's x. removeCallbacksAndMessages clears only this private
                            // handler's queue.
                            final Handler alignHandler=new Handler();
                            alignHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if(im.getDrawable()!=null){
                                        im.setX(im_body.getX());
                                        alignHandler.removeCallbacksAndMessages(null);
                                    }else {
                                        alignHandler.post(this);
                                    }
                                }
                            });
                        }
                        Log.e("xxxxxxxxxx",im.getX()+"/"+im_body.getX());
                        // After 300 ms, and then every 100 ms until a drawable is present, the
                        // touch overlay is moved onto this layer, but only if it is still the
                        // current tab. On success only this runnable stops; other posts on the
                        // shared handler stay.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Log.e("run handler","run");
                            if(im.getDrawable()!=null){
                                if(type_customie.equals(currentTab)){
                                    setTouchEvent(im);
                                }
                            }else {
                                handler.postDelayed(this,100);
                            }
                            }

                        },300);
                        break;
                }
            } else {
                // Clearing removes the stored bitmap and the shown image but leaves the view's
                // position and transform as they were.
                bmImage.remove(type_customie);
                im.setImageResource(0);

            }


        }

    }
    /**
     * Puts the full-size overlay on top of v by copying v's scale, rotation and position, with a
     * zero-duration animation so it moves at once. Touches on the overlay are then handed to a
     * MotionTouchListener built for v.
     */
    private void setTouchEvent(View v) {
        if (v != null) {
            touch.setVisibility(View.VISIBLE);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            touch.setLayoutParams(params);
            touch.setScaleX(v.getScaleX());
            touch.setScaleY(v.getScaleY());
            touch.setRotation(v.getRotation());
            Log.e("get positon", v.getX() + "/" + v.getY() + "/" + v.getWidth());
            touch.animate().x(v.getX()).y(v.getY()).setDuration(0).start();
            touch.setOnTouchListener(new MotionTouchListener(v));
        }
    }

    @OnClick({R.id.im_reset, R.id.im_color_pick, R.id.im_camera, R.id.im_none})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.im_camera:
                // Renders fr_camera_pick_anime and posts it as a sticky event before starting
                // CameraActivity, so the activity can still receive it after it has started.
                Bitmap current = FileUltils.getIntance().viewToBitmap(fr_camera_pick_anime);
                if (current != null) {
                    EventBus.getDefault().postSticky(new DataMessage<Bitmap>("data_start_camera",current));
                    startActivity(new Intent(getContext(), CameraActivity.class));
                } else {
                    ToastUltils.show(getContext(), getString(R.string.error_render_preview), Gravity.CENTER, color_red,color_red);
                }
                 break;
           case R.id.im_none:
                // Clears the current category's layer through the null-bitmap path of onDataEvent.
                onDataEvent(currentTab,null);

                break;
           case R.id.im_color_pick:
                ImageViewSquare imCurrent = hashImage.get(currentTab);
                Bitmap bmCurrent = bmImage.get(currentTab);
                Log.e("filterColor",imCurrent+"/"+bmCurrent+"/");
                // A view and a stored bitmap are both required. FACE also passes the body view and
                // the BODY bitmap to the color picker, while other categories pass nulls.
                if (bmCurrent != null && imCurrent != null) {

                    switch (currentTab) {
                        case FACE:
                            Helper.getIntance().showColorPicker(getContext(), imCurrent, bmCurrent,im_body,bmImage.get(Contans.TYPE_CUSTOMIE.BODY));
                            break;
                        default:
                            Helper.getIntance().showColorPicker(getContext(), imCurrent, bmCurrent,null,null);

                    }
                } else {
                    ToastUltils.show(getContext(), getString(R.string.error_set_color), Gravity.CENTER, color_red, color_red);
                }
                break;
            case R.id.im_reset:
                    reset();
                break;
                }
            }

    @Override
    public void click(View view, int position) {
        // -1 means no tab position and is ignored. Other positions index Contans.LIST_CUSTOMIE, so
        // the tab order must match that array.
        if(position==-1)   return;
        TYPE_CUSTOMIE type_customie=Contans.LIST_CUSTOMIE[position];
        switchSubList(type_customie);
        Log.e("preview", position + type_customie.stringValue);

    }

    /**
     * Restores a default character. Each non-body layer loses its scale, rotation and y offset and
     * gets paramsReset. Optional layers are cleared. The others reload their "0.png" default from
     * the category's prefix folder. If that file fails to decode, the layer keeps its old bitmap
     * with the transform cleared. Clearing DRESS with a null bitmap does not touch PAN or TOP, so
     * the iteration order of the HashMap does not matter.
     */
    private void reset() {
        for (HashMap.Entry<Contans.TYPE_CUSTOMIE,ImageViewSquare> entry : hashImage.entrySet()) {
            Contans.TYPE_CUSTOMIE key=entry.getKey();
            String prefix= FileUltils.getIntance().getPrefix(key);
            // Returns the overlay to an identity transform, so it no longer carries the last
            // dragged layer's scale or rotation.
            touch.setRotation(0);
            touch.setScaleY(1);
            touch.setScaleX(1);

            switch (key){
                case BODY:

                    break;
                default:
                    ImageViewSquare im=hashImage.get(key);
                    if(im!=null){
                    im.setScaleX(1);
                    im.setScaleY(1);
                    im.setRotation(0);
                    im.setY(0);
                    im.setLayoutParams(paramsReset);}
                    break;

            }
            switch (key) {

                case BODY:
                    im_body.setImageBitmap(bmImage.get(Contans.TYPE_CUSTOMIE.BODY));
                    break;
                case DRESS:
                case GLASS:
                case HAT:
                case CHAT:
                case ITEM:
                case PET:
                    onDataEvent(key,null);
                    break;
                case PAN:
                case SHIRT:
                case TOP:
                    Bitmap bm=FileUltils.getIntance().decodeFile(prefix+"/0.png");
                    Log.e("reset",bm+"/"+key.stringValue);
                    if(bm!=null){
                        onDataEvent(key, bm);
                    }
                    break;
                default:
                    Bitmap bm2=FileUltils.getIntance().decodeFile(prefix+"/0.png");
                    Log.e("reset",bm2+"/"+key.stringValue);
                    if(bm2!=null){
                        onDataEvent(key, bm2);
                    }

                    break;
            }

        }
        // Covers the case where reset is run from onResume while the loading cover is up.
        fr_loadding.setVisibility(View.GONE);
    }
    @Override
    public void onTabHide() {
        if(fr_sub.getVisibility()==View.VISIBLE){
            showSub(false);
        }else {
            showSub(true);
    }


    }

    /**
     * Hides the sub panel once the hide animation has played. Opening a tab's list cancels it.
     */
    final Runnable hideSub = new Runnable() {
        @Override
        public void run() {
            fr_sub.setVisibility(View.GONE);
        }
    };

    /**
     * Showing makes the panel visible before it animates. Hiding animates first and sets GONE
     * through hideSub 500 ms later, so the panel stays drawn while the hide animation plays.
     */
    public void showSub(boolean b) {
        if(b){
            fr_sub.setVisibility(View.VISIBLE);
            fr_sub.startAnimation(anim_show);
        }else {
            fr_sub.startAnimation(anim_hide);
            handler.postDelayed(hideSub,500);


        }

    }

    /**
     * The SubText callbacks are accepted but do nothing on this screen.
     */
    @Override
    public void onTextChange(String text) {

    }

    @Override
    public void onCurvedChange(int i) {

    }
    /**
     * Redraws the open category's list so its items can show a changed lock state. It does nothing
     * until a SubImage and its adapter exist.
     */
    public void openLock() {
        Log.e("UNLOCK","RUN CHANGE DATA"+"/"+currentSub+"/");

        if(currentSub!=null&&currentSub.subImageAdapter!=null){
            Log.e("UNLOCK","FINISH CHANGE"+"/"+currentSub.subImageAdapter+"/");

            currentSub.subImageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDetach() {
        // Clears the selected flag of the tab at tabAdapter.prePosition, so arrTab, which lives as
        // long as the shared instance, does not keep that flag for a later view.
        arrTab.get(tabAdapter.prePosition).isSelect=false;
        super.onDetach();
    }
}
