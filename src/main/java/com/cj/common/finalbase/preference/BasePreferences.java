/*
 * Wraps one SharedPreferences file behind typed getters and setters. The constructor opens the
 * file named by the subclass, or the default preferences when that name is empty, and every write
 * goes through EditorUtils.fastCommit. The static sApplication must be set before any subclass is
 * constructed, because the constructor reads it.
 */
package com.cj.common.finalbase.preference;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.util.Map;

abstract class BasePreferences {
    protected static Application sApplication;
    protected SharedPreferences mPreference;

    public BasePreferences() {

        // getSPFileName is called from the constructor, before subclass fields are initialised, so
        // it has to return a value that does not depend on instance fields.
        if (Utils.isEmpty(getSPFileName())) {
            mPreference = PreferenceManager.getDefaultSharedPreferences(sApplication);
        } else {
            mPreference = sApplication.getSharedPreferences(getSPFileName(), Context.MODE_PRIVATE);
        }
    }

    protected abstract String getSPFileName();

    public String getString(String key, String defValue) {
        return mPreference.getString(key, defValue);
    }

    /**
     * Returns a boxed Boolean, though the stored value is never null.
     */
    public Boolean getBoolean(String key, boolean defValue) {
        return mPreference.getBoolean(key, defValue);
    }

    public void setBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = mPreference.edit();
        editor.putBoolean(key, value);
        EditorUtils.fastCommit(editor);
    }

    public void setLong(String key, long value) {
        SharedPreferences.Editor editor = mPreference.edit();
        editor.putLong(key, value);
        EditorUtils.fastCommit(editor);
    }

    public long getLong(String key, long defValue) {
        return mPreference.getLong(key, defValue);
    }

    /**
     * Returns "" when the key is missing.
     */
    public String getString(String key) {
        return mPreference.getString(key, "");
    }

    public void setString(String key, String value) {
        SharedPreferences.Editor editor = mPreference.edit();
        editor.putString(key, value);
        EditorUtils.fastCommit(editor);
    }

    public int getInt(String key, int defValue) {
        return mPreference.getInt(key, defValue);
    }

    public void setInt(String key, int value) {
        SharedPreferences.Editor editor = mPreference.edit();
        editor.putInt(key, value);
        EditorUtils.fastCommit(editor);
    }

    public void remove(String key) {
        // Empty or absent keys are skipped, so no editor is committed for a change that would do
        // nothing.
        if (!TextUtils.isEmpty(key) && mPreference.contains(key)) {
            SharedPreferences.Editor e = mPreference.edit();
            e.remove(key);
            EditorUtils.fastCommit(e);
        }
    }

    public boolean contains(String key) {
        return mPreference.contains(key);
    }

    /**
     * Removes every key in this file only; other preference files are untouched.
     */
    public void clearAll() {
        SharedPreferences.Editor editor = mPreference.edit();
        editor.clear();
        EditorUtils.fastCommit(editor);
    }

    public Map<String, ?> getAll() {
        return mPreference.getAll();
    }
}
