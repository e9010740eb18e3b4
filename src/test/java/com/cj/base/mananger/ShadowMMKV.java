/*
 * Replaces MMKV's native methods with static in-memory maps. handle gives each store id a numeric
 * handle, and store gives each handle its own key-value map, created on first use. The encode
 * methods put boxed values into that map and always report success. The decode methods return the
 * stored value, or the caller's default when the key is absent. Nothing here clears the maps, so
 * values live as long as the shadow class stays loaded.
 */
package com.cj.base.mananger;

import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVLogLevel;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.Map;

/**
 * MMKV keeps its key-value store in native code, which a JVM can't load: under Robolectric its native
 * methods are served from memory, one map a store, so MyApplication's MMKV.initialize and every encode/decode
 * run as on a device within one test.
 */
@Implements(MMKV.class)
public class ShadowMMKV {
    /**
     * Maps a store id to its handle; ids are numbered from 1 in the order they are first asked
     * for.
     */
    private static final Map<String, Long> handles = new HashMap<>();
    /**
     * One map per handle. A value is kept as the boxed object it was encoded as.
     */
    private static final Map<Long, Map<String, Object>> stores = new HashMap<>();

    private static Map<String, Object> store(long handle) {
        // Creates the store on first access, so a decode, a containsKey call or a count on a fresh
        // handle sees an empty map rather than null.
        return stores.computeIfAbsent(handle, h -> new HashMap<>());
    }

    private static long handle(String id) {
        // The new handle is the map's size plus one, read before the entry is added. The first id
        // gets 1 and the second gets 2. An id asked for again gets its old handle back.
        return handles.computeIfAbsent(id, i -> (long) handles.size() + 1);
    }

    @Implementation
    protected static String doInitialize(String rootDir, String cacheDir, MMKV.LibLoader loader, MMKVLogLevel level) {
        // Records the directory in MMKV's static rootDir field and returns that same value; no
        // native library is loaded.
        ReflectionHelpers.setStaticField(MMKV.class, "rootDir", rootDir);
        return rootDir;
    }

    @Implementation
    protected static long getDefaultMMKV(int mode, String cryptKey) {
        // The default store is just the id "mmkv.default" under the same numbering as named
        // stores.
        return handle("mmkv.default");
    }

    @Implementation
    protected static long getMMKVWithID(String id, int mode, String cryptKey, String rootPath) {
        return handle(id);
    }

    @Implementation
    protected static boolean checkProcessMode(long handle) {
        // Always reports the process mode as fine.
        return true;
    }

    private static boolean put(long handle, String key, Object value) {
        store(handle).put(key, value);
        return true;
    }

    @SuppressWarnings("unchecked")
    private static <T> T get(long handle, String key, T defaultValue) {
        Object value = store(handle).get(key);
        // The unchecked cast is only checked when the caller unboxes the result. A key written
        // with encodeInt and read with decodeLong therefore throws ClassCastException. A missing
        // key returns the default instead.
        return value == null ? defaultValue : (T) value;
    }

    @Implementation protected boolean encodeBool(long h, String k, boolean v) { return put(h, k, v); }
    @Implementation protected boolean decodeBool(long h, String k, boolean d) { return get(h, k, d); }
    @Implementation protected boolean encodeInt(long h, String k, int v) { return put(h, k, v); }
    @Implementation protected int decodeInt(long h, String k, int d) { return get(h, k, d); }
    @Implementation protected boolean encodeLong(long h, String k, long v) { return put(h, k, v); }
    @Implementation protected long decodeLong(long h, String k, long d) { return get(h, k, d); }
    @Implementation protected boolean encodeFloat(long h, String k, float v) { return put(h, k, v); }
    @Implementation protected float decodeFloat(long h, String k, float d) { return get(h, k, d); }
    @Implementation protected boolean encodeDouble(long h, String k, double v) { return put(h, k, v); }
    @Implementation protected double decodeDouble(long h, String k, double d) { return get(h, k, d); }
    @Implementation protected boolean encodeString(long h, String k, String v) { return put(h, k, v); }
    @Implementation protected String decodeString(long h, String k, String d) { return get(h, k, d); }
    @Implementation protected boolean encodeBytes(long h, String k, byte[] v) { return put(h, k, v); }
    /**
     * Byte arrays and string sets have no default parameter, so a missing key gives null.
     */
    @Implementation protected byte[] decodeBytes(long h, String k) { return get(h, k, null); }
    /**
     * The array is stored as it was passed, so decodeStringSet returns that same array object.
     */
    @Implementation protected boolean encodeSet(long h, String k, String[] v) { return put(h, k, v); }
    @Implementation protected String[] decodeStringSet(long h, String k) { return get(h, k, null); }
    @Implementation protected boolean containsKey(long h, String k) { return store(h).containsKey(k); }
    @Implementation protected long count(long h) { return store(h).size(); }
    @Implementation protected void removeValueForKey(long h, String k) { store(h).remove(k); }
}
