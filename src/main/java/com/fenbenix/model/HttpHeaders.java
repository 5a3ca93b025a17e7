package com.fenbenix.model;

import java.io.Serializable;

/**
 * Nothing in this class assigns the fields, so on a plain new instance every getter returns null.
 */
public class HttpHeaders implements Serializable {

    private String host;
    private String origin;
    private String referer;
    private String userAgent;

    public String getHost() {
        return host;
    }

    public String getOrigin() {
        return origin;
    }

    public String getReferer() {
        return referer;
    }

    public String getUserAgent() {
        return userAgent;
    }
}
