/*
 * Gives typed access to the views of the item_services_cardview layout, whose MaterialCardView
 * root holds a RecyclerView, three Guidelines, title and subtitle TextViews and a plain View. Both
 * inflate overloads build the view tree and pass it to bind. bind looks up each child by id in a
 * fixed order and either returns a binding with every field filled or throws, naming the first id
 * it could not find. The constructor is private, so bind is the only way to get an instance, and
 * its final fields keep the views found at bind time.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

import com.google.android.material.card.MaterialCardView;

public final class ItemServicesCardviewBinding implements ViewBinding {
    /**
     * Kept private and returned by getRoot as a MaterialCardView, so callers can use card methods
     * without a cast.
     */
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final RecyclerView factoryRecycler;
    @NonNull
    public final Guideline guideline2;
    @NonNull
    public final Guideline guideline3;
    @NonNull
    public final Guideline guideline4;
    @NonNull
    public final TextView tvSubtitle;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View view;

    private ItemServicesCardviewBinding(@NonNull MaterialCardView rootView,
                                        @NonNull RecyclerView factoryRecycler,
                                        @NonNull Guideline guideline2,
                                        @NonNull Guideline guideline3,
                                        @NonNull Guideline guideline4,
                                        @NonNull TextView tvSubtitle,
                                        @NonNull TextView tvTitle,
                                        @NonNull View view) {
        this.rootView = rootView;
        this.factoryRecycler = factoryRecycler;
        this.guideline2 = guideline2;
        this.guideline3 = guideline3;
        this.guideline4 = guideline4;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
        this.view = view;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemServicesCardviewBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build LayoutParams from, so the
        // root's layout_ attributes are ignored.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemServicesCardviewBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // Inflation never attaches on its own. A non-null parent is passed only so the inflater
        // can create LayoutParams of the parent's type, and attaching is done separately below.
        View view = inflater.inflate(R.layout.item_services_cardview, parent, false);
        // parent must be non-null whenever attachToParent is true, because addView is called on it
        // with no check.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemServicesCardviewBinding bind(@NonNull View rootView) {

        int id;
        // id is updated before every lookup, so when a lookup yields null and control leaves this
        // labelled block, id still holds the first missing view. For example, with guideline3
        // absent, id is R.id.guideline3 and guideline4 onward are never searched.
        missingId:
        {
            id = R.id.factoryRecycler;
            // findChildViewById searches the root's descendants, not the root itself. Its result
            // type is inferred from this declaration, so a view of another class under this id
            // fails with ClassCastException here.
            RecyclerView factoryRecycler = ViewBindings.findChildViewById(rootView, id);
            if (factoryRecycler != null) {
                id = R.id.guideline2;
                Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
                if (guideline2 != null) {
                    id = R.id.guideline3;
                    Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
                    if (guideline3 != null) {
                        id = R.id.guideline4;
                        Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
                        if (guideline4 != null) {
                            id = R.id.tvSubtitle;
                            TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
                            if (tvSubtitle != null) {
                                id = R.id.tvTitle;
                                TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                                if (tvTitle != null) {
                                    id = R.id.view;
                                    View view = ViewBindings.findChildViewById(rootView, id);
                                    if (view != null) {
                                        // The root itself must be a MaterialCardView, or this cast
                                        // throws ClassCastException.
                                        return new ItemServicesCardviewBinding((MaterialCardView) rootView,
                                                factoryRecycler,
                                                guideline2, guideline3, guideline4, tvSubtitle, tvTitle, view);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName expands the numeric id into its package:type/entry name so the message
        // is readable. The thrown type is NullPointerException even though nothing was
        // dereferenced.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
