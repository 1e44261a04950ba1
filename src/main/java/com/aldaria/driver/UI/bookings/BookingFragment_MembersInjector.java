/*
 * Assigns a BookingFragment its presenter: injectMembers takes one BookingPresenter from the
 * provider stored at construction and passes it to the static injectPresenter, which writes the
 * field directly. No other field of the fragment is touched here.
 */
package com.aldaria.driver.UI.bookings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookingFragment_MembersInjector implements MembersInjector<BookingFragment> {
  private final Provider<BookingPresenter<BookingMvpView>> presenterProvider;

  public BookingFragment_MembersInjector(Provider<BookingPresenter<BookingMvpView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BookingFragment> create(Provider<BookingPresenter<BookingMvpView>> presenterProvider) {
    return new BookingFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BookingFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(BookingFragment instance,
      BookingPresenter<BookingMvpView> presenter) {
    instance.presenter = presenter;
  }
}
