/*
 * Fills four fields of an already built HomeFragment: three presenters and a DataManager. The
 * constructor, or the static create that wraps it, stores one provider per field. injectMembers
 * then asks each provider for a value and passes it to a matching static setter that writes the
 * field directly. Each static setter can also be called on its own to set a single field.
 */
package com.aldaria.driver.UI.Home;

import com.aldaria.driver.UI.Home.mvp.HomeFragmentMvpView;
import com.aldaria.driver.UI.Home.mvp.HomeFragmentPresenter;
import com.aldaria.driver.UI.deliveryHome.mvp.DeliveryFragmentMvpView;
import com.aldaria.driver.UI.deliveryHome.mvp.DeliveryFragmentPresenter;
import com.aldaria.driver.UI.deliveryHome.mvp.FoodFragmentMvpView;
import com.aldaria.driver.UI.deliveryHome.mvp.FoodFragmentPresenter;
import com.aldaria.driver.di.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
    private final Provider<DeliveryFragmentPresenter<DeliveryFragmentMvpView>> deliverypresenterProvider;

    private final Provider<FoodFragmentPresenter<FoodFragmentMvpView>> foodDeliverypresenterProvider;

    private final Provider<HomeFragmentPresenter<HomeFragmentMvpView>> presenterProvider;

    private final Provider<DataManager> dataManagerProvider;

    /**
     * Providers are taken in the same order as the fields; since all four have different types,
     * passing them in the wrong order fails to compile rather than swapping fields.
     */
    public HomeFragment_MembersInjector(Provider<DeliveryFragmentPresenter<DeliveryFragmentMvpView>> deliverypresenterProvider, Provider<FoodFragmentPresenter<FoodFragmentMvpView>> foodDeliverypresenterProvider, Provider<HomeFragmentPresenter<HomeFragmentMvpView>> presenterProvider, Provider<DataManager> dataManagerProvider) {
        this.deliverypresenterProvider = deliverypresenterProvider;
        this.foodDeliverypresenterProvider = foodDeliverypresenterProvider;
        this.presenterProvider = presenterProvider;
        this.dataManagerProvider = dataManagerProvider;
    }

    public static MembersInjector<HomeFragment> create(Provider<DeliveryFragmentPresenter<DeliveryFragmentMvpView>> deliverypresenterProvider, Provider<FoodFragmentPresenter<FoodFragmentMvpView>> foodDeliverypresenterProvider, Provider<HomeFragmentPresenter<HomeFragmentMvpView>> presenterProvider, Provider<DataManager> dataManagerProvider) {
        return new HomeFragment_MembersInjector(deliverypresenterProvider,
                foodDeliverypresenterProvider,
                presenterProvider,
                dataManagerProvider);
    }

    @Override
    public void injectMembers(HomeFragment instance) {
        // Fields are filled in the order delivery presenter, food presenter, home presenter, then
        // DataManager; if any provider throws, the fields set before it keep their new values and
        // the rest stay as they were.
        injectDeliverypresenter(instance, deliverypresenterProvider.get());
        injectFoodDeliverypresenter(instance, foodDeliverypresenterProvider.get());
        injectPresenter(instance, presenterProvider.get());
        injectDataManager(instance, dataManagerProvider.get());
    }

    public static void injectDeliverypresenter(HomeFragment instance, DeliveryFragmentPresenter<DeliveryFragmentMvpView> deliverypresenter) {
        // Each static setter stores its argument unchecked, so a null returned by a provider ends
        // up in the field.
        instance.deliverypresenter = deliverypresenter;
    }

    public static void injectFoodDeliverypresenter(HomeFragment instance, FoodFragmentPresenter<FoodFragmentMvpView> foodDeliverypresenter) {
        instance.foodDeliverypresenter = foodDeliverypresenter;
    }

    public static void injectPresenter(HomeFragment instance, HomeFragmentPresenter<HomeFragmentMvpView> presenter) {
        instance.presenter = presenter;
    }

    public static void injectDataManager(HomeFragment instance, DataManager dataManager) {
        instance.dataManager = dataManager;
    }
}
