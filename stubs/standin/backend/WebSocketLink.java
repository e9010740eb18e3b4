// Stand-in for the backend's WebSocket (wss://api.example/ws, opened by the app's loginNetty): it takes the upgrade,
// reads the app's JSON commands and answers the ones the app waits for: a login with a token that the stand-in
// issued succeeds (else the token is invalid), the server time, and the unread messages (none are held). After a
// login that it accepts it sends the messages that the run gives under websocket, in order; a number among them
// waits that many milliseconds before the next.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

class WebSocketLink {
    static final String PATH = "/ws";
    private static final String GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11";
    private static final int LOGGED_IN = 20004;

    private final Store store;

    WebSocketLink(Store store) {
        this.store = store;
    }

    void serve(BackendStandIn.Exchange upgrade, InputStream in, OutputStream out) throws IOException {
        String accept;
        try {
            accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                    .digest((upgrade.headers.get("sec-websocket-key") + GUID).getBytes(StandardCharsets.US_ASCII)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                + "Sec-WebSocket-Accept: " + accept + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
        out.flush();
        ByteArrayOutputStream message = new ByteArrayOutputStream();
        while (true) {
            int head = in.read();
            int second = in.read();
            if (head < 0 || second < 0) {
                return;
            }
            long length = second & 0x7f;
            if (length >= 126) {
                byte[] bytes = in.readNBytes(length == 126 ? 2 : 8);
                length = 0;
                for (byte b : bytes) {
                    length = (length << 8) | (b & 0xff);
                }
            }
            byte[] mask = (second & 0x80) != 0 ? in.readNBytes(4) : null;
            byte[] payload = in.readNBytes((int) length);
            for (int i = 0; mask != null && i < payload.length; i++) {
                payload[i] ^= mask[i % 4];
            }
            int opcode = head & 0x0f;
            if (opcode == 8) {
                send(out, 0x88, payload);
                return;
            } else if (opcode == 9) {
                send(out, 0x8a, payload);
            } else if (opcode == 1 || opcode == 0) {
                message.write(payload);
                if ((head & 0x80) != 0) {
                    JsonObject answer = answer(message.toString(StandardCharsets.UTF_8));
                    message.reset();
                    if (answer != null) {
                        send(out, 0x81, answer.toString().getBytes(StandardCharsets.UTF_8));
                    }
                    if (answer != null && answer.get("code").getAsInt() == LOGGED_IN) {
                        push(out);
                    }
                }
            }
        }
    }

    /** The answer to one command of the app, or null for one it expects no answer to. */
    private JsonObject answer(String text) {
        JsonObject command;
        try {
            command = JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            return null;
        }
        JsonObject answer = new JsonObject();
        switch (Routes.text(command.get("code"))) {
            case "10001":
                JsonElement param = command.get("param");
                String token = param != null && param.isJsonObject() ? Routes.text(param.getAsJsonObject().get("accessToken")) : "";
                answer.addProperty("code", store.userByToken(token) != null ? LOGGED_IN : 20010);
                break;
            case "10009":
                answer.addProperty("code", 20025);
                answer.addProperty("result", System.currentTimeMillis());
                break;
            case "10007":
                answer.addProperty("code", 20009);
                answer.addProperty("result", 0);
                break;
            default:
                return null;
        }
        return answer;
    }

    /** Sends the run's messages on their own thread, so that the app's commands are still answered meanwhile. */
    private void push(OutputStream out) {
        JsonElement given = store.given("websocket");
        if (given == null || !given.isJsonArray()) {
            return;
        }
        Thread thread = new Thread(() -> {
            try {
                for (JsonElement message : (JsonArray) given) {
                    if (message.isJsonPrimitive() && message.getAsJsonPrimitive().isNumber()) {
                        Thread.sleep(message.getAsLong());
                    } else {
                        send(out, 0x81, message.toString().getBytes(StandardCharsets.UTF_8));
                    }
                }
            } catch (IOException | InterruptedException e) {
                // the socket closed before all were sent
            }
        }, "backend-stand-in-push");
        thread.setDaemon(true);
        thread.start();
    }

    private static void send(OutputStream out, int head, byte[] payload) throws IOException {
        synchronized (out) {
            frame(out, head, payload);
        }
    }

    private static void frame(OutputStream out, int head, byte[] payload) throws IOException {
        out.write(head);
        if (payload.length < 126) {
            out.write(payload.length);
        } else if (payload.length < 65536) {
            out.write(126);
            out.write(payload.length >> 8);
            out.write(payload.length);
        } else {
            out.write(127);
            for (int i = 7; i >= 0; i--) {
                out.write(i > 3 ? 0 : payload.length >> (8 * i));
            }
        }
        out.write(payload);
        out.flush();
    }
}
