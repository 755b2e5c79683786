package com.inuker.bluetooth.library.connect.options;

/**
 * Stand-in for BluetoothKit's BleConnectOptions: connect and service-discovery timeouts.
 */
public class BleConnectOptions {
    private final int connectTimeout;
    /**
     * Only toString reads it; the library times service discovery with it.
     */
    private final int serviceDiscoverTimeout;

    public BleConnectOptions(Builder builder) {
        this.connectTimeout = builder.connectTimeout;
        this.serviceDiscoverTimeout = builder.serviceDiscoverTimeout;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    @Override
    public String toString() {
        return "BleConnectOptions{connectTimeout=" + connectTimeout + ", serviceDiscoverTimeout=" + serviceDiscoverTimeout + '}';
    }

    public static class Builder {
        private int connectTimeout = 30000;
        private int serviceDiscoverTimeout = 30000;

        public Builder setConnectTimeout(int timeout) {
            this.connectTimeout = timeout;
            return this;
        }

        public Builder setServiceDiscoverTimeout(int timeout) {
            this.serviceDiscoverTimeout = timeout;
            return this;
        }

        public BleConnectOptions build() {
            return new BleConnectOptions(this);
        }
    }
}
