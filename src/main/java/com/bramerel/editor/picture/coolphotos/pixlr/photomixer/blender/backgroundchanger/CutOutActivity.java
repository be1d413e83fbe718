package com.bramerel.editor.picture.coolphotos.pixlr.photomixer.blender.backgroundchanger;

import com.bramerel.editor.picture.coolphotos.pixlr.photomixer.blender.crop.CropResultActivity;

/** Shows the crop screen's cut-out. */
public class CutOutActivity extends CropResultActivity {
}
