/*
 * A single process-wide holder that maps string keys to weakly held objects. getData returns null
 * when a key was never set or when its object has already been garbage collected.
 */
package com.telbelia.rope.course.model;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class DataHolder {
    private static volatile DataHolder instance;
    private Map dataList = new HashMap();

    /**
     * Double-checked locking on a volatile field means the instance is created only once, even
     * when several threads call this at the same time.
     */
    public static DataHolder getInstance() {
        if (instance == null) {
            synchronized (DataHolder.class) {
                if (instance == null) {
                    instance = new DataHolder();
                }
            }
        }
        return instance;
    }

    public void setData(String key, Object data) {
        // Only a weak reference is kept, so the caller must hold its own strong reference for the
        // data to survive until it is read. Setting an existing key replaces the old entry.
        WeakReference weakReference = new WeakReference<Object>(data);
        dataList.put(key, weakReference);
    }

    public Object getData(String key) {
        WeakReference weakReference = (WeakReference) dataList.get(key);
        if (weakReference != null) {
            return weakReference.get();
        }
        return null;
    }

    public void clear() {
        // Removes every key, whether or not its object is still alive.
        dataList.clear();
    }
}
