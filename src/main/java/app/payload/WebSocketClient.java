/*
 * Declares a WebSocket client with sendMessage and sendBinary for byte arrays, plus open and
 * close. Its Listener reports open, close with code and reason, errors, and text or binary
 * messages. A Factory builds a client from a URI, a listener and header pairs.
 */
package app.payload;

import android.util.Pair;

import java.net.URI;
import java.util.List;

public interface WebSocketClient {
    public void sendMessage(byte[] key);
    public void sendBinary(byte [] data);
    Listener getListener();
    public void open();
    public void close();

    // Listener interface for WebSocket events
    interface Listener {
        void onOpen();
        void onClose(int code, String reason);
        void onError(Exception e);
        void onMessage(String message);
        void onBinaryMessage(byte[] data);
    }

    // Factory interface for creating WebSocketClient instances
    interface Factory {
        WebSocketClient create(URI uri, Listener listener, List<Pair<String, String>> headers);
    }


}
