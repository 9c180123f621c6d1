// Stand-in for jPOS's LogListener (org.jpos is not taken under its licence): receives each line a
// Logger is given.
package org.jpos.util;

public interface LogListener {

    void log(String realm, String text);
}
