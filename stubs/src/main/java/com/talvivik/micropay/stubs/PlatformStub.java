package com.talvivik.micropay.stubs;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;
import com.talvivik.micropay.utils.GrcbConstant;

import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Stand-in for the payment platform, for tries and tests on this machine: no money moves. It
 * answers each POST to /micropay with the request's fields, status "0" and result_code "FAIL":
 * it never reports money taken or refunded.
 */
public class PlatformStub {

    /**
     * Starts the stand-in on the given port (0: a free one) and returns its url.
     */
    public static String start(int port) throws Exception {
        Gson gson = new Gson();
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/micropay", exchange -> {
            if (!"POST".equals(exchange.getRequestMethod())) {
                exchange.sendResponseHeaders(405, -1);
                exchange.close();
                return;
            }
            Map<String, Object> answer = gson.fromJson(
                    new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), Map.class);
            answer.put("status", GrcbConstant.success);
            answer.put("result_code", "FAIL");
            byte[] body = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/json; charset=UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return "http://localhost:" + server.getAddress().getPort() + "/micropay";
    }

    public static void main(String[] args) throws Exception {
        System.out.println("payment platform stand-in at " + start(Integer.parseInt(args[0])));
    }
}
