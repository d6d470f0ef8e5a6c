/*
 * Stand-in for the app's backend: the wallet server, keeping wallets in memory. It answers POSTed
 * form fields with JSON. Start: java stubs/com/galtelin/server/WalletServer.java [port, 8099]
 */
package com.galtelin.server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;

import static java.nio.charset.StandardCharsets.UTF_8;

public class WalletServer {
    static final int INVITE_FRIEND_REWARD = 50, DAILY_REWARD = 10;
    private final Map<String, Wallet> wallets = new HashMap<>();

    static class Wallet {
        long points;
        boolean inputInviteCode;
        LocalDate dailyReward;
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8099);
    }

    public static HttpServer start(int port) throws IOException {
        WalletServer wallets = new WalletServer();
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", exchange -> {
            Map<String, String> form = new HashMap<>();
            for (String field : new String(exchange.getRequestBody().readAllBytes(), UTF_8).split("&")) {
                String[] pair = field.split("=", 2);
                if (pair.length == 2) {
                    form.put(URLDecoder.decode(pair[0], UTF_8), URLDecoder.decode(pair[1], UTF_8));
                }
            }
            String answer;
            try {
                answer = wallets.answer(exchange.getRequestURI().getPath().substring(1), form);
            } catch (RuntimeException e) {
                answer = json("NO", String.valueOf(e), null);
            }
            byte[] body = answer.getBytes(UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    synchronized String answer(String endpoint, Map<String, String> form) {
        if (endpoint.equals("register")) {
            String id = String.valueOf(1001 + wallets.size());
            wallets.put(id, new Wallet());
            return json("YES", "Wallet registered", "\"wallet_id\":\"" + id + "\",\"user_points\":0,\"invitefriendreward\":"
                    + INVITE_FRIEND_REWARD + ",\"dailyrewardpoints\":" + DAILY_REWARD);
        }
        Wallet wallet = wallets.get(form.get("wallet_id"));
        Wallet friend = wallets.get(form.get("invite_code"));
        if (wallet == null) {
            return json("NO", "Unknown wallet", null);
        } else if (endpoint.equals("updatePoints")) {
            wallet.points += Math.round(Double.parseDouble(form.get("points")));
            return points(wallet, "Credits added from " + form.get("sdkName"));
        } else if (endpoint.equals("inputInviteCode")) {
            if (wallet.inputInviteCode) {
                return json("NO", "You have already entered an invite code", null);
            } else if (friend == null || friend == wallet) {
                return json("NO", "Invalid invite code", null);
            }
            wallet.inputInviteCode = true;
            wallet.points += INVITE_FRIEND_REWARD;
            friend.points += INVITE_FRIEND_REWARD;
            return points(wallet, "Invite code accepted");
        } else if (endpoint.equals("dailyReward")) {
            if (LocalDate.now().equals(wallet.dailyReward)) {
                return json("NO", "Daily reward already collected today", null);
            }
            wallet.dailyReward = LocalDate.now();
            wallet.points += DAILY_REWARD;
            return points(wallet, "Daily reward collected");
        }
        return json("NO", "Unknown request " + endpoint, null);
    }

    private static String points(Wallet wallet, String message) {
        return json("YES", message, "\"user_points\":" + wallet.points);
    }

    private static String json(String result, String message, String data) {
        return "{\"RESULT\":\"" + result + "\",\"Message\":\"" + message.replace('"', '\'') + "\""
                + (data == null ? "" : ",\"Data\":{" + data + "}") + "}";
    }
}
