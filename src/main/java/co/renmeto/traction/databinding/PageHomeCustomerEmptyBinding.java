/*
 * Holds typed references to the image and three text views of the home empty-customer layout under
 * a ConstraintLayout root. It is used on its own through inflate and also through bind, which
 * PageHomeCategoryDetailBinding calls on its included view. bind looks up imageView, textView16,
 * textView17 and textView20 in order and throws a NullPointerException naming the first one it
 * can't find. When all four are present it casts the root and builds the binding.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

/**
 * Every field is final and set once, so a binding always refers to the tree that bind checked.
 */
public final class PageHomeCustomerEmptyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final TextView textView16;

    @NonNull
    public final TextView textView17;

    @NonNull
    public final TextView textView20;

    /**
     * Only bind calls this, once all four views have been found.
     */
    private PageHomeCustomerEmptyBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView imageView, @NonNull TextView textView16,
            @NonNull TextView textView17, @NonNull TextView textView20) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.textView16 = textView16;
        this.textView17 = textView17;
        this.textView20 = textView20;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PageHomeCustomerEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns an unattached tree; the caller must add getRoot() to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PageHomeCustomerEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is deferred to the check below, which needs a non-null parent if
        // attachToParent is true.
        View root = inflater.inflate(R.layout.page_home_customer_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PageHomeCustomerEmptyBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // On a break, id names the view that failed. When this runs for an included layout, the
        // message names this layout's id, such as textView17, not the include id of the outer
        // page.
        missingId: {
            id = R.id.imageView;
            AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.textView16;
            TextView textView16 = ViewBindings.findChildViewById(rootView, id);
            if (textView16 == null) {
                break missingId;
            }

            id = R.id.textView17;
            TextView textView17 = ViewBindings.findChildViewById(rootView, id);
            if (textView17 == null) {
                break missingId;
            }

            id = R.id.textView20;
            TextView textView20 = ViewBindings.findChildViewById(rootView, id);
            if (textView20 == null) {
                break missingId;
            }

            // When reached from a parent binding's include, the included root must be a
            // ConstraintLayout or this cast throws ClassCastException.
            return new PageHomeCustomerEmptyBinding((ConstraintLayout) rootView, imageView,
                    textView16, textView17, textView20);
        }
        // Builds the full resource name of the failed id for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
