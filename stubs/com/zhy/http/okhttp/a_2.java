package com.zhy.http.okhttp;

import com.zhy.http.okhttp.c.c_2;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Stand-in for okhttputils' OkHttpUtils (hongyang's wrapper over OkHttp, served by no registry),
 * under the obfuscated names UpdateVersionService calls: d() = get(), then a(url) = url(url) and
 * a() = build(). The requests really go out through OkHttp 3.
 */
public class a_2 {

    static final OkHttpClient client = new OkHttpClient();

    public static GetBuilder d() {
        return new GetBuilder();
    }

    public static class GetBuilder {

        private String url;

        public GetBuilder a(String url) {
            this.url = url;
            return this;
        }

        public c_2 a() {
            return new c_2(client, new Request.Builder().url(url).get().build());
        }
    }
}
