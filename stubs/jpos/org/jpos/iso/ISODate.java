// Stand-in for jPOS's ISODate (org.jpos is not taken under its licence): the ISO-8583 date and
// time fields in the local time zone.
package org.jpos.iso;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class ISODate {

    private ISODate() {
    }

    /** MMdd, as in field 13. */
    public static String getDate(Date d) {
        return new SimpleDateFormat("MMdd", Locale.US).format(d);
    }

    /** HHmmss, as in field 12. */
    public static String getTime(Date d) {
        return new SimpleDateFormat("HHmmss", Locale.US).format(d);
    }

    /** MMddHHmmss, as in field 7. */
    public static String getDateTime(Date d) {
        return new SimpleDateFormat("MMddHHmmss", Locale.US).format(d);
    }
}
