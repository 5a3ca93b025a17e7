/*
 * Buffers report records as a JSON object whose array under the strings[1] key is kept in memory
 * in cache and written to the app-private file named strings[0], and uploads those records in
 * size-limited chunks. uploadArrayAsync queues an UploadTask on a single-thread executor, and
 * uploadAndCache merges new records into the cached array. When offline it only writes the merged
 * array to the file. Otherwise it splits the records with splitByLimit, stamps each chunk with
 * fillCommonFields and posts it through HttpSender. The HTTP result then decides whether the chunk
 * is dropped (removeAndRetry), all unsent chunks are written back (saveRemaining) or everything is
 * wiped (deleteCache). saveCache serializes all file writes on lock.
 */
package cn.jiguang.report;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import cn.jiguang.common.ReportType;
import cn.jiguang.core.Constants;
import cn.jiguang.core.info.DeviceInfo;
import cn.jiguang.core.info.SdkInfo;
import cn.jiguang.log.Logger2;
import cn.jiguang.util.CommonUtils;
import cn.jiguang.util.StringUtils;

public class ReportCache {

    /**
     * Table of text filled once by the static block below; entries serve as log messages, JSON
     * keys, file names and charset names, so callers depend on each index keeping its meaning.
     */
    static final String[] strings = new String[65];

    static {
        // Runs at class load in textual order, before the field initializers below, which is why
        // baseUrl can read strings[6].
        strings[0] = decode("");
        strings[1] = decode("");
        strings[2] = decode("");
        strings[3] = decode("");
        strings[4] = decode("");
        strings[5] = decode("");
        strings[6] = decode("");
        strings[7] = decode("");
        strings[8] = decode("");
        strings[9] = decode("");
        strings[10] = decode("");
        strings[11] = decode("");
        strings[12] = decode("");
        strings[13] = decode("");
        strings[14] = decode("");
        strings[15] = decode("");
        strings[16] = decode("");
        strings[17] = decode("");
        strings[18] = decode("");
        strings[19] = decode("");
        strings[20] = decode("");
        strings[21] = decode("");
        strings[22] = decode("");
        strings[23] = decode("");
        strings[24] = decode("");
        strings[25] = decode("");
        strings[26] = decode("");
        strings[27] = decode("");
        strings[28] = decode("");
        strings[29] = decode("");
        strings[30] = decode("");
        strings[31] = decode("");
        strings[32] = decode("");
        strings[33] = decode("");
        strings[34] = decode("");
        strings[35] = decode("");
        strings[36] = decode("");
        strings[37] = decode("");
        strings[38] = decode("");
        strings[39] = decode("");
        strings[40] = decode("");
        strings[41] = decode("");
        strings[42] = decode("");
        strings[43] = decode("");
        strings[44] = decode("");
        strings[45] = decode("");
        strings[46] = decode("");
        strings[47] = decode("");
        strings[48] = decode("");
        strings[49] = decode("");
        strings[50] = decode("");
        strings[51] = decode("");
        strings[52] = decode("");
        strings[53] = decode("");
        strings[54] = decode("");
        strings[55] = decode("");
        strings[56] = decode("");
        strings[57] = decode("");
        strings[58] = decode("");
        strings[59] = decode("");
        strings[60] = decode("");
        strings[61] = decode("");
        strings[62] = decode("");
        strings[63] = decode("");
        strings[64] = decode("");
    }

    static final String tag = ReportCache.class.getSimpleName();
    /**
     * Last normalized report URL, written by normalizeUrl and rebuilt by getCachedHost only while
     * it is empty.
     */
    private static String host = "";

    private static String appKey = decode("");
    /**
     * Appended by normalizeUrl and getServerUrl; normalizeUrl only appends it when the URL does
     * not already end with it.
     */
    private static String suffix = decode("");

    /**
     * Built during class initialization, so it relies on the static block having already filled
     * strings[6].
     */
    private static final String baseUrl = strings[6] + appKey;

    /**
     * One worker thread runs submitted tasks one at a time in submission order, so queued uploads
     * never overlap one another.
     */
    private static ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * In-memory copy of the cached object; null means not loaded yet or deleted, and
     * uploadAndCache reloads the file in that case.
     */
    public static JSONObject cache = null;
    /**
     * Guards only the file write in saveCache; the cache field itself is assigned outside it.
     */
    private static Object lock = new Object();

    /**
     * 200 * 1024 = 204800 bytes, the total budget used by splitByLimit and trimCache.
     */
    private static final int FIX_SIZE = 200 * 1024;

    /**
     * 字符串以五字节循环密钥异或保存
     */
    private static String decode(String masked) {
        // Each char is XORed with one of five key values picked by index mod 5, so index 7 uses
        // the same key as index 2; applying the routine twice returns the input.
        char[] chars = masked.toCharArray();
        for (int idx = 0; idx < chars.length; idx++) {
            int key;
            switch (idx % 5) {
                case 0:
                    key = 8;
                    break;
                case 1:
                    key = 9;
                    break;
                case 2:
                    key = 39;
                    break;
                case 3:
                    key = 62;
                    break;
                default:
                    key = 43;
                    break;
            }
            chars[idx] = (char) (key ^ chars[idx]);
        }
        // Interning makes equal results share one String instance.
        return new String(chars).intern();
    }

    /**
     * Result is the uid followed by hash(uid + hash(secret)); for uid 123 the hashed text is "123"
     * followed by the secret's hash. Returns null when the uid is 0 or the hash comes back empty.
     */
    public static String getSignedId() {
        long uid = DeviceInfo.getUid();
        if (uid != 0L) {
            String content = uid + CommonUtils.hash(DeviceInfo.getSecret());
            String sign = CommonUtils.hash(content);
            if (!StringUtils.isEmpty(sign)) {
                return uid + "" + sign;
            }
        } else {
            Logger2.d(tag, strings[50]);
        }

        return null;
    }

    public static String getServerUrl(int version) {
        try {
            // The lookup result is discarded; only whether resolution throws matters, and a
            // failure falls back to the cached host.
            InetAddress.getByName(strings[6]);
        } catch (Exception e) {
            Logger2.d(tag, strings[61], e);
            return getCachedHost();
        }
        return strings[7] + strings[6] + suffix;

    }

    /**
     * Adds the strings[4] prefix and the suffix only when missing, so passing an already
     * normalized URL returns it unchanged. A non-empty result is also stored in host; empty input
     * returns "" and leaves host as it was.
     */
    public static String normalizeUrl(String baseUrl) {
        if (StringUtils.isEmpty(baseUrl)) {
            Logger2.w(tag, strings[3]);
            return "";
        } else {
            if (!baseUrl.startsWith(strings[4])) {
                baseUrl = strings[4] + baseUrl;
            }

            if (!baseUrl.endsWith(suffix)) {
                baseUrl = baseUrl + suffix;
            }

            host = baseUrl;
            Logger2.v(tag, strings[2] + baseUrl);
            return host;
        }
    }

    /**
     * The parameter holds the uncompressed payload text. It is gzip-compressed first, and the
     * signature is the uid followed by hash(uid + hash(secret) + compressed text). Returns null
     * for empty input, a zero uid or an empty hash.
     */
    public static String makeSignature(String gzip, int version) {
        if (StringUtils.isEmpty(gzip)) {
            Logger2.d(tag, strings[60]);
            return null;
        } else {
            gzip = gzipEncode(gzip);
            long uid = DeviceInfo.getUid();
            if (uid != 0) {
                String content = uid + CommonUtils.hash(DeviceInfo.getSecret()) + gzip;
                String sign = CommonUtils.hash(content);
                if (!StringUtils.isEmpty(sign)) {
                    return uid + "" + sign;
                }
            } else {
                Logger2.d(tag, strings[59]);
            }
            return null;
        }
    }

    /**
     * Walks the array from the last element to the first, so the first chunk holds the records at
     * the end of the array, and each chunk lists its records in reverse. A chunk grows while its
     * encoded size stays within 40960 bytes. Null elements and records that fail to encode are
     * skipped without counting toward any size. Null or empty input yields an empty list.
     */
    private static ArrayList<JSONArray> splitByLimit(JSONArray array, int maxSize) {
        ArrayList<JSONArray> list = new ArrayList<JSONArray>();
        JSONArray current = new JSONArray();
        if (array != null && array.length() > 0) {
            int total = 0;
            int chunkSize = 0;
            for (int idx = array.length() - 1; idx >= 0; idx--) {
                JSONObject jsonObject = array.optJSONObject(idx);
                if (jsonObject != null) {
                    try {
                        String json = jsonObject.toString();
                        int size = json.getBytes(strings[5]).length;
                        total += size;
                        // Once the running total passes FIX_SIZE, the crossing record is still
                        // added to the current chunk and the earlier elements are left out of the
                        // result. With 30000-byte records the seventh brings the total to 210000
                        // and joins the sixth's chunk, giving that chunk 60000 bytes.
                        if (total > FIX_SIZE) {
                            current.put(jsonObject);
                            list.add(current);
                            return list;
                        }
                        // Uses <=, so a record that fills a chunk to exactly 40960 bytes stays in
                        // it.
                        if (chunkSize + size <= 40960) {
                            chunkSize += size;
                            current.put(jsonObject);
                        } else {
                            list.add(current);
                            current = new JSONArray();
                            // The new chunk starts from this record's size, so a single record
                            // larger than 40960 bytes sits alone in its own chunk.
                            chunkSize = size;
                            current.put(jsonObject);
                        }
                    } catch (Exception e) {
                        Logger2.e(tag, e.getMessage());
                    }
                }
            }
            if (current.length() > 0) {
                list.add(current);
            }
        }
        return list;
    }

    /**
     * Returns the parsed object, or null for an empty name, a null context, an empty file or any
     * read, charset or parse failure; the name from getFileName is used only in log messages.
     */
    public static JSONObject readJsonFile(Context context, String fileName) {
        if (fileName != null && fileName.length() > 0) {
            String name = getFileName(fileName);
            if (context != null) {
                FileInputStream file = null;

                try {
                    file = context.openFileInput(fileName);
                    // The buffer is one byte longer than available(), and the whole file is read
                    // with a single read call.
                    byte[] buffer = new byte[file.available() + 1];
                    file.read(buffer);
                    try {
                        String jsonString = new String(buffer, strings[5]);
                        if (StringUtils.isEmpty(jsonString)) {
                            Logger2.d(tag, name + strings[49]);
                            return null;
                        }

                        return new JSONObject(jsonString);
                    } catch (UnsupportedEncodingException e) {
                        Logger2.d(tag, strings[24] + name + strings[47] + e.getMessage());
                    } catch (JSONException e) {
                        Logger2.d(tag, strings[43] + name + strings[45] + e.getMessage());
                    }
                } catch (FileNotFoundException e) {
                    Logger2.d(tag, strings[26] + name + strings[46] + e.getMessage());
                } catch (IOException e) {
                    Logger2.d(tag, strings[48] + name + strings[47] + e.getMessage());
                } finally {
                    // Runs on every path, including the early return for empty content.
                    closeQuietly(file);
                }
            } else {
                Logger2.d(tag, strings[44] + name);
            }
        } else {
            Logger2.d(tag, strings[42]);
        }

        return null;

    }

    /**
     * Writes empty content to the strings[51] file, then clears the in-memory cache and the main
     * cache file through deleteCache, then writes empty content to the main file once more.
     */
    public static void clearCache(Context context) {
        Logger2.d(tag, strings[52]);
        saveCache(context, strings[51], null);
        deleteCache(context);
        saveCache(context, strings[0], null);
    }

    /**
     * Makes room for fileSize more bytes within FIX_SIZE by dropping records from the front of the
     * cached array. Does nothing while cache is null, and deletes everything when fileSize alone
     * reaches FIX_SIZE. With a 190000-byte cache and fileSize 20000, delSize is 10000; for
     * 4000-byte records the first three are dropped (12000 bytes) and the rest kept.
     */
    public static void trimCache(Context context, int fileSize) {
        int skipped = 0;
        if (cache != null) {
            JSONObject jsonObject = cache;
            if (fileSize >= FIX_SIZE) {
                deleteCache(context);
            } else {
                int size = 0;

                try {
                    size = jsonObject.toString().getBytes(strings[8]).length;
                } catch (UnsupportedEncodingException e) {

                }

                int delSize = size + fileSize - FIX_SIZE;
                if (delSize > 0) {
                    JSONArray jsonArray = jsonObject.optJSONArray(strings[1]);
                    if (jsonArray != null && jsonArray.length() > 0) {
                        try {
                            JSONArray trimedJsonArray = new JSONArray();
                            for (int idx = 0; idx < jsonArray.length(); idx++) {
                                JSONObject json = jsonArray.getJSONObject(idx);
                                if (json != null) {
                                    // The check comes before adding the record's size, so the
                                    // record whose bytes reach delSize is still dropped.
                                    if (skipped >= delSize) {
                                        trimedJsonArray.put(json);
                                    }

                                    skipped += json.toString()
                                            .getBytes(strings[8]).length;
                                }
                            }

                            if (trimedJsonArray.length() > 0) {
                                jsonObject.put(strings[1], trimedJsonArray);
                            } else {
                                // If every record was dropped, both cache and the file end up
                                // empty, because saveCache writes empty content for null.
                                jsonObject = null;
                            }

                            cache = jsonObject;
                            saveCache(context, strings[0], jsonObject);
                        } catch (JSONException e) {

                        } catch (UnsupportedEncodingException e) {

                        }
                    }
                }
            }
        }
    }

    /**
     * 异步上传jsonArray到服务器
     */
    public static void uploadArray(Context context, JSONArray jsonArray) {
        // Passes an empty protocol version, so uploadAndCache prints no tracked-result log line.
        uploadArrayAsync(context, jsonArray, "");
    }

    /**
     * 同步上传jsonArray到服务器，结果通过callback返回，失败不缓存
     */
    public static void uploadArrayWithCallback(Context context,
                                               JSONArray jsonArray, UploadCallback callback) {
        Logger2.v(tag, strings[62]);

        // Runs entirely on the caller's thread, posts once and never reads or writes the cache
        // file. The callback, which may be null, gets 0 only for HTTP 200 and -1 for every
        // failure, including a null context or empty array.
        JSONObject sendJson = new JSONObject();
        if (context != null && jsonArray != null && jsonArray.length() > 0) {
            int size = 0;
            try {
                size = jsonArray.toString().getBytes(strings[8]).length;
                Logger2.d(tag, strings[33] + size);
            } catch (UnsupportedEncodingException e) {

            }
            try {
                sendJson.put(strings[1], jsonArray);
            } catch (final JSONException e) {
                Logger2.d(tag, strings[39] + e);
                if (callback != null) {
                    callback.onResult(-1);
                }
                return;
            }

            try {
                // False means the uid is 0 or the app key is empty; nothing is posted in that
                // case.
                if (!fillCommonFields(sendJson, context)) {
                    if (callback != null) {
                        callback.onResult(-1);
                    }
                    return;
                }
            } catch (final JSONException e) {
                Logger2.d(tag, strings[34] + e);
                if (callback != null) {
                    callback.onResult(-1);
                }
                return;
            } catch (final Exception e) {
                Logger2.d(tag, strings[34] + e);
                if (callback != null) {
                    callback.onResult(-1);
                }
                return;
            }
            String json = null;
            try {
                // The indented form is built only for logging; the object posted is sendJson
                // itself.
                json = sendJson.toString(1);
                Logger2.i(tag, strings[36] + json);
            } catch (JSONException e) {
                Logger2.i(tag, strings[36] + sendJson.toString());
            }
            int result = HttpSender.post(context, sendJson, true);
            if (callback != null) {
                callback.onResult(result == 200 ? 0 : -1);
            }
        } else {
            Logger2.w(tag, strings[63] + context + strings[64] + jsonArray);
            if (callback != null) {
                callback.onResult(-1);
            }
        }
    }

    /**
     * 异步上传jsonArray到服务器，若失败则存进缓存
     */
    public static void uploadArrayAsync(Context context, JSONArray jsonArray, String protocolVersion) {
        if (context == null) {
            Logger2.d(tag, strings[56]);
            return;
        }

        // Null and empty arrays are rejected here, so each queued task has at least one record.
        if (jsonArray != null && jsonArray.length() > 0) {
            executor.execute(new UploadTask(context, jsonArray, protocolVersion));
        } else {
            Logger2.d(tag, strings[55]);
        }
    }

    public static void uploadObject(Context context, JSONObject jsonObject) {
        // Wraps the single object in a one-element array and uses the same queued path with an
        // empty protocol version.
        JSONArray jsonArray = new JSONArray().put(jsonObject);
        uploadArrayAsync(context, jsonArray, "");
    }

    public static void uploadObjectAsync(Context context, JSONObject jsonObject, String protocolVersion) {
        JSONArray jsonArray = new JSONArray().put(jsonObject);
        uploadArrayAsync(context, jsonArray, protocolVersion);
    }


    /**
     * Writes the shared request fields onto the given object, overwriting earlier values, so
     * uploadAndCache can reuse one object for every chunk. Returns false, leaving the object
     * partly filled, when the uid is 0 or the app key is empty. The SDK extra and SDK version are
     * optional: when absent they are only logged and true is still returned.
     */
    private static boolean fillCommonFields(JSONObject jsonObject, Context context) throws JSONException {
        // Written before any check, so even a false return leaves this key on the object.
        jsonObject.put(strings[13], "");
        long uid = DeviceInfo.getUid();
        if (uid == 0) {
            Logger2.e(tag, strings[19]);
            return false;
        } else {
            jsonObject.put(strings[16], uid);
            String appKey = CommonUtils.getAppKey(context);

            if (StringUtils.isEmpty(appKey)) {
                Logger2.e(tag, strings[15]);
                return false;
            } else {
                jsonObject.put(strings[12], appKey);
                // ReportManager adds its own fields at this point, between the app key and the
                // remaining fields.
                ReportManager.getInstance().fillInfo(jsonObject);

                jsonObject.put(strings[14], strings[17]);

                String sdkExtra = SdkInfo.getExtra("");
                if (!StringUtils.isEmpty(sdkExtra)) {
                    jsonObject.put(strings[18], sdkExtra);
                } else {
                    Logger2.ww(tag, strings[10]);
                }

                if (!StringUtils.isEmpty(Constants.sdkVersion)) {
                    jsonObject.put(strings[11], Constants.sdkVersion);
                } else {
                    Logger2.ww(tag, strings[9]);
                }

                return true;
            }
        }
    }

    /**
     * Accepts null and ignores any IOException thrown by close.
     */
    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException e) {
        }
    }

    /**
     * Writes the object's JSON text, or empty content when json is null, replacing the file's
     * previous contents. Returns true only after the bytes are written; an empty name, a null
     * context or any write error returns false. The indented log is printed only for the main
     * cache file.
     */
    public static boolean saveCache(Context context, String fileName, JSONObject json) {
        if (StringUtils.isEmpty(fileName)) {
            Logger2.d(tag, strings[25]);
            return false;
        } else {
            String name = getFileName(fileName);
            if (context == null) {
                Logger2.d(tag, strings[28] + name);
                return false;
            } else {
                synchronized (lock) {
                    String content = "";
                    if (json != null) {
                        content = json.toString();
                        if (fileName.equals(strings[0])) {
                            try {
                                Logger2.v(tag, strings[29] + json.toString(1));
                            } catch (Exception e) {
                                Logger2.d(tag, strings[23], e);
                            }
                        }
                    }

                    FileOutputStream file = null;

                    try {
                        // Mode 0 is Context.MODE_PRIVATE, which truncates and rewrites the file
                        // instead of appending.
                        file = context.openFileOutput(fileName, 0);
                        file.write(content.getBytes(strings[5]));
                        return true;
                    } catch (FileNotFoundException e) {
                        Logger2.d(tag, strings[26] + name + strings[30] + e.getMessage());
                    } catch (UnsupportedEncodingException e) {
                        Logger2.d(tag, strings[24] + name + strings[22] + e.getMessage());
                    } catch (IOException e) {
                        Logger2.d(tag, strings[21] + name + strings[22] + e.getMessage());
                    } catch (NullPointerException e) {
                        Logger2.d(tag, strings[27] + name + strings[20] + e.getMessage());
                    } finally {
                        closeQuietly(file);
                    }

                    return false;
                }
            }
        }
    }

    /**
     * Flattens the chunks still listed as unsent back into one array under strings[1], skipping
     * nulls, and stores it as both cache and file. The object also carries any fields
     * fillCommonFields wrote, so those are saved too. Because splitByLimit reversed the records,
     * each write-back stores them in reverse of the order they had before splitting.
     */
    private static void saveRemaining(Context context, JSONObject jsonObject, ArrayList<JSONArray> logs) {
        JSONArray array = new JSONArray();
        if (logs.size() <= 0) {
            // After deleteCache clears the file, the code below still saves jsonObject with an
            // empty array, so the file ends up holding that object rather than empty content.
            deleteCache(context);
        } else {
            for (int i = 0; i < logs.size(); i++) {
                JSONArray logArray = logs.get(i);
                for (int j = 0; j < logArray.length(); j++) {
                    if (logArray.optJSONObject(j) != null) {
                        array.put(logArray.optJSONObject(j));
                    }
                }
            }
        }

        try {
            jsonObject.put(strings[1], array);
        } catch (JSONException e) {
        }

        cache = jsonObject;
        saveCache(context, strings[0], jsonObject);
    }

    /**
     * Removes the uploaded chunk from the unsent list and saves the rest. With three chunks that
     * all succeed, the file holds chunks 2 and 3, then chunk 3, and the last success finds one
     * chunk left and deletes the cache. A null chunk with more than one chunk left changes
     * nothing.
     */
    static void removeAndRetry(Context context, JSONObject jsonObject, JSONArray uploaded, ArrayList<JSONArray> logs) {
        if (logs.size() == 1) {
            deleteCache(context);
        } else {
            if (uploaded != null && logs.size() > 1) {
                logs.remove(uploaded);
                JSONArray array = new JSONArray();
                for (int i = 0; i < logs.size(); i++) {
                    JSONArray logArray = logs.get(i);
                    for (int j = 0; j < logArray.length(); j++) {
                        if (logArray.optJSONObject(j) != null) {
                            array.put(logArray.optJSONObject(j));
                        }
                    }
                }

                try {
                    jsonObject.put(strings[1], array);
                } catch (JSONException e) {

                }
                cache = jsonObject;
                saveCache(context, strings[0], jsonObject);
            }
        }
    }

    /**
     * Lazily derives host from the device's report host; it stays empty if that value normalizes
     * to "".
     */
    private static String getCachedHost() {
        if (StringUtils.isEmpty(host)) {
            normalizeUrl(DeviceInfo.getReportHost());
        }
        return host;
    }

    /**
     * Clears the in-memory copy and truncates the file by writing empty content. Only when that
     * write fails does it try deleteFile with the name from getFileName. A null context makes
     * saveCache fail, and the resulting exception from deleteFile is caught by the generic
     * handler.
     */
    private static void deleteCache(Context context) {
        cache = null;
        if (!saveCache(context, strings[0], null)) {
            try {
                if (context.deleteFile(getFileName(strings[0]))) {
                    Logger2.e(tag, strings[57] + getFileName(strings[0]));
                }
            } catch (IllegalArgumentException e) {
                Logger2.e(tag, strings[58] + e.getMessage());
            } catch (Exception e) {
                Logger2.e(tag, strings[58] + e.getMessage());
            }
        }
    }

    /**
     * 合并缓存后分块上传，未上传成功的部分写回缓存
     */
    static void uploadAndCache(Context context, JSONArray jsonArray, String protocolVersion) {
        String fileName = strings[0];
        if (cache == null) {
            // The file is read only when nothing is held in memory; later calls reuse and mutate
            // the same object.
            cache = readJsonFile(context, fileName);
        }
        JSONObject jsonObject = cache;
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        JSONArray logs = jsonObject.optJSONArray(strings[1]);
        if (logs == null) {
            logs = new JSONArray();
        }
        try {
            if (jsonArray != null && jsonArray.length() > 0) {
                for (int idx = 0; idx < jsonArray.length(); idx++) {
                    // New records are appended after the cached ones.
                    logs.put(jsonArray.get(idx));
                }
            }
            // 无网络时只写入缓存
            if (!CommonUtils.isNetworkConnected(context)) {
                // Offline, the merged array goes to the file and nothing is posted; the cache
                // field is not reassigned here.
                jsonObject.put(strings[1], logs);
                saveCache(context, strings[0], jsonObject);
                return;
            }
        } catch (JSONException e) {
        }
        if (logs.length() > 0) {
            // remaining tracks the chunks not yet confirmed, and each result handler below
            // rewrites the file from it. A process death partway through therefore leaves the
            // unsent chunks persisted.
            ArrayList<JSONArray> parts = splitByLimit(logs, 40960);
            ArrayList<JSONArray> remaining = new ArrayList<JSONArray>();
            remaining.addAll(parts);
            try {
                Logger2.d(tag, strings[33] + logs.toString().getBytes(strings[8]).length);
            } catch (UnsupportedEncodingException e) {
            }
            Logger2.d(tag, strings[41] + parts.size() + strings[35]);
            boolean stop = false;
            for (int idx = 0; idx < parts.size(); idx++) {
                JSONArray part = parts.get(idx);
                // stop is only set by a 401, and it is checked at the start of the next pass, so
                // the loop ends after deleteCache.
                if (stop) {
                    return;
                }
                // Empty chunks are dropped from the unsent list without being posted.
                if (part.length() <= 0) {
                    remaining.remove(part);
                } else {
                    try {
                        // The same object is reused for every chunk; its strings[1] entry is
                        // replaced by the current chunk and the common fields are rewritten.
                        jsonObject.put(strings[1], part);
                    } catch (JSONException e) {
                        Logger2.d(tag, strings[39] + e);
                        removeAndRetry(context, jsonObject, part, remaining);
                        continue;
                    }
                    try {
                        if (!fillCommonFields(jsonObject, context)) {
                            saveRemaining(context, jsonObject, remaining);
                            return;
                        }
                    } catch (Exception e) {
                        Logger2.d(tag, strings[34] + e);
                        saveRemaining(context, jsonObject, remaining);
                        return;
                    }
                    if (jsonObject != null) {
                        try {
                            Logger2.i(tag, strings[36] + jsonObject.toString(1));
                        } catch (JSONException e) {
                            Logger2.i(tag, strings[36] + jsonObject.toString());
                        }
                    }
                    int result = HttpSender.post(context, jsonObject, true);
                    if (!TextUtils.isEmpty(protocolVersion) && protocolVersion.equals(ReportType.TRACKED.name())) {
                        Logger2.dd(tag, protocolVersion + strings[38] + (result == 200 ? strings[37] : strings[40]));
                    }
                    // Codes -2 to -5 and 200 drop this chunk and save the rest. Codes -1, 404,
                    // 429, 500 and any unlisted code save every unsent chunk, this one included,
                    // and the loop moves on. With three chunks, a 500 on the first saves all
                    // three, and a following 200 on the second leaves chunks 1 and 3 in the file.
                    // A 401 wipes everything and ends the loop.
                    switch (result) {
                        case -5:
                        case -4:
                        case -3:
                        case -2:
                            removeAndRetry(context, jsonObject, part, remaining);
                            break;
                        case -1:
                        case 404:
                        case 429:
                        case 500:
                            saveRemaining(context, jsonObject, remaining);
                            break;
                        case 200:
                            removeAndRetry(context, jsonObject, part, remaining);
                            break;
                        case 401:
                            deleteCache(context);
                            stop = true;
                            break;
                        default:
                            saveRemaining(context, jsonObject, remaining);
                            break;
                    }
                }
            }
        }
    }

    /**
     * Replaces the in-memory copy and the file together, so the two stay in step.
     */
    static void updateCache(Context context, JSONObject jsonObject) {
        cache = jsonObject;
        saveCache(context, strings[0], jsonObject);
    }

    /**
     * Refreshes host first, then compares exactly; an empty url or host gives false.
     */
    public static boolean isHostMatched(String url) {
        host = getCachedHost();
        return StringUtils.isEmpty(url) || StringUtils.isEmpty(host) ? false : url.equals(host);
    }

    public static String encodeBase64(String jsonStr) {
        String base64Str = null;
        try {
            // getBytes() uses the platform default charset. URL_SAFE uses '-' and '_' in place of
            // '+' and '/', and NO_WRAP omits line breaks. Any failure, including null input,
            // returns null.
            base64Str = Base64.encodeToString(jsonStr.getBytes(), Base64.NO_WRAP | Base64.URL_SAFE);
        } catch (Exception e) {
            Logger2.e(strings[54], strings[53]);
        }

        return base64Str;
    }

    /**
     * Returns the compressed bytes as text through CommonUtils.bytesToString, or null if encoding
     * or compression fails.
     */
    private static String gzipEncode(String json) {
        GZIPOutputStream gzip = null;
        String gzipStr = null;
        try {
            byte[] input = json.getBytes(strings[5]);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            gzip = new GZIPOutputStream(out);
            gzip.write(input);
            // Closing finishes the deflater and writes the gzip trailer; reading the buffer before
            // this would give incomplete output.
            gzip.close();
            byte[] output = out.toByteArray();
            out.close();
            gzipStr = CommonUtils.bytesToString(output);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return gzipStr;
    }

    /**
     * Maps the main cache file name to strings[31] and any other name to strings[32]. The result
     * labels log messages and is the name deleteCache passes to deleteFile.
     */
    private static String getFileName(String fileName) {
        if (StringUtils.isEmpty(fileName)) {
            Logger2.d(tag, strings[25]);
            return null;
        } else {
            String name = fileName.equals(strings[0]) ? strings[31] : strings[32];
            return name;
        }
    }

}
