package com.zhy.http.okhttp;

import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Stand-in for okhttputils' OkHttpUtils (hongyang's wrapper over OkHttp, served by no registry), with
 * the part UpdateVersionService calls: get().url(url).build(). The requests really go out through OkHttp 3.
 */
public class OkHttpUtils {

    static final OkHttpClient client = new OkHttpClient();

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static class GetBuilder {

        private String url;

        public GetBuilder url(String url) {
            this.url = url;
            return this;
        }

        public RequestCall build() {
            return new RequestCall(client, new Request.Builder().url(url).get().build());
        }
    }
}
