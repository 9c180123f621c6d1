package co.renmeto.traction.pos;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import co.renmeto.data.room.objects.TractionBusinessStore;
import co.renmeto.data.room.objects.TractionProductVariants;
import co.renmeto.data.room.objects.TractionSales;
import co.renmeto.data.cache.AppPref;
import co.renmeto.domain.implementations.AuthUseCaseImpl;
import co.renmeto.domain.implementations.CategoryUsecaseImpl;
import co.renmeto.domain.implementations.POSUsecaseImpl;
import co.renmeto.domain.implementations.ProductUsecaseImpl;
import co.renmeto.domain.implementations.StoreUseCaseImpl;
import co.renmeto.traction.AppTest;
import co.renmeto.traction.R;
import co.renmeto.traction.SignedIn;
import co.renmeto.traction.Touch;
import co.renmeto.traction.main.MainActivity;
import co.renmeto.traction.main.pages.pos.CalculatorFragment;
import co.renmeto.traction.main.sharedScreens.ResultActivity;

import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/** Point-of-sale screens as the app reaches them: a signed-in owner whose home has started, then ResultActivity. */
abstract class SaleScreens extends AppTest {

    /** Signs this owner in again (after their stores exist) and starts home; the user's stores, as home's POS keys read them. */
    static List<TractionBusinessStore> signIn(String email) {
        new AuthUseCaseImpl().signInUser(email, SignedIn.PASSWORD).subscribeOn(Schedulers.io()).blockingLast();
        Robolectric.buildActivity(MainActivity.class).setup();
        // The first-run download writes the categories and products that the point of sale shows.
        waitFor(AppPref.INSTANCE::isStoreSetUp);
        return new StoreUseCaseImpl().myStores().subscribeOn(Schedulers.io()).blockingGet();
    }

    static TractionBusinessStore signedInStore() {
        return signIn(SignedIn.owner()).get(0);
    }

    static void addStore(String email, String name) {
        new StoreUseCaseImpl().updateOrCreateStore(null, AppPref.INSTANCE.getBusinessId(), AppPref.INSTANCE.getBusinessName(),
                name, email, SignedIn.PHONE, "2 Broad St", "Lagos Island", "Lagos", "Lagos", false)
                .subscribeOn(Schedulers.io()).blockingFirst();
    }

    static void addCategory(String name) {
        new CategoryUsecaseImpl().createCategory(AppPref.INSTANCE.getBusinessId(), name, List.of())
                .subscribeOn(Schedulers.io()).blockingLast();
    }

    /** A product made as the product form makes it (no stock management, no variants). */
    static void addProduct(String name, String category, double price, String barcode, TractionProductVariants... variants) {
        new ProductUsecaseImpl().createOrUpdateProduct(null, AppPref.INSTANCE.getBusinessId(), name, null, "", price, 0.0,
                false, false, null, 0, false, variants.length > 0 ? "Size" : "", variants.length > 0, List.of(variants), null,
                category, 0, barcode, null, null)
                .subscribeOn(Schedulers.io()).blockingLast();
    }

    /** Opens the point of sale as SharedNavigation.pointOfSale does. */
    static ResultActivity pointOfSale(int actionId, TractionBusinessStore store, String paymentMethod) {
        return PosScreens.open(new Intent().putExtra("stores_extra", store).putExtra("payment_method_extra", paymentMethod), actionId);
    }

    /** The intent of the next screen this one starts for a result (a dialog's bounce or a child screen). */
    static Intent nextStarted(ResultActivity from) {
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivityForResult()) != null);
        return started[0].intent;
    }

    /** Runs the started ResultActivity (a bounce returns at once) and hands its result back to the starter. */
    static ResultActivity answer(ResultActivity from, Intent started) {
        ResultActivity child = Robolectric.buildActivity(ResultActivity.class, started).setup().get();
        if (child.isFinishing()) {
            returned(from, started, child);
        }
        return child;
    }

    /** Hands a finished child's result back to the screen that started it. */
    static void returned(ResultActivity from, Intent started, ResultActivity child) {
        shadowOf(from).receiveResult(started, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Fragment current(ResultActivity activity) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_shared_main);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    static void click(ResultActivity activity, int id) {
        current(activity).requireView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Touches the view with this id where the page draws it, as a finger does (a 0 px or covered control misses). */
    static void touch(ResultActivity activity, int id) {
        Touch.tap(current(activity).requireView().findViewById(id));
    }

    /** The first view with this id (and text, unless null) in the page's list, once the list shows it. */
    static View inList(ResultActivity activity, int id, String text) {
        View[] found = new View[1];
        waitFor(() -> {
            RecyclerView list = current(activity).requireView().findViewById(R.id.factory_recycler);
            for (int i = 0; list != null && i < list.getChildCount(); i++) {
                View v = list.getChildAt(i).findViewById(id);
                if (v != null && (text == null || text.contentEquals(((TextView) v).getText()))) {
                    found[0] = v;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Taps the calculator keys of this amount, digit by digit (the whole key is the button). */
    static void keys(ResultActivity activity, String amount) {
        for (char c : amount.toCharArray()) {
            View label = inList(activity, R.id.tv_label, String.valueOf(c));
            RecyclerView list = current(activity).requireView().findViewById(R.id.factory_recycler);
            list.findContainingItemView(label).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The shown view with this text under root, or null. */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the row showing this text: the nearest parent that listens for clicks. */
    static void tapText(ResultActivity activity, String text) {
        View[] found = new View[1];
        waitFor(() -> (found[0] = withText(current(activity).requireView(), text)) != null);
        View v = found[0];
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Keys an amount on the calculator of a store and charges it. */
    static ResultActivity charged(TractionBusinessStore store, String amount, String paymentMethod) {
        ResultActivity pos = pointOfSale(R.id.action_sharedFragment_to_pos_calculator, store, paymentMethod);
        waitFor(() -> current(pos) instanceof CalculatorFragment);
        PosScreens.charge(pos, amount);
        return pos;
    }

    static List<TractionSales> sales(String storeId) {
        return new POSUsecaseImpl().localBusinessSales("", storeId, 25, 0).subscribeOn(Schedulers.io()).blockingFirst();
    }
}
