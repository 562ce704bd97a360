/*
 * Abstract binding for a tab strip over a ViewPager2, storing the TabLayout, a divider view and
 * the pager in final fields after ViewDataBinding's constructor; TabPagerLayoutBinding passes in
 * the views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding extends ViewDataBinding {

    public final TabLayout tabLayout;
    public final View divider;
    public final ViewPager2 viewPager;

    public TabPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TabLayout tabLayout, View divider, ViewPager2 viewPager, View shadowView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.divider = divider;
        this.viewPager = viewPager;
    }
}
