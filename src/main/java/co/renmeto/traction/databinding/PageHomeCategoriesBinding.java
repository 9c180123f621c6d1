/*
 * Wraps a home categories page whose binding exposes only its FrameLayout root and no child views.
 * inflate builds R.layout.page_home_categories and passes it to bind. bind only rejects null and
 * casts the root.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.renmeto.traction.R;

public final class PageHomeCategoriesBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Private, so bind is the only way to get an instance.
     */
    private PageHomeCategoriesBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PageHomeCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PageHomeCategoriesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the check below, which needs a non-null parent when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.page_home_categories, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PageHomeCategoriesBinding bind(@NonNull View rootView) {
        // This is the only check in bind, since no child ids are looked up; the message names the
        // parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type throws ClassCastException here.
        return new PageHomeCategoriesBinding((FrameLayout) rootView);
    }
}
