/*
 * Shows a short toast through the context from Utils.getApp, so callers need no Activity.
 */
package com.yyxx.infa;

import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

public class u2jgame {
    public static void toast(String msg) {
        Toast.makeText(Utils.getApp(), msg, Toast.LENGTH_SHORT).show();
    }
}
