package co.renmeto.traction.pos;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import co.renmeto.data.room.objects.TractionBusinessStore;
import co.renmeto.domain.implementations.AuthUseCaseImpl;
import co.renmeto.domain.implementations.StoreUseCaseImpl;
import co.renmeto.traction.R;
import co.renmeto.traction.SignedIn;
import co.renmeto.traction.main.sharedScreens.ResultActivity;

import com.google.android.material.textfield.TextInputLayout;

import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Opens the selling screens as the app opens them (ResultActivity + action id) and finds what they show. */
final class PosScreens {

    private PosScreens() { }

    /** The business's first store (or, after a sign-in, the first store the user works in). */
    static TractionBusinessStore store() {
        List<TractionBusinessStore> all = new StoreUseCaseImpl().allStores().subscribeOn(Schedulers.io()).blockingFirst();
        return all.isEmpty() ? new StoreUseCaseImpl().myStores().subscribeOn(Schedulers.io()).blockingGet().get(0) : all.get(0);
    }

    /** Signs up an owner and signs in again, as a returning user: sign-in keeps the stores the user works in. */
    static void returningOwner() {
        String email = SignedIn.owner();
        new AuthUseCaseImpl().signInUser(email, SignedIn.PASSWORD)
                .subscribeOn(Schedulers.io()).blockingLast();
    }

    static ResultActivity open(Intent extras, int actionId) {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class)
                .putExtras(extras).putExtra("data", actionId);
        ResultActivity activity = Robolectric.buildActivity(ResultActivity.class, start).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Runs the ResultActivity that the screen started for a result (the app's dialog bounce) and hands its result back once it finishes. */
    static void relay(ResultActivity activity) {
        Intent bounce = SaleScreens.nextStarted(activity);
        ResultActivity second = Robolectric.buildActivity(ResultActivity.class, bounce).setup().get();
        long end = System.currentTimeMillis() + 20_000;
        while (!second.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        SaleScreens.returned(activity, bounce, second);
    }

    /** Types into the current screen's one-field sheet (ticket name, receipt email), sends it and relays its answer. */
    static void answerSheet(ResultActivity activity, String text) {
        shadowOf(Looper.getMainLooper()).idle();
        View sheet = SaleScreens.current(activity).getChildFragmentManager().findFragmentByTag("single_input_sheet").requireView();
        ((EditText) sheet.findViewById(R.id.et_ticket_name)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
        sheet.findViewById(R.id.btn_action_field).performClick();
        relay(activity);
    }

    /** Keys an amount on the calculator and taps Charge. */
    static void charge(ResultActivity activity, String amount) {
        SaleScreens.keys(activity, amount);
        SaleScreens.click(activity, R.id.btn_charge);
    }

    /** A calculator sale of this amount, paid in cash with this amount tendered; leaves the sale-complete screen open. */
    static ResultActivity cashSale(String amount, String tendered) {
        ResultActivity activity = open(new Intent().putExtra("stores_extra", store()).putExtra("payment_method_extra", "CASH"),
                R.id.action_sharedFragment_to_pos_calculator);
        charge(activity, amount);
        EditText given = (EditText) SaleScreens.inList(activity, R.id.outline_input, null);
        given.requestFocus();
        given.setText(tendered);
        SaleScreens.inList(activity, R.id.btn_action_field, null).performClick();
        return activity;
    }

    /** The text field with this hint (its own or its TextInputLayout's) under root. */
    static EditText field(View root, String hint) {
        if (root instanceof TextInputLayout
                && hint.contentEquals(String.valueOf(((TextInputLayout) root).getHint()))) {
            return ((TextInputLayout) root).getEditText();
        }
        if (root instanceof EditText && hint.contentEquals(String.valueOf(((EditText) root).getHint()))) {
            return (EditText) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            EditText found = field(((ViewGroup) root).getChildAt(i), hint);
            if (found != null) return found;
        }
        return null;
    }
}
