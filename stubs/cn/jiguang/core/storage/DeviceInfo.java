package cn.jiguang.core.storage;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the JPush core (JCore) internals (served by no registry; only the embedded cn.jiguang copies use them): the SDK's key-value store, kept in memory.
 */
public final class DeviceInfo {

    private static final Map<String, Serializable> values = new HashMap<>();

    @SuppressWarnings("unchecked")
    public static synchronized <T extends Serializable> T get(String key, T defaultValue) {
        Serializable value = values.get(key);
        return value != null ? (T) value : defaultValue;
    }

    public static synchronized <T extends Serializable> void put(String key, T value) {
        values.put(key, value);
    }
}
