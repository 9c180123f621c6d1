/*
 * Shared helpers for the settings tests: start a signed-in MainActivity, run drawer items, find
 * the page a nav host shows, get a page's factory adapter and press its action button.
 * signedInMain waits for the first-run store setup, so every later helper works against a filled
 * database.
 */
package co.renmeto.traction.settings;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import co.renmeto.data.app.DataPrefsApplication;
import co.renmeto.data.cache.AppPref;
import co.renmeto.traction.AppTest;
import co.renmeto.traction.R;
import co.renmeto.traction.SignedIn;
import co.renmeto.traction.factory.adapter.UIFactoryAdapter;
import co.renmeto.traction.factory.models.UIField;
import co.renmeto.traction.factory.models.uiFields.ContainedOutlineButtonField;
import co.renmeto.traction.factory.models.uiFields.EditField;
import co.renmeto.traction.factory.models.uiFields.SettingBusinessInformationForm;
import co.renmeto.traction.main.MainActivity;
import co.renmeto.traction.main.pages.settings.store.ManageStore;
import co.renmeto.traction.main.pages.settings.store.StoreCreate;

import org.robolectric.Robolectric;

/** From the drawer's store settings, create a store; it is listed in Room. */
public class StoreScreens extends AppTest {

    /** The screen shown by the nav host with this id. */
    static Fragment shown(FragmentActivity activity, int hostId) {
        // The host is first looked up as a fragment of the activity's own manager.
        Fragment host = activity.getSupportFragmentManager().findFragmentById(hostId);
        if (host == null) {
            // A host placed inside another fragment is not in the activity's manager, so the
            // fragment is found from its container view; this throws if that view has no fragment.
            host = FragmentManager.findFragment(activity.findViewById(hostId));
        }
        // A navigation host makes its current destination the primary navigation fragment of its
        // child manager; this is null if nothing is shown.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    static MainActivity signedInMain() {
        // The sign-in is set up before the activity is built, so MainActivity starts as the owner.
        SignedIn.owner();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first-run download writes the stores and roles that the settings forms are built from.
        waitFor(AppPref.INSTANCE::isStoreSetUp);
        return main;
    }

    static void drawer(MainActivity main, int itemId) {
        NavigationView nav = main.findViewById(R.id.nav_main);
        // Runs the menu item's action directly, as a tap would, without opening the drawer.
        nav.getMenu().performIdentifierAction(itemId, 0);
        // Lets the navigation the item posted run, so shown() sees the new page.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static UIFactoryAdapter form(Fragment page) {
        // Every factory page puts its form in a RecyclerView with id factory_recycler.
        return (UIFactoryAdapter) ((RecyclerView) page.requireView().findViewById(R.id.factory_recycler)).getAdapter();
    }

    /**
     * Clicks the inner button of the first ContainedOutlineButtonField; a form without one fails
     * with an AssertionError.
     */
    static void clickButton(UIFactoryAdapter form) {
        for (UIField field : form.items()) {
            if (field instanceof ContainedOutlineButtonField) {
                // No looper idle follows, so callers check the save's result inside waitFor.
                field.fieldItemView().findViewById(R.id.btn_action_field).performClick();
                return;
            }
        }
        throw new AssertionError("no button");
    }

}
