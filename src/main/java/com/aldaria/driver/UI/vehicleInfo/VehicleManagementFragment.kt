/*
 * Shows the vehicle stored on the saved user record (brand name, plate number and car image) and
 * sends taps to navigation. initView injects dependencies, attaches the presenter and registers
 * this fragment as click listener for three views. It then reads the user JSON from shared
 * preferences, parses it with Gson into OtpModel and fills the content card from it. onClick then
 * pops back, opens vehicle registration, or opens car details with that same user object, so user
 * must be set in initView before any content tap is handled.
 */
package com.aldaria.driver.UI.vehicleInfo

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.gson.Gson
import com.aldaria.driver.AldariaApplication
import com.aldaria.driver.R
import com.aldaria.driver.UI.vehicleInfo.vehcileManagementMVP.vehicleManagementMvpView
import com.aldaria.driver.UI.vehicleInfo.vehcileManagementMVP.vehicleManagmentPresenter
import com.aldaria.driver.UI.vehicleInfo.vehicleRegistration.VehicleRegistrationFragment
import com.aldaria.driver.base.BaseFragment
import com.aldaria.driver.databinding.FragmentVehicleMangmentBinding
import com.aldaria.driver.di.DataManager
import com.aldaria.driver.models.login.OtpModel
import com.aldaria.driver.utils.Constants
import com.aldaria.driver.utils.UtilsFile
import javax.inject.Inject

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class VehicleManagementFragment : BaseFragment<FragmentVehicleMangmentBinding>(), vehicleManagementMvpView {
    @Inject
    lateinit var dataManager: DataManager
    @Inject
    lateinit var mPresenter: vehicleManagmentPresenter<vehicleManagementMvpView>
    /**
     * Assigned only in initView; onClick reads it for the content tap.
     */
    lateinit var user:OtpModel


    /**
     * this method called to initialize the view
     */
    override fun initView(savedInstanceState: Bundle?) {
        (activity!!.application as AldariaApplication).applicationComponent.inject(this)
        // Must follow the inject call, since mPresenter and dataManager are lateinit and throw if
        // read before injection.
        mPresenter.onAttach(this)
        // All three ids registered here are dispatched by onClick below.
        dataBinding.ivBack.setOnClickListener(this)
        dataBinding.ivAddVehicle.setOnClickListener(this)
        dataBinding.content.setOnClickListener(this)
        // the stored user must exist here; a missing entry fails the cast
        user = dataManager.sharedPrefsHelper.retrieve(Constants.PersistenceKey.USER)?.let {
            Gson().fromJson(it, OtpModel::class.java)
        } as OtpModel

        // The card's children are found by id under content; only the English brand name is shown,
        // whatever the locale.
        dataBinding.content.findViewById<TextView>(R.id.tvName).text = user.driver.vehicle.carBrandName_en
        // The template turns plateNumber into text through its string form.
        dataBinding.content.findViewById<TextView>(R.id.tvPlate).text = "${user.driver.vehicle.plateNumber}"
        // setImageResource expects a drawable resource id, which getCarImage supplies for the car
        // type id.
        dataBinding.content.findViewById<ImageView>(R.id.ivCarDetail).setImageResource(UtilsFile.getCarImage(user.driver.vehicle.carTypeId))

}


    override fun onClick(v: View?) {
        super.onClick(v)
        // v!! throws on a null view.
        when(v!!.id){
            R.id.ivBack ->    mFragmentNavigation.popFragment()
            R.id.ivAddVehicle ->{
                mFragmentNavigation.pushFragment(VehicleRegistrationFragment())
            }
            R.id.content ->{
                // Hands the user parsed in initView to the details screen, so no second
                // preferences read is needed.
                mFragmentNavigation.pushFragment(CarInfoFragment(user))
            }
        }
    }

    /**
     * add your fragment layout to here
     */
    override fun getLayoutRes(): Int = R.layout.fragment_vehicle_mangment

}
