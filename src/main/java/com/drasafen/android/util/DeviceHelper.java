/*
 * Gathers device facts for UI code: screen size from the default display, ROM identity and version
 * from system properties read through reflection, notch presence and height from the platform
 * cutout API or vendor probes, and status bar color and icon tone through reflective hooks. A
 * static initializer reads two lowercased ROM properties once, when the class loads. The nested
 * classes are independent static utilities. StatusBarUtils2 looks up its reflective members once
 * in its own static block, and its public setters try them in a fixed order. Reflection failures
 * are caught and logged or ignored, so probes answer false, zero or a default instead of throwing.
 */
package com.drasafen.android.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import com.drasafen.android.lib.systembar.SystemBar;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Properties;

public final class DeviceHelper {
    private static final String[] SUPPORTED_MODELS = new String[]{"m9", "M9", "mx", "MX"};
    private static boolean isMeizuDevice = false;
    private static boolean isHuaweiDevice = false;
    private static final String BRAND = Build.BRAND.toLowerCase();
    /**
     * Lowercased version-name property, or null when neither source has it or reflection fails;
     * written only by the static block.
     */
    private static String miuiVersionName;
    /**
     * Lowercased build display id, null under the same conditions as the field above.
     */
    private static String displayId;

    // Reads ROM properties from build.prop (before API 26) with SystemProperties as fallback
    static {
        Properties properties = new Properties();
        // Before API 26, build.prop is read directly; from 26 on, the Properties stay empty, so
        // every lookup falls through to SystemProperties.
        if (Build.VERSION.SDK_INT < 26) {
            FileInputStream stream = null;
            try {
                stream = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"));
                properties.load(stream);
            } catch (Exception e) {
                Log.e("DeviceHelper", "DeviceHelpere = " + e + ", read file error");
            } finally {
                CloseUtils.closeQuietly(stream);
            }
        }
        try {
            // If this reflective lookup fails, both fields stay null even when build.prop held the
            // values, because neither lookup runs.
            Method getMethod = Class.forName("android.os.SystemProperties")
                    .getDeclaredMethod("get", String.class);
            miuiVersionName = getLowerCaseProperty(properties, getMethod, "ro.miui.ui.version.name");
            displayId = getLowerCaseProperty(properties, getMethod, "ro.build.display.id");
        } catch (Exception e) {
            Log.e("DeviceHelper", "DeviceHelpere = " + e + ", read SystemProperties error");
        }
    }

    /**
     * Takes the build.prop value when present, otherwise calls SystemProperties.get(key)
     * reflectively; a failed call leaves null, and null is returned unchanged rather than
     * lowercased.
     */
    private static String getLowerCaseProperty(Properties properties, Method getMethod, String key) {
        String property = properties.getProperty(key);
        if (property == null) {
            try {
                property = (String) getMethod.invoke(null, key);
            } catch (Exception ignored) {
            }
        }
        return property != null ? property.toLowerCase() : property;
    }

    /**
     * Works with any Context; it builds fresh DisplayMetrics from the default display each call,
     * and getScreenHeight does the same for the height.
     */
    public static int getScreenWidth(Context activity) {
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context activity) {
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }


    /**
     * Unlike the cached outer fields, these probes query SystemProperties again on every call and
     * pass an empty default.
     */
    public static final class RomVersion {

        public static boolean isMiui() {
            return !TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name", ""));
        }

        /**
         * Drops the first character and parses the rest, so "V10" gives 10 and passes while "V5"
         * gives 5 and fails; a non-numeric remainder is caught and answers false.
         */
        public static boolean isMiuiV6OrAbove() {
            String verName = "";
            if (isMiui()) {
                verName = getSystemProperty("ro.miui.ui.version.name", "");
            }

            if (!verName.isEmpty()) {
                try {
                    int version = Integer.valueOf(verName.substring(1)).intValue();
                    if (version >= 6) {
                        return true;
                    }
                } catch (NumberFormatException ignored) {
                }
            }

            return false;
        }

        public static boolean isEmui() {
            return !TextUtils.isEmpty(getSystemProperty("ro.build.version.emui", ""));
        }

        private static String getEmuiVersion() {
            return isEmui() ? getSystemProperty("ro.build.version.emui", "") : "";
        }

        /**
         * The presence check is done on the lowercased id, but the digit is then read from the
         * original string.
         */
        public static boolean isFlymeOs4OrAbove() {
            String displayId = "";
            String flymeOsFlag = getSystemProperty("ro.build.display.id", "").toLowerCase();
            if (flymeOsFlag.contains("flyme")) {
                displayId = getSystemProperty("ro.build.display.id", "");
            }

            if (!displayId.isEmpty()) {
                try {
                    int version;
                    if (displayId.toLowerCase().contains("os")) {
                        // Reads exactly one character as the major version: index 9 when the id
                        // contains "os", index 6 otherwise, so an id whose seventh character is
                        // "5" gives 5 and returns true.
                        version = Integer.valueOf(displayId.substring(9, 10)).intValue();
                    } else {
                        version = Integer.valueOf(displayId.substring(6, 7)).intValue();
                    }

                    if (version >= 4) {
                        return true;
                    }
                } catch (NumberFormatException ignored) {
                }
            }

            return false;
        }

        /**
         * Uses the two-argument get, so a missing property yields defaultValue; any reflection
         * error prints the trace and also returns defaultValue.
         */
        private static String getSystemProperty(String propName, String defaultValue) {
            try {
                Class systemProperties = Class.forName("android.os.SystemProperties");
                Method getMethod = systemProperties.getMethod("get", new Class[]{String.class, String.class});
                String value = (String) getMethod.invoke(systemProperties, new Object[]{propName, defaultValue});
                return value;
            } catch (Exception e) {
                e.printStackTrace();
                return defaultValue;
            }
        }

        /**
         * True when the version string matches any of three markers: contains the 3.0 marker,
         * equals the spaced "3" form, or contains the 3.1 marker; non-vendor devices give an empty
         * string and false.
         */
        public static boolean isEmui3() {
            if (getEmuiVersion().contains("EmotionUI_3.0")) {
                return true;
            }
            String emuiVersion = getEmuiVersion();
            return "EmotionUI 3".equals(emuiVersion) || emuiVersion.contains("EmotionUI_3.1");
        }
    }

    public static final class NotchUtils {


        /**
         * A null activity answers false. The four vendor probes run first, and evaluation stops at
         * the first true one; the platform cutout is only consulted when all of them say no.
         */
        public static boolean hasNotch(Activity activity) {
            boolean hasNotch = false;
            if (activity != null) {
                hasNotch = isXiaomiNotch(activity) || isHuaweiNotch(activity) || isOppoNotch(activity) || isVivoNotch(activity) || getDisplayCutout(activity) != null;
            }
            return hasNotch;
        }


        private static DisplayCutout getDisplayCutout(Activity activity) {
            // Below API 28, or with no window, this returns null. Root insets are null until the
            // decor view is attached, so calling this earlier also reports no cutout.
            if (Build.VERSION.SDK_INT >= 28 && activity != null) {
                Window window = activity.getWindow();
                if (window != null) {
                    WindowInsets insets = window.getDecorView().getRootWindowInsets();
                    if (insets != null) {
                        return insets.getDisplayCutout();
                    }
                }
            }
            return null;
        }


        public static boolean isXiaomiNotch(Context context) {
            int result = 0;
            // The manufacturer must match exactly, including case; other devices skip reflection
            // and return false.
            if ("Xiaomi".equals(android.os.Build.MANUFACTURER)) {
                try {
                    ClassLoader classLoader = context.getClassLoader();
                    @SuppressLint("PrivateApi") Class<?> systemPropertiesClass = classLoader.loadClass("android.os.SystemProperties");
                    Method method = systemPropertiesClass.getMethod("getInt", String.class, int.class);
                    // The property is read as an int with default 0, and only the value 1 counts
                    // as a notch; reflection failures leave 0.
                    result = (int) method.invoke(systemPropertiesClass, "ro.miui.notch", 0);
                } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException |
                         ClassNotFoundException ignored) {
                }
            }
            return result == 1;
        }


        public static boolean isHuaweiNotch(Context context) {
            boolean result = false;
            try {
                ClassLoader cl = context.getClassLoader();
                // The helper class exists only on some vendor builds. Elsewhere loadClass throws,
                // which is caught and answers false.
                Class<?> hwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
                Method get = hwNotchSizeUtil.getMethod("hasNotchInScreen");
                result = (boolean) get.invoke(hwNotchSizeUtil);
            } catch (Exception ignored) {
            }
            return result;
        }


        public static boolean isVivoNotch(Context context) {
            boolean ret = false;
            try {
                ClassLoader classLoader = context.getClassLoader();
                Class<?> ftFeature = classLoader.loadClass("android.util.FtFeature");
                Method method = ftFeature.getMethod("isFeatureSupport", int.class);
                ret = (boolean) method.invoke(ftFeature, 0x00000020);
            } catch (Exception ignored) {
            }
            return ret;
        }


        public static boolean isOppoNotch(Context context) {
            boolean ret = false;
            try {
                PackageManager packageManager = context.getPackageManager();
                // Asks the package manager for a vendor system-feature string; an unknown feature
                // simply returns false.
                ret = packageManager.hasSystemFeature("com.oppo.feature.screen.heteromorphism");
            } catch (Exception ignored) {
            }
            return ret;
        }


        /**
         * Starts from the status bar height, then replaces it with either the platform cutout
         * inset or a vendor-specific value.
         */
        public static int getNotchHeight(Activity activity) {
            int notchHeight = SystemBar.getStatusBarHeight(activity);
            DisplayCutout displayCutout = getDisplayCutout(activity);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && displayCutout != null) {
                // In portrait, the notch height is the top safe inset. In landscape it is the left
                // inset, or the right one when the left is 0: left 0 and right 90 gives 90.
                if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    notchHeight = displayCutout.getSafeInsetTop();
                } else {
                    notchHeight = displayCutout.getSafeInsetLeft() == 0 ? displayCutout.getSafeInsetRight() : displayCutout.getSafeInsetLeft();
                }
            } else {
                // Reached below API 28, or on 28 and later when no cutout is reported. The vendor
                // checks run in sequence, so a later matching check overwrites an earlier one.
                int vendorNotchHeight = 0;
                if (isXiaomiNotch(activity)) {
                    int resourceId = activity.getResources().getIdentifier("notch_height", "dimen", "android");
                    if (resourceId > 0) {
                        vendorNotchHeight = activity.getResources().getDimensionPixelSize(resourceId);
                    }
                }

                if (isHuaweiNotch(activity)) {
                    vendorNotchHeight = getHuaweiNotchSize(activity)[1];
                }

                if (isVivoNotch(activity)) {
                    // Converts 32dp to pixels and floors the result at the status bar height: at
                    // density 3 this is 96px, and with a 100px status bar it becomes 100.
                    vendorNotchHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, activity.getResources().getDisplayMetrics());
                    if (vendorNotchHeight < notchHeight) {
                        vendorNotchHeight = notchHeight;
                    }
                }

                // When this probe matches, the result is the larger of the status bar height and
                // 80, and any vendorNotchHeight is discarded.
                if (isOppoNotch(activity)) {
                    int oppoNotchHeight = 80;
                    if (notchHeight <= oppoNotchHeight) {
                        notchHeight = oppoNotchHeight;
                    }
                } else {
                    // If no vendor probe matched, vendorNotchHeight is still 0, so a device with
                    // no detected notch gets 0 rather than the status bar height.
                    notchHeight = vendorNotchHeight;
                }
            }
            return notchHeight;
        }


        /**
         * Returns the helper's int array, whose second element getNotchHeight uses as the height;
         * any failure keeps the {0, 0} default.
         */
        private static int[] getHuaweiNotchSize(Context context) {
            int[] ret = new int[]{0, 0};
            try {
                ClassLoader cl = context.getClassLoader();
                Class<?> hwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
                Method get = hwNotchSizeUtil.getMethod("getNotchSize");
                ret = (int[]) get.invoke(hwNotchSizeUtil);
            } catch (Exception ignored) {
            }
            return ret;
        }
    }

    /**
     * Sets status bar color and icon tone through optional hooks resolved once at class load; each
     * hook stays null or 0 when the platform lacks it.
     */
    public static final class StatusBarUtils2 {

        private static java.lang.reflect.Method setStatusBarDarkIconIntMethod;

        private static java.lang.reflect.Method setStatusBarDarkIconBoolMethod;
        private static Field statusBarColorField;
        /**
         * Stays 0 when the constant is absent, which makes setSystemUiLightStatusBar a no-op
         * because OR-ing or masking with 0 leaves the flags unchanged.
         */
        private static int lightStatusBarFlag;


        static {
            try {
                setStatusBarDarkIconIntMethod = Activity.class.getMethod("setStatusBarDarkIcon", int.class);
            } catch (NoSuchMethodException ignored) {
            }
            try {
                setStatusBarDarkIconBoolMethod = Activity.class.getMethod("setStatusBarDarkIcon", boolean.class);
            } catch (NoSuchMethodException ignored) {
            }
            try {
                statusBarColorField = WindowManager.LayoutParams.class.getField("statusBarColor");
            } catch (NoSuchFieldException ignored) {
            }
            try {
                Field f = View.class.getField("SYSTEM_UI_FLAG_LIGHT_STATUS_BAR");
                lightStatusBarFlag = f.getInt(null);
            } catch (NoSuchFieldException | IllegalAccessException ignored) {
            }
        }

        public static void setStatusBarColor(final Activity activity, final int color) {
            // The first path: when the Activity exposes an int overload, that overload gets the
            // whole color and nothing else runs.
            if (setStatusBarDarkIconIntMethod != null) {
                try {
                    setStatusBarDarkIconIntMethod.invoke(activity, color);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
                return;
            }

            final int red = (color & 0xFF0000) >> 16;
            final int green = (color & 0x00FF00) >> 8;
            final int blue = (color & 0x0000FF);
            // The weights 38+75+15 sum to 128, so shifting right by 7 yields a weighted average
            // from 0 to 255. Black gives 0 and counts as dark; white gives (255*128)>>7 = 255 and
            // does not.
            final boolean dark = (red * 38 + green * 75 + blue * 15) >> 7 < 50;

            // The second path: icon tone goes through applyDarkIcon, with the fallback enabled
            // only for dark colors. The color is written into the window attributes, and above API
            // 22 the light-status flag is set on.
            if (statusBarColorField != null) {
                applyDarkIcon(activity, dark, dark);

                Window win = activity.getWindow();
                try {
                    setWindowStatusBarColor(win, color);
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                        setSystemUiLightStatusBar(win.getDecorView(), true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }

            // The third path, with no hooks found: only icon tone changes, always with the
            // fallback enabled.
            applyDarkIcon(activity, dark, true);
        }

        /**
         * Sets icon tone only; darkMode true asks for dark icons, and the fallback is always
         * enabled.
         */
        public static void setStatusBarDarkMode(final Activity activity, final boolean darkMode) {
            applyDarkIcon(activity, darkMode, true);

        }

        /**
         * Reads the named field's int value as a bit mask and sets or clears it in the vendor
         * flags field of layoutParams. It returns true only when the flags actually changed, and
         * false on any reflection error.
         */
        private static boolean setMeizuStatusBarDarkIcon(WindowManager.LayoutParams layoutParams, String bit, boolean dark) {
            boolean changed = false;
            try {
                Field f = layoutParams.getClass().getDeclaredField(bit);
                f.setAccessible(true);
                int darkFlag = f.getInt(layoutParams);
                Field meizuFlags = layoutParams.getClass().getDeclaredField("meizuFlags");
                meizuFlags.setAccessible(true);
                int origin = meizuFlags.getInt(layoutParams);
                int newFlag = dark ? origin | darkFlag : origin & ~darkFlag;
                if (origin != newFlag) {
                    meizuFlags.setInt(layoutParams, newFlag);
                    changed = true;
                }
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }

            return changed;
        }

        private static void setSystemUiLightStatusBar(View decorView, boolean on) {
            int vis = decorView.getSystemUiVisibility();
            // Sets or clears only lightStatusBarFlag and calls setSystemUiVisibility only when the
            // value differs.
            int newVis = on ? vis | lightStatusBarFlag : vis & ~lightStatusBarFlag;
            if (vis != newVis) {
                decorView.setSystemUiVisibility(newVis);
            }
        }

        /**
         * Does nothing without the reflective field. Otherwise it writes the color and calls
         * setAttributes only when the color differs, which avoids a needless layout-params update.
         */
        private static void setWindowStatusBarColor(Window window, int statusBarColor) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            if (statusBarColorField != null) {
                try {
                    int curColor = statusBarColorField.getInt(layoutParams);
                    if (curColor != statusBarColor) {
                        statusBarColorField.set(layoutParams, statusBarColor);
                        window.setAttributes(layoutParams);
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Prefers the Activity's boolean overload. Without it, the fallback runs only when sdk23
         * is true; with sdk23 false and no overload, nothing changes.
         */
        private static void applyDarkIcon(Activity activity, boolean dark, boolean sdk23) {
            if (setStatusBarDarkIconBoolMethod != null) {
                try {
                    setStatusBarDarkIconBoolMethod.invoke(activity, dark);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
            } else if (sdk23) {
                Window win = activity.getWindow();
                // Below API M, the vendor flag is toggled on the window attributes. From M on, the
                // light-status flag follows dark and the status bar color is made transparent.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    setMeizuStatusBarDarkIcon(win.getAttributes(), "MEIZU_FLAG_DARK_STATUS_BAR_ICON", dark);
                } else {
                    setSystemUiLightStatusBar(win.getDecorView(), dark);
                    setWindowStatusBarColor(win, Color.TRANSPARENT);
                }
            }
        }
    }

}
