/*
 * Turns an already connected plain socket into a TLS socket to the same address and port. SNI and
 * the hostname check use the name in the wrapped connection's Host request property when it is
 * set, and the host argument when it is not. Only the layered createSocket overload does this
 * work. The handshake starts when the session is read, which comes after SNI is set, and the
 * default HttpsURLConnection hostname verifier then checks the peer.
 */
package app.webview

import android.annotation.SuppressLint
import android.net.SSLCertificateSocketFactory
import app.core.Logger
import java.io.IOException
import java.net.InetAddress
import java.net.Socket
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory

class TlsSniSocketFactory(@JvmField val connection: HttpsURLConnection) : SSLSocketFactory() {
    @SuppressLint("SSLCertificateSocketFactoryCreateSocket")
    @Throws(IOException::class)
    override fun createSocket(plainSocket: Socket?, host: String?, port: Int, autoClose: Boolean): Socket {
        var rHost = host
        // A Host property overrides the host argument, so a connection opened to an IP address
        // with Host "x.example" is both named and verified as "x.example".
        val headerHost = connection.getRequestProperty("Host")
        if (headerHost != null) {
            rHost  = headerHost
        }
        Logger.e("TlsSniSocketFactory createSocket: $rHost")
        // plainSocket must be non-null; only its remote address is reused, and a fresh SSL socket
        // is opened to it.
        val address = plainSocket!!.inetAddress
        if (autoClose) {
            // we don't need the plainSocket
            plainSocket.close()
        }
        // create and connect SSL socket, but don't do hostname/certificate verification yet
        val sslSocketFactory = SSLCertificateSocketFactory.getDefault(0) as SSLCertificateSocketFactory
        // The factory gets a handshake timeout of 0, meaning none, and the socket it returns is
        // connected but not yet handshaken.
        val ssl = sslSocketFactory.createSocket(address, port) as SSLSocket

        // enable all supported protocols
        ssl.enabledProtocols = ssl.supportedProtocols

        // set up SNI before the handshake
        sslSocketFactory.setHostname(ssl, rHost)

        // now do the hostname verification
        try {
            // Reading the session runs the handshake, so SNI has to be set before this line; a
            // failed handshake gives a session that the verifier rejects.
            val session = ssl.session
            if (!HttpsURLConnection.getDefaultHostnameVerifier().verify(rHost, session)) {
                throw SSLPeerUnverifiedException("Cannot verify hostname: $rHost")
            }
        } catch (e: Exception) {
            // Every failure closes the SSL socket before rethrowing, so the caller never receives
            // a half-checked socket.
            ssl.close()
            throw e
        }
        Logger.e("TlsSniSocketFactory createSocket  -- 正常返回")
        return ssl
    }

    override fun createSocket(host: String?, port: Int): Socket {
        TODO("Not yet implemented")
    }

    override fun createSocket(
        host: String?,
        port: Int,
        localHost: InetAddress?,
        localPort: Int
    ): Socket {
        TODO("Not yet implemented")
    }

    override fun createSocket(host: InetAddress?, port: Int): Socket {
        TODO("Not yet implemented")
    }

    override fun createSocket(
        address: InetAddress?,
        port: Int,
        localAddress: InetAddress?,
        localPort: Int
    ): Socket {
        TODO("Not yet implemented")
    }

    override fun getDefaultCipherSuites(): Array<String> {
        TODO("Not yet implemented")
    }

    override fun getSupportedCipherSuites(): Array<String> {
        TODO("Not yet implemented")
    }
}
