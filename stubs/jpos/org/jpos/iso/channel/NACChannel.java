// Stand-in for jPOS's NACChannel (org.jpos is not taken under its licence): one TCP connection on
// which each message travels as a 2-byte big-endian length, the optional header, then the packed
// message.
package org.jpos.iso.channel;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

import org.jpos.iso.ISOClientSocketFactory;
import org.jpos.iso.ISOException;
import org.jpos.iso.ISOMsg;
import org.jpos.iso.ISOPackager;
import org.jpos.util.Logger;

public class NACChannel {
    private final String host;
    private final int port;
    private final ISOPackager packager;
    private final byte[] header;
    private int timeout;
    private ISOClientSocketFactory socketFactory;
    private Logger logger;
    private String realm;
    private Socket socket;
    private DataInputStream in;
    private DataOutputStream out;

    public NACChannel(String host, int port, ISOPackager p, byte[] header) {
        this.host = host;
        this.port = port;
        this.packager = p;
        this.header = header;
    }

    /** Milliseconds for connecting and for each read; 0 waits without limit. */
    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void setSocketFactory(ISOClientSocketFactory socketFactory) {
        this.socketFactory = socketFactory;
    }

    public void setLogger(Logger logger, String realm) {
        this.logger = logger;
        this.realm = realm;
    }

    public void connect() throws IOException {
        if (socketFactory != null) {
            try {
                socket = socketFactory.createSocket(host, port);
            } catch (ISOException e) {
                throw new IOException(e.getMessage(), e);
            }
        } else {
            socket = new Socket();
            socket.connect(new InetSocketAddress(host, port), timeout);
        }
        socket.setSoTimeout(timeout);
        in = new DataInputStream(socket.getInputStream());
        out = new DataOutputStream(socket.getOutputStream());
        log("connected to " + host + ":" + port);
    }

    public boolean isConnected() {
        return socket != null && socket.isConnected() && !socket.isClosed();
    }

    public void send(ISOMsg m) throws IOException, ISOException {
        if (!isConnected()) {
            throw new IOException("not connected");
        }
        byte[] b = packager.pack(m);
        int len = b.length + (header == null ? 0 : header.length);
        if (len > 0xFFFF) {
            throw new ISOException("message of " + len + " bytes does not fit a 2-byte length");
        }
        out.writeShort(len);
        // This stub always sends the channel's own header, while jPOS's BaseChannel sends a header
        // already set on the message in its place when there is one.
        if (header != null) {
            out.write(header);
        }
        out.write(b);
        out.flush();
        log("send " + m);
    }

    /** Throws EOFException when the peer closes the connection before a whole message came. */
    public ISOMsg receive() throws IOException, ISOException {
        if (!isConnected()) {
            throw new IOException("not connected");
        }
        int len = in.readUnsignedShort();
        byte[] b = new byte[len];
        in.readFully(b);
        // This stub cuts off the received header bytes and drops them, while jPOS's BaseChannel
        // keeps the received header on the returned message.
        int skip = header == null ? 0 : Math.min(header.length, len);
        byte[] body = new byte[len - skip];
        System.arraycopy(b, skip, body, 0, body.length);
        ISOMsg m = new ISOMsg();
        m.setPackager(packager);
        m.unpack(body);
        log("receive " + m);
        return m;
    }

    public void disconnect() throws IOException {
        if (socket != null) {
            socket.close();
            socket = null;
            log("disconnected");
        }
    }

    private void log(String text) {
        if (logger != null) {
            logger.log(realm, text);
        }
    }
}
