/*
 * Sets up preferences and then the ad manager on create; back shows a full-screen ad whose
 * callback finishes the activity whatever isClosed is; destroy tears the manager down.
 */
package com.selravik.love.photo.collage.frame.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import mylibsutil.util.SharePrefUtils;

public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharePrefUtils.init(getApplicationContext());
        ManagerAds.getInstance(this);
    }

    @Override
    public void onBackPressed() {
        ManagerAds.getInstance(this).showFullBanner(isClosed -> finish());
    }

    @Override
    protected void onDestroy() {
        ManagerAds.OnDestroy();
        super.onDestroy();
    }
}
