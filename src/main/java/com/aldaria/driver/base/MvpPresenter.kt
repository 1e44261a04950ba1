package com.aldaria.driver.base

/**
 * Every presenter in the app must either implement this interface or extend BasePresenter
 * indicating the MvpView type that wants to be attached with.
 */
interface MvpPresenter<V : MvpView> {

    /**
     * Attaches the mvp view to the presenter.
     *
     * @param mvpView view that is attached to the particular presenter.
     */
    fun onAttach(mvpView: V)

    /**
     * Detaches the mvp view from the presenter.
     */
    fun onDetach()
}
