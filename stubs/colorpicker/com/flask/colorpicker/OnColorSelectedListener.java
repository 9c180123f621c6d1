// Stand-in for colorpicker's selection callback (com.flask.colorpicker.OnColorSelectedListener).
package com.flask.colorpicker;

public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}
