// Stand-in for the Aisino (Vanstone) terminal SDK's init callback (com.vanstone.appsdk.client.ISdkStatue).
package com.vanstone.appsdk.client;

public interface ISdkStatue {
    void sdkInitSuccessed();

    void sdkInitFailed();
}
