/*
 * Binds a list of FilterModel items to rows and keeps one row styled as the chosen filter. The
 * highlight is tracked two ways: mSelectedPos decides the look whenever a row is bound, and
 * mSelectedHolder lets selectItem restyle the on-screen rows at once without a rebind. A click
 * only forwards the item and its position to the listener set by setOnItemClickListener, so the
 * adapter itself never moves the highlight; the caller decides whether to call selectItem.
 */
package com.lanmevo.photoblur.ui.fragment.imageblur.filterfragment

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lanmevo.canvasblur.imageCacher.ImageRequestManage
import com.lanmevo.canvasblur.imageprocessor.ImageFilters.FilterFactory
import com.lanmevo.canvasblur.imageprocessor.ImageFilters.ImageFilter
import com.lanmevo.canvasblur.model.FilterModel
import com.lanmevo.photoblur.R

/**
 * Lists the filters of FilterFragment. Each item shows the current picture with its filter applied
 * as a round thumbnail, and the filter's name; the selected item's name is highlighted.
 * Thumbnails go through ImageRequestManage, so each filtered picture is cached for the canvas too.
 */
class FilterAdapter(
    private val context: Context?,
    private val values: List<FilterModel>,
    private val bitmap: Bitmap?,
    selectedFilter: ImageFilter
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Index of the first item whose filterId matches, or -1 when none does, in which case no row
     * is highlighted.
     */
    private var mSelectedPos = getSelectedPosition(selectedFilter)
    /**
     * The holder currently styled as selected, kept so selectItem can undo its styling;
     * onBindViewHolder sets it when the selected row is bound.
     */
    private var mSelectedHolder: ViewHolder? = null
    private var onFilterItemClickListener: OnFilterItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.filter_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = values[position]
        // The cast holds because onCreateViewHolder only ever creates this adapter's ViewHolder.
        holder as ViewHolder
        holder.mFilterName.text = item.filterName
        // Both states are applied on every bind, because a recycled holder may still carry the
        // bold accent styling of the row it showed before.
        markSelected(holder, position == mSelectedPos)
        if (position == mSelectedPos) mSelectedHolder = holder
        // A filtered thumbnail needs both the source picture and a context for resources; without
        // either, the item's own drawable is shown.
        if (bitmap != null && context != null) {
            // The thumbnail is requested as a square of this many pixels and then cropped to a
            // circle.
            val size = context.resources.getDimensionPixelSize(R.dimen.filter_item_thumbnail)
            ImageRequestManage.ImageRequestManagerBuilder(item.filterId)
                .withFilterArgs(FilterFactory.getFilterArg(item.filterId, context))
                .withOriginalBitmap(bitmap)
                .into(holder.mThumbnail)
                .withHeightAndWidth(size, size)
                .circleCrop()
                .withBlurType(ImageFilter.NONE)
                .build()
                .loadImage(context)
        } else {
            holder.mThumbnail.setImageResource(item.drawableId)
        }
        holder.itemView.setOnClickListener {
            // The position is read when the click happens, so it follows moves made since binding;
            // it is RecyclerView.NO_POSITION (-1) while the row is being removed.
            onFilterItemClickListener?.onFilterSelected(item, holder.bindingAdapterPosition)
        }
    }

    override fun getItemCount(): Int = values.size

    /**
     * Only stores the index; no row is restyled until it is bound again.
     */
    fun setSelectedPos(filter: ImageFilter) {
        mSelectedPos = getSelectedPosition(filter)
    }

    fun setOnItemClickListener(listener: OnFilterItemClickListener) {
        onFilterItemClickListener = listener
    }

    fun getSelectedPosition(filter: ImageFilter): Int {
        // For example, with values holding NONE then BLUR and filter BLUR, this returns 1.
        return values.indexOfFirst { it.filterId == filter }
    }

    /**
     * Moves the highlight to the item at position, whose holder is given when it is on screen.
     */
    fun selectItem(position: Int, viewHolder: RecyclerView.ViewHolder?) {
        mSelectedPos = position
        mSelectedHolder?.let { markSelected(it, false) }
        // A null holder (row off screen) leaves no row styled now; that row picks up the highlight
        // from mSelectedPos when it is next bound.
        mSelectedHolder = viewHolder as? ViewHolder
        mSelectedHolder?.let { markSelected(it, true) }
    }

    /**
     * Selected rows get the accent colour and bold text; all others white text with normal weight.
     */
    private fun markSelected(holder: ViewHolder, selected: Boolean) {
        holder.mFilterName.setTextColor(
            if (selected) ContextCompat.getColor(holder.itemView.context, R.color.colorAccent)
            else Color.WHITE
        )
        holder.mFilterName.typeface = if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val mThumbnail: ImageView = view.findViewById(R.id.filter_thumbnail)
        val mFilterName: TextView = view.findViewById(R.id.filter_name)
    }

    /**
     * The index passed is the row's adapter position at click time.
     */
    interface OnFilterItemClickListener {
        fun onFilterSelected(model: FilterModel?, index: Int)
    }
}
