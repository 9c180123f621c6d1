// Stand-in for jPOS's IFA_BITMAP (org.jpos is not taken under its licence). The hex bitmap (16
// characters, 32 with a secondary bitmap); ISOBasePackager writes it.
package org.jpos.iso;

public class IFA_BITMAP extends ISOFieldPackager {

    public IFA_BITMAP(int len, String description) {
        super(len, description, 0, false, true);
    }
}
