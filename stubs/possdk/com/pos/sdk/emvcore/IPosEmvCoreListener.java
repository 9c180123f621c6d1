// Stand-in for the POS terminal SDK's EMV transaction callback interface IPosEmvCoreListener. The
// terminal's EMV service that would call it is absent here, and the app implements none of it.
package com.pos.sdk.emvcore;

import android.os.IInterface;

public interface IPosEmvCoreListener extends IInterface {
}
