// Stand-in for the POS terminal SDK's service manager (com.pos.sdk.servicemanager.POIServiceManager).
// No terminal firmware runs here: it reports no secure processor and single-listener callbacks.
package com.pos.sdk.servicemanager;

public final class POIServiceManager {
    private static final POIServiceManager INSTANCE = new POIServiceManager();

    private POIServiceManager() {
    }

    public static POIServiceManager getDefault() {
        return INSTANCE;
    }

    public boolean isSupportMultiUsersCallback() {
        return false;
    }

    public int getNumberOfSp() {
        return 0;
    }
}
