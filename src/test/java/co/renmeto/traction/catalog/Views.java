package co.renmeto.traction.catalog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

/** Finds the form views that the catalog screens build in their lists, by what the user reads on them. */
final class Views {

    private Views() { }

    /** The EditText whose own hint, or whose TextInputLayout's hint, is this text. */
    static EditText field(View v, String hint) {
        if (v instanceof TextInputLayout && hint.contentEquals(String.valueOf(((TextInputLayout) v).getHint()))) {
            return ((TextInputLayout) v).getEditText();
        }
        if (v instanceof EditText && hint.contentEquals(String.valueOf(((EditText) v).getHint()))) {
            return (EditText) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText found = field(((ViewGroup) v).getChildAt(i), hint);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A shown TextView (or button) with this text. */
    static View withText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the view, or the nearest of its parents that takes taps (list rows listen on the whole row). */
    static void tap(View v) {
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** Focuses the field (the forms watch a field while it has focus) and types the text. */
    static void type(View root, String hint, String text) {
        EditText e = field(root, hint);
        e.requestFocus();
        e.setText(text);
    }
}
