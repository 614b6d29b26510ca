/*
 * Abstract bridge for internal HTTP work: header building, TLS setup, and per-route connection
 * lookup, creation, storage and eviction, all reached through the static instance field, which
 * stays null until some subclass object is assigned to it.
 */
package com.talmevik;

import javax.net.ssl.SSLSocket;

public abstract class HttpInternal {
  public static HttpInternal instance;

  public abstract void addLine(Headers.Builder builder, String line);

  public abstract void addHeader(Headers.Builder builder, String name, String value);

  public abstract ConnectionHandle connectionFor(Route route);

  public abstract void connectTls(TlsConfig tlsConfig, SSLSocket socket,
      boolean doExtensionExtraRequests);

  public abstract boolean evictConnection(Route route, Connection connection);

  public abstract Connection newConnection(Route route, Request request, EventSink eventSink);

  public abstract void putConnection(Route route, Connection connection);
}
