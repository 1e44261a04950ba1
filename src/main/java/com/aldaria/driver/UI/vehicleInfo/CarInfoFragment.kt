/*
 * Shows the vehicle details of the driver held in an OtpModel. initView fills the text fields and
 * loads the car photo with Glide, and onClick handles back and photo taps. The model travels as
 * JSON in the fragment arguments and is parsed lazily into user. The loaded bitmap is kept in
 * imagebitmap, which must be set before a photo tap opens showImage's full-screen dialog.
 */
package com.aldaria.driver.UI.vehicleInfo

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.aldaria.driver.R
import com.aldaria.driver.base.BaseFragment
import com.aldaria.driver.databinding.FragmentCarInfoBinding
import com.aldaria.driver.models.login.OtpModel

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

// The user travels in the arguments, so the system can make this screen again after a restart.
class CarInfoFragment() : BaseFragment<FragmentCarInfoBinding>() {
    /**
     * Serializes the model with Gson under ARG_PARAM1; the no-arg constructor leaves arguments
     * unset.
     */
    constructor(otpModel: OtpModel) : this() { arguments = Bundle().apply { putString(ARG_PARAM1, Gson().toJson(otpModel)) } }
    /**
     * Parsed on first access. requireArguments throws if no arguments were set, as with the bare
     * constructor.
     */
    val user: OtpModel by lazy { Gson().fromJson(requireArguments().getString(ARG_PARAM1), OtpModel::class.java) }
    /**
     * Set only when Glide delivers the photo. It stays uninitialized while loading and after a
     * failed load.
     */
    lateinit var imagebitmap: Bitmap

    override fun getLayoutRes(): Int {
        return R.layout.fragment_car_info
    }

    override fun initView(savedInstanceState: Bundle?) {
        dataBinding!!.ivBack.setOnClickListener(this)
        dataBinding!!.ivCarImage.setOnClickListener(this)
        dataBinding!!.tvCarName.setText(user.driver.vehicle.carBrandName_en+" "+user.driver.vehicle.carSubBrandName_en+" "+user.driver.vehicle.model)
        dataBinding!!.tvNumber.setText(user.driver.vehicle.sequenceNumber.toString())
        // The circle crop applies to the delivered bitmap, so the dialog later shows the cropped
        // circle too. camry_ is shown while loading.
        Glide.with(this)
            .asBitmap()
            .apply(RequestOptions.circleCropTransform())
            .placeholder(R.drawable.camry_)
            .load(user.driver.vehicle.driverCarImage)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // Kept for the tap-to-enlarge dialog.
                    imagebitmap=resource
                    dataBinding!!.ivCarImage.setImageBitmap(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {

                }
            })
        dataBinding!!.tvPlateletters.setText(user.driver.vehicle.plateLetterLeft+" "+user.driver.vehicle.plateLetterMiddle+" "+user.driver.vehicle.plateLetterRight)
        dataBinding!!.tvPlatenumber.setText(user.driver.vehicle.plateNumber.toString())
        dataBinding!!.tvCartype.setText(user.driver.vehicle.carTypeName_en.toString())
        dataBinding!!.tvcompany.setText(user.driver.vehicle.carBrandName_en.toString())
        dataBinding!!.tvCarColor.setText(user.driver.vehicle.colour.toString())
    }
    override fun onClick(v: View?) {
        super.onClick(v)
        // Back pops this fragment. A photo tap opens the dialog only once imagebitmap is set, so
        // taps during loading do nothing.
        if (v?.id == R.id.iv__back) {
            mFragmentNavigation.popFragment()
        }else if (v?.id==R.id.ivCarImage&&this::imagebitmap.isInitialized){
            showImage(imagebitmap)
        }
    }

    fun showImage( imagebitmap: Bitmap){
        // context!! throws if the fragment is detached when this runs.
        val dialog =  Dialog(context!!)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // A transparent window background leaves only the image visible.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setOnDismissListener(object :DialogInterface.OnDismissListener{
            override fun onDismiss(dialogInterface: DialogInterface?) {

            }

        })
        val imageView = ImageView(activity)
        imageView.setImageBitmap(imagebitmap)
        // MATCH_PARENT in both directions makes the image fill the dialog window.
        dialog.addContentView(imageView,  RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT))
        dialog.show()
    }
}
