package app.network;

import android.os.Build;

public class RomUtils {
  /**
   * Xiaomi ROMs keep the full-screen gesture switch in the "force_fsg_nav_bar" global setting.
   */
  public static boolean supportsFsgNavBar() {
    return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
  }
}
