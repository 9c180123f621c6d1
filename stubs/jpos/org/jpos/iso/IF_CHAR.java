// Stand-in for jPOS's IF_CHAR (org.jpos is not taken under its licence). Fixed-length text, space-
// padded on the right.
package org.jpos.iso;

public class IF_CHAR extends ISOFieldPackager {

    public IF_CHAR(int len, String description) {
        super(len, description, 0, false, false);
    }
}
