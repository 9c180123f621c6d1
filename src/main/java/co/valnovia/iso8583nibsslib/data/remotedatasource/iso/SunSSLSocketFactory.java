package co.valnovia.iso8583nibsslib.data.remotedatasource.iso;

import java.io.IOException;
import java.net.Socket;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import org.jpos.iso.ISOClientSocketFactory;

/**
 * Opens TLS sockets through the JVM's default SSL factory, so certificates are checked against the
 * default trust store. With server authentication needed, the handshake also checks that the
 * certificate names the host.
 */
public class SunSSLSocketFactory implements ISOClientSocketFactory {
    private boolean serverAuthNeeded;

    public void setServerAuthNeeded(boolean serverAuthNeeded) {
        this.serverAuthNeeded = serverAuthNeeded;
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        SSLSocket socket = (SSLSocket) SSLSocketFactory.getDefault().createSocket(host, port);
        if (serverAuthNeeded) {
            SSLParameters parameters = socket.getSSLParameters();
            parameters.setEndpointIdentificationAlgorithm("HTTPS");
            socket.setSSLParameters(parameters);
        }
        return socket;
    }
}
