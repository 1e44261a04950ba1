/*
 * Builds the app's object graph by hand. A Builder must be given a NetModule before build, and the
 * component keeps only that module. getDataManager builds an OkHttpClient, a Retrofit, an
 * INetworkApi and a SharedPrefsHelper on every call, and every presenter getter calls it. Each
 * public inject method forwards to a private helper that passes new presenters and DataManagers to
 * the target through its MembersInjector. Nothing is scoped or cached, so no two injected fields
 * share a DataManager or HTTP client.
 */
package com.aldaria.driver.di.components;

import com.aldaria.driver.AldariaApplication;
import com.aldaria.driver.UI.Home.HomeActivity;
import com.aldaria.driver.UI.Home.HomeActivity_MembersInjector;
import com.aldaria.driver.UI.Home.HomeFragment;
import com.aldaria.driver.UI.Home.HomeFragment_MembersInjector;
import com.aldaria.driver.UI.Home.mvp.HomeFragmentMvpView;
import com.aldaria.driver.UI.Home.mvp.HomeFragmentPresenter;
import com.aldaria.driver.UI.HowwasRide.HowWasYourRideFragment;
import com.aldaria.driver.UI.HowwasRide.HowWasYourRideFragment_MembersInjector;
import com.aldaria.driver.UI.HowwasRide.mvp.HowwasYourRideMvpView;
import com.aldaria.driver.UI.HowwasRide.mvp.HowwasYourRidePresenter;
import com.aldaria.driver.UI.Registration.Login.LoginFragment;
import com.aldaria.driver.UI.Registration.Login.LoginFragment_MembersInjector;
import com.aldaria.driver.UI.Registration.Login.LoginMvpView;
import com.aldaria.driver.UI.Registration.Login.LoginPresenter;
import com.aldaria.driver.UI.Registration.Login.OtpMvpView;
import com.aldaria.driver.UI.Registration.Login.OtpPresenter;
import com.aldaria.driver.UI.Registration.OTP.OTPVerificationFragment;
import com.aldaria.driver.UI.Registration.OTP.OTPVerificationFragment_MembersInjector;
import com.aldaria.driver.UI.amount.EnterAmountFragment;
import com.aldaria.driver.UI.amount.EnterAmountFragment_MembersInjector;
import com.aldaria.driver.UI.amount.mvp.EnterAmountMvpView;
import com.aldaria.driver.UI.amount.mvp.EnterAmountPresenter;
import com.aldaria.driver.UI.bookings.BookingFragment;
import com.aldaria.driver.UI.bookings.BookingFragment_MembersInjector;
import com.aldaria.driver.UI.bookings.BookingMvpView;
import com.aldaria.driver.UI.bookings.BookingPresenter;
import com.aldaria.driver.UI.deliveryHome.DeliveryHomeActivity;
import com.aldaria.driver.UI.deliveryHome.DeliveryHomeActivity_MembersInjector;
import com.aldaria.driver.UI.deliveryHome.DeliveryHomeFragment;
import com.aldaria.driver.UI.deliveryHome.DeliveryHomeFragment_MembersInjector;
import com.aldaria.driver.UI.deliveryHome.mvp.DeliveryFragmentMvpView;
import com.aldaria.driver.UI.deliveryHome.mvp.DeliveryFragmentPresenter;
import com.aldaria.driver.UI.deliveryHome.mvp.FoodFragmentMvpView;
import com.aldaria.driver.UI.deliveryHome.mvp.FoodFragmentPresenter;
import com.aldaria.driver.UI.deliveryInstruction.DeliveryInstructionFragment;
import com.aldaria.driver.UI.deliveryInstruction.DeliveryInstructionFragment_MembersInjector;
import com.aldaria.driver.UI.deliveryInstruction.mvp.DeliveryInstructionMvpView;
import com.aldaria.driver.UI.deliveryInstruction.mvp.DeliveryInstructionPresenter;
import com.aldaria.driver.UI.profile.ProfileFragment;
import com.aldaria.driver.UI.profile.ProfileFragment_MembersInjector;
import com.aldaria.driver.UI.splash.SplashActivity;
import com.aldaria.driver.UI.splash.SplashActivity_MembersInjector;
import com.aldaria.driver.UI.splash.mvp.SplashMvpView;
import com.aldaria.driver.UI.splash.mvp.SplashPresenter;
import com.aldaria.driver.UI.vehicleInfo.VehicleManagementFragment;
import com.aldaria.driver.UI.vehicleInfo.VehicleManagementFragment_MembersInjector;
import com.aldaria.driver.UI.vehicleInfo.addVehicle.AddVehicleFragment;
import com.aldaria.driver.UI.vehicleInfo.addVehicle.AddVehicleFragment_MembersInjector;
import com.aldaria.driver.UI.vehicleInfo.addVehicle.AddVehicleMvpView;
import com.aldaria.driver.UI.vehicleInfo.addVehicle.AddVehiclePresenter;
import com.aldaria.driver.UI.vehicleInfo.vehcileManagementMVP.vehicleManagementMvpView;
import com.aldaria.driver.UI.vehicleInfo.vehcileManagementMVP.vehicleManagmentPresenter;
import com.aldaria.driver.UI.vehicleInfo.vehicleRegistration.VehicleRegMvpView;
import com.aldaria.driver.UI.vehicleInfo.vehicleRegistration.VehicleRegPresenter;
import com.aldaria.driver.UI.vehicleInfo.vehicleRegistration.VehicleRegistrationFragment;
import com.aldaria.driver.UI.vehicleInfo.vehicleRegistration.VehicleRegistrationFragment_MembersInjector;
import com.aldaria.driver.UI.wallet.WalletFragment;
import com.aldaria.driver.UI.wallet.WalletFragment_MembersInjector;
import com.aldaria.driver.di.DataManager;
import com.aldaria.driver.di.modules.AppModule;
import com.aldaria.driver.di.modules.NetModule;
import com.aldaria.driver.di.modules.NetModule_GetHeadersFactory;
import com.aldaria.driver.di.modules.NetModule_ProvideHttpLoggingInterceptorFactory;
import com.aldaria.driver.di.modules.NetModule_ProvideNetworkServiceFactory;
import com.aldaria.driver.di.modules.NetModule_ProvideOkHttpClientDefaultFactory;
import com.aldaria.driver.di.modules.NetModule_ProvideRetrofitFactory;
import com.aldaria.driver.di.modules.NetModule_ProvidesGsonFactory;
import com.aldaria.driver.network.INetworkApi;
import com.aldaria.driver.utils.SharedPrefsHelper;

import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * The constructor is private, so instances come only from Builder.build.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * This is the only state: initialize sets it once, and every network and preferences getter
   * reads it. It is non-null because build refuses a missing module.
   */
  private NetModule netModule;

  private DaggerApplicationComponent(Builder builder) {
    // Only NetModule is copied from the builder; an AppModule passed to the builder is never kept.
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each presenter getter makes a new presenter around its own new DataManager, so two calls give
   * two presenters that share nothing.
   */
  private LoginPresenter<LoginMvpView> getLoginPresenterOfLoginMvpView() {
    return new LoginPresenter<LoginMvpView>(getDataManager());
  }

  private OtpPresenter<OtpMvpView> getOtpPresenterOfOtpMvpView() {
    return new OtpPresenter<OtpMvpView>(getDataManager());
  }

  private VehicleRegPresenter<VehicleRegMvpView> getVehicleRegPresenterOfVehicleRegMvpView() {
    return new VehicleRegPresenter<VehicleRegMvpView>(getDataManager());
  }

  private AddVehiclePresenter<AddVehicleMvpView> getAddVehiclePresenterOfAddVehicleMvpView() {
    return new AddVehiclePresenter<AddVehicleMvpView>(getDataManager());
  }

  private BookingPresenter<BookingMvpView> getBookingPresenterOfBookingMvpView() {
    return new BookingPresenter<BookingMvpView>(getDataManager());
  }

  private EnterAmountPresenter<EnterAmountMvpView> getEnterAmountPresenterOfEnterAmountMvpView() {
    return new EnterAmountPresenter<EnterAmountMvpView>(getDataManager());
  }

  private SplashPresenter<SplashMvpView> getSplashPresenterOfSplashMvpView() {
    return new SplashPresenter<SplashMvpView>(getDataManager());
  }

  /**
   * HomeFragment and DeliveryHomeFragment both receive this presenter type, and each receives a
   * separate instance.
   */
  private DeliveryFragmentPresenter<DeliveryFragmentMvpView> getDeliveryFragmentPresenterOfDeliveryFragmentMvpView() {
    return new DeliveryFragmentPresenter<DeliveryFragmentMvpView>(getDataManager());
  }

  private FoodFragmentPresenter<FoodFragmentMvpView> getFoodFragmentPresenterOfFoodFragmentMvpView() {
    return new FoodFragmentPresenter<FoodFragmentMvpView>(getDataManager());
  }

  private HomeFragmentPresenter<HomeFragmentMvpView> getHomeFragmentPresenterOfHomeFragmentMvpView() {
    return new HomeFragmentPresenter<HomeFragmentMvpView>(getDataManager());
  }

  private vehicleManagmentPresenter<vehicleManagementMvpView> getVehicleManagmentPresenterOfvehicleManagementMvpView() {
    return new vehicleManagmentPresenter<vehicleManagementMvpView>(getDataManager());
  }

  private HowwasYourRidePresenter<HowwasYourRideMvpView> getHowwasYourRidePresenterOfHowwasYourRideMvpView() {
    return new HowwasYourRidePresenter<HowwasYourRideMvpView>(getDataManager());
  }

  private DeliveryInstructionPresenter<DeliveryInstructionMvpView> getDeliveryInstructionPresenterOfDeliveryInstructionMvpView() {
    return new DeliveryInstructionPresenter<DeliveryInstructionMvpView>(getDataManager());
  }

  /**
   * The client is built from three values the module supplies: a logging interceptor, a headers
   * object and the timeout from getTimeOut. A new client is made on each call.
   */
  private OkHttpClient getOkHttpClient() {
    return NetModule_ProvideOkHttpClientDefaultFactory.proxyProvideOkHttpClientDefault(netModule, NetModule_ProvideHttpLoggingInterceptorFactory.proxyProvideHttpLoggingInterceptor(netModule), NetModule_GetHeadersFactory.proxyGetHeaders(netModule), netModule.getTimeOut());
  }

  private Retrofit getRetrofit() {
    // Combines the module's Gson with a newly built client, so each Retrofit gets its own client.
    return NetModule_ProvideRetrofitFactory.proxyProvideRetrofit(netModule, NetModule_ProvidesGsonFactory.proxyProvidesGson(netModule), getOkHttpClient());
  }

  private INetworkApi getINetworkApi() {
    // The API is created from a Retrofit built just for it, which makes this call rebuild the
    // client as well.
    return NetModule_ProvideNetworkServiceFactory.proxyProvideNetworkService(netModule, getRetrofit());
  }

  private SharedPrefsHelper getSharedPrefsHelper() {
    // The helper is built here directly around the module's SharedPreferences rather than through
    // a module provider method.
    return new SharedPrefsHelper(netModule.providesSharedPreferences());
  }

  private void initialize(final Builder builder) {
    this.netModule = builder.netModule;
  }

  /**
   * This injects nothing. AldariaApplication has no injected members, and calling this has no
   * effect.
   */
  @Override
  public void inject(AldariaApplication aldariaApplication) {
  }

  /**
   * Each inject overload forwards to a private helper for the same type and ignores the helper's
   * return value.
   */
  @Override
  public void inject(LoginFragment fragment) {
    injectLoginFragment(fragment);
  }

  @Override
  public void inject(OTPVerificationFragment fragment) {
    injectOTPVerificationFragment(fragment);
  }

  @Override
  public void inject(VehicleRegistrationFragment fragment) {
    injectVehicleRegistrationFragment(fragment);
  }

  @Override
  public void inject(WalletFragment fragment) {
    injectWalletFragment(fragment);
  }

  @Override
  public void inject(AddVehicleFragment fragment) {
    injectAddVehicleFragment(fragment);
  }

  @Override
  public void inject(BookingFragment fragment) {
    injectBookingFragment(fragment);
  }

  @Override
  public void inject(ProfileFragment fragment) {
    injectProfileFragment(fragment);
  }

  @Override
  public void inject(EnterAmountFragment fragment) {
    injectEnterAmountFragment(fragment);
  }

  @Override
  public void inject(SplashActivity splashActivity) {
    injectSplashActivity(splashActivity);
  }

  @Override
  public void inject(HomeActivity homeActivity) {
    injectHomeActivity(homeActivity);
  }

  @Override
  public void inject(HomeFragment fragment) {
    injectHomeFragment(fragment);
  }

  @Override
  public void inject(VehicleManagementFragment fragment) {
    injectVehicleManagementFragment(fragment);
  }

  @Override
  public void inject(HowWasYourRideFragment fragment) {
    injectHowWasYourRideFragment(fragment);
  }

  @Override
  public void inject(DeliveryHomeActivity deliveryHomeActivity) {
    injectDeliveryHomeActivity(deliveryHomeActivity);
  }

  @Override
  public void inject(DeliveryHomeFragment deliveryHomeFragment) {
    injectDeliveryHomeFragment(deliveryHomeFragment);
  }

  @Override
  public void inject(DeliveryInstructionFragment deliveryInstructionFragment) {
    injectDeliveryInstructionFragment(deliveryInstructionFragment);
  }

  @Override
  public DataManager getDataManager() {
    // This is public, yet each call rebuilds the whole chain of client, Retrofit, API and
    // preferences helper. Callers that hold on to the result keep that one chain.
    return new DataManager(getINetworkApi(), getSharedPrefsHelper());
  }

  private LoginFragment injectLoginFragment(LoginFragment loginFragment) {
    // The login screen gets only a presenter and no direct DataManager field.
    LoginFragment_MembersInjector.injectLoginPresenter(loginFragment, getLoginPresenterOfLoginMvpView());
    return loginFragment;
  }

  private OTPVerificationFragment injectOTPVerificationFragment(
      OTPVerificationFragment oTPVerificationFragment) {
    // The OTP screen likewise gets only its presenter.
    OTPVerificationFragment_MembersInjector.injectOtpPresenter(oTPVerificationFragment, getOtpPresenterOfOtpMvpView());
    return oTPVerificationFragment;
  }

  private VehicleRegistrationFragment injectVehicleRegistrationFragment(
      VehicleRegistrationFragment vehicleRegistrationFragment) {
    // The fragment's own DataManager and the one inside its presenter are separate instances built
    // by separate getDataManager calls.
    VehicleRegistrationFragment_MembersInjector.injectDataManager(vehicleRegistrationFragment, getDataManager());
    VehicleRegistrationFragment_MembersInjector.injectMPresenter(vehicleRegistrationFragment, getVehicleRegPresenterOfVehicleRegMvpView());
    return vehicleRegistrationFragment;
  }

  private WalletFragment injectWalletFragment(WalletFragment walletFragment) {
    // The wallet screen gets only a DataManager and no presenter.
    WalletFragment_MembersInjector.injectDataManager(walletFragment, getDataManager());
    return walletFragment;
  }

  private AddVehicleFragment injectAddVehicleFragment(AddVehicleFragment addVehicleFragment) {
    AddVehicleFragment_MembersInjector.injectDataManager(addVehicleFragment, getDataManager());
    AddVehicleFragment_MembersInjector.injectMPresenter(addVehicleFragment, getAddVehiclePresenterOfAddVehicleMvpView());
    return addVehicleFragment;
  }

  private BookingFragment injectBookingFragment(BookingFragment bookingFragment) {
    BookingFragment_MembersInjector.injectPresenter(bookingFragment, getBookingPresenterOfBookingMvpView());
    return bookingFragment;
  }

  private ProfileFragment injectProfileFragment(ProfileFragment profileFragment) {
    // The profile screen gets only a DataManager.
    ProfileFragment_MembersInjector.injectDataManager(profileFragment, getDataManager());
    return profileFragment;
  }

  private EnterAmountFragment injectEnterAmountFragment(EnterAmountFragment enterAmountFragment) {
    // The field and the presenter each get their own DataManager, so the screen ends up with two.
    EnterAmountFragment_MembersInjector.injectDataManager(enterAmountFragment, getDataManager());
    EnterAmountFragment_MembersInjector.injectPresenter(enterAmountFragment, getEnterAmountPresenterOfEnterAmountMvpView());
    return enterAmountFragment;
  }

  private SplashActivity injectSplashActivity(SplashActivity splashActivity) {
    // An activity is filled through the same member-injector path as the fragments: a DataManager
    // first, then a presenter.
    SplashActivity_MembersInjector.injectDataManager(splashActivity, getDataManager());
    SplashActivity_MembersInjector.injectPresenter(splashActivity, getSplashPresenterOfSplashMvpView());
    return splashActivity;
  }

  private HomeActivity injectHomeActivity(HomeActivity homeActivity) {
    // The home activity gets only a DataManager.
    HomeActivity_MembersInjector.injectDataManager(homeActivity, getDataManager());
    return homeActivity;
  }

  private HomeFragment injectHomeFragment(HomeFragment homeFragment) {
    // The three presenters and the direct field each call getDataManager. Injecting one
    // HomeFragment therefore builds four DataManagers, four OkHttpClients and four Retrofits.
    HomeFragment_MembersInjector.injectDeliverypresenter(homeFragment, getDeliveryFragmentPresenterOfDeliveryFragmentMvpView());
    HomeFragment_MembersInjector.injectFoodDeliverypresenter(homeFragment, getFoodFragmentPresenterOfFoodFragmentMvpView());
    HomeFragment_MembersInjector.injectPresenter(homeFragment, getHomeFragmentPresenterOfHomeFragmentMvpView());
    HomeFragment_MembersInjector.injectDataManager(homeFragment, getDataManager());
    return homeFragment;
  }

  private VehicleManagementFragment injectVehicleManagementFragment(
      VehicleManagementFragment vehicleManagementFragment) {
    // The field and the presenter get different DataManager instances.
    VehicleManagementFragment_MembersInjector.injectDataManager(vehicleManagementFragment, getDataManager());
    VehicleManagementFragment_MembersInjector.injectMPresenter(vehicleManagementFragment, getVehicleManagmentPresenterOfvehicleManagementMvpView());
    return vehicleManagementFragment;
  }

  private HowWasYourRideFragment injectHowWasYourRideFragment(
      HowWasYourRideFragment howWasYourRideFragment) {
    // The order here is the DataManager first, then the presenter, and each call builds its own
    // graph.
    HowWasYourRideFragment_MembersInjector.injectDataManager(howWasYourRideFragment, getDataManager());
    HowWasYourRideFragment_MembersInjector.injectPresenter(howWasYourRideFragment, getHowwasYourRidePresenterOfHowwasYourRideMvpView());
    return howWasYourRideFragment;
  }

  private DeliveryHomeActivity injectDeliveryHomeActivity(
      DeliveryHomeActivity deliveryHomeActivity) {
    // The delivery activity gets only a DataManager.
    DeliveryHomeActivity_MembersInjector.injectDataManager(deliveryHomeActivity, getDataManager());
    return deliveryHomeActivity;
  }

  private DeliveryHomeFragment injectDeliveryHomeFragment(
      DeliveryHomeFragment deliveryHomeFragment) {
    // The presenter here is a separate DeliveryFragmentPresenter from the one HomeFragment
    // receives, even if both screens are live.
    DeliveryHomeFragment_MembersInjector.injectPresenter(deliveryHomeFragment, getDeliveryFragmentPresenterOfDeliveryFragmentMvpView());
    DeliveryHomeFragment_MembersInjector.injectDataManager(deliveryHomeFragment, getDataManager());
    return deliveryHomeFragment;
  }

  private DeliveryInstructionFragment injectDeliveryInstructionFragment(
      DeliveryInstructionFragment deliveryInstructionFragment) {
    // The instruction screen gets a DataManager and a presenter that wraps a different
    // DataManager.
    DeliveryInstructionFragment_MembersInjector.injectDataManager(deliveryInstructionFragment, getDataManager());
    DeliveryInstructionFragment_MembersInjector.injectPresenter(deliveryInstructionFragment, getDeliveryInstructionPresenterOfDeliveryInstructionMvpView());
    return deliveryInstructionFragment;
  }

  /**
   * Collects modules before the component is built, and only NetModule is kept.
   */
  public static final class Builder {
    private NetModule netModule;

    private Builder() {
    }

    public ApplicationComponent build() {
      // Fails with an IllegalStateException naming NetModule when netModule was never called.
      // Giving only an AppModule is not enough.
      if (netModule == null) {
        throw new IllegalStateException(NetModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplicationComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder appModule(AppModule appModule) {
      // The null check still runs here, so passing null throws even though the module is then
      // dropped.
      Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder netModule(NetModule netModule) {
      // Null is rejected at this point, so the check in build only catches a setter that was never
      // called. A second call replaces the first module.
      this.netModule = Preconditions.checkNotNull(netModule);
      return this;
    }
  }
}
