/*
 * Static helpers that produce ISO 8583 field values: a random six-digit trace number, and the
 * current date, time and date-time as formatted by jPOS ISODate from a fresh Date at each call.
 */
package co.valnovia.iso8583nibsslib.utils;

import java.util.Date;
import java.util.Random;

import org.jpos.iso.ISODate;
import org.jpos.iso.ISOException;
import org.jpos.iso.ISOUtil;

public final class ISO8583Utils {

    private final static Random random = new Random();

    /**
     * nextInt(999999) yields 0 to 999998, which is zero-padded to six digits (42 becomes 000042);
     * 999999 is returned only if zeropad throws.
     */
    public static String getStan() {
        String stan = "999999";
        try {
            stan = ISOUtil
                    .zeropad(
                            Integer.toString(random.nextInt(999999)), 6);
        } catch (ISOException ignored) {

        }
        return stan;
    }

    public static String getISOTransactionDate() {
        return ISODate.getDate(new Date());
    }

    public static String getISOTransactionTime() {
        return ISODate.getTime(new Date());
    }

    public static String getISOTransactionDateTime() {
        return ISODate.getDateTime(new Date());
    }

    private ISO8583Utils() {
    }
}
