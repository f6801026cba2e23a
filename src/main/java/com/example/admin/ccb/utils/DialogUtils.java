/*
 * Builds dialogs from layouts: iosView fills the title and message of a centred card, and
 * setButton sets a button's text and listener. show creates each Dialog with the IosDialog style,
 * gravity and cancelable flag, then displays it. The field dialog keeps the last alert, input or
 * bottom dialog shown; a new one replaces the reference without closing the earlier one. The
 * progress dialog closes its predecessor before a new one appears.
 */
package com.example.admin.ccb.utils;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.admin.ccb.R;

/**
 * iOS-style dialogs. One dialog at a time is kept for dissmissDialog(), and the progress dialog
 * apart from it for dissmissProgressDialog().
 */
public class DialogUtils {
    /**
     * Only the most recently shown dialog can be reached here, so dissmissDialog closes only that
     * one.
     */
    private static Dialog dialog;
    private static Dialog progressDialog;

    public static void showDialogForIosStyle(Context context, String title, String msg, String leftTxt, View.OnClickListener left,
                                             String rightTxt, View.OnClickListener right, boolean cancelable) {
        View view = iosView(context, title, msg);
        // Listeners are set exactly as given. A click closes the dialog only if the listener calls
        // dissmissDialog.
        setButton(view, R.id.dialog_left, leftTxt, left);
        setButton(view, R.id.dialog_right, rightTxt, right);
        dialog = show(context, view, cancelable, Gravity.CENTER);
    }

    public static void showDialogForIosStyle(Context context, String title, String msg, String btnTxt, View.OnClickListener listener,
                                             boolean cancelable) {
        View view = iosView(context, title, msg);
        // Hides the left button and the divider so only the right button shows.
        view.findViewById(R.id.dialog_left).setVisibility(View.GONE);
        view.findViewById(R.id.dialog_line).setVisibility(View.GONE);
        setButton(view, R.id.dialog_right, btnTxt, listener);
        dialog = show(context, view, cancelable, Gravity.CENTER);
    }

    /** A dialog with one input field; watcher follows what is typed, content is its first text. */
    public static void showSecurityCodeDialogForIosStyle(Context context, String title, String hint, TextWatcher watcher, String content,
                                                         String leftTxt, View.OnClickListener left, String rightTxt,
                                                         View.OnClickListener right, boolean cancelable) {
        View view = iosView(context, title, null);
        EditText edit = view.findViewById(R.id.dialog_edit);
        edit.setVisibility(View.VISIBLE);
        edit.setHint(hint);
        edit.addTextChangedListener(watcher);
        // The text is set after the watcher is added, so the watcher also receives the initial
        // content.
        edit.setText(content);
        setButton(view, R.id.dialog_left, leftTxt, left);
        setButton(view, R.id.dialog_right, rightTxt, right);
        dialog = show(context, view, cancelable, Gravity.CENTER);
    }

    /** A sheet at the bottom: the title, then one row per item, each with its listener. */
    public static void showBottomDialogForIosStyle(Context context, String title, String[] items, View.OnClickListener[] listeners,
                                                   boolean cancelable) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_bottom, null);
        ((TextView) view.findViewById(R.id.dialog_title)).setText(title);
        LinearLayout list = view.findViewById(R.id.dialog_items);
        // listeners must be at least as long as items, because row i gets listeners[i].
        for (int i = 0; i < items.length; i++) {
            TextView item = (TextView) LayoutInflater.from(context).inflate(R.layout.dialog_bottom_item, list, false);
            item.setText(items[i]);
            item.setOnClickListener(listeners[i]);
            list.addView(item);
        }
        dialog = show(context, view, cancelable, Gravity.BOTTOM);
        // The sheet spans the full window width, and its height follows the rows.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public static void showProgressDialogForIosStyle(Context context, String msg, boolean cancelable) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_progress, null);
        TextView text = view.findViewById(R.id.dialog_msg);
        text.setText(msg);
        // An empty or null message hides the text view.
        text.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
        // Closing any earlier progress dialog first keeps at most one shown and tracked through
        // this field.
        dissmissProgressDialog();
        progressDialog = show(context, view, cancelable, Gravity.CENTER);
    }

    public static void dissmissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // The field is cleared even when the dialog was already gone, so repeated calls do
        // nothing.
        progressDialog = null;
    }

    public static void dissmissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    private static View iosView(Context context, String title, String msg) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_ios, null);
        ((TextView) view.findViewById(R.id.dialog_title)).setText(title);
        TextView text = view.findViewById(R.id.dialog_msg);
        text.setText(msg);
        // The alert message follows the same rule; the input dialog passes a null message so the
        // line is hidden.
        text.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
        return view;
    }

    private static void setButton(View view, int id, String text, View.OnClickListener listener) {
        TextView button = view.findViewById(id);
        button.setText(text);
        button.setOnClickListener(listener);
    }

    private static Dialog show(Context context, View view, boolean cancelable, int gravity) {
        Dialog dialog = new Dialog(context, R.style.IosDialog);
        dialog.setContentView(view);
        dialog.setCancelable(cancelable);
        dialog.getWindow().setGravity(gravity);
        dialog.show();
        return dialog;
    }
}
