// Stand-in for the NIBSS card switch client's settings (com.garnedor.nibssclient.util.app.NibssClient):
// the client certificate and key (asset paths), and which switch environment to use.
package com.garnedor.nibssclient.util.app

object NibssClient {
    var certPath: String? = null
        private set
    var keyPath: String? = null
        private set
    var testEnvironment = false
        private set
    var ssl = true
        private set

    fun init(certPath: String, keyPath: String) {
        this.certPath = certPath
        this.keyPath = keyPath
    }

    fun useTestEnvironment(test: Boolean) {
        testEnvironment = test
    }

    fun useSSL(useSsl: Boolean) {
        ssl = useSsl
    }
}
