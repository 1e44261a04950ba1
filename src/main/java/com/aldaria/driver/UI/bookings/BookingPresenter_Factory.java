/*
 * Supplies BookingPresenter objects: every get() builds a new presenter, passing the constructor
 * whatever the stored DataManager provider returns at that moment. The static create wraps the
 * provider and lets V be inferred at the call site.
 */
package com.aldaria.driver.UI.bookings;

import com.aldaria.driver.di.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookingPresenter_Factory<V extends BookingMvpView> implements Factory<BookingPresenter<V>> {
  private final Provider<DataManager> dataManagerProvider;

  public BookingPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public BookingPresenter<V> get() {
    return new BookingPresenter<V>(dataManagerProvider.get());
  }

  public static <V extends BookingMvpView> BookingPresenter_Factory<V> create(Provider<DataManager> dataManagerProvider) {
    return new BookingPresenter_Factory<V>(dataManagerProvider);
  }
}
