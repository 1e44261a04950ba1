/*
 * Runs the driver's delivery screen: a map, a stream of location fixes, an invitation sheet for an
 * incoming order and, after acceptance, an in-delivery sheet that steps the order through its
 * statuses. An order from the presenter is stored as JSON in shared preferences, parsed into
 * orderModel, and its status id is written to DeliveryState.deliveryStatus. createRoute reads that
 * status on each fix to request a Google Directions route for drawing and a Mapbox route for
 * turn-by-turn navigation, then clears the status so it fires once. Routes are drawn only after
 * onMapReady has built the maps controller, and status updates need a successful acceptance, which
 * creates the in-delivery sheet. The trip meter starts at acceptance and its distance and minutes
 * are sent when the delivery ends.
 */
package com.aldaria.driver.UI.deliveryHome

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.RelativeLayout

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.mapbox.api.directions.v5.models.DirectionsResponse
import com.mapbox.api.directions.v5.models.DirectionsRoute
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.Mapbox
import com.mapbox.services.android.navigation.ui.v5.NavigationLauncher
import com.mapbox.services.android.navigation.ui.v5.NavigationLauncherOptions
import com.mapbox.services.android.navigation.v5.navigation.NavigationRoute
import com.aldaria.driver.GPS.AppConstants
import com.aldaria.driver.GPS.LocationListener
import com.aldaria.driver.GPS.TripMeter
import com.aldaria.driver.GPS.TripMeter.Companion.format
import com.aldaria.driver.AldariaApplication
import com.aldaria.driver.R
import com.aldaria.driver.UI.DeliveryState
import com.aldaria.driver.UI.amount.EnterAmountFragment
import com.aldaria.driver.UI.deliveryHome.deliveryInvitation.DeliveryInvitationController
import com.aldaria.driver.UI.deliveryHome.inDeliverySheet.InDeliverySheetController
import com.aldaria.driver.UI.deliveryHome.mvp.DeliveryFragmentMvpView
import com.aldaria.driver.UI.deliveryHome.mvp.DeliveryFragmentPresenter
import com.aldaria.driver.base.BaseFragment
import com.aldaria.driver.databinding.FragmentDeliveryHomeBinding
import com.aldaria.driver.di.DataManager
import com.aldaria.driver.models.acceptOrder.AcceptOrderResponse
import com.aldaria.driver.models.deliveryOrderDetails.OrderDetailsResponse
import com.aldaria.driver.models.login.OtpModel
import com.aldaria.driver.services.LocationForegroundService.LocationUpdatesService
import com.aldaria.driver.utils.AlertFactory
import com.aldaria.driver.utils.Constants.PersistenceKey

import javax.inject.Inject

import liuuu.laurence.maputility.MapsController
import liuuu.laurence.maputility.api.RetrofitClient
import liuuu.laurence.maputility.model.google.directions.Directions
import liuuu.laurence.maputility.model.google.directions.LegsItem
import liuuu.laurence.maputility.model.others.Route

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Acts as the presenter's view and as the callback target for the map, the location listener and
 * both bottom sheets, so most methods here are entry points called by those collaborators.
 */
class DeliveryHomeFragment : BaseFragment<FragmentDeliveryHomeBinding>(),
        OnMapReadyCallback, LocationListener.AldariaLocationCallback,
        DeliveryFragmentMvpView, LocationUpdatesService.LocationCallBacks,
        DeliveryInvitationController.InvitationActions, InDeliverySheetController.InDeliveryActions {


    /**
     * Assigned only in onMapReady; some callers check isInitialized first and others assume the
     * map is already ready.
     */
    private lateinit var mMapsController: MapsController
    private lateinit var aldariaLocationListener: LocationListener
    private lateinit var googleMap: GoogleMap
    @Inject
    lateinit var dataManager: DataManager
    @Inject
    lateinit var presenter: DeliveryFragmentPresenter<DeliveryFragmentMvpView>
    lateinit var orderModel: OrderDetailsResponse
    lateinit var user: OtpModel

    private lateinit var deliveryInvitationController: DeliveryInvitationController
    private lateinit var inDeliverySheetController: InDeliverySheetController

    /**
     * (0.0, 0.0) stands for "no fix yet"; createRoute requests no route while it holds that value.
     */
    private var myLatLng: LatLng = LatLng(0.0, 0.0)

    /**
     * Holds the last non-null order status id, so a null id leaves it unchanged.
     */
    private var status:Int=1

    // The trip measured from the fixes, from accept to delivery.
    private val tripMeter = TripMeter()

    /**
     * The first route of the latest Mapbox response; it stays null until a response carries a
     * route, and startNav launches navigation with it.
     */
    var currentRoute: DirectionsRoute? = null

    override fun getLayoutRes(): Int {
        return R.layout.fragment_delivery_home
    }

    override fun initView(savedInstanceState: Bundle?) {

        (activity!!.application as AldariaApplication).applicationComponent.inject(this)
        // The !! throws if no user was stored under PersistenceKey.USER, so this screen needs a
        // stored user before it opens.
        var json = dataManager.sharedPrefsHelper.retrieve(PersistenceKey.USER)!!
        user = Gson().fromJson<OtpModel>(json, OtpModel::class.java)
        Mapbox.getInstance(context!!, "pk.YOUR_MAPBOX_ACCESS_TOKEN")

        initMap(savedInstanceState)
        dataBinding.btnNavigate.apply {
            isEnabled = false
            visibility = View.INVISIBLE
        }
        // The presenter is attached before getOrderRequest below, so its callbacks have a view to
        // reach.
        presenter.onAttach(this)
        this.dataBinding.ivSideMenu.setOnClickListener(this)
        this.dataBinding.btnNavigate.setOnClickListener(this)

        aldariaLocationListener = LocationListener(activity!!, this)
        aldariaLocationListener.startLocationListening()
        // A fragment instance that already holds an order makes no new request when its view is
        // rebuilt.
        if (!this::orderModel.isInitialized) presenter.getOrderRequest(orderId)

        activity!!.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        deliveryInvitationController = DeliveryInvitationController(context!!,
                dataBinding.deliveryInvitationSheet, this)
        // The invitation sheet stays hidden until onOrderReceived shows it.
        rideReceived(false)


    }

    fun initMap(savedInstanceState: Bundle?) {
        dataBinding.mapView.onCreate(savedInstanceState)
        dataBinding.mapView.getMapAsync(this)
    }

    override fun onStart() {
        super.onStart()
        dataBinding.mapView.onStart()
    }

    // initView starts listening again when the view is made anew.
    override fun onDestroyView() {
        super.onDestroyView()
        if (this::aldariaLocationListener.isInitialized) aldariaLocationListener.stopLocationListening()
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // The !! throws if the view is null.
        if (v!!.id == R.id.ivSideMenu) {
            mclickCallbacks.onSideMenuButtonClick()
        } else if (v.id == R.id.btnNavigate) {
            startNav()
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // mclickCallbacks is set only when the host implements clickCallbacks; the side-menu click
        // relies on it.
        if (context is BaseFragment.clickCallbacks) {
            mclickCallbacks = context
        }
    }

    override fun onMapReady(mMap: GoogleMap?) {
        googleMap = mMap!!
        try {

            // Looks up a view inside the map view and moves it to the bottom with margins; any
            // failure, such as a missing view or other layout-params type, is only printed.
            val locationButton = (dataBinding.mapView?.findViewById<View>(Integer.parseInt("1"))?.parent as View).findViewById<View>(Integer.parseInt("2"))
            val rlp = locationButton.layoutParams as RelativeLayout.LayoutParams
            // position on right bottom
            rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0)
            rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
            rlp.setMargins(0, 0, 30, 100)
        }catch (ex:Exception){
            ex.printStackTrace()
        }
        // Created after the try, so a failed layout tweak still leaves routing and markers
        // working.
        mMapsController = MapsController(context!!, googleMap)


    }



    /**
     * Removing ORDER and emptying the status means later fixes draw nothing for the ignored order.
     */
    override fun onDeliveryIgnore() {
        dataManager.sharedPrefsHelper.delete(PersistenceKey.ORDER)
        rideReceived(false)
        mMapsController.clearMarkersAndRoute()
        DeliveryState.deliveryStatus=""
    }


    override fun onDeliveryAccept() {
        println("${dataManager.sharedPrefsHelper.retrieve(PersistenceKey.ORDER)}")

        // The string template turns a missing stored value into the text "null" before Gson parses
        // it.
        orderModel = Gson().fromJson<OrderDetailsResponse>("${dataManager.sharedPrefsHelper.retrieve(PersistenceKey.ORDER)}", OrderDetailsResponse::class.java)
        with(orderModel) {
            // A null order id is sent as the text "null".
            presenter.acceptOrder("${order?.id}")
        }
    }

    override fun locationReceived(latlng: LatLng) {
        // Each fix is tracked and then createRoute runs; with an empty status createRoute requests
        // no route.
        tripMeter.track(latlng)
        myLatLng = latlng
        createRoute()
    }

    override fun showFirstLocation(latlng: LatLng) {
        tripMeter.track(latlng)
        // Before the map is ready the fix is only tracked, and myLatLng waits for the next
        // locationReceived.
        if (this::googleMap.isInitialized) {
            // Enabling the my-location layer without either location permission throws a
            // SecurityException, so the method returns first.
            if (ActivityCompat.checkSelfPermission(context!!, Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context!!, Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                return
            }
            googleMap.isMyLocationEnabled = true
            mMapsController.setCustomMarker(latlng)
            mMapsController.animateZoomInCamera(latlng)
            // createRoute treats (0.0, 0.0) as "no fix yet"; later fixes update myLatLng too.
            myLatLng = latlng
            createRoute()
        }

    }

    override fun askForPermission() {

    }

    override fun locationOff() {

    }

    override fun locationreceived(latLng: LatLng) {
    }


    fun createRoute(){
        // Old markers are cleared only when a new status is pending, so ordinary fixes leave the
        // drawn route in place.
        if(DeliveryState.deliveryStatus != "" && this::mMapsController.isInitialized) {
            mMapsController.clearMarkersAndRoute()
        }
        // Reloads the accepted order from preferences when orderModel is unset, for example after
        // the fragment is rebuilt.
        if(dataManager.sharedPrefsHelper.retrieve(PersistenceKey.ISORDERAVAIABLE,false)&&!this::orderModel.isInitialized){
            orderModel = Gson().fromJson<OrderDetailsResponse>("${dataManager.sharedPrefsHelper.retrieve(PersistenceKey.ORDER)}", OrderDetailsResponse::class.java)

        }
        // "101" routes to the pickup point, "103" or "105" to the dropoff point; any other status
        // draws nothing.
        if(DeliveryState.deliveryStatus=="101") {
            val pickupLatLong = orderModel.order?.pickupLatLong
            // A stored "10.5,20.25" gives lat 10.5 and lng 20.25; the !! throws if the order has
            // no pickup coordinates.
            val coordinates =pickupLatLong!!.split(",".toRegex())
            var lat = coordinates[0].toDouble()
            var lng = coordinates[1].toDouble()
            val pickupLatLng = LatLng(lat, lng)
            // Without a fix the status is kept, so the next fix retries the routing.
            if (myLatLng != LatLng(0.0, 0.0)) {
                getRoute(myLatLng, pickupLatLng, false)
                // Point.fromLngLat takes longitude first, the reverse of LatLng.
                var originPoint = Point.fromLngLat(myLatLng.longitude, myLatLng.latitude)
                var desPoint = Point.fromLngLat(pickupLatLng.longitude, pickupLatLng.latitude)

                getRoute(originPoint, desPoint)
                // Clearing the status stops later fixes from requesting again, so the route is not
                // redrawn as the driver moves.
                DeliveryState.deliveryStatus=""
            }

        }else if(DeliveryState.deliveryStatus=="103" || DeliveryState.deliveryStatus=="105"){

            // Same steps as the pickup branch, with the dropoff coordinates; the !! throws when
            // they are missing.
            val dropoffLatLong = orderModel.order?.dropoffLatLong
            val coordinates =dropoffLatLong!!.split(",".toRegex())
            var lat = coordinates[0].toDouble()
            var lng = coordinates[1].toDouble()

            val dropoffLatLng = LatLng(lat, lng)
            if (myLatLng != LatLng(0.0, 0.0)) {
                getRoute(myLatLng, dropoffLatLng, false)
                var originPoint = Point.fromLngLat(myLatLng.longitude, myLatLng.latitude)
                var desPoint = Point.fromLngLat(dropoffLatLng.longitude, dropoffLatLng.latitude)

                getRoute(originPoint, desPoint)
                DeliveryState.deliveryStatus=""

            }


        }

    }

    private fun getRoute(start: LatLng, end: LatLng, isEnd: Boolean) {

        // Origin and destination are sent as "lat,lng" text; the result is drawn on the map but
        // not used for navigation.
        RetrofitClient.googleMethods()
                .getDirections(
                        "${start.latitude},${start.longitude}", "${end.latitude},${end.longitude}",
                        "YOUR_GOOGLE_MAPS_API_KEY").enqueue(object : Callback<Directions> {
                    override fun onResponse(call: Call<Directions>, response: Response<Directions>) {
                        // A null body, for example on an HTTP error, leaves the map unchanged.
                        val data = response.body() ?: return
                        if (data.status == "OK") {
                            // Only the first route's first leg is used, with the route's overview
                            // polyline for the drawn line.
                            val leg: LegsItem = data.routes[0].legs[0]
                            val route = Route("start", "end", leg.startLocation.lat,
                                    leg.startLocation.lng, leg.endLocation.lat, leg.endLocation.lng, data.routes[0].overviewPolyline.points)
                            mMapsController.setMarkersAndRoute(route)


                        }
                    }

                    // Failures are dropped and the map keeps what was drawn before.
                    override fun onFailure(call: Call<Directions>, t: Throwable) {

                    }
                })
    }


    /**
     * The first returned route is kept for startNav, and the navigate button is enabled only when
     * there is one.
     */
    private fun getRoute(originPoint: Point, endPoint: Point) {

        NavigationRoute.builder(context!!.applicationContext)
                .accessToken(Mapbox.getAccessToken()!!)
                .origin(originPoint)
                .destination(endPoint)
                .build()
                .getRoute(object : Callback<DirectionsResponse> {
                    override fun onResponse(call: Call<DirectionsResponse>, response: Response<DirectionsResponse>) {
                        // A null body or an empty route list both leave currentRoute null.
                        currentRoute = response.body()?.routes()?.firstOrNull()
                        dataBinding.btnNavigate.isEnabled = currentRoute != null
                        // The status is cleared again when the response arrives.
                        DeliveryState.deliveryStatus=""




                    }

                    override fun onFailure(call: Call<DirectionsResponse>, t: Throwable) {

                    }
                })
    }

    private fun startNav() {
        // Reachable only through the navigate button, which is enabled only once currentRoute is
        // non-null.
        val options = NavigationLauncherOptions.builder()
                .directionsRoute(currentRoute)
                .build()

        NavigationLauncher.startNavigation(activity, options)

    }
    private fun rideReceived(isRide: Boolean) {
        // GONE rather than INVISIBLE, so the hidden sheet takes no layout space.
        dataBinding.deliveryInvitationSheet.visibility = if (isRide) View.VISIBLE else View.GONE
    }
    override fun onOrderReceived(orderDetailsResponse: OrderDetailsResponse) {

        rideReceived(false)
        if (this::mMapsController.isInitialized) mMapsController.clearMarkersAndRoute()
        // Stored under ORDER so onDeliveryAccept and createRoute can read the same order later;
        // orderModel is then parsed back from the stored copy.
        val jsonString = Gson().toJson(orderDetailsResponse)
        println(jsonString)
        // save order locally
        dataManager.sharedPrefsHelper
                .store(PersistenceKey.ORDER, Gson().toJson(orderDetailsResponse))
        orderModel = Gson().fromJson<OrderDetailsResponse>(dataManager.sharedPrefsHelper.retrieve(PersistenceKey.ORDER), OrderDetailsResponse::class.java)
        // The status id becomes the string createRoute compares against, e.g. 101 becomes "101". A
        // null id becomes "null", which matches no branch, and keeps the previous status.
        DeliveryState.deliveryStatus=orderModel.order?.orderStatusId.toString()
        status = orderModel.order?.orderStatusId ?: status
        print("status : $status")
        // The sheet is filled before it is shown.
        deliveryInvitationController.updateSheet(orderDetailsResponse)
        rideReceived(true)

        // Uses the status just set; if there is no fix yet, the route waits for the next one.
        createRoute()



    }

    override fun onDeliveryAccepted(acceptOrderResponse: AcceptOrderResponse) {
        // Compared as text, so the check holds whether status is a number or a string; any other
        // value shows an error and clears the map.
        if ("${acceptOrderResponse.status}" == "200") {


            // This flag lets createRoute reload the order from preferences later.
            dataManager.sharedPrefsHelper.store(PersistenceKey.ISORDERAVAIABLE,true)
            // Distance and time are measured from here; onEndDelivery reads them.
            tripMeter.start()
            status = orderModel.order?.orderStatusId ?: status
            dataBinding.btnNavigate.visibility = View.VISIBLE
            // The in-delivery sheet exists only after this line, and updateOrderStatus and
            // onOrderDelivered use it, so both need a successful acceptance first.
            inDeliverySheetController = InDeliverySheetController(context!!, dataBinding.inDeliverySheet.root, this,orderModel)
            inDeliverySheetController.updateView("3")


        } else {
            AlertFactory.showErrorMessage(context!!, getString(R.string.str_accepted_or_cancelled), getString(R.string.str_sorry))
            mMapsController.clearMarkersAndRoute()
        }
    }

    override fun onCancelDelivery(requestId: String) {

    }

    override fun updateOrderStatus(deliveryStatus: String) {
        // The sheet is updated, then the status is stored and routing runs, so "103" or "105"
        // draws a route to the dropoff.
        inDeliverySheetController.updateView(deliveryStatus)
        DeliveryState.deliveryStatus=deliveryStatus
        createRoute()

    }

    override fun onOrderDelivered(acceptOrderResponse: AcceptOrderResponse) {
        inDeliverySheetController.hideSheet()
        // The order id and minimum price are passed as text, and a null field becomes "null".
        mFragmentNavigation.pushFragment(EnterAmountFragment("${orderModel.order?.id}", "${orderModel.order?.minimumPrice}", "", true))
    }

    override fun onDeliveryError(error: String) {
        AlertFactory.showErrorMessage(context!!, error, getString(R.string.str_error))
    }

    override fun onDeliveryError(error: Int) {
        // This overload takes a string resource id rather than the message itself.
        AlertFactory.showErrorMessage(context!!, getString(error), getString(R.string.str_error))
    }

    override fun showDeliveryProgress(show: Boolean) {
        // Shows and plays the animation; the else branch clears it and hides it.
        if (show) {
            dataBinding.lottie.animationView.visibility = View.VISIBLE
            dataBinding.lottie.animationView.playAnimation()

        } else {
            dataBinding.lottie.animationView.clearAnimation()
            dataBinding.lottie.animationView.visibility = View.GONE

        }
    }

    override fun onDeliveryArrived(requestId: String, rideStatus: String) {
        // The arrived, on-the-way and picked-up actions each pass the order id and new status to
        // the presenter unchanged.
        presenter.updateOrderStatus(requestId, rideStatus)
    }

    override fun onTheWay(requestId: String, rideStatus: String) {
        presenter.updateOrderStatus(requestId, rideStatus)
    }

    override fun onPickedUp(requestId: String, rideStatus: String) {
        presenter.updateOrderStatus(requestId, rideStatus)
    }

    override fun onEndDelivery(requestId: String, rideStatus: String) {
        // The metered kilometres and minutes go through TripMeter.format before they are sent with
        // the delivery.
        presenter.deliverOrder(requestId, rideStatus, format(tripMeter.km()), format(tripMeter.minutes()))

    }

    override fun onDeliveryCall(mobileNumber: String) {

        // Without the permission, the request is made and no call is placed;
        // onRequestPermissionsResult does not place one either, so the driver taps again after
        // granting.
        if (ContextCompat.checkSelfPermission(context?.applicationContext!!,
                        Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(arrayOf<String>(Manifest.permission.CALL_PHONE), AppConstants.CALL_PHONE)
        } else {

            val intent = Intent(Intent.ACTION_CALL)

            intent.data = Uri.parse("tel:$mobileNumber")

            context?.startActivity(intent)

        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == AppConstants.CALL_PHONE) {
            // An empty result, which comes when the request is interrupted, is treated as a
            // denial.
            if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                AlertFactory.showErrorMessage(activity?.applicationContext!!,  "Call Permission Required to call Customer", "Error")
            }

        }

    }


     companion object{
        /**
         * Read by initView to fetch the order; as a companion field it is shared by every instance
         * and starts empty.
         */
        var orderId: String = ""
    }

}
