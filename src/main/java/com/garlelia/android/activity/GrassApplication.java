/*
 * Holds the Application instance in a static field so other code can reach a Context, then
 * configures and starts Bugtags reporting, runs AppInitializer and registers keys for the Umeng
 * social platforms.
 */
package com.garlelia.android.activity;

import android.app.Application;
import android.content.Context;

import com.bugtags.library.Bugtags;
import com.bugtags.library.BugtagsOptions;
import com.garlelia.android.util.AppInitializer;
import com.garlelia.netapi.ApiConfig;
import com.umeng.socialize.PlatformConfig;

public class GrassApplication extends Application {

  /**
   * Set in onCreate, so it is null until the application has been created.
   */
  private static GrassApplication instance;

  @Override public void onCreate() {
    super.onCreate();
    instance = this;

    BugtagsOptions options = new BugtagsOptions.Builder().
        trackingLocation(true).//是否获取位置
        trackingCrashLog(true).//是否收集crash
        trackingConsoleLog(true).//是否收集控制台日志
        trackingUserSteps(true).//是否收集用户操作步骤
        crashWithScreenshot(true).//时候收集crash伴随的屏幕快照
        versionName("1.0").//自定义版本名称
        versionCode(10).//自定义版本号
        trackingNetworkURLFilter("(.*)").//自定义网络请求跟踪过滤器
        build();
    // Only the trigger differs: when ApiConfig.offlineMode is set, Bugtags shows its floating
    // bubble for reports, otherwise it starts with no in-app trigger.
    if (ApiConfig.offlineMode) {
      Bugtags.start("YOUR_BUGTAGS_APP_KEY", this, Bugtags.BTGInvocationEventBubble,options);
    } else {
      Bugtags.start("YOUR_BUGTAGS_APP_KEY", this, Bugtags.BTGInvocationEventNone,options);
    }

    // Runs after Bugtags has started, so any failures during initialization can be captured by it.
    AppInitializer.init(this);
    configureSocialPlatforms();
  }

  @Override public Context getApplicationContext() {
    return super.getApplicationContext();
  }

  public static Context getInstance() {
    return instance;
  }

  /**
   * Calling this before onCreate throws NullPointerException, because instance is still null.
   */
  public static Context getAppContext() {
    return instance.getApplicationContext();
  }

  private void configureSocialPlatforms() {
    PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
    PlatformConfig.setSinaWeibo("YOUR_WEIBO_APP_KEY", "YOUR_WEIBO_APP_SECRET");
    PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
  }
}
