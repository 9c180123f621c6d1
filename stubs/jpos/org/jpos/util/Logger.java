// Stand-in for jPOS's Logger (org.jpos is not taken under its licence): hands each line to every
// listener added.
package org.jpos.util;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Logger {
    private final List<LogListener> listeners = new CopyOnWriteArrayList<>();

    public void addListener(LogListener l) {
        listeners.add(l);
    }

    public void log(String realm, String text) {
        for (LogListener l : listeners) {
            l.log(realm, text);
        }
    }
}
