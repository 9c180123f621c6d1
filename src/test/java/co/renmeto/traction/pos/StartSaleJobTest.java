package co.renmeto.traction.pos;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Spinner;

import co.renmeto.data.room.objects.TractionBusinessStore;
import co.renmeto.traction.R;
import co.renmeto.traction.SignedIn;
import co.renmeto.traction.main.pages.pos.POSMain;
import co.renmeto.traction.main.pages.pos.POSTabbedMain;
import co.renmeto.traction.main.sharedScreens.ResultActivity;


import org.junit.Test;
import org.robolectric.annotation.Config;

/** Issue 10 job 1: with two stores the sale starts on the store picker; the business has a product, so the grid opens. */
@Config(qualifiers = "w411dp-h2000dp")
public class StartSaleJobTest extends SaleScreens {

    @Test
    public void pickedStoreOpensTheProductGrid() {
        String email = SignedIn.owner();
        addStore(email, "Annex");
        signIn(email);
        addProduct("Zobo", "Drinks", 300, "");
        ResultActivity activity = pointOfSale(R.id.action_sharedFragment_to_pos, null, null);
        waitFor(() -> current(activity) instanceof POSMain);

        Spinner picker = (Spinner) inList(activity, R.id.form_spinner, null);
        int annex = 0;
        while (!String.valueOf(picker.getAdapter().getItem(annex)).contains("Annex")) {
            annex++;
        }
        picker.setSelection(annex);
        shadowOf(Looper.getMainLooper()).idle();
        inList(activity, R.id.btn_action_field, null).performClick();
        waitFor(() -> current(activity) instanceof POSTabbedMain);
        assertEquals("Annex", ((TractionBusinessStore) current(activity).requireArguments().getSerializable("data")).getName());
    }
}
