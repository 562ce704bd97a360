/*
 * Maps layout resource ids to binding classes so that data binding can build a binding for an
 * inflated layout. A static table pairs each layout id with its layout name and binding class
 * name. create checks that the first root view has the tag layout/<name>_0, loads the class by
 * name and calls its first public two-argument constructor whose second parameter accepts the root
 * object. getLayoutId maps a tag back to its id, and convertBrIdToString maps binding variable ids
 * to their names.
 */
package androidx.databinding;

import android.util.SparseArray;
import android.view.View;

import com.selrevik.video.R;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * The layout-to-binding table that DataBindingUtil loads, which a data binding build would
 * generate: for each binding layout, its name (its root carries the tag layout/name_0) and the
 * binding class made from it, whose constructor takes the component and the root view (or the
 * root views of a merge layout).
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Keyed by layout id; each value is {layout name, fully qualified binding class name}, and
     * only the static block fills it.
     */
    private static final SparseArray<String[]> LAYOUTS = new SparseArray<>();
    /**
     * The ids are the array positions, so 0 is _all, 8 is playing and 9 is fullscreen.
     */
    private static final SparseArray<String> BR_NAMES = new SparseArray<>();
    static {
        add(R.layout.base_footer, "base_footer", "app.databinding.LoadingFooterBinding");
        add(R.layout.base_image_pair, "base_image_pair", "app.databinding.HorizontalImagePairBinding");
        add(R.layout.banner, "banner", "app.databinding.BannerBinding");
        add(R.layout.fragment_page, "fragment_page", "app.databinding.FragmentPageBindingImpl");
        add(R.layout.fragment_profile, "fragment_profile", "com.selrevik.video.databinding.FragmentProfileBinding");
        add(R.layout.frame_text, "frame_text", "app.databinding.FrameTextLayoutBinding");
        add(R.layout.game_cover, "game_cover", "app.databinding.GameCoverBinding");
        add(R.layout.image_triple, "image_triple", "app.databinding.VerticalImageTripleBinding");
        add(R.layout.included_image, "included_image", "app.databinding.IncludedImageLayoutBinding");
        add(R.layout.include_small_horizontal_image, "include_small_horizontal_image", "app.databinding.VipCardBindingImpl");
        add(R.layout.include_small_vertical_image, "include_small_vertical_image", "app.databinding.ItemCardBindingImpl");
        add(R.layout.include_small_vertical_image2, "include_small_vertical_image2", "app.databinding.ItemCoverBindingImpl");
        add(R.layout.item_play, "item_play", "com.selrevik.video.databinding.ItemPlayBinding");
        add(R.layout.layout_search, "layout_search", "app.databinding.SearchBarLayoutBinding");
        add(R.layout.loading_player, "loading_player", "app.databinding.LoadingPlayerBindingImpl");
        add(R.layout.login_sheet, "login_sheet", "app.databinding.LoginSheetBinding");
        add(R.layout.page_header, "page_header", "app.databinding.PageContentBinding2");
        add(R.layout.page_list, "page_list", "app.databinding.PageContentBinding");
        add(R.layout.page_list_base, "page_list_base", "app.databinding.PageListBindingImpl");
        add(R.layout.page_loading, "page_loading", "app.databinding.PageLoadingLayoutBinding");
        add(R.layout.player_control, "player_control", "app.databinding.PlayerControlBindingImpl");
        add(R.layout.player_overlay, "player_overlay", "app.databinding.PlayerOverlayBindingImpl");
        add(R.layout.register_sheet, "register_sheet", "app.databinding.RegisterSheetBinding");
        add(R.layout.tab_pager, "tab_pager", "app.databinding.TabPagerLayoutBinding");
        add(R.layout.title_layout, "title_layout", "app.databinding.TitleLayoutBinding");
        add(R.layout.title_text, "title_text", "app.databinding.SingleTextBinding");
        add(R.layout.topic_item_control, "topic_item_control", "app.video.core.databinding.TopicItemControlBinding");
        add(R.layout.video_detail, "video_detail", "app.databinding.VideoDetailFragmentBinding");
        String[] names = {"_all", "visible", "isLoaded", "page", "selected", "loading", "hasMore",
            "loadingState", "playing", "fullscreen", "controlsVisible"};
        for (int i = 0; i < names.length; i++) {
            BR_NAMES.put(i, names[i]);
        }
    }

    /**
     * SparseArray.put replaces an existing key, so adding the same layout id twice keeps only the
     * later entry.
     */
    private static void add(int layoutId, String name, String bindingClass) {
        LAYOUTS.put(layoutId, new String[] {name, bindingClass});
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A single root is both the view whose tag is checked and the object offered to the
        // constructor, so it matches a (component, View) constructor.
        return create(component, view, view, layoutId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        // The first view's tag is checked and the whole array is offered, so only a constructor
        // whose second parameter accepts a View array matches.
        return create(component, views[0], views, layoutId);
    }

    private ViewDataBinding create(DataBindingComponent component, View first, Object root, int layoutId) {
        String[] entry = LAYOUTS.get(layoutId);
        // An unknown layout id yields null instead of an exception.
        if (entry == null) {
            return null;
        }
        Object tag = first.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // For example, fragment_page needs the exact tag layout/fragment_page_0; any other tag
        // throws before a class is loaded.
        if (!("layout/" + entry[0] + "_0").equals(tag)) {
            throw new IllegalArgumentException("The tag for " + entry[0] + " is invalid. Received: " + tag);
        }
        try {
            for (Constructor<?> constructor : Class.forName(entry[1]).getConstructors()) {
                Class<?>[] types = constructor.getParameterTypes();
                // Only the parameter count and the second type are checked, and the first match in
                // getConstructors order is used.
                if (types.length == 2 && types[1].isInstance(root)) {
                    return (ViewDataBinding) constructor.newInstance(component, root);
                }
            }
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            // A RuntimeException thrown inside the binding constructor passes through unchanged,
            // and anything else is wrapped. This catch must come before the broader one, which
            // also covers InvocationTargetException.
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
        } catch (ReflectiveOperationException e) {
            // Reached when the class name cannot be loaded or the constructor cannot be invoked.
            throw new RuntimeException("No binding class for layout " + entry[0], e);
        }
        throw new RuntimeException("No binding constructor for layout " + entry[0]);
    }

    @Override
    public int getLayoutId(String tag) {
        for (int i = 0; i < LAYOUTS.size(); i++) {
            // A linear scan that rebuilds each candidate tag on every call; for example,
            // layout/banner_0 returns R.layout.banner, and a null or unknown tag returns 0.
            if (("layout/" + LAYOUTS.valueAt(i)[0] + "_0").equals(tag)) {
                return LAYOUTS.keyAt(i);
            }
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // Ids outside 0 to 10 return null.
        return BR_NAMES.get(id);
    }
}
