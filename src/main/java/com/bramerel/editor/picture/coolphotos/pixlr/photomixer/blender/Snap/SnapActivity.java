package com.bramerel.editor.picture.coolphotos.pixlr.photomixer.blender.Snap;

import com.bramerel.editor.picture.coolphotos.pixlr.photomixer.blender.crop.CropResultActivity;

/** Shows the crop screen's cut-out. */
public class SnapActivity extends CropResultActivity {
}
