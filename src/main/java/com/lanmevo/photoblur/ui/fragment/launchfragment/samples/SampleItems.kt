package com.lanmevo.photoblur.ui.fragment.launchfragment.samples

import android.util.Log
import com.lanmevo.photoblur.R

/**
 * Sample images taken from drawable resources.
 */
object SampleItems {

    private val TAG = "SampleItems"
    /**
     * A list of sample (dummy) items.
     */
     val ITEMS: MutableList<SampleImage> = ArrayList()

    /**
     * A map of sample (dummy) items, by ID.
     */
    val ITEM_MAP: MutableMap<String, SampleImage> = HashMap()

    /**
     * Drawable resources of the sample images
     */
    val resourceIds = intArrayOf(
        R.drawable.sample_image_1, R.drawable.sample_image_2, R.drawable.sample_image_3, R.drawable.sample_image_4, R.drawable.sample_image_5
    )

    /**
     * Runs once, on first access to SampleItems, and fills ITEMS and ITEM_MAP together.
     */
    init {
        // Covers indices 0 to 4, one per entry in resourceIds.
        for (i in 0..resourceIds.size - 1) {
            Log.e(TAG, ": $i")
            addItem(createSampleItem(i))
        }
    }

    private fun addItem(item: SampleImage) {
        ITEMS.add(item)
        ITEM_MAP[item.id] = item
    }

    private fun createSampleItem(position: Int): SampleImage {
        // The ID is the index as text, for example "0" for sample_image_1, so IDs never collide.
        return SampleImage(position.toString(), resourceIds[position])
    }

    /**
     * A dummy item representing a piece of content.
     */
    data class SampleImage(val id: String, val resourceId: Int)
}
