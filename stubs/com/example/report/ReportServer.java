/*
 * Replacement (stubs/) for the report server, which cannot be had here: a small HTTP server on the
 * loopback address. It keeps and prints each POSTed report and answers {"code":0,"msg":...} naming
 * that report's requestId.
 */
package com.example.report;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ReportServer {
    private final HttpServer server;
    private final List<String> reports = new CopyOnWriteArrayList<>();

    /** Port 0 takes a free one. */
    public ReportServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public List<String> getReports() {
        return reports;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String report = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        reports.add(report);
        System.out.println("report server: " + exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + report);
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 0);
        JsonObject bean = new Gson().fromJson(report, JsonObject.class);
        reply.addProperty("msg", "report " + bean.get("requestId").getAsString() + " received");
        byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
