/*
 * Screen helpers that convert between dp, px and sp, read the navigation bar height and set or
 * clear fullscreen flags on an Activity window. getNavBarAdjustedHeight returns 0 if the device
 * has a hardware key and otherwise prefers the system navigation_bar_height dimen. Only when that
 * dimen is missing does it compare the real display height with the app's visible height.
 */
package app.network;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;

import com.selrevik.common.util.RomUtils;

public class ScreenUtils {
  /**
   * Read once from the system resources when the class loads, so it ignores any density a
   * particular context might report.
   */
  public static final float density = Resources.getSystem().getDisplayMetrics().density;
  
  public static void clearTranslucentFlags(Activity activity) {
    Window window = activity.getWindow();
    window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
  }
  
  public static int dpToPx(Context context, int dp) {
    // Adding 0.5 before truncating rounds positive values to the nearest integer: 10dp at density
    // 2.75 gives 27.5 + 0.5 = 28.
    return (int)((context.getResources().getDisplayMetrics().density * ((float)dp)) + 0.5);
  }

  public static int dpToPxDefault(int dp) {
    return (int)((density * ((float)dp)) + 0.5F);
  }

  // Returns 0 on devices with a hardware menu or back key
  public static int getNavBarAdjustedHeight(Context context) {
    boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
    boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
    if(hasMenuKey || hasBackKey) {
      return 0;
    }
    int navigationBarHeight = ScreenUtils.getNavigationBarHeight(context);
    // getNavigationBarHeight returns -1 only when the dimen is absent, so a dimen of 0 is returned
    // as it is.
    if(navigationBarHeight >= 0) {
      return navigationBarHeight;
    }
    int[] realSize = new int[2];
    Display display = ((WindowManager)context.getSystemService("window")).getDefaultDisplay();
    DisplayMetrics displayMetrics = new DisplayMetrics();
    display.getMetrics(displayMetrics);
    int width = displayMetrics.widthPixels;
    int height = displayMetrics.heightPixels;
    try {
      // getRawWidth and getRawHeight are called by reflection; any failure keeps the metrics
      // values.
      width = (Integer) Display.class.getMethod("getRawWidth", new Class[0]).invoke(display, new Object[0]);
      height = (Integer) Display.class.getMethod("getRawHeight", new Class[0]).invoke(display, new Object[0]);
    }
    catch(Exception ignored) {
    }
    try {
      Point point = new Point();
      // The reflective call repeats the same query; an Exception from either keeps the earlier
      // width and height.
      display.getRealSize(point);
      Display.class.getMethod("getRealSize", Point.class).invoke(display, point);
      width = point.x;
      height = point.y;
    }
    catch(Exception ignored) {
    }
    realSize[0] = width;
    realSize[1] = height;
    // The full display height minus the app's visible height, e.g. 2340 - 2210 = 130 px.
    int adjustedHeight = realSize[1] - context.getResources().getDisplayMetrics().heightPixels;
    if(RomUtils.supportsFsgNavBar()
        && Settings.Global.getInt(context.getContentResolver(), "force_fsg_nav_bar", 0) != 0) {
      adjustedHeight = adjustedHeight - getNavigationBarHeight(context);
    }
    return adjustedHeight;
  }

  public static int getNavigationBarHeight(Context context) {
    int identifier = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
    if(identifier > 0) {
      return context.getResources().getDimensionPixelSize(identifier);
    }
    return -1;
  }

  public static int pxToSp(Context context, int px) {
    // Divides by scaledDensity, which includes the user's font scale, then rounds: 42px at 2.625
    // gives 16 + 0.5, so 16.
    return (int)(((float)px) / context.getResources().getDisplayMetrics().scaledDensity + 0.5);
  }

  /**
   * Adds the same two flags that clearTranslucentFlags removes.
   */
  public static void setTranslucentFlags(Activity activity) {
    Window window = activity.getWindow();
    window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
  }
}
