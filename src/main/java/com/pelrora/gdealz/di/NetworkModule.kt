/*
 * Builds the app's HTTP stack for Hilt: one shared OkHttpClient, a Gson, and one singleton
 * Retrofit service per remote API. Every service goes through retrofit, which sets its base URL
 * from ApiConst and adds Gson JSON conversion. Only IsThereAnyDealApi gets a derived client with a
 * key-adding interceptor, so the shared client and the other services never carry the key.
 */
package com.pelrora.gdealz.di

import com.google.gson.Gson
import com.pelrora.gdealz.network.ApiConst
import com.pelrora.gdealz.network.api.CheapSharkApi
import com.pelrora.gdealz.network.api.GamePowerApi
import com.pelrora.gdealz.network.api.IsThereAnyDealApi
import com.pelrora.gdealz.network.api.SteamApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    /**
     * A single client for every service, so they all share its connection pool and threads.
     */
    @Provides
    @Singleton
    fun provideOkHttpClient(): OkHttpClient = OkHttpClient()

    @Provides
    @Singleton
    fun provideGson(): Gson = Gson()

    /**
     * Retrofit rejects a base URL that does not end in a slash; all ApiConst defaults end in one.
     */
    private fun retrofit(baseUrl: String, client: OkHttpClient): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    @Provides
    @Singleton
    fun provideCheapSharkApi(client: OkHttpClient): CheapSharkApi =
        retrofit(ApiConst.cheapSharkUrl, client).create(CheapSharkApi::class.java)

    @Provides
    @Singleton
    fun provideGamePowerApi(client: OkHttpClient): GamePowerApi =
        retrofit(ApiConst.gamerPowerUrl, client).create(GamePowerApi::class.java)

    /**
     * Only this service gets the API key, as the key query parameter of every request.
     */
    @Provides
    @Singleton
    fun provideIsThereAnyDealApi(client: OkHttpClient): IsThereAnyDealApi {
        // Read once when the service is built, so a later change to the property doesn't reach
        // this client.
        val key = ApiConst.isThereAnyDealKey
        // newBuilder keeps the shared client's pool and dispatcher but adds the interceptor only
        // to this copy.
        val keyClient = client.newBuilder().addInterceptor { chain ->
            val url = chain.request().url.newBuilder().addQueryParameter("key", key).build()
            // Only the URL is swapped, so method, headers and body go on unchanged. For example,
            // deals/v2?country=US becomes deals/v2?country=US&key= followed by the key.
            chain.proceed(chain.request().newBuilder().url(url).build())
        }.build()
        return retrofit(ApiConst.isThereAnyDealUrl, keyClient).create(IsThereAnyDealApi::class.java)
    }

    @Provides
    @Singleton
    fun provideSteamApi(client: OkHttpClient): SteamApi =
        retrofit(ApiConst.steamUrl, client).create(SteamApi::class.java)
}
