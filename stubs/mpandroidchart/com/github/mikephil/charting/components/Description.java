// Stand-in for MPAndroidChart's chart description (com.github.mikephil.charting.components.Description).
// The app only switches it off; this stand-in draws no description text.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
