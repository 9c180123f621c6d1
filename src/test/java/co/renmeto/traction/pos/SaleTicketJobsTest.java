/*
 * Drives the sale screen through saving its basket as a named ticket, reopening that ticket from
 * the open-tickets screen, saving it again and deleting it by swipe. Each screen hop runs through
 * a ResultActivity started for a result, which the helpers build and whose answer they hand back
 * to the sale screen. openTickets keeps the started intent in a caller's array, so the test can
 * return the tickets screen's result later with that same intent. The second test records a
 * payment on the saved ticket first, then expects the refusal toast and the ticket still stored
 * locally.
 */
package co.renmeto.traction.pos;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import co.renmeto.data.app.DataPrefsApplication;
import co.renmeto.data.cache.AppPref;
import co.renmeto.data.room.objects.TractionSalesTicket;
import co.renmeto.domain.implementations.POSUsecaseImpl;
import co.renmeto.traction.R;
import co.renmeto.traction.SignedIn;
import co.renmeto.traction.main.pages.pos.POSTabbedMain;
import co.renmeto.traction.main.pages.pos.POSTickets;
import co.renmeto.traction.main.sharedScreens.ResultActivity;

import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A basket saved as a ticket is listed among the open tickets, reopened into the basket, saved again, and deleted. */
@Config(qualifiers = "w411dp-h2000dp")
public class SaleTicketJobsTest extends SaleScreens {

    /**
     * Idling the main looper lets work posted by the click, such as fragment transactions and list
     * updates, run before the next step reads the screen.
     */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The intent goes into started[0] because the caller needs that same intent later, when it
     * passes the tickets screen's result back through returned().
     */
    private static ResultActivity openTickets(ResultActivity pos, Intent[] started) {
        click(pos, R.id.btn_open_ticket);
        started[0] = nextStarted(pos);
        ResultActivity tickets = answer(pos, started[0]);
        waitFor(() -> current(tickets) instanceof POSTickets);
        return tickets;
    }

    private static void saveTicket(ResultActivity pos, String name) {
        click(pos, R.id.btn_save_ticket);
        // The sheet can be looked up right away because click() has already idled the looper, so
        // the dialog fragment is added by then.
        DialogFragment sheet = (DialogFragment) current(pos).getChildFragmentManager().findFragmentByTag("single_input_sheet");
        ((EditText) sheet.requireView().findViewById(R.id.et_ticket_name)).setText(name);
        tap(sheet.requireView().findViewById(R.id.btn_action_field));
        // The sheet's answer comes back as a started ResultActivity; answer() runs it so the
        // result reaches the sale screen.
        answer(pos, nextStarted(pos));
    }

    /** Swipes the list's first row left, as the ticket list's swipe-to-delete takes it, and confirms. */
    private static void swipeFirst(RecyclerView list) throws Exception {
        // ItemTouchHelper attaches itself as an item decoration, so it is found among them. Its
        // private mCallback is read by reflection, and onSwiped is called directly for adapter
        // position 0 with LEFT, without a real touch gesture.
        for (int i = 0; i < list.getItemDecorationCount(); i++) {
            if (list.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
                callback.setAccessible(true);
                ((ItemTouchHelper.Callback) callback.get(list.getItemDecorationAt(i)))
                        .onSwiped(list.findViewHolderForAdapterPosition(0), ItemTouchHelper.LEFT);
            }
        }
        // Idling lets the confirmation dialog show before its positive button is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** The sale screen of the owner's first store, with one Zobo added to the basket from the grid. */
    private static ResultActivity zoboInBasket() throws Exception {
        // The product is added after the screen starts, so the grid is polled until it shows
        // exactly that one item.
        ResultActivity pos = pointOfSale(R.id.action_sharedFragment_to_posTabbedMain, signIn(SignedIn.owner()).get(0), null);
        addProduct("Zobo", "Drinks", 300, "");
        waitFor(() -> current(pos) instanceof POSTabbedMain);
        RecyclerView grid = pos.findViewById(R.id.view_pager).findViewById(R.id.factory_recycler);
        waitFor(() -> grid.getChildCount() == 1);
        tap(grid.getChildAt(0).findViewById(R.id.llAddBasket));
        return pos;
    }

    @Test
    public void ticketIsSavedReopenedAndDeleted() throws Exception {
        ResultActivity pos = zoboInBasket();
        TextView count = current(pos).requireView().findViewById(R.id.tv_qty_label);
        // The basket label counts items, so one tap on the grid's add control gives "1 x item(s)".
        waitFor(() -> "1 x item(s)".contentEquals(count.getText()));

        saveTicket(pos, "Table 4");
        // Saving the ticket empties the basket, and the label drops to zero.
        waitFor(() -> "0 x item(s)".contentEquals(count.getText()));
        assertEquals(pos.getString(R.string.ticket_saved_successfully), ShadowToast.getTextOfLatestToast());

        // Reopened: the ticket's item is back in the basket.
        Intent[] started = new Intent[1];
        ResultActivity tickets = openTickets(pos, started);
        tap(((RecyclerView) current(tickets).requireView().findViewById(R.id.factory_recycler))
                .findContainingItemView(inList(tickets, R.id.tv_name, "Table 4")));
        // The tickets screen does not finish as soon as it starts, so answer() did not deliver its
        // result. After a row is tapped, the result is handed back here by hand.
        returned(pos, started[0], tickets);
        waitFor(() -> "1 x item(s)".contentEquals(count.getText()));

        // Saved again (the same ticket), then deleted from the open tickets.
        saveTicket(pos, "Table 4");
        waitFor(() -> "0 x item(s)".contentEquals(count.getText()));
        ResultActivity again = openTickets(pos, started);
        RecyclerView list = current(again).requireView().findViewById(R.id.factory_recycler);
        // The wait makes sure the ticket's row is attached, because swipeFirst always swipes
        // adapter position 0.
        inList(again, R.id.tv_name, "Table 4");
        swipeFirst(list);
        waitFor(() -> "ticket deleted successfully".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A ticket part-paid at another till is refused by the backend's delete, and stays among the saved tickets. */
    @Test
    public void partPaidTicketIsKeptWhenItsDeleteIsRefused() throws Exception {
        ResultActivity pos = zoboInBasket();
        saveTicket(pos, "Table 4");
        waitFor(() -> saved().size() == 1);
        // updateSalesPaymentMethod records a cash payment of 100.0 against the saved ticket's sale
        // id, which makes it part-paid.
        String saleId = saved().get(0).getId();
        new POSUsecaseImpl().updateSalesPaymentMethod(100.0, AppPref.INSTANCE.getBusinessId(), saleId, "cash")
                .subscribeOn(Schedulers.io()).blockingFirst();

        ResultActivity tickets = openTickets(pos, new Intent[1]);
        RecyclerView list = current(tickets).requireView().findViewById(R.id.factory_recycler);
        inList(tickets, R.id.tv_name, "Table 4");
        swipeFirst(list);
        waitFor(() -> "A sale with payments cannot be deleted".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, saved().size());
    }

    /**
     * Reads the Room table directly through the DAO. blockingFirst takes only the first emission,
     * which is the current contents.
     */
    private static List<TractionSalesTicket> saved() {
        return DataPrefsApplication.Companion.getDb().salesTicketDao().allSalesTicket().blockingFirst();
    }
}
