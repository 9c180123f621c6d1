/*
 * Holds typed references to the views of the home category-detail page, including two nested
 * bindings for included layouts. inflate builds R.layout.page_home_category_detail and passes it
 * to bind. bind looks up nine ids in order. For the include and toolbar ids it passes the found
 * view to PageHomeCustomerEmptyBinding.bind or IncludeToolbarBinding.bind. A missing top-level
 * view ends the lookup with a NullPointerException naming its id, while a nested bind can fail
 * with its own error before later ids are tried.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

/**
 * The root must be a FrameLayout; bind casts it to one after every lookup and nested bind has
 * succeeded.
 */
public final class PageHomeCategoryDetailBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView actionSave;

    @NonNull
    public final AppCompatCheckBox cbAllCategories;

    /**
     * Distinct from the toolbar field: this is a Toolbar found under customer_toolbar, while
     * toolbar is a nested binding built from the view with id toolbar.
     */
    @NonNull
    public final Toolbar customerToolbar;

    @NonNull
    public final RecyclerView factoryRecycler;

    @NonNull
    public final FrameLayout frameContainer;

    /**
     * Built by PageHomeCustomerEmptyBinding.bind on the view with id include, so its own getRoot()
     * is that included view.
     */
    @NonNull
    public final PageHomeCustomerEmptyBinding include;

    @NonNull
    public final LinearLayout llAllCategorie;

    /**
     * A nested binding created by IncludeToolbarBinding.bind from the view with id toolbar.
     */
    @NonNull
    public final IncludeToolbarBinding toolbar;

    @NonNull
    public final TextView tvAllCategories;

    /**
     * Takes nested bindings rather than raw views for the two included layouts; bind builds both
     * before calling this.
     */
    private PageHomeCategoryDetailBinding(@NonNull FrameLayout rootView,
            @NonNull TextView actionSave, @NonNull AppCompatCheckBox cbAllCategories,
            @NonNull Toolbar customerToolbar, @NonNull RecyclerView factoryRecycler,
            @NonNull FrameLayout frameContainer, @NonNull PageHomeCustomerEmptyBinding include,
            @NonNull LinearLayout llAllCategorie, @NonNull IncludeToolbarBinding toolbar,
            @NonNull TextView tvAllCategories) {
        this.rootView = rootView;
        this.actionSave = actionSave;
        this.cbAllCategories = cbAllCategories;
        this.customerToolbar = customerToolbar;
        this.factoryRecycler = factoryRecycler;
        this.frameContainer = frameContainer;
        this.include = include;
        this.llAllCategorie = llAllCategorie;
        this.toolbar = toolbar;
        this.tvAllCategories = tvAllCategories;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PageHomeCategoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces an unattached tree, so the caller must add getRoot() to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PageHomeCategoryDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent only for layout params; the addView below attaches the root,
        // and only when asked.
        View root = inflater.inflate(R.layout.page_home_category_detail, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PageHomeCategoryDetailBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // id tracks the current lookup, so a break reports the exact view that was absent. For
        // example, a missing customer_toolbar leaves factoryRecycler and the rest unchecked.
        missingId: {
            id = R.id.action_save;
            TextView actionSave = ViewBindings.findChildViewById(rootView, id);
            if (actionSave == null) {
                break missingId;
            }

            id = R.id.cbAllCategories;
            AppCompatCheckBox cbAllCategories = ViewBindings.findChildViewById(rootView, id);
            if (cbAllCategories == null) {
                break missingId;
            }

            id = R.id.customer_toolbar;
            Toolbar customerToolbar = ViewBindings.findChildViewById(rootView, id);
            if (customerToolbar == null) {
                break missingId;
            }

            id = R.id.factoryRecycler;
            RecyclerView factoryRecycler = ViewBindings.findChildViewById(rootView, id);
            if (factoryRecycler == null) {
                break missingId;
            }

            id = R.id.frame_container;
            FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
            if (frameContainer == null) {
                break missingId;
            }

            id = R.id.include;
            // Looked up as a plain View because it is handed straight to the nested binding
            // instead of being stored.
            View include = ViewBindings.findChildViewById(rootView, id);
            if (include == null) {
                break missingId;
            }
            // Runs before llAllCategorie is checked. If the included layout lacks, say,
            // textView16, the exception comes from PageHomeCustomerEmptyBinding.bind and names
            // textView16, not include. It also throws ClassCastException if the included root is
            // not a ConstraintLayout.
            PageHomeCustomerEmptyBinding binding_include = PageHomeCustomerEmptyBinding.bind(include);

            id = R.id.llAllCategorie;
            LinearLayout llAllCategorie = ViewBindings.findChildViewById(rootView, id);
            if (llAllCategorie == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // Kept as a View and passed to IncludeToolbarBinding.bind rather than cast here.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            IncludeToolbarBinding binding_toolbar = IncludeToolbarBinding.bind(toolbar);

            id = R.id.tvAllCategories;
            TextView tvAllCategories = ViewBindings.findChildViewById(rootView, id);
            if (tvAllCategories == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a FrameLayout.
            return new PageHomeCategoryDetailBinding((FrameLayout) rootView, actionSave,
                    cbAllCategories, customerToolbar, factoryRecycler, frameContainer,
                    binding_include, llAllCategorie, binding_toolbar, tvAllCategories);
        }
        // Only top-level ids reach this line; a failure inside a nested bind throws from that
        // nested bind instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
