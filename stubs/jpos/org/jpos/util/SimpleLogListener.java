// Stand-in for jPOS's SimpleLogListener (org.jpos is not taken under its licence): prints each
// line, tagged with its realm, to a stream.
package org.jpos.util;

import java.io.PrintStream;

public class SimpleLogListener implements LogListener {
    private final PrintStream p;

    public SimpleLogListener(PrintStream p) {
        this.p = p;
    }

    @Override
    public synchronized void log(String realm, String text) {
        p.println("<" + realm + "> " + text);
    }
}
