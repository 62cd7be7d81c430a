/*
 * Builds a random character on a preview frame by stacking one bitmap layer per customisation type
 * over a body image, and lets the user re-roll, edit, save or share it. viewCreated loads the body
 * image for the app's current gender and gathers the layer views into hashImage. onResume, the
 * re-roll button and the gesture callback all call onRandom, which decodes random asset files and
 * routes each bitmap through onDataEvent. onDataEvent places each layer relative to im_body's top
 * edge and records it in bmImage, so bmImage mirrors the screen and is what the edit action posts;
 * DRESS and the TOP/PAN pair clear each other.
 */
package com.zenlerex.animemaker.app.ui.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.zenlerex.animemaker.app.App;
import com.zenlerex.animemaker.app.R;
import com.zenlerex.animemaker.app.model.DataMessage;
import com.zenlerex.animemaker.app.model.ItemImage;
import com.zenlerex.animemaker.app.ui.activity.MainActivity;
import com.zenlerex.animemaker.app.ui.base.BaseFragment;
import com.zenlerex.animemaker.app.ultils.Contans;
import com.zenlerex.animemaker.app.ultils.FileUltils;
import com.zenlerex.animemaker.app.ultils.FixHelper;
import com.zenlerex.animemaker.app.ultils.GestHelper;
import com.zenlerex.animemaker.app.ultils.ImageUltils;
import com.zenlerex.animemaker.app.ultils.PermissionUltils;
import com.zenlerex.animemaker.app.view.ImageViewSquare;
import com.zenlerex.animemaker.app.view.ToastUltils;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

public class FragmentRandom extends BaseFragment implements GestHelper.onReload {
    /**
     * Single shared instance handed out by getIntance, created on the first call.
     */
    private static FragmentRandom Intance;
    @BindView(R.id.fr_camera_pick_anime)
    FrameLayout fr_camera_pick_anime;
    @BindView(R.id.fr_preview)
    FrameLayout fr_preview;
    @BindView(R.id.im_body)
    ImageView im_body;
    @BindView(R.id.fr_loadding)
    FrameLayout fr_loadding;
    /**
     * One layer view per customisation type, filled from the layout in setUpImage; its key set
     * decides which types onRandom rolls.
     */
    HashMap<Contans.TYPE_CUSTOMIE, ImageViewSquare> hashImage = new HashMap<>();
    /**
     * Bitmap currently shown per type, including BODY; an entry is removed whenever its layer is
     * cleared.
     */
    HashMap<Contans.TYPE_CUSTOMIE, Bitmap> bmImage = new HashMap<>();
    Random random = new Random();
    /**
     * Supplies the per-type pixel offsets used to position layers in onDataEvent.
     */
    FixHelper fixHelper = new FixHelper();
    /**
     * GestHelper receives this fragment as its onReload callback, and preview touches are fed to
     * this detector in OnTouch.
     */
    GestureDetector gdt = new GestureDetector(new GestHelper(this));

    /**
     * Returns the same fragment on every call after the first.
     */
    public static FragmentRandom getIntance() {
        if (Intance == null) {
            Intance = new FragmentRandom();
        }
        return Intance;
    }

    @Override
    protected void viewCreated() {
        MainActivity mainActivity = ((MainActivity) getActivity());
        mainActivity.toolbarView.switchToolbar(getActivity(), "random");
        setUpImage();

    }

    private void setUpImage() {
        // Must run before any roll, since onRandom only iterates the types found here.
        hashImage.putAll(ImageUltils.findImageID(root));
        try {
            Bitmap bm;
            // GIRL selects girl.png; every other gender value falls through to boy.png.
            switch (App.seft().currentGen) {
                case GIRL:
                    // try-with-resources closes the asset stream right after decoding.
                    try (InputStream in = App.seft().getAssets().open("girl.png")) {
                        bm = BitmapFactory.decodeStream(in);
                    }

                    break;
                default:
                    try (InputStream in = App.seft().getAssets().open("boy.png")) {
                        bm = BitmapFactory.decodeStream(in);
                    }
            }
            // The scaled body is stored under BODY so a FACE layer can re-apply it and the edit
            // action receives it.
            Bitmap result = FileUltils.getIntance().scaleBitmap(bm);
            im_body.setImageBitmap(result);
            bmImage.put(Contans.TYPE_CUSTOMIE.BODY, result);

        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("frss",""+fr_camera_pick_anime.getHeight());
        // onDataEvent positions layers from im_body.getTop(), so the first roll is posted 200 ms
        // later on the main looper instead of running inside onResume.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                onRandom();
            }
        }, 200);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_random;
    }

    /**
     * For each type in hashImage, builds an asset path "prefix/n.png" with n uniform in [0, length
     * of that type's sub-folder) and passes the decoded bitmap, or null to clear, to onDataEvent.
     */
    void onRandom() {
        // Shown here, on the main thread, so a frame with the overlay is drawn before the posted
        // task below decodes.
        fr_loadding.setVisibility(View.VISIBLE);
        // The worker thread only posts the block back to the main looper; all decoding and view
        // changes run there.
        new Thread(new Runnable() {
            @Override
            public void run() {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        StringBuilder sb = new StringBuilder();

                        for (Map.Entry<Contans.TYPE_CUSTOMIE, ImageViewSquare> entry : hashImage.entrySet()) {
                            Contans.TYPE_CUSTOMIE key = entry.getKey();

                            try {
                                Bitmap bm = null;
                                // Reset per key so one type's path never carries into the next.
                                sb.setLength(0);

                                switch (key) {
                                    // TOP and PAN are not rolled on their own turn; they are only
                                    // rolled inside the DRESS branch, so they appear only when the
                                    // dress coin flip fails.
                                    case TOP:
                                    case PAN:
                                        break;
                                    case DRESS:
                                        // Heads: a random dress is shown, and onDataEvent clears
                                        // TOP and PAN; tails: the dress is cleared, then a random
                                        // PAN and TOP are decoded and shown.
                                        if (random.nextBoolean()) {
                                            // If getLengthOfSub returns 5, nextInt(5) yields 0 to
                                            // 4, giving e.g. "prefix/3.png"; a length of 0 makes
                                            // nextInt throw IllegalArgumentException, which the
                                            // catch below logs for this key.
                                            sb.append(FileUltils.getIntance().getPrefix(key) + "/" + random.nextInt(App.seft().assetUltils.getLengthOfSub(key)) + ".png");
                                            bm = FileUltils.getIntance().decodeFile(sb.toString());
                                            onDataEvent(key, bm);
                                        } else {
                                            onDataEvent(key, null);
                                            sb.setLength(0);
                                            sb.append(FileUltils.getIntance().getPrefix(Contans.TYPE_CUSTOMIE.PAN) + "/" + random.nextInt(App.seft().assetUltils.getLengthOfSub(Contans.TYPE_CUSTOMIE.PAN)) + ".png");
                                            bm = FileUltils.getIntance().decodeFile(sb.toString());
                                            onDataEvent(Contans.TYPE_CUSTOMIE.PAN, bm);

                                            sb.setLength(0);
                                            sb.append(FileUltils.getIntance().getPrefix(Contans.TYPE_CUSTOMIE.TOP) + "/" + random.nextInt(App.seft().assetUltils.getLengthOfSub(Contans.TYPE_CUSTOMIE.TOP)) + ".png");
                                            bm = FileUltils.getIntance().decodeFile(sb.toString());
                                            onDataEvent(Contans.TYPE_CUSTOMIE.TOP, bm);

                                        }
                                        break;
                                    case PET:
                                    case HAT:
                                    case GLASS:
                                    case SHIRT:
                                    case CHAT:
                                    case ITEM:
                                        // Optional layers: shown with a random file half the time,
                                        // otherwise cleared.
                                        if (random.nextBoolean()) {

                                            sb.append(FileUltils.getIntance().getPrefix(key) + "/" + random.nextInt(App.seft().assetUltils.getLengthOfSub(key)) + ".png");
                                            bm = FileUltils.getIntance().decodeFile(sb.toString());
                                            onDataEvent(key, bm);
                                        } else {
                                            onDataEvent(key, null);
                                        }
                                        break;

                                    // Any other type in hashImage, such as FACE or BACKGROUND,
                                    // always gets a layer.
                                    default:
                                        sb.append(FileUltils.getIntance().getPrefix(key) + "/" + random.nextInt(App.seft().assetUltils.getLengthOfSub(key)) + ".png");
                                        bm = FileUltils.getIntance().decodeFile(sb.toString());
                                        onDataEvent(key, bm);
                                }


                            } catch (Exception e) {
                                Log.e("errrrrrrrr", "get random//////" + key.stringValue + "...." + e.toString());
                            }


                        }
                        // Hidden only after every key has been processed.
                        fr_loadding.setVisibility(View.GONE);

                    }
                });
            }
        }).start();

    }


    /**
     * A null bitmap clears the layer and its bmImage entry; a type with no view in hashImage is
     * ignored.
     */
    public void onDataEvent(Contans.TYPE_CUSTOMIE type_customie, Bitmap bm) {

        ImageViewSquare im = hashImage.get(type_customie);
        Log.e("imm", im + "/" + bm + "?" + type_customie);
        if (im != null) {
            if (bm != null) {
                int y = 0;
                // -1 means keep the current horizontal position; only CHAT sets x.
                int x = -1;
                switch (type_customie) {
                    case FACE:
                        // Re-applies the stored body bitmap whenever a face is placed.
                        im_body.setImageBitmap(bmImage.get(Contans.TYPE_CUSTOMIE.BODY));
                        // With body top 300, face height 200 and fFace 40, y = 300 - 160 = 140, so
                        // the face's bottom edge lands 40 px below the body's top.
                        y = im_body.getTop() - (bm.getHeight() - fixHelper.fFace);
                        Log.e("param", "" + im_body.getTop() + "/" + bm.getHeight());
                        break;
                    case HAIR:

                        y = im_body.getTop() - (bm.getHeight() - fixHelper.fHair);
                        break;
                    case BROW:

                        // Puts the brow's bottom edge fBrow pixels above the body's top.
                        y = im_body.getTop() - fixHelper.fBrow - bm.getHeight();
                        break;
                    case EYE:
                    case GLASS:
                        y = im_body.getTop() - fixHelper.fEye_Glass - bm.getHeight();
                        break;
                    case NOSE:

                        y = im_body.getTop() - fixHelper.fNose - bm.getHeight();
                        break;
                    case MOUTH:

                        y = im_body.getTop() - (bm.getHeight() - fixHelper.fMouth);
                        break;
                    case SHIRT:

                        // SHIRT and TOP share the same vertical offset.
                        y = im_body.getTop() + fixHelper.fShirt_Top;
                        break;
                    case TOP:
                        y = im_body.getTop() + fixHelper.fShirt_Top;

                        // Assumes DRESS has a view in hashImage; a top replaces any dress.
                        hashImage.get(Contans.TYPE_CUSTOMIE.DRESS).setImageResource(0);
                        bmImage.remove(Contans.TYPE_CUSTOMIE.DRESS);

                        break;
                    case DRESS:
                        y = im_body.getTop() + fixHelper.fDress;

                        // A dress replaces both the trousers and the top, in view and in bmImage.
                        hashImage.get(Contans.TYPE_CUSTOMIE.PAN).setImageResource(0);
                        bmImage.remove(Contans.TYPE_CUSTOMIE.PAN);

                        hashImage.get(Contans.TYPE_CUSTOMIE.TOP).setImageResource(0);
                        bmImage.remove(Contans.TYPE_CUSTOMIE.TOP);


                        break;
                    case ITEM:
                        y = im_body.getTop();
                        break;
                    case HAT:
                        y = im_body.getTop() - (bm.getHeight() - fixHelper.fHat);
                        break;
                    case PET:
                        // One and a half times the body's top; with top 300 the pet sits at 450.
                        y = im_body.getTop() + im_body.getTop() / 2;
                        break;
                    case CHAT:
                        y = im_body.getTop();
                        // The bubble's right edge meets the body's left edge.
                        x = im_body.getLeft() - bm.getWidth();
                        break;
                    case PAN:
                        y = im_body.getTop() + fixHelper.fPan;

                        hashImage.get(Contans.TYPE_CUSTOMIE.DRESS).setImageResource(0);
                        bmImage.remove(Contans.TYPE_CUSTOMIE.DRESS);

                        break;
                }

                switch (type_customie) {
                    case BACKGROUND:
                        // The background is stretched to the full screen size, ignoring its aspect
                        // ratio; the y computed above is not used.
                        int w = App.seft().screenHelper.w;
                        int h = App.seft().screenHelper.h;
                        Bitmap scale = Bitmap.createScaledBitmap(bm, w, h, false);
                        im.setImageBitmap(scale);
                        bmImage.put(type_customie, scale);
                        break;
                    default:
                        // Top/centre gravity fixes the horizontal placement, then setY moves the
                        // view to the computed y.
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.WRAP_CONTENT,
                                FrameLayout.LayoutParams.WRAP_CONTENT);
                        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                        // Stored unscaled, exactly as decoded.
                        bmImage.put(type_customie, bm);
                        im.setImageBitmap(bm);
                        im.setLayoutParams(params);
                        im.setY(y);
                        if (x != -1) {
                            im.setX(x);
                        }

                }

            } else {
                bmImage.remove(type_customie);
                im.setImageResource(0);
            }

        }
    }

    /**
     * One handler serves all four action buttons, branching on the view id.
     */
    @OnClick({R.id.im_edit, R.id.im_random, R.id.im_save, R.id.im_share})
    public void onSaveFunctionClick(View v) {
        switch (v.getId()) {

            case R.id.im_edit:
                // Hands the current layer map to whatever subscribes to the "edit_random" tag.
                EventBus.getDefault().post(new DataMessage<HashMap<Contans.TYPE_CUSTOMIE, Bitmap>>("edit_random", bmImage));
                break;
            case R.id.im_random:
                onRandom();
                break;
            case R.id.im_save:
                // Without write permission only the request is made; the image is saved on a later
                // tap once granted.
                if (PermissionUltils.getIntance().hasWriteExternal()) {
                    saveFile();
                } else {
                    PermissionUltils.getIntance().requestPermissionWrite(getActivity());
                }
                break;
            case R.id.im_share:
                // Shares a bitmap rendered from the whole preview frame.
                FileUltils.getIntance().shareFile(getActivity(), FileUltils.getIntance().viewToBitmap(fr_preview));
                break;
        }
    }

    @OnTouch(R.id.fr_preview)
    public boolean OnTouch(View v, MotionEvent e) {
        gdt.onTouchEvent(e);
        return true;

    }

    private void saveFile() {
        // Renders the preview frame to a file and records its path in the app's image list.
        String path = FileUltils.getIntance().saveFile(fr_preview);
        ItemImage itemImage = new ItemImage(path);
        if (itemImage != null) {
            App.seft().insertFolder(itemImage);
        }
        ToastUltils.show(getActivity(), getString(R.string.success_save), Gravity.CENTER, Color.GREEN, Color.GREEN);

    }

    @Override
    public void runReloadRandom() {
        onRandom();
    }


}
