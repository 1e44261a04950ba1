/*
 * Supplies the Application given at construction to the Dagger graph as a singleton binding.
 */
package com.aldaria.driver.di.modules

import android.app.Application

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class AppModule(var application: Application) {

    @Provides
    @Singleton
    fun provideApplication(): Application {
        return application
    }
}
