/*
 * Loads every image path once when the screen is created and shows them in a grid whose cells are
 * built fresh for each position. A tap flips a path in or out of pickedPaths, and both the tap
 * handler and getView read that list to draw the picked look, so a cell scrolled back into view
 * keeps its state. Only Done copies the picks into the static selectedImages and returns
 * RESULT_OK; leaving any other way leaves selectedImages as it was.
 */
package com.bramerel.editor.picture.coolphotos.pixlr.photomixer.blender.Collage;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.bramerel.editor.picture.coolphotos.pixlr.photomixer.blender.R;

import java.util.ArrayList;

/**
 * The app's image picker: lists the device's images from MediaStore; a tap toggles an image's
 * selection and Done hands the picked file paths over in selectedImages.
 */
public class CustomGalleryActivity extends Activity {

    /**
     * File paths of the images picked on the last Done. Never null.
     */
    public static ArrayList<String> selectedImages = new ArrayList<>();

    /**
     * Filled once in onCreate, in the provider's default order because the query passes no sort
     * order; grid positions index straight into this list.
     */
    private final ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * Kept in tap order with no duplicates, because a tap removes a path before it could add it
     * again; Done copies it in this order.
     */
    private final ArrayList<String> pickedPaths = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_gallery);

        // Only the DATA column is requested, so column 0 is the file path; try-with-resources
        // closes the cursor even if reading fails.
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            while (cursor.moveToNext()) {
                imagePaths.add(cursor.getString(0));
            }
        }

        GridView grid = findViewById(R.id.galleryGrid);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return imagePaths.size();
            }

            @Override
            public Object getItem(int position) {
                return imagePaths.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                String path = imagePaths.get(position);
                // convertView is ignored, so every call builds a new cell and decodes its file
                // again.
                ImageView image = new ImageView(CustomGalleryActivity.this);
                image.setLayoutParams(new GridView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 96));
                image.setPadding(6, 6, 6, 6);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // A small sample keeps the thumbnails light whatever the photos' size.
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Decodes every fourth pixel in each direction: a 4000x3000 photo becomes
                // 1000x750, a sixteenth of the pixels.
                options.inSampleSize = 4;
                image.setImageBitmap(BitmapFactory.decodeFile(path, options));
                // Reapplies the picked look, since the new cell starts unstyled.
                showPicked(image, pickedPaths.contains(path));
                return image;
            }
        });
        grid.setOnItemClickListener((parent, view, position, id) -> {
            String path = imagePaths.get(position);
            // remove returns true when the path was picked, which unpicks it; otherwise the path
            // is added, so taps alternate.
            if (!pickedPaths.remove(path)) {
                pickedPaths.add(path);
            }
            showPicked(view, pickedPaths.contains(path));
        });

        findViewById(R.id.galleryDoneBtn).setOnClickListener(view -> {
            // Cleared first so picks from an earlier Done do not linger.
            selectedImages.clear();
            selectedImages.addAll(pickedPaths);
            // No result Intent is sent; the caller reads selectedImages instead.
            setResult(RESULT_OK);
            finish();
        });
    }

    /**
     * A picked image gets a coloured frame and a faded look.
     */
    private static void showPicked(View view, boolean picked) {
        // The padding of 6 leaves a band around the image where this colour shows as a frame.
        view.setBackgroundColor(picked ? Color.rgb(0, 150, 255) : Color.TRANSPARENT);
        view.setAlpha(picked ? 0.6f : 1f);
    }
}
