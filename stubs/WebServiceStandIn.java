// Stand-in for the back end's REST web service, which is not part of this project and can't be had
// here. It only answers with the HTTP status and Request-type header that the path asks for, so
// that ChemblResponseErrorHandler can be tried over real HTTP.
// Start: java stubs/WebServiceStandIn.java PORT
// GET /STATUS/REQUEST_TYPE -> that status, header "Request-type: REQUEST_TYPE", short text body;
// GET /STATUS -> that status, no Request-type header.

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class WebServiceStandIn {

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args[0]);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            String[] parts = exchange.getRequestURI().getPath().substring(1).split("/", 2);
            int status = Integer.parseInt(parts[0]);
            String body = "status " + status;
            if (parts.length > 1 && !parts[1].isEmpty()) {
                exchange.getResponseHeaders().set("Request-type", parts[1]);
                body += " for " + parts[1];
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        System.out.println("Web service stand-in listening on http://127.0.0.1:" + port);
    }
}
