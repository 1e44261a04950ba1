/*
 * Shows the driver's wallet amounts by fetching them with the stored token and writing them into
 * seven text fields. initView injects dependencies and starts the request, which runs on the io
 * scheduler and delivers on the main thread. There, the progress animation is hidden before either
 * the data or an error alert is shown. The request handle is kept so that onDestroyView can
 * dispose of it.
 */
package com.aldaria.driver.UI.wallet

import android.os.Bundle
import android.view.View
import com.aldaria.driver.AldariaApplication
import com.aldaria.driver.R
import com.aldaria.driver.base.BaseFragment
import com.aldaria.driver.databinding.FragmentWalletBinding
import com.aldaria.driver.di.DataManager
import com.aldaria.driver.models.WalletResponse
import com.aldaria.driver.utils.AlertFactory
import com.aldaria.driver.utils.Constants
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class WalletFragment : BaseFragment<FragmentWalletBinding>() {
    @Inject
    lateinit var dataManager: DataManager


    override fun initView(savedInstanceState: Bundle?) {
        (activity!!.application as AldariaApplication).applicationComponent.inject(this)
        dataBinding.ivBack.setOnClickListener(this)
        getWallet()

    }

    /**
     * Pops on any click without checking v, since ivBack is the only view registered with this
     * listener here.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        mFragmentNavigation.popFragment()
    }

    // A request still running when the view goes is dropped; initView asks again for a new view.
    private var walletRequest: Disposable? = null

    override fun onDestroyView() {
        super.onDestroyView()
        walletRequest?.dispose()
    }

    fun getWallet() {
        showProgress(true)
        // The !! throws before any request is made if no token is stored. The stored value gets
        // the "Bearer " prefix to form the authorization value.
        walletRequest = dataManager.iNetworkApi.getWallet("Bearer " + dataManager.sharedPrefsHelper.retrieve(Constants.PersistenceKey.TOKEN)!!)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                showProgress(false)
                println(it.toString())
                populateData(it)
            },
                {
                    showProgress(false)
                    // localizedMessage can be null, so "unknown" stands in as the text shown.
                    onError(it.localizedMessage ?: "unknown")
                })
    }

    private fun populateData(it: WalletResponse) {
        // The flag only chooses which currency format string is used. Both branches fill the same
        // seven fields from the same wallet values.
        if (Constants.IS_SUDAN) {
            dataBinding.tvTripEarning.text = String.format(getString(R.string.str_price_with_currency_sdn), it.wallet.totalEarning)
            dataBinding.tvTripFare.text = String.format(getString(R.string.str_price_with_currency_sdn), it.wallet.currentCash)
            dataBinding.tvVat.text = String.format(getString(R.string.str_price_with_currency_sdn), it.wallet.currentVat)
            dataBinding.tvExtra.text = String.format(getString(R.string.str_price_with_currency_sdn), it.wallet.customerCredit)
            dataBinding.tvRemaining.text = String.format(getString(R.string.str_price_with_currency_sdn), it.wallet.currentCompanyProfit)
            // Payout is computed here as the sum of three wallet values, for example credit 10 +
            // VAT 5 + profit 20 gives 35.
            dataBinding.tvPayout.text = String.format(getString(R.string.str_price_with_currency_sdn), (it.wallet.customerCredit + it.wallet.currentVat + it.wallet.currentCompanyProfit))
            dataBinding.tvTotalEarning.text = String.format(getString(R.string.str_price_with_currency_sdn), it.wallet.currentEarning)
        } else {
            dataBinding.tvTripEarning.text = String.format(getString(R.string.str_price_with_currency), it.wallet.totalEarning)
            dataBinding.tvTripFare.text = String.format(getString(R.string.str_price_with_currency), it.wallet.currentCash)
            dataBinding.tvVat.text = String.format(getString(R.string.str_price_with_currency), it.wallet.currentVat)
            dataBinding.tvExtra.text = String.format(getString(R.string.str_price_with_currency), it.wallet.customerCredit)
            dataBinding.tvRemaining.text = String.format(getString(R.string.str_price_with_currency), it.wallet.currentCompanyProfit)
            dataBinding.tvPayout.text = String.format(getString(R.string.str_price_with_currency), (it.wallet.customerCredit + it.wallet.currentVat + it.wallet.currentCompanyProfit))
            dataBinding.tvTotalEarning.text = String.format(getString(R.string.str_price_with_currency), it.wallet.currentEarning)
        }

    }

    fun showProgress(show: Boolean) {
        if (show) {
            dataBinding.lottie.animationView.visibility = View.VISIBLE
            dataBinding.lottie.animationView.playAnimation()
        } else {
            dataBinding.lottie.animationView.clearAnimation()
            dataBinding.lottie.animationView.visibility = View.GONE
        }
    }

    fun onError(error: String) {
        // context!! throws if a failure arrives after detachment; disposing in onDestroyView stops
        // callbacks once the view is gone.
        AlertFactory.showErrorMessage(
            context!!,
            error,
            getString(R.string.str_error)
        )
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_wallet
    }
}
