// Stand-in for the Aisino (Vanstone) contactless secure memory API (com.vanstone.trans.api.ContactlessApi).
// There is no secure element here: every call fails.
package com.vanstone.trans.api;

public final class ContactlessApi {
    private ContactlessApi() {
    }

    public static int writeSecurityMem_Api(int address, byte[] data, int len) {
        return -1;
    }

    public static int readSecurityMem_Api(int address, byte[] out, int len) {
        return -1;
    }
}
