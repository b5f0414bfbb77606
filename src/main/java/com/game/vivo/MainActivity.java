/*
 * Launch activity: on creation it passes the build's application id, its flavor and itself to
 * FakeManager.initNetMgr.
 */
package com.game.vivo;

import android.app.Activity;
import android.os.Bundle;

import celb.work.FakeManager;

public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FakeManager.initNetMgr(BuildConfig.APPLICATION_ID, BuildConfig.FLAVOR, this);
    }
}
