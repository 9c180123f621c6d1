// Stand-in for jPOS's ISOBasePackager (org.jpos is not taken under its licence): packs a message
// as MTI, hex bitmap (a secondary bitmap when any field above 64 is set) and each set field in
// order, using the field packagers a subclass hands to setFieldPackager.
package org.jpos.iso;

import java.nio.charset.StandardCharsets;
import java.util.BitSet;

import org.jpos.util.Logger;

public abstract class ISOBasePackager implements ISOPackager {
    private ISOFieldPackager[] fld = new ISOFieldPackager[0];
    private Logger logger;
    private String realm;

    public void setFieldPackager(ISOFieldPackager[] fld) {
        this.fld = fld;
    }

    public void setLogger(Logger logger, String realm) {
        this.logger = logger;
        this.realm = realm;
    }

    @Override
    public byte[] pack(ISOMsg m) throws ISOException {
        m.recalcBitMap();
        BitSet bmap = (BitSet) m.getValue(-1);
        StringBuilder out = new StringBuilder();
        out.append(new String(field(0).pack(m.getValue(0) == null ? "" : m.getValue(0)), StandardCharsets.ISO_8859_1));
        int maxBit = bmap.get(1) ? 128 : 64;
        byte[] bitmap = new byte[maxBit / 8];
        for (int i = 1; i <= maxBit; i++) {
            if (bmap.get(i)) {
                bitmap[(i - 1) / 8] |= (byte) (0x80 >> ((i - 1) % 8));
            }
        }
        out.append(ISOUtil.hexString(bitmap));
        for (int i = 2; i <= maxBit; i++) {
            if (bmap.get(i)) {
                out.append(new String(field(i).pack(m.getValue(i)), StandardCharsets.ISO_8859_1));
            }
        }
        log("pack", m);
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    @Override
    public int unpack(ISOMsg m, byte[] b) throws ISOException {
        int offset = field(0).unpack(m, 0, b, 0);
        BitSet bmap = new BitSet(129);
        int maxBit = 64;
        for (int i = 1; i <= maxBit; i++) {
            int at = offset + (i - 1) / 4;
            int nibble = at < b.length ? Character.digit((char) b[at], 16) : -1;
            if (nibble < 0) {
                throw new ISOException("bad or missing bitmap character at " + at);
            }
            if ((nibble & (0x8 >> ((i - 1) % 4))) != 0) {
                bmap.set(i);
            }
            // bit 1 announces the secondary bitmap, which follows the primary one
            if (i == 64 && bmap.get(1)) {
                maxBit = 128;
            }
        }
        offset += maxBit / 4;
        for (int i = 2; i <= maxBit; i++) {
            if (bmap.get(i)) {
                offset += field(i).unpack(m, i, b, offset);
            }
        }
        m.recalcBitMap();
        log("unpack", m);
        return offset;
    }

    private ISOFieldPackager field(int i) throws ISOException {
        if (i >= fld.length || fld[i] == null) {
            throw new ISOException("field " + i + " is not defined by the packager");
        }
        return fld[i];
    }

    /** Field numbers only: values (keys, PIN blocks) are kept out of the log. */
    private void log(String what, ISOMsg m) {
        if (logger != null) {
            logger.log(realm, what + " " + m);
        }
    }
}
