/*
 * Maps layout resource ids and view tags to generated binding classes for the data binding
 * runtime. A layout id is first turned into a private internal id from 1 to 31 through a table
 * built when the class loads. getDataBinder then switches on that id and checks the root view's
 * tag before building the matching binding. getLayoutId goes the other way, from a tag string to a
 * layout id, and convertBrIdToString names binding-variable ids; both read tables held in nested
 * classes that are filled only on first use. Unknown layouts, tags and ids give null or 0 rather
 * than an error, while a known layout with a missing or wrong tag throws.
 */
package com.aldaria.driver;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aldaria.driver.databinding.ActivityDeliveryHomeBindingImpl;
import com.aldaria.driver.databinding.ActivityHomeBindingImpl;
import com.aldaria.driver.databinding.ActivityRegistrationBindingImpl;
import com.aldaria.driver.databinding.ActivitySplashBindingImpl;
import com.aldaria.driver.databinding.FragmentAboutBindingImpl;
import com.aldaria.driver.databinding.FragmentAddVehicleBindingImpl;
import com.aldaria.driver.databinding.FragmentBookingBindingImpl;
import com.aldaria.driver.databinding.FragmentCarInfoBindingImpl;
import com.aldaria.driver.databinding.FragmentDeliveryHomeBindingImpl;
import com.aldaria.driver.databinding.FragmentDeliveryInstructionBindingImpl;
import com.aldaria.driver.databinding.FragmentEnterAmountBindingImpl;
import com.aldaria.driver.databinding.FragmentHomeBindingImpl;
import com.aldaria.driver.databinding.FragmentHowWasYourRideBindingImpl;
import com.aldaria.driver.databinding.FragmentLoginBindingImpl;
import com.aldaria.driver.databinding.FragmentOtpverificationBindingImpl;
import com.aldaria.driver.databinding.FragmentProfileBindingImpl;
import com.aldaria.driver.databinding.FragmentSignUpBindingImpl;
import com.aldaria.driver.databinding.FragmentTripInfoBindingImpl;
import com.aldaria.driver.databinding.FragmentUpdateEmailBindingImpl;
import com.aldaria.driver.databinding.FragmentVehicleMangmentBindingImpl;
import com.aldaria.driver.databinding.FragmentVehicleRegistrationBindingImpl;
import com.aldaria.driver.databinding.FragmentWalletBindingImpl;
import com.aldaria.driver.databinding.InDeliverySheetBindingImpl;
import com.aldaria.driver.databinding.InFoodSheetBindingImpl;
import com.aldaria.driver.databinding.InRideSheetBindingImpl;
import com.aldaria.driver.databinding.ItemDaysBindingImpl;
import com.aldaria.driver.databinding.ItemMyBookingsBindingImpl;
import com.aldaria.driver.databinding.LanguageSelectionBindingImpl;
import com.aldaria.driver.databinding.LoaderBindingImpl;
import com.aldaria.driver.databinding.NavHeaderNavDrawerBindingImpl;
import com.aldaria.driver.databinding.RecyclerBottomSheetBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every table is static and is only read after class initialization fills it, so instances hold no
 * state of their own and all of them answer alike.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * These internal ids (1 to 31) are used in the static block and in the switch cases of
     * getDataBinder. Id 0 is never used, because 0 means "not found" in the lookup.
     */
    private static final int LAYOUT_ACTIVITYDELIVERYHOME = 1;
    private static final int LAYOUT_ACTIVITYHOME = 2;
    private static final int LAYOUT_ACTIVITYREGISTRATION = 3;
    private static final int LAYOUT_ACTIVITYSPLASH = 4;
    private static final int LAYOUT_FRAGMENTABOUT = 5;
    private static final int LAYOUT_FRAGMENTADDVEHICLE = 6;
    private static final int LAYOUT_FRAGMENTBOOKING = 7;
    private static final int LAYOUT_FRAGMENTCARINFO = 8;
    private static final int LAYOUT_FRAGMENTDELIVERYHOME = 9;
    private static final int LAYOUT_FRAGMENTDELIVERYINSTRUCTION = 10;
    private static final int LAYOUT_FRAGMENTENTERAMOUNT = 11;
    private static final int LAYOUT_FRAGMENTHOME = 12;
    private static final int LAYOUT_FRAGMENTHOWWASYOURRIDE = 13;
    private static final int LAYOUT_FRAGMENTLOGIN = 14;
    private static final int LAYOUT_FRAGMENTOTPVERIFICATION = 15;
    private static final int LAYOUT_FRAGMENTPROFILE = 16;
    private static final int LAYOUT_FRAGMENTSIGNUP = 17;
    private static final int LAYOUT_FRAGMENTTRIPINFO = 18;
    private static final int LAYOUT_FRAGMENTUPDATEEMAIL = 19;
    private static final int LAYOUT_FRAGMENTVEHICLEMANGMENT = 20;
    private static final int LAYOUT_FRAGMENTVEHICLEREGISTRATION = 21;
    private static final int LAYOUT_FRAGMENTWALLET = 22;
    private static final int LAYOUT_INDELIVERYSHEET = 23;
    private static final int LAYOUT_INFOODSHEET = 24;
    private static final int LAYOUT_INRIDESHEET = 25;
    private static final int LAYOUT_ITEMDAYS = 26;
    private static final int LAYOUT_ITEMMYBOOKINGS = 27;
    private static final int LAYOUT_LANGUAGESELECTION = 28;
    private static final int LAYOUT_LOADER = 29;
    private static final int LAYOUT_NAVHEADERNAVDRAWER = 30;
    private static final int LAYOUT_RECYCLERBOTTOMSHEET = 31;
    /**
     * Keyed by R.layout id and valued by the internal ids above; SparseIntArray.get returns 0 for
     * an absent key. The initial capacity of 31 equals the number of puts in the static block, so
     * the array is sized for every entry from the start.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(31);

    static {
        // Runs once during class initialization, so the table is complete before getDataBinder can
        // read it. Adding a layout takes a new constant, a put here, a case in the switch and an
        // entry in InnerLayoutIdLookup, all with the same layout name and tag text.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_delivery_home, LAYOUT_ACTIVITYDELIVERYHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_registration, LAYOUT_ACTIVITYREGISTRATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about, LAYOUT_FRAGMENTABOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_vehicle, LAYOUT_FRAGMENTADDVEHICLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_booking, LAYOUT_FRAGMENTBOOKING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_car_info, LAYOUT_FRAGMENTCARINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_delivery_home, LAYOUT_FRAGMENTDELIVERYHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_delivery_instruction, LAYOUT_FRAGMENTDELIVERYINSTRUCTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_enter_amount, LAYOUT_FRAGMENTENTERAMOUNT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_how_was_your_ride, LAYOUT_FRAGMENTHOWWASYOURRIDE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_otpverification, LAYOUT_FRAGMENTOTPVERIFICATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_up, LAYOUT_FRAGMENTSIGNUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trip_info, LAYOUT_FRAGMENTTRIPINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_update_email, LAYOUT_FRAGMENTUPDATEEMAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vehicle_mangment, LAYOUT_FRAGMENTVEHICLEMANGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vehicle_registration, LAYOUT_FRAGMENTVEHICLEREGISTRATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wallet, LAYOUT_FRAGMENTWALLET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.in_delivery_sheet, LAYOUT_INDELIVERYSHEET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.in_food_sheet, LAYOUT_INFOODSHEET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.in_ride_sheet, LAYOUT_INRIDESHEET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_days, LAYOUT_ITEMDAYS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_bookings, LAYOUT_ITEMMYBOOKINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.language_selection, LAYOUT_LANGUAGESELECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loader, LAYOUT_LOADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nav_header_nav_drawer, LAYOUT_NAVHEADERNAVDRAWER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_bottom_sheet, LAYOUT_RECYCLERBOTTOMSHEET);
    }

    /**
     * Builds the binding for one inflated root view. Example: layoutId R.layout.fragment_login
     * gives internal id 14, and a view tagged "layout/fragment_login_0" yields a
     * FragmentLoginBindingImpl. The same view tagged "layout/fragment_login_1" throws
     * IllegalArgumentException, because each case accepts only the tag ending in _0. The
     * dataBindingComponent is passed to the binding's constructor unchanged.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        // For R.layout.fragment_wallet this yields 22; for a layout id absent from the table it
        // yields 0.
        int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Unknown layouts return null here, before view.getTag() is called, so the tag rules below
        // apply only to the 31 known layouts.
        if (internalId <= 0) {
            return null;
        }
        // The tag is an Object; each case compares it using equals on a string literal, so a tag
        // of another type, or a String with different text, falls through to that case's
        // IllegalArgumentException.
        Object tag = view.getTag();
        // A missing tag raises a plain RuntimeException, unlike a tag that is present but wrong,
        // which raises IllegalArgumentException and includes the received value in the message.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Every case has the same shape: accept exactly "layout/<name>_0", construct that layout's
        // binding from the given component and view, otherwise throw. Case labels and tag literals
        // must stay in step with the static block and with InnerLayoutIdLookup, or a correctly
        // tagged view stops matching.
        switch (internalId) {
            case LAYOUT_ACTIVITYDELIVERYHOME:
                if ("layout/activity_delivery_home_0".equals(tag)) {
                    return new ActivityDeliveryHomeBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_delivery_home is invalid. Received: " + tag);
            case LAYOUT_ACTIVITYHOME:
                if ("layout/activity_home_0".equals(tag)) {
                    return new ActivityHomeBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
            case LAYOUT_ACTIVITYREGISTRATION:
                if ("layout/activity_registration_0".equals(tag)) {
                    return new ActivityRegistrationBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_registration is invalid. Received: " + tag);
            case LAYOUT_ACTIVITYSPLASH:
                if ("layout/activity_splash_0".equals(tag)) {
                    return new ActivitySplashBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTABOUT:
                if ("layout/fragment_about_0".equals(tag)) {
                    return new FragmentAboutBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTADDVEHICLE:
                if ("layout/fragment_add_vehicle_0".equals(tag)) {
                    return new FragmentAddVehicleBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_add_vehicle is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTBOOKING:
                if ("layout/fragment_booking_0".equals(tag)) {
                    return new FragmentBookingBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_booking is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTCARINFO:
                if ("layout/fragment_car_info_0".equals(tag)) {
                    return new FragmentCarInfoBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_car_info is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTDELIVERYHOME:
                if ("layout/fragment_delivery_home_0".equals(tag)) {
                    return new FragmentDeliveryHomeBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_delivery_home is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTDELIVERYINSTRUCTION:
                if ("layout/fragment_delivery_instruction_0".equals(tag)) {
                    return new FragmentDeliveryInstructionBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_delivery_instruction is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTENTERAMOUNT:
                if ("layout/fragment_enter_amount_0".equals(tag)) {
                    return new FragmentEnterAmountBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_enter_amount is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTHOME:
                if ("layout/fragment_home_0".equals(tag)) {
                    return new FragmentHomeBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTHOWWASYOURRIDE:
                if ("layout/fragment_how_was_your_ride_0".equals(tag)) {
                    return new FragmentHowWasYourRideBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_how_was_your_ride is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTLOGIN:
                if ("layout/fragment_login_0".equals(tag)) {
                    return new FragmentLoginBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTOTPVERIFICATION:
                if ("layout/fragment_otpverification_0".equals(tag)) {
                    return new FragmentOtpverificationBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_otpverification is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTPROFILE:
                if ("layout/fragment_profile_0".equals(tag)) {
                    return new FragmentProfileBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTSIGNUP:
                if ("layout/fragment_sign_up_0".equals(tag)) {
                    return new FragmentSignUpBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_sign_up is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTTRIPINFO:
                if ("layout/fragment_trip_info_0".equals(tag)) {
                    return new FragmentTripInfoBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_trip_info is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTUPDATEEMAIL:
                if ("layout/fragment_update_email_0".equals(tag)) {
                    return new FragmentUpdateEmailBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_update_email is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTVEHICLEMANGMENT:
                if ("layout/fragment_vehicle_mangment_0".equals(tag)) {
                    return new FragmentVehicleMangmentBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_vehicle_mangment is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTVEHICLEREGISTRATION:
                if ("layout/fragment_vehicle_registration_0".equals(tag)) {
                    return new FragmentVehicleRegistrationBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_vehicle_registration is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTWALLET:
                if ("layout/fragment_wallet_0".equals(tag)) {
                    return new FragmentWalletBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_wallet is invalid. Received: " + tag);
            case LAYOUT_INDELIVERYSHEET:
                if ("layout/in_delivery_sheet_0".equals(tag)) {
                    return new InDeliverySheetBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for in_delivery_sheet is invalid. Received: " + tag);
            case LAYOUT_INFOODSHEET:
                if ("layout/in_food_sheet_0".equals(tag)) {
                    return new InFoodSheetBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for in_food_sheet is invalid. Received: " + tag);
            case LAYOUT_INRIDESHEET:
                if ("layout/in_ride_sheet_0".equals(tag)) {
                    return new InRideSheetBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for in_ride_sheet is invalid. Received: " + tag);
            case LAYOUT_ITEMDAYS:
                if ("layout/item_days_0".equals(tag)) {
                    return new ItemDaysBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_days is invalid. Received: " + tag);
            case LAYOUT_ITEMMYBOOKINGS:
                if ("layout/item_my_bookings_0".equals(tag)) {
                    return new ItemMyBookingsBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_my_bookings is invalid. Received: " + tag);
            case LAYOUT_LANGUAGESELECTION:
                if ("layout/language_selection_0".equals(tag)) {
                    return new LanguageSelectionBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for language_selection is invalid. Received: " + tag);
            case LAYOUT_LOADER:
                if ("layout/loader_0".equals(tag)) {
                    return new LoaderBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for loader is invalid. Received: " + tag);
            case LAYOUT_NAVHEADERNAVDRAWER:
                if ("layout/nav_header_nav_drawer_0".equals(tag)) {
                    return new NavHeaderNavDrawerBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for nav_header_nav_drawer is invalid. Received: " + tag);
            case LAYOUT_RECYCLERBOTTOMSHEET:
                if ("layout/recycler_bottom_sheet_0".equals(tag)) {
                    return new RecyclerBottomSheetBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for recycler_bottom_sheet is invalid. Received: " + tag);
            default:
                return null;
        }
    }

    /**
     * Array form of getDataBinder. Its only outcomes are null or an exception: it returns null
     * when the array is null or empty, when the layout is unknown, or when the first view carries
     * a tag. It throws only when a known layout's first view has no tag. Only views[0] is examined
     * and the other views are never read, so no layout in this mapper gets a binding through this
     * path.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int layoutId) {
        // The tests run left to right and stop at the first true one, so views.length is read only
        // for a non-null array and views[0] only for a non-empty one, which keeps the index in
        // range.
        if (views == null || views.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        // Uses the same message as the single-view form, so a missing root tag reads alike from
        // either entry point.
        throw new RuntimeException("view must have a tag");
    }

    /**
     * Reverses the tag check in getDataBinder, mapping a tag such as "layout/item_days_0" to
     * R.layout.item_days. A null tag, or one absent from the table such as "layout/item_days_1",
     * gives 0.
     */
    public int getLayoutId(String tag) {
        Integer layoutId;
        // The assignment sits inside the condition so the map is queried only after the null test
        // passes; the first such query initializes InnerLayoutIdLookup and runs its static block.
        if (tag == null || (layoutId = InnerLayoutIdLookup.sKeys.get(tag)) == null) {
            return 0;
        }
        // A null result was handled above, so only a present Integer reaches intValue here.
        return layoutId.intValue();
    }

    /**
     * Only BR._all, id 0, is stored, so 0 gives "_all" and any other id gives null from
     * SparseArray.get rather than an error.
     */
    public String convertBrIdToString(int brId) {
        return InnerBrLookup.sKeys.get(brId);
    }

    /**
     * Lists further mappers for the runtime to consult, here only the base-adapters mapper from
     * the data binding library. A new list and a new mapper instance are built on each call, and
     * the capacity of 1 fits the single entry.
     */
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> list = new ArrayList<>(1);
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return list;
    }

    /**
     * Holds the BR id-to-name table; as a nested class it is initialized on first access to sKeys,
     * so the table is built only when convertBrIdToString is first called. Its capacity is 2,
     * though it receives a single entry.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<>(2);

        static {
            // BR._all is 0, so the one entry sits at key 0.
            sKeys.put(BR._all, "_all");
        }
    }

    /**
     * Holds the tag-to-layout table read by getLayoutId, built on first access in the same way as
     * InnerBrLookup. Its 31 keys are exactly the tag literals accepted by getDataBinder's switch,
     * each paired with the layout id that reaches that same case. So passing the result of
     * getLayoutId for a tag, with a view carrying that tag, to getDataBinder finds a binding.
     */
    private static class InnerLayoutIdLookup {
        /**
         * HashMap matches keys by String contents, so any tag string with equal text finds its
         * entry, not just the same instance.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<>(31);

        static {
            sKeys.put("layout/activity_delivery_home_0", Integer.valueOf(R.layout.activity_delivery_home));
            sKeys.put("layout/activity_home_0", Integer.valueOf(R.layout.activity_home));
            sKeys.put("layout/activity_registration_0", Integer.valueOf(R.layout.activity_registration));
            sKeys.put("layout/activity_splash_0", Integer.valueOf(R.layout.activity_splash));
            sKeys.put("layout/fragment_about_0", Integer.valueOf(R.layout.fragment_about));
            sKeys.put("layout/fragment_add_vehicle_0", Integer.valueOf(R.layout.fragment_add_vehicle));
            sKeys.put("layout/fragment_booking_0", Integer.valueOf(R.layout.fragment_booking));
            sKeys.put("layout/fragment_car_info_0", Integer.valueOf(R.layout.fragment_car_info));
            sKeys.put("layout/fragment_delivery_home_0", Integer.valueOf(R.layout.fragment_delivery_home));
            sKeys.put("layout/fragment_delivery_instruction_0", Integer.valueOf(R.layout.fragment_delivery_instruction));
            sKeys.put("layout/fragment_enter_amount_0", Integer.valueOf(R.layout.fragment_enter_amount));
            sKeys.put("layout/fragment_home_0", Integer.valueOf(R.layout.fragment_home));
            sKeys.put("layout/fragment_how_was_your_ride_0", Integer.valueOf(R.layout.fragment_how_was_your_ride));
            sKeys.put("layout/fragment_login_0", Integer.valueOf(R.layout.fragment_login));
            sKeys.put("layout/fragment_otpverification_0", Integer.valueOf(R.layout.fragment_otpverification));
            sKeys.put("layout/fragment_profile_0", Integer.valueOf(R.layout.fragment_profile));
            sKeys.put("layout/fragment_sign_up_0", Integer.valueOf(R.layout.fragment_sign_up));
            sKeys.put("layout/fragment_trip_info_0", Integer.valueOf(R.layout.fragment_trip_info));
            sKeys.put("layout/fragment_update_email_0", Integer.valueOf(R.layout.fragment_update_email));
            sKeys.put("layout/fragment_vehicle_mangment_0", Integer.valueOf(R.layout.fragment_vehicle_mangment));
            sKeys.put("layout/fragment_vehicle_registration_0", Integer.valueOf(R.layout.fragment_vehicle_registration));
            sKeys.put("layout/fragment_wallet_0", Integer.valueOf(R.layout.fragment_wallet));
            sKeys.put("layout/in_delivery_sheet_0", Integer.valueOf(R.layout.in_delivery_sheet));
            sKeys.put("layout/in_food_sheet_0", Integer.valueOf(R.layout.in_food_sheet));
            sKeys.put("layout/in_ride_sheet_0", Integer.valueOf(R.layout.in_ride_sheet));
            sKeys.put("layout/item_days_0", Integer.valueOf(R.layout.item_days));
            sKeys.put("layout/item_my_bookings_0", Integer.valueOf(R.layout.item_my_bookings));
            sKeys.put("layout/language_selection_0", Integer.valueOf(R.layout.language_selection));
            sKeys.put("layout/loader_0", Integer.valueOf(R.layout.loader));
            sKeys.put("layout/nav_header_nav_drawer_0", Integer.valueOf(R.layout.nav_header_nav_drawer));
            sKeys.put("layout/recycler_bottom_sheet_0", Integer.valueOf(R.layout.recycler_bottom_sheet));
        }
    }
}
