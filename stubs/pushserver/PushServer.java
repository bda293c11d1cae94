/*
 * Stand-in for the app's push-registration server, which cannot be had: it keeps the ids that
 * devices register. POST /register and /unregister take the form field regId; GET /devices lists
 * the ids, one a line. Start: java -cp target/classes pushserver.PushServer 8080
 */
package pushserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.Set;
import java.util.concurrent.ConcurrentSkipListSet;

public class PushServer implements HttpHandler {

    public final Set<String> devices = new ConcurrentSkipListSet<>();
    public final HttpServer server;

    /**
     * Listens on 127.0.0.1 and the port given (0 picks a free one).
     */
    public PushServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this);
        server.start();
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        boolean post = "POST".equals(exchange.getRequestMethod());
        int status = 200;
        String answer = "";
        if (post && (path.equals("/register") || path.equals("/unregister"))) {
            String regId = field(read(exchange.getRequestBody()), "regId");
            if (regId == null || regId.isEmpty()) {
                status = 400;
            } else if (path.equals("/register")) {
                devices.add(regId);
            } else {
                devices.remove(regId);
            }
        } else if (!post && path.equals("/devices")) {
            for (String id : devices) {
                answer += id + "\n";
            }
        } else {
            status = 404;
        }
        byte[] body = answer.getBytes("UTF-8");
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toString("UTF-8");
    }

    static String field(String form, String name) throws IOException {
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            }
        }
        return null;
    }

    public static void main(String[] args) throws IOException {
        PushServer push = new PushServer(Integer.parseInt(args[0]));
        System.out.println("Push-registration server on http://127.0.0.1:" + push.server.getAddress().getPort());
    }
}
