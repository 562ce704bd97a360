/*
 * Concrete binding for the video detail fragment, driven by two variables, fullScreen and page.
 * The constructor maps a forty-slot array, passes the views to VideoDetailBinding in its fixed
 * argument order and clears the layout tags of the tag-found views. Each setter stores its value,
 * sets its own dirty bit and schedules a rebind, and invalidateAll sets bit 2. executeBindings
 * reads and clears the bits under the lock, then uses mask 0x5 to update the fullScreen-driven
 * visibility and mask 0x6 to update the page-driven loading and scroll views, so a full rebind
 * runs both.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selrevik.video.R;
import com.selrevik.video.module.video.IjkVideoView;
import com.selrevik.video.view.FSTopBar;
import com.selrevik.video.view.Page;
import com.selrevik.video.view.PageLoadingView;

import app.util.CommonUtils;
import app.util.CoreUtils;

public class VideoDetailFragmentBinding extends VideoDetailBinding  {

    /**
     * Slots 15 to 39 are found by ID and slots 0 to 14 come from layout tags. The array size 40
     * below must exceed the highest slot, 39.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        final SparseIntArray views = new SparseIntArray();
        views.put(R.id.scrim, 15);
        views.put(R.id.contentLayout, 16);
        views.put(R.id.overlay, 17);
        views.put(R.id.dvVideo, 18);
        views.put(R.id.dvCover, 19);
        views.put(R.id.tvHot, 20);
        views.put(R.id.shareContainer, 21);
        views.put(R.id.tvDesc, 22);
        views.put(R.id.downloadContainer, 23);
        views.put(R.id.ratingText, 24);
        views.put(R.id.descriptionContainer, 25);
        views.put(R.id.timeText, 26);
        views.put(R.id.topBar, 27);
        views.put(R.id.divider, 28);
        views.put(R.id.coverPlaceholder, 29);
        views.put(R.id.dataLoadingView, 30);
        views.put(R.id.dvVideoBlurBg, 31);
        views.put(R.id.ivBack, 32);
        views.put(R.id.ivFavorite, 33);
        views.put(R.id.tvSourceContainer, 34);
        views.put(R.id.tvResolutionContainer, 35);
        views.put(R.id.tvLangContainer, 36);
        views.put(R.id.tvSource, 37);
        views.put(R.id.tvResolution, 38);
        views.put(R.id.tvLang, 39);
        sViewsWithIds = views;
    }

    public final ConstraintLayout rootLayout;
    // bit 0: loaded changed, bit 1: page changed, bit 2: full rebind
    public long dirtyFlags = -1L;
    public VideoDetailFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, null, sViewsWithIds));
    }
    private VideoDetailFragmentBinding(Object bindingComponent, View root, Object[] bindings) {
        // Argument order follows VideoDetailBinding's constructor, not slot order; for example,
        // slot 15 is passed third as scrim and slot 2 is passed fifth as avatarImage.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[16], (View) bindings[17],
            (View) bindings[15], (SimpleDraweeView) bindings[19], (SimpleDraweeView) bindings[2],
            (ImageView) bindings[11], (ImageView) bindings[12], (ImageView) bindings[13],
            (LinearLayout) bindings[25], (LinearLayout) bindings[4], (LinearLayout) bindings[23],
            (LinearLayout) bindings[21], (LinearLayout) bindings[5], (PageLoadingView) bindings[14],
            (RecyclerView) bindings[8], (ScrollView) bindings[1], (FSTopBar) bindings[27],
            (TextView) bindings[10], (TextView) bindings[9], (TextView) bindings[20],
            (TextView) bindings[26], (TextView) bindings[7], (TextView) bindings[6],
            (TextView) bindings[24], (TextView) bindings[22], (TextView) bindings[3],
            (IjkVideoView) bindings[18], (View) bindings[28], (View) bindings[29],
            (View) bindings[30], (SimpleDraweeView) bindings[31], (ImageView) bindings[32],
            (ImageView) bindings[33], (LinearLayout) bindings[34], (LinearLayout) bindings[35],
            (LinearLayout) bindings[36], (TextView) bindings[37], (TextView) bindings[38],
            (TextView) bindings[39]);
        // Each view listed here was matched by its layout tag, so the tag is cleared after
        // mapping; the views matched by ID are left as they are.
        this.avatarImage.setTag(null);
        this.playButton.setTag(null);
        this.fullscreenButton.setTag(null);
        this.lockButton.setTag(null);
        this.castContainer.setTag(null);
        this.commentContainer.setTag(null);
        this.loadingView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rvPlayList.setTag(null);
        this.svContent.setTag(null);
        this.tvTitle.setTag(null);
        this.nameText.setTag(null);
        this.dateText.setTag(null);
        this.tagText.setTag(null);
        this.actorText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 is the full rebind. It is in both masks, 0x5 and 0x6, so every bound view
                // is refreshed.
                dirtyFlags = 4L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setFullScreen(Boolean fullScreen) {
        this.fullScreen = fullScreen;
        synchronized(this) {
            // OR-ing keeps any page or full-rebind bit already pending.
            dirtyFlags |= 0x1L;
        }
        // Property id 2 is the fullScreen value and 3 is the page, the same id the other bindings use
        // for page.
        notifyPropertyChanged(2);
        // super.requestRebind schedules the pass instead of running it now, so several setter
        // calls in a row share one executeBindings.
        super.requestRebind();
    }
    @Override
    public void setPage(Page page) {
        this.page = page;
        synchronized(this) {
            // Bit 1 marks a page change; it falls in mask 0x6 only.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 2 is fullScreen, 3 is page.
        if (variableId == 2) {
            setFullScreen((java.lang.Boolean) variable);
            return true;
        }
        if (variableId == 3) {
            setPage((com.selrevik.video.view.Page) variable);
            return true;
        }
        // Any other id returns false and leaves both values unchanged.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // A local copy of the flags is taken and the field is cleared under the lock, so setters
        // running during this pass add new bits for a later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean Loaded = this.fullScreen;
        // Both values are read once into locals, so the whole pass works from one consistent pair.
        Page page = this.page;
        boolean pageIsContent = false;
        boolean loadedNot = false;
        // Worked case: setFullScreen(true) alone leaves the flags at 0x1. 0x1 & 0x5 is 1, so
        // loadedNot becomes false and the controls below are hidden, while 0x1 & 0x6 is 0 and the
        // page views are skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            // Unboxing a null fullScreen gives false, so a null value makes loadedNot true.
            loadedNot = safeUnbox(!safeUnbox(Loaded));
        }
        // Page.CONTENT gives true; any other page, including null, gives false.
        if ((dirtyFlags & 0x6L) != 0) {
            pageIsContent = (page) == (Page.CONTENT);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The same flag drives all twelve views below, so they are shown or hidden as one
            // group.
            CommonUtils.setVisibleOrGone(this.avatarImage, loadedNot);
            CommonUtils.setVisibleOrGone(this.playButton, loadedNot);
            CommonUtils.setVisibleOrGone(this.fullscreenButton, loadedNot);
            CommonUtils.setVisibleOrGone(this.lockButton, loadedNot);
            CommonUtils.setVisibleOrGone(this.castContainer, loadedNot);
            CommonUtils.setVisibleOrGone(this.commentContainer, loadedNot);
            CommonUtils.setVisibleOrGone(this.rvPlayList, loadedNot);
                CommonUtils.setVisibleOrGone(this.tvTitle, loadedNot);
                CommonUtils.setVisibleOrGone(this.nameText, loadedNot);
                CommonUtils.setVisibleOrGone(this.dateText, loadedNot);
                CommonUtils.setVisibleOrGone(this.tagText, loadedNot);
                CommonUtils.setVisibleOrGone(this.actorText, loadedNot);

        }
        if ((dirtyFlags & 0x6L) != 0) {
            // These depend only on page, so setFullScreen alone never touches them.
            CoreUtils.bindPage(this.loadingView, page);
            // Worked case: setPage(Page.CONTENT) sets 0x2. 0x2 & 0x6 is nonzero, so the loading
            // view is bound to CONTENT and the scroll content is made visible.
            CommonUtils.setVisibleOrGone(this.svContent, pageIsContent);
        }
    }

}
