/*
 * Converts between maps and tag-length-value strings, where each entry is a 2-character tag, a
 * 3-digit zero-padded decimal length and then that many value characters.
 */
package co.valnovia.iso8583nibsslib.tlv;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public final class TLVUtils {

    private TLVUtils() {
        //not publicly instantiable
    }

    /**
     * Reads entries off the front of the string one at a time: "01003abc02001x" gives {01=abc,
     * 02=x}. Empty input gives an empty map. A repeated tag keeps its first position but takes its
     * last value, and a truncated entry or a non-numeric length throws.
     */
    public static Map<String, String> parseDownloadParamTLV(final String fld62) {
        String tempString = fld62;
        Map<String, String> tlvMap = new LinkedHashMap<>();
        while (tempString.length() > 0) {
            String tag = tempString.substring(0, 2);
            tempString = tempString.substring(2);
            int length = Integer.parseInt(tempString.substring(0, 3));
            tempString = tempString.substring(3);
            String value = tempString.substring(0, length);
            tempString = tempString.substring(length);
            tlvMap.put(tag, value);
        }
        return tlvMap;
    }

    /**
     * Skips null or empty values and uppercases the whole result, tags included: {02=abc} gives
     * "02003ABC", and a map with only empty values gives "".
     */
    public static String buildTlvLength3(Map<String, String> data) {
        StringBuilder sb = new StringBuilder();
        String res = "";
        for (Map.Entry<String, String> entry : data.entrySet()) {
            if (entry.getValue() != null && !entry.getValue().isEmpty()) {
                int length = entry.getValue().toString().length();
                String lenStr = String.format(Locale.US, "%03d", length);
                sb.append(entry.getKey());
                sb.append(lenStr);
                sb.append(entry.getValue());
                res = sb.toString();
            }
        }
        return res.toUpperCase();
    }
}
