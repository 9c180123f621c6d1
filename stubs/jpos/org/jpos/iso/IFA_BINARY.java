// Stand-in for jPOS's IFA_BINARY (org.jpos is not taken under its licence). Fixed-length binary
// field, sent as hex (two characters per byte).
package org.jpos.iso;

public class IFA_BINARY extends ISOFieldPackager {

    public IFA_BINARY(int len, String description) {
        super(len, description, 0, false, true);
    }
}
