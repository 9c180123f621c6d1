// Stand-in for jPOS's ISOPackager (org.jpos is not taken under its licence): turns a message into
// its wire bytes and back.
package org.jpos.iso;

public interface ISOPackager {

    byte[] pack(ISOMsg m) throws ISOException;

    /** Sets the fields found in b on m and returns the number of bytes read. */
    int unpack(ISOMsg m, byte[] b) throws ISOException;
}
