package app.tls;

import app.strings.StringLookup;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class TlsHandshakeChecker {


    /**
     * Always returns a class name: the exception from connecting or handshaking, or plain
     * Exception when the handshake succeeds.
     */
    public static String checkTlsHandshake(String targetAddress, int targetPort) {


        SSLSocketFactory tlsSocketFactory = (SSLSocketFactory) SSLSocketFactory.getDefault();

        SSLSocket tlsSocket = null;

        Exception toThrow = null;


        try {
            tlsSocket = (SSLSocket) tlsSocketFactory.createSocket(targetAddress, targetPort);
            tlsSocket.startHandshake();

            // even if there is no exception, we still want to return a string result, so use a plain Exception
            throw new Exception(StringLookup.lookupStringFlagged("19040"));

        } catch (Exception indException) {
            toThrow = indException;
        }

        // All Throwables are swallowed, including the case where socket creation failed and
        // tlsSocket is null.
        try {
            tlsSocket.close();
        } catch (Throwable ttt) {

        }


        // return the exception class name
        return toThrow.getClass().getCanonicalName();
    }

}
