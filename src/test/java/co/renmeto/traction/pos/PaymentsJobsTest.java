/*
 * Sets up an owner whose business takes transfers into a fixed account, then makes a 4500
 * calculator sale paid that way. It then checks three screens, each opened as a fresh
 * ResultActivity. In the payments list it opens the filter sheet's period drop-down and then the
 * first payment's details, whose print action must produce a matching job. In the payout list, the
 * first entry's details must show Pending. All setup runs through the domain use cases, blocking
 * on the io scheduler, before any screen opens. Static terminal state is cleared after each test.
 */
package co.renmeto.traction.pos;

import static co.renmeto.traction.pos.SaleScreens.current;
import static co.renmeto.traction.pos.SaleScreens.withText;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import co.renmeto.data.cache.AppPref;
import co.renmeto.domain.implementations.AuthUseCaseImpl;
import co.renmeto.domain.implementations.PaymentUseCaseImpl;
import co.renmeto.domain.implementations.SettingsUseCaseImpl;
import co.renmeto.traction.AppTest;
import co.renmeto.traction.R;
import co.renmeto.traction.SignedIn;
import co.renmeto.traction.main.pages.payments.PaymentDetailsFragment;
import co.renmeto.traction.main.pages.payments.PaymentFragment;
import co.renmeto.traction.main.pages.payments.PayoutDetailsFragment;
import co.renmeto.traction.main.pages.payments.PayoutFragment;
import co.renmeto.traction.main.pages.pos.CalculatorFragment;
import co.renmeto.traction.main.pages.pos.POSCompleteFragment;
import co.renmeto.traction.main.pages.pos.POSPaymentFragment;
import co.renmeto.traction.main.pages.pos.PaymentCollectFragment;
import co.renmeto.traction.main.sharedScreens.ResultActivity;

import com.vanstone.trans.api.PrinterApi;
import com.vanstone.trans.api.SystemApi;

import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.Config;

/** A transfer payment shows in the payments list and its details, prints its receipt, and is in today's payout. */
@Config(qualifiers = "w411dp-h2000dp")
public class PaymentsJobsTest extends AppTest {

    @After
    public void notATerminal() {
        SystemApi.serialNumber = null;
        PrinterApi.printedJobs.clear();
    }

    /** The current screen's list, once it has rows; its first row. */
    private static View firstRow(ResultActivity activity, Class<?> screen) {
        // Rows fill in only after the data loads, so it waits for both the right screen class and
        // a non-empty recycler before taking child 0, the top row on screen.
        waitFor(() -> screen.isInstance(current(activity))
                && ((RecyclerView) current(activity).requireView().findViewById(R.id.factory_recycler)).getChildCount() > 0);
        return ((RecyclerView) current(activity).requireView().findViewById(R.id.factory_recycler)).getChildAt(0);
    }

    @Test
    public void transferPaymentIsListedDetailedPrintedAndInThePayout() {
        // An owner with a settlement account who takes transfers into the business's fixed account, signed in again.
        String email = SignedIn.owner();
        // Validates a settlement account for the business id held in AppPref; blockingFirst waits
        // for the first reply.
        new SettingsUseCaseImpl().validateAccount(AppPref.INSTANCE.getBusinessId(), null, "1234", SignedIn.PHONE,
                "ADA OBI", "GTBank", "0123456789", "22222222221").subscribeOn(Schedulers.io()).blockingFirst();
        // Turns on the fixed-account payment method with a JSON flag; blockingLast waits until the
        // stream completes.
        new PaymentUseCaseImpl().updateBusinessPaymentMethods(AppPref.INSTANCE.getBusinessId(), "{\"fixed_account\":true}")
                .subscribeOn(Schedulers.io()).blockingLast();
        // The new sign-in comes after both account changes.
        new AuthUseCaseImpl().signInUser(email, SignedIn.PASSWORD).subscribeOn(Schedulers.io()).blockingLast();
        // A serial number is set before the sale and print, and it is cleared after each test.
        SystemApi.serialNumber = "A90-0001";

        // store() gives the first store, the same one the sale is rung up in.
        ResultActivity pos = PosScreens.open(new Intent().putExtra("stores_extra", PosScreens.store()),
                R.id.action_sharedFragment_to_pos_calculator);
        waitFor(() -> current(pos) instanceof CalculatorFragment);
        PosScreens.charge(pos, "4500");
        // The collect screen lists the payment methods after loading, so it waits for the
        // fixed-transfer option's text before tapping it.
        waitFor(() -> current(pos) instanceof PaymentCollectFragment && withText(current(pos).requireView(), "Bank Transfer (Fixed)") != null);
        SaleScreens.tapText(pos, "Bank Transfer (Fixed)");
        waitFor(() -> current(pos) instanceof POSPaymentFragment);
        // A transfer needs no tendered amount, so the action button is pressed straight away.
        SaleScreens.inList(pos, R.id.btn_action_field, null).performClick();
        waitFor(() -> current(pos) instanceof POSCompleteFragment);

        ResultActivity payments = PosScreens.open(new Intent(), R.id.action_sharedFragment_to_payments);
        // The filter sheet's period label opens its dates on the first tap.
        waitFor(() -> current(payments) instanceof PaymentFragment);
        SaleScreens.click(payments, R.id.ibFilters);
        // The filter sheet is a child fragment found by the tag "filterBottomSheet".
        Fragment filters = current(payments).getChildFragmentManager().findFragmentByTag("filterBottomSheet");
        waitFor(() -> withText(filters.requireView(), "Period") != null);
        View period = filters.requireView().findViewById(R.id.layout_drop_down);
        period.performClick();
        // A single click on the period label must show its date list, which sits beside it under
        // the same parent.
        assertTrue(((View) period.getParent()).findViewById(R.id.factory_recycler).isShown());
        // The sheet is closed before the list row is touched.
        filters.requireView().findViewById(R.id.iv_close_dialog).performClick();
        firstRow(payments, PaymentFragment.class).performClick();
        waitFor(() -> current(payments) instanceof PaymentDetailsFragment && withText(current(payments).requireView(), "Print receipt") != null);
        SaleScreens.tapText(payments, "Print receipt");
        // A job must contain both whole lines: the amount as printed from the double 4500.0, and
        // the sale remark.
        waitFor(() -> PrinterApi.printedJobs.stream().anyMatch(job -> job.contains("Amount: N4500.0") && job.contains("Remark: Sale 000001")));

        ResultActivity payouts = PosScreens.open(new Intent(), R.id.action_sharedFragment_to_payout);
        firstRow(payouts, PayoutFragment.class).performClick();
        // The payout holding today's sale shows as Pending in its details.
        waitFor(() -> current(payouts) instanceof PayoutDetailsFragment && withText(current(payouts).requireView(), "Pending") != null);
    }
}
