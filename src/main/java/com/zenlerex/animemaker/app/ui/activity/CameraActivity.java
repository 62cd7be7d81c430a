package com.zenlerex.animemaker.app.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.zenlerex.animemaker.app.App;
import com.zenlerex.animemaker.app.R;
import com.zenlerex.animemaker.app.model.DataMessage;
import com.zenlerex.animemaker.app.model.ItemImage;
import com.zenlerex.animemaker.app.ultils.FileUltils;
import com.zenlerex.animemaker.app.ultils.PermissionUltils;
import com.zenlerex.animemaker.app.view.ToastUltils;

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
        DataMessage<Bitmap> message = EventBus.getDefault().getStickyEvent(DataMessage.class);
        ((ImageView) findViewById(R.id.im_anime)).setImageBitmap(message.data);
        findViewById(R.id.im_camera_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                save();
            }
        });
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            im_photo.setImageBitmap((Bitmap) data.getExtras().get("data"));
        } else {
            finish();
        }
    }

    private void save() {
        if (PermissionUltils.getIntance().hasWriteExternal()) {
            String path = FileUltils.getIntance().saveFile(findViewById(R.id.fr_camera));
            App.seft().insertFolder(new ItemImage(path));
            ToastUltils.show(this, getString(R.string.success_save), Gravity.CENTER, Color.GREEN, Color.GREEN);
        } else {
            PermissionUltils.getIntance().requestPermisionWrite(this);
        }
    }
}
