// Stand-in for jPOS's IFA_LLNUM (org.jpos is not taken under its licence). Numeric text with a
// 2-digit length prefix.
package org.jpos.iso;

public class IFA_LLNUM extends ISOFieldPackager {

    public IFA_LLNUM(int len, String description) {
        super(len, description, 2, true, false);
    }
}
