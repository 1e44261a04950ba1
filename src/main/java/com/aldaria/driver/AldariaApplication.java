package com.aldaria.driver;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.aldaria.driver.UI.Registration.RegistrationActivity;
import com.aldaria.driver.di.components.ApplicationComponent;
import com.aldaria.driver.di.components.DaggerApplicationComponent;
import com.aldaria.driver.di.modules.NetModule;
import com.google.firebase.FirebaseApp;
import com.zeugmasolutions.localehelper.LocaleAwareApplication;

/**
 * Java, so Kotlin code reaches the component both as applicationComponent and getApplicationComponent().
 */
public class AldariaApplication extends LocaleAwareApplication {
    /**
     * Null until onCreate has run, so getApplicationComponent() returns null before that.
     */
    private ApplicationComponent applicationComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // FirebaseApp reads its options from the values resources (firebase.xml).
        FirebaseApp.initializeApp(this);
        // NetModule gets this application itself, since its 401 interceptor casts the context back.
        applicationComponent = DaggerApplicationComponent.builder().netModule(new NetModule(this)).build();
        // Injection runs only after the component is built, since inject needs it.
        applicationComponent.inject(this);
    }

    public ApplicationComponent getApplicationComponent() {
        return applicationComponent;
    }

    /**
     * Called from an OkHttp thread on HTTP 401: clears the session and opens Registration as a new
     * task on the main thread, ending the screens behind it.
     */
    public void onLogout() {
        // Posting to the main looper moves the prefs clearing and the activity start off the
        // OkHttp thread. Each call posts its own run, so several 401s in a row each clear and
        // restart.
        new Handler(Looper.getMainLooper()).post(() -> {
            applicationComponent.getDataManager().getSharedPrefsHelper().clearPrefs();
            // NEW_TASK is needed to start an activity from the Application context. CLEAR_TASK
            // removes the signed-in screens behind Registration.
            startActivity(new Intent(this, RegistrationActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        });
    }
}
