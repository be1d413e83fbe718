package com.bramerel.editor.picture.coolphotos.pixlr.photomixer.blender.activity;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import unnamed.AdManager;

/** Opened by both editors after a save: shows the image saved at AdManager.savedImagePath. */
public class Share_Activity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView savedImage = new ImageView(this);
        savedImage.setImageBitmap(BitmapFactory.decodeFile(AdManager.savedImagePath));
        setContentView(savedImage);
    }
}
