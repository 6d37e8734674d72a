/*
 * Handles a tap on one entry of the activity's background list, branching on the activity's
 * network flag and on the tapped row's position. Position 0 opens a flower-wheel colour-picker
 * dialog whose confirmed colour becomes the activity's background colour, position 1 starts a
 * system image pick, and higher positions apply a preset background image. The listener keeps no
 * state of its own: it reads and writes fields of the PhotoMixerActivity reached through
 * parent.context, such as backgroundColor, imageContainer, doneLayout, decodedBitmap and the
 * display size. The gallery branch is identical online and offline, while the two colour-picker
 * branches differ in which view they stretch after a pick.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.evronix.multiplephotomixer.activity.PhotoMixerActivity;

public class ColorOrImageClickListener implements View.OnClickListener {
    /**
     * Adapter whose context field is the PhotoMixerActivity that every branch below reads and
     * changes.
     */
    public final PhotoMixerActivity.FrameAdapter parent;
    /**
     * Row holder; getItemPosition() is called at each click rather than stored, and its value
     * selects the branch.
     */
    public final PhotoMixerActivity.FrameViewHolder option;

    public ColorOrImageClickListener(PhotoMixerActivity.FrameAdapter parent,
                                     PhotoMixerActivity.FrameViewHolder option) {
        this.parent = parent;
        this.option = option;
    }

    @Override
    public void onClick(View v) {
        // When connected, positions above 1 download from backgroundUrls. When offline they decode
        // a bundled resource from backgroundIcons, except position 11, which only shows a toast.
        if (parent.context.networkConnected) {
            // Position 0 builds a colour-picker dialog seeded with the activity's current
            // backgroundColor.
            if (option.getItemPosition() == 0) {
                ColorPickerBuilder builder = new ColorPickerBuilder(parent.context);
                builder.dialogBuilder.setTitle("Choose color");
                builder.initialColor(parent.context.backgroundColor);
                builder.wheelType(ColorShape.Type.FLOWER);
                builder.pickerView.setDensity(12);
                // While the wheel moves, colours are only logged: 0xffff0000 is written as
                // "onColorChanged: 0xffff0000". The background is changed in onColorPicked.
                OnColorChangedListener listener = new OnColorChangedListener() {
                    @Override
                    public void onColorChanged(int selectedColor) {
                        Log.d("ColorPicker", "onColorChanged: 0x" + Integer.toHexString(selectedColor));
                    }
                };
                builder.pickerView.addOnColorChangedListener(listener);
                // Selecting a colour on the wheel does nothing by itself.
                OnColorSelectedListener onColorSelectedListener = new OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(int selectedColor) {

                    }
                };
                builder.pickerView.addOnColorSelectedListener(onColorSelectedListener);
                OnColorPickedListener onColorPickedListener = new OnColorPickedListener() {
                    @Override
                    public void onColorPicked(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                        // Passes the picked colour to setBackgroundColor, then paints imageContainer
                        // with the activity's backgroundColor.
                        PhotoMixerActivity.setBackgroundColor(parent.context, selectedColor);
                        parent.context.imageContainer.setBackgroundColor(parent.context.backgroundColor);
                        // Stretches imageContainer to fill its RelativeLayout parent, replacing
                        // the fixed size that the preset-image branch gives it to match its scaled
                        // bitmap.
                        parent.context.imageContainer.setLayoutParams(
                                new RelativeLayout.LayoutParams(
                                        RelativeLayout.LayoutParams.MATCH_PARENT,
                                        RelativeLayout.LayoutParams.MATCH_PARENT));
                        // Collects each non-null entry of allColors as an uppercase hex line under
                        // a "Color List:" header; a null array, an empty array or all-null entries
                        // leave colorList null.
                        if (allColors != null) {
                            StringBuilder colorList = null;
                            for (Integer singleColor : allColors) {
                                if (singleColor != null) {
                                    if (colorList == null) colorList = new StringBuilder("Color List:");
                                    colorList.append(DebugLog.message("\r\n#").append(Integer.toHexString(singleColor).toUpperCase()).toString());
                                }
                            }
                        }
                    }
                };
                // The OK button goes through ColorDialogClickListener, which gets both the builder
                // and onColorPickedListener.
                android.content.DialogInterface.OnClickListener okClickListener =
                        new ColorDialogClickListener(builder, onColorPickedListener);
                builder.dialogBuilder.setPositiveButton("ok", okClickListener);
                // Cancel runs no code of its own, so the background colour is left unchanged.
                android.content.DialogInterface.OnClickListener dismissClickListener = new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                };
                builder.dialogBuilder.setNegativeButton("cancel", dismissClickListener);
                // Allows typing a colour value, with that edit text drawn in the platform's
                // holo_blue_bright colour.
                builder.colorEditEnabled = true;
                int editTextColor = ContextCompat.getColor(parent.context, android.R.color.holo_blue_bright);
                builder.pickerView.setColorEditTextColor(editTextColor);
                builder.build().show();
            } else if (option.getItemPosition() == 1) {
                // Gallery
                parent.context.pendingAction = 1;
                Intent i = new Intent(Intent.ACTION_PICK).setType("image/*");
                i.putExtra(Intent.EXTRA_MIME_TYPES, 100);
                parent.context.startActivityForResult(i, parent.context.galleryRequestCode);
            } else {
                try {
                    // Indexes backgroundUrls with the row position, so that array needs an entry
                    // for every online position above 1. LoadUrlImageTask is an inner class of the
                    // activity, hence the parent.context.new form.
                    parent.context.new LoadUrlImageTask().execute(
                            ResourceCatalog.backgroundUrls[option.getItemPosition()]);
                } catch (NullPointerException e) {
                    // Any failure while starting the task, including an out-of-range index,
                    // out-of-memory or a missing method, is only printed, so the click then has no
                    // visible effect.
                    e.printStackTrace();
                } catch (OutOfMemoryError oome) {
                    oome.printStackTrace();
                } catch (Exception e2) {
                    e2.printStackTrace();
                } catch (NoSuchMethodError e3) {
                    e3.printStackTrace();
                }
            }
        } else if (option.getItemPosition() == 0) {
            ColorPickerBuilder builder = new ColorPickerBuilder(parent.context);
            builder.dialogBuilder.setTitle("Choose color");
            builder.initialColor(parent.context.backgroundColor);
            builder.wheelType(ColorShape.Type.FLOWER);
            builder.pickerView.setDensity(12);
            OnColorChangedListener listener = new OnColorChangedListener() {
                @Override
                public void onColorChanged(int selectedColor) {
                    Log.d("ColorPicker", "onColorChanged: 0x" + Integer.toHexString(selectedColor));
                }
            };
            builder.pickerView.addOnColorChangedListener(listener);
            OnColorSelectedListener onColorSelectedListener = new OnColorSelectedListener() {
                @Override
                public void onColorSelected(int selectedColor) {

                }
            };
            builder.pickerView.addOnColorSelectedListener(onColorSelectedListener);
            OnColorPickedListener onColorPickedListener = new OnColorPickedListener() {
                @Override
                public void onColorPicked(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                    PhotoMixerActivity.setBackgroundColor(parent.context, selectedColor);
                    parent.context.imageContainer.setBackgroundColor(parent.context.backgroundColor);
                    // Unlike the online picker, this stretches doneLayout rather than
                    // imageContainer to fill its parent.
                    parent.context.doneLayout.setLayoutParams(
                            new RelativeLayout.LayoutParams(
                                    RelativeLayout.LayoutParams.MATCH_PARENT,
                                    RelativeLayout.LayoutParams.MATCH_PARENT));
                    if (allColors != null) {
                        StringBuilder colorList = null;
                        for (Integer singleColor : allColors) {
                            if (singleColor != null) {
                                if (colorList == null) colorList = new StringBuilder("Color List:");
                                colorList.append(DebugLog.message("\r\n#").append(Integer.toHexString(singleColor).toUpperCase()).toString());
                            }
                        }
                    }
                }
            };
            android.content.DialogInterface.OnClickListener okClickListener =
                    new ColorDialogClickListener(builder, onColorPickedListener);
            builder.dialogBuilder.setPositiveButton("ok", okClickListener);
            android.content.DialogInterface.OnClickListener dismissClickListener = new android.content.DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            };
            builder.dialogBuilder.setNegativeButton("cancel", dismissClickListener);
            builder.colorEditEnabled = true;
            int editTextColor = ContextCompat.getColor(parent.context, android.R.color.holo_blue_bright);
            builder.pickerView.setColorEditTextColor(editTextColor);
            builder.build().show();
        } else if (option.getItemPosition() == 1) {
            // Gallery
            parent.context.pendingAction = 1;
            Intent i = new Intent(Intent.ACTION_PICK).setType("image/*");
            i.putExtra(Intent.EXTRA_MIME_TYPES, 100);
            parent.context.startActivityForResult(i, parent.context.galleryRequestCode);
        } else if (option.getItemPosition() == 11) {
            Toast.makeText(parent.context.getApplicationContext(),
                    "Internet Connection Fail", Toast.LENGTH_SHORT).show();
        } else {
            // Decodes the bundled image for this position into the activity's decodedBitmap. This
            // branch has no catch, so a position outside backgroundIcons throws here.
            parent.context.decodedBitmap =
                    BitmapFactory.decodeResource(parent.context.getResources(),
                            ResourceCatalog.backgroundIcons[option.getItemPosition()]);
            // Display metrics are read again on every click and stored on the activity as
            // displayWidth and displayHeight.
            DisplayMetrics displayMetrics = new DisplayMetrics();
            parent.context.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int displayHeight = displayMetrics.heightPixels;
            parent.context.displayWidth = displayMetrics.widthPixels;
            // The fit area is the full width and the height less dpToPx(200). For example, if
            // dpToPx returns 600, a 1920-pixel-high display leaves 1320 pixels.
            parent.context.displayHeight = displayHeight -
                    DimensionUtils.dpToPx(parent.context, 200);
            // fitBitmap scales the image to that area, and both imageContainer and doneLayout are
            // then set to the scaled bitmap's exact pixel size, so the background drawable matches
            // its view.
            Bitmap img = DimensionUtils.fitBitmap(parent.context.decodedBitmap,
                    parent.context.displayWidth, parent.context.displayHeight);
            parent.context.imageContainer.setLayoutParams(
                    new RelativeLayout.LayoutParams(img.getWidth(), img.getHeight()));
            BitmapDrawable backgroundDrawable = new BitmapDrawable(img);
            parent.context.imageContainer.setBackground(backgroundDrawable);
            parent.context.doneLayout.setLayoutParams(
                    new RelativeLayout.LayoutParams(img.getWidth(), img.getHeight()));
            // Centres doneLayout in its RelativeLayout parent, because with a fixed size it would
            // otherwise sit at the parent's top-left.
            PhotoMixerActivity.setAlignRule(
                    parent.context.doneLayout, RelativeLayout.CENTER_IN_PARENT, true);
        }
    }
}
