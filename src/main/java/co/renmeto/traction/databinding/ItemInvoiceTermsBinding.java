/*
 * Connects the item_invoice_terms layout to typed references for its root ConstraintLayout and
 * four TextViews. Both inflate overloads end in bind, and callers may also call bind directly on a
 * view they inflated themselves. bind resolves the children by ID in a fixed order and builds the
 * immutable holder only if it finds all of them.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class ItemInvoiceTermsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView invoiceTermsDueDate;

    @NonNull
    public final TextView invoiceTermsText;

    @NonNull
    public final TextView textView40;

    @NonNull
    public final TextView textView41;

    private ItemInvoiceTermsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView invoiceTermsDueDate,
            @NonNull TextView invoiceTermsText, @NonNull TextView textView40, @NonNull TextView textView41) {
        this.rootView = rootView;
        this.invoiceTermsDueDate = invoiceTermsDueDate;
        this.invoiceTermsText = invoiceTermsText;
        this.textView40 = textView40;
        this.textView41 = textView41;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemInvoiceTermsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemInvoiceTermsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so it can supply layout params. attachToRoot stays false so
        // that inflate returns the layout's own root, which is what bind expects; attaching is
        // done separately below.
        View root = inflater.inflate(R.layout.item_invoice_terms, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemInvoiceTermsBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes its ID into id before searching, so breaking out of this labeled block
        // leaves id naming the first absent view. For example, if invoice_terms_text is missing,
        // textView40 and textView41 are never looked up.
        missingId: {
            id = R.id.invoice_terms_due_date;
            TextView invoiceTermsDueDate = ViewBindings.findChildViewById(rootView, id);
            if (invoiceTermsDueDate == null) {
                break missingId;
            }

            id = R.id.invoice_terms_text;
            TextView invoiceTermsText = ViewBindings.findChildViewById(rootView, id);
            if (invoiceTermsText == null) {
                break missingId;
            }

            id = R.id.textView40;
            TextView textView40 = ViewBindings.findChildViewById(rootView, id);
            if (textView40 == null) {
                break missingId;
            }

            id = R.id.textView41;
            TextView textView41 = ViewBindings.findChildViewById(rootView, id);
            if (textView41 == null) {
                break missingId;
            }

            return new ItemInvoiceTermsBinding((ConstraintLayout) rootView, invoiceTermsDueDate, invoiceTermsText,
                    textView40, textView41);
        }
        // getResourceName turns the numeric ID into its package:type/entry form for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
