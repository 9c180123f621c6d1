/*
 * Robolectric tests that sign in, open the settings menu from the drawer, and drive its rows and
 * the pages they open. Each page's form is driven through the factory adapter behind it, and
 * results are checked in Room, AppPref, started intents or the fragment a nav host shows. The
 * static helpers build on each other: settings opens the menu, clickRow taps one row, editProfile
 * reaches the business edit form and logoPage goes one step further. StoreJobsTest reuses clickRow
 * and settings. Steps are followed by a main-looper idle or a wait on a condition, because pages
 * and rows bind after the action that opens them.
 */
package co.renmeto.traction.settings;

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
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import co.renmeto.data.app.DataPrefsApplication;
import co.renmeto.data.cache.AppPref;
import co.renmeto.data.room.objects.TractionBusiness;
import co.renmeto.traction.AppTest;
import co.renmeto.traction.R;
import co.renmeto.traction.Touch;
import co.renmeto.traction.catalog.ProductJobsTest;
import co.renmeto.traction.factory.adapter.UIFactoryAdapter;
import co.renmeto.traction.factory.models.UIField;
import co.renmeto.traction.factory.models.uiFields.CardField;
import co.renmeto.traction.factory.models.uiFields.ColorPickerRowField;
import co.renmeto.traction.factory.models.uiFields.CreateCustomerForm;
import co.renmeto.traction.factory.models.uiFields.InputField;
import co.renmeto.traction.factory.models.uiFields.RecyclerCardField;
import co.renmeto.traction.factory.models.uiFields.SettingsField;
import co.renmeto.traction.main.MainActivity;
import co.renmeto.traction.main.pages.notifications.NotificationsFragment;
import co.renmeto.traction.main.pages.settings.SettingsFragment;
import co.renmeto.traction.main.pages.settings.bank.BankAccountFragment;
import co.renmeto.traction.main.pages.settings.company.SettingsCompanyDetails;
import co.renmeto.traction.main.pages.settings.company.SettingsCompanyImage;
import co.renmeto.traction.main.pages.settings.company.SettingsCompanyViewDetails;
import co.renmeto.traction.main.pages.settings.enums.SyncFrequencyEnums;
import co.renmeto.traction.main.pages.settings.invoices.InvoiceAccentSettings;
import co.renmeto.traction.main.pages.settings.invoices.InvoicesSettingsFragment;
import co.renmeto.traction.main.pages.settings.payment.PaymentMethodFragment;
import co.renmeto.traction.main.pages.settings.support.TourGuideFragment;
import co.renmeto.traction.main.pages.settings.support.TourGuideMap;
import co.renmeto.traction.main.pages.settings.sync.SyncFragment;
import co.renmeto.traction.main.sharedScreens.ResultActivity;

import io.reactivex.schedulers.Schedulers;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The settings menu and the screens its rows open. */
@Config(qualifiers = "h2000dp")
public class SettingsJobsTest extends AppTest {

    /**
     * Taps the first SettingsField whose id matches; ids are the menu's own row ids, not list
     * positions, and a missing id fails the test with an AssertionError instead of silently doing
     * nothing.
     */
    static void clickRow(UIFactoryAdapter menu, int id) {
        for (UIField field : menu.items()) {
            if (field instanceof SettingsField && ((SettingsField) field).getId() == id) {
                // The row must already be bound, or fieldItemView is null and this throws;
                // settings() waits for that before returning.
                field.fieldItemView().performClick();
                // Runs the navigation the click posted, so the caller's next shown() sees the new
                // page.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no row " + id);
    }

    static TractionBusiness business() {
        // subscribeOn keeps the Room query off the calling thread, and blockingGet then returns
        // the single business row for the signed-in owner.
        return DataPrefsApplication.db.businessDao().myBusiness().subscribeOn(Schedulers.io()).blockingGet();
    }

    static UIFactoryAdapter settings(MainActivity main) {
        // The drawer item puts the settings page into the home container, not the main nav host.
        drawer(main, R.id.action_settings);
        Fragment page = shown(main, R.id.home_container);
        assertTrue(page instanceof SettingsFragment);
        UIFactoryAdapter menu = form(page);
        // More than five rows and a bound first row are needed before any clickRow call; row ids
        // 0, 2, 7, 9 and 11 are used by the tests.
        waitFor(() -> menu.items().size() > 5 && menu.items().get(0).fieldItemView() != null);
        return menu;
    }

    @Test
    public void settingsMenuShowsVersionAndUserAndOpensRows() {
        MainActivity main = signedInMain();
        UIFactoryAdapter menu = settings(main);
        Fragment page = shown(main, R.id.home_container);
        // The company name is filled after the page appears, so it is awaited before the exact
        // text is compared.
        waitFor(() -> ((TextView) page.requireView().findViewById(R.id.company_name)).getText().length() > 0);
        assertEquals("Ada Stores", ((TextView) page.requireView().findViewById(R.id.company_name)).getText().toString());
        assertTrue(((TextView) page.requireView().findViewById(R.id.user_id)).getText().toString().contains("@"));

        // Row 2 opens the bank account page inside the home container.
        clickRow(menu, 2);
        assertTrue(shown(main, R.id.home_container) instanceof BankAccountFragment);
        main.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // The adapter is looked up again from whatever page back left in the home container, and
        // its rows are awaited again before row 0 is clicked.
        UIFactoryAdapter again = form(shown(main, R.id.home_container));
        waitFor(() -> again.items().size() > 5 && again.items().get(0).fieldItemView() != null);
        clickRow(again, 0);
        // Row 0, the business profile, replaces the whole main nav host instead of the home
        // container.
        assertTrue(shown(main, R.id.nav_host_fragment_container_main) instanceof SettingsCompanyViewDetails);
    }

    /** Settings, business profile, then its edit screen; returns the edit screen's form. */
    static UIFactoryAdapter editProfile(MainActivity main) {
        clickRow(settings(main), 0);
        Fragment profile = shown(main, R.id.nav_host_fragment_container_main);
        UIFactoryAdapter view = form(profile);
        // The BusinessInfo card's llEdit button is only reachable once that card's view is bound.
        waitFor(() -> view.fieldWithKey("BusinessInfo") != null && view.fieldWithKey("BusinessInfo").fieldItemView() != null);
        Touch.tap(view.fieldWithKey("BusinessInfo").fieldItemView().findViewById(R.id.llEdit));
        Fragment edit = shown(main, R.id.nav_host_fragment_container_main);
        assertTrue(edit instanceof SettingsCompanyDetails);

        UIFactoryAdapter form = form(edit);
        // Callers cast BusinessInfo to CreateCustomerForm and read its nested adapter, so that
        // adapter must exist before returning.
        waitFor(() -> form.fieldWithKey("BusinessInfo") != null
                && ((CreateCustomerForm) form.fieldWithKey("BusinessInfo")).getAdapter() != null);
        return form;
    }

    @Test
    @Config(qualifiers = Touch.PHONE)
    public void editBusinessInfoFromProfile() {
        MainActivity main = signedInMain();
        UIFactoryAdapter form = editProfile(main);
        // Name fields live in a nested adapter inside the BusinessInfo card, and address fields in
        // the BusinessAddress card's adapter.
        UIFactoryAdapter info = ((CreateCustomerForm) form.fieldWithKey("BusinessInfo")).getAdapter();
        ((InputField) info.fieldWithKey("BusinessName")).setText("Ada Foods");
        UIFactoryAdapter address = ((CardField) form.fieldWithKey("BusinessAddress")).getAdapter();
        ((InputField) address.fieldWithKey("Address")).setText("5 Broad Street");
        ((InputField) address.fieldWithKey("Town")).setText("Lagos Island");
        // Submits the edit form; the save completes later, so the result is read from Room inside
        // waitFor.
        StoreScreens.clickButton(form);

        // Waiting on the name proves the save landed, after which the street can be checked
        // directly.
        waitFor(() -> "Ada Foods".equals(business().getName()));
        assertEquals("5 Broad Street", business().getStreet());
    }

    /** The business logo page, opened from the business profile's edit screen with its permissions held. */
    static Fragment logoPage(MainActivity main) {
        // The permissions are granted before any navigation, so they are already held when the
        // logo page opens.
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        UIFactoryAdapter info = ((CreateCustomerForm) editProfile(main).fieldWithKey("BusinessInfo")).getAdapter();
        waitFor(() -> info.items().get(0).fieldItemView() != null);
        // The first row of the BusinessInfo card opens the logo page in the main nav host.
        info.items().get(0).fieldItemView().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment upload = shown(main, R.id.nav_host_fragment_container_main);
        assertTrue(upload instanceof SettingsCompanyImage);
        return upload;
    }

    @Test
    public void uploadBusinessLogoFromGallery() throws Exception {
        MainActivity main = signedInMain();
        Fragment upload = logoPage(main);

        // the picture the gallery hands back
        File picture = new File(main.getCacheDir(), "logo.png");
        // ImageIO runs on the JVM, so a real 8×8 PNG exists on disk without any Android bitmap
        // code.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", picture);
        // The bytes are read once so the supplier below can hand out a new stream each time the
        // URI is opened.
        byte[] png = Files.readAllBytes(picture.toPath());
        upload.requireView().findViewById(R.id.upload_image).performClick();
        // The upload button shows a chooser dialog; action_image starts the gallery pick for a
        // result.
        ShadowDialog.getLatestDialog().findViewById(R.id.action_image).performClick();
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        // The URI comes from FileProvider with the app's authority, matching what a real gallery
        // result would carry.
        Uri picked = FileProvider.getUriForFile(main, "co.renmeto.traction.provider", picture);
        // Opening the picked URI through the content resolver now yields the PNG bytes.
        shadowOf(main.getContentResolver()).registerInputStreamSupplier(picked, () -> new ByteArrayInputStream(png));
        // Delivers the pick back to the activity with the URI as its data, as the gallery would.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        upload.requireView().findViewById(R.id.action_save).performClick();

        // The logo is saved asynchronously, and a non-empty image field on the business row shows
        // it was stored.
        waitFor(() -> !business().getImage().isEmpty());
    }

    /** A camera photo, then back within the second the page waits to show it: the page is left without a crash. */
    @Test
    public void backRightAfterACameraPhotoLeavesTheLogoPage() {
        ProductJobsTest.cameraInstalled();
        MainActivity main = signedInMain();
        logoPage(main).requireView().findViewById(R.id.upload_image).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.action_camera).performClick();
        // The camera result comes back OK with no data intent.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        main.getOnBackPressedDispatcher().onBackPressed();
        // idleFor moves the main looper clock forward two seconds, so any work the page delayed by
        // up to that long runs after back has already left the page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Back from the logo page lands on the business edit screen.
        assertTrue(shown(main, R.id.nav_host_fragment_container_main) instanceof SettingsCompanyDetails);
    }

    @Test
    public void supportCallsChatsAndStartsATour() {
        MainActivity main = signedInMain();
        drawer(main, R.id.action_support_settings);
        UIFactoryAdapter card = form(shown(main, R.id.home_container));
        // The support page's form has one RecyclerCardField first, and its nested adapter holds
        // the support rows.
        waitFor(() -> !card.items().isEmpty() && ((RecyclerCardField) card.items().get(0)).getAdapter() != null);
        UIFactoryAdapter rows = ((RecyclerCardField) card.items().get(0)).getAdapter();
        waitFor(() -> rows.fieldWithKey("CallSupportKey").fieldItemView() != null);
        rows.fieldWithKey("CallSupportKey").fieldItemView().performClick();
        // getNextStartedActivity takes the intent the call row started; it must dial with a tel:
        // URI.
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel", call.getData().getScheme());

        rows.fieldWithKey("TourGuideKey").fieldItemView().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment tours = shown(main, R.id.nav_host_fragment_container_main);
        assertTrue(tours instanceof TourGuideFragment);
        UIFactoryAdapter list = form(tours);
        // The fixed-account tour row may bind after the tour list appears, hence the wait on both
        // the field and its view.
        waitFor(() -> list.fieldWithKey("FIXED_ACCT_TOUR") != null && list.fieldWithKey("FIXED_ACCT_TOUR").fieldItemView() != null);
        list.fieldWithKey("FIXED_ACCT_TOUR").fieldItemView().performClick();
        // The null check comes first because shown() falls back to FragmentManager.findFragment on
        // the view, which cannot take a missing view; the tour opens the payment method page.
        waitFor(() -> main.findViewById(R.id.home_container) != null && shown(main, R.id.home_container) instanceof PaymentMethodFragment);
        // The tour must be recorded as active under its key in TourGuideMap.
        assertTrue(TourGuideMap.INSTANCE.isKeyedTourActive("FIXED_ACCT_TOUR"));

        drawer(main, R.id.action_home);
        // The chat button exists only on the home page, so the test waits for it after navigating
        // home.
        waitFor(() -> main.findViewById(R.id.eFabChatWithUs) != null);
        main.findViewById(R.id.eFabChatWithUs).performClick();
        Intent chat = shadowOf(main).getNextStartedActivity();
        // The chat intent must target the expected app package.
        assertEquals("com.whatsapp", chat.getComponent().getPackageName());
    }

    @Test
    public void syncFrequencyIsSavedFromSettings() {
        MainActivity main = signedInMain();
        // Row 7 opens the sync page in the home container.
        clickRow(settings(main), 7);
        Fragment sync = shown(main, R.id.home_container);
        assertTrue(sync instanceof SyncFragment);
        UIFactoryAdapter rows = form(sync);
        waitFor(() -> rows.fieldWithKey("SyncFrequencyKey") != null && rows.fieldWithKey("SyncFrequencyKey").fieldItemView() != null);
        rows.fieldWithKey("SyncFrequencyKey").fieldItemView().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The frequency row opens an AlertDialog with one list item per SyncFrequencyEnums value.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The last value is chosen; with four values, last is 3, the list position and item id
        // passed below.
        int last = SyncFrequencyEnums.values().length - 1;
        dialog.getListView().performItemClick(null, last, last);
        // The choice is stored only when the positive button is pressed, and the idle runs what
        // that posts.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The saved preference is the enum's key, while the row's subtext shows the same value's
        // label.
        assertEquals(SyncFrequencyEnums.values()[last].getKey(), AppPref.INSTANCE.getSyncFreq());
        assertEquals(SyncFrequencyEnums.values()[last].getLabel(), ((SettingsField) rows.fieldWithKey("SyncFrequencyKey")).getSubText());
    }

    @Test
    public void notificationsAndInvoiceSettingsOpen() {
        MainActivity main = signedInMain();
        clickRow(settings(main), 11);
        // Row 11 starts an activity instead of a fragment, so its intent is taken from the shadow.
        Intent notifications = shadowOf(main).getNextStartedActivity();
        // Robolectric does not launch started activities, so ResultActivity is built by hand from
        // that intent.
        ResultActivity shared = Robolectric.buildActivity(ResultActivity.class, notifications).setup().get();
        waitFor(() -> shown(shared, R.id.nav_shared_main) instanceof NotificationsFragment);

        // The "data" extra carries a navigation action id that ResultActivity follows inside
        // nav_shared_main.
        ResultActivity invoice = Robolectric.buildActivity(ResultActivity.class, new Intent(main, ResultActivity.class)
                .putExtra("data", R.id.action_sharedFragment_to_invoiceSettings)).setup().get();
        waitFor(() -> shown(invoice, R.id.nav_shared_main) instanceof InvoicesSettingsFragment);
        UIFactoryAdapter rows = form(shown(invoice, R.id.nav_shared_main));
        // The invoice settings form has exactly two rows; the second opens the accent colour page.
        waitFor(() -> rows.items().size() == 2 && rows.items().get(1).fieldItemView() != null);
        rows.items().get(1).fieldItemView().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment accents = shown(invoice, R.id.nav_shared_main);
        assertTrue(accents instanceof InvoiceAccentSettings);
        UIFactoryAdapter page = form(accents);
        waitFor(() -> !page.items().isEmpty() && page.items().get(0).fieldItemView() != null);
        // The first row holds its own recycler whose adapter is a further UIFactoryAdapter of
        // colour rows.
        UIFactoryAdapter colours = (UIFactoryAdapter) ((RecyclerView) page.items().get(0).fieldItemView()
                .findViewById(R.id.item_recycler)).getAdapter();
        waitFor(() -> colours.items().get(1).fieldItemView() != null);
        // No looper idle follows this click, so the accent must be written to AppPref within the
        // click itself.
        colours.items().get(1).fieldItemView().performClick();
        assertEquals(((ColorPickerRowField) colours.items().get(1)).getColor_code(), AppPref.INSTANCE.getInvoice_accent());
    }
}
