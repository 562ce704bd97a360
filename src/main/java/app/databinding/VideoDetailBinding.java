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
 * Base for the video detail screen. It holds the views and two bound values, page and isLoaded.
 * The concrete subclass maps each view from its bindings array and implements both setters.
 */
public abstract class VideoDetailBinding extends ViewDataBinding {
    protected Page page;
    /**
     * Boxed, so it stays null until set. The bind treats null as false.
     */
    protected Boolean isLoaded;
    public final View overlay;
    public final View scrim;
    public final SimpleDraweeView coverImage;
    public final SimpleDraweeView avatarImage;
    public final ImageView playButton;
    public final ImageView fullscreenButton;
    public final ImageView lockButton;
    public final LinearLayout descriptionContainer;
    public final LinearLayout castContainer;
    public final LinearLayout downloadContainer;
    public final LinearLayout shareContainer;
    public final LinearLayout commentContainer;
    public final PageLoadingView loadingView;
    public final RecyclerView recyclerView;
    public final ScrollView scrollView;
    public final FSTopBar topBar;
    public final TextView titleText;
    public final TextView nameText;
    public final TextView countText;
    public final TextView timeText;
    public final TextView dateText;
    public final TextView tagText;
    public final TextView ratingText;
    public final TextView summaryText;
    public final TextView actorText;
    public final IjkVideoView player;
    /**
     * contentLayout and divider are taken but not kept. Every other view goes to the field of the
     * same name.
     */
    public VideoDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout contentLayout, View overlay, View scrim, SimpleDraweeView coverImage,
            SimpleDraweeView avatarImage, ImageView playButton, ImageView fullscreenButton,
            ImageView lockButton, LinearLayout descriptionContainer, LinearLayout castContainer,
            LinearLayout downloadContainer, LinearLayout shareContainer, LinearLayout commentContainer,
            PageLoadingView loadingView, RecyclerView recyclerView, ScrollView scrollView,
            FSTopBar topBar, TextView titleText, TextView nameText, TextView countText,
            TextView timeText, TextView dateText, TextView tagText, TextView ratingText,
            TextView summaryText, TextView actorText, IjkVideoView player, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.overlay = overlay;
        this.scrim = scrim;
        this.coverImage = coverImage;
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
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.topBar = topBar;
        this.titleText = titleText;
        this.nameText = nameText;
        this.countText = countText;
        this.timeText = timeText;
        this.dateText = dateText;
        this.tagText = tagText;
        this.ratingText = ratingText;
        this.summaryText = summaryText;
        this.actorText = actorText;
        this.player = player;
    }
    /**
     * Each setter marks only its own dirty bit, so only the views that depend on that value update
     * on the next bind.
     */
    public abstract void setLoaded(Boolean isLoaded);

    public abstract void setPage(Page page);

    public Boolean isLoaded() {
        return isLoaded;
    }

    public Page getPage() {
        return page;
    }

}
