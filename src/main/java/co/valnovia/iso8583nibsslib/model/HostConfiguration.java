package co.valnovia.iso8583nibsslib.model;

import co.valnovia.iso8583nibsslib.data.remotedatasource.host.HostConnectionData;
import co.valnovia.iso8583nibsslib.data.remotedatasource.host.HostKeys;

/**
 * Where and how to reach the switch (address, port, TLS, timeout, terminal ID) and the component
 * keys for the master-key download. The keys may be absent, e.g. for a transaction after a key
 * exchange; the key getters then return null.
 */
public class HostConfiguration {
    private final HostConnectionData hostConnectionData;
    private final HostKeys hostKeys;
    private final boolean logsEnabled;

    private HostConfiguration(Builder builder) {
        this.hostConnectionData = builder.hostConnectionData;
        this.hostKeys = builder.hostKeys;
        this.logsEnabled = builder.logsEnabled;
    }

    public HostConnectionData getHostConnectionData() {
        return hostConnectionData;
    }

    public HostKeys getHostKeys() {
        return hostKeys;
    }

    public boolean isLogsEnabled() {
        return logsEnabled;
    }

    public String getIpAddress() {
        return hostConnectionData.getIpAddress();
    }

    public String getPort() {
        return hostConnectionData.getPort();
    }

    public boolean isSsl() {
        return hostConnectionData.isSsl();
    }

    public int getTimeout() {
        return hostConnectionData.getTimeout();
    }

    public String getTerminalId() {
        return hostConnectionData.getTerminalId();
    }

    public String getCompKey1() {
        return hostKeys == null ? null : hostKeys.getCompKey1();
    }

    public String getCompKey2() {
        return hostKeys == null ? null : hostKeys.getCompKey2();
    }

    public String getPlainComponentKey() {
        return hostKeys == null ? null : hostKeys.getPlainComponentKey();
    }

    public static class Builder {
        private HostConnectionData hostConnectionData;
        private HostKeys hostKeys;
        private boolean logsEnabled;

        public Builder hostConnectionData(HostConnectionData hostConnectionData) {
            this.hostConnectionData = hostConnectionData;
            return this;
        }

        public Builder hostKeys(HostKeys hostKeys) {
            this.hostKeys = hostKeys;
            return this;
        }

        public Builder enableLogs(boolean logsEnabled) {
            this.logsEnabled = logsEnabled;
            return this;
        }

        /**
         * Connection data is required; without it there is nowhere to send a message.
         */
        public HostConfiguration build() {
            if (hostConnectionData == null) {
                throw new IllegalStateException("host connection data cannot be null");
            }
            return new HostConfiguration(this);
        }
    }
}
