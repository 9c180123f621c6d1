// Stand-in for the Aisino (Vanstone) EMV level-2 common callbacks (com.vanstone.l2.CommonCB). The
// terminal kernel that calls them is absent here.
package com.vanstone.l2;

public abstract class CommonCB {
    public abstract int GetDateTime(byte[] dateTime);

    public abstract int ReadSN(byte[] sn);

    public abstract int GetUnknowTLV(int tag, byte[] value, int len);
}
