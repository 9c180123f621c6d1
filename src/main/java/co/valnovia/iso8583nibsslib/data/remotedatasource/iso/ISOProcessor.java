/*
 * Sends one ISO 8583 request to a host and turns the reply into an ISOResponse that holds a
 * response code and a map of the returned fields. sendISOMessage gets a configured NACChannel from
 * SocketClient and builds an ISOMsg from the request's field map with the shared static packager.
 * It fills the hash field with the value KeyService.performSHA256Hash returns for the packed bytes
 * and the session key, then sends the message, reads one reply and flattens it with
 * unpackMessageToMap. Packing and I/O failures come back as negative string codes rather than
 * exceptions.
 */
package co.valnovia.iso8583nibsslib.data.remotedatasource.iso;

import co.valnovia.iso8583nibsslib.model.HostConfiguration;
import co.valnovia.iso8583nibsslib.model.ISORequestMsg;
import co.valnovia.iso8583nibsslib.model.ISOResponse;
import co.valnovia.iso8583nibsslib.utils.DataElements;
import co.valnovia.iso8583nibsslib.utils.KeyService;
import co.valnovia.iso8583nibsslib.utils.Utils;

import java.io.EOFException;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.SocketException;
import java.util.BitSet;
import java.util.HashMap;
import java.util.Map;

import org.jpos.iso.ISOException;
import org.jpos.iso.ISOMsg;
import org.jpos.iso.ISOUtil;
import org.jpos.iso.channel.NACChannel;
import org.jpos.util.Logger;
import org.jpos.util.SimpleLogListener;

public class ISOProcessor {

    /**
     * Shared by every call, so loggers attached to it when logs are enabled stay attached for
     * later calls, including calls with logging turned off.
     */
    private static final NIBSSPackager packager = new NIBSSPackager();

    private ISOProcessor() {
    }

    /**
     * Returns "-5" for packing or unpacking errors, "-4" when the connection drops or the socket
     * fails, and "-3" on read timeouts, since SocketTimeoutException is an InterruptedIOException.
     * It returns "-2" for other I/O errors, an empty code when the reply lacks field 39, and
     * otherwise the reply's field 39 with the field map; the map is null in every case but the
     * last.
     */
    public static ISOResponse sendISOMessage(final HostConfiguration hostConfiguration, final ISORequestMsg isoRequestMsg) {
        String responseCode;
        Map<String, String> isoResponseData = null;
        NACChannel channel = null;
        try {
            NIBSSPackager packager = ISOProcessor.packager;
            channel = SocketClient.getChannel(packager, hostConfiguration);

            if (hostConfiguration.isLogsEnabled()) {
                Logger logger = new Logger();
                logger.addListener(new SimpleLogListener(System.out));
                packager.setLogger(logger, "NIBSS-PACKAGER");
                channel.setLogger(logger, "NIBSS-CHANNEL");
            }

            channel.connect();

            ISOMsg msg = new ISOMsg();
            msg.setPackager(packager);

            // Only String and byte[] values are copied, so entries of any other type are left out
            // of the message without an error.
            if (isoRequestMsg.getIsoMessage() != null) {
                for (Map.Entry<Integer, Object> entry : isoRequestMsg.getIsoMessage().entrySet()) {
                    if (entry.getValue() instanceof String) {
                        msg.set(entry.getKey(), String.valueOf(entry.getValue()));
                    }
                    if (entry.getValue() instanceof byte[]) {
                        msg.set(entry.getKey(), (byte[]) entry.getValue());
                    }
                }
            }
            // The bitmap is computed before the hash field is added, so the check below sees only
            // the data fields.
            msg.recalcBitMap();
            // MAC goes in field 128 when a secondary bitmap is present, otherwise in field 64
            int macField = DataElements.PRIMARY_MESSAGE_HASH_VALUE_64;
            BitSet bitSet = (BitSet) msg.getValue(-1);
            if (bitSet.get(2)) {
                macField = DataElements.SECONDARY_MESSAGE_HASH_VALUE_128;
            }
            // Zeroed placeholder so the packed message has its final length before hashing
            msg.set(macField, ISOUtil.hex2byte("0000000000000000000000000000000000000000000000000000000000000000"));
            // This packing only produces the bytes to hash; channel.send packs the message again
            // after the real hash replaces the placeholder.
            byte[] refinedMsg = msg.pack();
            // With a blank session key, the zeroed placeholder is what gets sent as the hash
            // value.
            if (Utils.isNotBlank(isoRequestMsg.getSessionKey())) {
                // Removes the last 64 bytes of the packed message before it is hashed with the
                // session key.
                byte[] hashedForMac = ISOUtil.trim(refinedMsg, refinedMsg.length - 64);
                msg.set(macField, KeyService.performSHA256Hash(hashedForMac, ISOUtil.hex2byte(isoRequestMsg.getSessionKey())));
            }

            channel.send(msg);

            ISOMsg isoResponse = channel.receive();
            // Because the channel is disconnected here, the disconnect in the finally block only
            // runs when an exception left the channel connected.
            channel.disconnect();

            if (isoResponse.hasField("39")) {
                responseCode = isoResponse.getString("39");
                // Reuses msg: the reply's packed bytes are converted by ISOUtil.dumpString and
                // unpacked into it before mapping.
                msg.unpack(ISOUtil.dumpString(isoResponse.pack()).getBytes());
                isoResponseData = unpackMessageToMap(msg);
            } else responseCode = "";
        } catch (ISOException ise) {
            responseCode = "-5";
        } catch (EOFException | SocketException e) {
            new IOException();
            responseCode = "-4";
        } catch (InterruptedIOException iioe) {
            responseCode = "-3";
        } catch (IOException ioException) {
            responseCode = "-2";
        } finally {
            if (channel != null && channel.isConnected()) {
                try {
                    channel.disconnect();
                } catch (IOException ignored) {
                }
            }
        }

        return new ISOResponse(responseCode, isoResponseData);
    }

    /**
     * Keys are field numbers as decimal strings, for example "39" for the response code, and each
     * value is that field's string form. Field 0, the MTI, is included when present because the
     * loop starts at 0.
     */
    private static Map<String, String> unpackMessageToMap(final ISOMsg isoMsg) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i <= isoMsg.getMaxField(); i++)
            if (isoMsg.hasField(i)) map.put(String.valueOf(i), isoMsg.getString(i));
        return map;
    }
}
