/*
 * Runs the IP lookup for the splash view. The request goes to Endpoints.IP_CHECK_URL on an io
 * thread, and the result comes back on the main thread. Progress is shown before the call and
 * hidden before either outcome is passed on.
 */
package com.aldaria.driver.UI.splash.mvp

import com.aldaria.driver.base.BasePresenter
import com.aldaria.driver.di.DataManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class SplashPresenter<V : SplashMvpView> @Inject constructor(var dataManager: DataManager) : BasePresenter<V>(), SplashMvpPresenter<V>{
    override fun ipCheck() {
        getMvpView()?.showProgress(true)
        dataManager.iNetworkApi.checkIPAddress(com.aldaria.driver.network.Endpoints.IP_CHECK_URL)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                getMvpView()?.showProgress(false)
                // getMvpView() may return null after the view detaches, and the result is then
                // dropped.
                getMvpView()?.onIpCheckResponse(response)
            }, { throwable ->
                getMvpView()?.showProgress(false)
                val errorMessage: String? = getErrorMessage(throwable)
                // When getErrorMessage returns null, the view gets no error call, so nothing on
                // the view side reacts to the failure.
                if (errorMessage != null) {
                    getMvpView()?.onError(errorMessage)
                }
            })

    }
}
