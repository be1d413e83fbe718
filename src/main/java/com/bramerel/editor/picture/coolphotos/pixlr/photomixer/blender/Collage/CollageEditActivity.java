/*
 * Runs the collage editor. Photos picked in CustomGalleryActivity are decoded on a background task
 * and added as stickers to stickerView. Overlay images chosen from a horizontal list become
 * EditableOverlayView layers in canvasLayout, and a text bitmap left in AdManager is added to
 * overlayStickerView on resume. Static fields in CustomGalleryActivity and AdManager carry state
 * between screens, so the order matters: a screen is launched only after the current overlay
 * leaves edit mode and both sticker views are locked, and onResume, onActivityResult or a dialog
 * dismissal unlocks them. saveCollage captures collageContainer as a JPEG at the chosen quality,
 * and Share_Activity is started only when it returns true.
 */
package com.bramerel.editor.picture.coolphotos.pixlr.photomixer.blender.Collage;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.editor.picture.coolphotos.pixlr.photomixer.blender.R;
import com.bramerel.editor.picture.coolphotos.pixlr.photomixer.blender.activity.Share_Activity;
import com.bramerel.editor.picture.coolphotos.pixlr.photomixer.blender.ktext.AddTextActivity;
import com.xiaopo.flying.sticker.StickerView;
import com.zomato.photofilters.imageprocessors.Filter;
import com.zomato.photofilters.imageprocessors.subfilters.BrightnessSubFilter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import unnamed.AdManager;
import unnamed.BitmapStickerIcon;
import unnamed.DeleteIconAction;
import unnamed.DrawableSticker;
import unnamed.EditableOverlayView;
import unnamed.EffectThumbnailAdapter;
import unnamed.FlipIconAction;
import unnamed.ItemTouchListener;
import unnamed.MoveIconAction;
import unnamed.ResizeIconAction;
import unnamed.Sticker;

public class CollageEditActivity extends Activity {

    /**
     * JPEG quality passed to Bitmap.compress in saveCollage. The quality dialog sets it to 70, 85
     * or 100 just before each call.
     */
    public int saveQuality;
    /**
     * Loop counter for SaveImagesTask.doInBackground. It is a field, so it is shared by every task
     * that runs.
     */
    int imageIndex;
    RelativeLayout topLayout;
    RelativeLayout frameLayout;
    LinearLayout collageContainer;
    LinearLayout galleryButton;
    LinearLayout textButton;
    LinearLayout stickerOptionsLayout;
    LinearLayout stickerButton;
    private RecyclerView imageRecycler;
    RecyclerView backgroundRecycler;
    ImageView backButton;
    ImageView saveQualityButton;
    LinearLayout backgroundButton;
    LinearLayout borderButton;
    /**
     * The one overlay currently in edit mode. It stays null until the first overlay is added,
     * which is why several handlers wrap setInEdit in a NullPointerException catch.
     */
    EditableOverlayView currentItemView;
    /**
     * Holds the text bitmaps handed back through AdManager.pendingStickerBitmap in onResume.
     */
    StickerView overlayStickerView;
    /**
     * Holds the gallery photos added by SaveImagesTask. Its current sticker is the one the
     * brightness bar, quality dialog and adjust panel act on.
     */
    StickerView stickerView;
    RelativeLayout backgroundLayout;
    RelativeLayout canvasLayout;
    RelativeLayout borderLayout;
    /**
     * Bitmap of the sticker last added or touched. The brightness filter always starts from a copy
     * of it.
     */
    Bitmap currentBitmap;
    Drawable currentDrawable;
    LinearLayout adjustButton;
    Dialog borderDialog;
    ImageView nextBackgroundButton, prevBackgroundButton;
    SeekBar brightnessSeekBar;
    private ImageView previewImage;
    private ProgressDialog progressDialog;
    /**
     * Shared by three paths: the decoded photo in SaveImagesTask, the border dialog preview, and
     * the capture written by saveCollage.
     */
    Bitmap savedBitmap;
    private Sticker selectedSticker;
    /**
     * Starts at 1. The next button wraps round to 0.
     */
    int backgroundIndex = 1;
    /**
     * Latest brightness progress. Only the seek bar listener writes it.
     */
    int brightnessLevel = 0;
    /**
     * Overlay views in the order kept by onBringToFront. Entries are added on selection and
     * removed in onRemove.
     */
    ArrayList<View> itemViews;
    private BitmapDrawable restoredDrawable;
    ByteArrayOutputStream byteStream;

    static {
        // Runs once when the class is initialized, before onCreate, so the native code is in place
        // when the brightness Filter runs.
        System.loadLibrary("NativeImageProcessor");
    }

    /**
     * Receives the gallery result. It acts only on RESULT_OK, so a cancelled gallery leaves
     * stickerView locked until onResume unlocks it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Same request code galleryButton passes to startActivityForResult.
            if (requestCode == 7899) {
                try {
                    if (CustomGalleryActivity.selectedImages.size() != 0) {

                        new SaveImagesTask().execute();

                    }

                    // Undoes the lock set by galleryButton before it launched the gallery. Any
                    // exception in this block is swallowed.
                    stickerView.setLocked(false);
                } catch (Exception e) {
                }

            }
        }
    }

    /**
     * Binds the views and turns photos already picked before launch into stickers. It then wires
     * the sticker listeners, the brightness bar and every button and list.
     */
    @SuppressLint("WrongThread")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_collage_edit);
        itemViews = new ArrayList<>();
        /* Initialisations */
        topLayout = findViewById(R.id.topPanel);
        frameLayout = findViewById(R.id.frame);
        borderLayout = findViewById(R.id.border);
        collageContainer = findViewById(R.id.main_image);
        brightnessSeekBar = findViewById(R.id.sb_brightness);
        backButton = findViewById(R.id.backBtn);
        saveQualityButton = findViewById(R.id.btnSaving);
        textButton = findViewById(R.id.textOption);
        stickerButton = findViewById(R.id.stickerOption);
        galleryButton = findViewById(R.id.galleryOption);
        canvasLayout = findViewById(R.id.canvasLayout);
        overlayStickerView = (StickerView) findViewById(R.id.stickerView1);
        imageRecycler = findViewById(R.id.gridRecycler);
        backgroundRecycler = findViewById(R.id.backgroundRecycler);
        backgroundButton = findViewById(R.id.squareOption);
        borderButton = findViewById(R.id.saveOption);
        stickerOptionsLayout = findViewById(R.id.stickerPanel);
        adjustButton = findViewById(R.id.frameOption);
        stickerView = (StickerView) findViewById(R.id.stickerView);
        byteStream = new ByteArrayOutputStream();
        /* End Initialisations*/
        try {
            // Photos picked before this screen opened are read from the static selection.
            // SaveImagesTask empties it afterwards, so the same picks are not added again later.
            if (CustomGalleryActivity.selectedImages.size() != 0) {

                new SaveImagesTask().execute();

            }
        } catch (Exception e) {
        }

        // Four control icons, each paired with its action object, are handed to stickerView as one
        // list.
        BitmapStickerIcon deleteIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this,
                R.drawable.sticker_ic_close_white_18dp), 0);
        deleteIcon.action = new DeleteIconAction();

        BitmapStickerIcon resizeIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this,
                R.drawable.sticker_ic_scale_white_18dp), 3);
        resizeIcon.action = new ResizeIconAction();

        BitmapStickerIcon flipIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this,
                R.drawable.sticker_ic_flip_white_18dp), 1);
        flipIcon.action = new FlipIconAction();

        BitmapStickerIcon moveIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this,
                R.drawable.ic_transform), 2);
        moveIcon.action = new MoveIconAction();

        stickerView.setIcons(Arrays.asList(deleteIcon, resizeIcon, flipIcon, moveIcon));

        // Both callbacks cache the sticker, its drawable and its bitmap so the brightness bar has
        // a source image to work from.
        stickerView.operationListener = new StickerView.OnStickerOperationListener() {

            @Override
            public void onStickerAdded(@NonNull Sticker sticker) {

                selectedSticker = sticker;
                currentDrawable = selectedSticker.getDrawable();
                // The cast requires every sticker drawable to be a BitmapDrawable; any other
                // drawable would throw ClassCastException here.
                currentBitmap = ((BitmapDrawable) currentDrawable).getBitmap();
                Log.e("total", "--" + stickerView.getChildCount());

            }

            @Override
            public void onStickerTouched(@NonNull Sticker sticker) {

                selectedSticker = sticker;
                currentDrawable = selectedSticker.getDrawable();
                currentBitmap = ((BitmapDrawable) currentDrawable).getBitmap();

            }
        };


        brightnessSeekBar.setProgress(0);
        // Each progress change builds a new filtered sticker and swaps it into the current
        // sticker's place.
        brightnessSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                brightnessLevel = progress;

                Filter filter = new Filter();
                filter.addSubFilter(new BrightnessSubFilter(progress));
                // Filters a mutable ARGB_8888 copy, so currentBitmap stays unfiltered. Each step
                // therefore restarts from the same source: moving to 10 and then 20 gives
                // brightness 20, not 30.
                Bitmap filteredBitmap = filter.processFilter(currentBitmap.copy(Bitmap.Config.ARGB_8888, true));


                BitmapDrawable drawable = new BitmapDrawable(filteredBitmap);
                Sticker replacementSticker = new DrawableSticker(drawable);

                // Replace the selected sticker with the filtered one, keeping its position and flips
                if (stickerView.currentSticker != null) {
                    // Copying the matrix and both flip flags keeps the replacement's position,
                    // scale, rotation and mirroring identical to the sticker it replaces.
                    replacementSticker.setMatrix(stickerView.currentSticker.matrix);
                    replacementSticker.flipHorizontal = stickerView.currentSticker.flipHorizontal;
                    replacementSticker.flipVertical = stickerView.currentSticker.flipVertical;
                    int index = stickerView.stickers.indexOf(stickerView.currentSticker);
                    // The replacement takes the same slot in stickers rather than being appended, so
                    // its place relative to the other stickers does not change.
                    stickerView.stickers.set(index, replacementSticker);
                    stickerView.currentSticker = replacementSticker;
                    stickerView.invalidate();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                //Empty
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                //Empty
            }
        });


//       all clickListeners
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        Log.e("stickercount", "--" + CollageEditActivity.this.stickerView.getStickerCount());
        // Thumbnails come from AdManager.overlayImages, and the adapter position indexes that same
        // array on click.
        final EffectThumbnailAdapter imageAdapter = new EffectThumbnailAdapter(CollageEditActivity.this, AdManager.overlayImages);
        imageRecycler.setAdapter(imageAdapter);
        LinearLayoutManager imageRecyclerManager = new LinearLayoutManager(CollageEditActivity.this, LinearLayoutManager.HORIZONTAL, false);
        imageRecycler.setLayoutManager(imageRecyclerManager);

        imageRecycler.addOnItemTouchListener(new ItemTouchListener(this, new ItemTouchListener.ItemTouchCallback() {
            @Override
            public void onItemClick(int position) {
                // Each tap decodes a fresh bitmap and creates a new overlay view, so tapping one
                // thumbnail twice adds two independent layers.
                final Bitmap overlayBitmap = BitmapFactory.decodeResource(getResources(), AdManager.overlayImages[position]);
                final EditableOverlayView item = new EditableOverlayView(CollageEditActivity.this);
                item.setBitmap(overlayBitmap);
                item.setOperationListener(new EditableOverlayView.OverlayListener() {
                    @Override
                    public void onRemove() {
                        // Removes the view from both itemViews and canvasLayout, keeping the list
                        // and the layout in step.
                        itemViews.remove(item);
                        canvasLayout.removeView(item);
                    }

                    @Override
                    public void onSelect(EditableOverlayView item) {
                        // Moves edit mode to the chosen overlay so only one view shows its edit
                        // state at a time.
                        currentItemView.setInEdit(false);
                        currentItemView = item;
                        currentItemView.setInEdit(true);
                    }

                    @Override
                    public void onBringToFront(EditableOverlayView item) {
                        // Reorders itemViews only. With three items, bringing index 0 forward
                        // gives the order 1, 2, 0, and an item already last is left alone.
                        int currentIndex = itemViews.indexOf(item);
                        if (currentIndex == itemViews.size() - 1) return;
                        View toFront = itemViews.remove(currentIndex);
                        itemViews.add(itemViews.size(), toFront);
                    }
                });
                // Each overlay fills canvasLayout, so its drawing area covers the whole canvas.
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                canvasLayout.addView(item, lp);
                itemViews.add(item);
                // The previous overlay leaves edit mode before the new one enters it.
                if (currentItemView != null) {
                    currentItemView.setInEdit(false);
                }
                currentItemView = item;
                currentItemView.setInEdit(true);
            }
        }));


        stickerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sticker, background and adjust buttons each show one of the three bottom
                // panels and hide the other two.
                backgroundRecycler.setVisibility(View.GONE);
                stickerOptionsLayout.setVisibility(View.GONE);
                imageRecycler.setVisibility(View.VISIBLE);
            }
        });

        galleryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AdManager.lastAction = "oneee";
                // stickerView.setLocked(true) here is matched by stickerView.setLocked(false) in onActivityResult
                // and onResume.
                stickerView.setLocked(true);

                // The request code matches the check in onActivityResult, and that is where the
                // new picks become stickers.
                Intent intent = new Intent(CollageEditActivity.this, CustomGalleryActivity.class);
                intent.putExtra("one", 1);
                startActivityForResult(intent, 7899);
            }
        });
        textButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // With no overlay yet, currentItemView is null and the exception is ignored.
                    currentItemView.setInEdit(false);
                } catch (NullPointerException e) {
                }
                // Resets the shared state before the text screen opens. onResume adds a text
                // sticker only when the state reads 111.
                AdManager.overlayState = 999;
                overlayStickerView.setLocked(true);

                stickerView.setLocked(true);

                Intent intent = new Intent(getApplicationContext(), AddTextActivity.class);
                // Started without a result code, so the text bitmap comes back through AdManager
                // and is picked up in onResume.
                startActivity(intent);

            }
        });

        saveQualityButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Saving needs a selected photo sticker; otherwise only a toast is shown.
                if (stickerView.getCurrentSticker() != null) {
                    final CharSequence[] items = {"Low", "medium", "High"};

                    AlertDialog.Builder builder = new AlertDialog.Builder(CollageEditActivity.this);
                    builder.setTitle("Save Image Quality");
                    builder.setItems(items, new DialogInterface.OnClickListener() {
                        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Each choice sets the quality and then saves. "Low", "medium" and
                            // "High" map to 70, 85 and 100.
                            if (items[i].equals("Low")) {
                                saveQuality = 70;
                                // When saveCollage fails it has already shown a toast and unlocked
                                // the views, so the share screen is skipped.
                                if (!saveCollage()) return;
                                Intent intent = new Intent(CollageEditActivity.this, Share_Activity.class);
                                startActivity(intent);
                            } else if (items[i].equals("medium")) {
                                saveQuality = 85;

                                if (!saveCollage()) return;
                                Intent intent = new Intent(CollageEditActivity.this, Share_Activity.class);
                                startActivity(intent);

                            } else if (items[i].equals("High")) {
                                saveQuality = 100;

                                if (!saveCollage()) return;
                                Intent intent = new Intent(CollageEditActivity.this, Share_Activity.class);
                                startActivity(intent);


                            } else if (items[i].equals("Cancel")) {
                                dialogInterface.dismiss();
                            }
                        }
                    });
                    builder.show();
                } else
                    Toast.makeText(CollageEditActivity.this, "Select Image First", Toast.LENGTH_SHORT).show();
            }
        });

        backgroundButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backgroundRecycler.setVisibility(View.VISIBLE);
                stickerOptionsLayout.setVisibility(View.GONE);
                imageRecycler.setVisibility(View.GONE);
            }
        });
        borderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    currentItemView.setInEdit(false);
                } catch (NullPointerException e) {

                }
                overlayStickerView.setLocked(true);
                stickerView.setLocked(true);

                // Disabling and re-enabling the cache drops any earlier capture, so
                // buildDrawingCache renders the current state of the collage.
                collageContainer.setDrawingCacheEnabled(false);
                collageContainer.setDrawingCacheEnabled(true);
                collageContainer.buildDrawingCache();
                savedBitmap = collageContainer.getDrawingCache();

                borderDialog = new Dialog(CollageEditActivity.this);
                borderDialog.setContentView(R.layout.dialog_background_chooser);
                borderDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                final Button cancelButton = borderDialog.findViewById(R.id.cancelBtn);
                final Button doneButton = borderDialog.findViewById(R.id.doneBtn);

                nextBackgroundButton = borderDialog.findViewById(R.id.nextBackgroundBtn);
                prevBackgroundButton = borderDialog.findViewById(R.id.prevBackgroundBtn);
                previewImage = borderDialog.findViewById(R.id.previewImage);
                backgroundLayout = borderDialog.findViewById(R.id.backgroundLayout);

               // The dialog previews the collage over the background chosen with the arrows.
               // Nothing is applied until Done.
               previewImage.setImageBitmap(savedBitmap);


                prevBackgroundButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Going below 0 parks the index at the length without changing the
                        // background. With 5 backgrounds at index 0, prev gives 5; a second prev
                        // gives 4 and shows the last one.
                        backgroundIndex = backgroundIndex - 1;
                        if (backgroundIndex <= AdManager.borderBackgrounds.length && backgroundIndex >= 0) {
                            backgroundLayout.setBackgroundResource(AdManager.borderBackgrounds[backgroundIndex]);
                        } else {
                            backgroundIndex = AdManager.borderBackgrounds.length;
                        }
                    }
                });

                nextBackgroundButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Past the last entry the index wraps round to the first, which is shown.
                        backgroundIndex = backgroundIndex + 1;
                        if (backgroundIndex < AdManager.borderBackgrounds.length) {
                            backgroundLayout.setBackgroundResource(AdManager.borderBackgrounds[backgroundIndex]);
                        } else {
                            backgroundIndex = 0;
                            backgroundLayout.setBackgroundResource(AdManager.borderBackgrounds[0]);
                        }
                    }
                });

                doneButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        try {
                            // If the index is out of range, for example equal to the length after
                            // prev went past 0, the lookup throws and the first background is
                            // applied instead.
                            borderLayout.setBackgroundResource(AdManager.borderBackgrounds[backgroundIndex]);
                        } catch (Exception e) {
                            borderLayout.setBackgroundResource(AdManager.borderBackgrounds[0]);
                        }

                        // Drops the dialog's reference to the preview capture.
                        savedBitmap = null;

                        try {
                            currentItemView.setInEdit(true);
                        } catch (NullPointerException e) {
                        }
                        overlayStickerView.setLocked(false);
                        stickerView.setLocked(false);
                        borderDialog.dismiss();


                    }
                });

                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        savedBitmap = null;
                        try {
                            currentItemView.setInEdit(true);
                        } catch (NullPointerException e) {
                        }
                        overlayStickerView.setLocked(false);
                        stickerView.setLocked(false);
                        borderDialog.dismiss();

                    }
                });
                // Also covers a dismissal by the back key or an outside tap, so the overlay and
                // both sticker views are restored however the dialog closes.
                borderDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {

                        try {
                            currentItemView.setInEdit(true);
                        } catch (NullPointerException e) {
                        }

                        overlayStickerView.setLocked(false);
                        stickerView.setLocked(false);

                    }
                });
                borderDialog.show();

            }
        });

        adjustButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adjust panel holds the brightness bar, which needs a selected sticker's
                // bitmap.
                if (stickerView.getCurrentSticker() == null) {
                    Toast.makeText(CollageEditActivity.this, "Select Image First", Toast.LENGTH_SHORT).show();
                    return;
                }
                backgroundRecycler.setVisibility(View.GONE);
                imageRecycler.setVisibility(View.GONE);
                stickerOptionsLayout.setVisibility(View.VISIBLE);
            }
        });


        final EffectThumbnailAdapter backgroundAdapter = new EffectThumbnailAdapter(CollageEditActivity.this, AdManager.collageBackgrounds);
        backgroundRecycler.setAdapter(backgroundAdapter);
        LinearLayoutManager backgroundRecyclerManager = new LinearLayoutManager(CollageEditActivity.this, LinearLayoutManager.HORIZONTAL, false);
        backgroundRecycler.setLayoutManager(backgroundRecyclerManager);

        backgroundRecycler.addOnItemTouchListener(new ItemTouchListener(this, new ItemTouchListener.ItemTouchCallback() {
            @Override
            public void onItemClick(int position) {
                // Sets the outer frame's background from the same array the thumbnails show, by
                // adapter position.
                frameLayout.setBackgroundResource(AdManager.collageBackgrounds[position]);

            }
        }));


    }

    /**
     * Renders collageContainer through its drawing cache and writes it as a JPEG named after the
     * current time into collageFolder on external storage. Must be called with saveQuality already
     * set. Gives false, with a toast, when the file could not be written.
     */
    public final boolean saveCollage() {
        // The overlay leaves edit mode and both sticker views are locked before the capture.
        try {
            currentItemView.setInEdit(false);
        } catch (NullPointerException e) {
        }
        AdManager.overlayState = 999;
        overlayStickerView.setLocked(true);
        stickerView.setLocked(true);
        // The capture is whatever collageContainer draws at this moment, including its overlays
        // and stickers.
        collageContainer.setDrawingCacheEnabled(true);
        savedBitmap = collageContainer.getDrawingCache();
        String root = Environment.getExternalStorageDirectory().toString();
        File dir = new File(root + "/" + AdManager.collageFolder);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The millisecond time stamp gives each save its own name, so earlier collages are not
        // overwritten.
        String fileName = "Collage" + System.currentTimeMillis() + ".jpg";
        File file = new File(dir, fileName);
        // The path is recorded before writing. Share_Activity is started right after saveCollage
        // returns true.
        AdManager.savedImagePath = file.getAbsolutePath();
        // A file with the same name is deleted first, so the new image always starts from an empty
        // file.
        if (file.exists()) {
            file.delete();
        }
        try {
            file.createNewFile();
            FileOutputStream out = new FileOutputStream(file);
            try {
                // The JPEG quality comes from saveQuality; a call made before the dialog sets it
                // would use the default of 0.
                savedBitmap.compress(Bitmap.CompressFormat.JPEG, saveQuality, out);
                out.flush();
            } finally {
                out.close();
                // The stream is closed and the cache disabled whether or not compress succeeds.
                collageContainer.setDrawingCacheEnabled(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The editor stays open and editable, and no share screen is started.
            overlayStickerView.setLocked(false);
            stickerView.setLocked(false);
            Toast.makeText(this, "Image not saved", Toast.LENGTH_SHORT).show();
            return false;
        }
        // Asks the media scanner to index the new JPEG so other apps can see it.
        MediaScannerConnection.scanFile(this, new String[]{file.toString()}, new String[]{"image/jpeg"}, null);
        // On success the views stay locked; onResume unlocks them when the user returns from
        // Share_Activity.
        return true;
    }

    /**
     * Unlocks both sticker views on every return and adds a pending text sticker when one is
     * waiting.
     */
    @Override
    protected void onResume() {
        stickerView.setLocked(false);
        stickerView.invalidate();
        // overlayStickerView is set to a software layer on each resume.
        overlayStickerView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        overlayStickerView.setLocked(false);
        // A sticker is added here only when overlayState reads 111 and pendingStickerBitmap is
        // set. The state then leaves 111, so the text is added once, on the resume after its Done.
        if (AdManager.overlayState == 111 && AdManager.pendingStickerBitmap != null) {
            AdManager.overlayState = 999;
            restoredDrawable = new BitmapDrawable(getResources(), AdManager.pendingStickerBitmap);
            overlayStickerView.addSticker(new DrawableSticker(restoredDrawable));
        }
        // super.onResume runs only after the views are unlocked and any pending sticker has been
        // added.
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Asks for confirmation. Only a Yes clears the shared state and closes the screen.
     */
    @Override
    public void onBackPressed() {
        AdManager.lastAction = "jjjjjjj";
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Are you want to Back?");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Dialog clicks arrive on the UI thread, so the Runnable runs at once.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Clearing the static selection and the pending text stops the next
                        // collage from starting with this one's photos or text.
                        CustomGalleryActivity.selectedImages.clear();
                        AdManager.pendingStickerBitmap = null;
                        AdManager.overlayState = 999;
                        CollageEditActivity.super.onBackPressed();
                        finish();
                    }
                });
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Re-compresses the images picked in the gallery in memory and adds each one as a sticker.
     */
    private class SaveImagesTask extends AsyncTask<Void, Void, Void> {
        SaveImagesTask() {
        }

        /**
         * Decodes each picked path in turn and posts a sticker for each one that decodes. It
         * returns null in every case, and any exception in the loop is swallowed.
         */
        @Override
        protected Void doInBackground(Void[] voids) {
            try {
                if (CustomGalleryActivity.selectedImages.size() != 0) {
                    // The counter starts from 0 for each run and walks the static list in pick
                    // order.
                    imageIndex = 0;
                    while (imageIndex < CustomGalleryActivity.selectedImages.size()) {
                        try {
                            savedBitmap = BitmapFactory.decodeFile(CustomGalleryActivity.selectedImages.get(imageIndex));
                        } catch (Exception e) {
                            Log.e("eeeee", "-" + e.getMessage());
                        }
                        // A picked file that can't be decoded is passed over.
                        if (savedBitmap == null) {
                            imageIndex++;
                            continue;
                        }
                        // Compressed in memory: the picked file itself stays as it was.
                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        savedBitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
                        currentDrawable = new BitmapDrawable(savedBitmap);
                        Log.e("totoal_drawable", "--" + currentDrawable);
                        // The field currentDrawable is overwritten on the next pass, so the final
                        // local keeps each posted Runnable tied to its own photo.
                        final Drawable drawable = currentDrawable;
                        // Views may only be changed on the UI thread, so adding the sticker is
                        // posted there from the background thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                stickerView.addSticker(new DrawableSticker(drawable));
                                stickerView.invalidate();
                            }
                        });
                        imageIndex++;
                    }
                    // A new empty list replaces the selection, so a later onCreate or
                    // onActivityResult does not add the same photos again.
                    CustomGalleryActivity.selectedImages = new ArrayList<>();
                }
            } catch (Exception e) {
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before the background work and blocks input with a
            // non-cancellable dialog.
            progressDialog = new ProgressDialog(CollageEditActivity.this);
            progressDialog.setMessage("Please wait...");
            progressDialog.show();
            progressDialog.setCancelable(false);
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Void result) {
            // Runs on the UI thread after doInBackground returns and closes the wait dialog.
            progressDialog.dismiss();
        }
    }


}
