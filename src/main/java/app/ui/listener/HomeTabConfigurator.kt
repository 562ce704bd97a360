/*
 * Builds a custom FSTabItem view for each home tab when TabLayoutMediator attaches tabs. The label
 * and icon come from HomeActivity's TAB_TITLES and TAB_ICONS at the same position, sizes come from
 * dimension resources, and the selected and unselected colours come from colour resources. Both
 * icon states load the same drawable resource and differ only by tint, and each icon is tinted
 * with its matching text colour.
 */
package app.ui.listener

import android.os.Build
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.selrevik.video.R
import com.selrevik.video.activity.HomeActivity
import com.selrevik.video.view.button.FSTabItem
import app.startup.AppHolder
import app.util.DrawableUtils

class HomeTabConfigurator(val activity: HomeActivity) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val tabItem = FSTabItem(activity)
        // The position indexes TAB_TITLES and TAB_ICONS directly, so the tab count must not exceed
        // either array's length.
        tabItem.text = activity.getString(HomeActivity.TAB_TITLES[position])
        tabItem.setTextSize(AppHolder.contextGetter().resources.getDimensionPixelSize(R.dimen.px26))
        tabItem.spaceBetween = AppHolder.contextGetter().resources.getDimensionPixelSize(R.dimen.px4)
        tabItem.setIconSize(AppHolder.contextGetter().resources.getDimensionPixelSize(R.dimen.px28))
        val unselectedIconResId: Int = HomeActivity.TAB_ICONS[position]
        val selectedIconResId: Int = HomeActivity.TAB_ICONS[position]
        // Context.getColor exists only from API 23 (M), so older versions fall back to
        // Resources.getColor.
        val unselectedColor = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            AppHolder.contextGetter().getColor(R.color.color_tab_normal)
        } else {
            AppHolder.contextGetter().resources.getColor(R.color.color_tab_normal)
        }
        val selectedColor = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            AppHolder.contextGetter().getColor(R.color.color_tab_selected)
        } else {
            AppHolder.contextGetter().resources.getColor(R.color.color_tab_selected)
        }
        tabItem.unselectedTextColor = unselectedColor
        tabItem.selectedTextColor = selectedColor

        // Sets the starting image from the view's selected flag. Because both ids are equal, the
        // same picture shows either way.
        tabItem.iconView.setImageResource(
            if (tabItem.isSelected) selectedIconResId else unselectedIconResId
        )

        tabItem.unselectedIcon = ContextCompat.getDrawable(tabItem.context, unselectedIconResId)
        // The !! requires that the drawable loaded. The wrapped drawable is what receives the
        // tint.
        DrawableUtils.wrapDrawable(tabItem.unselectedIcon!!).setTint(tabItem.unselectedTextColor)

        tabItem.selectedIcon = tabItem.context.getDrawable(selectedIconResId)
        DrawableUtils.wrapDrawable(tabItem.selectedIcon!!).setTint(tabItem.selectedTextColor)
        // The custom view replaces the tab's default layout.
        tab.customView = tabItem
    }
}
