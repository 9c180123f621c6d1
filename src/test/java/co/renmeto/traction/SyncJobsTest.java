package co.renmeto.traction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import co.renmeto.data.room.objects.TractionSales;
import co.renmeto.domain.implementations.POSUsecaseImpl;
import co.renmeto.traction.utils.WorkManagerUtil;

import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.junit.Test;

/** A sync worker that store set-up schedules pushes a sale made offline; the server's copy replaces it. */
public class SyncJobsTest extends AppTest {

    @Test
    public void anOfflineSaleIsPushedByTheSalesWorker() {
        WorkManagerUtil.INSTANCE.cancelAllScheduledWork(); // as the last session's log-out left it
        SignedIn.owner();
        HomeJobsTest.sale(true);
        POSUsecaseImpl pos = new POSUsecaseImpl();
        assertEquals(1, pos.unSyncedSales().subscribeOn(Schedulers.io()).blockingGet().size());

        HomeJobsTest.homeAfterSetUp();
        waitFor(() -> pos.unSyncedSales().subscribeOn(Schedulers.io()).blockingGet().isEmpty());
        List<TractionSales> stored = pos.localBusinessSales("", "all", 25, 0).subscribeOn(Schedulers.io()).blockingFirst();
        assertEquals(1, stored.size());
        assertTrue(stored.get(0).getSyncStatus());
        assertEquals(4500.0, stored.get(0).getTotalPrice(), 0.001);
    }
}
