/*
 * request checks the permission against the current activity. If it is already granted, the
 * listener runs at once; otherwise the listener is parked in pending and the system prompt is
 * raised with REQUEST_CODE. onRequestPermissionsResult takes the pending listener, clears it and
 * runs it only on a grant. Only one listener is kept, so a second request before the answer
 * replaces the first.
 */
package com.example.admin.ccb.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.lang.ref.WeakReference;

/**
 * Runs an action once a runtime permission is granted, asking for it first when needed. The
 * request goes through the activity that BaseActivity last handed to setActivity (on resume), and
 * BaseActivity passes the answer on to onRequestPermissionsResult.
 */
public class PermissionHelper {
    private static final int REQUEST_CODE = 0x7e;
    /**
     * A weak reference does not keep a finished activity alive. get() gives null before
     * setActivity is first called or after the activity is collected.
     */
    private static WeakReference<Activity> current = new WeakReference<>(null);
    private static OnPermissionGrantedListener pending;

    public interface OnPermissionGrantedListener {
        void onPermissionGranted();
    }

    public static void setActivity(Activity activity) {
        current = new WeakReference<>(activity);
    }

    public static void requestCamera(OnPermissionGrantedListener listener) {
        request(Manifest.permission.CAMERA, listener);
    }

    public static void requestPhone(OnPermissionGrantedListener listener) {
        request(Manifest.permission.CALL_PHONE, listener);
    }

    private static void request(String permission, OnPermissionGrantedListener listener) {
        Activity activity = current.get();
        // checkSelfPermission needs a real context, so setActivity must have handed over an
        // activity before any request.
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            listener.onPermissionGranted();
        } else {
            pending = listener;
            ActivityCompat.requestPermissions(activity, new String[]{permission}, REQUEST_CODE);
        }
    }

    public static void onRequestPermissionsResult(int requestCode, int[] grantResults) {
        // Answers to other request codes are ignored and leave pending in place.
        if (requestCode != REQUEST_CODE) {
            return;
        }
        OnPermissionGrantedListener listener = pending;
        // pending is cleared before the callback, so each listener runs at most once, and a denied
        // request simply drops it.
        pending = null;
        // An empty grantResults array comes back when the request was interrupted; it counts as
        // not granted.
        if (listener != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            listener.onPermissionGranted();
        }
    }
}
