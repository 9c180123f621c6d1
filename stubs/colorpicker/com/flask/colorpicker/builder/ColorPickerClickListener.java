// Stand-in for colorpicker's dialog button callback (com.flask.colorpicker.builder.ColorPickerClickListener).
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

public interface ColorPickerClickListener {
    void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
