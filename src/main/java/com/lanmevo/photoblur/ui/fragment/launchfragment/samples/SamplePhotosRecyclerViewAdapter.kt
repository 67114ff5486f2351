/*
 * Supplies the carousel's item views: each holder inflates sample_photos and keeps its
 * image_sample view, and each bind loads the drawable id at that position through Glide with
 * centre cropping. Glide is scoped to the given fragment. The item count equals the list size, so
 * bound positions must stay below it.
 */
package com.lanmevo.photoblur.ui.fragment.launchfragment.samples

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lanmevo.photoblur.R

class SamplePhotosRecyclerViewAdapter(
    private val values: List<SampleItems.SampleImage>, val fragment: Fragment
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.sample_photos, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = values[position]
        // onCreateViewHolder only ever returns this ViewHolder, so the cast holds; a holder of any
        // other type would throw ClassCastException.
        holder as ViewHolder
        Glide.with(fragment).load(item.resourceId).centerCrop().into(holder.mSampleImageView)
    }

    override fun getItemCount(): Int = values.size

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Assigned to a non-null ImageView, so a layout without image_sample makes construction
         * throw.
         */
        val mSampleImageView: ImageView = view.findViewById(R.id.image_sample)

    }
}
