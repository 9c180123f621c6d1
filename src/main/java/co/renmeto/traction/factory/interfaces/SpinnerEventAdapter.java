package co.renmeto.traction.factory.interfaces;

import android.view.View;
import android.widget.AdapterView;

/**
 * Spinner selection listener with empty bodies, so callers override only what they use. Kept in
 * Java so overrides may declare the parameters nullable or not.
 */
public class SpinnerEventAdapter implements AdapterView.OnItemSelectedListener {
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
