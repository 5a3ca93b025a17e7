package cn.jiguang.http;

import java.util.Map;

/**
 * Stand-in for the JPush core (JCore) internals (served by no registry; only the embedded cn.jiguang copies use them): a request that the embedded HttpHelper sends (-1: the default timeout).
 */
public class HttpRequest {

    private String url;

    private byte[] body;

    private Map<String, String> headers;

    private int connectTimeout = -1;

    private int readTimeout = -1;

    private boolean readResponse = true;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public byte[] getBody() {
        return body;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public boolean shouldReadResponse() {
        return readResponse;
    }
}
