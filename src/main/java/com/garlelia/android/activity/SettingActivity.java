/*
 * Runs the settings screen. onCreate inflates the layout, binds the views and registers the
 * activity with AppManager. A single onClick then handles taps on the back icon, the cache,
 * feedback, version and logout rows, and the two buttons of the upgrade dialog. The version check
 * is asynchronous: checkVersion sends the installed version name to NotificationApi with an
 * UpgradeCallback, and checkLatestVersion compares upgradeInfo's latest version with it to show
 * either a dialog or a toast. Logout either clears stored login state and returns to the welcome
 * screen, or first sends the user to set a password.
 */
package com.garlelia.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garlelia.android.R;
import com.garlelia.android.controller.AppManager;
import com.garlelia.android.util.AppVersionHelper;
import com.garlelia.android.util.ClipboardHelper;
import com.garlelia.android.util.ImageLoader;
import com.garlelia.android.util.PrefsHelper;
import com.garlelia.android.util.ToastHelper;
import com.garlelia.android.util.UpdateDownloader;
import com.garlelia.android.view.CommonDialog;
import com.garlelia.info.UpgradeVOInfo;
import com.garlelia.netapi.AccountApi;
import com.garlelia.netapi.NotificationApi;

public class SettingActivity extends BaseActivity implements View.OnClickListener
{
    private static final int DEFAULT_CODE = 1;
    
    @Bind(R.id.txt_common_title)
    TextView txt_common_title;
    
    @Bind(R.id.img_common_back)
    ImageView img_common_back;
    
    @Bind(R.id.clean_cache_layout)
    RelativeLayout cleanCache;
    
    @Bind(R.id.upload_suggest_layout)
    RelativeLayout uploadSuggest;
    
    @Bind(R.id.check_version_layout)
    RelativeLayout cheakVersion;
    
    @Bind(R.id.check_version_layout_text)
    TextView versionText;
    
    @Bind(R.id.exit_logining)
    TextView exitLoginText;
    
    /**
     * Becomes true in onDestroy and is never reset in this class.
     */
    boolean destroyed;
    
    /**
     * Holds the upgrade dialog while it is shown. showUpgradeDialog replaces it and dismissDialog
     * sets it back to null.
     */
    private CommonDialog dialog;
    
    /**
     * Installed version name, read in initView. checkVersion sends no request while it is null.
     */
    private String versionName;
    
    /**
     * Precondition for checkLatestVersion: this must be non-null and its getData() must be
     * non-null, because that method reads the latest version through both with no checks.
     */
    UpgradeVOInfo upgradeInfo;
    
    /**
     * Handed to ImageLoader.clearCache when the cache row is tapped.
     */
    Handler handler = new SettingResultHandler(this);
    
    @Override
    protected void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_main);
        // Binding must come before initView, which dereferences every bound field.
        ButterKnife.bind(this);
        initView();
        
        // Registers this activity with the same AppManager that onBackPressed and logout call.
        AppManager.getInstance().addActivity(this);
    }
    
    private void initView()
    {
        txt_common_title.setText(R.string.personal_self_set);
        img_common_back.setOnClickListener(this);
        cleanCache.setOnClickListener(this);
        uploadSuggest.setOnClickListener(this);
        cheakVersion.setOnClickListener(this);
        exitLoginText.setOnClickListener(this);
        
        // The label puts "V" in front of the raw name, so a version name of 2.3.1 is shown as
        // V2.3.1.
        versionName = AppVersionHelper.getVersionName(this, getPackageName());
        versionText.setText("V" + versionName);
    }
    
    @Override
    public void onClick(View v)
    {
        // The dialog buttons share this listener because showUpgradeDialog passes this to
        // CommonDialog, so their ids arrive here alongside the row ids.
        switch (v.getId())
        {
            case R.id.common_dialog_ok:
            {
                // On OK the download is started first and the dialog is closed afterwards.
                downloadApk();
                dismissDialog();
                break;
            }
            
            case R.id.common_dialog_cancel:
            {
                dismissDialog();
                break;
            }
            
            case R.id.img_common_back:
            {
                finish();
                break;
            }
            
            case R.id.clean_cache_layout:
            {
                clearCache();
                break;
            }
            
            case R.id.upload_suggest_layout:
            {
                openSuggestPage();
                break;
            }
            
            case R.id.check_version_layout:
            {
                checkVersion();
                break;
            }
            
            case R.id.exit_logining:
            {
                logout();
                break;
            }
            
            default:
            {
                break;
            }
        }
    }
    
    private void clearCache()
    {
        // Clears cached images through ImageLoader with handler as its reply target, then resets
        // the stored notification data to an empty string.
        ImageLoader.getInstance().clearCache(GrassApplication.getAppContext(), handler);
        PrefsHelper.setNotificationData("");
    }
    
    private void openSuggestPage()
    {
        Intent intent = new Intent(this, SuggestActivity.class);
        startActivity(intent);
    }
    
    private void checkVersion()
    {
        if (null != versionName)
        {
            // Only starts the request. The result comes back later through UpgradeCallback, which
            // is given this activity.
            NotificationApi.checkVersion(versionName, new UpgradeCallback(this));
        }
    }
    
    final void checkLatestVersion()
    {
        String targetVersionName = upgradeInfo.getData().getLatest_version();
        // The result is above zero only when the server version is strictly newer, so an equal
        // version shows the already-latest toast.
        if (compareVersions(targetVersionName, versionName) > 0)
        {
            showUpgradeDialog();
        }
        else
        {
            ToastHelper.showCustomToast(getString(R.string.already_new_version));
        }
    }
    
    // compares dotted versions part by part as numbers: 1.10 is newer than 1.9
    private static int compareVersions(String left, String right)
    {
        String[] a = left.split("\\."), b = right.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++)
        {
            // A missing part counts as "0", so 1.2 and 1.2.0 compare as equal.
            String x = i < a.length ? a[i] : "0", y = i < b.length ? b[i] : "0";
            // Within a part, the longer digit string is larger; parts of equal length fall back to
            // string order, which matches numeric order for digit strings of the same length.
            // Example, "1.10" against "1.9": the first parts "1" and "1" tie, then "10" has length
            // 2 against 1, so diff is 1 and the result is positive.
            int diff = x.length() != y.length() ? x.length() - y.length() : x.compareTo(y);
            if (diff != 0)
            {
                return diff;
            }
        }
        return 0;
    }
    
    private void showUpgradeDialog()
    {
        dialog = new CommonDialog(this, getString(R.string.check_version_title), getString(R.string.check_version_content),
            getString(R.string.check_version_ok), getString(R.string.check_version_cancel), this);
        dialog.show();
    }
    
    private void dismissDialog()
    {
        // The guard makes repeated calls harmless. The field is only cleared when the dialog was
        // actually showing.
        if (null != dialog && dialog.isShowing())
        {
            dialog.dismiss();
            dialog = null;
        }
    }
    
    private void downloadApk()
    {
        // The download address is a constant, and upgradeInfo is not consulted.
        String url = "https://www.app-download.example/app/app_android.apk";
        UpdateDownloader.download(this, url);
    }
    
    private void logout()
    {
        // Only a user who already has a password is logged out directly from here.
        if (PrefsHelper.isSettedPassword())
        {
            // Removes the saved login, notification data, API token and cookies, in that order,
            // before the welcome screen opens.
            PrefsHelper.clearLoginInfo();
            PrefsHelper.setNotificationData("");
            AccountApi.setToken(null);
            
            ClipboardHelper.resetCookies(GrassApplication.getAppContext());
            
            Intent intent = new Intent(this, WelComeActivity.class);
            startActivity(intent);
            // Closes the other activities tracked by AppManager, keeping WelComeActivity.
            AppManager.getInstance().finishAllExcept(WelComeActivity.class);
        }
        else
        {
            // No password set yet: ask for one before logging out
            Intent intent = new Intent(this, SettingNewPasswordActivity.class);
            // Passing true marks this as the first-exit path. SettingNewPasswordActivity reads it
            // into isFirstExit to choose its titles.
            intent.putExtra(SettingNewPasswordActivity.EXTRA_IS_FIRST_EXIT_SET, true);
            startActivity(intent);
        }
    }
    
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        destroyed = true;
    }
    
    @Override
    public void onBackPressed()
    {
        // Back is sent to AppManager.finishActivity instead of super.onBackPressed.
        AppManager.getInstance().finishActivity(this);
    }
    
}
