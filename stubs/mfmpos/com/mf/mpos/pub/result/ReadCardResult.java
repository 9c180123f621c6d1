// Stand-in for the Bluetooth card reader SDK's card read result (com.mf.mpos.pub.result.ReadCardResult).
// cardType 4 is a read that timed out with no card.
package com.mf.mpos.pub.result;

import com.mf.mpos.pub.CommEnum;

public class ReadCardResult {
    public CommEnum.COMMRET commResult;
    public int cardType;
    public String pansn;
    public String track2;
    public String icData;
    public String pinblock;
}
