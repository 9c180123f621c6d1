package co.renmeto.traction.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import co.renmeto.data.cache.AppPref;
import co.renmeto.domain.implementations.KycUsecaseImpl;
import co.renmeto.domain.states.KycWalletCreated;
import co.renmeto.traction.AppTest;
import co.renmeto.traction.R;
import co.renmeto.traction.SignedIn;
import co.renmeto.traction.factory.adapter.UIFactoryAdapter;
import co.renmeto.traction.factory.models.uiFields.CardField;
import co.renmeto.traction.main.pages.wallets.AccountDetailsFragment;
import co.renmeto.traction.main.sharedScreens.ResultActivity;
import io.reactivex.schedulers.Schedulers;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Issue 12 job 11: the wallet home shows the wallet's balance. */
public class WalletJobsTest extends AppTest {

    /** Money arriving in the wallet, as the stand-in backend books an inbound transfer. */
    static void credit(String account, int amount) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("backend.url") + "__stub/wallet/credit").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("{\"account\":\"" + account + "\",\"amount\":" + amount + ",\"narration\":\"Deposit\"}")
                    .getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
    }

    @Test
    public void walletHomeShowsBalance() throws Exception {
        SignedIn.owner();
        assertEquals(KycWalletCreated.INSTANCE,
                new KycUsecaseImpl().createWallet("1234").subscribeOn(Schedulers.io()).blockingFirst());
        credit(AppPref.INSTANCE.getBusinessId(), 5000);

        Intent open = new Intent(ApplicationProvider.getApplicationContext(), ResultActivity.class)
                .putExtra("data", R.id.action_sharedFragment_to_wallet);
        ResultActivity activity = Robolectric.buildActivity(ResultActivity.class, open).setup().get();
        waitFor(() -> StoreScreens.shown(activity, R.id.nav_shared_main) instanceof AccountDetailsFragment);
        UIFactoryAdapter page = StoreScreens.form(StoreScreens.shown(activity, R.id.nav_shared_main));
        waitFor(() -> {
            UIFactoryAdapter card = ((CardField) page.fieldWithKey("AccountBalanceCardKey")).getAdapter();
            TextView balance = card == null || card.fieldWithKey("TransferToSettlementAccountKey").fieldItemView() == null ? null
                    : card.fieldWithKey("TransferToSettlementAccountKey").fieldItemView().findViewById(R.id.tv_sub_label);
            return balance != null && balance.getText().toString().contains("5,000");
        });
        assertTrue(AppPref.INSTANCE.getVirtualAAmount() == 5000.0);
    }
}
