/*
 * Wraps the single private preferences file ccb_data. put chooses the typed setter from the
 * value's runtime class and stores anything else as its toString. get chooses the getter from the
 * default's class, so the default must match how the key was stored. Writes use apply: they reach
 * disk in the background, but reads see them at once. Lists go in as Gson JSON and come back as
 * that raw string.
 */
package com.example.admin.ccb.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.List;

/**
 * The app's SharedPreferences (one file). get returns the stored value in the type of the
 * default; lists are stored as JSON text.
 */
public class SPUtils {
    private static final String FILE_NAME = "ccb_data";

    /**
     * The constructor keeps nothing. The static methods need no instance, while putList and
     * getDataList are instance methods.
     */
    public SPUtils(Context context) {
    }

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Strings, Doubles and other objects are stored as text here; for example, 2.5d is
            // saved as "2.5" and must be read back with a String default. A null value acts like
            // remove for the key.
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = sp(context);
        if (defaultObject instanceof Integer) {
            // The default's type picks the getter. Reading a key saved as Integer with a Long
            // default makes SharedPreferences throw ClassCastException.
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // A default that is not one of the four boxed types must be a String or null, because the
        // cast here throws for anything else.
        return sp.getString(key, (String) defaultObject);
    }

    public static void remove(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }

    public static void clear(Context context) {
        sp(context).edit().clear().apply();
    }

    public <T> void putList(Context context, String key, List<T> list) {
        // The caller parses this JSON back with Gson and the element type.
        sp(context).edit().putString(key, new Gson().toJson(list)).apply();
    }

    /** The stored list as JSON text, or null when none is stored. */
    public Object getDataList(Context context, String key) {
        return sp(context).getString(key, null);
    }
}
