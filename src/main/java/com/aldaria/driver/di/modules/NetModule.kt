/*
 * Builds the networking stack for the Dagger graph: Gson and an OkHttp client feed the Retrofit
 * builder, which then produces the INetworkApi implementation. The client combines the logging
 * interceptor, the header map and the integer timeout, all provided by methods here, so changing
 * getHeaders or getTimeOut alters every request. It also calls the application's logout hook on a
 * 401 reply, and SharedPreferences come from the same constructor Context.
 */
package com.aldaria.driver.di.modules

import android.content.Context
import android.content.SharedPreferences
import android.util.Log

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.aldaria.driver.AldariaApplication
import com.aldaria.driver.network.Endpoints
import com.aldaria.driver.network.INetworkApi
import com.aldaria.driver.utils.Constants
import com.aldaria.driver.utils.RxErrorHandlingCallAdapterFactory

import dagger.Module
import dagger.Provides

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import java.util.concurrent.TimeUnit

@Module
class NetModule(var context: Context) {


    /**
     * Added to every outgoing request by the client interceptor; a fresh map is built each time
     * Dagger asks for it.
     */
    @Provides
    fun getHeaders(): HashMap<String, String> {
        val headers = HashMap<String, String>()
        headers["Content-Type"] = "application/json"
        return headers
    }

    @Provides
    protected fun provideHttpLoggingInterceptor(): HttpLoggingInterceptor {
        val interceptor = HttpLoggingInterceptor()
        // Level NONE means this interceptor logs nothing, even though it stays in the chain.
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE)
        return interceptor
    }


    /**
     * Replies decode through the Gson given here, and Rx-typed service methods pass through the
     * project's error-handling call adapter.
     */
    @Provides
    fun provideRetrofit(gson: Gson, okHttpClient: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(okHttpClient)
            .baseUrl(Endpoints.BASE_URL)
            .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create())
            .build()
    }

    @Provides
    fun providesGson(): Gson {
        return GsonBuilder().create()
    }

    @Provides
    fun provideNetworkService(retrofit: Retrofit): INetworkApi {
        return retrofit.create(INetworkApi::class.java)
    }

    @Provides
    protected fun provideOkHttpClientDefault(
        interceptor: HttpLoggingInterceptor, headers: HashMap<String, String>, timeout: Int
    ): OkHttpClient {
        val builder = OkHttpClient.Builder()
        builder.addInterceptor(interceptor)
        // Runs on every request after the logging interceptor: it copies the request, appends each
        // header, then passes the response through unchanged.
        builder.addInterceptor { chain ->
            val original = chain.request()
            val requestBuilder =
                original.newBuilder()
            if (headers != null && headers.size > 0) {
                for ((key, value) in headers) {
                    requestBuilder.addHeader(key, value)
                    Log.e(key, value)
                }
            }

            val response = chain.proceed(requestBuilder.build())

            // An unauthorized response ends the session
            if (response.code() == 401) {
                (context as AldariaApplication).onLogout()
            }

            response
        }

        // With getTimeOut's 30, each of connect, read and write gives up after 30 seconds.
        builder.connectTimeout(timeout.toLong(), TimeUnit.SECONDS)
        builder.readTimeout(timeout.toLong(), TimeUnit.SECONDS)
        builder.writeTimeout(timeout.toLong(), TimeUnit.SECONDS)
        return builder.build()
    }

    @Provides
    fun providesSharedPreferences(): SharedPreferences {
        return context.getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE)
    }

    @Provides
    fun getTimeOut(): Int {
        return 30
    }
}
