/*
 * A Paging footer adapter that shows the append load state as one data-bound base_footer row. Each
 * LoadState is mapped to a LoadingState and written to the binding, and the retry view gets a
 * FooterClickListener built from this adapter.
 */
package com.selrevik.video.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BaseFooterBinding
import app.ui.paging.FooterClickListener
import com.selrevik.video.R

class CommonFooterAdapter(val retryListener: () -> Unit) : LoadStateAdapter<CommonFooterAdapter.FooterViewHolder>() {

    override fun displayLoadStateAsItem(loadState: LoadState): Boolean {
        // !endOfPaginationReached.not() equals endOfPaginationReached, so besides Loading and
        // Error the row also shows for a finished NotLoading state, which binds as NO_MORE.
        return super.displayLoadStateAsItem(loadState) || !loadState.endOfPaginationReached.not()
    }

    override fun onBindViewHolder(holder: FooterViewHolder, loadState: LoadState) {
        (DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView) as? BaseFooterBinding)?.run {
            loadingState = when (loadState) {
                is LoadState.NotLoading -> {
                    if (loadState.endOfPaginationReached) {
                        LoadingState.NO_MORE
                    } else {
                        LoadingState.CONTENT
                    }
                }
                is LoadState.Loading -> LoadingState.LOADING
                is LoadState.Error -> LoadingState.ERROR
            }
            retryView.setOnClickListener(FooterClickListener(this@CommonFooterAdapter))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): FooterViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context), R.layout.base_footer, parent, false
        )
        return FooterViewHolder(binding.root)
    }

    enum class LoadingState {
        /**
         * 加载内容
         */
        CONTENT,

        /**
         * 加载完毕
         */
        NO_MORE,

        /**
         * 加载中
         */
        LOADING,

        /**
         * 加载错误
         */
        ERROR
    }

    class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
