package com.bramerel.editor.picture.coolphotos.pixlr.photomixer.blender.crop;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import unnamed.AdManager;

/** A screen after the crop screen: shows the cut-out, which reaches it through AdManager.croppedBitmap. */
public abstract class CropResultActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView imageView = new ImageView(this);
        imageView.setImageBitmap(AdManager.croppedBitmap);
        setContentView(imageView);
    }
}
