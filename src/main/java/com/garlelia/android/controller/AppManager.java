/*
 * Singleton that tracks open activities in a stack so they can be finished together, either
 * keeping one type alive or closing them all.
 */
package com.garlelia.android.controller;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * 管理打开的Activity：登录后关闭欢迎页和登录页，退出登录时只留欢迎页
 */
public class AppManager {

    private static AppManager instance;

    /**
     * Holds each activity at most once, because addActivity skips duplicates.
     */
    private final Stack<Activity> activityStack = new Stack<>();

    private AppManager() {
    }

    public static AppManager getInstance() {
        // The instance is created lazily on the first call.
        if (instance == null) {
            synchronized (AppManager.class) {
                if (instance == null) {
                    instance = new AppManager();
                }
            }
        }
        return instance;
    }

    public Stack<Activity> getActivityStack() {
        return activityStack;
    }

    public void addActivity(Activity activity) {
        if (activity != null && !activityStack.contains(activity)) {
            activityStack.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * The activity is removed from the stack before it finishes.
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            activity.finish();
        }
    }

    /**
     * 关闭除指定类型以外的所有Activity
     */
    public void finishAllExcept(Class<?> cls) {
        // Loops over a copy because finishActivity removes entries from the stack during the loop.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (!cls.isInstance(activity)) {
                finishActivity(activity);
            }
        }
    }

    /**
     * 退出应用：关闭所有Activity
     */
    public void exit(Activity activity) {
        // Finishes every tracked activity first, then the given one; finishActivity ignores it if
        // it is null.
        for (Activity opened : new ArrayList<>(activityStack)) {
            finishActivity(opened);
        }
        finishActivity(activity);
    }
}
