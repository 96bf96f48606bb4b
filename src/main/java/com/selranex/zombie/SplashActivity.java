/*
 * Shows an ordered list of image resources one at a time, each fading in, holding and fading out,
 * then starts the activity named by this activity's `next_activity` metadata and finishes.
 * Subclasses fill the list with addSplashImage and then call startSplashAnimation, both after
 * onCreate, which creates the list, resets the index and builds the views. The animations form a
 * chain: the end of each fade-in starts a fade-out, and the end of each fade-out either advances
 * currentSplashImage and starts the next fade-in or, after the last image, leaves. With these
 * constants each image takes 500 + 1000 + 500 = 2000 ms, so three images take six seconds.
 */
package com.selranex.zombie;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于显示几张幻灯片、依次切换的活动
 */
public class SplashActivity extends Activity {
    private static final String TAG = SplashActivity.class.getCanonicalName();
    /**
     * 淡入、淡出动画的时长(毫秒)
     */
    private static final int ANIMATION_DURATION = 500;
    /**
     * 淡出动画开始前图片保持显示的时间(毫秒)
     */
    private static final int SHOWING_BEFORE_DISAPPEAR = 1000;
    /**
     * 本活动将显示的开场启动片图片资源ID的有序列表
     */
    private List<Integer> splashImageList;
    /**
     * 当前正在显示的启动片图的序号
     */
    private int currentSplashImage;
    /**
     * 实际显示内容的视图
     */
    private ImageView imageView;
    /**
     * 装载imageView的布局视图
     */
    private FrameLayout layout;


    /**
     * 创建进入动画
     */
    private Animation createAppearAnimation() {
        // 从不可见到可见
        Animation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(ANIMATION_DURATION);
        // 动画结束时启动下一个动画
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                imageView.startAnimation(createDisappearAnimation());
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        return animation;
    }

    /**
     * 创建消失动画
     */
    private Animation createDisappearAnimation() {
        // 从可见到不可见
        Animation animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setDuration(ANIMATION_DURATION);
        // The offset delays the fade so the image stays fully visible for 1000 ms after the
        // fade-in ends; each fade-out therefore spans 1500 ms from its start call.
        animation.setStartOffset(SHOWING_BEFORE_DISAPPEAR);
        // 动画结束时开始进入下一张图，或到达末尾时启动下一个活动
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // 检查是否还有图片要展示
                if (currentSplashImage + 1 >= splashImageList.size()) {
                    layout.removeView(imageView);
                    toNextActivity();
                    // The activity finishes even when toNextActivity logged an error and returned
                    // without starting anything.
                    finish();
                } else {
                    // 设置下一张图片的资源并开始进入动画
                    imageView.setImageResource(splashImageList.get(++currentSplashImage));
                    imageView.startAnimation(createAppearAnimation());
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        return animation;
    }

    /**
     * 启动下一个活动。
     */
    private void toNextActivity() {
        String nextActivityClassName;
        Class nextActivityClass;
        try {
            // Reads the meta-data declared for this activity's own component; GET_META_DATA is
            // needed, as without it the returned ActivityInfo carries no metaData bundle.
            ComponentName component = getComponentName();
            // 获取活动元数据中的`next_activity`（先前在Manifest中设置）
            Bundle metaData = getPackageManager()
                    .getActivityInfo(component, PackageManager.GET_META_DATA)
                    .metaData;
            // metaData is null when the activity declares none, and getString gives null when the
            // key is absent, so both cases end at the check below with a log and no launch.
            nextActivityClassName = null == metaData ? null : metaData.getString("next_activity");
            if (null == nextActivityClassName) {
                Log.e(TAG, "There is no `next_activity` metadata set in SplashActivity");
                return;
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "Goes wrong while read activity metadata", e);
            return;
        }

        try {
            // 加载包含活动的类
            nextActivityClass = getClassLoader().loadClass(nextActivityClassName);
            Log.d(TAG, "`next_activity` of " + nextActivityClassName + " is loaded, start it.");
        } catch (ClassNotFoundException e) {
            Log.e(TAG, "Cannot find `next_activity` class {" + nextActivityClassName + "}" + " when SplashActivity finished", e);
            return;
        }

        // 将下一个活动放入新的Android意图中
        Intent intent = new Intent(this, nextActivityClass);
        // 启动下一个活动
        startActivity(intent);
        Log.d(TAG, "`next_activity` started, finish self activity");
    }

    /**
     * 将图片资源添加到启动动画的图片列表中
     *
     * @param resourceId 要添加的图像资源ID
     */
    protected final void addSplashImage(int resourceId) {
        splashImageList.add(resourceId);
    }

    /**
     * Builds a black full-screen FrameLayout holding one full-size ImageView and makes it the
     * content view; an override must still assign layout and imageView, since the animation
     * listeners use both.
     */
    protected void initLayout()
    {
        layout = new FrameLayout(this);
        layout.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
        layout.setBackgroundColor(Color.parseColor("#000000"));
        imageView = new ImageView(this);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
        layout.addView(imageView);
        setContentView(layout);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fresh list and index zero on each creation, so added images are shown from the first
        // one.
        splashImageList = new ArrayList<>();
        currentSplashImage = 0;
        initLayout();
    }

    @Override
    protected void onDestroy() {
        // 释放引用，以便回收资源
        super.onDestroy();
        splashImageList = null;
        imageView = null;
        layout = null;
    }

    /**
     * 按照已添加的图片列表开始淡入淡出效果。
     * <p>
     * 如果没有图像可供加载，则直接跳转到下一个活动。
     */
    protected final void startSplashAnimation() {
        // With no images nothing is shown; the activity goes straight to the next one and
        // finishes.
        if (splashImageList.size() == 0) {
            Log.w(TAG, "No splash images were provided, switch to next activity directly.");
            toNextActivity();
            finish();
        } else {
            // 显示当前图片并开始淡入动画
            imageView.setImageResource(splashImageList.get(currentSplashImage));
            Animation appearAnimation = createAppearAnimation();
            imageView.startAnimation(appearAnimation);
        }
    }
}
