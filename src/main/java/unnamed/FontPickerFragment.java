/*
 * Inflates the text-sticker screen and wires listeners that keep the chosen styling in instance
 * fields and mirror it onto previewText. The text colour, shadow colour, shadow radius and
 * offsets, and typeface are shared by the seek bars, both colour dialogs and the done handler,
 * which copies them into a new TextSticker. FontAdapter fills a three-column grid with one cell
 * per fontFiles entry, and each cell's tap is passed to FontClickListener. The done and cancel
 * buttons both remove this fragment through the host activity's fragment manager and make
 * EditActivity.fragmentLayout unclickable. All views are looked up in onCreateView, which must run
 * before any listener can fire.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Layout;
import android.text.TextWatcher;
import android.util.Log;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evronix.multiplephotomixer.R;
import com.evronix.multiplephotomixer.activity.EditActivity;

/**
 * Screen for typing a text sticker and styling it with a font, a colour and a shadow. It previews
 * the styling on previewText and adds the sticker to EditActivity.stickerView when done is
 * pressed.
 */
public class FontPickerFragment extends Fragment {

    public RelativeLayout doneButton;
    public RelativeLayout cancelButton;
    public ImageView colorButton;
    public ImageView shadowColorButton;
    public TextView textView;
    public TextView previewText;
    public EditText editText;
    public SeekBar shadowSeekBar;
    public SeekBar shadowXSeekBar;
    public SeekBar shadowYSeekBar;

    public RecyclerView fontRecyclerView;

    /**
     * Colour set by the text colour dialog; it is applied to the preview immediately and to the
     * sticker when done is pressed.
     */
    public int textColor = Color.BLACK;
    /**
     * Colour set by the shadow colour dialog; it is read by applyShadow and by the done handler.
     */
    public int shadowColor = Color.BLACK;
    /**
     * Raw seek bar progress values, used directly as the shadow radius and x/y offsets; all three
     * are set back to 0 after a sticker is added.
     */
    public int shadowRadius;
    public int shadowDx;
    public int shadowDy;
    /**
     * Starting colour for both colour dialogs; it holds the last colour picked in either one and
     * begins as white, while textColor begins as black.
     */
    public int selectedColor = Color.WHITE;
    /**
     * Read by the done handler for the sticker's paint; FontAdapter keeps a fragment reference to
     * this instance.
     */
    public Typeface typeface;

    /**
     * Asset file names, where grid position n loads fontFiles[n]; names must match the asset paths
     * exactly, including the upper-case extensions.
     */
    public String[] fontFiles = new String[]{"Satisfy-Regular.ttf", "appfonts.otf", "font1.ttf", "font2.ttf", "font3.ttf", "font4.TTF", "font5.ttf", "font6.ttf", "font7.ttf", "font8.ttf", "font9.ttf", "font10.ttf", "font11.ttf", "font12.otf", "font13.ttf", "font14.ttf", "font15.ttf", "font16.ttf", "font17.ttf", "font18.ttf", "font19.ttf", "font20.ttf", "font21.ttf", "font22.ttf", "font23.otf", "font24.ttf", "font25.otf", "font26.ttf", "font27.otf", "font28.TTF", "font29.TTF", "font30.ttf", "font31.ttf", "font32.TTF", "font33.ttf", "font34.otf", "font35.ttf", "font36.ttf", "font37.ttf", "font38.ttf", "font39.ttf", "font40.ttf", "font41.ttf", "font42.ttf", "font43.ttf", "font44.ttf", "font45.ttf", "font46.ttf", "font47.ttf", "font48.ttf", "font49.ttf", "font50.otf", "font51.ttf", "font52.ttf", "font53.ttf"};

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // itself.
        View rootView = layoutInflater.inflate(R.layout.text_fragment, viewGroup, false);
        this.doneButton = (RelativeLayout) rootView.findViewById(R.id.addtext_done);
        this.cancelButton = (RelativeLayout) rootView.findViewById(R.id.addtext_cancel);
        this.colorButton = (ImageView) rootView.findViewById(R.id.addtext_color);
        this.textView = (TextView) rootView.findViewById(R.id.addtext_text);
        // The title label uses the shared ResourceCatalog.fontTypeface instead of a font from the
        // grid.
        this.textView.setTypeface(ResourceCatalog.fontTypeface);
        this.previewText = (TextView) rootView.findViewById(R.id.addtext_font_text);
        this.shadowColorButton = (ImageView) rootView.findViewById(R.id.addtext_shadow_color);
        this.shadowSeekBar = (SeekBar) rootView.findViewById(R.id.addtext_shadow);
        this.shadowXSeekBar = (SeekBar) rootView.findViewById(R.id.addtext_shadowX);
        this.shadowYSeekBar = (SeekBar) rootView.findViewById(R.id.addtext_shadowY);
        this.editText = (EditText) rootView.findViewById(R.id.addtext_edit);
        this.fontRecyclerView = (RecyclerView) rootView.findViewById(R.id.addtext_recyclerview);
        // Setting up the font grid is guarded so that a failure only prints a stack trace; the
        // rest of the screen is still wired, though the grid may be left without an adapter or
        // layout manager.
        try {
            this.fontRecyclerView.setAdapter(new FontAdapter(getActivity()));
            // Three columns, vertical, not reversed.
            this.fontRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false));
        } catch (InflateException inf) {
            inf.printStackTrace();
        } catch (NullPointerException e1) {
            e1.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        } catch (NoSuchMethodError er) {
            er.printStackTrace();
        }

        // Only onTextChanged acts, copying every edit into previewText so the preview always shows
        // the text currently typed.
        this.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                try {
                    FontPickerFragment.this.previewText.setText(charSequence);
                } catch (NoClassDefFoundError err) {
                    err.printStackTrace();
                } catch (NullPointerException e1) {
                    e1.printStackTrace();
                } catch (OutOfMemoryError err1) {
                    err1.printStackTrace();
                } catch (ClassCastException e2) {
                    e2.printStackTrace();
                } catch (Exception err2) {
                    err2.printStackTrace();
                } catch (NoSuchMethodError error) {
                    error.printStackTrace();
                }
            }
        });
        // Each shadow seek bar stores its progress and then reapplies all four shadow values
        // together, so the preview always reflects the combined state, not just the bar that
        // moved.
        this.shadowSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is used as-is, for example progress 5 gives a 5 pixel blur radius.
                FontPickerFragment.this.shadowRadius = progress;
                FontPickerFragment.applyShadow(FontPickerFragment.this);
            }
        });
        this.shadowXSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                FontPickerFragment.this.shadowDx = progress;
                FontPickerFragment.applyShadow(FontPickerFragment.this);
            }
        });
        this.shadowYSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                FontPickerFragment.this.shadowDy = progress;
                FontPickerFragment.applyShadow(FontPickerFragment.this);
            }
        });
        // Opens a colour wheel dialog for the text colour; the colour is committed only through
        // the ok button.
        this.colorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ColorPickerBuilder dialog = new ColorPickerBuilder(FontPickerFragment.this.getActivity());
                dialog.dialogBuilder.setTitle("Choose Color");
                // The dialog opens at selectedColor, so after a shadow colour pick the text dialog
                // starts from that shadow colour.
                dialog.initialColor(FontPickerFragment.this.selectedColor);
                dialog.wheelType(ColorShape.Type.FLOWER);
                dialog.pickerView.setDensity(12);
                dialog.pickerView.addOnColorChangedListener(new OnColorChangedListener() {
                    @Override
                    public void onColorChanged(int newColor) {
                        // Live changes while dragging are only logged; the preview is not updated
                        // until a colour is picked.
                        Log.d("ColorPicker", "onColorChanged: 0x" + Integer.toHexString(newColor));
                    }
                });
                dialog.pickerView.addOnColorSelectedListener(new OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(int selectedColor) {
                    }
                });
                // Called through ColorDialogClickListener when ok is pressed, with the chosen
                // colour and the picker's colour list.
                OnColorPickedListener pickedListener = new OnColorPickedListener() {
                    @Override
                    public void onColorPicked(DialogInterface dialogInterface, int color, Integer[] allColors) {
                        // selectedColor is updated together with textColor so the next dialog
                        // opens at this colour.
                        FontPickerFragment.this.selectedColor = color;
                        FontPickerFragment.this.textColor = color;
                        FontPickerFragment.this.previewText.setTextColor(color);
                        // Each non-null entry is formatted as an upper-case hex line, for example
                        // 0xFFFF0000 becomes "#FFFF0000", under a "Color List:" header that is
                        // created at the first non-null entry.
                        if (allColors != null) {
                            StringBuilder result = null;
                            for (Integer integer : allColors) {
                                if (integer != null) {
                                    if (result == null) {
                                        result = new StringBuilder("Color List:");
                                    }
                                    result.append("\r\n#" + Integer.toHexString(integer).toUpperCase());
                                }
                            }
                        }
                    }
                };
                // ok delegates to ColorDialogClickListener, which receives both the builder and
                // the picked-colour callback; cancel has an empty handler and simply dismisses the
                // dialog.
                dialog.dialogBuilder.setPositiveButton("ok", new ColorDialogClickListener(dialog, pickedListener));
                dialog.dialogBuilder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                    }
                });
                // Both editor settings are made before build() creates the dialog that is shown.
                dialog.colorEditEnabled = true;
                dialog.pickerView.setColorEditTextColor(ContextCompat.getColor(FontPickerFragment.this.getActivity(), android.R.color.holo_blue_bright));
                dialog.build().show();
            }
        });
        // Same dialog flow as the text colour, except that the pick goes into shadowColor and is
        // shown through applyShadow.
        this.shadowColorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ColorPickerBuilder dialog = new ColorPickerBuilder(FontPickerFragment.this.getActivity());
                dialog.dialogBuilder.setTitle("Choose Color");
                dialog.initialColor(FontPickerFragment.this.selectedColor);
                dialog.wheelType(ColorShape.Type.FLOWER);
                dialog.pickerView.setDensity(14);
                dialog.pickerView.addOnColorChangedListener(new OnColorChangedListener() {
                    @Override
                    public void onColorChanged(int newColor) {
                        Log.d("ColorPicker", "onColorChanged: 0x" + Integer.toHexString(newColor));
                    }
                });
                dialog.pickerView.addOnColorSelectedListener(new OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(int selectedColor) {
                    }
                });
                OnColorPickedListener pickedListener = new OnColorPickedListener() {
                    @Override
                    public void onColorPicked(DialogInterface dialogInterface, int color, Integer[] allColors) {
                        FontPickerFragment.this.selectedColor = color;
                        FontPickerFragment.this.shadowColor = color;
                        // Reapplies radius and offsets together with the new colour, so a pick
                        // made while the radius is 0 stays invisible until the radius is raised.
                        FontPickerFragment.applyShadow(FontPickerFragment.this);
                        if (allColors != null) {
                            StringBuilder result = null;
                            for (Integer integer : allColors) {
                                if (integer != null) {
                                    if (result == null) {
                                        result = new StringBuilder("Color List:");
                                    }
                                    result.append("\r\n#" + Integer.toHexString(integer).toUpperCase());
                                }
                            }
                        }
                    }
                };
                dialog.dialogBuilder.setPositiveButton("ok", new ColorDialogClickListener(dialog, pickedListener));
                dialog.dialogBuilder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                    }
                });
                dialog.colorEditEnabled = true;
                dialog.pickerView.setColorEditTextColor(ContextCompat.getColor(FontPickerFragment.this.getActivity(), android.R.color.holo_blue_bright));
                dialog.build().show();
            }
        });
        // Builds a sticker from the current text and styling, then closes the fragment whether or
        // not a sticker was added.
        this.doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    String text = FontPickerFragment.this.editText.getText().toString();
                    // Empty input adds no sticker but still falls through to close the screen.
                    if (text.length() != 0) {
                        TextSticker textSticker = new TextSticker(FontPickerFragment.this.getActivity());
                        textSticker.text = text;
                        textSticker.textPaint.setColor(FontPickerFragment.this.textColor);
                        textSticker.textPaint.setTypeface(FontPickerFragment.this.typeface);
                        // The int shadow fields widen to float for the paint, for example radius
                        // 5, dx 3, dy 0 becomes (5f, 3f, 0f).
                        textSticker.textPaint.setShadowLayer(FontPickerFragment.this.shadowRadius, FontPickerFragment.this.shadowDx, FontPickerFragment.this.shadowDy, FontPickerFragment.this.shadowColor);
                        textSticker.alignment = Layout.Alignment.ALIGN_CENTER;
                        // Called last, once the text, paint and alignment hold their final values.
                        textSticker.update();
                        // The sticker goes onto the static stickerView shared with EditActivity.
                        EditActivity.stickerView.addSticker(textSticker);
                        // The shadow fields are cleared so the next sticker starts without a
                        // shadow; the colours and typeface are kept.
                        FontPickerFragment.this.shadowRadius = 0;
                        FontPickerFragment.this.shadowDx = 0;
                        FontPickerFragment.this.shadowDy = 0;
                    }
                } catch (NumberFormatException ex) {
                    ex.printStackTrace();
                } catch (IllegalArgumentException arg) {
                    arg.printStackTrace();
                } catch (Resources.NotFoundException notFound) {
                    notFound.printStackTrace();
                } catch (InflateException e1) {
                    e1.printStackTrace();
                } catch (NullPointerException e2) {
                    e2.printStackTrace();
                } catch (Exception ex2) {
                    ex2.printStackTrace();
                }
                // Removes this fragment through the host activity's manager and makes the shared
                // fragmentLayout unclickable again; cancel repeats the same steps without adding a
                // sticker.
                FragmentTransaction ft = FontPickerFragment.this.getActivity().getSupportFragmentManager().beginTransaction();
                ft.remove(FontPickerFragment.this);
                ft.commit();
                EditActivity.fragmentLayout.setClickable(false);
            }
        });
        this.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentTransaction ft = FontPickerFragment.this.getActivity().getSupportFragmentManager().beginTransaction();
                ft.remove(FontPickerFragment.this);
                ft.commit();
                EditActivity.fragmentLayout.setClickable(false);
            }
        });
        return rootView;
    }

    /**
     * Grid adapter that shows each font file in its own typeface; the item count and the bind
     * positions both index fontFiles.
     */
    public class FontAdapter extends RecyclerView.Adapter {
        public Context context;
        public FontPickerFragment fragment = FontPickerFragment.this;

        public FontAdapter(Context context) {
            this.context = context;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            FontViewHolder fontViewHolder = (FontViewHolder) holder;
            // A new Typeface is loaded from assets on every bind, including rebinds of recycled
            // rows while scrolling.
            fontViewHolder.typeface = Typeface.createFromAsset(this.context.getAssets(), FontPickerFragment.this.fontFiles[position]);
            FontViewHolder.getTextView(fontViewHolder).setTypeface(fontViewHolder.typeface);
            // A new FontClickListener is attached on each bind and replaces the one left on a
            // recycled view, so a tap always refers to the typeface currently bound.
            FontViewHolder.getTextView(fontViewHolder).setOnClickListener(new FontClickListener(this, fontViewHolder));
        }

        @Override
        public int getItemCount() {
            // The count equals the array length, so every bound position is a valid index into
            // fontFiles.
            return FontPickerFragment.this.fontFiles.length;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with attachToRoot false because RecyclerView adds item views itself.
            return new FontViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.font_style_item, parent, false));
        }
    }

    /**
     * Holds the cell's label and the typeface last bound to it, which the click listener can read
     * from the holder.
     */
    public class FontViewHolder extends RecyclerView.ViewHolder {
        public Typeface typeface;
        public TextView textView;

        public FontViewHolder(View itemView) {
            super(itemView);
            this.textView = (TextView) itemView.findViewById(R.id.font_style_item);
        }

        public static TextView getTextView(FontViewHolder fontViewHolder) {
            return fontViewHolder.textView;
        }
    }

    /**
     * Pushes radius, offsets and shadow colour onto previewText in one call; it is called after
     * any of those four fields changes.
     */
    public static void applyShadow(FontPickerFragment fontPickerFragment) {
        fontPickerFragment.previewText.setShadowLayer(fontPickerFragment.shadowRadius, fontPickerFragment.shadowDx, fontPickerFragment.shadowDy, fontPickerFragment.shadowColor);
    }
}
