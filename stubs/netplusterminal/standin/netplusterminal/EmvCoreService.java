// Stand-in for a NetPlus terminal's EMV kernel service ("com.pos.service.emvcore", which POIEmvCoreManager
// reaches): it keeps the application (AID) and CA public key (CAPK) tables that the app loads when it starts.
package standin.netplusterminal;

import com.pos.sdk.emvcore.IPosEmvCore;
import com.pos.sdk.emvcore.PosEmvAid;
import com.pos.sdk.emvcore.PosEmvCapk;
import com.pos.sdk.emvcore.PosEmvErrCode;

import java.util.ArrayList;
import java.util.List;

public final class EmvCoreService extends IPosEmvCore.Stub {
    /** In the order they were added, which for AIDs is the kernel's selection order. */
    public final List<PosEmvAid> aids = new ArrayList<>();
    public final List<PosEmvCapk> capks = new ArrayList<>();

    @Override
    public int EmvAddAid(PosEmvAid aid) {
        aids.add(aid);
        return PosEmvErrCode.EMV_OK;
    }

    @Override
    public void EmvDelAllAid() {
        aids.clear();
    }

    @Override
    public int EmvAddCapk(PosEmvCapk capk) {
        capks.add(capk);
        return PosEmvErrCode.EMV_OK;
    }

    @Override
    public void EmvDelAllCapk() {
        capks.clear();
    }
}
