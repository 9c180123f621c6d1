/*
 * Builds the NACChannel that ISOProcessor connects through, taking host, port, timeout and the SSL
 * flag from HostConfiguration. When SSL is on, the channel opens its sockets from the JVM's
 * default SSLSocketFactory, with the host name checked against the server certificate.
 */
package co.valnovia.iso8583nibsslib.data.remotedatasource.iso;

import co.valnovia.iso8583nibsslib.model.HostConfiguration;

import java.io.IOException;
import java.net.Socket;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import org.jpos.iso.ISOClientSocketFactory;
import org.jpos.iso.ISOPackager;
import org.jpos.iso.channel.NACChannel;

public final class SocketClient {

    private static final int DEFAULT_TIME_OUT = 60000;

    private SocketClient() {
    }

    public static NACChannel getChannel(final ISOPackager isoPackager, final HostConfiguration hostConfiguration) throws IOException {
        // The port is parsed from a string, so a non-numeric value throws NumberFormatException,
        // which sendISOMessage does not catch. The null argument means the channel uses no message
        // header.
        NACChannel nacChannel = new NACChannel(hostConfiguration.getIpAddress(), Integer.parseInt(hostConfiguration.getPort()), isoPackager, null);
        // A configured timeout of 0 means the 60-second default, not an unlimited wait.
        if (hostConfiguration.getTimeout() == 0)
            nacChannel.setTimeout(DEFAULT_TIME_OUT);
        else nacChannel.setTimeout(hostConfiguration.getTimeout());

        if (hostConfiguration.isSsl()) nacChannel.setSocketFactory(getDefaultSslSocketFactory());

        return nacChannel;
    }

    private static SunSSLSocketFactory getSocketSSlInstance() {
        SunSSLSocketFactory sunSSLSocketFactory = new SunSSLSocketFactory();
        sunSSLSocketFactory.setServerAuthNeeded(true);
        return sunSSLSocketFactory;
    }

    private static ISOClientSocketFactory getDefaultSslSocketFactory() {
        return new ISOClientSocketFactory() {
            @Override
            public Socket createSocket(String host, int port) throws IOException {
                SSLSocket socket = (SSLSocket) SSLSocketFactory.getDefault().createSocket(host, port);
                SSLParameters parameters = socket.getSSLParameters();
                // Setting "HTTPS" makes the TLS handshake check the host name against the server
                // certificate, so a certificate issued for a different host fails the connection.
                parameters.setEndpointIdentificationAlgorithm("HTTPS");
                socket.setSSLParameters(parameters);
                return socket;
            }
        };
    }
}
