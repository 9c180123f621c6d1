package co.renmeto.traction.pos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import co.renmeto.data.room.objects.TractionBusinessStore;
import co.renmeto.data.room.objects.TractionSaleRegister;
import co.renmeto.domain.implementations.StoreUseCaseImpl;
import co.renmeto.traction.AppTest;
import co.renmeto.traction.R;
import co.renmeto.traction.SignedIn;
import co.renmeto.traction.Touch;
import co.renmeto.traction.factory.adapter.UIFactoryAdapter;
import co.renmeto.traction.factory.models.uiFields.RegisterField;
import co.renmeto.traction.main.pages.pos.CalculatorFragment;
import co.renmeto.traction.main.pages.registers.RegisterCreate;
import co.renmeto.traction.main.pages.registers.RegisterDetail;
import co.renmeto.traction.main.pages.registers.RegisterFragment;
import co.renmeto.traction.main.pages.registers.RegisterHistory;
import co.renmeto.traction.main.pages.registers.RegisterHistoryDetail;
import co.renmeto.traction.main.pages.sales.SalesDetailsFragment;
import co.renmeto.traction.main.sharedScreens.ResultActivity;

import io.reactivex.schedulers.Schedulers;

import java.util.function.Predicate;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** A store's register is created and edited; opened with a float, given and relieved of cash, closed; its history leads to its sales. */
@Config(qualifiers = Touch.PHONE)
public class RegisterJobsTest extends AppTest {

    private static Fragment current(ResultActivity activity) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_shared_main);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static RecyclerView list(Fragment page) {
        return page.requireView().findViewById(R.id.factory_recycler);
    }

    /** The register of this name on the register list, once it shows in that state. */
    private static TractionSaleRegister row(ResultActivity activity, String name, Predicate<TractionSaleRegister> state) {
        TractionSaleRegister[] found = new TractionSaleRegister[1];
        waitFor(() -> {
            if (!(current(activity) instanceof RegisterFragment)) {
                return false;
            }
            UIFactoryAdapter adapter = (UIFactoryAdapter) list(current(activity)).getAdapter();
            for (Object field : adapter.items()) {
                if (field instanceof RegisterField && ((RegisterField) field).getName().equalsIgnoreCase(name)) {
                    found[0] = (TractionSaleRegister) ((RegisterField) field).getDataSource();
                    return state.test(found[0]);
                }
            }
            return false;
        });
        return found[0];
    }

    /** Taps the register's row on the list: its details, or its settings form when the list was started for a result. */
    private static void tapRow(ResultActivity activity, String name) {
        RecyclerView rows = list(current(activity));
        waitFor(() -> {
            for (int i = 0; i < rows.getChildCount(); i++) {
                View child = rows.getChildAt(i);
                View label = child.findViewById(R.id.tv_name);
                if (label != null && name.equalsIgnoreCase(((android.widget.TextView) label).getText().toString())) {
                    child.performClick();
                    return true;
                }
            }
            return false;
        });
    }

    private static void openDetail(ResultActivity activity, String name) {
        tapRow(activity, name);
        waitFor(() -> current(activity) instanceof RegisterDetail && list(current(activity)).getChildCount() > 0);
    }

    /** Fills the amount-and-note sheet and hands its answer back through ResultActivity, as the app bounces it. */
    private static void sheet(ResultActivity activity, String amount, String note) {
        waitFor(() -> current(activity).getChildFragmentManager().findFragmentByTag("register_sheet") != null
                && current(activity).getChildFragmentManager().findFragmentByTag("register_sheet").getView() != null);
        shadowOf(Looper.getMainLooper()).idle();
        View sheet = current(activity).getChildFragmentManager().findFragmentByTag("register_sheet").requireView();
        ((EditText) sheet.findViewById(R.id.et_note)).setText(note);
        // Done turns on once an amount is typed and, when opening, the sheet has picked its employee.
        waitFor(() -> {
            ((EditText) sheet.findViewById(R.id.et_amount)).setText(amount);
            return sheet.findViewById(R.id.btn_done).isEnabled();
        });
        sheet.findViewById(R.id.btn_done).performClick();
        ShadowActivity shadow = shadowOf(activity);
        Intent bounce = shadow.getNextStartedActivityForResult().intent;
        shadow.receiveResult(bounce, Activity.RESULT_OK,
                new Intent().putExtra("data", bounce.getSerializableExtra("register_extra")));
    }

    /** Taps the row of the register's records (at the foot of its details) that shows this text. */
    private static void record(ResultActivity activity, String text) {
        RecyclerView rows = list(current(activity));
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        SaleScreens.tapText(activity, text);
    }

    /** Waits until the current page shows this text. */
    private static void shows(ResultActivity activity, String text) {
        waitFor(() -> SaleScreens.withText(current(activity).requireView(), text) != null);
    }

    private static void tapOpenClose(ResultActivity activity) {
        current(activity).requireView().findViewById(R.id.btn_open_close_register).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the store's register list as store settings do; those start it for a result, where a tap opens the register's form. */
    private static ResultActivity registerList(TractionBusinessStore store, boolean forResult) {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class)
                .putExtra("data", R.id.action_sharedFragment_to_registerFragment)
                .putExtra("store_id", store.get_id());
        ActivityController<ResultActivity> controller = Robolectric.buildActivity(ResultActivity.class, start);
        if (forResult) {
            shadowOf(controller.get()).setCallingActivity(new ComponentName(RuntimeEnvironment.getApplication(), ResultActivity.class));
        }
        ResultActivity activity = controller.setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Creates register "Front desk", with its cash movements shown, through the list's form. */
    private static void createRegister(ResultActivity activity) {
        current(activity).requireView().findViewById(R.id.fab_create).performClick();
        waitFor(() -> current(activity) instanceof RegisterCreate && list(current(activity)).getChildCount() > 0);
        EditText name = list(current(activity)).getChildAt(0).findViewById(R.id.item_field);
        name.requestFocus();
        name.setText("Front desk");
        shows(activity, "Show cash movement");
        SaleScreens.withText(current(activity).requireView(), "Show cash movement").performClick();
        current(activity).requireView().findViewById(R.id.confirm).performClick();
    }

    private static TractionBusinessStore store() {
        return new StoreUseCaseImpl().allStores().subscribeOn(Schedulers.io()).blockingFirst().get(0);
    }

    @Test
    public void createdRegisterIsListedForItsStoreAndRenamedFromStoreSettings() {
        SignedIn.owner();
        TractionBusinessStore store = store();
        ResultActivity activity = registerList(store, false);
        createRegister(activity);
        assertEquals(store.get_id(), row(activity, "Front desk", r -> !r.isOpened()).getStoreId());

        // Edit: the form opens filled in; the new name is saved and the other settings kept.
        ResultActivity settings = registerList(store, true);
        tapRow(settings, "Front desk");
        waitFor(() -> current(settings) instanceof RegisterCreate && list(current(settings)).getChildCount() > 0);
        EditText name = list(current(settings)).getChildAt(0).findViewById(R.id.item_field);
        name.requestFocus();
        name.setText("Front till");
        current(settings).requireView().findViewById(R.id.confirm).performClick();
        row(settings, "Front till", TractionSaleRegister::getShowCashMovement);
    }

    @Test
    public void registerIsOpenedGivenAndRelievedOfCashAndClosedIntoItsHistory() {
        String email = SignedIn.owner();
        ResultActivity activity = registerList(store(), false);
        createRegister(activity);
        row(activity, "Front desk", r -> !r.isOpened());

        // Open: the sheet asks for the float and the employee; its answer comes back through ResultActivity.
        openDetail(activity, "Front desk");
        tapOpenClose(activity);
        sheet(activity, "5000", "morning float");
        assertEquals(5000, row(activity, "Front desk", TractionSaleRegister::isOpened).getOpeningFloat());

        // Cash added and removed, each with a note; the register's cash movements list both.
        openDetail(activity, "Front desk");
        current(activity).requireView().findViewById(R.id.btn_add_cash).performClick();
        sheet(activity, "2000", "Change for the day");
        row(activity, "Front desk", r -> r.getCashMovement().size() == 1);
        openDetail(activity, "Front desk");
        current(activity).requireView().findViewById(R.id.btn_remove_cash).performClick();
        sheet(activity, "500", "Bank run");
        row(activity, "Front desk", r -> r.getCashMovement().size() == 2);
        openDetail(activity, "Front desk");
        record(activity, "Cash Movement");
        shows(activity, "+ \u20A6 2,000.00");
        shows(activity, "Change for the day");
        shows(activity, "- \u20A6 500.00");
        shows(activity, "Bank run");
        assertNull(SaleScreens.withText(current(activity).requireView(), activity.getString(R.string.no_cash_movt_record)));

        // A cash sale on the open register by its assignee, signed in again.
        TractionBusinessStore store = SaleScreens.signIn(email).get(0);
        ResultActivity pos = SaleScreens.pointOfSale(R.id.action_sharedFragment_to_pos_calculator, store, "CASH");
        waitFor(() -> current(pos) instanceof CalculatorFragment
                && !current(pos).requireView().findViewById(R.id.btn_register_closed).isShown());
        PosScreens.charge(pos, "1500");
        EditText given = (EditText) SaleScreens.inList(pos, R.id.outline_input, null);
        given.requestFocus();
        given.setText("1500");
        SaleScreens.inList(pos, R.id.btn_action_field, null).performClick();
        waitFor(() -> SaleScreens.sales(store.get_id()).size() == 1);

        // Close: no sheet. The history's session lists the sale, whose details open.
        ResultActivity registers = registerList(store, false);
        row(registers, "Front desk", TractionSaleRegister::isOpened);
        openDetail(registers, "Front desk");
        tapOpenClose(registers);
        row(registers, "Front desk", r -> !r.isOpened());
        openDetail(registers, "Front desk");
        record(registers, "Register History");
        waitFor(() -> current(registers) instanceof RegisterHistory);
        SaleScreens.tapText(registers, "\u20A6 5,000.00");
        waitFor(() -> current(registers) instanceof RegisterHistoryDetail);
        SaleScreens.tapText(registers, "\u20A6 1,500.00");
        waitFor(() -> current(registers) instanceof SalesDetailsFragment);
        shows(registers, "\u20A6 1,500.00");
    }
}
