/*
 * Dagger module that builds a single Retrofit-backed RetrofitApi and hands it to a single
 * Repository. provideRepository takes the RetrofitApi from provideRetrofit, so both share one HTTP
 * client and one base URL.
 */
package com.norlafen.citiDriver.di

import com.ihsanbal.logging.Level
import com.ihsanbal.logging.LoggingInterceptor
import com.norlafen.citiDriver.api.RetrofitApi
import com.norlafen.citiDriver.repository.Repository
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
object AppModule {
    @Singleton
    @Provides
    fun provideRetrofit(): RetrofitApi {

        // Every request gets JSON Content-Type and Accept headers plus basic logging. Writes may
        // take up to four minutes, while connecting and reading time out after 120 seconds.
        val okHttpClient = OkHttpClient.Builder()
                .addInterceptor(LoggingInterceptor.Builder().setLevel(Level.BASIC)
                    .addHeader("Content-Type", "application/json")
                    .addHeader("Accept", "application/json")
                    .build())
                .connectTimeout(120, TimeUnit.SECONDS)
                .readTimeout(120, TimeUnit.SECONDS)
                .writeTimeout(4, TimeUnit.MINUTES)
                .build()

        return Retrofit.Builder()
            .baseUrl(System.getProperty("citi.base_url", "https://admin.ride-service.example/api/"))
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient)
            .build()
            .create(
                RetrofitApi::class.java
            )
    }
    /**
     * Dagger supplies the singleton RetrofitApi made by provideRetrofit here.
     */
    @Singleton
    @Provides
    fun provideRepository(retrofitApi: RetrofitApi) = Repository(retrofitApi)
}
