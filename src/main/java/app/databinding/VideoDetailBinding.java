/*
 * Abstract binding for the video detail screen that holds the player, cover images, metadata text,
 * action containers, list, scroll content and loading views in final fields. Its constructor
 * receives every view in one fixed argument order, calls ViewDataBinding's constructor and then
 * assigns the fields one by one. fullScreen and page are kept here as protected state.
 * VideoDetailFragmentBinding implements the setters, which update that state and mark it dirty,
 * while getFullScreen and getPage return the stored values, which are null until set.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selrevik.video.module.video.IjkVideoView;
import com.selrevik.video.view.FSTopBar;
import com.selrevik.video.view.Page;
import com.selrevik.video.view.PageLoadingView;

/**
 * Base for the video detail screen. It holds the views and two bound values, page and fullScreen.
 * The concrete subclass maps each view from its bindings array and implements both setters.
 */
public abstract class VideoDetailBinding extends ViewDataBinding {
    /**
     * Read by the subclass's executeBindings, which compares it with Page.CONTENT.
     */
    protected Page page;
    /**
     * A boxed Boolean, so it can be null before the first set; the subclass unboxes null as false.
     */
    protected Boolean fullScreen;
    public final View overlay;
    public final View scrim;
    public final SimpleDraweeView dvCover;
    public final SimpleDraweeView avatarImage;
    public final ImageView playButton;
    public final ImageView fullscreenButton;
    public final ImageView lockButton;
    public final LinearLayout descriptionContainer;
    public final LinearLayout castContainer;
    public final LinearLayout downloadContainer;
    public final LinearLayout shareContainer;
    public final LinearLayout commentContainer;
    /**
     * Receives the Page value through CoreUtils.bindPage in the subclass.
     */
    public final PageLoadingView loadingView;
    public final RecyclerView rvPlayList;
    /**
     * In the subclass, this is visible only while the page is Page.CONTENT.
     */
    public final ScrollView svContent;
    public final FSTopBar topBar;
    public final TextView tvTitle;
    public final TextView nameText;
    public final TextView tvHot;
    public final TextView timeText;
    public final TextView dateText;
    public final TextView tagText;
    public final TextView ratingText;
    public final TextView tvDesc;
    public final TextView actorText;
    /**
     * The player view; the subclass never changes its visibility from the bound values.
     */
    public final IjkVideoView dvVideo;
    public final View coverPlaceholder;
    /**
     * Held here but not bound to page or fullScreen by the subclass.
     */
    public final View dataLoadingView;
    public final SimpleDraweeView dvVideoBlurBg;
    public final ImageView ivBack;
    public final ImageView ivFavorite;
    public final LinearLayout tvSourceContainer;
    public final LinearLayout tvResolutionContainer;
    public final LinearLayout tvLangContainer;
    public final TextView tvSource;
    public final TextView tvResolution;
    public final TextView tvLang;
    /**
     * The argument order must match the casts in the subclass constructor. Since many parameters
     * share a type, a swapped pair would still compile and put a view in the wrong field.
     */
    public VideoDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout contentLayout, View overlay, View scrim, SimpleDraweeView dvCover,
            SimpleDraweeView avatarImage, ImageView playButton, ImageView fullscreenButton,
            ImageView lockButton, LinearLayout descriptionContainer, LinearLayout castContainer,
            LinearLayout downloadContainer, LinearLayout shareContainer, LinearLayout commentContainer,
            PageLoadingView loadingView, RecyclerView rvPlayList, ScrollView svContent,
            FSTopBar topBar, TextView tvTitle, TextView nameText, TextView tvHot,
            TextView timeText, TextView dateText, TextView tagText, TextView ratingText,
            TextView tvDesc, TextView actorText, IjkVideoView dvVideo, View divider,
            View coverPlaceholder, View dataLoadingView, SimpleDraweeView dvVideoBlurBg,
            ImageView ivBack, ImageView ivFavorite, LinearLayout tvSourceContainer,
            LinearLayout tvResolutionContainer, LinearLayout tvLangContainer, TextView tvSource,
            TextView tvResolution, TextView tvLang) {
        super(_bindingComponent, _root, _localFieldCount);
        this.overlay = overlay;
        this.scrim = scrim;
        this.dvCover = dvCover;
        this.avatarImage = avatarImage;
        this.playButton = playButton;
        this.fullscreenButton = fullscreenButton;
        this.lockButton = lockButton;
        this.descriptionContainer = descriptionContainer;
        this.castContainer = castContainer;
        this.downloadContainer = downloadContainer;
        this.shareContainer = shareContainer;
        this.commentContainer = commentContainer;
        this.loadingView = loadingView;
        this.rvPlayList = rvPlayList;
        this.svContent = svContent;
        this.topBar = topBar;
        this.tvTitle = tvTitle;
        this.nameText = nameText;
        this.tvHot = tvHot;
        this.timeText = timeText;
        this.dateText = dateText;
        this.tagText = tagText;
        this.ratingText = ratingText;
        this.tvDesc = tvDesc;
        this.actorText = actorText;
        this.dvVideo = dvVideo;
        this.coverPlaceholder = coverPlaceholder;
        this.dataLoadingView = dataLoadingView;
        this.dvVideoBlurBg = dvVideoBlurBg;
        this.ivBack = ivBack;
        this.ivFavorite = ivFavorite;
        this.tvSourceContainer = tvSourceContainer;
        this.tvResolutionContainer = tvResolutionContainer;
        this.tvLangContainer = tvLangContainer;
        this.tvSource = tvSource;
        this.tvResolution = tvResolution;
        this.tvLang = tvLang;
    }
    /**
     * In VideoDetailFragmentBinding this sets bit 0 of the dirty flags and schedules a rebind that
     * shows or hides the detail controls.
     */
    public abstract void setFullScreen(Boolean fullScreen);

    /**
     * The subclass sets bit 1 for a page change, so page and fullScreen updates rebind separate
     * groups of views.
     */
    public abstract void setPage(Page page);

    /**
     * Returns whatever was last passed to setFullScreen, including null.
     */
    public Boolean getFullScreen() {
        return fullScreen;
    }

    public Page getPage() {
        return page;
    }

}
