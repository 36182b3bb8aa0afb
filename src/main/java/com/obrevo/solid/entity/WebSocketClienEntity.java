package com.obrevo.solid.entity;

import java.net.InetAddress;

/**
 * One client of the local WebSocket server, known by its address and port.
 */
public class WebSocketClienEntity {
    public InetAddress address;
    public int port;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof WebSocketClienEntity)) return false;
        WebSocketClienEntity that = (WebSocketClienEntity) o;
        return port == that.port && (address == null ? that.address == null : address.equals(that.address));
    }

    @Override
    public int hashCode() {
        return (address == null ? 0 : address.hashCode()) * 31 + port;
    }

    @Override
    public String toString() {
        return "WebSocketClienEntity{address=" + address + ", port=" + port + '}';
    }
}
