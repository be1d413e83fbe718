package com.bramerel.editor.picture.coolphotos.pixlr.photomixer.blender.removebg.activity;

import com.bramerel.editor.picture.coolphotos.pixlr.photomixer.blender.crop.CropResultActivity;

/** Shows the crop screen's cut-out. */
public class EraserActivity extends CropResultActivity {
}
