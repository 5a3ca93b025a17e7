package com.zhy.http.okhttp.c;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.b.b_2;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for okhttputils' RequestCall under its obfuscated name: b(callback) = execute (the
 * request goes out through OkHttp 3, the callback hears it on the main thread), c() = cancel.
 */
public class c_2 {

    private final OkHttpClient client;

    private final Request request;

    private Call call;

    public c_2(OkHttpClient client, Request request) {
        this.client = client;
        this.request = request;
    }

    public void b(final b_2 callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        final int id = 0;
        callback.a(request, id);
        call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.a(call, e, id);
                        callback.a(id);
                    }
                });
            }

            @Override
            public void onResponse(final Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    final File file = callback.saveFile(response, id, main);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.a(file, id);
                            callback.a(id);
                        }
                    });
                } catch (final IOException e) {
                    onFailure(call, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    public void c() {
        if (call != null) {
            call.cancel();
        }
    }
}
