package com.fenbenix.proxy;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 * 定向流量时的本地流代理:播放器请求本机端口,这里再去取真正的音频地址并原样转回。
 */
public class StreamProxy implements Runnable {
    private ServerSocket serverSocket;

    public void start() throws IOException {
        serverSocket = new ServerSocket(0, 8, InetAddress.getByName("127.0.0.1"));
        Thread thread = new Thread(this);
        // Daemon, so the accept loop does not keep the process alive.
        thread.setDaemon(true);
        thread.start();
    }

    public String getProxyUrl(String url) {
        try {
            // The real address is encoded into one query parameter. If encoding fails, the
            // original URL is returned and the player fetches it directly.
            return "http://127.0.0.1:" + serverSocket.getLocalPort() + "/?url=" + URLEncoder.encode(url, "UTF-8");
        } catch (Exception e) {
            return url;
        }
    }

    @Override
    public void run() {
        while (!serverSocket.isClosed()) {
            try {
                final Socket client = serverSocket.accept();
                new Thread() {
                    @Override
                    public void run() {
                        serve(client);
                    }
                }.start();
            } catch (IOException e) {
                // Any accept failure, including a closed socket, ends the loop.
                return;
            }
        }
    }

    private void serve(Socket client) {
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(client.getInputStream()));
            String requestLine = reader.readLine();
            String range = null;
            String line;
            // Headers end at the first empty line. Only Range is kept, so player seeks reach the
            // upstream server.
            while ((line = reader.readLine()) != null && line.length() > 0) {
                if (line.toLowerCase().startsWith("range:")) {
                    range = line.substring(6).trim();
                }
            }
            // The request line looks like "GET /?url=... HTTP/1.1"; the second token, minus the
            // prefix, is decoded back to the target.
            String target = URLDecoder.decode(requestLine.split(" ")[1].substring("/?url=".length()), "UTF-8");
            HttpURLConnection connection = (HttpURLConnection) new URL(target).openConnection();
            if (range != null) {
                connection.setRequestProperty("Range", range);
            }
            OutputStream out = client.getOutputStream();
            StringBuilder head = new StringBuilder("HTTP/1.1 " + connection.getResponseCode() + " OK\r\n");
            // Only these headers are copied; Content-Range and Accept-Ranges let the player seek.
            for (String name : new String[]{"Content-Type", "Content-Length", "Content-Range", "Accept-Ranges"}) {
                if (connection.getHeaderField(name) != null) {
                    head.append(name).append(": ").append(connection.getHeaderField(name)).append("\r\n");
                }
            }
            out.write(head.append("\r\n").toString().getBytes("UTF-8"));
            InputStream in = connection.getInputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            in.close();
            out.flush();
        } catch (Exception e) {
        } finally {
            try {
                client.close();
            } catch (IOException e) {
            }
        }
    }
}
