// Stand-in for the Zenridex TPS550 terminal SDK's IC card ProtocolMismatchException (com.zenridex.tps550.api.iccard).
package com.zenridex.tps550.api.iccard;

import com.zenridex.tps550.api.ZenridexException;

public class ProtocolMismatchException extends ZenridexException {
}
