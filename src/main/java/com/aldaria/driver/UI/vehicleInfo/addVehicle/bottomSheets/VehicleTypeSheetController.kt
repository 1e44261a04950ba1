/*
 * Wraps a bottom-sheet view: it takes the view's BottomSheetBehavior and fills its RecyclerView
 * through setData. showSheet expands the sheet and hideSheet collapses it. Each one sets the peek
 * height first. Any view that uses this object as click listener closes the sheet.
 */
package com.aldaria.driver.UI.vehicleInfo.addVehicle.bottomSheets

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.aldaria.driver.R
import com.aldaria.driver.customwidgets.ItemOffsetDecoration

class VehicleTypeSheetController constructor(val context: Context, val view: View, val optionSelctionCallBack: OptionSelctionCallBack ): View.OnClickListener{



    /**
     * BottomSheetBehavior.from throws IllegalArgumentException unless the view is a
     * CoordinatorLayout child with that behavior.
     */
    private val typeSheetBehaviour: BottomSheetBehavior<*> = BottomSheetBehavior.from(view)
    private val recycler: RecyclerView = view.findViewById(R.id.rv_sheet)

    init {
        // Added once here, so repeated setData calls, which only swap the adapter, don't stack the
        // offsets.
        recycler.addItemDecoration(ItemOffsetDecoration(context, R.dimen._10sdp))
    }

    fun setData(dataSet: List<Any> ){

        // Each call builds a new adapter that shares this controller's selection callback.
        recycler.adapter = RecyclerSheetAdapter(dataSet ,optionSelctionCallBack)
    }
    fun showSheet(){

        typeSheetBehaviour.peekHeight = context.resources.getDimension(R.dimen._100sdp).toInt()
        typeSheetBehaviour.state = BottomSheetBehavior.STATE_EXPANDED
    }

    fun hideSheet(){
        typeSheetBehaviour.peekHeight = context.resources.getDimension(R.dimen._minus10sdp).toInt()
        typeSheetBehaviour.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    override fun onClick(v: View?) {
        hideSheet()
    }


    interface OptionSelctionCallBack{
        fun onOptionSelction(selction: Any)
    }



}
