// Stand-in for the CEPMS terminal device SDK's barcode scanner (com.pos.device.scanner.Scanner).
// There is no terminal scanner here; the app's scans go through zxing instead.
package com.pos.device.scanner;

import android.content.Context;
import android.os.Bundle;

public final class Scanner {
    private static final Scanner INSTANCE = new Scanner();

    private Scanner() {
    }

    public static Scanner getInstance() {
        return INSTANCE;
    }

    public void initScanner(Context context, Bundle config) {
    }
}
