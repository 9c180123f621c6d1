package co.renmeto.traction.pos;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
import co.renmeto.traction.factory.adapter.UIFactoryAdapter;
import co.renmeto.traction.factory.models.uiFields.RegisterField;
import co.renmeto.traction.main.pages.registers.RegisterCreate;
import co.renmeto.traction.main.pages.registers.RegisterDetail;
import co.renmeto.traction.main.pages.registers.RegisterFragment;
import co.renmeto.traction.main.sharedScreens.ResultActivity;

import io.reactivex.schedulers.Schedulers;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Issue 10 job 16: a store's register is created from the register list, then opened with a float and closed. */
public class RegisterJobsTest extends AppTest {

    private static Fragment current(ResultActivity activity) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_shared_main);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static RecyclerView list(Fragment page) {
        return page.requireView().findViewById(R.id.factory_recycler);
    }

    /** The register of this name on the register list, once it shows in that state. */
    private static TractionSaleRegister row(ResultActivity activity, String name, boolean opened) {
        TractionSaleRegister[] found = new TractionSaleRegister[1];
        waitFor(() -> {
            if (!(current(activity) instanceof RegisterFragment)) {
                return false;
            }
            UIFactoryAdapter adapter = (UIFactoryAdapter) list(current(activity)).getAdapter();
            for (Object field : adapter.items()) {
                if (field instanceof RegisterField && ((RegisterField) field).getName().equalsIgnoreCase(name)) {
                    found[0] = (TractionSaleRegister) ((RegisterField) field).getDataSource();
                    return found[0].isOpened() == opened;
                }
            }
            return false;
        });
        return found[0];
    }

    private static void openDetail(ResultActivity activity, String name) {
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
        waitFor(() -> current(activity) instanceof RegisterDetail && list(current(activity)).getChildCount() > 0);
    }

    private static void tapOpenClose(ResultActivity activity) {
        View button = current(activity).requireView().findViewById(R.id.btn_open_close_register);
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs up, opens the store's register list and creates register "Front desk" through the form. */
    private static ResultActivity createRegister(TractionBusinessStore[] storeOut) {
        SignedIn.owner();
        TractionBusinessStore store = new StoreUseCaseImpl().allStores().subscribeOn(Schedulers.io()).blockingFirst().get(0);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class)
                .putExtra("data", R.id.action_sharedFragment_to_registerFragment)
                .putExtra("store_id", store.get_id());
        ResultActivity activity = Robolectric.buildActivity(ResultActivity.class, start).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // Create: the form's name field, typed, then save.
        current(activity).requireView().findViewById(R.id.fab_create).performClick();
        waitFor(() -> current(activity) instanceof RegisterCreate && list(current(activity)).getChildCount() > 0);
        EditText name = list(current(activity)).getChildAt(0).findViewById(R.id.item_field);
        name.requestFocus();
        name.setText("Front desk");
        current(activity).requireView().findViewById(R.id.confirm).performClick();
        storeOut[0] = store;
        return activity;
    }

    @Test
    public void createdRegisterIsListedForItsStore() {
        TractionBusinessStore[] store = new TractionBusinessStore[1];
        ResultActivity activity = createRegister(store);
        assertEquals(store[0].get_id(), row(activity, "Front desk", false).getStoreId());
    }

    @Test
    public void registerIsOpenedWithAFloatAndClosed() {
        ResultActivity activity = createRegister(new TractionBusinessStore[1]);
        row(activity, "Front desk", false);

        // Open: the sheet asks for the float and the employee; its answer comes back through ResultActivity.
        openDetail(activity, "Front desk");
        tapOpenClose(activity);
        waitFor(() -> current(activity).getChildFragmentManager().findFragmentByTag("register_sheet") != null
                && current(activity).getChildFragmentManager().findFragmentByTag("register_sheet").getView() != null);
        shadowOf(Looper.getMainLooper()).idle();
        View sheet = current(activity).getChildFragmentManager().findFragmentByTag("register_sheet").requireView();
        ((EditText) sheet.findViewById(R.id.et_amount)).setText("5000");
        ((EditText) sheet.findViewById(R.id.et_note)).setText("morning float");
        shadowOf(Looper.getMainLooper()).idle();
        sheet.findViewById(R.id.btn_done).performClick();
        ShadowActivity shadow = shadowOf(activity);
        Intent bounce = shadow.getNextStartedActivityForResult().intent;
        shadow.receiveResult(bounce, Activity.RESULT_OK,
                new Intent().putExtra("data", bounce.getSerializableExtra("register_extra")));
        assertEquals(5000, row(activity, "Front desk", true).getOpeningFloat());

        // Close: no sheet, the register's own float and assignee are sent back.
        openDetail(activity, "Front desk");
        tapOpenClose(activity);
        row(activity, "Front desk", false);
    }
}
