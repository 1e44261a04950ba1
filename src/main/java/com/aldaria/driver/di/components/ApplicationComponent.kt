/*
 * Declares the Dagger graph built from AppModule and NetModule, through which the application and
 * its screens receive their dependencies. Each inject overload lets Dagger fill the @Inject
 * members of one concrete activity, fragment or the application, so a screen with no overload here
 * gets nothing injected. The matching inject call has to run before any injected member is read.
 */
package com.aldaria.driver.di.components

import com.aldaria.driver.AldariaApplication
import com.aldaria.driver.UI.Home.HomeActivity
import com.aldaria.driver.UI.Home.HomeFragment
import com.aldaria.driver.UI.HowwasRide.HowWasYourRideFragment
import com.aldaria.driver.UI.Registration.Login.LoginFragment
import com.aldaria.driver.UI.Registration.OTP.OTPVerificationFragment
import com.aldaria.driver.UI.amount.EnterAmountFragment
import com.aldaria.driver.UI.bookings.BookingFragment
import com.aldaria.driver.UI.deliveryHome.DeliveryHomeActivity
import com.aldaria.driver.UI.deliveryHome.DeliveryHomeFragment
import com.aldaria.driver.UI.deliveryInstruction.DeliveryInstructionFragment
import com.aldaria.driver.UI.profile.ProfileFragment
import com.aldaria.driver.UI.splash.SplashActivity
import com.aldaria.driver.UI.vehicleInfo.VehicleManagementFragment
import com.aldaria.driver.UI.vehicleInfo.addVehicle.AddVehicleFragment
import com.aldaria.driver.UI.vehicleInfo.vehicleRegistration.VehicleRegistrationFragment
import com.aldaria.driver.UI.wallet.WalletFragment
import com.aldaria.driver.di.DataManager
import com.aldaria.driver.di.modules.AppModule
import com.aldaria.driver.di.modules.NetModule

import dagger.Component

/**
 * These two modules are the only binding sources, and because both take constructor arguments,
 * their instances must be handed to the component when it is built.
 */
@Component(modules = arrayOf(AppModule::class, NetModule::class))
interface ApplicationComponent {
    /**
     * Exposes a DataManager so code outside the injected classes can fetch it straight from the
     * component.
     */
    val dataManager: DataManager

    fun inject(application: AldariaApplication)

    fun inject(activity: HomeActivity)

    fun inject(fragment: HomeFragment)

    fun inject(fragment: HowWasYourRideFragment)

    fun inject(fragment: LoginFragment)

    fun inject(fragment: OTPVerificationFragment)

    fun inject(fragment: EnterAmountFragment)

    fun inject(fragment: BookingFragment)

    fun inject(activity: DeliveryHomeActivity)

    fun inject(fragment: DeliveryHomeFragment)

    fun inject(fragment: DeliveryInstructionFragment)

    fun inject(fragment: ProfileFragment)

    fun inject(activity: SplashActivity)

    fun inject(fragment: VehicleManagementFragment)

    fun inject(fragment: AddVehicleFragment)

    fun inject(fragment: VehicleRegistrationFragment)

    fun inject(fragment: WalletFragment)
}
