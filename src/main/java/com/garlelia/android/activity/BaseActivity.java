/*
 * Common base for the app's activities. It reports resume, pause and every touch event to Bugtags,
 * and removes itself from AppManager's activity list on destroy. It also offers two ways to close
 * a fragment. activityStack is the stack that AppManager returns.
 */
package com.garlelia.android.activity;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.MotionEvent;

import com.bugtags.library.Bugtags;
import com.garlelia.android.controller.AppManager;

import java.util.List;
import java.util.Stack;

public class BaseActivity extends FragmentActivity {

    // 打开着的Activity，登录后由MainActivity关闭欢迎页和登录页
    Stack<Activity> activityStack = AppManager.getInstance().getActivityStack();

    @Override
    protected void onResume() {
        super.onResume();
        Bugtags.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Bugtags.onPause(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        Bugtags.onDispatchTouchEvent(this, event);
        return super.dispatchTouchEvent(event);
    }

    /**
     * 关闭一个以replace加入回退栈的Fragment，回到上一个
     */
    public void removeFragment(Fragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        // With a back-stack entry, popping undoes the last replace and brings back the previous
        // fragment, and the argument is not used. Without one, the given fragment is removed
        // directly.
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
        } else {
            fm.beginTransaction().remove(fragment).commit();
        }
    }

    public void removeFragment(Class<? extends Fragment> fragmentClass) {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments == null) {
            return;
        }
        for (Fragment fragment : fragments) {
            // Removes only the first added fragment of the given class and then stops; instances
            // that are not added are skipped.
            if (fragmentClass.isInstance(fragment) && fragment.isAdded()) {
                getSupportFragmentManager().beginTransaction().remove(fragment).commit();
                return;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The activity leaves AppManager's list before the framework tears it down.
        AppManager.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
