/*
 * An empty text only shows a toast and keeps the screen open. Otherwise renderText builds the
 * bitmap, the two static fields are set and finish returns to the calling editor.
 */
package com.bramerel.editor.picture.coolphotos.pixlr.photomixer.blender.ktext;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import com.bramerel.editor.picture.coolphotos.pixlr.photomixer.blender.R;

import unnamed.AdManager;

/**
 * The user types a text; on confirm it is drawn into a bitmap that the editors' onResume pick up
 * as a sticker: it is left in AdManager.pendingStickerBitmap, with overlayState 111.
 */
public class AddTextActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_text);
        EditText input = findViewById(R.id.add_text_input);
        findViewById(R.id.add_text_done).setOnClickListener(v -> {
            String text = input.getText().toString();
            // This check also keeps renderText away from a zero width, which createBitmap rejects.
            if (text.isEmpty()) {
                Toast.makeText(this, "Type a text first", Toast.LENGTH_SHORT).show();
                return;
            }
            AdManager.pendingStickerBitmap = renderText(text);
            AdManager.overlayState = 111;
            finish();
        });
    }

    private static Bitmap renderText(String text) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(96);
        paint.setColor(Color.BLACK);
        // top is negative, measured up from the baseline, and bottom is positive, so their
        // difference is the full line height.
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        // The width is rounded up to whole pixels: a text measured at 300.4 px gives 301.
        Bitmap bitmap = Bitmap.createBitmap((int) Math.ceil(paint.measureText(text)),
                metrics.bottom - metrics.top, Bitmap.Config.ARGB_8888);
        // Drawing the baseline at -top puts the highest glyph at y 0: with top -91 the baseline
        // lands at y 91.
        new Canvas(bitmap).drawText(text, 0, -metrics.top, paint);
        return bitmap;
    }
}
