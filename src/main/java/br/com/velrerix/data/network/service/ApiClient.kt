package br.com.velrerix.data.network.service

import br.com.velrerix.data.network.converter.CustomConverterFactory
import br.com.velrerix.network.interceptor.HeaderInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Class to create Retrofit service.
 */
class ApiClient(baseUrl: String) {
    private val retrofit: Retrofit

    /**
     * Creates a service implementation using Retrofit.
     */
    fun <T> createService(clazz: Class<T>): T = retrofit.create(clazz)

    init {
        // Logging interceptor, kept silent.
        val loggingInterceptor = HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.NONE
        }

        // Create Retrofit builder.
        val retrofitClientBuilder = Retrofit.Builder().baseUrl(baseUrl)

        // Create OkHttpClient builder and add timeouts, header interceptor and logging interceptor.
        val okHttpClientBuilder = OkHttpClient.Builder().apply {
            connectTimeout(30, TimeUnit.SECONDS)
            readTimeout(30, TimeUnit.SECONDS)
            writeTimeout(30, TimeUnit.SECONDS)
            addInterceptor(HeaderInterceptor())
            addInterceptor(loggingInterceptor)
        }

        // Build retrofit.
        retrofit = retrofitClientBuilder.client(okHttpClientBuilder.build()).apply {
            addConverterFactory(GsonConverterFactory.create())
            addConverterFactory(CustomConverterFactory())
        }.build()
    }
}
