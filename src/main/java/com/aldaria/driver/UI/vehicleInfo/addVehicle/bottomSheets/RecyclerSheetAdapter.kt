/*
 * Lists one kind of option (car types, brands, sub-brands, plate types or banks) as text rows and
 * reports the tapped element through the callback. The kind is decided from the first element.
 * Each row shows the Arabic or English name depending on the current locale. The element is passed
 * back as Any, so the receiver must cast it to the kind it supplied.
 */
package com.aldaria.driver.UI.vehicleInfo.addVehicle.bottomSheets

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.aldaria.driver.R
import com.aldaria.driver.customwidgets.MunrahTextView
import com.aldaria.driver.models.bankListResponse.Banks
import com.aldaria.driver.models.carBrand.CarBrands
import com.aldaria.driver.models.carBrand.CarSubBrands
import com.aldaria.driver.models.carType.CarTypes
import com.aldaria.driver.models.plateType.PlateTypes
import com.zeugmasolutions.localehelper.LocaleHelper
import java.util.Locale

class RecyclerSheetAdapter (val dataSet: List<Any>, val optionSelctionCallBack: VehicleTypeSheetController.OptionSelctionCallBack ) : RecyclerView.Adapter<RecyclerSheetAdapter.ViewHolder>() {
    override fun getItemCount(): Int = dataSet.size


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_recycler_sheet, parent, false)
        )

    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The list must hold one kind only: every element is cast to the type of dataSet[0], so a
        // mixed list throws ClassCastException. Binding happens only when getItemCount is above
        // zero, so dataSet[0] exists. For example, PlateTypes under an Arabic locale show
        // arabicName and otherwise englishName.
        if(dataSet[0] is CarTypes)holder.item.text = if (isArabic(holder.item.context)) (dataSet[position] as CarTypes).arabicName else (dataSet[position] as CarTypes).carName
        else if(dataSet[0] is CarBrands)holder.item.text = if (isArabic(holder.item.context)) (dataSet[position] as CarBrands).name_ar else (dataSet[position] as CarBrands).name_en
        else if(dataSet[0] is CarSubBrands)holder.item.text =if (isArabic(holder.item.context)) (dataSet[position] as CarSubBrands).name_ar else (dataSet[position] as CarSubBrands).name_en
        else if(dataSet[0] is PlateTypes)holder.item.text = if (isArabic(holder.item.context)) (dataSet[position] as PlateTypes).arabicName else (dataSet[position] as PlateTypes).englishName
        else if(dataSet[0] is Banks)holder.item.text = if (isArabic(holder.item.context)) (dataSet[position] as Banks).bankName_ar else (dataSet[position] as Banks).bankName_en

        // The whole row is clickable, and the element at the position bound here is sent to the
        // callback.
        holder.itemView.setOnClickListener {
            optionSelctionCallBack.onOptionSelction(dataSet[position])
        }
    }
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var item: MunrahTextView = view.findViewById(R.id.item)
    }
    /**
     * Only the language code is compared, so any Arabic regional locale such as ar-SA also counts
     * as Arabic.
     */
    fun isArabic(context: Context): Boolean
            = LocaleHelper.getLocale(context).getLanguage() == Locale("ar").language
}
