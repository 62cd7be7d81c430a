/*
 * On start, takes the character bitmap from the sticky DataMessage on EventBus and opens the
 * camera. The returned photo fills im_photo, and cancelling the camera closes the screen. The save
 * button renders the whole fr_camera frame, photo and character together, into one bitmap and
 * hands it to MainActivity.saveToFolder.
 */
package com.zenlerex.animemaker.app.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import com.zenlerex.animemaker.app.R;
import com.zenlerex.animemaker.app.model.DataMessage;
import com.zenlerex.animemaker.app.ultils.FileUltils;

import org.greenrobot.eventbus.EventBus;

/**
 * Puts the character of the sticky "data_start_camera" message over a camera photo, and saves the
 * two together to the folder.
 */
public class CameraActivity extends Activity {
    private static final int REQUEST_PHOTO = 2;
    ImageView im_photo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        im_photo = findViewById(R.id.im_photo);
        // getStickyEvent returns the most recent sticky event of this class, so whichever
        // DataMessage was posted sticky last is read here.
        DataMessage<Bitmap> message = EventBus.getDefault().getStickyEvent(DataMessage.class);
        ((ImageView) findViewById(R.id.im_anime)).setImageBitmap(message.data);
        findViewById(R.id.im_camera_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity.saveToFolder(CameraActivity.this,
                        FileUltils.getIntance().viewToBitmap(findViewById(R.id.fr_camera)));
            }
        });
        // The camera is launched straight away; onActivityResult does not check REQUEST_PHOTO, so
        // any result lands there.
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            // ACTION_IMAGE_CAPTURE without an output URI returns a small thumbnail bitmap in the
            // "data" extra.
            im_photo.setImageBitmap((Bitmap) data.getExtras().get("data"));
        } else {
            finish();
        }
    }
}
