/*
 * Holds typed references to a container layout and two title text views of the home all-products
 * page, under a FrameLayout root. inflate builds R.layout.page_home_all_products and passes the
 * tree to bind. bind looks up ll_all_categories, tvCardTitle and tvCardTitleLight in that order
 * and throws a NullPointerException naming the first id it can't find. When all three are found it
 * casts the root and builds the binding.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

/**
 * Immutable: every field is final and assigned once by the private constructor.
 */
public final class PageHomeAllProductsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * A LinearLayout reference, so callers can add or remove child views in it directly.
     */
    @NonNull
    public final LinearLayout llAllCategories;

    @NonNull
    public final TextView tvCardTitle;

    @NonNull
    public final TextView tvCardTitleLight;

    /**
     * Called only from bind, once all three lookups have succeeded.
     */
    private PageHomeAllProductsBinding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout llAllCategories, @NonNull TextView tvCardTitle,
            @NonNull TextView tvCardTitleLight) {
        this.rootView = rootView;
        this.llAllCategories = llAllCategories;
        this.tvCardTitle = tvCardTitle;
        this.tvCardTitleLight = tvCardTitleLight;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PageHomeAllProductsBinding inflate(@NonNull LayoutInflater inflater) {
        // The result is unattached; the caller must place getRoot() in a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PageHomeAllProductsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false so the single addView below controls whether the root
        // joins parent.
        View root = inflater.inflate(R.layout.page_home_all_products, parent, false);
        // Requires a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PageHomeAllProductsBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // A break skips the return and carries the failing id out of the block. For example, if
        // tvCardTitle is missing, id is R.id.tvCardTitle and tvCardTitleLight is never looked up.
        missingId: {
            id = R.id.ll_all_categories;
            LinearLayout llAllCategories = ViewBindings.findChildViewById(rootView, id);
            if (llAllCategories == null) {
                break missingId;
            }

            id = R.id.tvCardTitle;
            TextView tvCardTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCardTitle == null) {
                break missingId;
            }

            id = R.id.tvCardTitleLight;
            TextView tvCardTitleLight = ViewBindings.findChildViewById(rootView, id);
            if (tvCardTitleLight == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a FrameLayout.
            return new PageHomeAllProductsBinding((FrameLayout) rootView, llAllCategories,
                    tvCardTitle, tvCardTitleLight);
        }
        // Gives the full name, for example "co.renmeto.traction:id/tvCardTitle", for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
