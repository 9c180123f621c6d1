// Stand-in for jPOS's ISOClientSocketFactory (org.jpos is not taken under its licence): lets a
// channel open its socket another way, e.g. over TLS.
package org.jpos.iso;

import java.io.IOException;
import java.net.Socket;

public interface ISOClientSocketFactory {

    Socket createSocket(String host, int port) throws IOException, ISOException;
}
