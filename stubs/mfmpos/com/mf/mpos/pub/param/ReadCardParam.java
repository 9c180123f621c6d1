// Stand-in for the Bluetooth card reader SDK's card read request (com.mf.mpos.pub.param.ReadCardParam).
package com.mf.mpos.pub.param;

import com.mf.mpos.pub.CommEnum;

import java.util.List;

public class ReadCardParam {

    /** Steps of a read: 1 waiting for the card, 2 reading it, 3 waiting for the PIN. */
    public interface onStepListener {
        void onStep(byte step);
    }

    public String transName;
    public boolean allowfallback;
    public CommEnum.TRANSTYPE transType;
    public long amount;
    public byte pinInput;
    public byte pinMaxLen;
    /** Seconds to wait for a card. */
    public byte cardTimeout;
    public byte requireReturnCardNo;
    public List<String> tags;
    public onStepListener onSteplistener;
    public String lsh;
    public byte cardmode;
    public byte emvTransactionType;
}
