/*
 * Shows a two-page tutorial in a ViewPager. The next and previous buttons jump straight between
 * the pages, and the back button hands off to the activity's back handling. onCreateView inflates
 * the binding, attaches a pager adapter built on the child fragment manager, and then wires the
 * click and page-change listeners. The page listener swaps which of next or previous is visible,
 * so only the button leading to the other page shows. The binding is nullable and read with !!
 * inside the listeners, so they assume the view still exists when they fire.
 */
package com.lanmevo.photoblur.ui.fragment.tutorial

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.navigation.fragment.navArgs
import androidx.viewpager.widget.ViewPager

import com.lanmevo.photoblur.TutorialDetailFragment
import com.lanmevo.photoblur.databinding.TutorialLayoutBinding
import com.lanmevo.photoblur.ui.fragment.savefragment.SaveFragmentArgs

class TutorialFragment : Fragment() {

	val args: SaveFragmentArgs by navArgs()

	companion object {
		fun newInstance(): TutorialFragment = TutorialFragment()
	}

	private var binding: TutorialLayoutBinding? = null

	lateinit var imageUri: String

	override fun onCreateView(
			inflater: LayoutInflater,
			container: ViewGroup?,
			savedInstanceState: Bundle?
	): View? {
		binding = TutorialLayoutBinding.inflate(inflater, container, false)
		// The child fragment manager nests the tutorial pages under this fragment, so they follow
		// its lifecycle.
		val adapterViewPager =
				SampleFragmentPagerAdapter(
						context,
						childFragmentManager
				)
		binding!!.viewPager.adapter = adapterViewPager
		//on click listeners
		binding!!.next.setOnClickListener {
			// There are exactly two pages, so next always targets page 1 and previous always
			// targets page 0.
			binding!!.viewPager.currentItem = 1
		}
		binding!!.previous.setOnClickListener {
			binding!!.viewPager.currentItem = 0
		}

		binding!!.back.setOnClickListener {
			this.activity?.onBackPressed()
		}

		// onPageSelected fires only on page changes, not for the first page at start, so the
		// starting button visibility comes from the layout.
		binding!!.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
			override fun onPageScrolled(
					position: Int,
					positionOffset: Float,
					positionOffsetPixels: Int
			) {
			}

			override fun onPageSelected(position: Int) {
				if (position == 0) {
					binding!!.next.visibility = View.VISIBLE
					binding!!.previous.visibility = View.GONE
				} else {
					binding!!.next.visibility = View.GONE
					binding!!.previous.visibility = View.VISIBLE
				}
			}

			override fun onPageScrollStateChanged(state: Int) {
			}

		})
		return binding!!.root
	}

	/**
	 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible page and holds the other at
	 * STARTED.
	 */
	class SampleFragmentPagerAdapter(
			private val context: Context?,
			fragmentManager: FragmentManager
	) :
			FragmentStatePagerAdapter(
					fragmentManager,
					BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
			) {
		/**
		 * Both pages are built once, when the adapter is created, with indices 0 and 1, and
		 * getItem hands back these same instances.
		 */
		private val fragmentList = listOf(
				TutorialDetailFragment.newInstance(
						0
				),
				TutorialDetailFragment.newInstance(
						1
				)
		)

		override fun getCount(): Int = fragmentList.size

		/**
		 * Position must be 0 or 1 to match getCount; any other value throws
		 * IndexOutOfBoundsException.
		 */
		override fun getItem(position: Int): Fragment {
			return fragmentList[position]
		}

	}
}
