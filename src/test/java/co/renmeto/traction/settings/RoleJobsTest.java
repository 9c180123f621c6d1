/*
 * Robolectric tests of the drawer's users and roles screens: a role created, edited and deleted,
 * and a user created and opened. menuRow opens the drawer section and clicks a keyed row.
 * rolesPage and roleRow build on it to reach the role list and a bound role row. Results are
 * checked against the Room tables through DataPrefsApplication.db, so the waits cover the save,
 * the fetch and the local write. Rows are UIFactoryAdapter fields whose views exist only once
 * bound, so each lookup waits for fieldItemView to be non-null before clicking.
 */
package co.renmeto.traction.settings;

import static co.renmeto.traction.settings.StoreScreens.clickButton;
import static co.renmeto.traction.settings.StoreScreens.drawer;
import static co.renmeto.traction.settings.StoreScreens.form;
import static co.renmeto.traction.settings.StoreScreens.shown;
import static co.renmeto.traction.settings.StoreScreens.signedInMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import co.renmeto.data.app.DataPrefsApplication;
import co.renmeto.data.room.objects.TractionBusinessFeatures;
import co.renmeto.data.remote.model.retroObj.SharedResponse;
import co.renmeto.data.room.objects.TractionBusinessRole;
import co.renmeto.data.room.objects.TractionBusinessStore;
import co.renmeto.traction.AppTest;
import co.renmeto.traction.R;
import co.renmeto.traction.SignedIn;
import co.renmeto.traction.Touch;
import co.renmeto.traction.factory.adapter.UIFactoryAdapter;
import co.renmeto.traction.factory.models.UIField;
import co.renmeto.traction.factory.models.uiFields.CreateCustomerForm;
import co.renmeto.traction.factory.models.uiFields.EmployeeInfoField;
import co.renmeto.traction.factory.models.uiFields.InputField;
import co.renmeto.traction.factory.models.uiFields.PasswordInputField;
import co.renmeto.traction.factory.models.uiFields.RecyclerCardField;
import co.renmeto.traction.factory.models.uiFields.SettingsPermissionFieldRadio;
import co.renmeto.traction.factory.models.uiFields.StoreTypeField;
import co.renmeto.traction.main.MainActivity;
import co.renmeto.traction.main.pages.settings.employee.CreateEmployee;
import co.renmeto.traction.main.pages.settings.employee.EmployeeCreatedSuccess;
import co.renmeto.traction.main.pages.settings.employee.MyEmployees;
import co.renmeto.traction.main.pages.settings.employee.RoleCreate;
import co.renmeto.traction.main.pages.settings.employee.UserRoleFragment;

import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** From the drawer's users and roles, create, edit and delete a role; create a user, open a user's details. */
@Config(qualifiers = "h2000dp")
public class RoleJobsTest extends AppTest {

    @Test
    public void createRoleWithPermission() {
        // Starts from a signed-in main activity, whose first run downloads the business's features
        // into Room.
        MainActivity main = signedInMain();
        Fragment roles = rolesPage(main);
        // the role screen lists the permissions the home screen downloads on its first run
        waitFor(() -> !DataPrefsApplication.db.featureDao().allBusinessFeatures().subscribeOn(Schedulers.io()).blockingGet().isEmpty());

        // The create button opens RoleCreate in the main nav host after the looper is idled.
        roles.requireView().findViewById(R.id.fab_create).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment create = shown(main, R.id.nav_host_fragment_container_main);
        assertTrue(create instanceof RoleCreate);
        ((TextView) create.requireView().findViewById(R.id.item_field)).setText("Stock Keeper");
        UIFactoryAdapter permissions = form(create);
        // Waits for a bound permission radio, since permission rows come from the features loaded
        // above.
        waitFor(() -> permissions.items().stream().anyMatch(f -> f instanceof SettingsPermissionFieldRadio && f.fieldItemView() != null));
        // Picks the first permission field in list order and checks its button.
        UIField first = permissions.items().stream().filter(f -> f instanceof SettingsPermissionFieldRadio).findFirst().get();
        ((CompoundButton) first.fieldItemView().findViewById(R.id.item_permission)).setChecked(true);
        // One touch on the store field opens the store picker; the store picked shows in the field.
        Touch.tap(create.requireView().findViewById(R.id.rdYes));
        // After "yes" is tapped, the store field becomes the trigger for the picker.
        TextView stores = create.requireView().findViewById(R.id.edtSelectStore);
        Touch.tap(stores);
        // The picker's answer has to name a real store, so the test takes the business's first
        // store from Room.
        TractionBusinessStore store = DataPrefsApplication.db.storeDao().businessStores().blockingFirst().get(0);
        // The tap started the picker for a result. The test answers it with a list holding that
        // one store, as NameAndId under "data".
        Intent picker = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("data",
                new ArrayList<>(List.of(new SharedResponse.NameAndId(store.get_id(), store.getName(), false)))));
        shadowOf(Looper.getMainLooper()).idle();
        // The picked store's name must show in the field before the role is saved.
        assertEquals(store.getName(), stores.getText().toString());
        create.requireView().findViewById(R.id.btn_confirm).performClick();

        // Success means Room holds a "Stock Keeper" role whose stores include the picked store's
        // id, not only a role with that name.
        waitFor(() -> DataPrefsApplication.db.roleDao().allBusinessRoles().blockingFirst().stream()
                .anyMatch(r -> "Stock Keeper".equals(r.getRole()) && r.getStores().stream().anyMatch(n -> store.get_id().equals(n.getId()))));
    }

    @Test
    public void createUserWithRoleAndStore() {
        // Grants the contacts permission up front, so the test does not depend on a runtime
        // request.
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.READ_CONTACTS);
        MainActivity main = signedInMain();
        // The users row of the menu opens MyEmployees.
        Fragment users = menuRow(main, "ManageUserKey");
        assertTrue(users instanceof MyEmployees);
        users.requireView().findViewById(R.id.fab_create).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment create = shown(main, R.id.nav_host_fragment_container_main);
        assertTrue(create instanceof CreateEmployee);
        UIFactoryAdapter form = form(create);
        // The wait covers the store card and its adapter. The basic and other cards are read right
        // after, on the same built form.
        waitFor(() -> form.fieldWithKey("ChooseEmployeeStore") != null
                && ((RecyclerCardField) form.fieldWithKey("ChooseEmployeeStore")).getAdapter() != null);
        UIFactoryAdapter basic = ((RecyclerCardField) form.fieldWithKey("CreateEmployeeBasic")).getAdapter();
        ((InputField) basic.fieldWithKey("F_Name")).setText("Bola");
        ((InputField) basic.fieldWithKey("L_Name")).setText("Ade");
        ((InputField) basic.fieldWithKey("Phone")).setText("08039876543");
        ((InputField) basic.fieldWithKey("Email")).setText(SignedIn.newEmail());
        UIFactoryAdapter other = ((RecyclerCardField) form.fieldWithKey("CreateEmployeeOther")).getAdapter();
        ((PasswordInputField) other.fieldWithKey("CreatePasswordKey")).setText("Bola#2024x");
        ((RecyclerCardField) form.fieldWithKey("ChooseEmployeeStore")).getItems().stream()
                .filter(f -> f instanceof StoreTypeField).forEach(f -> ((StoreTypeField) f).setChecked(true));
        // clickButton submits the whole form.
        clickButton(form);

        // Creation is confirmed by the success screen taking over the nav host.
        waitFor(() -> shown(main, R.id.nav_host_fragment_container_main) instanceof EmployeeCreatedSuccess);
    }

    @Test
    public void editRoleAddsAPermission() {
        MainActivity main = signedInMain();
        // Tapping the "Manager" role opens the same RoleCreate screen, filled for editing.
        tapRole(rolesPage(main), "Manager");
        Fragment edit = shown(main, R.id.nav_host_fragment_container_main);
        assertTrue(edit instanceof RoleCreate);
        UIFactoryAdapter permissions = form(edit);
        waitFor(() -> permissions.items().stream().anyMatch(f -> f instanceof SettingsPermissionFieldRadio && f.fieldItemView() != null));
        // The first permission that is not yet checked is the one this edit adds.
        UIField off = permissions.items().stream()
                .filter(f -> f instanceof SettingsPermissionFieldRadio && !((SettingsPermissionFieldRadio) f).getChecked()).findFirst().get();
        ((CompoundButton) off.fieldItemView().findViewById(R.id.item_permission)).setChecked(true);
        edit.requireView().findViewById(R.id.btn_confirm).performClick();

        // only a saved role (RoleCreated) takes the user back to the list, and the list reads the role from Room
        waitFor(() -> shown(main, R.id.nav_host_fragment_container_main) instanceof UserRoleFragment);
        // The permission's name comes from the feature behind that field, to be matched against
        // the saved role.
        String added = ((TractionBusinessFeatures) off.getDataSource()).getFeature();
        // The edit counts as saved once Room's "Manager" role lists that feature among its
        // features.
        waitFor(() -> DataPrefsApplication.db.roleDao().allBusinessRoles().blockingFirst().stream()
                .anyMatch(r -> "Manager".equals(r.getRole()) && r.getFeature().stream().anyMatch(f -> added.equals(f.getName()))));
    }

    @Test
    public void swipeDeletesARole() throws Exception {
        MainActivity main = signedInMain();
        Fragment roles = rolesPage(main);
        // The role list's recycler is the view that carries the swipe handler.
        RecyclerView recycler = roles.requireView().findViewById(R.id.factory_recycler);
        UIField manager = roleRow(roles, "Manager");
        // ItemTouchHelper keeps its callback in the private field mCallback, so reflection reaches
        // it to run a left swipe directly instead of simulating a drag.
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        // An attached ItemTouchHelper is registered as an item decoration. Scanning the
        // decorations finds it and swipes the Manager row's holder.
        for (int i = 0; i < recycler.getItemDecorationCount(); i++) {
            if (recycler.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                ((ItemTouchHelper.Callback) callback.get(recycler.getItemDecorationAt(i)))
                        .onSwiped(recycler.findContainingViewHolder(manager.fieldItemView()), ItemTouchHelper.LEFT);
            }
        }
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The delete is done once Room has no role named "Manager".
        waitFor(() -> DataPrefsApplication.db.roleDao().allBusinessRoles().blockingFirst().stream()
                .noneMatch(r -> "Manager".equals(r.getRole())));
    }

    /** A tap on a user in the list opens them in the user form (EmployeeDetails has no route in any graph). */
    @Test
    public void tapOnAUserShowsTheirDetails() {
        // Grants the contacts permission before the user screens open.
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.READ_CONTACTS);
        MainActivity main = signedInMain();
        UIFactoryAdapter users = form(menuRow(main, "ManageUserKey"));
        // Waits for the EmployeeList card to hold a bound EmployeeInfoField, then clicks the first
        // one.
        waitFor(() -> users.fieldWithKey("EmployeeList") != null && ((CreateCustomerForm) users.fieldWithKey("EmployeeList")).getItems()
                .stream().anyMatch(f -> f instanceof EmployeeInfoField && f.fieldItemView() != null));
        ((CreateCustomerForm) users.fieldWithKey("EmployeeList")).getItems().stream()
                .filter(f -> f instanceof EmployeeInfoField).findFirst().get().fieldItemView().performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The tapped user opens in the main nav host as CreateEmployee.
        Fragment details = shown(main, R.id.nav_host_fragment_container_main);
        assertTrue(details instanceof CreateEmployee);
        UIFactoryAdapter form = form(details);
        // The details come into the form asynchronously, so the test waits for the basic card's
        // adapter before reading it.
        waitFor(() -> form.fieldWithKey("CreateEmployeeBasic") != null
                && ((RecyclerCardField) form.fieldWithKey("CreateEmployeeBasic")).getAdapter() != null);
        UIFactoryAdapter basic = ((RecyclerCardField) form.fieldWithKey("CreateEmployeeBasic")).getAdapter();
        // Expects the first listed user's first name in F_Name.
        assertEquals("Ada", ((InputField) basic.fieldWithKey("F_Name")).getText());
    }

    /** The drawer's users and roles menu, then its row with this key; returns the screen it opens. */
    private static Fragment menuRow(MainActivity main, String key) {
        // Opens the users and roles section, which replaces the home container.
        drawer(main, R.id.action_users_employees);
        UIFactoryAdapter menu = form(shown(main, R.id.home_container));
        // The row must exist and be bound before its view can be clicked.
        waitFor(() -> menu.fieldWithKey(key) != null && menu.fieldWithKey(key).fieldItemView() != null);
        menu.fieldWithKey(key).fieldItemView().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The screen opened by the row shows in the main nav host, not in the home container.
        return shown(main, R.id.nav_host_fragment_container_main);
    }

    private static Fragment rolesPage(MainActivity main) {
        // The roles row must open UserRoleFragment. The assertion fails fast otherwise.
        Fragment roles = menuRow(main, "ManageRolesKey");
        assertTrue(roles instanceof UserRoleFragment);
        return roles;
    }

    private static UIField roleRow(Fragment roles, String name) {
        UIFactoryAdapter list = form(roles);
        // Rows are matched by the TractionBusinessRole behind each field. The wait also needs the
        // row's view bound, so callers can click or swipe it.
        waitFor(() -> list.items().stream().anyMatch(f -> f.getDataSource() instanceof TractionBusinessRole
                && name.equals(((TractionBusinessRole) f.getDataSource()).getRole()) && f.fieldItemView() != null));
        // When several roles share the name, the first one in list order is returned.
        return list.items().stream().filter(f -> f.getDataSource() instanceof TractionBusinessRole
                && name.equals(((TractionBusinessRole) f.getDataSource()).getRole())).findFirst().get();
    }

    private static void tapRole(Fragment roles, String name) {
        // Clicks the bound role row and idles the looper so the edit screen opens.
        roleRow(roles, name).fieldItemView().performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
