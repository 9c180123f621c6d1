/*
 * Binds the tooltip_layout layout, whose LinearLayout root serves both as getRoot and as
 * tooltipContainer, with one text view exposed as tooltipText. inflate builds the layout and
 * passes its root to bind. bind looks up only tooltip_text by id and throws a NullPointerException
 * naming it when absent.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class TooltipLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView: bind assigns the root to this field rather than searching
   * for a child.
   */
  @NonNull
  public final LinearLayout tooltipContainer;

  @NonNull
  public final TextView tooltipText;

  private TooltipLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout tooltipContainer, @NonNull TextView tooltipText) {
    this.rootView = rootView;
    this.tooltipContainer = tooltipContainer;
    this.tooltipText = tooltipText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TooltipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TooltipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the root itself for bind. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.tooltip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TooltipLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // No lookup or null check is needed here, since the container is the root itself. A root
      // that is not a LinearLayout throws ClassCastException at this cast, before tooltip_text is
      // searched.
      LinearLayout tooltipContainer = (LinearLayout) rootView;

      id = R.id.tooltip_text;
      TextView tooltipText = ViewBindings.findChildViewById(rootView, id);
      if (tooltipText == null) {
        break missingId;
      }

      return new TooltipLayoutBinding((LinearLayout) rootView, tooltipContainer, tooltipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
