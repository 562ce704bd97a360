/*
 * Builds a filter screen whose header holds rows of selectable options above a three-column paged
 * grid of shows. onCreate observes the filter conditions from the view model through
 * FilterResultObserver. initFilterHeader turns a FilterConditionResponse into the header rows,
 * sets up the grid, and hands later header changes to FilterHeaderListener. loadListData reads the
 * current choice in every row, cancels any earlier load, and streams paging data into the adapter.
 * Rows use fixed indexes: 0 channel, 1 sort, 2 language, 3 region, 4 show type, 5 year.
 */
package com.selrevik.video.activity.filter

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.PageListBinding
import app.filter.ui.FilterCloseListener
import app.filter.ui.FilterHeaderListener
import app.filter.ui.FilterRefreshListener
import app.filter.ui.FilterResultObserver
import app.filter.ui.FilterSpanSizeLookup
import app.filter.ui.SearchClickListener
import app.ui.paging.GridSpacingDecoration
import app.ui.paging.show.FooterAdapter
import app.ui.paging.show.ShowAdapter
import app.util.thread.CoroutineScopes
import com.selrevik.video.FSBaseActivity
import com.selrevik.video.R
import com.selrevik.video.activity.detail.PlayerDetailActivity
import com.selrevik.video.http.response.filter.FilterConditionResponse
import com.selrevik.video.model.filter.FilterShowType
import com.selrevik.video.view.Page
import com.selrevik.video.view.adapter.CommonFooterAdapter
import com.selrevik.video.view.filter.ResourceFilterHeader
import com.selrevik.video.view.filter.ResourceFilterHeader.FilterOption
import com.selrevik.video.viewmodel.filter.FilterViewModel
import app.util.CommonUtils
import app.util.CoreUtils
import java.util.Collections
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 筛选页
 */
class FilterActivity : FSBaseActivity() {

    /**
     * Channel requested by the caller. 0 means none was given, and initFilterHeader also resets it
     * to 0 when it matches no channel in the response.
     */
    internal var channelId = 0
    /**
     * Created lazily, so setContentViewBinding runs on first access. In onCreate that is the
     * Page.LOADING assignment, which comes after super.onCreate.
     */
    private val bindingLazy: PageListBinding by lazy {
        setContentViewBinding(R.layout.page_list)
    }
    private val viewModelLazy by viewModels<FilterViewModel>()
    internal val pagingAdapter = ShowAdapter()
    /**
     * The running load, kept so the next call to loadListData can cancel it before starting
     * another.
     */
    private var loadJob: Job? = null
    /**
     * Assigned only in initFilterHeader. loadListData reads it, so calling loadListData before the
     * header exists throws UninitializedPropertyAccessException.
     */
    internal lateinit var filterView: ResourceFilterHeader

    internal val binding: PageListBinding
        get() = bindingLazy

    internal fun initFilterHeader(response: FilterConditionResponse) {
        filterView = ResourceFilterHeader(this)
        val channels = response.channels
        // With no channels the screen closes and shows an error toast, and nothing else is built.
        if (CommonUtils.isEmpty(channels)) {
            finish()
            CoreUtils.showToast(R.string.toast_error)
            return
        }
        // An id that is none of the channels falls back to 0, which preselects the first channel.
        if (channels.none { it.channelId == channelId }) {
            channelId = 0
        }
        val channelOptions = ArrayList<FilterOption>()
        if (CommonUtils.isNotEmpty(channels)) {
            channels.forEachIndexed { index, channel ->
                // 未指定频道时默认选中第一个
                val selected = if (channelId == 0) index == 0 else channel.channelId == channelId
                channelOptions.add(FilterOption(channel.channelName, channel.channelId, selected))
            }
        }
        filterView.addOptions(channelOptions, 0)
        val sorts = response.sorts
        val sortOptions = ArrayList<FilterOption>()
        if (CommonUtils.isNotEmpty(sorts)) {
            // The first sort option starts selected.
            sorts.forEachIndexed { index, sort ->
                sortOptions.add(FilterOption(sort.title, sort.id, index == 0))
            }
        }
        filterView.addOptions(sortOptions, 1)
        val regions = response.regions
        val regionOptions = ArrayList<FilterOption>()
        // Region, language and show-type rows each start with an "all" option of id 0 that is
        // selected. The year row's "all" uses an empty string instead, because year entries carry
        // string codes.
        regionOptions.add(FilterOption(getString(R.string.region_all), 0, true))
        if (CommonUtils.isNotEmpty(regions)) {
            for (region in regions) {
                regionOptions.add(FilterOption(region.regionName, region.regionId, false))
            }
        }
        filterView.addOptions(regionOptions, 3)
        // Show types depend on the channel. If channelId is 0 and the channels have ids 5 and 8,
        // the types listed under key 5 are used.
        filterView.addOptions(buildShowTypeHeaders(if (channelId == 0) channels[0].channelId else channelId, response.typesMap), 4)
        val langs = response.langs
        val langOptions = ArrayList<FilterOption>()
        langOptions.add(FilterOption(getString(R.string.lang_all), 0, true))
        if (CommonUtils.isNotEmpty(langs)) {
            for (lang in langs) {
                langOptions.add(FilterOption(lang.langName, lang.langId, false))
            }
        }
        filterView.addOptions(langOptions, 2)
        val yearRanges = response.yearRanges
        val yearOptions = ArrayList<FilterOption>()
        yearOptions.add(FilterOption(getString(R.string.year_all), "", true))
        if (CommonUtils.isNotEmpty(yearRanges)) {
            for (range in yearRanges.filterNotNull()) {
                yearOptions.add(FilterOption(range.name, range.code, false))
            }
        }
        filterView.addOptions(yearOptions, 5)

        // Three columns. FilterSpanSizeLookup receives the manager and decides how many spans each
        // position takes.
        val gridLayoutManager = GridLayoutManager(this, 3)
        gridLayoutManager.spanSizeLookup = FilterSpanSizeLookup(this, gridLayoutManager)

        // When a refresh finishes, the content page is shown. The grid scrolls to the top only if
        // the refresh came from pull-to-refresh, and then the indicator is cleared. A failed
        // refresh shows the error page, and a refresh still loading leaves the page unchanged.
        pagingAdapter.addLoadStateListener {
            when (it.refresh) {
                is LoadState.NotLoading -> {
                    binding.page = Page.CONTENT
                    if (binding.refreshLayout.isRefreshing) {
                        binding.recyclerView.scrollToPosition(0)
                    }
                    binding.refreshLayout.isRefreshing = false
                }

                is LoadState.Error -> {
                    binding.page = Page.ERROR
                }

                else -> {
                }
            }
        }

        binding.recyclerView.setHasFixedSize(false)
        binding.recyclerView.addItemDecoration(GridSpacingDecoration(3, 40, true))
        binding.recyclerView.layoutManager = gridLayoutManager
        // filterView is passed as the load-state header, so the filter rows sit inside the same
        // grid as the results.
        binding.recyclerView.adapter = pagingAdapter.withLoadStateHeaderAndFooter(
                header = FooterAdapter(filterView),
                footer = CommonFooterAdapter {}
        )

        // Header changes go to this listener together with the original response.
        filterView.conditionChangeListener = FilterHeaderListener(this, response)
    }

    /**
     * 根据选择的筛选条件重新加载数据
     */
    internal fun loadListData() {
        //上一次没有加载完成就先取消
        if (loadJob != null) {
            // Cancelling the old job stops its collection, so results from an earlier selection
            // cannot overwrite newer ones.
            loadJob!!.cancel()
        }
        // The job runs in lifecycleScope and ends with the activity. Failures go to the shared
        // exception handler.
        loadJob = lifecycleScope.launch(CoroutineScopes.exceptionHandler) {
            withContext(CoroutineScopes.ioContext) {
                val channel = filterView.getSelectedFilter(0).index
                val region = filterView.getSelectedFilter(3).index
                val lang = filterView.getSelectedFilter(2).index
                val type = filterView.getSelectedFilter(4).index
                // The year row is read through value while every other row is read through index,
                // matching the string codes used when the year options were added.
                val year = filterView.getSelectedFilter(5).value
                val sort = filterView.getSelectedFilter(1).index
                // collectLatest cancels a pending submitData whenever a newer PagingData arrives.
                viewModelLazy.getFilterList(channel, type, region, lang, year, sort).collectLatest {
                    pagingAdapter.submitData(it)
                }
            }
        }
    }

    /**
     * A null or empty map returns no options, which leaves the show-type row empty. A channel
     * missing from a non-empty map still gets the single "all" option.
     */
    internal fun buildShowTypeHeaders(channelId: Int, map: Map<Int, List<FilterShowType>?>?): List<FilterOption> {
        val headers: MutableList<FilterOption> = ArrayList()
        if (map.isNullOrEmpty()) {
            return headers
        }
        val showTypes: List<FilterShowType> = map[channelId] ?: Collections.emptyList()
        headers.add(FilterOption(getString(R.string.type_all), 0, true))
        for (showType in showTypes) {
            headers.add(FilterOption(showType.showTypeName, showType.showTypeId, false))
        }
        return headers
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent != null) {
            // Falls back to 0 when the extra is absent.
            channelId = intent.getIntExtra("channelId", 0)
        }
        binding.page = Page.LOADING
        //导航栏的东西
        binding.leftImage.setOnClickListener(FilterCloseListener(this))
        binding.rightImage.setOnClickListener(SearchClickListener)
        binding.refreshLayout.setOnRefreshListener(FilterRefreshListener(this))
        // The conditions are observed for the lifetime of this activity, and the header is built
        // once they arrive.
        viewModelLazy.getFilterCondition().observe(this, FilterResultObserver(this))
        pagingAdapter.onItemClick = {
            PlayerDetailActivity.launch(it.showIdCode)
        }
    }
}
