package com.bramerel.editor.picture.coolphotos.pixlr.photomixer.blender;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.bramerel.editor.picture.coolphotos.pixlr.photomixer.blender.Collage.CollageEditActivity;
import com.bramerel.editor.picture.coolphotos.pixlr.photomixer.blender.Collage.CustomGalleryActivity;
import com.bramerel.editor.picture.coolphotos.pixlr.photomixer.blender.activity.EffectActivity;
import com.bramerel.editor.picture.coolphotos.pixlr.photomixer.blender.crop.CropActivity;

import java.util.ArrayList;

import unnamed.AdManager;

/**
 * The start: each button picks a picture in the gallery, then opens its editor with it. The
 * button's place in ROUTES is the gallery's request code.
 */
public class MainActivity extends Activity {
    private static final int COLLAGE = 0, EFFECTS = 1, ERASE = 2, MIRROR = 4, SNAP = 5;
    private static final int[] ROUTES = {R.id.collageButton, R.id.effectsButton, R.id.eraseButton,
            R.id.cutOutButton, R.id.mirrorButton, R.id.snapButton};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        for (int i = 0; i < ROUTES.length; i++) {
            final int route = i;
            findViewById(ROUTES[i]).setOnClickListener(v ->
                    startActivityForResult(new Intent(this, CustomGalleryActivity.class), route));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<String> picks = CustomGalleryActivity.selectedImages;
        if (resultCode != RESULT_OK || picks.isEmpty()) {
            return;
        }
        // The collage editor imports the picks itself and empties the list.
        if (requestCode == COLLAGE) {
            startActivity(new Intent(this, CollageEditActivity.class));
            return;
        }
        String path = picks.get(0);
        picks.clear();
        if (requestCode == EFFECTS) {
            AdManager.sourceBitmap = BitmapFactory.decodeFile(path);
            startActivity(new Intent(this, EffectActivity.class));
            return;
        }
        // The flags that the crop screen's Done reads to choose the next screen.
        AdManager.removeng_text = requestCode == ERASE ? 0 : 1;
        AdManager.mirror = requestCode == MIRROR ? 1 : 0;
        AdManager.snap = requestCode == SNAP ? 1 : 0;
        startActivity(new Intent(this, CropActivity.class).putExtra("image_Uri", path));
    }
}
