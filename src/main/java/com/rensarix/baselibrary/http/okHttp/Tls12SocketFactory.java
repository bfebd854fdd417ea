/*
 * Wraps another SSLSocketFactory and passes each socket it creates through patchProtocols, so each
 * SSLSocket it returns has exactly TLSv1.1 and TLSv1.2 enabled. Cipher suite queries go straight
 * to the wrapped factory. The five createSocket overloads forward their arguments unchanged to the
 * delegate and differ only in how the endpoint is given. While patching, the socket's supported
 * protocol names are written to the log under the HttpLog tag.
 */
package com.rensarix.baselibrary.http.okHttp;

import com.rensarix.baselibrary.Logger;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * Enables TLS v1.1 and v1.2 on the sockets created by the wrapped factory.
 */
public class Tls12SocketFactory extends SSLSocketFactory {

    final SSLSocketFactory delegate;

    /**
     * The exact set enabled on every SSLSocket, replacing whatever the delegate enabled;
     * SSLSocket.setEnabledProtocols throws IllegalArgumentException if the socket does not support
     * one of these names.
     */
    private static final String[] ENABLED_PROTOCOLS = new String[]
            {"TLSv1.1", "TLSv1.2",};

    /**
     * The wrapped factory does all socket creation; this class only changes the enabled protocols
     * afterwards.
     */
    public Tls12SocketFactory(SSLSocketFactory base) {
        this.delegate = base;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        // Layers TLS over an already connected socket; autoClose is passed through, so closing the
        // result closes s when it is true.
        return patchProtocols(delegate.createSocket(s, host, port, autoClose));
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException, UnknownHostException {
        return patchProtocols(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException, UnknownHostException {
        return patchProtocols(delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return patchProtocols(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return patchProtocols(delegate.createSocket(address, port, localAddress, localPort));
    }

    /**
     * Returns the same socket object it was given, modified in place, so callers keep the
     * delegate's socket.
     */
    private Socket patchProtocols(Socket s) {
        // Sockets that are not SSLSocket have no protocol list to set and are returned untouched.
        if (s instanceof SSLSocket) {
            SSLSocket sslSocket = (SSLSocket) s;

            String[] supportedProtocols = sslSocket.getSupportedProtocols();
            if(supportedProtocols!=null&&supportedProtocols.length>0){
                for (String supportedProtocol:supportedProtocols){
                    Logger.i("HttpLog","patch  : "+supportedProtocol);
                }
            }


            List<String> protocols = new ArrayList<>(Arrays.asList(supportedProtocols));
            if (protocols.size() > 1) {//移除低版本SSLv3协议
                protocols.remove("SSLv3");
            }
            supportedProtocols = protocols.toArray(new String[protocols.size()]);

            // Enabling is done after the delegate created the socket and before it is handed back,
            // so the handshake later runs with only these two versions offered.
            sslSocket.setEnabledProtocols(ENABLED_PROTOCOLS);

            Logger.i("HttpLog","patch  : ==============");
            supportedProtocols = sslSocket.getSupportedProtocols();
            if(supportedProtocols!=null&&supportedProtocols.length>0){
                for (String supportedProtocol:supportedProtocols){
                    Logger.i("HttpLog","patch  : "+supportedProtocol);
                }
            }

        }
        return s;
    }
}
