/*
 * Rating screen shown after a ride. The driver swipes among three feedback pages, can type a
 * comment and presses done. The text of the current page is mapped to a star rating, and the
 * presenter sends it with the booking id, passenger id and comment. The presenter answers through
 * the MvpView methods: onRatingSent deletes the stored booking keys and clears the fragment stack,
 * the onError overloads show an alert, and showProgress toggles a Lottie animation.
 */
package com.aldaria.driver.UI.HowwasRide

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewpager.widget.ViewPager
import com.google.gson.Gson
import com.aldaria.driver.AldariaApplication
import com.aldaria.driver.R
import com.aldaria.driver.UI.Home.HomeActivity
import com.aldaria.driver.UI.HowwasRide.mvp.HowwasYourRideMvpView
import com.aldaria.driver.UI.HowwasRide.mvp.HowwasYourRidePresenter
import com.aldaria.driver.base.BaseActivity
import com.aldaria.driver.base.BaseFragment
import com.aldaria.driver.customwidgets.MunrahEditText
import com.aldaria.driver.databinding.FragmentHowWasYourRideBinding
import com.aldaria.driver.di.DataManager
import com.aldaria.driver.models.bookingRequest.BookingRequestResponse
import com.aldaria.driver.utils.AlertFactory
import com.aldaria.driver.utils.Constants
import javax.inject.Inject

class HowWasYourRideFragment() :
    BaseFragment<FragmentHowWasYourRideBinding>(), HowwasYourRideMvpView {
    // The booking travels in the arguments, so the system can make this screen again after a restart.
    constructor(bookingRequestResponse: BookingRequestResponse) : this() {
        // Gson turns the whole response into a JSON string under "booking", and the lazy property
        // below parses it back.
        arguments = Bundle().apply { putString("booking", Gson().toJson(bookingRequestResponse)) }
    }
    /**
     * Parsed once per instance on first read; requireArguments throws if the fragment was built
     * without arguments.
     */
    val bookingRequestResponse: BookingRequestResponse by lazy {
        Gson().fromJson(requireArguments().getString("booking"), BookingRequestResponse::class.java)
    }


    @Inject
    lateinit var dataManager: DataManager

    @Inject
    lateinit var presenter: HowwasYourRidePresenter<HowwasYourRideMvpView>

    override fun getLayoutRes(): Int = R.layout.fragment_how_was_your_ride
    /**
     * The adapter keeps this same list object, so clearing and refilling it changes what the pager
     * shows.
     */
    val list = mutableListOf<FeedBackModel>()

    override fun initView(savedInstanceState: Bundle?) {
        (activity?.application as AldariaApplication).applicationComponent.inject(this)
        // Injection and attach come first because every later click and callback uses presenter or
        // dataManager.
        presenter.onAttach(this)
        this.requireView().findViewById<AppCompatImageView>(R.id.ivBack)
            .setOnClickListener(this)

        // The text kept in each model is matched again in onClick to work out the rating, so it
        // must stay equal to these same string resources. A view made anew starts the list again.
        list.clear()
        list.add(FeedBackModel(R.drawable.feedback_good, getString(R.string.str_ride_good)))
        list.add(FeedBackModel(R.drawable.feedback_average, getString(R.string.str_ride_avg)))
        list.add(FeedBackModel(R.drawable.feedback_hideous, getString(R.string.str_ride_hideous)))

        dataBinding.btDone.setOnClickListener(this)
        dataBinding.ivBack.setOnClickListener(this)
        val viewPager = this.requireView().findViewById<ViewPager>(R.id.viewPager)
        // currentItem from this pager indexes the list in onClick.
        viewPager.adapter = HowRidePagerAdapter(this.requireContext(), list)


    }


    override fun onClick(v: View?) {
        super.onClick(v)
        if (v == null) {
            throw NullPointerException()
        } else if (v.id == R.id.btDone) {
            val viewPager = this.requireView().findViewById<ViewPager>(R.id.viewPager)
            // For example, swiping to the second page gives index 1, the average model, and so
            // rating "3".
            val item = list[viewPager.currentItem]
            // Map the selected feedback page to a star rating
            val rating = if (item.text == getString(R.string.str_ride_good)) "5"
            else if (item.text == getString(R.string.str_ride_avg)) "3"
            else if (item.text == getString(R.string.str_ride_hideous)) "1"
            else "0"
            // Kotlin's toString on a null id gives the text "null".
            val reqId = bookingRequestResponse.bookingRequest?.id.toString()
            val passId = bookingRequestResponse.passenger?.id.toString()
            val comment =
                this.requireView().findViewById<MunrahEditText>(R.id.edAddComment).text.toString()
            // The result comes back through showProgress, then onRatingSent or onError.
            presenter.sendRating(reqId, passId, rating, comment)

        } else if (v.id == R.id.ivBack) {
            (activity as HomeActivity).onBackPressed()
        }
    }

    override fun onRatingSent() {
        // Both keys are deleted before the stack is cleared.
        dataManager.sharedPrefsHelper.delete(Constants.PersistenceKey.BOOKING)
        dataManager.sharedPrefsHelper.delete(Constants.PersistenceKey.ISBOOKINGAVAILABLE)
        (activity as BaseActivity<*>).fragNavController.clearStack()

    }

    override fun onError(error: String) {
        AlertFactory.showErrorMessage(this.requireContext(), error, getString(R.string.str_error))
    }

    /**
     * This overload takes a string resource id and resolves it before showing the alert.
     */
    override fun onError(error: Int) {
        AlertFactory.showErrorMessage(
            this.requireContext(),
            getString(error),
            getString(R.string.str_error)
        )
    }


    override fun showProgress(show: Boolean) {
        // Visibility and playback are switched together.
        if (show) {
            dataBinding.lottie.animationView.visibility = View.VISIBLE
            dataBinding.lottie.animationView.playAnimation()
        } else {
            dataBinding.lottie.animationView.clearAnimation()
            dataBinding.lottie.animationView.visibility = View.GONE
        }
    }
}
