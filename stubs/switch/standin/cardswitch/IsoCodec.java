// Part of the stand-in card switch: reads and writes the switch's ASCII ISO-8583 format: MTI (4
// digits), hex bitmap (16 characters, 32 when bit 1 announces a secondary bitmap), then each field
// in order; binary fields are hex and their length prefixes count bytes.
package standin.cardswitch;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * unpack and pack share the FORMATS table. Only the fields listed there can be read, and unpack
 * throws on any other field set in the bitmap, which makes the whole message unreadable.
 */
final class IsoCodec {
    private static final int N = 0;
    private static final int ANS = 1;
    private static final int B = 2;

    /** Field number to {length prefix digits, (maximum) length, kind}. */
    private static final Map<Integer, int[]> FORMATS = new HashMap<>();

    static {
        int[][] table = {
                {2, 2, 19, N}, {3, 0, 6, N}, {4, 0, 12, N}, {5, 0, 12, N}, {7, 0, 10, N}, {11, 0, 6, N},
                {12, 0, 6, N}, {13, 0, 4, N}, {14, 0, 4, N}, {15, 0, 4, N}, {18, 0, 4, N}, {22, 0, 3, N},
                {23, 0, 3, N}, {25, 0, 2, N}, {26, 0, 2, N}, {28, 0, 9, ANS}, {30, 0, 9, ANS},
                {32, 2, 11, N}, {33, 2, 11, N}, {35, 2, 37, ANS}, {37, 0, 12, ANS}, {38, 0, 6, ANS},
                {39, 0, 2, ANS}, {40, 0, 3, ANS}, {41, 0, 8, ANS}, {42, 0, 15, ANS}, {43, 0, 40, ANS},
                {48, 3, 999, ANS}, {49, 0, 3, ANS}, {52, 0, 8, B}, {53, 0, 96, ANS}, {54, 3, 120, ANS},
                {55, 3, 999, ANS}, {56, 3, 4, ANS}, {59, 3, 255, ANS}, {60, 3, 999, ANS},
                {62, 3, 999, ANS}, {63, 3, 999, ANS}, {64, 0, 32, B}, {90, 0, 42, N}, {95, 0, 42, ANS},
                {102, 2, 28, ANS}, {103, 2, 28, ANS}, {123, 3, 999, ANS}, {128, 0, 32, B}};
        for (int[] row : table) {
            FORMATS.put(row[0], new int[]{row[1], row[2], row[3]});
        }
    }

    private IsoCodec() {
    }

    /** Field 0 is the MTI; binary fields come back as hex. */
    static Map<Integer, String> unpack(byte[] raw) {
        String s = new String(raw, StandardCharsets.ISO_8859_1);
        Map<Integer, String> fields = new TreeMap<>();
        require(s.length() >= 20, "too short");
        fields.put(0, s.substring(0, 4));
        int pos = 4;
        boolean secondary = (Character.digit(s.charAt(pos), 16) & 0x8) != 0;
        int bits = secondary ? 128 : 64;
        require(s.length() >= pos + bits / 4, "bitmap cut short");
        String bitmap = s.substring(pos, pos + bits / 4);
        pos += bits / 4;
        for (int f = 2; f <= bits; f++) {
            int nibble = Character.digit(bitmap.charAt((f - 1) / 4), 16);
            require(nibble >= 0, "bad bitmap");
            if ((nibble & (0x8 >> ((f - 1) % 4))) == 0) {
                continue;
            }
            int[] fmt = FORMATS.get(f);
            require(fmt != null, "field " + f + " is not defined");
            int len = fmt[1];
            if (fmt[0] > 0) {
                require(s.length() >= pos + fmt[0], "field " + f + " cut short");
                len = Integer.parseInt(s.substring(pos, pos + fmt[0]));
                pos += fmt[0];
            }
            int chars = fmt[2] == B ? len * 2 : len;
            require(s.length() >= pos + chars, "field " + f + " cut short");
            fields.put(f, s.substring(pos, pos + chars));
            pos += chars;
        }
        return fields;
    }

    static byte[] pack(Map<Integer, String> fields) {
        StringBuilder sb = new StringBuilder(fields.get(0));
        boolean secondary = fields.keySet().stream().anyMatch(f -> f > 64);
        int bits = secondary ? 128 : 64;
        byte[] bitmap = new byte[bits / 8];
        if (secondary) {
            bitmap[0] |= (byte) 0x80;
        }
        for (int f : fields.keySet()) {
            if (f >= 2) {
                bitmap[(f - 1) / 8] |= (byte) (0x80 >> ((f - 1) % 8));
            }
        }
        sb.append(CardSwitch.hex(bitmap));
        for (Map.Entry<Integer, String> e : fields.entrySet()) {
            if (e.getKey() < 2) {
                continue;
            }
            int[] fmt = FORMATS.get(e.getKey());
            String v = e.getValue();
            if (fmt[0] > 0) {
                int count = fmt[2] == B ? v.length() / 2 : v.length();
                sb.append(String.format("%0" + fmt[0] + "d", count)).append(v);
            } else if (fmt[2] == N) {
                sb.append("0".repeat(Math.max(0, fmt[1] - v.length()))).append(v);
            } else if (fmt[2] == ANS) {
                sb.append(v).append(" ".repeat(Math.max(0, fmt[1] - v.length())));
            } else {
                sb.append(v);
            }
        }
        return sb.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    private static void require(boolean ok, String message) {
        if (!ok) {
            throw new IllegalArgumentException(message);
        }
    }
}
