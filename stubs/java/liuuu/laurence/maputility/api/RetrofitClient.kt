// Stand-in for the unpublished liuuu.laurence.maputility directions client, written from the
// project's calls: Google-style directions over HTTP from BASE_URL (a setting; tests point it at
// the stub server). Answers arrive on the main thread, as Retrofit does on a device.
package liuuu.laurence.maputility.api

import android.os.Handler
import android.os.Looper
import liuuu.laurence.maputility.model.google.directions.Directions
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

object RetrofitClient {
    var BASE_URL = "https://maps.googleapis.com/maps/api/"

    fun googleMethods(): GoogleMethods = Retrofit.Builder().baseUrl(BASE_URL)
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .addConverterFactory(GsonConverterFactory.create()).build().create(GoogleMethods::class.java)
}

interface GoogleMethods {
    @GET("directions/json")
    fun getDirections(@Query("origin") origin: String, @Query("destination") destination: String,
                      @Query("key") key: String): Call<Directions>
}
