/*
 * Inflates data-binding layouts inside a plain Activity, under a bare Application so the app's own
 * startup does not run. It checks that binding variables set from Kotlin change visibility,
 * selection and ids. Each test inflates through inflate, which attaches the root to the activity's
 * content view. It then calls frame so the pending bindings execute on the main looper before
 * anything is asserted.
 */
package com.selrevik.video

import android.app.Activity
import android.app.Application
import java.time.Duration
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.ImageTripleBinding
import app.databinding.ItemCoverBinding
import app.databinding.ItemCardBindingImpl
import app.databinding.LoadingPlayerBinding
import app.databinding.PageLoadingBinding
import app.databinding.PlayerOverlayBinding
import app.video.core.databinding.TopicItemControlBinding
import com.facebook.drawee.backends.pipeline.Fresco
import com.selrevik.video.databinding.ItemPlayBinding
import com.selrevik.video.view.FSTopBar
import com.selrevik.video.view.Page
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingLayoutsTest {
    /**
     * setup() drives the activity through resume, so its content view exists for inflate to attach
     * to.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val context = activity

    /** Bindings run only while their root is attached to a window, as on a screen. */
    private fun <T : ViewDataBinding> inflate(layoutId: Int): T {
        val content = activity.findViewById<FrameLayout>(android.R.id.content)!!
        // attachToParent is false so the call returns the layout's own binding type; the root is
        // added to content right after.
        return DataBindingUtil.inflate<T>(LayoutInflater.from(activity), layoutId, content, false)!!
            .also { content.addView(it.root) }
    }

    /**
     * Advances the main looper's clock by 100 ms, which runs bindings scheduled for the next
     * frame.
     */
    private fun frame() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    @Test
    fun pageStateSetFromKotlinReachesTheLoadingViewAndList() {
        // The numbered layout of the channel list, with the merge layout inside its loading view.
        val binding = inflate<PageLoadingBinding>(2131427395)
        // getBinding on the root returns the very same object, so the binding is tied to its root
        // view.
        assertSame(binding, DataBindingUtil.getBinding<ViewDataBinding>(binding.root))
        // The loading view's first child carries its own binding from the merged layout; the !!
        // fails if none is attached.
        val loading = DataBindingUtil.getBinding<LoadingPlayerBinding>(binding.loadingView.getChildAt(0))!!

        // LOADING shows the animation and hides both the error container and the list. ERROR swaps
        // the animation for the container, and CONTENT hides the container and shows the list.
        binding.page = Page.LOADING
        frame()
        assertEquals(View.VISIBLE, loading.animation.visibility)
        assertEquals(View.GONE, loading.container.visibility)
        assertEquals(View.GONE, binding.refreshLayout.visibility)

        binding.page = Page.ERROR
        frame()
        assertEquals(View.GONE, loading.animation.visibility)
        assertEquals(View.VISIBLE, loading.container.visibility)

        binding.page = Page.CONTENT
        frame()
        assertEquals(View.GONE, loading.container.visibility)
        assertEquals(View.VISIBLE, binding.refreshLayout.visibility)
    }

    @Test
    fun includedCardsAndItemVariablesBindTheirViews() {
        // The image views in these layouts need Fresco, and the bare Application does not
        // initialise it.
        Fresco.initialize(context)
        val triple = inflate<ImageTripleBinding>(R.layout.image_triple)
        assertTrue(triple.secondImage is ItemCardBindingImpl)
        triple.secondImage.setVisible(true)
        frame()
        assertEquals(View.VISIBLE, triple.secondImage.root.visibility)
        // Only the second card is set visible; the third card, left untouched, is expected to be
        // INVISIBLE.
        assertEquals(View.INVISIBLE, triple.thirdImage.root.visibility)
        assertEquals(R.id.title, inflate<ItemCoverBinding>(R.layout.include_small_vertical_image2).title.id)

        val play = inflate<ItemPlayBinding>(R.layout.item_play)
        play.setSelected(true)
        frame()
        assertTrue(play.tvPlay.isSelected)

        val control = inflate<TopicItemControlBinding>(R.layout.topic_item_control)
        // With controlsVisible false, both the play icon and the position text are gone.
        control.controlsVisible = false
        frame()
        assertEquals(View.GONE, control.ivPlay.visibility)
        assertEquals(View.GONE, control.tvPosition.visibility)

        val overlay = inflate<PlayerOverlayBinding>(R.layout.player_overlay)
        // With isFullscreen false, the next button is gone and the time bar stays shown.
        overlay.isFullscreen = false
        frame()
        assertEquals(View.GONE, overlay.nextButton.visibility)
        assertEquals(View.VISIBLE, overlay.timeBar.visibility)
    }

    @Test
    fun topBarKeepsTheBackgroundAndAlphaOfItsLayout() {
        // Builds the attributes a layout file would pass, so the constructor reads background and
        // alpha as it would from XML.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(android.R.attr.background, "@color/bind_bar").addAttribute(android.R.attr.alpha, "0.5").build()
        val bar = FSTopBar(activity, attrs)
        // The background is expected on the bar's first child, not on the bar itself.
        assertNotNull(bar.getChildAt(0).background)
        assertEquals(0.5f, bar.alpha, 0f)
    }
}
