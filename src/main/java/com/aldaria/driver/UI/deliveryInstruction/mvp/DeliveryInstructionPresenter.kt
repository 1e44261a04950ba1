/*
 * Uploads the receipt image and customer number to update an order's delivery status, then reports
 * the outcome to the attached view. The network call is subscribed on the io scheduler and
 * observed on the main thread, so the view callbacks run on the main thread.
 */
package com.aldaria.driver.UI.deliveryInstruction.mvp

import com.aldaria.driver.base.BasePresenter
import com.aldaria.driver.di.DataManager
import com.aldaria.driver.utils.Constants
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import javax.inject.Inject
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class DeliveryInstructionPresenter<V : DeliveryInstructionMvpView> @Inject constructor(var dataManager: DataManager) : BasePresenter<V>(), DeliveryInstructionMvpPresenter<V> {
    override fun updateFoodStatus(orderId: String, deliveryStatus: String, receiptImage: String, customerMobile: String) {
        // The view must be attached here or !! throws; the result callbacks use ?. and do nothing
        // if no view is attached.
        getMvpView()!!.showProgress(true)
        dataManager.iNetworkApi.pickedUP(getPart(receiptImage, "receiptImage"),customerMobile, orderId, deliveryStatus, "Bearer " + dataManager.sharedPrefsHelper.retrieve(Constants.PersistenceKey.TOKEN))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    getMvpView()?.showProgress(false)
                    // Passes back the status that was requested, not a value read from the
                    // response.
                    getMvpView()?.updateFoodStatus(deliveryStatus)
                }, {it ->
                    getMvpView()?.showProgress(false)
                    getMvpView()?.onError(getErrorMessage(it))
                })
    }

    fun getPart(filePath: String, name: String): MultipartBody.Part {
        val file = File(filePath)
        val requestBody = RequestBody.create(MediaType.parse("image/*"), file)
        return MultipartBody.Part.createFormData(name, name, requestBody)
    }
}
