// Stand-in for the Aisino (Vanstone) EMV kernel callbacks (com.vanstone.l2.EMVCB). The terminal
// kernel that calls them is absent here.
package com.vanstone.l2;

public abstract class EMVCB {
    public abstract int ReferProc();

    public abstract int WaitAppSel(int tryCount, byte[] appNameList, int appNum);

    public abstract void IoCtrl(int ioName, byte[] ioValue);

    public abstract int InputAmt(byte[] authAmount, byte[] cashAmount);

    public abstract void VerifyPINOK();

    public abstract int GetSignature();

    public abstract void AdviceProc();

    public abstract int HandleBeforeGPO();

    public abstract int GetOnlineHolderPwd(int tryFlag, int remainCount, byte[] pin);

    public abstract int GetOfflineHolderPwd(int tryFlag, int remainCount);

    public abstract int GetHolderPwd(int tryFlag, int remainCount, byte[] plainPin);

    public abstract void GetAllAmt(byte[] pan, int panLen, byte[] tradeAmount, byte[] totalAmount);
}
