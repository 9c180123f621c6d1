// Stand-in for jPOS's IFA_NUMERIC (org.jpos is not taken under its licence). Fixed-length numeric
// text, zero-padded on the left.
package org.jpos.iso;

public class IFA_NUMERIC extends ISOFieldPackager {

    public IFA_NUMERIC(int len, String description) {
        super(len, description, 0, true, false);
    }
}
