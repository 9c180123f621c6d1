// Stand-in for the Zenridex TPS550 terminal SDK's InternalErrorException (com.zenridex.tps550.api).
package com.zenridex.tps550.api;

public class InternalErrorException extends ZenridexException {
    public InternalErrorException() {
    }

    public InternalErrorException(String message) {
        super(message);
    }
}
