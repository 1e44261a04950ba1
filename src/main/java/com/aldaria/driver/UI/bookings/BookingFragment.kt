/*
 * Shows a driver's bookings as a list of days, with the bookings of the selected day below, plus
 * total earnings and the completed job count. initView injects the fragment, attaches it to the
 * presenter and requests bookings. The presenter answers through onSuccess, onError and
 * showProgress. onSuccess keeps the response so that onDayClick can switch the lower list to the
 * tapped day.
 */
package com.aldaria.driver.UI.bookings

import android.os.Bundle
import android.view.View

import com.aldaria.driver.AldariaApplication
import com.aldaria.driver.R
import com.aldaria.driver.base.BaseActivity
import com.aldaria.driver.base.BaseFragment
import com.aldaria.driver.customwidgets.ItemOffsetDecoration
import com.aldaria.driver.databinding.FragmentBookingBinding
import com.aldaria.driver.models.booking.BookingResponse
import com.aldaria.driver.utils.AlertFactory
import com.aldaria.driver.utils.Constants

import javax.inject.Inject

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class BookingFragment : BaseFragment<FragmentBookingBinding>(), BookingMvpView, DayClick {

    @Inject
    lateinit var presenter : BookingPresenter<BookingMvpView>

    lateinit var bookingAdapter : BookingsAdapter

    /**
     * Assigned only in onSuccess when status is 200; onDayClick depends on it being set first.
     */
    lateinit var bookingResponse : BookingResponse


    override fun getLayoutRes(): Int {
        return R.layout.fragment_booking
    }



    override fun initView(savedInstanceState: Bundle?) {
        (activity!!.application as AldariaApplication).applicationComponent.inject(this)
        dataBinding.ivBack.setOnClickListener(this)
        dataBinding.rvBookings.addItemDecoration(
            ItemOffsetDecoration(
                context!!,
                R.dimen._10sdp,
                true
            )
        )
        dataBinding.rvDays.addItemDecoration(
            ItemOffsetDecoration(
                context!!,
                R.dimen._7sdp
            )
        )
        // Set before any data arrives; onSuccess replaces it with a new, filled adapter.
        dataBinding.rvBookings.adapter = BookingsAdapter(context!!)
        // Attach before getBookings so the presenter has a view to report results to.
        presenter.onAttach(this)

        presenter.getBookings(6)


    }

    override fun onClick(v: View?) {
        super.onClick(v)
        (activity as BaseActivity<*>).onBackPressed()

    }


    override fun onSuccess(bookingResponse: BookingResponse) {

        // Responses with any other status are ignored: the lists are not updated and no error is
        // shown.
        if(bookingResponse.status == 200){

            this.bookingResponse = bookingResponse


            // When Constants.IS_SUDAN is set, a separate currency format string is used; both
            // receive totalEarning.
            if(Constants.IS_SUDAN) {
                dataBinding.tvEarned.text =
                    String.format(getString(R.string.str_price_with_currency_sdn), bookingResponse.totalEarning)
            }else{
                dataBinding.tvEarned.text =
                    String.format(getString(R.string.str_price_with_currency), bookingResponse.totalEarning)
            }
            dataBinding.tvTotalJobs.text = bookingResponse.totalCompleted.toString()

            dataBinding.rvDays.adapter = DaysAdapter(context!!, bookingResponse.bookings, this)

            bookingAdapter = BookingsAdapter(context!!)

            // The first entry is shown initially, so bookings must hold at least one entry.
            bookingAdapter.setData(bookingResponse.bookings[0].bookings)
            dataBinding.rvBookings.adapter = bookingAdapter


            // Passes true when that entry has bookings, which hides the no-data label.
            showNoData(bookingResponse.bookings[0].bookings.size > 0)
        }
    }

    override fun onError(error: String) {

        AlertFactory.showErrorMessage(context!!, error,  getString(R.string.str_error))
        showNoData(false)
    }

    override fun showProgress(show: Boolean) {
        if(show){
            dataBinding.lottie.animationView.visibility = View.VISIBLE
            dataBinding.lottie.animationView.playAnimation()
        }else{
            dataBinding.lottie.animationView.clearAnimation()
            dataBinding.lottie.animationView.visibility = View.GONE

        }

    }

    /**
     * position indexes bookingResponse.bookings, the same list DaysAdapter was built from.
     */
    override fun onDayClick(position: Int) {

        // Detaching and reattaching the same adapter makes the RecyclerView rebind every row to
        // the new data.
        dataBinding.rvBookings.adapter = null
        bookingAdapter.setData(bookingResponse.bookings[position].bookings)
        dataBinding.rvBookings.adapter = bookingAdapter


        showNoData(bookingResponse.bookings[position].bookings.size > 0)
    }


    /**
     * True hides the label (there is data); false shows it.
     */
    fun showNoData(hide : Boolean){
        if(hide){
            dataBinding.tvNoData.visibility = View.GONE
        }  else{
            dataBinding.tvNoData.visibility = View.VISIBLE
        }
    }

}
