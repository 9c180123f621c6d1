// Stand-in for jPOS's ISOMsg (org.jpos is not taken under its licence): field 0 is the MTI, fields
// 1-128 hold a String or a byte[], and -1 holds the bitmap as a BitSet in which bit n stands for
// field n (bit 1: a field above 64 is set). Packing and unpacking go through the packager.
package org.jpos.iso;

import java.util.BitSet;
import java.util.Map;
import java.util.TreeMap;

public class ISOMsg {
    private final Map<Integer, Object> fields = new TreeMap<>();
    private ISOPackager packager;

    public void setPackager(ISOPackager packager) {
        this.packager = packager;
    }

    /** A null value removes the field. */
    public void set(int fldno, String value) {
        if (value == null) {
            unset(fldno);
        } else {
            fields.put(fldno, value);
        }
    }

    public void set(int fldno, byte[] value) {
        if (value == null) {
            unset(fldno);
        } else {
            fields.put(fldno, value);
        }
    }

    public void unset(int fldno) {
        fields.remove(fldno);
    }

    public void recalcBitMap() {
        BitSet bmap = new BitSet(129);
        for (int i : fields.keySet()) {
            if (i > 1) {
                bmap.set(i);
            }
            if (i > 64) {
                bmap.set(1);
            }
        }
        fields.put(-1, bmap);
    }

    public Object getValue(int fldno) {
        return fields.get(fldno);
    }

    public boolean hasField(int fldno) {
        return fields.containsKey(fldno);
    }

    public boolean hasField(String fpath) {
        return hasField(Integer.parseInt(fpath));
    }

    /** Text as set; a binary field as upper-case hex; null when the field is absent. */
    public String getString(int fldno) {
        Object v = fields.get(fldno);
        if (v instanceof byte[]) {
            return ISOUtil.hexString((byte[]) v);
        }
        return v instanceof String ? (String) v : null;
    }

    public String getString(String fpath) {
        return getString(Integer.parseInt(fpath));
    }

    public int getMaxField() {
        return fields.isEmpty() ? 0 : ((TreeMap<Integer, Object>) fields).lastKey();
    }

    public byte[] pack() throws ISOException {
        if (packager == null) {
            throw new ISOException("no packager set");
        }
        return packager.pack(this);
    }

    /** Sets the fields found in b; fields already set and absent from b stay. */
    public int unpack(byte[] b) throws ISOException {
        if (packager == null) {
            throw new ISOException("no packager set");
        }
        return packager.unpack(this, b);
    }

    /** MTI and field numbers, without values. */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(String.valueOf(getString(0))).append(" fields");
        for (int i : fields.keySet()) {
            if (i > 0) {
                sb.append(' ').append(i);
            }
        }
        return sb.toString();
    }
}
