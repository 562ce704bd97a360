/*
 * Binds a paged list of RecommendBlockItem rows to a RecyclerView and picks each row's layout from
 * the item's type: 2 is a three-card row, 3 a two-card row, 4 a title, 5 an image carousel and any
 * other value a single large cover. onCreateViewHolder inflates through data binding so that
 * onBindViewHolder can later recover the binding from the item view and fill it. Cards and
 * carousel pages report taps through showClickListener, which is read at tap time, so it may be
 * set after binding. Image URLs are built by appending a size suffix to each cell's img.
 */
package app.home.recommend

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.selrevik.video.R
import app.databinding.BannerBinding
import app.databinding.BaseImagePairBinding
import app.databinding.GameCoverBinding
import app.databinding.ImageTripleBinding
import app.databinding.ItemCardBinding
import app.databinding.TitleTextBinding
import app.databinding.VipCardBinding
import app.ui.paging.BasePagingAdapter

import com.selrevik.video.model.RecommendBlockItem
import com.selrevik.video.model.RecommendResource
import com.selrevik.video.model.ShowItem

import app.util.CommonUtils

class RecommendAdapter : BasePagingAdapter<RecommendBlockItem, RecyclerView.ViewHolder>(RecommendResource.diffCallback) {
    /**
     * Plain holder; the layout's binding is fetched from itemView instead of being stored here.
     */
    class RecommendViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Set by the host to react to taps; while null, taps do nothing.
     */
    var showClickListener: ((ShowItem) -> Unit)? = null

    /**
     * A null item reports -1, which falls through to the single-cover layout.
     */
    override fun getItemViewType(position: Int) = getItem(position)?.type ?: -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Unknown types, including -1, get the game cover layout, matching the else branch of
        // onBindViewHolder.
        val layoutId = when (viewType) {
            2 -> R.layout.image_triple
            3 -> R.layout.base_image_pair
            4 -> R.layout.title_text
            5 -> R.layout.banner
            else -> R.layout.game_cover
        }

        // Inflating with DataBindingUtil ties the binding to the root view, which
        // DataBindingUtil.getBinding in onBindViewHolder relies on; attachToRoot is false because
        // the RecyclerView adds the view itself.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), layoutId, parent, false)
        return RecommendViewHolder(binding.root)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as RecommendViewHolder

        when (getItemViewType(position)) {
            3 -> {
                val item = getItem(position)

                if (item != null) {
                    // Safe cast: if the view holds some other binding, the row is left unbound.
                    val binding = DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView) as? BaseImagePairBinding
                    if (binding != null) {
                        // Both slots are hidden first because holders are recycled: a one-cell row
                        // reusing a two-cell view would otherwise keep the old right card visible.
                        binding.leftImage.setVisible(false)
                        binding.rightImage.setVisible(false)

                        // When CommonUtils.isEmpty(item.cells) holds, the whole row is hidden.
                        if (CommonUtils.isEmpty(item.cells)) {
                            binding.root.visibility = View.GONE
                        } else {
                            binding.root.visibility = View.VISIBLE

                            var cellView: VipCardBinding? = null

                            // Example: with three cells, the first fills left, the second fills
                            // right, and the third overwrites right, so right ends up showing the
                            // third cell.
                            item.cells.forEachIndexed { index, cell ->
                                // cells beyond the available slots reuse the last slot
                                when (index) {
                                    0 -> cellView = binding.leftImage
                                    1 -> cellView = binding.rightImage
                                }

                                cellView?.let {
                                    it.setVisible(true)
                                    it.cover.setImageURI("${cell.img}_500x300.jpg")
                                    it.title.text = cell.title
                                    it.subtitle.text = cell.intro
                                    // The listener captures this cell, so each card reports its
                                    // own show.
                                    it.root.setOnClickListener {
                                        cell.show?.let { showClickListener?.invoke(it) }
                                    }

                                    // The badge is hidden when there is no text, so a recycled
                                    // card drops any earlier badge.
                                    if (CommonUtils.isNotEmpty(cell.bottomRightText)) {
                                        it.badge.visibility = View.VISIBLE
                                        it.badge.text = cell.bottomRightText
                                    } else {
                                        it.badge.visibility = View.GONE
                                    }
                                }
                            }
                        }
                    }
                }
            }

            2 -> {
                val item = getItem(position)

                if (item != null) {
                    val binding = DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView) as? ImageTripleBinding
                    if (binding != null) {
                        // As in the two-card row, all three slots are reset before filling so
                        // cards from a recycled view are cleared.
                        binding.firstImage.setVisible(false)
                        binding.secondImage.setVisible(false)
                        binding.thirdImage.setVisible(false)

                        if (CommonUtils.isEmpty(item.cells)) {
                            binding.root.visibility = View.GONE
                        } else {
                            binding.root.visibility = View.VISIBLE

                            var cellView: ItemCardBinding? = null

                            // With four or more cells, each later one overwrites the third slot,
                            // so the last cell is the one shown there.
                            item.cells.forEachIndexed { index, cell ->
                                // cells beyond the available slots reuse the last slot
                                when (index) {
                                    0 -> cellView = binding.firstImage
                                    1 -> cellView = binding.secondImage
                                    2 -> cellView = binding.thirdImage
                                }

                                cellView?.let {
                                    it.setVisible(true)
                                    // Portrait size here, unlike the landscape 500x300 used in the
                                    // two-card row.
                                    it.cover.setImageURI("${cell.img}_500x700.jpg")
                                    it.title.text = cell.title
                                    it.root.setOnClickListener {
                                        cell.show?.let { showClickListener?.invoke(it) }
                                    }

                                    // In this layout bottomRightText goes into the subtitle view,
                                    // which is hidden when the text is empty.
                                    if (CommonUtils.isNotEmpty(cell.bottomRightText)) {
                                        it.subtitle.visibility = View.VISIBLE
                                        it.subtitle.text = cell.bottomRightText
                                    } else {
                                        it.subtitle.visibility = View.GONE
                                    }
                                }
                            }
                        }
                    }
                }
            }

            4 -> {
                val item = getItem(position)
                // Nothing is set when the item or its title is null.
                item?.title?.let { inner ->
                    (DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView) as? TitleTextBinding)?.let {
                        it.titleView.text = inner.title
                    }
                }
            }

            5 -> {
                val item = getItem(position)

                if (item != null) {
                    val banners = item.banners

                    (DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView) as? BannerBinding)?.run {
                        // The carousel's data is replaced on every bind, and each page is inflated
                        // from recommend_item_banner.
                        banner.setBannerData(R.layout.recommend_item_banner, banners)

                        // BannerImageLoader holds no state, so one shared object serves every
                        // carousel.
                        banner.loadImage(BannerImageLoader)
                        // A new listener is made on each bind; it routes page taps to this
                        // adapter's showClickListener.
                        banner.setOnItemClickListener(BannerClickListener(this@RecommendAdapter))
                    }
                }
            }

            else -> bindSingleCell(holder, position)
        }
    }

    /**
     * Binds the single large cover used for any type not handled above. Only the first cell is
     * shown and later cells are ignored; an empty list hides the row.
     */
    fun bindSingleCell(holder: RecommendViewHolder, position: Int) {
        val item = getItem(position)

        if (item != null) {
            // Returns without binding anything if the view is not a GameCoverBinding.
            val binding = DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView) as? GameCoverBinding ?: return

            if (CommonUtils.isEmpty(item.cells)) {
                binding.root.visibility = View.GONE
            } else {
                binding.root.visibility = View.VISIBLE

                val cell = item.cells[0]

                // Example: img "abc" loads "abc_1280x720.jpg", the same size the carousel uses.
                binding.dvGameCover.setImageURI("${cell.img}_1280x720.jpg")
                binding.tvTitle.text = cell.title
                binding.tvDesc.text = cell.intro

                binding.root.setOnClickListener {
                    cell.show?.let { showClickListener?.invoke(it) }
                }

                // The bottom-right text is hidden when empty, so recycled views do not keep stale
                // text.
                if (CommonUtils.isNotEmpty(cell.bottomRightText)) {
                    binding.tvBottomRight.visibility = View.VISIBLE
                    binding.tvBottomRight.text = cell.bottomRightText
                } else {
                    binding.tvBottomRight.visibility = View.GONE
                }
            }
        }
    }
}
