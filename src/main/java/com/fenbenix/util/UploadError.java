package com.fenbenix.util;

/**
 * 上传或请求失败的原因
 */
public enum UploadError {
    /**
     * Callers may switch on these names, so renaming one changes callers.
     */
    NETWORK_CONNECT_FAILURE, //网络连接失败
    SERVICE_CONNECT_FAILURE, //服务器连接失败
    REQUEST_PARAMES_ERROR, //请求参数错误
    RESPONSE_TIMEOUT, //响应超时
    OTHER_ERROR //其他错误
}
