/*
 * Sets the otpPresenter field of an already built OTPVerificationFragment, using the presenter and
 * view types imported from the Registration.Login package. injectMembers takes one presenter from
 * the provider kept since construction and hands it to the static injectOtpPresenter, which
 * assigns the field directly.
 */
package com.aldaria.driver.UI.Registration.OTP;

import com.aldaria.driver.UI.Registration.Login.OtpMvpView;
import com.aldaria.driver.UI.Registration.Login.OtpPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OTPVerificationFragment_MembersInjector implements MembersInjector<OTPVerificationFragment> {
    private final Provider<OtpPresenter<OtpMvpView>> otpPresenterProvider;

    public OTPVerificationFragment_MembersInjector(Provider<OtpPresenter<OtpMvpView>> otpPresenterProvider) {
        this.otpPresenterProvider = otpPresenterProvider;
    }

    public static MembersInjector<OTPVerificationFragment> create(Provider<OtpPresenter<OtpMvpView>> otpPresenterProvider) {
        return new OTPVerificationFragment_MembersInjector(otpPresenterProvider);
    }

    @Override
    public void injectMembers(OTPVerificationFragment instance) {
        injectOtpPresenter(instance, otpPresenterProvider.get());
    }

    public static void injectOtpPresenter(OTPVerificationFragment instance, OtpPresenter<OtpMvpView> otpPresenter) {
        // The argument is stored unchecked, so a null from the provider lands in the field.
        instance.otpPresenter = otpPresenter;
    }
}
