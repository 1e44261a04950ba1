/*
 * Ties three presenters, the GPS listener, the bound location service and the sheet controllers to
 * a set of shared fields. Positions from either source pass through track into the TripMeter and
 * myLatLng. routeTo stores a target that createRoute uses up once a fix exists, sending a Google
 * request for the drawn line and a Mapbox request for navigation. Each job moves through string
 * status codes held in RideState, DeliveryState or FoodDeliveryState. Presenter answers rebuild
 * the matching sheet and reroute the map, and the end of a job pushes EnterAmountFragment.
 */
package com.aldaria.driver.UI.Home

import android.Manifest
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.view.View
import android.view.WindowManager

import androidx.core.content.ContextCompat

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.mapbox.api.directions.v5.models.DirectionsResponse
import com.mapbox.api.directions.v5.models.DirectionsRoute
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.Mapbox
import com.mapbox.services.android.navigation.ui.v5.NavigationLauncher
import com.mapbox.services.android.navigation.ui.v5.NavigationLauncherOptions
import com.mapbox.services.android.navigation.v5.navigation.NavigationRoute
import com.aldaria.driver.AldariaApplication
import com.aldaria.driver.GPS.AppConstants
import com.aldaria.driver.GPS.LocationListener
import com.aldaria.driver.GPS.TripMeter
import com.aldaria.driver.GPS.TripMeter.Companion.format
import com.aldaria.driver.R
import com.aldaria.driver.UI.DeliveryState
import com.aldaria.driver.UI.FoodDeliveryState
import com.aldaria.driver.UI.RideState
import com.aldaria.driver.UI.Home.inRide.InRideSheetController
import com.aldaria.driver.UI.Home.mvp.HomeFragmentMvpView
import com.aldaria.driver.UI.Home.mvp.HomeFragmentPresenter
import com.aldaria.driver.UI.Home.rideInvitation.RideInvitationController
import com.aldaria.driver.UI.amount.EnterAmountFragment
import com.aldaria.driver.UI.deliveryHome.deliveryInvitation.DeliveryInstructionController
import com.aldaria.driver.UI.deliveryHome.deliveryInvitation.DeliveryInvitationController
import com.aldaria.driver.UI.deliveryHome.deliveryInvitation.FoodInvitationController
import com.aldaria.driver.UI.deliveryHome.inDeliverySheet.InDeliverySheetController
import com.aldaria.driver.UI.deliveryHome.inDeliverySheet.InFoodSheetController
import com.aldaria.driver.UI.deliveryHome.mvp.DeliveryFragmentMvpView
import com.aldaria.driver.UI.deliveryHome.mvp.DeliveryFragmentPresenter
import com.aldaria.driver.UI.deliveryHome.mvp.FoodFragmentMvpView
import com.aldaria.driver.UI.deliveryHome.mvp.FoodFragmentPresenter
import com.aldaria.driver.UI.deliveryInstruction.DeliveryInstructionFragment
import com.aldaria.driver.base.BaseFragment
import com.aldaria.driver.databinding.FragmentHomeBinding
import com.aldaria.driver.di.DataManager
import com.aldaria.driver.models.acceptBooking.AcceptBookingResponse
import com.aldaria.driver.models.acceptBookingDetail.acceptBookingDetailResponse
import com.aldaria.driver.models.acceptOrder.AcceptOrderResponse
import com.aldaria.driver.models.bookingRequest.BookingRequestResponse
import com.aldaria.driver.models.cancelBookingResponse.cancelBookingResponse
import com.aldaria.driver.models.deliveryOrderDetails.OrderDetailsResponse
import com.aldaria.driver.models.foodOrderResponse.FoodOrderResponse
import com.aldaria.driver.models.login.OtpModel
import com.aldaria.driver.services.LocationForegroundService.LocationUpdatesService
import com.aldaria.driver.utils.AlertFactory
import com.aldaria.driver.utils.Comunication
import com.aldaria.driver.utils.Constants.PersistenceKey
import com.aldaria.driver.utils.UtilsFile

import java.util.Timer

import javax.inject.Inject

import liuuu.laurence.maputility.MapsController
import liuuu.laurence.maputility.api.RetrofitClient
import liuuu.laurence.maputility.model.google.directions.Directions
import liuuu.laurence.maputility.model.others.Route

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Root of HomeActivity: the online switch and the published position, the pushed ride requests
 * (queued and shown one by one by HomeFragmentStartRequestTimer), the ride from accept to fare, and
 * delivery and food orders from invitation to payment.
 */
class HomeFragment : BaseFragment<FragmentHomeBinding>(),
        OnMapReadyCallback, LocationListener.AldariaLocationCallback, LocationUpdatesService.LocationCallBacks,
        HomeFragmentMvpView, RideInvitationController.InvitationActions, InRideSheetController.InRideSheetActions,
        DeliveryFragmentMvpView, DeliveryInvitationController.InvitationActions, InDeliverySheetController.InDeliveryActions,
        FoodFragmentMvpView, FoodInvitationController.InvitationActions, InFoodSheetController.InFoodActions,
        DeliveryInstructionController {

    /**
     * The four injected fields are filled by applicationComponent.inject(this) in initView and
     * must not be read before it.
     */
    @Inject
    lateinit var deliverypresenter: DeliveryFragmentPresenter<DeliveryFragmentMvpView>
    @Inject
    lateinit var foodDeliverypresenter: FoodFragmentPresenter<FoodFragmentMvpView>
    @Inject
    lateinit var presenter: HomeFragmentPresenter<HomeFragmentMvpView>
    @Inject
    lateinit var dataManager: DataManager

    /**
     * Assigned only in onMapReady; wraps the GoogleMap for the marker and the drawn route.
     */
    lateinit var mMapsController: MapsController
    var googleMap: GoogleMap? = null
    /**
     * The logged-in driver, parsed from shared prefs in initView; its id, name and vehicle feed
     * every publish and accept.
     */
    lateinit var user: OtpModel
    /**
     * Set by a pushed request, or restored from prefs in initView; accept uses its id and stores
     * it as JSON.
     */
    lateinit var bookingmodel: BookingRequestResponse
    lateinit var orderModel: OrderDetailsResponse
    lateinit var foodModel: FoodOrderResponse
    /**
     * Set in onBookingDetail just before inRideSheetController, so locationPublish reads it only
     * once it exists.
     */
    private lateinit var bookingDetail: acceptBookingDetailResponse

    // Pushed booking request ids; each timer tick shows requestArray[requestIndex].
    val requestArray = ArrayList<String>()
    /**
     * Position in requestArray of the request to show next; onRideAccept resets it to 0 together
     * with the list.
     */
    var requestIndex = 0
    /**
     * Created by startRequestTimer; onRideIgnore and onRideAccept cancel it.
     */
    lateinit var timerResponseDriver: Timer

    /**
     * Kept across view rebuilds, so the first-fix state and its registration survive a FragNav
     * pop.
     */
    private lateinit var aldariaLocationListener: LocationListener
    private lateinit var rideInvitationController: RideInvitationController
    private lateinit var deliveryInvitationController: DeliveryInvitationController
    private lateinit var foodInvitationController: FoodInvitationController
    // Set while a job runs; the view is made again when FragNav pops back, and its sheet with it.
    private var inRideSheetController: InRideSheetController? = null
    private var inDeliverySheetController: InDeliverySheetController? = null
    private var inFoodSheetController: InFoodSheetController? = null

    /**
     * Whether the driver switched online; the location service is bound only while it is true.
     */
    private var online = false
    /**
     * When true, the next onResume starts the listener. It is cleared before starting and set
     * again by askForPermission or locationOff, so returning from the dialog or the settings
     * retries once.
     */
    private var listen = true
    /**
     * (0, 0) stands for no fix yet; createRoute waits until it changes.
     */
    private var myLatLng: LatLng = LatLng(0.0, 0.0)
    /**
     * Pending end of a route, set by routeTo and used up by createRoute.
     */
    private var target: LatLng? = null
    /**
     * The first Mapbox route, handed to NavigationLauncher by the navigate button.
     */
    var currentRoute: DirectionsRoute? = null

    // The trip measured from the fixes: ride start to end, order accept to delivery.
    private val tripMeter = TripMeter()

    override fun getLayoutRes(): Int {
        return R.layout.fragment_home
    }

    /**
     * Runs each time the view is made (FragNav detaches this screen under a pushed one), so the
     * sheet of a job in progress is rebuilt here; a stored booking resumes through its detail.
     */
    override fun initView(savedInstanceState: Bundle?) {
        (activity!!.application as AldariaApplication).applicationComponent.inject(this)
        // The stored user must exist here; the !! throws if prefs hold none.
        user = Gson().fromJson(dataManager.sharedPrefsHelper.retrieve(PersistenceKey.USER)!!, OtpModel::class.java)
        // Mapbox refuses a token without the "pk." form before any request.
        Mapbox.getInstance(context!!, "pk.YOUR_MAPBOX_ACCESS_TOKEN")
        // Presenters are attached before any request below, such as getAcceptBookingDetail, can
        // answer into this view.
        presenter.onAttach(this)
        deliverypresenter.onAttach(this)
        foodDeliverypresenter.onAttach(this)

        // The MapView needs its own lifecycle calls; onCreate comes first and onStart is forwarded
        // below.
        dataBinding.mapView.onCreate(savedInstanceState)
        dataBinding.mapView.getMapAsync(this)
        // Hidden and disabled until a Mapbox route arrives and a job shows the button.
        dataBinding.btnNavigate.apply {
            isEnabled = false
            visibility = View.INVISIBLE
        }
        dataBinding.ivSideMenu.setOnClickListener(this)
        dataBinding.btnNavigate.setOnClickListener(this)
        // The checked state is set before the listener is attached, so restoring it on a rebuild
        // does not bind the service again.
        dataBinding.svOnline.isChecked = online
        showStatus()
        dataBinding.svOnline.setOnCheckedChangeListener { _, isChecked -> switchOnline(isChecked) }
        // Keeps the display awake while this screen is up, as the driver follows the map.
        activity!!.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // The listener is built once per fragment, not once per view, so it keeps its state.
        if (!this::aldariaLocationListener.isInitialized) aldariaLocationListener = LocationListener(activity!!, this)
        rideInvitationController = RideInvitationController(context!!, dataBinding.rideInvitationSheet, this)
        deliveryInvitationController = DeliveryInvitationController(context!!, dataBinding.deliveryInvitationSheet, this)
        foodInvitationController = FoodInvitationController(context!!, dataBinding.foodInvitationSheet, this)
        // The invitation sheets start hidden on every rebuild; a job in progress is restored from
        // its controller below.
        rideReceived(false)
        dataBinding.deliveryInvitationSheet.visibility = View.GONE
        dataBinding.foodInvitationSheet.visibility = View.GONE
        // Lets DriverMessagingService reach this instance while the view exists.
        current = this

        // A booking accepted before a restart is restored from prefs and resumed through its
        // detail, which rebuilds the in-ride sheet.
        if (dataManager.sharedPrefsHelper.retrieve(PersistenceKey.ISBOOKINGAVAILABLE, false)) {
            bookingmodel = Gson().fromJson(dataManager.sharedPrefsHelper.retrieve(PersistenceKey.BOOKING), BookingRequestResponse::class.java)
            presenter.getAcceptBookingDetail(bookingmodel.bookingRequest?.id.toString())
        }
        // A non-null controller means that job was running when the view was torn down; its sheet
        // is rebuilt on the new views.
        if (inDeliverySheetController != null) deliverySheet()
        if (inFoodSheetController != null) foodSheet()
    }

    override fun onStart() {
        super.onStart()
        dataBinding.mapView.onStart()
    }

    // Location starts here, and again after the permission request or the location settings.
    override fun onResume() {
        super.onResume()
        // The listener starts only when listen is set, so a plain resume does not register it
        // twice.
        if (listen) {
            listen = false
            aldariaLocationListener.startLocationListening()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared only if no newer view has already taken the slot.
        if (current == this) current = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // The service was bound while online, so it is unbound with the fragment.
        if (online) activity!!.unbindService(connection)
        mService = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity supplies the side-menu callback.
        if (context is BaseFragment.clickCallbacks) {
            mclickCallbacks = context
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // Both buttons share this handler and are told apart by view id.
        if (v!!.id == R.id.ivSideMenu) {
            mclickCallbacks.onSideMenuButtonClick()
        } else if (v.id == R.id.btnNavigate) {
            // Opens the Mapbox navigation screen with the last fetched route.
            NavigationLauncher.startNavigation(activity, NavigationLauncherOptions.builder().directionsRoute(currentRoute).build())
        }
    }

    /**
     * Runs once getMapAsync finishes; until then googleMap is null and the marker and camera steps
     * are skipped.
     */
    override fun onMapReady(mMap: GoogleMap?) {
        googleMap = mMap
        mMapsController = MapsController(context!!, mMap!!)
    }

    // ---- online status and location ----

    private val connection = object : ServiceConnection {
        // Binding is asynchronous, so mService is set here and not in switchOnline.
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            // A binder of another type leaves mService null, and no updates are requested.
            mService = (service as? LocationUpdatesService.LocalBinder)?.service
            // The service's fixes come back through locationreceived, which publishes them.
            mService?.requestLocationUpdates(this@HomeFragment)
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            mService = null
        }
    }

    /**
     * Online binds the location service, whose fixes are published and reported; offline ends it
     * and publishes the offline record.
     */
    private fun switchOnline(isOnline: Boolean) {
        online = isOnline
        showStatus()
        if (isOnline) {
            // BIND_AUTO_CREATE creates the service if it is not running; the connection above
            // receives it.
            activity!!.bindService(Intent(activity, LocationUpdatesService::class.java), connection, Context.BIND_AUTO_CREATE)
        } else {
            // Updates stop before the unbind, so no fix is published after going offline.
            mService?.removeLocationUpdates()
            mService = null
            activity!!.unbindService(connection)
            (activity as HomeActivity).driverOffline()
        }
    }

    private fun showStatus() {
        // The label and the offline bar both follow the online flag.
        dataBinding.tvDriverStatus.setText(if (online) R.string.str_online else R.string.str_offline)
        dataBinding.offlineBar.visibility = if (online) View.GONE else View.VISIBLE
    }

    /**
     * Reached once per listener from the GPS path. Permission was already granted, or the listener
     * would not report, so enabling the my-location layer is allowed here.
     */
    override fun showFirstLocation(latlng: LatLng) {
        if (googleMap != null) {
            googleMap!!.isMyLocationEnabled = true
            mMapsController.setCustomMarker(latlng)
            mMapsController.animateZoomInCamera(latlng)
        }
        // The first fix is also tracked and may start a pending route.
        locationReceived(latlng)
    }

    /**
     * Foreground GPS path: it tracks the fix and retries a pending route, but does not publish.
     */
    override fun locationReceived(latlng: LatLng) {
        track(latlng)
        createRoute()
    }

    /**
     * Lets onResume restart the listener after the permission dialog closes.
     */
    override fun askForPermission() {
        listen = true
    }

    /**
     * Lets onResume restart the listener after the location settings return.
     */
    override fun locationOff() {
        listen = true
    }

    /**
     * Service path, active only while online: every fix is tracked and published.
     */
    override fun locationreceived(latLng: LatLng) {
        track(latLng)
        locationPublish(latLng)
    }

    /**
     * Both location paths feed the same TripMeter and myLatLng, which createRoute and the
     * end-of-job calls read.
     */
    private fun track(latLng: LatLng) {
        tripMeter.track(latLng)
        myLatLng = latLng
    }

    /**
     * The online driver record (the keys HomeActivity.driverOffline publishes) goes out through
     * Comunication; the position is reported with WASL, with a customer on board once the ride has started.
     */
    fun locationPublish(latLng: LatLng) {
        if (googleMap != null) mMapsController.setCustomMarker(latLng)
        // A ride counts only while its sheet exists.
        val ride = if (inRideSheetController != null) bookingDetail.booking else null
        val mData = JsonObject()
        mData.addProperty("name", user.driver.name)
        mData.addProperty("latitude", latLng.latitude)
        mData.addProperty("longitude", latLng.longitude)
        mData.addProperty("userID", user.driver.id.toString())
        // With no ride this sends bookingId 0, status 0 and BookingAvailable 1. During a started
        // ride it sends the booking id, status 5 and BookingAvailable 0.
        mData.addProperty("bookingId", ride?.id ?: 0)
        mData.addProperty("status", if (ride == null) 0 else RideState.rideStatus.toInt())
        mData.addProperty("OnlineStatus", 1)
        mData.addProperty("BookingAvailable", if (ride == null) 1 else 0)
        // The car type is added only when the vehicle has a non-zero type id.
        if (user.driver.vehicle.carTypeId != 0)
            mData.addProperty("driverCarType", user.driver.vehicle.carTypeId)
        // Without a network the record is dropped for this fix, not queued.
        if (UtilsFile.isNetworkAvailable(context)) {
            Comunication.publish(user.driver.id.toString(), mData)
        }
        // The last argument is 1 only while the ride status is "5", that is, started.
        presenter.sendLocationWASL("${latLng.latitude}", "${latLng.longitude}", if (RideState.rideStatus == "5") 1 else 0)
    }

    // ---- routes ----

    /** Sets the route's end ("lat,lng"), drawn from the driver's position once a fix is known; null clears it. */
    private fun routeTo(latLong: String?) {
        // Any old route is cleared first, so a null argument only clears the map.
        mMapsController.clearMarkersAndRoute()
        // A "lat,lng" string such as "24.5,54.3" becomes LatLng(24.5, 54.3).
        target = latLong?.split(",")?.let { LatLng(it[0].toDouble(), it[1].toDouble()) }
        createRoute()
    }

    /**
     * Two requests go out: the Google one draws the polyline, the Mapbox one is kept for
     * navigation.
     */
    fun createRoute() {
        // Without a pending target there is nothing to draw.
        val end = target ?: return
        // Before the first fix the target is kept, so the next fix from either path retries.
        if (myLatLng == LatLng(0.0, 0.0)) return
        // Clearing the target first means each target is requested once; later fixes do not redraw
        // the route.
        target = null
        getRoute(myLatLng, end)
        getRoute(Point.fromLngLat(myLatLng.longitude, myLatLng.latitude), Point.fromLngLat(end.longitude, end.latitude))
    }

    private fun getRoute(start: LatLng, end: LatLng) {
        // Only a response with status "OK" is drawn, from the first leg of the first route, with
        // its overview polyline.
        RetrofitClient.googleMethods()
                .getDirections("${start.latitude},${start.longitude}", "${end.latitude},${end.longitude}",
                        "YOUR_GOOGLE_MAPS_API_KEY").enqueue(object : Callback<Directions> {
                    override fun onResponse(call: Call<Directions>, response: Response<Directions>) {
                        val data = response.body()
                        if (data?.status == "OK") {
                            val leg = data.routes[0].legs[0]
                            mMapsController.setMarkersAndRoute(Route("start", "end", leg.startLocation.lat,
                                    leg.startLocation.lng, leg.endLocation.lat, leg.endLocation.lng, data.routes[0].overviewPolyline.points))
                        }
                    }

                    // A failed request leaves the map without a route; nothing retries it.
                    override fun onFailure(call: Call<Directions>, t: Throwable) {
                    }
                })
    }

    private fun getRoute(originPoint: Point, endPoint: Point) {
        // Uses the token that Mapbox.getInstance registered in initView.
        NavigationRoute.builder(context!!.applicationContext)
                .accessToken(Mapbox.getAccessToken()!!)
                .origin(originPoint)
                .destination(endPoint)
                .build()
                .getRoute(object : Callback<DirectionsResponse> {
                    override fun onResponse(call: Call<DirectionsResponse>, response: Response<DirectionsResponse>) {
                        // Takes the first route, or null when the body has none; the button is
                        // enabled either way.
                        currentRoute = response.body()?.routes()?.firstOrNull()
                        dataBinding.btnNavigate.isEnabled = true
                    }

                    override fun onFailure(call: Call<DirectionsResponse>, t: Throwable) {
                    }
                })
    }

    /**
     * Shared end of a ride or delivery: it stops the meter, clears the route and hides the
     * navigate button.
     */
    private fun endJob() {
        tripMeter.stop()
        routeTo(null)
        dataBinding.btnNavigate.visibility = View.INVISIBLE
    }

    // ---- ride requests and the ride ----

    fun rideReceived(isRide: Boolean) {
        // Only the visibility changes; rideInvitationController fills the content.
        dataBinding.rideInvitationSheet.visibility = if (isRide) View.VISIBLE else View.GONE
    }

    /** Shows the queued requests from requestIndex on; a cancelled Timer cannot be scheduled again. */
    fun startRequestTimer() {
        // A daemon timer with no delay and a 20000 ms period shows a queued request at once and
        // the next one every 20 seconds.
        timerResponseDriver = Timer(true)
        timerResponseDriver.schedule(HomeFragmentStartRequestTimer(this), 0, 20000)
    }

    /**
     * The request shown by the timer fills the invitation sheet and routes to its pick-up.
     */
    override fun onbookingRequestReceived(bookingRequestResponse: BookingRequestResponse) {
        bookingmodel = bookingRequestResponse
        rideInvitationController.updateSheet(bookingRequestResponse)
        rideReceived(true)
        routeTo(bookingRequestResponse.bookingRequest?.pickupLatLong)
    }

    /**
     * The timer is cancelled and a new one is started, because a cancelled Timer cannot be
     * scheduled again; the next tick runs at once.
     */
    override fun onRideIgnore() {
        routeTo(null)
        timerResponseDriver.cancel()
        startRequestTimer()
    }

    /**
     * Accepting empties the queue, so no other request shows while the accept is pending.
     */
    override fun onRideAccept() {
        timerResponseDriver.cancel()
        requestArray.clear()
        requestIndex = 0
        presenter.acceptBooking(bookingmodel.bookingRequest?.id.toString(), user.driver.vehicle.id.toString())
    }

    /** The accepted booking is stored, so a restart resumes it, then its detail opens the ride. */
    override fun onAcceptBookingResponse(acceptBookingResponse: AcceptBookingResponse) {
        // The status is compared as text, so the check does not depend on the field's type.
        if ("${acceptBookingResponse.status}" == "200") {
            dataManager.sharedPrefsHelper.store(PersistenceKey.BOOKING, Gson().toJson(bookingmodel))
            dataManager.sharedPrefsHelper.store(PersistenceKey.ISBOOKINGAVAILABLE, true)
            presenter.getAcceptBookingDetail(bookingmodel.bookingRequest?.id.toString())
        } else {
            // The booking was taken or cancelled elsewhere; the pick-up route is cleared.
            AlertFactory.showErrorMessage(context!!, getString(R.string.str_accepted_or_cancelled), getString(R.string.str_sorry))
            routeTo(null)
        }
    }

    /** The in-ride sheet at the booking's status ("3" once accepted); its rates make the fare. */
    override fun onBookingDetail(acceptBookingDetailResponse: acceptBookingDetailResponse) {
        // The detail is stored before the sheet exists, because locationPublish reads it once the
        // sheet is set.
        bookingDetail = acceptBookingDetailResponse
        inRideSheetController = InRideSheetController(context!!, dataBinding.inRideSheet.root, this, bookingmodel)
        dataBinding.btnNavigate.visibility = View.VISIBLE
        // A missing status is treated as "3", accepted.
        onbookingStatusUpdated("${acceptBookingDetailResponse.booking?.rideStatusId ?: 3}")
    }

    override fun onbookingStatusUpdated(rideStatusId: String) {
        // The meter starts only on the change into "5". A resumed ride that is already at "5"
        // keeps its distance and start time.
        if (rideStatusId == "5" && RideState.rideStatus != "5") tripMeter.start()
        RideState.rideStatus = rideStatusId
        // The sheet must exist here; it is created in onBookingDetail.
        inRideSheetController!!.updateView(rideStatusId)
        val booking = bookingDetail.booking
        // Status "5" routes to the destination, "6" clears the route, and any other status routes
        // to the pick-up.
        routeTo(when (rideStatusId) {
            "5" -> booking?.destinationLatLong
            "6" -> null
            else -> booking?.pickupLatLong
        })
    }

    /**
     * Each sheet action forwards to the presenter, which answers through onbookingStatusUpdated,
     * onBookingEnded or onBookingCancelled.
     */
    override fun onArrived(requestId: String, rideStatus: String) = presenter.updateBookingStatus(requestId, rideStatus)

    override fun onStartRide(requestId: String, rideStatus: String) = presenter.updateBookingStatus(requestId, rideStatus)

    override fun onCancelRide(requestId: String) = presenter.cancelBooking(requestId)

    /** Fare = Counterprice + km * priceByDistence + minutes * priceByTime. */
    override fun onEndRide(requestId: String, rideStatus: String) {
        // Missing or non-numeric rates count as 0. For example, Counterprice "10" + 4.2 km × "2" +
        // 15 min × "0.5" = 10 + 8.4 + 7.5 = 25.9, stored as "25.90".
        val booking = bookingDetail.booking
        val distanceCost = tripMeter.km() * (booking?.priceByDistence?.toDoubleOrNull() ?: 0.0)
        val timeCost = tripMeter.minutes() * (booking?.priceByTime?.toDoubleOrNull() ?: 0.0)
        val total = (booking?.Counterprice?.toDoubleOrNull() ?: 0.0) + distanceCost + timeCost
        RideState.totalFare = format(total)
        // The end position is the latest fix. The fare is sent parsed back from its two-decimal
        // text, with the formatted km and minutes and the raw cost parts.
        presenter.endBookingStatus(requestId, rideStatus, "${myLatLng.latitude},${myLatLng.longitude}",
                RideState.totalFare.toDouble(), format(tripMeter.km()), format(tripMeter.minutes()), distanceCost, timeCost)
    }

    /**
     * The sheet shows "6" before the controller is dropped. The fare screen then gets the booking
     * id, the total fare, "0" and false.
     */
    override fun onBookingEnded() {
        RideState.rideStatus = "6"
        inRideSheetController!!.updateView("6")
        inRideSheetController = null
        endJob()
        mFragmentNavigation.pushFragment(EnterAmountFragment(bookingDetail.booking?.id.toString(), RideState.totalFare, "0", false))
    }

    /**
     * Cancelling clears the status and the stored booking, so initView will not resume it after a
     * restart.
     */
    override fun onBookingCancelled(cancelBookingResponse: cancelBookingResponse) {
        inRideSheetController!!.hideSheet()
        inRideSheetController = null
        RideState.rideStatus = ""
        dataManager.sharedPrefsHelper.delete(PersistenceKey.BOOKING)
        dataManager.sharedPrefsHelper.delete(PersistenceKey.ISBOOKINGAVAILABLE)
        endJob()
    }

    /**
     * Without CALL_PHONE permission it only asks for it; the call is placed on a later tap once
     * the permission is granted.
     */
    override fun onCall(mobileNumber: String) {
        if (ContextCompat.checkSelfPermission(context!!, Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(arrayOf(Manifest.permission.CALL_PHONE), AppConstants.CALL_PHONE)
        } else {
            context?.startActivity(Intent(Intent.ACTION_CALL, Uri.parse("tel:$mobileNumber")))
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty result, as when the dialog is dismissed, counts as a denial and shows the
        // alert.
        if (requestCode == AppConstants.CALL_PHONE && (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            AlertFactory.showErrorMessage(context!!, "Call Permission Required to call Customer", "Error")
        }
    }

    /**
     * Nothing extra is done on a plain presenter success.
     */
    override fun onSuccess() {}

    override fun onError(error: String) {
        AlertFactory.showErrorMessage(context!!, error, getString(R.string.str_error))
    }

    override fun onError(error: Int) {
        AlertFactory.showErrorMessage(context!!, getString(error), getString(R.string.str_error))
    }

    /**
     * Shows or hides the shared lottie loader; the delivery and food presenters use it too.
     */
    override fun showProgress(show: Boolean) {
        if (show) {
            dataBinding.lottie.animationView.visibility = View.VISIBLE
            dataBinding.lottie.animationView.playAnimation()
        } else {
            dataBinding.lottie.animationView.clearAnimation()
            dataBinding.lottie.animationView.visibility = View.GONE
        }
    }

    // ---- delivery orders (statuses 101, accept, picked up 103, arrived 105, delivered 106) ----

    override fun onOrderReceived(orderDetailsResponse: OrderDetailsResponse) {
        // One order at a time: an offer taken now would replace the running order's model.
        if (inDeliverySheetController != null || inFoodSheetController != null) return
        // The offer is kept so accept and the sheets can use its order id and coordinates.
        orderModel = orderDetailsResponse
        // Records the order's current status; deliverySheet reads it after accept or after a
        // rebuild.
        DeliveryState.deliveryStatus = "${orderDetailsResponse.order?.orderStatusId}"
        deliveryInvitationController.updateSheet(orderDetailsResponse)
        dataBinding.deliveryInvitationSheet.visibility = View.VISIBLE
        routeTo(orderDetailsResponse.order?.pickupLatLong)
    }

    /**
     * Clears the status and the pick-up route; the sheet's own visibility is left to its
     * controller.
     */
    override fun onDeliveryIgnore() {
        DeliveryState.deliveryStatus = ""
        routeTo(null)
    }

    override fun onDeliveryAccept() = deliverypresenter.acceptOrder("${orderModel.order?.id}")

    /**
     * The meter starts at accept, so the delivery distance includes the drive to the pick-up.
     */
    override fun onDeliveryAccepted(acceptOrderResponse: AcceptOrderResponse) {
        if ("${acceptOrderResponse.status}" == "200") {
            tripMeter.start()
            deliverySheet()
        } else {
            AlertFactory.showErrorMessage(context!!, getString(R.string.str_accepted_or_cancelled), getString(R.string.str_sorry))
            routeTo(null)
        }
    }

    /** The in-delivery sheet at DeliveryState's status, routed to the pick-up, or the drop-off once picked up. */
    private fun deliverySheet() {
        // For example, status "103" or "105" routes to the drop-off, while "101" or any other
        // status routes to the pick-up.
        val status = DeliveryState.deliveryStatus
        // A new controller is built on every call and replaces the old one, so status changes and
        // view rebuilds both go through here.
        inDeliverySheetController = InDeliverySheetController(context!!, dataBinding.inDeliverySheet.root, this, orderModel)
        inDeliverySheetController!!.updateView(status)
        dataBinding.btnNavigate.visibility = View.VISIBLE
        routeTo(if (status == "103" || status == "105") orderModel.order?.dropoffLatLong else orderModel.order?.pickupLatLong)
    }

    /**
     * Status updates from the presenter rebuild the sheet and reroute it.
     */
    override fun updateOrderStatus(deliveryStatus: String) {
        DeliveryState.deliveryStatus = deliveryStatus
        deliverySheet()
    }

    override fun onCancelDelivery(requestId: String) {}

    /**
     * These three actions only forward the new status; the presenter's answer returns through
     * updateOrderStatus.
     */
    override fun onTheWay(requestId: String, rideStatus: String) = deliverypresenter.updateOrderStatus(requestId, rideStatus)

    override fun onDeliveryArrived(requestId: String, rideStatus: String) = deliverypresenter.updateOrderStatus(requestId, rideStatus)

    override fun onPickedUp(requestId: String, rideStatus: String) = deliverypresenter.updateOrderStatus(requestId, rideStatus)

    /**
     * Sends the meter's km and minutes, each formatted to two decimals.
     */
    override fun onEndDelivery(requestId: String, rideStatus: String) = deliverypresenter.deliverOrder(requestId, rideStatus, format(tripMeter.km()), format(tripMeter.minutes()))

    override fun onDeliveryCall(mobileNumber: String) = onCall(mobileNumber)

    /**
     * The sheet must exist here, since delivery was started from it.
     */
    override fun onOrderDelivered(acceptOrderResponse: AcceptOrderResponse) {
        inDeliverySheetController!!.hideSheet()
        inDeliverySheetController = null
        DeliveryState.deliveryStatus = ""
        endJob()
        // The fare screen gets the order's minimum price as the amount, an empty third argument
        // and true for an order.
        mFragmentNavigation.pushFragment(EnterAmountFragment("${orderModel.order?.id}", "${orderModel.order?.minimumPrice}", "", true))
    }

    override fun onDeliveryError(error: String) = onError(error)

    override fun onDeliveryError(error: Int) = onError(error)

    override fun showDeliveryProgress(show: Boolean) = showProgress(show)

    // ---- food orders (accept 202, picked up 203 through the receipt screen, 204, 205, 206) ----

    override fun onFoodOrderReceived(foodOrderResponse: FoodOrderResponse) {
        // One order at a time, as for deliveries.
        if (inDeliverySheetController != null || inFoodSheetController != null) return
        // No route is drawn for a food offer, unlike a delivery offer.
        foodModel = foodOrderResponse
        foodInvitationController.updateSheet(foodOrderResponse)
        dataBinding.foodInvitationSheet.visibility = View.VISIBLE
    }

    override fun onFoodIgnore() {}

    override fun onFoodAccept() = foodDeliverypresenter.foodAcceptOrder("${foodModel.order?.order_id}")

    /**
     * On success the meter starts and the sheet opens at "202"; on failure only the alert shows.
     */
    override fun onFoodAccepted(acceptOrderResponse: AcceptOrderResponse) {
        if ("${acceptOrderResponse.status}" == "200") {
            tripMeter.start()
            updateFoodStatus("202")
        } else {
            AlertFactory.showErrorMessage(context!!, getString(R.string.str_accepted_or_cancelled), getString(R.string.str_sorry))
        }
    }

    /**
     * Unlike deliverySheet, this sets no route and does not show the navigate button.
     */
    private fun foodSheet() {
        inFoodSheetController = InFoodSheetController(context!!, dataBinding.inFoodSheet.root, this, foodModel)
        inFoodSheetController!!.updateView(FoodDeliveryState.deliveryStatus)
    }

    override fun updateFoodStatus(deliveryStatus: String) {
        FoodDeliveryState.deliveryStatus = deliveryStatus
        foodSheet()
    }

    /** The receipt screen uploaded the pick-up; it has popped itself, and the food sheet moves on. */
    override fun onDataSent(deliveryStatus: String) = updateFoodStatus(deliveryStatus)

    /**
     * Picking up goes through the receipt screen. It reports back through onDataSent with the next
     * status, and the presenter is not called here.
     */
    override fun onFoodPickedUp(requestId: String, rideStatus: String) {
        val fragment = DeliveryInstructionFragment(requestId, rideStatus)
        fragment.setFragmentCallback(this)
        mFragmentNavigation.pushFragment(fragment)
    }

    /**
     * These actions forward the new status; the presenter's answer returns through
     * updateFoodStatus.
     */
    override fun foodOnTheWay(requestId: String, rideStatus: String) = foodDeliverypresenter.updateFoodStatus(requestId, rideStatus)

    override fun onFoodArrived(requestId: String, rideStatus: String) = foodDeliverypresenter.updateFoodStatus(requestId, rideStatus)

    override fun onFoodEndDelivery(requestId: String, rideStatus: String) = foodDeliverypresenter.deliverFood(requestId, rideStatus, format(tripMeter.km()), format(tripMeter.minutes()))

    /**
     * Only the meter stops here: no route or navigate button was set for food, so endJob is not
     * needed.
     */
    override fun onFoodDelivered(acceptOrderResponse: AcceptOrderResponse) {
        inFoodSheetController!!.hideSheet()
        inFoodSheetController = null
        FoodDeliveryState.deliveryStatus = ""
        tripMeter.stop()
        mFragmentNavigation.pushFragment(EnterAmountFragment("${foodModel.order?.order_id}", "${foodModel.order?.minimumPrice}", "", true))
    }

    override fun onFoodError(error: String) = onError(error)

    override fun onFoodError(error: Int) = onError(error)

    override fun showFoodProgress(show: Boolean) = showProgress(show)

    /**
     * Static fields outlive the view and the fragment. mService is cleared in onDestroy and when
     * going offline, and current is cleared in onDestroyView.
     */
    companion object {
        /** The bound location service while online; HomeActivity stops its updates before a restart. */
        var mService: LocationUpdatesService? = null

        /** This screen while its view exists; DriverMessagingService hands pushes to it. */
        var current: HomeFragment? = null
    }
}
