// Stand-in for the POS terminal SDK's EMV application entry (com.pos.sdk.emvcore.PosEmvAid): the
// fields EmvParam fills before handing the entry to POIEmvCoreManager (the terminal's EMV service,
// absent here).
package com.pos.sdk.emvcore;

public class PosEmvAid {
    public byte[] AID;
    public byte[] Version;
    public boolean SelFlag;
    public byte[] dDOL;
    public byte[] tDOL;
    public byte[] TACDenial;
    public byte[] TACOnline;
    public byte[] TACDefault;
    public byte[] TerminalRiskManagementData;
    public int TargetPer;
    public int MaxTargetPer;
    public long FloorLimit;
    public long Threshold;
    public long ContactlessTransMoneyLimit;
    public long TermDoCvmMoneyLimit;
    public long ContactlessOfflineTransMoneyLimit;
}
