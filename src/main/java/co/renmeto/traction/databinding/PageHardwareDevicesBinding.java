/*
 * Wraps a hardware devices page whose binding exposes only its root, a LinearLayout, with no child
 * view fields. inflate builds R.layout.page_hardware_devices and passes it to bind. bind checks
 * the root for null and casts it.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.renmeto.traction.R;

public final class PageHardwareDevicesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Only bind calls this, after the null check.
     */
    private PageHardwareDevicesBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PageHardwareDevicesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PageHardwareDevicesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaches separately below, and only when attachToParent is true; parent must then be
        // non-null.
        View root = inflater.inflate(R.layout.page_hardware_devices, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PageHardwareDevicesBinding bind(@NonNull View rootView) {
        // With no child views to look up, this null check is the only validation bind performs,
        // and its message names the parameter rather than a view id.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a LinearLayout.
        return new PageHardwareDevicesBinding((LinearLayout) rootView);
    }
}
