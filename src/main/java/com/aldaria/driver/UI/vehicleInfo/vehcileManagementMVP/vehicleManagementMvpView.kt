/*
 * View contract for vehicle management, adding no members beyond MvpView.
 */
package com.aldaria.driver.UI.vehicleInfo.vehcileManagementMVP

import com.aldaria.driver.base.MvpView

interface vehicleManagementMvpView : MvpView
