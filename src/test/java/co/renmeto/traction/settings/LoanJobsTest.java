/*
 * Robolectric tests drive the loan pages from a signed-in owner. Each test opens the loan access
 * destination, presses through LoanAccessHomeFragment to LoanQualificationFragment, and then works
 * on that page or the screens it leads to. Each setup (a wallet, a card sale) goes through the
 * domain use cases on the io scheduler and blocks before the screen opens, so the page's first
 * fetches already see it. The pages are built from UIFactoryAdapter fields. boundRow finds a field
 * by key or type, scrolls to it and lays the activity out, so the field has a bound view before
 * the test touches it. status reads one check's status text through boundRow.
 */
package co.renmeto.traction.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import co.renmeto.data.cache.AppPref;
import co.renmeto.data.remote.model.retroObj.SharedResponse;
import co.renmeto.data.room.objects.TractionBusinessStore;
import co.renmeto.domain.implementations.AuthUseCaseImpl;
import co.renmeto.domain.implementations.KycUsecaseImpl;
import co.renmeto.domain.implementations.POSUsecaseImpl;
import co.renmeto.domain.implementations.StoreUseCaseImpl;
import co.renmeto.traction.AppTest;
import co.renmeto.traction.R;
import co.renmeto.traction.Touch;
import co.renmeto.traction.SignedIn;
import co.renmeto.traction.factory.adapter.UIFactoryAdapter;
import co.renmeto.traction.factory.models.UIField;
import co.renmeto.traction.factory.models.uiFields.CheckBoxField;
import co.renmeto.traction.factory.models.uiFields.ContainedButtonWithDisabledField;
import co.renmeto.traction.factory.models.uiFields.DualTextEndsField;
import co.renmeto.traction.factory.models.uiFields.SeekBarField;
import co.renmeto.traction.main.pages.loans.LoanAccessHomeFragment;
import co.renmeto.traction.main.pages.loans.LoanQualificationFragment;
import co.renmeto.traction.main.pages.loans.LoanRequestOverviewFragment;
import co.renmeto.traction.main.pages.loans.LoanWebViewFragment;
import co.renmeto.traction.main.pages.settings.payment.FixedAccountCreate;
import co.renmeto.traction.main.sharedScreens.ResultActivity;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** A new business does not qualify for a loan, asks to be considered and reaches the loan request page; the qualification checks. */
public class LoanJobsTest extends AppTest {

    @Test
    public void notQualifiedOwnerRequestsConsideration() {
        SignedIn.owner();
        ResultActivity activity = HardwareJobsTest.open(R.id.action_sharedFragment_to_loan_access_fragment);
        // The access home's main action leads to the qualification page.
        TransferJobsTest.press(TransferJobsTest.shownAs(activity, LoanAccessHomeFragment.class));

        Fragment qualification = TransferJobsTest.shownAs(activity, LoanQualificationFragment.class);
        // A business that meets no check gets a disabled continue button. The test reads the
        // button view inside the bound row, not the field's state.
        assertFalse(boundRow(activity, qualification, ContainedButtonWithDisabledField.class).findViewById(R.id.btn_action_field).isEnabled());
        // The clickable text of the "did not qualify" row leads to the request overview. Idling
        // the main looper runs that navigation before shownAs looks for the page.
        boundRow(activity, qualification, "DidnotQualifyKey").findViewById(R.id.tvClick).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Fragment overview = TransferJobsTest.shownAs(activity, LoanRequestOverviewFragment.class);
        UIFactoryAdapter terms = StoreScreens.form(overview);
        // Checkbox rows get a view only once bound, so the wait asks for exactly two bound
        // checkbox fields before any is clicked.
        waitFor(() -> terms.items().stream().filter(f -> f instanceof CheckBoxField && f.fieldItemView() != null).count() == 2);
        // Ticks each term. Both views are known to be bound because of the wait above.
        terms.items().stream().filter(f -> f instanceof CheckBoxField)
                .forEach(f -> f.fieldItemView().findViewById(R.id.checkbox).performClick());
        shadowOf(Looper.getMainLooper()).idle();
        // The overview's action button sits in the row that shares the "DidnotQualifyKey" key and
        // submits the ticked terms.
        TransferJobsTest.row(terms.items(), "DidnotQualifyKey").findViewById(R.id.btn_action_field).performClick();

        Fragment page = TransferJobsTest.shownAs(activity, LoanWebViewFragment.class);
        WebView web = page.requireView().findViewById(R.id.web_view);
        // The web view's last loaded address comes from Robolectric's shadow. It shows the page
        // was pointed at the loan request site, not that it loaded.
        assertEquals("https://loan-request.app.example", shadowOf(web).getLastLoadedUrl());
    }

    /** The bound row of the page's field with this key or type, as the page now stands (it is built again on each eligibility answer). */
    static View boundRow(ResultActivity activity, Fragment page, Object keyOrType) {
        // The adapter is read once, but its items are looked up again on each attempt, because the
        // page rebuilds its fields on each eligibility answer.
        UIFactoryAdapter form = StoreScreens.form(page);
        // A one-slot array lets the lambda hand the bound view back, since a lambda cannot assign
        // a local variable.
        View[] row = new View[1];
        waitFor(() -> {
            UIField field = TransferJobsTest.find(form.items(), keyOrType);
            if (field != null) {
                // The scroll uses the field's current index, so a rebuilt list that moved the row
                // is still reached.
                HardwareJobsTest.list(page).scrollToPosition(form.fieldIndex(field));
                // Without a layout pass the RecyclerView would not bind the scrolled-to row, and
                // fieldItemView would stay null.
                HardwareJobsTest.layout(activity);
                row[0] = field.fieldItemView();
            }
            return row[0] != null;
        });
        return row[0];
    }

    /**
     * Returns the text of the row's tvLoanRequirementStatus view, for example "Completed" or
     * "Pending" as the wallet test expects.
     */
    static String status(ResultActivity activity, Fragment page, String check) {
        return ((TextView) boundRow(activity, page, check).findViewById(R.id.tvLoanRequirementStatus)).getText().toString();
    }

    /** An owner with a wallet sees that check completed and the sales count pending; its sheet shows 0 of 10 sales; the registration sheet links to a fixed account. */
    @Test
    @Config(qualifiers = Touch.PHONE)
    public void qualificationChecksOfWalletOwner() {
        SignedIn.owner();
        // Creates the wallet before the page opens, so the wallet check can turn "Completed" from
        // the page's own fetch.
        new KycUsecaseImpl().createWallet("1234").subscribeOn(Schedulers.io()).blockingFirst();
        ResultActivity activity = HardwareJobsTest.open(R.id.action_sharedFragment_to_loan_access_fragment);
        TransferJobsTest.press(TransferJobsTest.shownAs(activity, LoanAccessHomeFragment.class));

        Fragment qualification = TransferJobsTest.shownAs(activity, LoanQualificationFragment.class);
        // The status arrives after the page's fetch, so the test waits for it. The sales count is
        // asserted once, as it is shown at that point.
        waitFor(() -> "Completed".equals(status(activity, qualification, "haveWalletKey")));
        assertEquals("Pending", status(activity, qualification, "CompleteNumberOfTransactionsKey"));
        // Tapping the card opens that check's sheet in the page's child fragment manager, tagged
        // with the check's key. The next line finds the sheet by that tag.
        Touch.tap(boundRow(activity, qualification, "CompleteNumberOfTransactionsKey").findViewById(R.id.card_view));

        Fragment sheet = qualification.getChildFragmentManager().findFragmentByTag("CompleteNumberOfTransactionsKey");
        UIFactoryAdapter count = StoreScreens.form(sheet);
        // A new business has no sales, so the count row's end text reads "0 /10": zero sales
        // toward a target of ten.
        waitFor(() -> count.items().stream().anyMatch(f -> f instanceof DualTextEndsField && f.fieldItemView() != null
                && "0 /10".equals(((TextView) f.fieldItemView().findViewById(R.id.tv_text_end)).getText().toString())));

        // The registration check's sheet links to the fixed account form.
        ((DialogFragment) sheet).dismiss();
        // With the count sheet gone, the tag lookup below finds the registration sheet.
        Touch.tap(boundRow(activity, qualification, "registeredPosOrFixedAccountKey").findViewById(R.id.card_view));
        Fragment registered = qualification.getChildFragmentManager().findFragmentByTag("registeredPosOrFixedAccountKey");
        UIFactoryAdapter links = StoreScreens.form(registered);
        // The link row gets a view only after it is scrolled into view, so each attempt scrolls to
        // its current index and then checks for the bound view.
        waitFor(() -> {
            if (links.fieldWithKey("CreateFixedAccountKey") == null) return false;
            HardwareJobsTest.list(registered).scrollToPosition(links.fieldIndexWithKey("CreateFixedAccountKey"));
            return links.fieldWithKey("CreateFixedAccountKey").fieldItemView() != null;
        });
        // Clicking the link's text opens the fixed account form. shownAs then checks that this
        // form is the screen shown.
        links.fieldWithKey("CreateFixedAccountKey").fieldItemView().findViewById(R.id.tv_text).performClick();
        TransferJobsTest.shownAs(activity, FixedAccountCreate.class);
    }

    /** After a card sale of 4,500 this month, the value check's sheet fills its bar to 4,500 of 100,000. */
    @Test
    @Config(qualifiers = Touch.PHONE)
    public void valueCheckBarShowsTheMonthsCardSales() {
        String owner = SignedIn.owner();
        // Signs the owner in through the auth use case before the store list is read. The sale
        // below names the first of those stores.
        new AuthUseCaseImpl().signInUser(owner, SignedIn.PASSWORD).subscribeOn(Schedulers.io()).blockingFirst();
        TractionBusinessStore store = new StoreUseCaseImpl().myStores().subscribeOn(Schedulers.io()).blockingGet().get(0);
        // Marks the app online before the sale is posted.
        AppPref.INSTANCE.setOnline(true);
        // One item of quantity 3 at 1,500 each gives 3 × 1,500 = 4,500. That is the sale's
        // subtotal and total, paid by "card", so the month's card sales come to 4,500.
        new POSUsecaseImpl().createSale(AppPref.INSTANCE.getBusinessId(), "", "card", "", "", "", "sale", "Ada Obi",
                store.get_id(), store.getName(), "", "", 0, 4500.0, 4500.0, 0.0,
                List.of(new SharedResponse.SalesItem("rice", "Rice", "", 3, 1500.0, 4500.0, 0)), "", 0, false, "",
                "", List.of(store), null).subscribeOn(Schedulers.io()).blockingFirst();
        ResultActivity activity = HardwareJobsTest.open(R.id.action_sharedFragment_to_loan_access_fragment);
        TransferJobsTest.press(TransferJobsTest.shownAs(activity, LoanAccessHomeFragment.class));

        Fragment qualification = TransferJobsTest.shownAs(activity, LoanQualificationFragment.class);
        Touch.tap(boundRow(activity, qualification, "CompleteValueOfTransactionsKey").findViewById(R.id.card_view));
        Fragment sheet = qualification.getChildFragmentManager().findFragmentByTag("CompleteValueOfTransactionsKey");
        UIFactoryAdapter value = StoreScreens.form(sheet);
        // A one-slot array carries the seek bar out of the wait's lambda.
        SeekBar[] bar = new SeekBar[1];
        waitFor(() -> {
            UIField field = TransferJobsTest.find(value.items(), SeekBarField.class);
            if (field == null) return false;
            HardwareJobsTest.list(sheet).scrollToPosition(value.fieldIndex(field));
            // The bar is captured inside the condition. The wait ends only once its maximum is the
            // 100,000 target, so its progress is read after the sheet has loaded the sales value.
            return field.fieldItemView() != null && (bar[0] = field.fieldItemView().findViewById(R.id.seekBar)).getMax() == 100000;
        });
        // A progress of 4,500 is the single card sale traced above.
        assertEquals(4500, bar[0].getProgress());
    }
}
