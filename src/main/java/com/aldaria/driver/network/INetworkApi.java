/*
 * Declares the backend calls as Retrofit methods, each returning an RxJava Observable that sends
 * its request when subscribed. The calls fall into groups: login and verifyOtp, the booking calls
 * keyed by requestId, and delivery and food orders keyed by orderId with parallel details, accept,
 * status and deliver calls. The rest are profile, bank and wallet reads, plus the registration
 * lookups, image upload and vehicleRegistration. Most methods take the Authorization value as an
 * argument, so callers pass it on every call. login, the four lookups, vehicleRegistration,
 * checkIPAddress, checkSequenceNumber and checkIdentityNumber take none.
 */
package com.aldaria.driver.network;

import com.aldaria.driver.models.BasicResponse;
import com.aldaria.driver.models.IpAddressResponse;
import com.aldaria.driver.models.ProfileImageResponse;
import com.aldaria.driver.models.VehicleReg.UploadImages;
import com.aldaria.driver.models.WalletResponse;
import com.aldaria.driver.models.acceptBooking.AcceptBookingResponse;
import com.aldaria.driver.models.acceptBookingDetail.acceptBookingDetailResponse;
import com.aldaria.driver.models.acceptOrder.AcceptOrderResponse;
import com.aldaria.driver.models.bankListResponse.BankListResponse;
import com.aldaria.driver.models.booking.BookingResponse;
import com.aldaria.driver.models.bookingRequest.BookingRequestResponse;
import com.aldaria.driver.models.cancelBookingResponse.cancelBookingResponse;
import com.aldaria.driver.models.carBrand.CarBrandsModel;
import com.aldaria.driver.models.carBrand.CarSubBrandsModel;
import com.aldaria.driver.models.carType.CarTypeModel;
import com.aldaria.driver.models.deliveryOrderDetails.OrderDetailsResponse;
import com.aldaria.driver.models.foodOrderResponse.FoodOrderResponse;
import com.aldaria.driver.models.login.OtpModel;
import com.aldaria.driver.models.plateType.PlateTypeModel;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Backend calls, relative to Endpoints.BASE_URL. Reads are GET with query parameters, writes are
 * form POSTs; the text values of multipart uploads go in the query, so they are not JSON-quoted.
 */
public interface INetworkApi {

    /**
     * Sends only mobileNumber and parses the reply as OtpModel, the same type vehicleRegistration
     * returns; Retrofit leaves a null form value out.
     */
    @FormUrlEncoded
    @POST("driver/login")
    Observable<OtpModel> login(@Field("mobileNumber") String mobileNumber);

    /**
     * verificationCode and deviceType are ints, so they are always sent as decimal text; null
     * String fields are dropped from the form, and a null auth omits the header.
     */
    @FormUrlEncoded
    @POST("driver/verifyOtp")
    Observable<BasicResponse> verifyOtp(@Field("mobileNumber") String mobileNumber, @Field("verificationCode") int verificationCode,
                                        @Field("deviceIdentifier") String deviceIdentifier, @Field("deviceType") int deviceType,
                                        @Field("deviceToken") String deviceToken, @Field("userStatus") String userStatus,
                                        @Header("Authorization") String auth);

    /**
     * The image is the only part; if it is null, Retrofit skips it, and MultipartBody then has no
     * parts and throws IllegalStateException when built.
     */
    @Multipart
    @POST("driver/profileImage")
    Observable<ProfileImageResponse> updateProfilePic(@Part MultipartBody.Part profileImage, @Header("Authorization") String auth);

    /**
     * Fetches a request by requestId; the reply pairs the passenger with the booking, and either
     * may be null.
     */
    @GET("booking/request")
    Observable<BookingRequestResponse> getBookingRequest(@Header("Authorization") String auth, @Query("requestId") String requestId);

    /**
     * requestId and vehicleId are both sent as strings, so ids held as numbers must be converted
     * by the caller.
     */
    @FormUrlEncoded
    @POST("booking/accept")
    Observable<AcceptBookingResponse> acceptBooking(@Header("Authorization") String auth, @Field("requestId") String requestId,
                                                    @Field("vehicleId") String vehicleId);

    /**
     * The reply carries only a nullable status and message.
     */
    @FormUrlEncoded
    @POST("booking/cancel")
    Observable<cancelBookingResponse> cancelBooking(@Header("Authorization") String auth, @Field("requestId") String requestId);

    /**
     * Reads the details for a request by requestId, passed as a query parameter.
     */
    @GET("booking/details")
    Observable<acceptBookingDetailResponse> acceptBookingDetails(@Header("Authorization") String auth, @Query("requestId") String requestId);

    /**
     * Posts rideStatusId as text together with requestId.
     */
    @FormUrlEncoded
    @POST("booking/status")
    Observable<BasicResponse> updateBookingStatus(@Header("Authorization") String auth, @Field("requestId") String requestId,
                                                  @Field("rideStatusId") String rideStatusId);

    /**
     * The three double fields go out through toString: 12.5 becomes "12.5", 15.0 becomes "15.0"
     * and 10000000.0 becomes "1.0E7". finalDistance and finalTime are whatever strings the caller
     * formats.
     */
    @FormUrlEncoded
    @POST("booking/end")
    Observable<BasicResponse> endBookingStatus(@Header("Authorization") String auth, @Field("requestId") String requestId,
                                               @Field("rideStatusId") String rideStatusId, @Field("endTripLatLng") String endTripLatLng,
                                               @Field("finalTripCost") double finalTripCost, @Field("finalDistance") String finalDistance,
                                               @Field("finalTime") String finalTime, @Field("finalTimePrice") double finalTimePrice,
                                               @Field("finalDistancePrice") double finalDistancePrice);

    /**
     * Coordinates are strings, and hasCustomer is an int sent as its decimal value, so 1 goes out
     * as "1".
     */
    @FormUrlEncoded
    @POST("driver/location")
    Observable<BasicResponse> updateLocationWASL(@Header("Authorization") String auth, @Field("latitude") String latitude,
                                                 @Field("longitude") String longitude, @Field("hasCustomer") int hasCustomer);

    /**
     * Shares cancelBookingResponse as its reply type; rating and review are strings, and a null
     * review is left out of the form.
     */
    @FormUrlEncoded
    @POST("booking/rating")
    Observable<cancelBookingResponse> ratingBooking(@Header("Authorization") String auth, @Field("requestId") String requestId,
                                                    @Field("passengerId") String passengerId, @Field("rating") String rating,
                                                    @Field("review") String review);

    /**
     * Every amount, including vat, is a string the caller formats; requestId ties the payment to
     * the booking.
     */
    @FormUrlEncoded
    @POST("booking/payment")
    Observable<BasicResponse> confirmPayment(@Header("Authorization") String auth, @Field("requestId") String requestId,
                                             @Field("amountPaid") String amountPaid, @Field("tripTotal") String tripTotal,
                                             @Field("vat") String vat, @Field("paymentTypeId") String paymentTypeId);

    /**
     * Same form as confirmPayment but keyed by orderId, with no tripTotal or vat fields.
     */
    @FormUrlEncoded
    @POST("order/payment")
    Observable<BasicResponse> confirmPaymentdelivery(@Header("Authorization") String auth, @Field("orderId") String orderId,
                                                     @Field("amountPaid") String amountPaid, @Field("paymentTypeId") String paymentTypeId);

    /**
     * rideStatusId is always sent; a null date drops that query parameter, since Retrofit omits
     * null query values.
     */
    @GET("driver/bookings")
    Observable<BookingResponse> getBookings(@Query("rideStatusId") int rideStatusId, @Query("date") String date,
                                            @Header("Authorization") String auth);

    /**
     * The reply's order may be null; inside it, positions are the strings pickupLatLong and
     * dropoffLatLong.
     */
    @GET("order/details")
    Observable<OrderDetailsResponse> getOrderDetails(@Header("Authorization") String auth, @Query("orderId") String orderId);

    /**
     * The order/ and food/ paths each have accept, status and deliver calls with identical fields,
     * and all six parse into AcceptOrderResponse.
     */
    @FormUrlEncoded
    @POST("order/accept")
    Observable<AcceptOrderResponse> acceptOrder(@Header("Authorization") String auth, @Field("orderId") String orderId);

    @FormUrlEncoded
    @POST("order/status")
    Observable<AcceptOrderResponse> updateOrderStatus(@Header("Authorization") String auth, @Field("orderId") String orderId,
                                                      @Field("deliveryStatus") String deliveryStatus);

    /**
     * totalDistance and totalTime are free-form strings whose formatting is left to the caller.
     */
    @FormUrlEncoded
    @POST("order/deliver")
    Observable<AcceptOrderResponse> deliverOrder(@Header("Authorization") String auth, @Field("orderId") String orderId,
                                                 @Field("deliveryStatus") String deliveryStatus, @Field("totalDistance") String totalDistance,
                                                 @Field("totalTime") String totalTime);

    /**
     * Parses into FoodOrderResponse, whose FoodOrder carries its id as order_id rather than id.
     */
    @GET("food/details")
    Observable<FoodOrderResponse> getFoodOrderDetails(@Header("Authorization") String auth, @Query("orderId") String orderId);

    @FormUrlEncoded
    @POST("food/accept")
    Observable<AcceptOrderResponse> acceptFoodOrder(@Header("Authorization") String auth, @Field("orderId") String orderId);

    @FormUrlEncoded
    @POST("food/status")
    Observable<AcceptOrderResponse> updateFoodOrderStatus(@Header("Authorization") String auth, @Field("orderId") String orderId,
                                                          @Field("deliveryStatus") String deliveryStatus);

    @FormUrlEncoded
    @POST("food/deliver")
    Observable<AcceptOrderResponse> deliverFoodOrder(@Header("Authorization") String auth, @Field("orderId") String orderId,
                                                     @Field("deliveryStatus") String deliveryStatus, @Field("totalDistance") String totalDistance,
                                                     @Field("totalTime") String totalTime);

    /**
     * A null receiptImage leaves the body with no parts, so building it fails; a null
     * customerMobile, orderId or deliveryStatus is left out of the query.
     */
    @Multipart
    @POST("food/pickedUp")
    Observable<BasicResponse> pickedUP(@Part MultipartBody.Part receiptImage, @Query("customerMobile") String customerMobile,
                                       @Query("orderId") String orderId, @Query("deliveryStatus") String deliveryStatus,
                                       @Header("Authorization") String auth);

    /**
     * The caller passes the whole address; an absolute URL here replaces Endpoints.BASE_URL for
     * this request.
     */
    @GET
    Observable<IpAddressResponse> checkIPAddress(@Url String url);

    /**
     * bankId travels as a string although Driver keeps it as Int?, so the caller converts it; a
     * null value drops the field.
     */
    @FormUrlEncoded
    @POST("driver/profile")
    Observable<BasicResponse> updateProfile(@Field("bankId") String bankId, @Field("accountNumber") String accountNumber,
                                            @Header("Authorization") String auth);

    @GET("banks")
    Observable<BankListResponse> getBankLists(@Header("Authorization") String auth);

    @GET("driver/wallet")
    Observable<WalletResponse> getWallet(@Header("Authorization") String auth);

    @GET("carTypes")
    Observable<CarTypeModel> getCarTypes();

    @GET("carBrands")
    Observable<CarBrandsModel> getCarBrands();

    /**
     * brandId is a primitive int, so a CarBrands id, declared Int?, has to be unwrapped by the
     * caller first.
     */
    @GET("carSubBrands")
    Observable<CarSubBrandsModel> getCarSubBrands(@Query("brandId") int brandId);

    @GET("plateTypes")
    Observable<PlateTypeModel> getPlateTypes();

    /**
     * Sends four image parts in one request; a null part is skipped, and the upload still builds
     * while at least one part remains.
     */
    @Multipart
    @POST("driver/uploadImages")
    Observable<UploadImages> uploadImagesForVehicleRegistration(@Part MultipartBody.Part identityProofImage,
                                                                @Part MultipartBody.Part licenseProofImage,
                                                                @Part MultipartBody.Part driverCarImage,
                                                                @Part MultipartBody.Part vechicleIdentityProof,
                                                                @Header("Authorization") String auth);

    /**
     * The six int fields are always sent; each null String is omitted, so the server sees a
     * missing field rather than an empty one.
     */
    @FormUrlEncoded
    @POST("driver/register")
    Observable<OtpModel> vehicleRegistration(@Field("deviceToken") String deviceToken, @Field("name") String name,
                                             @Field("mobileNumber") String phone, @Field("emailAddress") String email,
                                             @Field("identityNumber") String idNumber, @Field("dateOfBirthHijri") String hijriDob,
                                             @Field("dateOfBirthGregorian") String dob, @Field("sequenceNumber") String sequenceNumber,
                                             @Field("plateLetterRight") String plateLetterRight, @Field("plateLetterMiddle") String plateLetterMiddle,
                                             @Field("plateLetterLeft") String plateLetterLeft, @Field("plateTypeId") int plateTypeId,
                                             @Field("plateNumber") String plateNumber, @Field("colour") String colour,
                                             @Field("model") String model, @Field("carTypeId") int carTypeId,
                                             @Field("carBrandId") int carBrandId, @Field("carSubBrandId") int carSubBrandId,
                                             @Field("deviceType") int deviceType, @Field("genderId") int genderId);

    /**
     * Sends sequenceNumber as a query parameter; Vehicle keeps the same value as a nullable
     * String.
     */
    @GET("vehicle/checkSequence")
    Observable<BasicResponse> checkSequenceNumber(@Query("sequenceNumber") String sequenceNumber);

    /**
     * Uses the identityNumber name that vehicleRegistration posts, here as a query parameter.
     */
    @GET("driver/checkIdentity")
    Observable<BasicResponse> checkIdentityNumber(@Query("identityNumber") String identityNumber);
}
