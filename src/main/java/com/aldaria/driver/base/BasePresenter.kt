package com.aldaria.driver.base

import androidx.annotation.CallSuper
import androidx.annotation.NonNull
import com.aldaria.driver.models.ErrorResponse
import com.aldaria.driver.utils.RetrofitException
import com.aldaria.driver.utils.RetrofitException.Kind
import java.io.EOFException

/**
 * Base class that implements the Presenter interface and provides a base implementation for
 * onAttach() and onDetach(). It also handles keeping a reference to the mvpView that
 * can be accessed from the children classes by calling getMvpView().
 */

open class BasePresenter<V : MvpView> : MvpPresenter<V> {
    /**
     * Builds a display message from a failure. A RetrofitException whose body has code 500 gives
     * its localized message. The HTTP kind gives the server message from the body. Any other kind,
     * or a body that fails to parse, gives the localized message. Other throwables give their
     * localized message, or "unknown" when that is null.
     */
    fun getErrorMessage(@NonNull throwable: Throwable): String {
        // We need to parse the error body using the Converter
        if (throwable is RetrofitException) {
            val errorResponse: ErrorResponse
            try {
                errorResponse = throwable.getErrorBodyAs()
                print("general response:$errorResponse")
                // The 500 check comes before the kind check, so a 500 body's message is never
                // returned.
                return if (errorResponse.code == 500) {
                    throwable.getLocalizedMessage()
                } else if (throwable.getKind() == Kind.HTTP) {
                    errorResponse.message
                } else if (throwable.getKind() == Kind.UNKNOWN_HOST) {
                    throwable.getLocalizedMessage()
                } else {
                    throwable.getLocalizedMessage()

                }
            } catch (e: EOFException) {

                // An empty or truncated error body ends here.
                return throwable.getLocalizedMessage()
            } catch (e: Exception) {

                return if (throwable.getKind() == Kind.UNKNOWN_HOST) {
                    throwable.getLocalizedMessage()
                } else {
                    throwable.getLocalizedMessage()

                }
            }

        } else if (throwable.getLocalizedMessage() != null) {

            return throwable.getLocalizedMessage()
        }

        // We don't know what happened. We need to simply convert to an unknown error
        return "unknown"
    }

    /**
     * @return Mvp View
     */
    @get:JvmName("mvpViewProperty")
    var mvpView: V? = null
        /**
         * The value changes only through onAttach and onDetach.
         */
        private set

    fun getMvpView(): V? = mvpView

    /**
     * @return true if view is attached otherwise false.
     */
    val isViewAttached: Boolean
        get() = mvpView != null

    /**
     * Attach view to the presenter.
     *
     * @param mvpView Mvp View
     */
    @CallSuper
    override fun onAttach(mvpView: V) {
        this.mvpView = mvpView
    }

    /**
     * Detach view from the presenter.
     */
    @CallSuper
    override fun onDetach() {
        mvpView = null
    }

    /**
     * Throws MvpViewNotAttachedException before onAttach or after onDetach.
     */
    fun checkViewAttached() {
        if (!isViewAttached) {
            throw MvpViewNotAttachedException()
        }
    }

    class MvpViewNotAttachedException : RuntimeException(
            "Please call Presenter.onAttach(MvpView) before" +
                    " requesting data to the Presenter")
}
