/*
 * Gives typed access to the item_space layout, whose LinearLayout root is itself llContainer and
 * holds a Space child; bind reuses the root for that field and searches only for the Space,
 * throwing with its resource name if it is absent.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class ItemSpaceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Refers to the same object as the root, so getRoot() and llContainer are interchangeable.
     */
    @NonNull
    public final LinearLayout llContainer;
    @NonNull
    public final Space space;

    private ItemSpaceBinding(@NonNull LinearLayout rootView,
                             @NonNull LinearLayout llContainer,
                             @NonNull Space space) {
        this.rootView = rootView;
        this.llContainer = llContainer;
        this.space = space;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSpaceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSpaceBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_space, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemSpaceBinding bind(@NonNull View rootView) {

        int id;
        missingId:
        {
            // The cast runs before id is first set, so a root that is not a LinearLayout throws
            // ClassCastException ahead of any lookup.
            LinearLayout llContainer = (LinearLayout) rootView;

            id = R.id.space;
            // findChildViewById does not match the root itself, which is why the container is
            // taken by cast rather than by this search.
            Space space = ViewBindings.findChildViewById(rootView, id);
            if (space != null) {
                // The root is passed twice, once as the private root and once as llContainer.
                return new ItemSpaceBinding(llContainer, llContainer, space);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
