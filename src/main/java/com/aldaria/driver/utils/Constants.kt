package com.aldaria.driver.utils

import android.content.Context
import com.bumptech.glide.request.RequestOptions
import com.zeugmasolutions.localehelper.LocaleHelper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The var fields are process-wide and read at use time, so whatever the splash or a test assigns
 * applies to every later caller.
 */
object Constants {

    const val SHARED_PREFERENCES_NAME = "aldaria_driver"

    // Country values; SplashActivity switches them for Sudan.
    var IS_SUDAN = false
    var PUB_NUB_CHANNEL = "drivers"
    /**
     * The leading space lets the currency follow an amount directly, e.g. "30" + CURRENCY gives
     * "30 SAR".
     */
    var CURRENCY = " SAR"
    var LOCATION_COUNTRY = "SAU"

    // PubNub settings: the origin host (tests and the start point it at the stub server); keys go here.
    var PUB_NUB_ORIGIN = "ps.pndsn.com"
    /**
     * false sends PubNub traffic over plain HTTP; the tests set it for the stub.
     */
    var PUB_NUB_SECURE = true
    var PUB_NUB_PUBLISH_KEY = "demo"
    var PUB_NUB_SUBSCRIBE_KEY = "demo"

    val requestOptions = RequestOptions()

    /**
     * Only language codes are compared, so any Arabic region counts.
     */
    fun isArabic(context: Context) = LocaleHelper.getLocale(context).language == Locale("ar").language

    /** Today's date in the given pattern, e.g. "yyyy-MM-dd". */
    fun getDateString(pattern: String): String = SimpleDateFormat(pattern, Locale.ENGLISH).format(Date())

    /** Short weekday name of a "yyyy-MM-dd" date, e.g. "Mon". */
    fun getDayName(date: String): String = SimpleDateFormat("EEE", Locale.getDefault()).format(parse(date))

    /** Day of the month of a "yyyy-MM-dd" date, e.g. "31". */
    fun getDateNumber(date: String): String = SimpleDateFormat("dd", Locale.ENGLISH).format(parse(date))

    /**
     * Throws ParseException when the text does not begin with a yyyy-MM-dd date. English keeps
     * parsing independent of the device locale; getDayName alone formats in the device locale.
     */
    private fun parse(date: String) = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(date)!!

    /**
     * Keys in the SHARED_PREFERENCES_NAME file. Renaming one strands values that are already
     * stored.
     */
    object PersistenceKey {
        const val USER = "user"
        const val TOKEN = "token"
        const val FCM_TOKEN = "fcm_token"
        const val IS_LOGIN = "is_login"
        const val IS_LANG_SELECTED = "is_lang_selected"
        const val BOOKING = "booking"
        const val ISBOOKINGAVAILABLE = "is_booking_available"
        const val ORDER = "order"
        const val ISORDERAVAIABLE = "is_order_available"
    }
}
