/*
 * Drives the wallet screens of ResultActivity under Robolectric as a user would, tapping views,
 * typing into form rows and handing activity results back. Each test starts from SignedIn.owner(),
 * creates the wallet with PIN 1234 and credits 5,000, then walks a chain of fragments. The static
 * helpers work together: shownAs waits for a page, row and find locate form fields by key or by
 * type, type and press act on them, and enterPin with answer deliver the PIN result. Balances are
 * read from AppPref's cached wallet amount, so each money check is a subtraction from 5,000. Most
 * steps wait for the screen they need, so helpers must be called in the order the screens appear.
 * WalletJobsTest reuses shownAs, type and press.
 */
package co.renmeto.traction.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import co.renmeto.data.cache.AppPref;
import co.renmeto.domain.implementations.KycUsecaseImpl;
import co.renmeto.domain.implementations.WalletUseCaseImpl;
import co.renmeto.domain.states.BusinessWalletFetched;
import co.renmeto.traction.AppTest;
import co.renmeto.traction.R;
import co.renmeto.traction.SignedIn;
import co.renmeto.traction.Touch;
import co.renmeto.traction.factory.adapter.UIFactoryAdapter;
import co.renmeto.traction.factory.models.UIField;
import co.renmeto.traction.factory.models.uiFields.BeneficiaryField;
import co.renmeto.traction.factory.models.uiFields.BeneficiaryNameFieldWithMask;
import co.renmeto.traction.factory.models.uiFields.CardField;
import co.renmeto.traction.factory.models.uiFields.CardFieldGrid;
import co.renmeto.traction.factory.models.uiFields.CardGridWithTitleField;
import co.renmeto.traction.factory.models.uiFields.CreateCustomerForm;
import co.renmeto.traction.factory.models.uiFields.DualImageWithTextField;
import co.renmeto.traction.factory.models.uiFields.IconTextOnlyHorizontalField;
import co.renmeto.traction.factory.models.uiFields.LabelInfoField;
import co.renmeto.traction.factory.models.uiFields.RecyclerCardField;
import co.renmeto.traction.factory.models.uiFields.TextWithIconSpinnerField;
import co.renmeto.traction.factory.models.uiFields.ThreeTabWithListField;
import co.renmeto.traction.factory.models.uiFields.TransactionMainField;
import co.renmeto.traction.main.pages.wallets.AccountDetailsFragment;
import co.renmeto.traction.main.pages.wallets.airtime.BuyAirTimeFragment;
import co.renmeto.traction.main.pages.wallets.airtime.ConfirmAirTimeFragment;
import co.renmeto.traction.main.pages.wallets.airtime.ServiceProviderFragment;
import co.renmeto.traction.main.pages.wallets.airtime.TransactionSuccessFragment;
import co.renmeto.traction.main.pages.wallets.createBeneficiary.AddBeneficiaryFragment;
import co.renmeto.traction.main.pages.wallets.createBeneficiary.ReviewBeneficiaryFragment;
import co.renmeto.traction.main.pages.wallets.transfer.BeneficiaryDetailsFragment;
import co.renmeto.traction.main.pages.wallets.transfer.BeneficiaryListFragment;
import co.renmeto.traction.main.pages.wallets.transfer.MakeTransferFragment;
import co.renmeto.traction.main.pages.wallets.transaction.TransactionDetailFragment;
import co.renmeto.traction.main.pages.wallets.transfer.TransferSuccessFragment;
import co.renmeto.traction.main.pages.wallets.vms.WalletAccountDetailsVM;
import co.renmeto.traction.main.pages.wallets.walletTransfer.ConfirmTransferFragment;
import co.renmeto.traction.main.sharedScreens.ResultActivity;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** From the wallet home: transfer to a looked-up bank account and buy airtime or data with the wallet PIN; beneficiaries. */
@Config(qualifiers = Touch.PHONE)
public class TransferJobsTest extends AppTest {

    /**
     * Polls through waitFor until the activity's current page, as HardwareJobsTest.page reports
     * it, is an instance of the given class (subclasses count) and its view exists, then returns
     * that page. A page of the right type whose view is still null does not count yet.
     */
    static Fragment shownAs(ResultActivity activity, Class<? extends Fragment> type) {
        waitFor(() -> type.isInstance(HardwareJobsTest.page(activity)) && HardwareJobsTest.page(activity).getView() != null);
        return HardwareJobsTest.page(activity);
    }

    /** The bound view of the field with this key, or of the first field of this type. */
    static View row(List<UIField> form, Object keyOrType) {
        // Both conditions are needed, because a field can be in the list before its row is bound,
        // and fieldItemView stays null until then. The field is found again after the wait, so the
        // view returned belongs to the first match at that moment.
        waitFor(() -> find(form, keyOrType) != null && find(form, keyOrType).fieldItemView() != null);
        return find(form, keyOrType).fieldItemView();
    }

    /**
     * Scans in list order and returns the first match, or null when none matches; an empty list
     * gives null.
     */
    static UIField find(List<UIField> form, Object keyOrType) {
        for (UIField f : form) {
            // A Class argument matches by isInstance, so a subclass of the type matches too. Any
            // other argument matches by equals on the field's key, so a field with a null key is
            // skipped, and a null argument throws NullPointerException once the list is not empty.
            if (keyOrType instanceof Class ? ((Class<?>) keyOrType).isInstance(f) : keyOrType.equals(f.getKey())) {
                return f;
            }
        }
        return null;
    }

    /**
     * The id is looked up only under the given row, so rows that reuse the same input id, such as
     * outline_input, do not clash.
     */
    static void type(View row, int id, String text) {
        EditText field = row.findViewById(id);
        field.requestFocus();
        field.setText(text);
        // Idling the main looper runs whatever the text change queued before the next step reads
        // the form.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks the action button of the given page, then idles the main looper.
     */
    static void press(Fragment page) {
        // findViewById returns the first view with that id in the page's hierarchy, so on a page
        // holding several action buttons this clicks the first one found.
        page.requireView().findViewById(R.id.btn_action_field).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A new owner whose wallet holds 5,000, on the wallet home. */
    static ResultActivity fundedWallet() {
        return fundedWalletTurnable().get();
    }

    /**
     * Order matters here: the wallet is created with PIN 1234, the PIN that enterPin types later,
     * and it is credited before the activity is built, so the home page loads with the funds.
     * blockingFirst on the io scheduler waits for the creation's first emission. The controller is
     * returned rather than just the activity, so a test can recreate it.
     */
    static ActivityController<ResultActivity> fundedWalletTurnable() {
        SignedIn.owner();
        new KycUsecaseImpl().createWallet("1234").subscribeOn(Schedulers.io()).blockingFirst();
        try {
            WalletJobsTest.credit(AppPref.INSTANCE.getBusinessId(), 5000);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        // The "data" extra carries R.id.action_sharedFragment_to_wallet, which leads to
        // AccountDetailsFragment, as the next line waits for. setup takes the activity through
        // create, start and resume.
        ActivityController<ResultActivity> wallet = Robolectric.buildActivity(ResultActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ResultActivity.class).putExtra("data", R.id.action_sharedFragment_to_wallet)).setup();
        shownAs(wallet.get(), AccountDetailsFragment.class);
        // The exact comparison can hold because 5000 is represented exactly as a double.
        waitFor(() -> AppPref.INSTANCE.getVirtualAAmount() == 5000.0);
        return wallet;
    }

    /**
     * Clicks the home grid's quick link whose key is the given string, for example
     * "MAKE_TRANSFER".
     */
    static void quickLink(ResultActivity activity, String link) {
        UIFactoryAdapter home = StoreScreens.form(HardwareJobsTest.page(activity));
        // This call only waits for the grid to be bound; the view it returns is not used.
        row(home.items(), CardFieldGrid.class);
        // The link is looked up among the grid's own items, not the home form's.
        row(((CardFieldGrid) find(home.items(), CardFieldGrid.class)).getItems(), link).performClick();
    }

    /** Runs the ResultActivity the screen started for a result and hands its answer back. */
    static void answer(ResultActivity activity) {
        // getNextStartedActivityForResult takes the next request not yet read, so the screen must
        // already have started one, and each call to answer uses up one request.
        ShadowActivity shadow = shadowOf(activity);
        Intent asked = shadow.getNextStartedActivityForResult().intent;
        // The requested intent is replayed in a fresh ResultActivity, set up to resume, and the
        // result intent that activity set is what goes back.
        ResultActivity answer = Robolectric.buildActivity(ResultActivity.class, asked).setup().get();
        // The code sent back is always RESULT_OK; only the intent comes from the answering
        // activity.
        shadow.receiveResult(asked, Activity.RESULT_OK, shadowOf(answer).getResultIntent());
    }

    /** Types the wallet PIN into the app's PIN dialog and hands its result back as ResultActivity does. */
    static void enterPin(ResultActivity activity, String pin) {
        // The digits go into the newest dialog shown, so the PIN dialog must be the latest one
        // opened.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        int[] boxes = {R.id.code_1, R.id.code_2, R.id.code_3, R.id.code_4};
        // Each of the four boxes gets one character, so pin needs at least four characters (a
        // shorter one throws StringIndexOutOfBoundsException), and any characters past the fourth
        // are not typed. For "1234", code_1 gets "1" and code_4 gets "4".
        for (int i = 0; i < 4; i++) {
            ((EditText) dialog.findViewById(boxes[i])).setText(pin.substring(i, i + 1));
        }
        // No button in the dialog is clicked; the PIN reaches the screen through the activity
        // result that answer passes back.
        answer(activity);
    }

    /** From the beneficiary list: add one, pick Guaranty Trust Bank and look up account 0123456789; the review screen. */
    static Fragment lookUp(ResultActivity activity) {
        // The new-beneficiary card is a nested form, so its own adapter must exist before its rows
        // can be searched.
        Touch.tap(shownAs(activity, BeneficiaryListFragment.class).requireView().findViewById(R.id.ll_add_stock));
        Fragment add = shownAs(activity, AddBeneficiaryFragment.class);
        UIFactoryAdapter form = StoreScreens.form(add);
        waitFor(() -> form.fieldWithKey("NewBeneficiaryCardKey") != null
                && ((RecyclerCardField) form.fieldWithKey("NewBeneficiaryCardKey")).getAdapter() != null);
        List<UIField> card = ((RecyclerCardField) form.fieldWithKey("NewBeneficiaryCardKey")).getAdapter().items();
        View bankRow = row(card, "SelectBankKey");
        // The click is repeated on each check until the child fragment manager holds the bank
        // sheet under the tag select_bank. Idling between clicks lets queued main-looper work,
        // such as a pending fragment transaction, run.
        waitFor(() -> {
            bankRow.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            return add.getChildFragmentManager().findFragmentByTag("select_bank") != null;
        });
        Fragment sheet = add.getChildFragmentManager().findFragmentByTag("select_bank");
        type(sheet.requireView(), R.id.etSearchBank, "Guaranty");
        // The search narrows the sheet's list, and only once exactly one row is left is the first
        // icon row clicked, so the choice cannot land on another bank.
        waitFor(() -> StoreScreens.form(sheet).getItemCount() == 1);
        row(StoreScreens.form(sheet).items(), IconTextOnlyHorizontalField.class).performClick();
        // The account number is typed after the bank is chosen; pressing the add form's action
        // then leads to the review screen this helper returns.
        type(row(card, "AccountNumberField"), R.id.outline_input, "0123456789");
        press(add);
        return shownAs(activity, ReviewBeneficiaryFragment.class);
    }

    /** An empty, a zero and an over-balance amount are refused; 1,200 goes through with the PIN. */
    @Test
    public void transferToLookedUpAccount() {
        ResultActivity activity = fundedWallet();
        quickLink(activity, "MAKE_TRANSFER");

        // Pressing the review screen's action goes on to the amount page.
        press(lookUp(activity));
        Fragment amount = shownAs(activity, MakeTransferFragment.class);
        UIFactoryAdapter transfer = StoreScreens.form(amount);
        waitFor(() -> transfer.fieldWithKey("AmountCard") != null);
        CreateCustomerForm amountCard = (CreateCustomerForm) transfer.fieldWithKey("AmountCard");
        ((RecyclerView) amount.requireView().findViewById(R.id.factory_recycler)).scrollToPosition(transfer.fieldIndex(amountCard));
        // A RecyclerView binds only rows near the visible area, so the amount card is scrolled to
        // and laid out before the waits that need it bound.
        HardwareJobsTest.layout(activity);
        waitFor(() -> amountCard.getAdapter() != null);
        View amountRow = row(amountCard.getAdapter().items(), "Amount");
        // This press, before any typing, checks the empty case.
        press(amount);
        assertEquals("Please enter amount", ShadowToast.getTextOfLatestToast());
        type(amountRow, R.id.outline_input, "0");
        press(amount);
        assertEquals("Please enter valid amount", ShadowToast.getTextOfLatestToast());
        // 9,000 is above the 5,000 balance, so a dialog appears; after it is dismissed the page is
        // still the amount page.
        type(amountRow, R.id.outline_input, "9000");
        press(amount);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        assertTrue(HardwareJobsTest.page(activity) instanceof MakeTransferFragment);
        // 1,200 fits the balance, so pressing goes to the confirm screen, whose action opens the
        // PIN dialog.
        type(amountRow, R.id.outline_input, "1200");
        press(amount);

        press(shownAs(activity, ConfirmTransferFragment.class));
        // 1234 is the PIN the wallet was created with in fundedWalletTurnable.
        enterPin(activity, "1234");

        Fragment done = shownAs(activity, TransferSuccessFragment.class);
        assertEquals("ADA OBI", ((TextView) done.requireView().findViewById(R.id.tvName)).getText().toString());
        // 5,000 less 1,200 leaves 3,800; the delta absorbs floating-point rounding.
        assertEquals(3800.0, AppPref.INSTANCE.getVirtualAAmount(), 0.001);
    }

    /** From the wallet home: MTN on the provider screen, then the purchase form (contacts allowed). */
    static Fragment buyFromMtn(ResultActivity activity) {
        // The provider is picked by tapping the logo view inside its row, and the tap is processed
        // before the Continue row's button is clicked.
        quickLink(activity, "BUY_AIRTIME");
        UIFactoryAdapter providers = StoreScreens.form(shownAs(activity, ServiceProviderFragment.class));
        waitFor(() -> providers.fieldWithKey("CardAirTimeAndDataKey") != null
                && ((CardField) providers.fieldWithKey("CardAirTimeAndDataKey")).getAdapter() != null);
        List<UIField> card = ((CardField) providers.fieldWithKey("CardAirTimeAndDataKey")).getAdapter().items();
        row(card, CardGridWithTitleField.class);
        Touch.tap(row(((CardGridWithTitleField) find(card, CardGridWithTitleField.class)).getItems(), "mtn")
                .findViewById(R.id.iv_service_provider_logo));
        shadowOf(Looper.getMainLooper()).idle();
        row(card, "Continue").findViewById(R.id.btn_action_field).performClick();

        // READ_CONTACTS is granted after Continue but before the purchase page is awaited.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        return shownAs(activity, BuyAirTimeFragment.class);
    }

    /**
     * Returns the rows of the nested airtime card as they are at the moment of the call. When the
     * card is rebuilt the list must be fetched again, which is why buyData calls this more than
     * once.
     */
    static List<UIField> purchase(Fragment buy) {
        UIFactoryAdapter form = StoreScreens.form(buy);
        waitFor(() -> form.fieldWithKey("CardAirtimeKey") != null
                && ((RecyclerCardField) form.fieldWithKey("CardAirtimeKey")).getAdapter() != null);
        return ((RecyclerCardField) form.fieldWithKey("CardAirtimeKey")).getAdapter().items();
    }

    /**
     * Presses the purchase page's action, then the confirm page's, answers the PIN dialog with
     * 1234, and returns the success page once it is shown.
     */
    static Fragment paidWithPin(ResultActivity activity, Fragment buy) {
        press(buy);
        press(shownAs(activity, ConfirmAirTimeFragment.class));
        enterPin(activity, "1234");
        return shownAs(activity, TransactionSuccessFragment.class);
    }

    /** 500 of airtime for 08031234567, paid with the PIN: the success screen. */
    static Fragment airtimeBought(ResultActivity activity) {
        Fragment buy = buyFromMtn(activity);
        List<UIField> airtime = purchase(buy);
        type(row(airtime, "MobileNumberKey"), R.id.outline_input, "08031234567");
        type(row(airtime, "Amount"), R.id.outline_input, "500");
        return paidWithPin(activity, buy);
    }

    @Test
    public void buyAirtime() {
        // The success page echoes the number typed in airtimeBought.
        Fragment done = airtimeBought(fundedWallet());
        assertEquals("08031234567", ((TextView) done.requireView().findViewById(R.id.tv_phone_number)).getText().toString());
    }

    /** A turn of the phone on the success screen takes the airtime's 500 off the shown balance once only. */
    @Test
    public void airtimePaidOnceAcrossTurn() {
        ActivityController<ResultActivity> wallet = fundedWalletTurnable();
        airtimeBought(wallet.get());
        // recreate destroys and rebuilds the activity as a configuration change does; the success
        // page must come back without paying again.
        wallet.recreate();
        shownAs(wallet.get(), TransactionSuccessFragment.class);
        // 5,000 less one purchase of 500 is 4,500; a second charge on the rebuild would leave
        // 4,000.
        assertEquals(4500.0, AppPref.INSTANCE.getVirtualAAmount(), 0.001);
    }

    /** Data is paid at the chosen plan's price: MTN 1GB - 7 days costs 500. */
    @Test
    public void buyData() {
        ResultActivity activity = fundedWallet();
        Fragment buy = buyFromMtn(activity);
        // The plans fetched on opening have arrived (a switch before that fetches them again and rebuilds twice).
        waitFor(() -> ReflectionHelpers.getField(buy, "mDataPlanList") != null);
        // Switches the radio row to data. The plan row then appears in a rebuilt list, so purchase
        // is called again on each check.
        row(purchase(buy), "AirDataRadioKey").findViewById(R.id.ll_data).performClick();
        waitFor(() -> find(purchase(buy), "DataPlanKey") != null
                && ((TextWithIconSpinnerField) find(purchase(buy), "DataPlanKey")).getItems().size() > 1);
        // The list is fetched once more after the wait, so the rows typed into belong to the
        // rebuilt form.
        List<UIField> data = purchase(buy);
        type(row(data, "MobileNumberKey"), R.id.outline_input, "08031234567");
        Spinner plans = row(data, "DataPlanKey").findViewById(R.id.form_spinner);
        HardwareJobsTest.layout(activity);
        // Position 2 of the spinner's adapter is the plan that gets paid for.
        plans.setSelection(2);
        HardwareJobsTest.layout(activity);

        Fragment done = paidWithPin(activity, buy);
        assertEquals("Your Data payment was completed successfully",
                ((TextView) done.requireView().findViewById(R.id.tv_payment_success)).getText().toString());
        // 5,000 less the plan's 500 is 4,500.
        assertEquals(4500.0, AppPref.INSTANCE.getVirtualAAmount(), 0.001);
    }

    /**
     * A looked-up account saved as a beneficiary is listed, opened, chosen for a transfer and deleted; a touch on the
     * list's lower half is harmless and a pull on the list shows one saved meanwhile from elsewhere.
     */
    @Test
    public void saveUseAndDeleteBeneficiary() {
        ResultActivity activity = fundedWallet();
        quickLink(activity, "MAKE_TRANSFER");
        // The review screen's save button is clicked, not its main action; the next line expects
        // the list page to follow.
        lookUp(activity).requireView().findViewById(R.id.btn_action_field_save).performClick();

        UIFactoryAdapter list = HardwareJobsTest.form(shownAs(activity, BeneficiaryListFragment.class));
        waitFor(() -> find(list.items(), BeneficiaryField.class) != null);
        HardwareJobsTest.layout(activity);
        // Opening the saved row and pressing the details page's action leads to a transfer page
        // whose payee row joins the account number and the bank with " | ".
        row(list.items(), BeneficiaryField.class).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        press(shownAs(activity, BeneficiaryDetailsFragment.class));
        UIFactoryAdapter to = StoreScreens.form(shownAs(activity, MakeTransferFragment.class));
        waitFor(() -> to.getItemCount() > 0 && ((CreateCustomerForm) to.items().get(0)).getAdapter() != null);
        View payee = row(((CreateCustomerForm) to.items().get(0)).getAdapter().items(), BeneficiaryNameFieldWithMask.class);
        assertEquals("0123456789 | Guaranty Trust Bank",
                ((TextView) payee.findViewById(R.id.tv_account_number_bankName)).getText().toString());
        // Going back returns to the details page, which is rebuilt, so its rows are looked up
        // again rather than reused.
        activity.onBackPressed();

        Fragment details = shownAs(activity, BeneficiaryDetailsFragment.class);
        UIFactoryAdapter shown = HardwareJobsTest.form(details);
        // On each check the delete row is scrolled to, with 100 ms of main-looper time, until its
        // view is bound and attached to the window.
        waitFor(() -> { // the page is built again: a row that is now on screen
            UIField delete = find(shown.items(), DualImageWithTextField.class);
            if (delete != null) {
                HardwareJobsTest.list(details).scrollToPosition(shown.fieldIndex(delete));
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            }
            return delete != null && delete.fieldItemView() != null && delete.fieldItemView().isAttachedToWindow();
        });
        // The tap goes to llRight within that row. The confirm dialog's button sits inside
        // llinclude_btn, and the deletion's outcome comes back through answer.
        Touch.tap(find(shown.items(), DualImageWithTextField.class).fieldItemView().findViewById(R.id.llRight));
        ShadowDialog.getLatestDialog().findViewById(R.id.llinclude_btn).findViewById(R.id.btn_action_field).performClick();
        answer(activity);

        UIFactoryAdapter after = HardwareJobsTest.form(shownAs(activity, BeneficiaryListFragment.class));
        // The list page must end up with no beneficiary row once the deletion is done.
        waitFor(() -> find(after.items(), BeneficiaryField.class) == null);

        View page = shownAs(activity, BeneficiaryListFragment.class).requireView();
        // The point is half the page's width across and three quarters of the root view's height
        // down; on a root 2,000 high, y is 1,500.
        Touch.pressAt(page, page.getWidth() / 2, page.getRootView().getHeight() * 3 / 4);
        new WalletUseCaseImpl().addBeneficiary("0987654321", "BOLA ADE", "", "", "058", false, AppPref.INSTANCE.getUserGUID())
                .subscribeOn(Schedulers.io()).blockingFirst();
        // The beneficiary added straight through WalletUseCaseImpl is not on the page until the
        // pull, after which the same adapter instance must hold it.
        Touch.pull(page.findViewById(R.id.factory_recycler));
        waitFor(() -> find(after.items(), BeneficiaryField.class) != null);
    }

    /** The transfer is listed on the wallet home; tapping it shows its amount and beneficiary. */
    @Test
    public void openTransactionDetails() {
        // Runs the whole transfer first, in this same test, so there is a 1,200 transfer and a
        // 3,800 balance before the home page opens again in a new activity.
        transferToLookedUpAccount();
        ResultActivity activity = HardwareJobsTest.open(R.id.action_sharedFragment_to_wallet);
        Fragment home = shownAs(activity, AccountDetailsFragment.class);
        // The balance and the transactions, fetched a second later, share one LiveData, where a post made before the
        // last one is delivered replaces it: the balance is in before the clock moves on to that fetch.
        WalletAccountDetailsVM wallet = new ViewModelProvider(home).get(WalletAccountDetailsVM.class);
        // A ViewModelProvider built on the page returns the view model instance the page itself
        // holds, so this waits on the page's own state.
        waitFor(() -> wallet.getWalletDataState().getValue() instanceof BusinessWalletFetched);
        UIFactoryAdapter form = StoreScreens.form(home);
        waitFor(() -> form.fieldWithKey("TransactionsCardKey") != null);
        CreateCustomerForm card = (CreateCustomerForm) form.fieldWithKey("TransactionsCardKey");
        // The card is scrolled to and laid out so its nested adapter gets created.
        HardwareJobsTest.list(home).scrollToPosition(form.fieldIndex(card));
        HardwareJobsTest.layout(activity);
        waitFor(() -> card.getAdapter() != null && card.getAdapter().fieldWithKey("TransactionListKey") != null);
        ThreeTabWithListField tabs = (ThreeTabWithListField) card.getAdapter().fieldWithKey("TransactionListKey");
        // Each check advances the clock by a second so delayed fetches run, scrolls back to the
        // card and searches the first tab for the 1,200 row. The row is clicked inside the check,
        // and only once its view is bound.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            HardwareJobsTest.list(home).scrollToPosition(form.fieldIndex(card)); // the card, wherever later rows put it
            HardwareJobsTest.layout(activity);
            for (UIField f : tabs.getTab1List()) {
                // The Double constant is on the left, so a row with a null amount gives false
                // rather than a NullPointerException; equals matches exactly 1200.0 only.
                if (f instanceof TransactionMainField && Double.valueOf(1200.0).equals(((TransactionMainField) f).getAmount()) && f.fieldItemView() != null) {
                    f.fieldItemView().performClick();
                    return true;
                }
            }
            return false;
        });
        UIFactoryAdapter details = HardwareJobsTest.form(shownAs(activity, TransactionDetailFragment.class));
        waitFor(() -> details.getItemCount() > 0);
        HardwareJobsTest.layout(activity);
        // The label texts of bound rows are joined, each followed by "|", so the assertion message
        // lists every label found.
        String shown = "";
        for (UIField f : details.items()) {
            if (f instanceof LabelInfoField && f.fieldItemView() != null) {
                shown += ((TextView) f.fieldItemView().findViewById(R.id.label_info)).getText() + "|";
            }
        }
        // The amount is matched with a grouping comma, as "1,200".
        assertTrue(shown, shown.contains("1,200") && shown.contains("ADA OBI"));
    }
}
