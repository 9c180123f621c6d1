/*
 * Robolectric tests that drive ResultActivity through the category tab of the products pager and
 * through the category picker. Each test checks both the screen (dialog text, list rows, the
 * picker's result intent) and the Room rows. Every test first calls SignedIn.owner() and gets its
 * products from ProductJobsTest.saved. It then reads the outcome by polling with waitFor, because
 * saves and list loads finish after the click returns. The helpers are shared: categories reads
 * the DAO once, dialogSays inspects the latest shadow dialog, and onScreen ignores views left on a
 * pager page that is scrolled off.
 */
package co.renmeto.traction.catalog;

import static co.renmeto.traction.catalog.Views.type;
import static co.renmeto.traction.catalog.Views.withText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;


import co.renmeto.data.app.DataPrefsApplication;
import co.renmeto.data.room.objects.TractionProductCategory;
import co.renmeto.traction.AppTest;
import co.renmeto.traction.R;
import co.renmeto.traction.SignedIn;
import co.renmeto.traction.main.sharedScreens.ResultActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Categories on the products screen's second tab (made, edited, deleted), and the category picker. */
/* A tall screen, so that every row of the form is laid out. */
@Config(qualifiers = "h2400dp")
public class CategoryJobsTest extends AppTest {

    /** A new category made on the All Categories tab from a checked product holds it, at the backend and in Room. */
    @Test
    public void createdCategoryHoldsTheCheckedProduct() {
        SignedIn.owner();
        ResultActivity activity = ProductJobsTest.saved("Rice 5kg", "4500", "Grains", 1);
        View root = activity.getWindow().getDecorView();
        ((ViewPager2) activity.findViewById(R.id.view_pager)).setCurrentItem(1, false); // All Categories
        // Waiting on onScreen rather than a non-null view means the row must be visible, not just
        // attached on another page.
        waitFor(() -> onScreen(withText(root, "Grains")));

        // Each pager page can hold its own "+" button, so onScreenFab returns the one that is
        // actually visible.
        onScreenFab(root).performClick();
        waitFor(() -> onScreen(root.findViewById(R.id.cb_in_category)));
        root.findViewById(R.id.cb_in_category).performClick();
        activity.findViewById(R.id.cvCreateCategory).performClick();
        // The name field is looked up by the enter_category_name string, so the wait ends once the
        // form shows it.
        waitFor(() -> Views.field(root, activity.getString(R.string.enter_category_name)) != null);
        type(root, activity.getString(R.string.enter_category_name), "Staples");
        activity.findViewById(R.id.btn_action_field).performClick();

        // The count in the text is the one checked product. The text is matched literally, grammar
        // and all.
        waitFor(() -> dialogSays("There are 1 products added in the new Category"));
        // The comparison ignores case, so a stored name in another case than the typed "Staples"
        // still passes.
        waitFor(() -> "staples".equalsIgnoreCase(ProductJobsTest.stored().get(0).getCategory()));
        // anyMatch is used because "Grains" already exists as a second category.
        waitFor(() -> categories().stream().anyMatch(c -> c.getName().equalsIgnoreCase("staples")));
    }

    /** Edit on a category's details: a product checked besides its own joins the category, at the backend and in Room. */
    @Test
    public void editedCategoryTakesTheCheckedProduct() {
        SignedIn.owner();
        ResultActivity creator = ProductJobsTest.saved("Rice 5kg", "4500", "Grains", 1);
        ResultActivity activity = ProductJobsTest.saved("Beans 1kg", "3000", "Legumes", 2);
        View root = activity.getWindow().getDecorView();
        // The second activity has just been created, so the test waits for its tabs before
        // switching pages.
        waitFor(() -> onScreen(activity.findViewById(R.id.tabs)));
        ((ViewPager2) activity.findViewById(R.id.view_pager)).setCurrentItem(1, false); // All Categories
        waitFor(() -> onScreen(withText(root, "Grains")));
        Views.tap(withText(root, "Grains"));
        // The click below must hit the button while it reads Edit, so the wait needs both
        // visibility and that label.
        waitFor(() -> onScreen(activity.findViewById(R.id.action_save)) && activity.getString(R.string.edit)
                .contentEquals(((android.widget.TextView) activity.findViewById(R.id.action_save)).getText()));
        activity.findViewById(R.id.action_save).performClick(); // Edit

        // Two boxes are expected, one for each saved product.
        waitFor(() -> InventoryJobsTest.shown(root, android.widget.CheckBox.class).size() == 2);
        for (android.widget.CheckBox box : InventoryJobsTest.shown(root, android.widget.CheckBox.class)) {
            // performClick toggles a box, so only unchecked boxes are clicked; clicking a checked
            // one would untick it.
            if (!box.isChecked()) box.performClick();
        }
        activity.findViewById(R.id.cvCreateCategory).performClick();
        waitFor(() -> onScreen(activity.findViewById(R.id.btn_action_field)));
        // The form is submitted without typing a name.
        activity.findViewById(R.id.btn_action_field).performClick();
        waitFor(() -> dialogSays("There are 2 products added in the new Category"));
        // allMatch covers "Beans 1kg" too, which was saved under "Legumes".
        waitFor(() -> ProductJobsTest.stored().stream().allMatch(p -> "grains".equalsIgnoreCase(p.getCategory())));
    }

    /** The category picker answers with the tapped category; a swipe deletes a category from the list and Room. */
    @Test
    public void pickerReturnsACategoryAndSwipeDeletesOne() throws Exception {
        SignedIn.owner();
        ResultActivity creator = ProductJobsTest.saved("Rice 5kg", "4500", "Grains", 1);
        // Opened as the product form's category row opens it.
        ActivityController<ResultActivity> controller = Robolectric.buildActivity(ResultActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class)
                        .putExtra("data", R.id.action_sharedFragment_to_categoryFragment)
                        .putExtra("constant_extra", true));
        // The picker is given a calling activity, as a launch for a result would give it, before
        // setup runs.
        shadowOf(controller.get()).setCallingActivity(new ComponentName(creator, ResultActivity.class));
        ResultActivity picker = controller.setup().get();
        View root = picker.getWindow().getDecorView();
        waitFor(() -> withText(root, "Grains") != null);
        RecyclerView list = picker.findViewById(R.id.factory_recycler);
        // Grains is the only category, so the first row is the one tapped.
        list.getChildAt(0).performClick();
        waitFor(picker::isFinishing);
        // The answer is a serialized TractionProductCategory under the "data" extra.
        assertEquals("Grains", ((TractionProductCategory) shadowOf(picker).getResultIntent().getSerializableExtra("data")).getName());

        // This launch leaves out constant_extra, unlike the first one.
        ResultActivity again = Robolectric.buildActivity(ResultActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class)
                        .putExtra("data", R.id.action_sharedFragment_to_categoryFragment)).setup().get();
        RecyclerView categories = again.findViewById(R.id.factory_recycler);
        waitFor(() -> categories.getChildCount() == 1);
        // ItemTouchHelper adds itself as an item decoration when it is attached, so here it is
        // taken as the last decoration. The cast fails if another decoration is added after it.
        ItemTouchHelper swipe = (ItemTouchHelper) categories.getItemDecorationAt(categories.getItemDecorationCount() - 1);
        // The private callback is reached by reflection so that onSwiped can be called directly,
        // without a drag gesture.
        java.lang.reflect.Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        ((ItemTouchHelper.Callback) callback.get(swipe)).onSwiped(
                categories.getChildViewHolder(categories.getChildAt(0)), ItemTouchHelper.LEFT);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The wait passes only once both Room and the list's adapter are empty.
        waitFor(() -> categories().isEmpty() && categories.getAdapter().getItemCount() == 0);
    }

    static List<TractionProductCategory> categories() {
        // blockingFirst takes the stream's first emission, a snapshot of the rows at the time of
        // the call.
        return DataPrefsApplication.Companion.getDb().categoryDao().allCategories().blockingFirst();
    }

    /** The success dialog that ends a save shows this line. */
    private static boolean dialogSays(String text) {
        // The null check covers the time before any dialog has been shown, while waitFor is still
        // polling.
        return ShadowDialog.getLatestDialog() != null && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null;
    }

    /** On screen, not on a pager page scrolled off it. */
    public static boolean onScreen(View v) {
        // isShown checks only visibility flags up the tree. getGlobalVisibleRect is false when the
        // view is clipped away entirely, as on a page scrolled off.
        return v != null && v.isShown() && v.getGlobalVisibleRect(new Rect());
    }

    private static View onScreenFab(View root) {
        for (View fab : InventoryJobsTest.shown(root, com.google.android.material.floatingactionbutton.FloatingActionButton.class)) {
            if (onScreen(fab)) return fab;
        }
        // This throws rather than returning null, so a missing button fails with a message instead
        // of a NullPointerException.
        throw new AssertionError("no + button on screen");
    }
}
