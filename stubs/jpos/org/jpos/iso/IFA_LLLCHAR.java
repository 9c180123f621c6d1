// Stand-in for jPOS's IFA_LLLCHAR (org.jpos is not taken under its licence). Text with a 3-digit
// length prefix.
package org.jpos.iso;

public class IFA_LLLCHAR extends ISOFieldPackager {

    public IFA_LLLCHAR(int len, String description) {
        super(len, description, 3, false, false);
    }
}
