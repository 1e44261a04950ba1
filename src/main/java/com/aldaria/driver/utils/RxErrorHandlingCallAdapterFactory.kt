/*
 * Retrofit call-adapter factory that lets RxJava 2's standard factory build the adapter and then
 * remaps its errors. HTTP errors, unknown hosts, other I/O failures and anything else each become
 * a different RetrofitException kind. Instances come only from create().
 */
package com.aldaria.driver.utils

import io.reactivex.Observable
import io.reactivex.functions.Function
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import java.io.IOException
import java.lang.reflect.Type
import java.net.UnknownHostException

/**
 * Wraps the RxJava 2 adapter so that every failed Observable call ends with a RetrofitException.
 */
class RxErrorHandlingCallAdapterFactory private constructor() : CallAdapter.Factory() {

    private val original = RxJava2CallAdapterFactory.create()

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        @Suppress("UNCHECKED_CAST")
        val wrapped = original.get(returnType, annotations, retrofit) as CallAdapter<Any, Any>? ?: return null
        return object : CallAdapter<Any, Any> {
            override fun responseType(): Type = wrapped.responseType()

            /**
             * The cast requires the delegate to return an Observable, so service methods using
             * this adapter must return Observable.
             */
            override fun adapt(call: Call<Any>): Any = (wrapped.adapt(call) as Observable<*>)
                .onErrorResumeNext(Function { t: Throwable -> Observable.error(asRetrofitException(t, retrofit)) })
        }
    }

    /**
     * In the HTTP case, the URL is taken from the raw response's request. UnknownHostException is
     * checked before IOException because it is a subclass of it.
     */
    private fun asRetrofitException(t: Throwable, retrofit: Retrofit): RetrofitException = when (t) {
        is HttpException -> t.response()!!.let { RetrofitException.httpError(it.raw().request().url().toString(), it, retrofit) }
        is UnknownHostException -> RetrofitException.unknownHostError(t)
        is IOException -> RetrofitException.networkError(t)
        else -> RetrofitException.unexpectedError(t)
    }

    companion object {
        @JvmStatic
        fun create(): CallAdapter.Factory = RxErrorHandlingCallAdapterFactory()
    }
}
