/*
 * Stand-in for the stats server that AppVersionReporter.AnalyticsTask posts to, which can't be had
 * here. A plain JDK HTTP server on loopback: it takes the form POST at /Analytics/analytics.php,
 * keeps every report it has received and answers with how many it holds and the latest one.
 * Run: java -cp target/classes stats.StatsServer PORT
 */
package stats;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class StatsServer {
    public final List<String> reports = new ArrayList<>();
    public final HttpServer server;

    public StatsServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/Analytics/analytics.php", this::receive);
        server.start();
    }

    public void receive(HttpExchange exchange) throws IOException {
        if (!exchange.getRequestMethod().equals("POST")) {
            exchange.sendResponseHeaders(405, -1);
            exchange.close();
            return;
        }
        String report = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        byte[] answer;
        synchronized (reports) {
            reports.add(report);
            answer = ("reports=" + reports.size() + " last=" + report).getBytes(StandardCharsets.UTF_8);
        }
        exchange.sendResponseHeaders(200, answer.length);
        try (OutputStream body = exchange.getResponseBody()) {
            body.write(answer);
        }
    }

    public static void main(String[] args) throws IOException {
        new StatsServer(Integer.parseInt(args[0]));
        System.out.println("stats stand-in listening on 127.0.0.1:" + args[0]);
    }
}
