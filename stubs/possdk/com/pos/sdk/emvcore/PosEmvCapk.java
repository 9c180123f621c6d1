// Stand-in for the POS terminal SDK's CA public key entry (com.pos.sdk.emvcore.PosEmvCapk): the
// fields EmvParam fills before handing the key to POIEmvCoreManager (the terminal's EMV service,
// absent here).
package com.pos.sdk.emvcore;

public class PosEmvCapk {
    public byte[] RID;
    public byte KeyID;
    public byte[] Modul;
    public byte[] Exponent;
    public byte[] CheckSum;
    public byte HashInd;
    public byte ArithInd;
}
