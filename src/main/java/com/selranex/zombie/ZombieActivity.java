/*
 * Game activity on the Cocos2dx base that keeps the screen on, holds portrait orientation and
 * publishes itself and a PublishChannelDede to GameContext during onCreate. The same channel
 * object is stored in publishChannelExt, which onResume and onStop forward to, so those callbacks
 * rely on onCreate having run first. Activity results go to the PortraitPicker singleton, and
 * toasts are posted to the UI thread.
 */
package com.selranex.zombie;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import com.selranex.zombie.util.Device;
import com.selranex.zombie.util.PortraitPicker;
import com.x.wasteland.PublishChannelDede;

import org.cocos2dx.lib.Cocos2dxActivity;

public class ZombieActivity extends Cocos2dxActivity {
    private static final String TAG = ZombieActivity.class.getCanonicalName();
    private IPublishChannelExt publishChannelExt;

    public void debugToast(final String showMsg) {
        // Shows the message only when Device.isDebugMode() is true; otherwise nothing happens, not
        // even the log in showToast.
        if (Device.isDebugMode()) {
            showToast(showMsg);
        }
    }

    public void forcePortrait() {
        // Requests portrait only when the current configuration is landscape; it runs in onCreate
        // and onResume, so coming back in landscape locks portrait again.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    public ClassLoader getJniClassLoader() {
        Log.d(TAG, "getJniclassLoader");
        return this.getClassLoader();
    }

    public void hideVirtualButtonAndNavigationBar() {
        super.setEnableVirtualButton(false);
        super.hideVirtualButton();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The base class handles the result first, then the picker receives every result together
        // with this activity.
        PortraitPicker.getInstance().onPortraitActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        super.onCreate(savedInstanceState);

        // The native library is ready
        GameContext.setNativeLibraryReady(true);
        // and game activity also is ready
        GameContext.setGameActivity(this);
        PublishChannelDede publishChannel = new PublishChannelDede();
        GameContext.setPublishChannel(publishChannel);
        publishChannelExt = publishChannel;
        publishChannel.onCreate(this);

        super.hideVirtualButton();
        forcePortrait();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        forcePortrait();
        publishChannelExt.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        publishChannelExt.onStop();
    }

    public void showToast(final String showMsg) {
        Log.d(TAG, "showToast: " + showMsg);
        // Posting through runOnUiThread lets any thread call this, since a Toast must be created
        // and shown on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(ZombieActivity.this, showMsg, Toast.LENGTH_LONG).show();
            }
        });
    }
}
