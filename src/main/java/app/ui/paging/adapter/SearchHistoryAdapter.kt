/*
 * Shows search keywords as rows of text and reports taps through onItemClick.
 */
package app.ui.paging.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selrevik.video.R

/**
 * The searched keywords, newest first; a tap hands the keyword to onItemClick.
 */
class SearchHistoryAdapter : RecyclerView.Adapter<SearchHistoryAdapter.HistoryViewHolder>() {

    private var data: List<String?> = emptyList()

    var onItemClick: ((String) -> Unit)? = null

    fun setData(history: List<String?>?) {
        // A null list becomes empty, so getItemCount returns 0.
        data = history.orEmpty()
    }

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        // A null entry shows as empty text and is passed to onItemClick as an empty string.
        val keyword = data[position].orEmpty()
        (holder.itemView as TextView).text = keyword
        // onItemClick is read at tap time, so setting it after binding still takes effect.
        holder.itemView.setOnClickListener { onItemClick?.invoke(keyword) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
        // The inflated root is cast to TextView when bound, so item_search_history must have a
        // TextView root.
        return HistoryViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_search_history, parent, false))
    }

    class HistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
