/*
 * Sets the loginPresenter field of an already built LoginFragment: injectMembers takes one
 * presenter from the provider stored at construction and passes it to the static
 * injectLoginPresenter, which assigns the field directly.
 */
package com.aldaria.driver.UI.Registration.Login;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
    private final Provider<LoginPresenter<LoginMvpView>> loginPresenterProvider;

    public LoginFragment_MembersInjector(Provider<LoginPresenter<LoginMvpView>> loginPresenterProvider) {
        this.loginPresenterProvider = loginPresenterProvider;
    }

    public static MembersInjector<LoginFragment> create(Provider<LoginPresenter<LoginMvpView>> loginPresenterProvider) {
        return new LoginFragment_MembersInjector(loginPresenterProvider);
    }

    @Override
    public void injectMembers(LoginFragment instance) {
        // A provider that throws leaves loginPresenter untouched; a null it returns is stored as
        // is.
        injectLoginPresenter(instance, loginPresenterProvider.get());
    }

    public static void injectLoginPresenter(LoginFragment instance, LoginPresenter<LoginMvpView> loginPresenter) {
        instance.loginPresenter = loginPresenter;
    }
}
