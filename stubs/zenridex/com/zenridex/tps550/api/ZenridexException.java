// Stand-in for the Zenridex TPS550 terminal SDK's base exception (com.zenridex.tps550.api.ZenridexException).
package com.zenridex.tps550.api;

public class ZenridexException extends Exception {
    public ZenridexException() {
    }

    public ZenridexException(String message) {
        super(message);
    }
}
