/*
 * Performs GET and POST requests over HttpURLConnection and turns each outcome, success or
 * failure, into an HttpResponse instead of throwing. doGet and doPost follow one path:
 * openConnection picks a direct or HTTP-proxy connection from the active network, initSslContext
 * supplies the socket factory for HTTPS, applyConfig sets headers and timeouts, readStream
 * collects the body, and fillResponse copies the status and two headers. Failures map to numeric
 * codes from 2998 to 3007. The static flags sslRetried and retryEnabled are shared by every call
 * and change TLS setup and URL rewriting after handshake failures. Texts, header names and other
 * literals come from a table built once in the static initializer.
 */
package cn.jiguang.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import cn.jiguang.log.Logger;
import cn.jiguang.util.CustomTrustManager;
import cn.jiguang.util.StringUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.TrustManager;

public class HttpHelper {
    /**
     * Character set used both to URL-encode query values and to decode response bodies; assigned
     * once in the static initializer.
     */
    public static final String charset;
    /**
     * When true, a second TLS handshake failure on a URL with the strings[10] prefix makes doGet
     * or doPost rewrite the URL and retry; nothing in this class sets it to true, so it is set
     * from outside.
     */
    public static boolean retryEnabled = false;
    /**
     * Rebuilt by initSslContext before every HTTPS request and shared by all callers without
     * locking.
     */
    private static SSLContext sslContext = null;
    /**
     * Assigned only on the custom-trust path and never cleared, so after the switch to default
     * trust managers the hostname verifier from the earlier CustomTrustManager is still applied.
     */
    private static TrustManager trustManager = null;
    public static final String proxyHost;
    /**
     * Set to true on the first SSLHandshakeException; nothing in this class resets it, so from
     * then on initSslContext builds contexts with the platform defaults.
     */
    private static boolean sslRetried = false;
    private static final SimpleDateFormat dateFormat;
    /**
     * Table of 32 decoded literals, read by index throughout the class; moving an entry to another
     * index changes every reader of that index.
     */
    private static final String[] strings;

    public static String buildQueryString(Map<String, String> params) {
        StringBuilder result = new StringBuilder("");
        // A null or empty map yields an empty string.
        if (params != null && params.size() > 0) {
            Iterator<Map.Entry<String, String>> iter = params.entrySet().iterator();
            // Any exception, such as a NullPointerException from a null value in URLEncoder.encode
            // or an unsupported charset, ends the loop; the pairs appended so far are still
            // returned.
            try {
                while (true) {
                    if (!iter.hasNext()) {
                        break;
                    }
                    Map.Entry<String, String> entry = iter.next();
                    result.append(entry.getKey()).append("").append(URLEncoder.encode(entry.getValue(), charset));
                    if (iter.hasNext()) {
                        result.append("");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result.toString();
    }

    public static HttpURLConnection openConnection(Context context, String url) throws IOException {
        final URL mURL = new URL(url);

        // 0 is PackageManager.PERMISSION_GRANTED; without a context or without the permission
        // named by strings[23] the network is not queried and a direct connection is opened.
        if (context == null || context.getPackageManager().checkPermission(strings[23], context.getPackageName()) != 0) {
            return (HttpURLConnection) mURL.openConnection();
        }
        ConnectivityManager mConnMgr = (ConnectivityManager) context.getSystemService(strings[27]);
        NetworkInfo activeNetInfo = mConnMgr.getActiveNetworkInfo();
        // Type 1 is ConnectivityManager.TYPE_WIFI, so Wi-Fi and a missing active network both
        // connect directly.
        if (activeNetInfo != null && activeNetInfo.getType() != 1) {
            String extra = activeNetInfo.getExtraInfo();
            // Only when the network's extra info equals one of these three table entries does
            // traffic go through the HTTP proxy at proxyHost on port 80; any other value, or null,
            // connects directly.
            if (extra != null && (extra.equals(strings[24]) || extra.equals(strings[26]) || extra.equals(strings[25]))) {
                return (HttpURLConnection) mURL.openConnection(new Proxy(Proxy.Type.HTTP, new InetSocketAddress(proxyHost, 80)));
            }
            return (HttpURLConnection) mURL.openConnection();
        }
        return (HttpURLConnection) mURL.openConnection();
    }

    /**
     * Called before each HTTPS request, so the context it builds follows the current value of
     * sslRetried.
     */
    public static void initSslContext() {
        try {
            // After a handshake failure the platform's default trust managers are used
            if (sslRetried) {
                sslContext = SSLContext.getInstance(strings[22]);
                sslContext.init(null, null, new SecureRandom());
                return;
            }
            // A new CustomTrustManager replaces the shared trustManager on each call; doGet and
            // doPost also cast it to HostnameVerifier.
            trustManager = new CustomTrustManager();
            sslContext = SSLContext.getInstance(strings[22]);
            TrustManager[] managers = new TrustManager[1];
            managers[0] = trustManager;
            // Null key managers and a null random source make SSLContext use its defaults for
            // those parts.
            sslContext.init(null, managers, null);
        } catch (NoSuchAlgorithmException ex) {
            Logger.error(strings[3], strings[19] + ex.getMessage());
        } catch (KeyManagementException ex) {
            Logger.error(strings[3], strings[21] + ex.getMessage());
        } catch (Exception ex) {
            Logger.error(strings[3], strings[20] + ex.getMessage());
        }
    }

    /**
     * Returns null only when mRequest is null; otherwise the response carries either the HTTP
     * status from fillResponse or one of the local error codes set below.
     */
    public static HttpResponse doGet(Context context, HttpRequest mRequest) {
        HttpResponse response = null;
        if (mRequest != null) {
            response = new HttpResponse(mRequest.getUrl());
            HttpURLConnection connection = null;
            try {
                // openConnection only builds the connection object; the request is sent later by
                // getInputStream or getResponseCode.
                connection = openConnection(context, mRequest.getUrl());
                if (connection instanceof HttpsURLConnection) {
                    initSslContext();
                    // A null context, left by a failed initSslContext on the first try, leaves the
                    // connection's default socket factory in place.
                    if (sslContext != null) {
                        ((HttpsURLConnection) connection).setSSLSocketFactory(sslContext.getSocketFactory());
                    }
                    if (trustManager != null) {
                        ((HttpsURLConnection) connection).setHostnameVerifier((HostnameVerifier) trustManager);
                    }
                }
                // Headers and timeouts must be set before getInputStream, which connects and fixes
                // the request.
                applyConfig(mRequest, connection);
                // When the body is not wanted, fillResponse still connects through
                // getResponseCode, so the request is sent either way.
                if (mRequest.shouldReadResponse()) {
                    // HttpURLConnection throws an IOException here for statuses of 400 and above,
                    // so such replies end in the IOException branch with a local code rather than
                    // the server's status.
                    byte[] receivedData = readStream(connection.getInputStream());
                    if (receivedData != null) {
                        response.setResponseBody(new String(receivedData, charset));
                    }
                }
                fillResponse(connection, response);
            } catch (MalformedURLException ex) {
                Logger.error(strings[3], strings[4] + ex.getMessage());
                response.setResponseCode(3004);
                response.setResponseBody(strings[0]);
            } catch (IOException ex) {
                // 2998 is the default for any IOException; the checks below overwrite it with a
                // more specific code.
                response.setResponseCode(2998);
                response.setResponseBody(strings[2]);
                if (ex instanceof SocketTimeoutException) {
                    response.setResponseCode(3001);
                    response.setResponseBody(strings[12]);
                } else if (ex instanceof UnknownHostException) {
                    response.setResponseCode(3003);
                    response.setResponseBody(strings[9]);
                } else if (ex instanceof SSLHandshakeException) {
                    response.setResponseCode(3005);
                    response.setResponseBody(strings[11]);
                    // With retryEnabled set, a repeated handshake failure retries the request with the rewritten scheme
                    if (sslRetried && retryEnabled && mRequest.getUrl().startsWith(strings[10])) {
                        Logger.debug(strings[3], strings[14]);
                        // The rewritten URL is stored in mRequest itself, so the caller's request
                        // object keeps the new URL after this call returns.
                        mRequest.setUrl(rewriteScheme(mRequest.getUrl()));
                        // The recursive call sees the same flags; if its URL still starts with
                        // strings[10] and the handshake fails again it recurses again, and the
                        // StackOverflowError branch then returns code 3007.
                        response = doGet(context, mRequest);
                        // Returning inside the try still runs finally, which disconnects this
                        // attempt's connection.
                        return response;
                    }
                    // The first failure only sets the flag and returns 3005. Example: failure one
                    // returns 3005 and sets sslRetried; the next HTTPS request uses default trust
                    // managers, and if it fails too with retryEnabled false it also returns 3005.
                    sslRetried = true;
                }
                Logger.error(strings[3], strings[8] + ex.getMessage());
            } catch (Exception ex) {
                // 3006 covers any other exception, such as a RuntimeException from the connection;
                // its message is appended to the body text.
                Logger.error(strings[3], strings[1] + ex.getMessage());
                response.setResponseCode(3006);
                response.setResponseBody(strings[7] + ex.getMessage());
            } catch (StackOverflowError error) {
                Logger.error(strings[3], strings[5]);
                response.setResponseCode(3007);
                response.setResponseBody(strings[5]);
            } finally {
                // Disconnect runs on every path, including the early return after a retry.
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
        return response;
    }

    /**
     * A null request or connection makes this a no-op.
     */
    private static void applyConfig(HttpRequest mRequest, HttpURLConnection connection) {
        if (!(mRequest == null || connection == null)) {
            setRequestHeaders(mRequest.getHeaders(), connection);
            // Negative values keep the connection's default; 0 is passed through and means no
            // timeout in HttpURLConnection.
            if (mRequest.getConnectTimeout() >= 0) {
                connection.setConnectTimeout(mRequest.getConnectTimeout());
            }
            // Read timeout follows the same rule: negative keeps the default, 0 waits without
            // limit.
            if (mRequest.getReadTimeout() >= 0) {
                connection.setReadTimeout(mRequest.getReadTimeout());
            }
        }
    }

    /**
     * Same flow and error codes as doGet, plus the request method from strings[13], output
     * enabled, and the body written before the response is read.
     */
    public static HttpResponse doPost(Context context, HttpRequest mRequest) {
        HttpResponse response = null;
        if (mRequest != null) {
            response = new HttpResponse(mRequest.getUrl());
            HttpURLConnection connection = null;
            try {
                connection = openConnection(context, mRequest.getUrl());
                if (connection instanceof HttpsURLConnection) {
                    initSslContext();
                    if (sslContext != null) {
                        ((HttpsURLConnection) connection).setSSLSocketFactory(sslContext.getSocketFactory());
                    }
                    if (trustManager != null) {
                        ((HttpsURLConnection) connection).setHostnameVerifier((HostnameVerifier) trustManager);
                    }
                }
                applyConfig(mRequest, connection);
                // The method must be set before getOutputStream opens the connection;
                // HttpURLConnection rejects a method change once connected.
                connection.setRequestMethod(strings[13]);
                // Without doOutput set to true, getOutputStream throws a ProtocolException.
                connection.setDoOutput(true);
                connection.setDoInput(true);
                byte[] data = mRequest.getBody();
                // A null body writes no bytes; the request is still sent when the response is
                // read.
                if (data != null) {
                    connection.getOutputStream().write(data);
                }
                if (mRequest.shouldReadResponse()) {
                    byte[] receivedData = readStream(connection.getInputStream());
                    if (receivedData != null) {
                        response.setResponseBody(new String(receivedData, charset));
                    }
                }
                fillResponse(connection, response);
            } catch (MalformedURLException ex) {
                Logger.error(strings[3], strings[4] + ex.getMessage());
                // Same code and body text as the malformed-URL branch of doGet.
                response.setResponseCode(3004);
                response.setResponseBody(strings[0]);
            } catch (IOException ex) {
                // The IOException codes below match doGet: 2998 by default, 3001 timeout, 3003
                // unknown host, 3005 handshake.
                response.setResponseCode(2998);
                response.setResponseBody(strings[2]);
                if (ex instanceof SocketTimeoutException) {
                    response.setResponseCode(3001);
                    response.setResponseBody(strings[12]);
                } else if (ex instanceof UnknownHostException) {
                    response.setResponseCode(3003);
                    response.setResponseBody(strings[9]);
                } else if (ex instanceof SSLHandshakeException) {
                    response.setResponseCode(3005);
                    response.setResponseBody(strings[11]);
                    // With retryEnabled set, a repeated handshake failure retries the request with the rewritten scheme
                    if (sslRetried && retryEnabled && mRequest.getUrl().startsWith(strings[10])) {
                        Logger.debug(strings[3], strings[6]);
                        // As in doGet, the rewritten URL is saved into mRequest and the same body
                        // is sent again by the recursive call.
                        mRequest.setUrl(rewriteScheme(mRequest.getUrl()));
                        response = doPost(context, mRequest);
                        return response;
                    }
                    // Shared with doGet, so a handshake failure in either method changes TLS setup
                    // for both.
                    sslRetried = true;
                }
                Logger.error(strings[3], strings[8] + ex.getMessage());
            } catch (Exception ex) {
                Logger.error(strings[3], strings[1] + ex.getMessage());
                response.setResponseCode(3006);
                // The exception message is appended to the body, as in doGet.
                response.setResponseBody(strings[7] + ex.getMessage());
            } catch (StackOverflowError error) {
                Logger.error(strings[3], strings[5]);
                // Reached when the retry recursion runs out of stack; the body holds the fixed
                // text from strings[5].
                response.setResponseCode(3007);
                response.setResponseBody(strings[5]);
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
        return response;
    }

    /**
     * getResponseCode connects if needed and may throw IOException, which reaches the caller's
     * IOException branch.
     */
    private static void fillResponse(HttpURLConnection connection, HttpResponse response) throws IOException {
        if (connection != null) {
            // After an error status the IOException branch runs instead, so this line is reached
            // only on replies below 400 or when the body was not read.
            response.setResponseCode(connection.getResponseCode());
            // Copies two response headers under the names in strings[15] and strings[16];
            // getHeaderField returns null for an absent header, and that null is stored as is.
            response.setHeader(strings[15], connection.getHeaderField(strings[18]));
            response.setHeader(strings[16], connection.getHeaderField(strings[17]));
        }
    }

    /**
     * Null or empty headers, or a null connection, make this a no-op.
     */
    public static void setRequestHeaders(Map<String, String> headers, HttpURLConnection connection) {
        if (headers != null && headers.size() != 0 && connection != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                // Entries whose key StringUtils.isEmpty rejects are skipped; setRequestProperty
                // replaces any earlier value for the same key.
                if (!StringUtils.isEmpty(entry.getKey())) {
                    connection.setRequestProperty(entry.getKey(), entry.getValue());
                }
            }
        }
    }

    /**
     * For a URL starting with strings[29], drops the first five characters and puts strings[30] in
     * their place; e.g. a 30-character URL keeps its last 25 characters behind the new prefix.
     * Empty or non-matching URLs come back unchanged.
     */
    private static String rewriteScheme(String url) {
        if (!TextUtils.isEmpty(url)) {
            try {
                if (url.startsWith(strings[29])) {
                    return strings[30] + url.substring(5);
                }
                return url;
            } catch (Exception ex) {
                Logger.debug(strings[3], strings[28] + ex.getMessage());
            }
        }
        return url;
    }

    /**
     * Reads chunks of at most 1024 bytes until read returns -1, then closes the stream and returns
     * all bytes. Example: 2500 bytes may arrive as 1024, 1024 and 452, giving a 2500-byte array;
     * an empty stream gives a zero-length array.
     */
    public static byte[] readStream(InputStream inStream) throws IOException {
        ByteArrayOutputStream bops = new ByteArrayOutputStream();
        byte[] cache = new byte[1024];
        while (true) {
            int len = inStream.read(cache);
            if (len == -1) {
                inStream.close();
                return bops.toByteArray();
            }
            bops.write(cache, 0, len);
        }
    }

    // Decodes the XOR-encoded string table
    static {
        // 32 slots for the table; the two other decoded values go to proxyHost and charset
        // instead.
        String[] decodedStrings = new String[32];
        int index = 0;
        String encoded = "";
        // step chooses where the next decoded string goes: 31 for proxyHost, 32 for charset, then
        // -1 for slot 0, and 0 through 30 for slots 1 through 31, with step 30 ending the loop, so
        // 34 strings are decoded in that order.
        int step = 31;
        String decodedProxyHost = null;
        String decodedCharset = null;
        decode:
        while (true) {
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int pos = 0;
            // checkEnd 0 means transform the character at pos; 1 means test whether every
            // character is done.
            int checkEnd = length > 1 ? 1 : 0;
            while (true) {
                if (checkEnd == 0) {
                    int keyPos = pos;
                    char[] target = chars;
                    while (true) {
                        char ch = target[pos];
                        int key;
                        // The key cycles with the character position modulo 5, so positions 0, 5
                        // and 10 share one key.
                        switch (keyPos % 5) {
                            case 0:
                                key = 57;
                                break;
                            case 1:
                                key = 116;
                                break;
                            case 2:
                                key = 65;
                                break;
                            case 3:
                                key = 118;
                                break;
                            default:
                                key = 20;
                                break;
                        }
                        // XOR is its own inverse, so the same key sequence maps each character
                        // back in place.
                        target[pos] = (char) (key ^ ch);
                        pos = keyPos + 1;
                        if (length != 0) {
                            break;
                        }
                        target = chars;
                        keyPos = pos;
                        pos = length;
                    }
                    checkEnd = 1;
                    continue;
                }
                if (length <= pos) {
                    // intern returns the pooled instance, so equal strings anywhere in the program
                    // share one object.
                    String decoded = new String(chars).intern();
                    switch (step) {
                        case 0:
                            decodedStrings[index] = decoded;
                            encoded = "";
                            index = 2;
                            step = 1;
                            continue decode;
                        case 1:
                            decodedStrings[index] = decoded;
                            encoded = "";
                            index = 3;
                            step = 2;
                            continue decode;
                        case 2:
                            decodedStrings[index] = decoded;
                            encoded = "";
                            index = 4;
                            step = 3;
                            continue decode;
                        case 3:
                            decodedStrings[index] = decoded;
                            encoded = "";
                            index = 5;
                            step = 4;
                            continue decode;
                        case 4:
                            decodedStrings[index] = decoded;
                            encoded = "";
                            index = 6;
                            step = 5;
                            continue decode;
                        case 5:
                            decodedStrings[index] = decoded;
                            encoded = "";
                            index = 7;
                            step = 6;
                            continue decode;
                        case 6:
                            decodedStrings[index] = decoded;
                            encoded = "";
                            index = 8;
                            step = 7;
                            continue decode;
                        case 7:
                            decodedStrings[index] = decoded;
                            encoded = "";
                            index = 9;
                            step = 8;
                            continue decode;
                        case 8:
                            decodedStrings[index] = decoded;
                            encoded = "";
                            index = 10;
                            step = 9;
                            continue decode;
                        case 9:
                            decodedStrings[index] = decoded;
                            encoded = "";
                            index = 11;
                            step = 10;
                            continue decode;
                        case 10:
                            decodedStrings[index] = decoded;
                            encoded = "";
                            index = 12;
                            step = 11;
                            continue decode;
                        case 11:
                            decodedStrings[index] = decoded;
                            encoded = "";
                            index = 13;
                            step = 12;
                            continue decode;
                        case 12:
                            decodedStrings[index] = decoded;
                            encoded = "";
                            index = 14;
                            step = 13;
                            continue decode;
                        case 13:
                            decodedStrings[index] = decoded;
                            encoded = "";
                            index = 15;
                            step = 14;
                            continue decode;
                        case 14:
                            decodedStrings[index] = decoded;
                            encoded = "";
                            index = 16;
                            step = 15;
                            continue decode;
                        case 15:
                            decodedStrings[index] = decoded;
                            encoded = "";
                            index = 17;
                            step = 16;
                            continue decode;
                        case 16:
                            decodedStrings[index] = decoded;
                            encoded = "";
                            index = 18;
                            step = 17;
                            continue decode;
                        case 17:
                            decodedStrings[index] = decoded;
                            encoded = "";
                            index = 19;
                            step = 18;
                            continue decode;
                        case 18:
                            decodedStrings[index] = decoded;
                            encoded = "";
                            index = 20;
                            step = 19;
                            continue decode;
                        case 19:
                            decodedStrings[index] = decoded;
                            encoded = "";
                            index = 21;
                            step = 20;
                            continue decode;
                        case 20:
                            decodedStrings[index] = decoded;
                            encoded = "";
                            index = 22;
                            step = 21;
                            continue decode;
                        case 21:
                            decodedStrings[index] = decoded;
                            encoded = "";
                            index = 23;
                            step = 22;
                            continue decode;
                        case 22:
                            decodedStrings[index] = decoded;
                            encoded = "";
                            index = 24;
                            step = 23;
                            continue decode;
                        case 23:
                            decodedStrings[index] = decoded;
                            encoded = "";
                            index = 25;
                            step = 24;
                            continue decode;
                        case 24:
                            decodedStrings[index] = decoded;
                            encoded = "";
                            index = 26;
                            step = 25;
                            continue decode;
                        case 25:
                            decodedStrings[index] = decoded;
                            encoded = "";
                            index = 27;
                            step = 26;
                            continue decode;
                        case 26:
                            decodedStrings[index] = decoded;
                            encoded = "";
                            index = 28;
                            step = 27;
                            continue decode;
                        case 27:
                            decodedStrings[index] = decoded;
                            encoded = "";
                            index = 29;
                            step = 28;
                            continue decode;
                        case 28:
                            decodedStrings[index] = decoded;
                            encoded = "";
                            index = 30;
                            step = 29;
                            continue decode;
                        case 29:
                            decodedStrings[index] = decoded;
                            encoded = "";
                            index = 31;
                            step = 30;
                            continue decode;
                        case 30:
                            decodedStrings[index] = decoded;
                            break decode;
                        case 31:
                            decodedProxyHost = decoded;
                            encoded = "";
                            step = 32;
                            continue decode;
                        case 32:
                            decodedCharset = decoded;
                            encoded = "";
                            step = -1;
                            continue decode;
                        // Handles step -1, the value set after charset, filling slot 0 and
                        // starting the run of slots 1 to 31.
                        default:
                            decodedStrings[index] = decoded;
                            encoded = "";
                            index = 1;
                            step = 0;
                            continue decode;
                    }
                }
                checkEnd = 0;
            }
        }
        // The final statics are assigned once, after decoding finishes, which is why the loop
        // writes to locals first.
        strings = decodedStrings;
        proxyHost = decodedProxyHost;
        charset = decodedCharset;
        // The pattern is the last table entry; the English locale keeps month and day names the
        // same whatever the device language.
        dateFormat = new SimpleDateFormat(strings[31], Locale.ENGLISH);
    }
}
