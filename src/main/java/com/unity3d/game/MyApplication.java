/*
 * Tracks whether the app is in the foreground by counting activities that are started but not yet
 * stopped. When that count drops to zero it records the time. When the count returns to one after
 * more than 38 seconds, it opens SplashActivity with the extra "open" set to "time". A video flag,
 * set through setVideo, skips the timestamp on leaving and skips the splash on the next return.
 * The flag is then cleared on that return.
 */
package com.unity3d.game;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.huawei.hms.api.HuaweiMobileServicesUtil;
import com.umeng.commonsdk.UMConfigure;
import com.unity3d.game.ad.SplashActivity;

public class MyApplication extends Application {
    /**
     * Only stored and returned by its accessors in this class.
     */
    private String IpName = "";

    /**
     * While true, the next foreground return clears it and skips the splash.
     */
    private Boolean isVideo = false;
    /**
     * Milliseconds when the app last went to the background; zero means it never has, so the first
     * launch opens no splash.
     */
    public static long lastClickTime;
    /**
     * Started minus stopped activities; zero means no activity is visible.
     */
    private int mFinalCount;

    @Override
    public void onCreate() {
        super.onCreate();

        HuaweiMobileServicesUtil.setApplication(this);
        // 设置控制台AppKey
        UMConfigure.preInit(this, "YOUR_UMENG_APPKEY", "huawei");

        //对生命周期的监听进行判断APP处于前台还是后台
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {

            @Override
            public void onActivityStopped(Activity activity) { // 程序退到后台
                mFinalCount--;

                if (mFinalCount == 0) {
                    if (getVideo()) {
                        return;
                    }
                    lastClickTime = System.currentTimeMillis();
                    Log.e("TAG", "退到后台" + lastClickTime);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) { //程序从后台回到前台

                mFinalCount++;//第一个可见的Activity启动时为1
                if (mFinalCount == 1) {
                    if (getVideo()) {
                        setVideo(false);
                        return;
                    }
                    Log.e("TAG", "进入前台" + (System.currentTimeMillis() - lastClickTime));
                    // Example: leaving at 1000 ms and returning at 40000 ms gives 39000, which is
                    // above 38000, so the splash opens; exactly 38000 does not.
                    if (lastClickTime != 0 && (System.currentTimeMillis() - lastClickTime > 38000)) {
                        Intent intent = new Intent(MyApplication.this, SplashActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("open", "time");
                        intent.putExtras(bundle);
                        // Needed because the intent is started from the Application context, not
                        // from an Activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

        });

    }

    public String getIpName() {
        return IpName;
    }

    public void setIpName(String ipName) {
        IpName = ipName;
    }


    public void setVideo(Boolean video) {
        isVideo = video;

    }

    public Boolean getVideo() {
        return isVideo;

    }

}
