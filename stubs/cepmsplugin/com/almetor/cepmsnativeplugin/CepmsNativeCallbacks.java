// Stand-in for the CEPMS (CitiServe) native plugin's callback interface
// (com.almetor.cepmsnativeplugin.CepmsNativeCallbacks), through which CepmsNativePlugin hands back
// the results of the terminal apps it starts.
package com.almetor.cepmsnativeplugin;

import android.graphics.Bitmap;

public interface CepmsNativeCallbacks {
    void onCameraResult(Bitmap result);

    void onReportResponse(String response);

    void onEodResponse(String response);

    void onSalesResponse(String response);

    void onPrintResponse(String response);

    void onScannerResult(String result);

    void onException(Exception e);
}
