/*
 * Builds two fixed catalogues of filters on first access: a main list and a longer sub-filter
 * list. Each entry is a FilterModel made from a filter enum value, a preview drawable and a
 * display name. These three parts sit in parallel arrays and are matched by index: filterId,
 * resourceIds and name make the main list, and subFilter, subFilterResourceIds and subFilterName
 * make the sub-filter list. The init block walks each drawable array and turns every index into a
 * FilterModel, so the arrays of a group must line up in length and order. Callers read the
 * finished lists through getAllFilters and getAllSubFilters.
 */
package com.lanmevo.canvasblur.imageprocessor.ImageFilters

import com.lanmevo.canvasblur.R
import com.lanmevo.canvasblur.model.FilterModel

object FilterItems {

    private val TAG = "SampleItems"

    /**
     * A list of sample (dummy) items.
     */
    val ITEMS: MutableList<FilterModel> = ArrayList()
    /**
     * Filled by init with one FilterModel per sub-filter index, 27 in all, in array order.
     */
    val SUB_FILTERS: MutableList<FilterModel> = ArrayList()


    /**
     * A map of sample (dummy) items, by ID.
     */
    val ITEM_MAP: MutableMap<String, SampleImage> = HashMap()

    /**
     * Its size, 27, sets how many sub filters init builds. Every entry is the same drawable, so
     * all sub filters share one preview image.
     */
    val subFilterResourceIds = intArrayOf(
        R.drawable.sample_image_filter,
        R.drawable.sample_image_filter,
        R.drawable.sample_image_filter,
        R.drawable.sample_image_filter,
        R.drawable.sample_image_filter,
        R.drawable.sample_image_filter,
        R.drawable.sample_image_filter,
        R.drawable.sample_image_filter,
        R.drawable.sample_image_filter,
        R.drawable.sample_image_filter,
        R.drawable.sample_image_filter,
        R.drawable.sample_image_filter,
        R.drawable.sample_image_filter,
        R.drawable.sample_image_filter,
        R.drawable.sample_image_filter,
        R.drawable.sample_image_filter,
        R.drawable.sample_image_filter,
        R.drawable.sample_image_filter,
        R.drawable.sample_image_filter,
        R.drawable.sample_image_filter,
        R.drawable.sample_image_filter,
        R.drawable.sample_image_filter,
        R.drawable.sample_image_filter,
        R.drawable.sample_image_filter,
        R.drawable.sample_image_filter,
        R.drawable.sample_image_filter,
        R.drawable.sample_image_filter
    )

    /**
     * Its size, 20, sets how many main filters init builds, so filterId and name must each hold at
     * least 20 entries at matching positions.
     */
    val resourceIds = intArrayOf(
        R.drawable.sample_image_filter,
        R.drawable.sample_image_filter,
        R.drawable.sample_image_filter,
        R.drawable.sample_image_filter,
        R.drawable.sample_image_filter,
        R.drawable.sample_image_filter,
        R.drawable.sample_image_filter,
        R.drawable.sample_image_filter,
        R.drawable.sample_image_filter,
        R.drawable.sample_image_filter,
        R.drawable.sample_image_filter,
        R.drawable.sample_image_filter,
        R.drawable.sample_image_filter,
        R.drawable.sample_image_filter,
        R.drawable.sample_image_filter,
        R.drawable.sample_image_filter,
        R.drawable.sample_image_filter,
        R.drawable.sample_image_filter,
        R.drawable.sample_image_filter,
        R.drawable.sample_image_filter
    )

    /**
     * Entry i pairs with name[i]; for example, index 3 gives REFLCTION_EFFECT with the name
     * "Reflection".
     */
    val filterId = arrayOf(
        ImageFilter.NONE,
        ImageFilter.BLACK_AND_WHITE,
        ImageFilter.INVERT,
        ImageFilter.REFLCTION_EFFECT,
        ImageFilter.STRUCK,
        ImageFilter.CLAREDON,
        ImageFilter.OLD_MAN,
        ImageFilter.MARS,
        ImageFilter.RISE,
        ImageFilter.APRIL,
        ImageFilter.AMAZON,
        ImageFilter.STARLIT,
        ImageFilter.WHISPER,
        ImageFilter.LIME,
        ImageFilter.HAAN,
        ImageFilter.BLUE_MESS,
        ImageFilter.ADELE,
        ImageFilter.CRUZ,
        ImageFilter.METROPOLIS,
        ImageFilter.AUDREY
    )

    /**
     * Entry i here, subFilterName[i] and subFilterResourceIds[i] together describe one sub
     * filter.
     */
    val subFilter = arrayOf(
        ImageFilter.BLUR,
        ImageFilter.BLACK_AND_WHITE,
        ImageFilter.INVERT,
        ImageFilter.RADIAL_BLUR,
        ImageFilter.STRUCK,
        ImageFilter.CLAREDON,
        ImageFilter.OLD_MAN,
        ImageFilter.MARS,
        ImageFilter.RISE,
        ImageFilter.APRIL,
        ImageFilter.AMAZON,
        ImageFilter.STARLIT,
        ImageFilter.WHISPER,
        ImageFilter.LIME,
        ImageFilter.HAAN,
        ImageFilter.BLUE_MESS,
        ImageFilter.ADELE,
        ImageFilter.CRUZ,
        ImageFilter.METROPOLIS,
        ImageFilter.AUDREY,
        ImageFilter.DIAMOND,
        ImageFilter.CIRCLE_INSIDE_CIRCLE,
        ImageFilter.DIAMOND_CIRCLE,
        ImageFilter.PIXALATED_SQUARE,
        ImageFilter.DIAMOND_INSIDE_CIRCLE,
        ImageFilter.PIXALATED_EMPTY_CIRCLE,
        ImageFilter.SQUARE_WITH_DIAMOND
    )

    /**
     * The text at each index labels the subFilter entry at the same index; for example, index 21,
     * "ripple", labels CIRCLE_INSIDE_CIRCLE.
     */
    val subFilterName = arrayOf(
        "Blur", "B/W",
        "Invert",
        "Radial Blur",
        "Strcuk",
        "Claredon",
        "Old Man",
        "Mars",
        "Rise",
        "April",
        "Amazon",
        "Starlit",
        "whisper",
        "Lime",
        "Haan",
        "Blue Mess",
        "Adele",
        "Cruz",
        "Metropolis",
        "Adurey",
        "diamond",
        "ripple",
        "boxes",
        "square boxes",
        "design",
        "dots",
        "squad"
    )

    val name = arrayOf(
        "None",
        "B/W",
        "Invert",
        "Reflection",
        "Strcuk",
        "Claredon",
        "Old Man",
        "Mars",
        "Rise",
        "April",
        "Amazon",
        "Starlit",
        "whisper",
        "Lime",
        "Haan",
        "Blue Mess",
        "Adele",
        "Cruz",
        "Metropolis",
        "Adurey"
    )


    /**
     * Object members initialise in source order, so this block must stay below the arrays, or it
     * would read arrays not yet assigned. The loop bounds come from the drawable arrays, so a
     * shorter id or name array throws ArrayIndexOutOfBoundsException on first use of FilterItems.
     */
    init {
        for (i in 0 until resourceIds.size) {
            addItem(createFilterItem(i), ITEMS)
        }
        for (i in 0 until subFilterResourceIds.size) {
            addItem(createSubFilter(i), SUB_FILTERS)
        }
    }

    /**
     * Returns the live ITEMS list, not a copy, in filterId order, so later additions to ITEMS show
     * up here too.
     */
    fun getAllFilters(): List<FilterModel> {
        return ITEMS
    }

    fun getAllSubFilters(): List<FilterModel> {
        return SUB_FILTERS
    }

    private fun addItem(item: FilterModel, list: MutableList<FilterModel>) {
        list.add(item)
    }

    /**
     * Position must lie in 0..26; for example, 3 gives RADIAL_BLUR with the label "Radial Blur"
     * and the shared preview drawable.
     */
    fun createSubFilter(position: Int): FilterModel {
        return FilterModel(
            subFilter[position],
            subFilterResourceIds[position],
            subFilterName[position]
        )
    }

    /**
     * Same index pairing over the main arrays; position 0 gives NONE named "None".
     */
    private fun createFilterItem(position: Int): FilterModel {
        return FilterModel(
            filterId[position],
            resourceIds[position],
            name[position]
        )
    }

    /**
     * A dummy item representing a piece of content.
     */
    data class SampleImage(val id: String, val resourceId: Int)
}
