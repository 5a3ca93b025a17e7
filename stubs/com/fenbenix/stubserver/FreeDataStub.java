package com.fenbenix.stubserver;

import java.util.Map;
import java.util.Random;

/**
 * Stand-in for the mobile carrier's free-data (免流量) service the app orders its package from
 * (app.freedata.base, by default iread.wo.com.cn), which can't be had. It answers only what
 * flowpacket/purchase calls: ProductOrderPresenter's /rest/openread/fee/{getOrdercode, orderProduct,
 * getPkgOrderedStatus, unsubsbyphone}/... and FlowPacketPurchase's /rest/flowpacket/{sendcode, order,
 * status, unsubscribe}?usernumber=..., as JSON with code "0000" for success and a message otherwise.
 * Each number gets a random code when one is asked for (code(server, phone) reads it, as the phone's
 * text message would); an order with that code is recorded for the number.
 */
public class FreeDataStub implements StubServer.Module {

    /** One number's package at one of the two services. */
    public static class Line {
        public String service;
        public String phone;
        /** The code last sent, until an order uses it. */
        public String code;
        /** 0 never ordered, 2 ordered, 3 unsubscribed (getPkgOrderedStatus's values). */
        public int state;
    }

    private static final Random RANDOM = new Random();
    private StubServer server;

    @Override
    public void register(StubServer server) {
        this.server = server;
        server.http().onGet("/rest/openread/fee/", this::openread);
        server.http().onGet("/rest/flowpacket/", this::flowpacket);
    }

    /** The code last sent to this number (by either service), or null. */
    public static String code(StubServer server, String phone) {
        synchronized (server.store) {
            for (Line l : server.store.<Line>table("freedata").values()) {
                if (phone.equals(l.phone) && l.code != null) {
                    return l.code;
                }
            }
            return null;
        }
    }

    /** This number's package at "openread" or "flowpacket", or null. */
    public static Line line(StubServer server, String service, String phone) {
        synchronized (server.store) {
            for (Line l : server.store.<Line>table("freedata").values()) {
                if (l.service.equals(service) && l.phone.equals(phone)) {
                    return l;
                }
            }
            return null;
        }
    }

    // /rest/openread/fee/ACTION/11/[PHONE/]TIME/2023/1/SIGN/?productid=...
    private String openread(String path, Map<String, String> query) {
        String[] parts = path.substring("/rest/openread/fee/".length()).split("/");
        String action = parts[0];
        String phone = query.containsKey("usernumber") ? query.get("usernumber") : parts.length > 2 ? parts[2] : "";
        synchronized (server.store) {
            switch (action) {
                case "getOrdercode":
                    return sendCode("openread", phone);
                case "orderProduct":
                    return order("openread", phone, query.get("ordercode"));
                case "getPkgOrderedStatus": {
                    Line l = line(server, "openread", phone);
                    return result("0000", String.valueOf(l == null ? 0 : l.state));
                }
                case "unsubsbyphone":
                    return unsubscribe("openread", phone);
            }
        }
        return result("9999", "接口不存在");
    }

    // /rest/flowpacket/ACTION?usernumber=...[&code=...]
    private String flowpacket(String path, Map<String, String> query) {
        String phone = String.valueOf(query.get("usernumber"));
        synchronized (server.store) {
            switch (path.substring("/rest/flowpacket/".length())) {
                case "sendcode":
                    return sendCode("flowpacket", phone);
                case "order":
                    return order("flowpacket", phone, query.get("code"));
                case "status": {
                    // state: 1 ordered, 2 unsubscribed (the notice level the app shows)
                    Line l = line(server, "flowpacket", phone);
                    if (l == null || l.state == 0) {
                        return result("9999", "您的号码未订购");
                    }
                    return "{\"code\":\"0000\",\"message\":\"\",\"state\":" + (l.state == 2 ? 1 : 2) + "}";
                }
                case "unsubscribe":
                    return unsubscribe("flowpacket", phone);
            }
        }
        return result("9999", "接口不存在");
    }

    private String sendCode(String service, String phone) {
        if (!phone.matches("1\\d{10}")) {
            return result("9999", "手机号码格式错误");
        }
        Line l = line(server, service, phone);
        if (l == null) {
            l = new Line();
            l.service = service;
            l.phone = phone;
            server.store.<Line>table("freedata").put(server.store.nextId(), l);
        }
        l.code = String.format("%06d", RANDOM.nextInt(1000000));
        return result("0000", "验证码已发送");
    }

    private String order(String service, String phone, String code) {
        Line l = line(server, service, phone);
        if (l != null && l.state == 2) {
            return result("9999", "用户已订购");
        }
        if (l == null || l.code == null || !l.code.equals(code)) {
            return result("9999", "验证码错误");
        }
        l.code = null;
        l.state = 2;
        return result("0000", "订购成功");
    }

    private String unsubscribe(String service, String phone) {
        Line l = line(server, service, phone);
        if (l == null || l.state != 2) {
            return result("9999", "用户未订购");
        }
        l.state = 3;
        return result("0000", "退订成功");
    }

    private static String result(String code, String message) {
        return "{\"code\":\"" + code + "\",\"message\":\"" + message + "\"}";
    }
}
