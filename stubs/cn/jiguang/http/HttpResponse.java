package cn.jiguang.http;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the JPush core (JCore) internals (served by no registry; only the embedded cn.jiguang copies use them): the answer that the embedded HttpHelper fills in.
 */
public class HttpResponse {

    private final String url;

    private int responseCode;

    private String responseBody;

    private final Map<String, String> headers = new HashMap<>();

    public HttpResponse(String url) {
        this.url = url;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseBody(String responseBody) {
        this.responseBody = responseBody;
    }

    public void setHeader(String name, String value) {
        headers.put(name, value);
    }
}
