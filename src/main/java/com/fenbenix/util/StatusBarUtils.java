/*
 * Adjusts an activity's status bar: setStatusBarColor paints a solid color and switches to dark
 * icons, and setTranslucentStatus lets content draw behind a transparent bar. Dark icons are tried
 * through two vendor-specific reflection hooks, then through the platform light-status-bar flag.
 * getDarkModeType applies each attempt as it probes, so applyDarkStatusIcons repeats a change that
 * has already been made. The reflection helpers swallow every exception and report success as a
 * boolean.
 */
package com.fenbenix.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtils {

    public static void setStatusBarColor(Activity act, int color){
        // Runs only on API 22 and up; older versions are left untouched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            Window window = act.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
            // Resetting visibility to 0 clears layout flags such as those set by
            // setTranslucentStatus. It must come before applyDarkStatusIcons, or it would wipe the
            // light-status-bar flag that call sets.
            window.getDecorView().setSystemUiVisibility(0);

            ViewGroup mContentView = (ViewGroup) window.findViewById(Window.ID_ANDROID_CONTENT);
            View mChildView = mContentView.getChildAt(0);
            applyDarkStatusIcons(window);
            if (mChildView != null) {
                // The first content child stops taking status-bar insets as padding, and insets
                // are requested again so the change takes effect.
                ViewCompat.setFitsSystemWindows(mChildView, false);
                ViewCompat.requestApplyInsets(mChildView);
            }
        }
    }


    public static void setTranslucentStatus(Activity act){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                //5.0 全透明实现
                Window window = act.getWindow();
                // From API 21 the content is laid out behind the status bar, and the bar itself is
                // drawn transparent.
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                //4.4 全透明状态栏
                Window window = act.getWindow();
                WindowManager.LayoutParams localLayoutParams = window.getAttributes();
                // On API 19 and 20 the translucent flag is ORed into the existing flags, so the
                // other flags are kept. Below API 19 the method does nothing.
                localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS |
                        localLayoutParams.flags);
                window.setAttributes(localLayoutParams);
            }
        }
    }


    public static void applyDarkStatusIcons(Window window) {
        int type = getDarkModeType(window);
        if (type == 1) {//miui
            setMiuiDarkStatusIcon(window, true);
        } else if (type == 2) {//魅族
            setMeizuDarkStatusIcon(window, true);
        } else if (type == 3) {//6
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public static int getDarkModeType(Window window) {
        // Stays 0 below API 19, or when both hooks fail on a version below API 23.
        int type = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (setMiuiDarkStatusIcon(window,true)){//miui
                type =1;
            }
            else if (setMeizuDarkStatusIcon(window,true)){//魅族
                type =2;
            }
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//6以上
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                type = 3;
            }
        }
        return type;
    }

    public static boolean setMeizuDarkStatusIcon(Window window, boolean dark) {
        boolean result = false;
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                // On LayoutParams that lack either field, getDeclaredField throws and the method
                // returns false.
                Field darkFlag = WindowManager.LayoutParams.class
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class
                        .getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // The static flag is read with a null target and the per-window flags from lp. A
                // dark request ORs the bit in, and a light one masks it out.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (dark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                // The edited params take effect only after they are handed back to the window.
                window.setAttributes(lp);
                result = true;
            } catch (Exception e) {

            }
        }
        return result;
    }


    public static boolean setMiuiDarkStatusIcon(Window window, boolean dark) {
        boolean result = false;
        if (window != null) {
            Class clazz = window.getClass();
            try {
                int darkModeFlag = 0;
                // The vendor class and its static flag are loaded by name, and setExtraFlags is
                // looked up on the window's runtime class. If any of them is missing, the
                // exception is swallowed and false is returned.
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                darkModeFlag = field.getInt(layoutParams);
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                if (dark) {
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag);//状态栏透明且黑色字体
                } else {
                    extraFlagField.invoke(window, 0, darkModeFlag);//清除黑色字体
                }
                result = true;

            } catch (Exception e) {

            }
        }
        return result;
    }
}
