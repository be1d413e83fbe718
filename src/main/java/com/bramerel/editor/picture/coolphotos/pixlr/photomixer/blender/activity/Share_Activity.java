/*
 * The image is decoded from the path once when the screen opens, but the share URI is rebuilt from
 * the path on each tap, so both follow whatever AdManager.savedImagePath holds at that moment.
 */
package com.bramerel.editor.picture.coolphotos.pixlr.photomixer.blender.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import com.bramerel.editor.picture.coolphotos.pixlr.photomixer.blender.R;

import java.io.File;

import unnamed.AdManager;

/**
 * Opened by both editors after a save: shows the image saved at AdManager.savedImagePath, and its
 * Share button hands that JPEG to other apps through the app's FileProvider.
 */
public class Share_Activity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        ImageView savedImage = findViewById(R.id.share_image);
        savedImage.setImageBitmap(BitmapFactory.decodeFile(AdManager.savedImagePath));
        findViewById(R.id.share_button).setOnClickListener(v -> {
            // The authority must match the FileProvider declared for this app; getUriForFile
            // throws IllegalArgumentException for a file outside its configured paths.
            Uri image = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider",
                    new File(AdManager.savedImagePath));
            Intent send = new Intent(Intent.ACTION_SEND)
                    .setType("image/jpeg")
                    .putExtra(Intent.EXTRA_STREAM, image)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(send, "Share"));
        });
    }
}
