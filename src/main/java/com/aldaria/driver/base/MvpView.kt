package com.aldaria.driver.base

/**
 * Marker interface for views that can be attached to a presenter.
 *
 * View can be anything like activity, fragment, dialog, custom viewgroup that prepares or draw
 * view on the screen.
 */
interface MvpView
