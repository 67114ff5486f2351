/*
 * Shows a full-screen, bottom-anchored, transparent dialog with a horizontal scaling carousel of
 * filter previews and reports which filter the user taps. The host supplies three things through
 * setDismissListener: a DialogInterface to dismiss along with this one, a callback that receives
 * the chosen FilterModel, and a bitmap source for the previews. onCreateView reads the type and
 * the current filter from the arguments. initRecyclerView then builds the adapter, wires the tap
 * listener and jumps to the current filter. Carousel position changes update the adapter's
 * highlight and the close icon.
 */
package com.lanmevo.photoblur.ui.fragment.imageblur.filterfragment

import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.lanmevo.canvasblur.imageprocessor.ImageFilters.FilterItems
import com.lanmevo.canvasblur.imageprocessor.ImageFilters.ImageFilter
import com.lanmevo.canvasblur.model.FilterModel
import com.lanmevo.photoblur.R
import com.lanmevo.photoblur.Utility.Utility
import com.lanmevo.photoblur.Utility.Utility.I_TYPE
import com.lanmevo.photoblur.databinding.FilterFragmentBinding
import com.yarolegovich.discretescrollview.DiscreteScrollView
import com.yarolegovich.discretescrollview.transform.ScaleTransformer

class FilterFragment : DialogFragment(),
    DiscreteScrollView.OnItemChangedListener<RecyclerView.ViewHolder?> {
    lateinit var binding: FilterFragmentBinding
   var mSelectedFilter: ImageFilter = ImageFilter.NONE
   var type: I_TYPE = I_TYPE.I_FILTER
    var mSelectedSubFilter: ImageFilter = ImageFilter.BLUR
     var dialogueInterface: DialogInterface? = null
     var onFilterItemClickListener: ((FilterModel) -> Unit)? = null
    lateinit var mRecyclerView: DiscreteScrollView
    lateinit var mCloseFilter : ImageView

    lateinit var filterAdapter: FilterAdapter
     val ORIGINAL_POS = 0
    var mFilterCallback: IFilterCall?=null

    companion object {
        const val TAG = "FilterFragment"
        private const val KEY_TITLE = "KEY_TITLE"
        private const val KEY_SUBTITLE = "KEY_SUBTITLE"
        /**
         * Lives in the companion object, so every instance shares it and it keeps its value after
         * the dialog is gone. Only the tap listener writes it.
         */
        var mSelectedPos = 0

        /**
         * The bundle holds only the title and subtitle. onCreateView force-casts the INTENT_TYPE
         * and INTENT_SELECTED_FILTER entries, so callers must add both before showing.
         */
        fun newInstance(title: String, subTitle: String): FilterFragment {
            val bundle = Bundle()
            bundle.putString(KEY_TITLE, title)
            bundle.putString(KEY_SUBTITLE, subTitle)
            val fragment = FilterFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun initRecyclerView(view: View) {
        mRecyclerView = binding.filterList
        mCloseFilter = binding.closeSpeed
        // The root fills the screen behind a transparent window, so a tap on any spot the children
        // don't consume closes the dialog.
        binding.root.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                dismiss()
            }

        })
        // I_FILTER lists FilterItems.ITEMS; any other type lists SUB_FILTERS. Both adapters start
        // from mSelectedFilter, and the bitmap is null when no callback was set.
        if (type==I_TYPE.I_FILTER) {
            filterAdapter = FilterAdapter(context,FilterItems.ITEMS,mFilterCallback?.getBitmap(),mSelectedFilter)
            binding.title.setText(resources.getString(R.string.filter_des_title))
        } else{
            filterAdapter = FilterAdapter(context,FilterItems.SUB_FILTERS,mFilterCallback?.getBitmap(),mSelectedFilter)
            binding.title.setText(resources.getString(R.string.backgroud))
        }

        // The centred item grows to 1.3 times its size while its neighbours stay at normal size.
        mRecyclerView.setItemTransformer(
            ScaleTransformer.Builder()
                .setMaxScale(1.3f)
                .setMinScale(1.0f)
                .build()
        )
        mRecyclerView.setSlideOnFling(true)
        mRecyclerView.setSlideOnFlingThreshold(500)
        mRecyclerView.setItemTransitionTimeMillis(200)
        mRecyclerView.setAdapter(filterAdapter)

        // The selection is marked before the listeners are attached and before the initial scroll.
        filterAdapter.setSelectedPos(mSelectedFilter)
        filterAdapter.setOnItemClickListener(object : FilterAdapter.OnFilterItemClickListener {
            override fun onFilterSelected(model: FilterModel?, index: Int) {
                // Centring the tapped item makes the carousel report a change, which runs
                // onCurrentItemChanged. A null model still scrolls but is not forwarded.
                mRecyclerView.smoothScrollToPosition(index)
                mSelectedPos = index

                model?.let {
                    onFilterItemClickListener?.invoke(model)
                }
            }

        })
        mRecyclerView.addOnItemChangedListener(this)
        // Jumps without animation, so the dialog opens already centred on the active filter.
        mRecyclerView.scrollToPosition(filterAdapter.getSelectedPosition(mSelectedFilter))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FilterFragmentBinding.inflate(inflater, container, false)
        // The non-null casts throw if either argument is missing.
        type = arguments?.getSerializable(Utility.INTENT_TYPE) as I_TYPE
        mSelectedFilter = arguments?.getSerializable(Utility.INTENT_SELECTED_FILTER) as ImageFilter
        initRecyclerView(binding.root)

        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView(view)
    }

    private fun setupView(view: View) {

    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog!!.setCancelable(true)
        dialog!!.window!!.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Removing the dim keeps the image underneath fully visible while filters are browsed.
        dialog!!.window!!.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Dismissing this dialog also dismisses whatever DialogInterface the host passed in.
        dialogueInterface?.dismiss()
    }

    override fun onDestroyView() {
        // Unregisters while mRecyclerView is still set; initRecyclerView registers again if the
        // view is recreated.
        mRecyclerView.removeItemChangedListener(this)
        super.onDestroyView()
    }

    fun showProgress(show: Boolean) {
        if (show) binding.contentProgress.visibility = View.VISIBLE else binding.contentProgress.visibility = View.GONE
    }

    override fun onDestroy() {
        // mFilterCallback survives this; removeFilterCallback clears all three references.
        dialogueInterface = null
        onFilterItemClickListener = null
        super.onDestroy()
    }

    interface IFilterCall{
         fun getBitmap(): Bitmap?
    }

    fun setDismissListener(callback: DialogInterface, onFilterSelect: (FilterModel) -> Unit, filterCall: IFilterCall) {
        dialogueInterface = callback
        onFilterItemClickListener = onFilterSelect
        mFilterCallback= filterCall
    }

    fun removeFilterCallback(){
        dialogueInterface=null
        onFilterItemClickListener=null
        mFilterCallback=null
    }

    override fun onCurrentItemChanged(viewHolder: RecyclerView.ViewHolder?, adapterPosition: Int) {
        // Position 0 hides the close icon. INVISIBLE keeps its layout space, so the title row does
        // not shift. Scrolling to position 2, for example, shows it again.
        if (adapterPosition==ORIGINAL_POS){
            mCloseFilter.visibility = View.INVISIBLE
        }else{
            mCloseFilter.visibility = View.VISIBLE
        }

        // The adapter updates its selected-item highlight for the new centre position.
        filterAdapter.selectItem(adapterPosition,viewHolder)
    }



}
