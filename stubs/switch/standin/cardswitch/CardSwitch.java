// Stand-in for the card switch that the ISO-8583 library (co.valnovia.iso8583nibsslib) talks to;
// the real switch can't be had. It listens on 127.0.0.1 and answers, over TCP with a 2-byte
// length prefix, the 0800 key downloads (master, session and PIN keys, each freshly made and sent
// under the key the terminal decrypts it with, with its check value), the 0800 parameter download
// and call home, and the 0200 purchase. Replies carry field 39 and are computed from the request:
// MACs (SHA-256 of session key and message) are checked, the PAN, expiry, amount and any PIN block
// are validated, and replies are MACed. Run: java standin.cardswitch.CardSwitch PORT [CLEAR_KEY].
package standin.cardswitch;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * start opens the loopback listener with a daemon acceptor thread, and each accepted connection
 * runs on its own daemon thread that writes back whatever handle returns. stop closes the listener
 * and each open connection. Keys are kept per terminal ID in terminalKeys as master, session and
 * PIN slots, and every connection shares them. Calls must therefore come in order: a master key
 * download, which clears the other two, comes before a session or PIN key, and a session key comes
 * before parameters, call home or a purchase.
 */
public final class CardSwitch {
    /** The clear component key used when none is given (component keys 1 and 2 XORed). */
    public static final String DEFAULT_COMPONENT_KEY = "3DF4A2B0C8E61F5779A0D3C2B4E5F607";

    /** Name (23), city (13), state (2) and country (2), as field 43 carries it. */
    static final String MERCHANT_NAME_AND_LOCATION = String.format(Locale.US, "%-23s%-13s%s%s",
            "STAND-IN MERCHANT", "LAGOS", "LA", "NG");
    static final String MERCHANT_CATEGORY_CODE = "5411";
    static final String NAIRA = "566";
    static final String NIGERIA = "566";

    private final ServerSocket server;
    private final String componentKey;
    private final Map<String, String[]> terminalKeys = new ConcurrentHashMap<>();
    private final Set<Socket> connections = ConcurrentHashMap.newKeySet();
    private final SecureRandom random = new SecureRandom();

    private CardSwitch(ServerSocket server, String componentKey) {
        this.server = server;
        this.componentKey = componentKey;
    }

    public static CardSwitch start(int port) throws IOException {
        return start(port, DEFAULT_COMPONENT_KEY);
    }

    /** Port 0 takes any free port; port() tells which. */
    public static CardSwitch start(int port, String clearComponentKey) throws IOException {
        ServerSocket server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        CardSwitch cardSwitch = new CardSwitch(server, clearComponentKey.toUpperCase(Locale.US));
        Thread acceptor = new Thread(cardSwitch::acceptLoop, "card-switch-" + server.getLocalPort());
        acceptor.setDaemon(true);
        acceptor.start();
        return cardSwitch;
    }

    public int port() {
        return server.getLocalPort();
    }

    public void stop() {
        try {
            server.close();
        } catch (IOException ignored) {
        }
        for (Socket s : connections) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
    }

    public static void main(String[] args) throws Exception {
        CardSwitch s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0,
                args.length > 1 ? args[1] : DEFAULT_COMPONENT_KEY);
        System.out.println("card switch listening on 127.0.0.1:" + s.port());
        Thread.currentThread().join();
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Socket socket = server.accept();
                connections.add(socket);
                Thread t = new Thread(() -> serve(socket), "card-switch-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        try (Socket s = socket) {
            DataInputStream in = new DataInputStream(s.getInputStream());
            DataOutputStream out = new DataOutputStream(s.getOutputStream());
            while (true) {
                byte[] request = new byte[in.readUnsignedShort()];
                in.readFully(request);
                byte[] reply = handle(request);
                if (reply == null) {
                    return;
                }
                out.writeShort(reply.length);
                out.write(reply);
                out.flush();
            }
        } catch (EOFException ignored) {
        } catch (IOException | RuntimeException e) {
            System.err.println("card switch: " + e);
        } finally {
            connections.remove(socket);
        }
    }

    /** Null when the request cannot be read: the connection is then closed, as a switch would. */
    byte[] handle(byte[] raw) {
        Map<Integer, String> req;
        try {
            req = IsoCodec.unpack(raw);
        } catch (IllegalArgumentException e) {
            System.err.println("card switch: unreadable message: " + e.getMessage());
            return null;
        }
        String mti = req.get(0);
        if ("0800".equals(mti)) {
            return IsoCodec.pack(networkManagement(req, raw));
        }
        if ("0200".equals(mti)) {
            return IsoCodec.pack(purchase(req, raw));
        }
        // Any other message type, reversals included, is echoed back with code 12 and not acted
        // on, whereas a production switch processes reversals.
        Map<Integer, String> rsp = echo(req, replyMti(mti), 3, 4, 7, 11, 12, 13, 41);
        rsp.put(39, "12");
        return IsoCodec.pack(rsp);
    }

    private Map<Integer, String> networkManagement(Map<Integer, String> req, byte[] raw) {
        Map<Integer, String> rsp = echo(req, "0810", 3, 7, 11, 12, 13, 41);
        String tid = req.getOrDefault(41, "");
        String[] keys = terminalKeys.computeIfAbsent(tid, t -> new String[3]);
        String code = req.getOrDefault(3, "");
        switch (code) {
            case "9A0000":
                keys[0] = newKey();
                keys[1] = null;
                keys[2] = null;
                rsp.put(53, keyBlock(componentKey, keys[0]));
                rsp.put(39, "00");
                return rsp;
            case "9B0000":
            case "9G0000":
                if (keys[0] == null) {
                    rsp.put(39, "58");
                    return rsp;
                }
                int slot = code.equals("9B0000") ? 1 : 2;
                keys[slot] = newKey();
                rsp.put(53, keyBlock(keys[0], keys[slot]));
                rsp.put(39, "00");
                return rsp;
            case "9C0000":
            case "9D0000":
                if (keys[1] == null || !macValid(req, raw, keys[1])) {
                    rsp.put(39, keys[1] == null ? "58" : "63");
                    return rsp;
                }
                if (code.equals("9C0000")) {
                    rsp.put(62, parameters(tid));
                }
                rsp.put(39, "00");
                return macReply(rsp, keys[1]);
            default:
                rsp.put(39, "40");
                return rsp;
        }
    }

    /** Field 62: tag (2), length (3 digits), value, for each terminal parameter. */
    private static String parameters(String tid) {
        // Every terminal gets the same fixed merchant data, with only the merchant ID (built from
        // its terminal ID) and the time in tag 02 varying, rather than values configured for that
        // merchant.
        String[][] tags = {
                {"02", new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date())},
                {"03", merchantId(tid)},
                {"04", "60"},
                {"05", NAIRA},
                {"06", NIGERIA},
                {"07", "01"},
                {"08", MERCHANT_CATEGORY_CODE},
                {"52", MERCHANT_NAME_AND_LOCATION}};
        StringBuilder sb = new StringBuilder();
        for (String[] t : tags) {
            sb.append(t[0]).append(String.format(Locale.US, "%03d", t[1].length())).append(t[1]);
        }
        return sb.toString();
    }

    /** Each terminal's merchant: 2ST, the terminal ID and zero padding to 15 characters. */
    static String merchantId(String tid) {
        StringBuilder sb = new StringBuilder("2ST").append(tid);
        while (sb.length() < 15) {
            sb.append('0');
        }
        return sb.substring(0, 15);
    }

    private Map<Integer, String> purchase(Map<Integer, String> req, byte[] raw) {
        Map<Integer, String> rsp = echo(req, "0210", 2, 3, 4, 7, 11, 12, 13, 14, 18, 22, 23, 25, 26, 28,
                32, 37, 40, 41, 42, 43, 49, 54, 59, 90, 123);
        String[] keys = terminalKeys.get(req.getOrDefault(41, ""));
        if (keys == null || keys[1] == null) {
            rsp.put(39, "58");
            return rsp;
        }
        String pan = req.getOrDefault(2, "");
        String code;
        // Approval rests only on these local checks. No issuer or account is consulted, so any
        // request that passes them is approved, whatever the card or amount.
        if (!macValid(req, raw, keys[1])) {
            code = "63";
        } else if (!req.getOrDefault(3, "").startsWith("00")) {
            code = "12";
        } else if (parseLong(req.get(4)) <= 0) {
            code = "13";
        } else if (!luhn(pan)) {
            code = "14";
        } else if (expired(req.get(14))) {
            code = "54";
        } else if (req.containsKey(52) && !pinBlockValid(req.get(52), pan, keys)) {
            code = "55";
        } else {
            code = "00";
        }
        rsp.put(39, code);
        if (code.equals("00")) {
            rsp.put(38, authCode(req));
            if (req.containsKey(55)) {
                rsp.put(55, req.get(55) + issuerAuthentication(req.get(55), keys[1]));
            }
        }
        return macReply(rsp, keys[1]);
    }

    private static Map<Integer, String> echo(Map<Integer, String> req, String mti, int... fields) {
        Map<Integer, String> rsp = new TreeMap<>();
        rsp.put(0, mti);
        for (int f : fields) {
            if (req.containsKey(f)) {
                rsp.put(f, req.get(f));
            }
        }
        return rsp;
    }

    private static String replyMti(String mti) {
        return mti == null || mti.length() != 4 ? "0810" : mti.substring(0, 2) + (char) (mti.charAt(2) + 1) + mti.charAt(3);
    }

    /** The MAC sits last (field 128 with a secondary bitmap, else 64) and covers all before it. */
    private static boolean macValid(Map<Integer, String> req, byte[] raw, String sessionKey) {
        String mac = req.containsKey(128) ? req.get(128) : req.get(64);
        if (mac == null || raw.length < 64) {
            return false;
        }
        byte[] covered = new byte[raw.length - 64];
        System.arraycopy(raw, 0, covered, 0, covered.length);
        return mac.equalsIgnoreCase(hex(sha256(unhex(sessionKey), covered)));
    }

    private static Map<Integer, String> macReply(Map<Integer, String> rsp, String sessionKey) {
        int macField = rsp.keySet().stream().anyMatch(f -> f > 64) ? 128 : 64;
        rsp.put(macField, zeros(64));
        byte[] packed = IsoCodec.pack(rsp);
        byte[] covered = new byte[packed.length - 64];
        System.arraycopy(packed, 0, covered, 0, covered.length);
        rsp.put(macField, hex(sha256(unhex(sessionKey), covered)));
        return rsp;
    }

    /** ISO format 0: the clear block XOR the PAN block gives 0, the PIN length and the PIN digits. */
    private static boolean pinBlockValid(String block, String pan, String[] keys) {
        if (keys[2] == null || pan.length() < 13) {
            return false;
        }
        byte[] clear = des3(keys[2], unhex(block), false);
        String panBlock = "0000" + pan.substring(pan.length() - 13, pan.length() - 1);
        String pinField = hex(xor(clear, unhex(panBlock)));
        int len = Character.digit(pinField.charAt(1), 16);
        if (pinField.charAt(0) != '0' || len < 4 || len > 12) {
            return false;
        }
        return pinField.substring(2, 2 + len).chars().allMatch(Character::isDigit)
                && pinField.substring(2 + len).chars().allMatch(c -> c == 'F');
    }

    /** Tag 91: an 8-byte ARPC over the card's cryptogram (9F26) and response code 00, then "00". */
    private static String issuerAuthentication(String icc, String sessionKey) {
        int at = icc.toUpperCase(Locale.US).indexOf("9F2608");
        String arqc = at >= 0 && icc.length() >= at + 22 ? icc.substring(at + 6, at + 22) : zeros(16);
        // EMV issuers compute the ARPC with triple DES under a key derived for the card. Here it
        // is a SHA-256 of the terminal session key, the card's cryptogram and the response code.
        byte[] arpc = sha256(unhex(sessionKey), unhex(arqc + "3030"));
        return "910A" + hex(arpc).substring(0, 16) + "3030";
    }

    /**
     * The approval code comes from a hash of the terminal ID, STAN, RRN and amount, so repeating a
     * request gives the same code, whereas an issuer assigns its own.
     */
    private static String authCode(Map<Integer, String> req) {
        byte[] h = sha256(new byte[0], (req.get(41) + req.get(11) + req.get(37) + req.get(4))
                .getBytes(StandardCharsets.US_ASCII));
        long n = ((h[0] & 0xFFL) << 16 | (h[1] & 0xFFL) << 8 | (h[2] & 0xFFL)) % 1_000_000L;
        return String.format(Locale.US, "%06d", n);
    }

    private static boolean luhn(String pan) {
        if (pan.length() < 12 || !pan.chars().allMatch(Character::isDigit)) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < pan.length(); i++) {
            int d = pan.charAt(pan.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            }
            sum += d;
        }
        return sum % 10 == 0;
    }

    /** Field 14 is YYMM; a card is good to the end of that month. */
    private static boolean expired(String yymm) {
        if (yymm == null || yymm.length() != 4) {
            return false;
        }
        String now = new SimpleDateFormat("yyMM", Locale.US).format(new Date());
        return yymm.compareTo(now) < 0;
    }

    private static long parseLong(String s) {
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    private String newKey() {
        byte[] k = new byte[16];
        random.nextBytes(k);
        return hex(k);
    }

    /** The key encrypted under the wrapping key, then the first 6 hex of its check value. */
    private static String keyBlock(String wrappingKey, String key) {
        String kcv = hex(des3(key, new byte[8], true)).substring(0, 6);
        return hex(des3(wrappingKey, unhex(key), true)) + kcv;
    }

    /** Triple DES, ECB, no padding, with a 16-byte (double-length) key. */
    static byte[] des3(String key16, byte[] data, boolean encrypt) {
        byte[] k = unhex(key16);
        byte[] k24 = new byte[24];
        System.arraycopy(k, 0, k24, 0, 16);
        System.arraycopy(k, 0, k24, 16, 8);
        try {
            Cipher c = Cipher.getInstance("DESede/ECB/NoPadding");
            c.init(encrypt ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE, new SecretKeySpec(k24, "DESede"));
            return c.doFinal(data);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    static byte[] sha256(byte[] first, byte[] second) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            md.update(first);
            md.update(second);
            return md.digest();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] xor(byte[] a, byte[] b) {
        byte[] r = new byte[a.length];
        for (int i = 0; i < r.length; i++) {
            r[i] = (byte) (a[i] ^ b[i]);
        }
        return r;
    }

    static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format(Locale.US, "%02X", x & 0xFF));
        }
        return sb.toString();
    }

    static byte[] unhex(String s) {
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        }
        return b;
    }

    private static String zeros(int n) {
        return "0".repeat(n);
    }
}
