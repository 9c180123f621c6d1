// Stand-in for a NetPlus terminal's accessory service ("com.pos.service.accessory", which POIGeneralAPI reaches):
// it answers the version query by which the app tells that it runs on such a terminal.
package standin.netplusterminal;

import com.pos.sdk.accessory.IPosAccessory;
import com.pos.sdk.accessory.POIGeneralAPI;

public final class AccessoryService extends IPosAccessory.Stub {
    private final String spVersion;

    /** A terminal whose secure processor runs this firmware version. */
    public AccessoryService(String spVersion) {
        this.spVersion = spVersion;
    }

    /** Only the secure processor's version is kept here; other version types have none. */
    @Override
    public String getVersion(int versionType) {
        return versionType == POIGeneralAPI.VERSION_TYPE_SP ? spVersion : null;
    }
}
