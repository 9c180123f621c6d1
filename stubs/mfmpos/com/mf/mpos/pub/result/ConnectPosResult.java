// Stand-in for the Bluetooth card reader SDK's connection result (returned by Controler.connectPos).
package com.mf.mpos.pub.result;

public class ConnectPosResult {
    public boolean bConnected;

    public ConnectPosResult(boolean connected) {
        bConnected = connected;
    }
}
