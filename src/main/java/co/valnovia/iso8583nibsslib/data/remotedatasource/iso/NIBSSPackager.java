/*
 * Maps each ISO 8583 field number to the jPOS packager that writes that field to text and reads it
 * back for the switch. ISOBasePackager walks this table by index both when packing an ISOMsg and
 * when unpacking received bytes, so each entry's index is the field number it formats.
 */
package co.valnovia.iso8583nibsslib.data.remotedatasource.iso;

import org.jpos.iso.IFA_BINARY;
import org.jpos.iso.IFA_BITMAP;
import org.jpos.iso.IFA_LLCHAR;
import org.jpos.iso.IFA_LLLCHAR;
import org.jpos.iso.IFA_LLNUM;
import org.jpos.iso.IFA_NUMERIC;
import org.jpos.iso.IF_CHAR;
import org.jpos.iso.ISOBasePackager;
import org.jpos.iso.ISOFieldPackager;

/**
 * The switch's ASCII format: every field is printable text (binary fields as hex, the bitmap as
 * 16 or 32 hex characters), which ISOProcessor relies on when it re-reads a reply from its dump.
 * The MAC fields 64 and 128 hold a 32-byte SHA-256 digest, so they are the last 64 characters of
 * a packed message. Only the fields that the library sends or reads are defined.
 */
public class NIBSSPackager extends ISOBasePackager {

    /**
     * Sized 129 so that indices 0 to 128 line up with the MTI, the bitmap and fields 2 to 128;
     * unset entries stay null, and a message carrying such a field cannot be packed or unpacked.
     * Every instance is given this same static array.
     */
    private static final ISOFieldPackager[] FIELDS = new ISOFieldPackager[129];

    static {
        // IFA_NUMERIC fields are fixed-width ASCII digits padded with leading zeros, so an amount
        // of 1250 in field 4 packs as 000000001250.
        FIELDS[0] = new IFA_NUMERIC(4, "MESSAGE TYPE INDICATOR");
        FIELDS[1] = new IFA_BITMAP(16, "BIT MAP");
        // IFA_LLNUM writes a two-digit length before the digits; a 16-digit PAN packs as 16
        // followed by its digits, with 19 as the upper limit.
        FIELDS[2] = new IFA_LLNUM(19, "PAN - PRIMARY ACCOUNT NUMBER");
        FIELDS[3] = new IFA_NUMERIC(6, "PROCESSING CODE");
        FIELDS[4] = new IFA_NUMERIC(12, "AMOUNT, TRANSACTION");
        FIELDS[5] = new IFA_NUMERIC(12, "AMOUNT, SETTLEMENT");
        FIELDS[7] = new IFA_NUMERIC(10, "TRANSMISSION DATE AND TIME");
        FIELDS[11] = new IFA_NUMERIC(6, "SYSTEM TRACE AUDIT NUMBER");
        FIELDS[12] = new IFA_NUMERIC(6, "TIME, LOCAL TRANSACTION");
        FIELDS[13] = new IFA_NUMERIC(4, "DATE, LOCAL TRANSACTION");
        FIELDS[14] = new IFA_NUMERIC(4, "DATE, EXPIRATION");
        FIELDS[15] = new IFA_NUMERIC(4, "DATE, SETTLEMENT");
        FIELDS[18] = new IFA_NUMERIC(4, "MERCHANT TYPE");
        FIELDS[22] = new IFA_NUMERIC(3, "POINT OF SERVICE ENTRY MODE");
        FIELDS[23] = new IFA_NUMERIC(3, "CARD SEQUENCE NUMBER");
        FIELDS[25] = new IFA_NUMERIC(2, "POINT OF SERVICE CONDITION CODE");
        FIELDS[26] = new IFA_NUMERIC(2, "POINT OF SERVICE PIN CAPTURE CODE");
        // IF_CHAR fields are fixed-width text padded on the right with spaces, so field 28 always
        // takes nine characters.
        FIELDS[28] = new IF_CHAR(9, "AMOUNT, TRANSACTION FEE");
        FIELDS[30] = new IF_CHAR(9, "AMOUNT, TRANSACTION PROCESSING FEE");
        FIELDS[32] = new IFA_LLNUM(11, "ACQUIRING INSTITUTION IDENT CODE");
        FIELDS[33] = new IFA_LLNUM(11, "FORWARDING INSTITUTION IDENT CODE");
        FIELDS[35] = new IFA_LLCHAR(37, "TRACK 2 DATA");
        FIELDS[37] = new IF_CHAR(12, "RETRIEVAL REFERENCE NUMBER");
        FIELDS[38] = new IF_CHAR(6, "AUTHORIZATION IDENTIFICATION RESPONSE");
        FIELDS[39] = new IF_CHAR(2, "RESPONSE CODE");
        FIELDS[40] = new IF_CHAR(3, "SERVICE RESTRICTION CODE");
        FIELDS[41] = new IF_CHAR(8, "CARD ACCEPTOR TERMINAL IDENTIFICATION");
        FIELDS[42] = new IF_CHAR(15, "CARD ACCEPTOR IDENTIFICATION CODE");
        FIELDS[43] = new IF_CHAR(40, "CARD ACCEPTOR NAME/LOCATION");
        // IFA_LLLCHAR writes a three-digit length before the text, up to the stated maximum.
        FIELDS[48] = new IFA_LLLCHAR(999, "ADDITIONAL DATA");
        FIELDS[49] = new IF_CHAR(3, "CURRENCY CODE, TRANSACTION");
        // Eight binary bytes, packed as 16 hex characters, which is the size of PosCom's PIN
        // block.
        FIELDS[52] = new IFA_BINARY(8, "PIN DATA");
        FIELDS[53] = new IF_CHAR(96, "SECURITY RELATED CONTROL INFORMATION");
        FIELDS[54] = new IFA_LLLCHAR(120, "ADDITIONAL AMOUNTS");
        FIELDS[55] = new IFA_LLLCHAR(999, "INTEGRATED CIRCUIT CARD SYSTEM RELATED DATA");
        FIELDS[56] = new IFA_LLLCHAR(4, "MESSAGE REASON CODE");
        FIELDS[59] = new IFA_LLLCHAR(255, "TRANSPORT (ECHO) DATA");
        FIELDS[60] = new IFA_LLLCHAR(999, "PAYMENT INFORMATION");
        FIELDS[62] = new IFA_LLLCHAR(999, "PRIVATE FIELD, MANAGEMENT DATA 1");
        FIELDS[63] = new IFA_LLLCHAR(999, "PRIVATE FIELD, MANAGEMENT DATA 2");
        FIELDS[64] = new IFA_BINARY(32, "PRIMARY MESSAGE HASH VALUE");
        // Forty-two digits is 4 + 6 + 10 + 11 + 11, the widths of fields 0, 11 and 7 and the
        // maximum length of fields 32 and 33, in the order that OriginalDataElements holds them.
        FIELDS[90] = new IFA_NUMERIC(42, "ORIGINAL DATA ELEMENTS");
        FIELDS[95] = new IF_CHAR(42, "REPLACEMENT AMOUNTS");
        FIELDS[102] = new IFA_LLCHAR(28, "ACCOUNT IDENTIFICATION 1");
        FIELDS[103] = new IFA_LLCHAR(28, "ACCOUNT IDENTIFICATION 2");
        FIELDS[123] = new IFA_LLLCHAR(999, "POS DATA CODE");
        FIELDS[128] = new IFA_BINARY(32, "SECONDARY MESSAGE HASH VALUE");
    }

    /**
     * Each instance gets the table above; the superclass uses it for all packing and unpacking.
     */
    public NIBSSPackager() {
        setFieldPackager(FIELDS);
    }
}
