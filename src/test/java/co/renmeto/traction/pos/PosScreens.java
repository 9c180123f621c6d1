package co.renmeto.traction.pos;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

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
import org.robolectric.shadows.ShadowActivity;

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

    static Fragment current(ResultActivity activity) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_shared_main);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** A shown view whose text is this text, under root. */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Runs the ResultActivity that the screen started for a result (the app's dialog bounce) and hands its result back. */
    static void relay(ResultActivity activity) {
        ShadowActivity shadow = shadowOf(activity);
        Intent bounce = shadow.getNextStartedActivityForResult().intent;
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
        shadow.receiveResult(bounce, shadowOf(second).getResultCode(), shadowOf(second).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types into the current screen's one-field sheet (ticket name, receipt email), sends it and relays its answer. */
    static void answerSheet(ResultActivity activity, String text) {
        shadowOf(Looper.getMainLooper()).idle();
        View sheet = current(activity).getChildFragmentManager().findFragmentByTag("single_input_sheet").requireView();
        ((EditText) sheet.findViewById(R.id.et_ticket_name)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
        sheet.findViewById(R.id.btn_action_field).performClick();
        relay(activity);
    }

    /** Keys an amount on the calculator and taps Charge. */
    static void charge(ResultActivity activity, String amount) {
        key(activity, amount);
        current(activity).requireView().findViewById(R.id.btn_charge).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Keys an amount on the calculator (each key is a row of its list). */
    static void key(ResultActivity activity, String amount) {
        RecyclerView keys = current(activity).requireView().findViewById(R.id.factory_recycler);
        for (char digit : amount.toCharArray()) {
            for (int i = 0; i < keys.getChildCount(); i++) {
                TextView label = keys.getChildAt(i).findViewById(R.id.tv_label);
                if (label != null && label.getText().toString().equals(String.valueOf(digit))) {
                    keys.getChildAt(i).performClick();
                    shadowOf(Looper.getMainLooper()).idle();
                    break;
                }
            }
        }
    }

    /** The first view with this id in the current screen's list, once it shows. */
    static View inList(ResultActivity activity, int id) {
        View[] found = new View[1];
        long end = System.currentTimeMillis() + 20_000;
        while (found[0] == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView list = current(activity).requireView().findViewById(R.id.factory_recycler);
            for (int i = 0; list != null && i < list.getChildCount() && found[0] == null; i++) {
                found[0] = list.getChildAt(i).findViewById(id);
            }
        }
        return found[0];
    }

    /** A calculator sale of this amount, paid in cash with this amount tendered; leaves the sale-complete screen open. */
    static ResultActivity cashSale(String amount, String tendered) {
        ResultActivity activity = open(new Intent().putExtra("stores_extra", store()).putExtra("payment_method_extra", "CASH"),
                R.id.action_sharedFragment_to_pos_calculator);
        charge(activity, amount);
        EditText given = (EditText) inList(activity, R.id.outline_input);
        given.requestFocus();
        given.setText(tendered);
        inList(activity, R.id.btn_action_field).performClick();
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

    /** The view (or its row) with this text on the current screen, tapped. */
    static void tap(ResultActivity activity, String text) {
        View v = withText(current(activity).requireView(), text);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
