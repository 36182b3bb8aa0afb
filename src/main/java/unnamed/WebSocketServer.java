/*
 * Minimal WebSocket server built on a plain ServerSocket. startServer binds the port, marks the
 * shared ValueHolder2 as started, and posts the local addresses to the main thread. It then blocks
 * in an accept loop, handing each connection to a ten-thread pool. Each pool task reads the HTTP
 * upgrade request, answers with the 101 handshake, and adds the socket to clients. It then reads
 * frames until a close frame or a short read, forwarding text, binary and close events to
 * listener. buildFrame produces unmasked server-to-client text frames.
 */
package unnamed;

import android.os.Build;

import com.obrevo.solid.entity.WebSocketClienEntity;
import com.obrevo.utils.WLCGCommonUtils;
import com.obrevo.utils.WLCGConfigUtils;
import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.log.WLLog;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

public final class WebSocketServer {
    public static final String TAG = WLCGTAGUtils.INSTANCE.buildLogTAG("WebSocketServer");


    /**
     * Checked only between accepts, so setting it does not wake a pending accept. Closing
     * serverSocket does, by making accept throw into the catch below.
     */
    public final AtomicBoolean stopped = new AtomicBoolean(false);
    public ServerSocket serverSocket;
    public final ConcurrentLinkedQueue<Socket> clients = new ConcurrentLinkedQueue<>();
    /**
     * Each task stays in readFrames for the whole connection, so at most ten clients are served at
     * once. An eleventh waits in the pool queue until one finishes.
     */
    public final ExecutorService clientPool = Executors.newFixedThreadPool(10);
    public final WebSocketCallback listener;

    public WebSocketServer(WebSocketServerImpl impl) {
        this.listener = impl;
    }

    /**
     * Blocks the calling thread until the accept loop ends. A bind failure propagates to the
     * caller, while an accept failure just ends the loop and returns normally.
     */
    public final void startServer(ValueHolder2 valueHolder2, int port) throws IOException {
        serverSocket = new ServerSocket(port);
        WLLog.d(WebSocketServerImpl.TAG, "bind[" + port + "] success");
        valueHolder2.value.timeLogger.addSplit("startSuccess");
        List<InetAddress> split2urlList = Arrays.asList(WLCGCommonUtils.getInetAddresses());
        valueHolder2.value.started = true;
        // The address list and port reach the main thread asynchronously, after started is already
        // true.
        WLCGConfigUtils.runOnMainThread(new ListCallbackTask(valueHolder2, split2urlList, port));
        // Cleared here so that a server stopped earlier enters the loop again on restart.
        stopped.set(false);
        LogUtil2.log("WebSocket server started on port ", port, TAG);

        try {
            while (!stopped.get()) {
                Socket clientSocket = serverSocket.accept();
                WLLog.d(TAG, "New client connected: " + clientSocket.getInetAddress());
                // Handshake and frame reading run on a pool thread, so the accept loop can take
                // the next client at once.
                clientPool.submit(() -> handleHandshake(clientSocket));
            }
        } catch (IOException e) {
            WLLog.e(TAG, "ServerSocket.accept() happen error ", e);
        }
        WLLog.d(TAG, "quit WebSocket Server---->");
    }


    public final void handleHandshake(Socket clientSocket) {
        WebSocketClienEntity webSocketClienEntity = new WebSocketClienEntity();
        webSocketClienEntity.address = clientSocket.getInetAddress();
        webSocketClienEntity.port = clientSocket.getPort();
        try {
            BufferedReader in = new BufferedReader(new InputStreamReader(clientSocket.getInputStream()));
            String line = in.readLine();
            // Check if this is a WebSocket request
            if (line == null || !"GET".equals(line.split(" ")[0])) {
                return; // Not a valid WebSocket request
            }
            // Read headers
            Map<String, String> headers = new HashMap<>();
            while ((line = in.readLine()) != null && !line.isEmpty()) {
                // Splits on colon plus space. A line lacking that separator, or with a second one
                // in its value, gives a length other than 2 and is skipped. Names are lower-cased
                // so lookups ignore case, and a repeated header keeps its last value.
                String[] header = line.split(": ");
                if (header.length == 2) {
                    headers.put(header[0].trim().toLowerCase(Locale.ROOT), header[1].trim());
                }
            }
            // Check for necessary WebSocket headers
            if (headers.containsKey("upgrade") && "websocket".equalsIgnoreCase(headers.get("upgrade")) &&
                    headers.containsKey("connection") && Arrays.asList(headers.get("connection").toLowerCase(Locale.ROOT).split("\\s*,\\s*")).contains("upgrade") &&
                    headers.containsKey("sec-websocket-key")) {
                // Generate response for handshake
                String acceptKey = computeAcceptKey(headers.get("sec-websocket-key"));
                // The handshake only proceeds if Upgrade is websocket, Connection lists an upgrade
                // token (e.g. "keep-alive, Upgrade" splits to keep-alive and upgrade), and a key
                // is present. Any failed check ends the method silently.
                String response = "HTTP/1.1 101 Switching Protocols\r\n" +
                        "Upgrade: websocket\r\n" +
                        "Connection: Upgrade\r\n" +
                        "Sec-WebSocket-Accept: " + acceptKey + "\r\n\r\n";
                OutputStream out = clientSocket.getOutputStream();
                out.write(response.getBytes(StandardCharsets.UTF_8));
                // onOpen fires before the socket joins clients and before any frame is read.
                if (null != listener) {
                    listener.onOpen(this, webSocketClienEntity);
                }
                clients.offer(clientSocket); // Add client to queue
                // Runs on this pool thread until a close frame or a short read.
                readFrames(clientSocket, webSocketClienEntity); // Start reading frames
            }
        } catch (IOException e) {
            // IOExceptions from both the handshake and readFrames end up here and are reported
            // through onFailure.
            e.printStackTrace();
            if (null != listener) {
                listener.onFailure(this, webSocketClienEntity, e.getMessage(), e);
            }
        }
    }


    /**
     * Each loop reads one frame. The opcode is the low 4 bits of byte 0, and byte 1 holds the mask
     * flag and a 7-bit length. Length 126 means a 16-bit length follows, and 127 a 64-bit one. FIN
     * and continuation frames are not distinguished, and opcodes other than 1, 2 and 8 are read
     * and dropped.
     */
    public final void readFrames(Socket clientSocket, WebSocketClienEntity webSocketClienEntity) throws IOException {
        InputStream in = clientSocket.getInputStream();
        while (true) {
            byte[] header = new byte[2];
            // A short read, including end of stream, ends the loop and the method returns
            // normally.
            if (in.read(header) != 2) break;

            int opcode = header[0] & 0x0F;
            boolean mask = (header[1] & 0x80) != 0;
            int payloadLength = header[1] & 0x7F;
            WLLog.d(TAG, "opcode:"+opcode+"-mask:"+mask+"-payloadLength:"+payloadLength);
            if (payloadLength == 126) {
                byte[] extendedPayloadLength = new byte[2];
                if (in.read(extendedPayloadLength) != 2) break;
                // Big-endian 16-bit length; for example, bytes 0x01 0x2C give 300.
                payloadLength = ((extendedPayloadLength[0] & 0xFF) << 8) | (extendedPayloadLength[1] & 0xFF);
            } else if (payloadLength == 127) {
                byte[] extendedPayloadLength = new byte[8];
                in.read(extendedPayloadLength);
                long extendedLength = ByteBuffer.wrap(extendedPayloadLength).getLong();
                // Lengths outside 0 to Integer.MAX_VALUE - 8 end the loop rather than overflow the
                // int cast.
                if (extendedLength < 0 || extendedLength > Integer.MAX_VALUE - 8) break;
                payloadLength = (int) extendedLength;
            }

            byte[] payload;
            if (mask) {
                byte[] maskKey = new byte[4];
                if (in.read(maskKey) != 4) break;
                // Client frames carry a 4-byte key, and payload byte i is XORed with key[i % 4].
                payload = readPayload(in, payloadLength);

                for (int i = 0; i < payload.length; i++) {
                    payload[i] ^= maskKey[i % 4];
                }
            } else {
                payload = readPayload(in, payloadLength);
            }
            if(opcode==1){
                // text frame
                String message = new String(payload, 0, payload.length, StandardCharsets.UTF_8);
                if (null != listener) {
                    listener.onMessage(webSocketClienEntity,this, message);
                }
            }else if(opcode==2){
                // binary frame
                if (null != listener) {
                    // Binary payload content is not passed on; any binary frame just triggers
                    // onStart.
                    listener.onStart();
                }
            }else if(opcode==8){
                // close frame
                String message = new String(payload, 0, payload.length, StandardCharsets.UTF_8);
                if (null != listener) {
                    // The whole close payload, status code bytes included, is decoded as UTF-8 and
                    // passed along with opcode 8.
                    listener.onClosed(this, webSocketClienEntity, opcode, message);
                }
                try {
                    clientSocket.close();
                } catch (IOException e) {
                    WLLog.e(TAG, "close clientSocket error ", e);
                }
                break;
            }
        }
    }

    /**
     * Reads up to payloadLength bytes in 8 KB chunks. Initial capacity is capped at 8192, so a
     * large declared length is not preallocated. End of stream stops early and returns the bytes
     * read so far.
     */
    private static byte[] readPayload(InputStream in, int payloadLength) throws IOException {
        ByteArrayOutputStream payload = new ByteArrayOutputStream(Math.min(payloadLength, 8192));
        byte[] buffer = new byte[8192];
        int remaining = payloadLength;
        while (remaining > 0) {
            int read = in.read(buffer, 0, Math.min(buffer.length, remaining));
            if (read == -1) break;
            payload.write(buffer, 0, read);
            remaining -= read;
        }
        return payload.toByteArray();
    }

    /**
     * Returns Base64 of SHA-1 over the key plus the fixed GUID, or null only if SHA-1 is
     * unavailable. java.util.Base64 is used from API 26 up, and WLCGConfigUtils.base64Encode below
     * that.
     */
    public static String computeAcceptKey(String key) {
        try {
            String WS_GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11";
            String concatenated = key + WS_GUID;
            MessageDigest md = MessageDigest.getInstance("SHA-1");
            byte[] digest = md.digest(concatenated.getBytes(StandardCharsets.ISO_8859_1));
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? Base64.getEncoder().encodeToString(digest) : WLCGConfigUtils.base64Encode(digest);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Builds one final, unmasked text frame with first byte 0x81. Up to 125 bytes use the 7-bit
     * length, and up to 65535 use marker 126 plus a 16-bit big-endian length. For example, 300
     * bytes gives header 81 7E 01 2C. Anything longer returns null.
     */
    public static byte[] buildFrame(WebSocketServer serverSocket, byte[] data) {
        int dataLength = data.length;
        byte[] frame;
        if (dataLength <= 125) {
            frame = new byte[2 + dataLength];
            frame[0] = (byte) 0x81; // FIN and text frame
            frame[1] = (byte) dataLength; // Payload length
        } else if (dataLength <= 65535) {
            frame = new byte[4 + dataLength];
            frame[0] = (byte) 0x81; // FIN and text frame
            frame[1] = (byte) 126; // Extended payload length
            frame[2] = (byte) ((dataLength >> 8) & 0xFF);
            frame[3] = (byte) (dataLength & 0xFF);
        } else {
            return null;
        }
        // Data goes right after the 2- or 4-byte header, whose size is frame.length minus
        // dataLength.
        System.arraycopy(data, 0, frame, frame.length - dataLength, dataLength);
        return frame;
    }


}
