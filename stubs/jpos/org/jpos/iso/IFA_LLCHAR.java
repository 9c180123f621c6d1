// Stand-in for jPOS's IFA_LLCHAR (org.jpos is not taken under its licence). Text with a 2-digit
// length prefix.
package org.jpos.iso;

public class IFA_LLCHAR extends ISOFieldPackager {

    public IFA_LLCHAR(int len, String description) {
        super(len, description, 2, false, false);
    }
}
