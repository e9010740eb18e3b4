// Stand-in for the app's backend server, which can't be had here. It listens on loopback only and is the JVM's
// HTTP(S) proxy: it answers every request itself and forwards none. A CONNECT tunnel ends here in TLS with a
// certificate for the requested host, signed by a CA that start() makes the run trust. Routes serves the paths that
// the app's Retrofit interfaces declare; Store keeps users, records and uploads in memory. What the server holds for
// every user (catalogs, URLs, computed pages, pushed socket messages) comes from the run: the JSON file named by the
// system property backend.data, read at start, or the same content handed to give().
package standin.backend;

import com.google.gson.JsonParser;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocket;

public class BackendStandIn {
    private static BackendStandIn running;

    private final ServerSocket server;
    private final Certificates certificates;
    private final Store store;
    private final Routes routes;
    private final WebSocketLink webSocket;
    private final Map<String, String> previous = new LinkedHashMap<>();
    private final Set<Socket> open = ConcurrentHashMap.newKeySet();
    private final ExecutorService workers = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "backend-stand-in");
        thread.setDaemon(true);
        return thread;
    });

    /** Starts the stand-in on loopback once and points the JVM's proxies and trust store at it. */
    public static synchronized BackendStandIn start() {
        if (running == null) {
            try {
                running = new BackendStandIn();
            } catch (Exception e) {
                throw new IllegalStateException("backend stand-in did not start", e);
            }
        }
        return running;
    }

    private BackendStandIn() throws Exception {
        // the network's name service, which the app asks before it sends (utilcode's NetworkUtils looks up
        // www.baidu.com); all else goes through this proxy, which looks up nothing
        File hosts = File.createTempFile("hosts", "");
        hosts.deleteOnExit();
        Files.writeString(hosts.toPath(), "127.0.0.1 localhost www.baidu.com\n");
        point("jdk.net.hosts.file", hosts.getAbsolutePath());
        certificates = new Certificates();
        server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        store = new Store("http://127.0.0.1:" + server.getLocalPort());
        routes = new Routes(store);
        webSocket = new WebSocketLink(store);
        String data = System.getProperty("backend.data");
        if (data != null && !data.isEmpty()) {
            give(Files.readString(Path.of(data)));
        }
        File trust = certificates.trustStore();
        String port = String.valueOf(server.getLocalPort());
        point("http.proxyHost", "127.0.0.1");
        point("http.proxyPort", port);
        point("https.proxyHost", "127.0.0.1");
        point("https.proxyPort", port);
        point("javax.net.ssl.trustStore", trust.getAbsolutePath());
        point("javax.net.ssl.trustStorePassword", Certificates.PASSWORD);
        point("javax.net.ssl.trustStoreType", "PKCS12");
        HttpsURLConnection.setDefaultSSLSocketFactory(certificates.trusting());
        workers.execute(this::accept);
    }

    private void point(String property, String value) {
        previous.put(property, System.getProperty(property));
        System.setProperty(property, value);
    }

    /**
     * Takes the content that a run gives, in the form of the backend.data file: one JSON object whose keys are paths as
     * the app's Retrofit interfaces write them, each with the data that a read of it answers, and websocket, the
     * messages that the socket sends after a login. It replaces what was given before; "{}" gives nothing.
     */
    public void give(String json) {
        store.give(JsonParser.parseString(json).getAsJsonObject());
    }

    /** The SMS codes issued so far, by phone: what each phone has received. */
    public Map<String, String> smsCodes() {
        return store.codes();
    }

    public int port() {
        return server.getLocalPort();
    }

    public void stop() {
        synchronized (BackendStandIn.class) {
            if (running == this) {
                running = null;
            }
        }
        try {
            server.close();
        } catch (IOException ignored) {
        }
        workers.shutdownNow();
        for (Socket socket : open) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
        previous.forEach((property, value) -> {
            if (value == null) {
                System.clearProperty(property);
            } else {
                System.setProperty(property, value);
            }
        });
    }

    private void accept() {
        while (!server.isClosed()) {
            try {
                Socket socket = server.accept();
                workers.execute(() -> serve(socket));
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        open.add(socket);
        try (Socket s = socket) {
            InputStream in = s.getInputStream();
            OutputStream out = s.getOutputStream();
            String scheme = "http";
            String line = readLine(in);
            if (line != null && line.startsWith("CONNECT ")) {
                String authority = line.split(" ")[1];
                String host = authority.substring(0, authority.lastIndexOf(':'));
                while (!readLine(in).isEmpty()) {
                    // the tunnel's headers tell nothing more
                }
                out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                out.flush();
                SSLSocket tls = (SSLSocket) certificates.context(host).getSocketFactory()
                        .createSocket(s, host, s.getPort(), true);
                tls.setUseClientMode(false);
                in = tls.getInputStream();
                out = tls.getOutputStream();
                scheme = "https";
                line = readLine(in);
            }
            in = new BufferedInputStream(in);
            while (line != null && !line.isEmpty()) {
                Exchange exchange = read(line, in, scheme);
                if ("websocket".equalsIgnoreCase(exchange.headers.get("upgrade")) && WebSocketLink.PATH.equals(exchange.path)) {
                    webSocket.serve(exchange, in, out);
                    return;
                }
                boolean head = exchange.method.equals("HEAD");
                if (head) {
                    exchange.method = "GET"; // a HEAD is answered with the head of its GET, without the body
                }
                if (!WeChatApi.answer(exchange)) { // WeChat's open API, on its own host
                    routes.answer(exchange);
                }
                write(exchange, out, head);
                line = readLine(in);
            }
        } catch (IOException | RuntimeException e) {
            // the client went away or sent what no caller sends
        } finally {
            open.remove(socket);
        }
    }

    private static Exchange read(String requestLine, InputStream in, String scheme) throws IOException {
        String[] parts = requestLine.split(" ");
        Exchange exchange = new Exchange();
        exchange.method = parts[0];
        Map<String, String> headers = exchange.headers;
        for (String header = readLine(in); header != null && !header.isEmpty(); header = readLine(in)) {
            int colon = header.indexOf(':');
            headers.put(header.substring(0, colon).trim().toLowerCase(Locale.ROOT), header.substring(colon + 1).trim());
        }
        String target = parts[1];
        if (target.startsWith("/")) {
            target = scheme + "://" + headers.get("host") + target;
        }
        int query = target.indexOf('?');
        String url = query < 0 ? target : target.substring(0, query);
        exchange.url = url;
        int pathStart = url.indexOf('/', url.indexOf("//") + 2);
        exchange.host = pathStart < 0 ? url.substring(url.indexOf("//") + 2) : url.substring(url.indexOf("//") + 2, pathStart);
        exchange.host = exchange.host.replaceFirst(":\\d+$", "");
        exchange.path = pathStart < 0 ? "/" : url.substring(pathStart);
        if (query >= 0) {
            exchange.query.putAll(form(target.substring(query + 1)));
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        if ("chunked".equalsIgnoreCase(headers.get("transfer-encoding"))) {
            for (int size = Integer.parseInt(readLine(in).split(";")[0].trim(), 16); size > 0;
                 size = Integer.parseInt(readLine(in).split(";")[0].trim(), 16)) {
                body.write(in.readNBytes(size));
                readLine(in);
            }
            readLine(in);
        } else if (headers.containsKey("content-length")) {
            body.write(in.readNBytes(Integer.parseInt(headers.get("content-length"))));
        }
        exchange.body = body.toByteArray();
        return exchange;
    }

    private static void write(Exchange exchange, OutputStream out, boolean head) throws IOException {
        String lines = "HTTP/1.1 " + exchange.status + (exchange.status == 200 ? " OK" : " Not Found") + "\r\n"
                + "Content-Type: " + exchange.contentType + "\r\n"
                + "Content-Length: " + exchange.answer.length + "\r\n\r\n";
        out.write(lines.getBytes(StandardCharsets.US_ASCII));
        if (!head) {
            out.write(exchange.answer);
        }
        out.flush();
    }

    /** Decodes name=value pairs of a query string or a urlencoded form. */
    static Map<String, String> form(String text) {
        Map<String, String> values = new LinkedHashMap<>();
        for (String pair : text.split("&")) {
            if (!pair.isEmpty()) {
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                values.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return values;
    }

    /** One CRLF-ended line, read byte by byte so that nothing past it (a TLS hello) is taken; null at the end. */
    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) != -1 && b != '\n') {
            if (b != '\r') {
                line.write(b);
            }
        }
        return b == -1 && line.size() == 0 ? null : line.toString(StandardCharsets.UTF_8);
    }

    /** A request and the answer that Routes gives it. */
    static class Exchange {
        String method;
        String url;
        String host;
        String path;
        final Map<String, String> headers = new LinkedHashMap<>();
        final Map<String, String> query = new LinkedHashMap<>();
        byte[] body;
        int status = 200;
        String contentType = "application/json;charset=UTF-8";
        byte[] answer = new byte[0];
    }
}
