package co.renmeto.data.remote.network

import co.renmeto.data.cache.AppPref
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import xyz.midelio.data.BuildConfig

/**
 * The Retrofit clients of the repositories. Each call carries the token stored at sign-in
 * (AppPref.token) as a Bearer token, unless the request sets its own Authorization header.
 * The base URL is BuildConfig.BASE_URL; the system property "backend.url" (e.g.
 * "http://127.0.0.1:8089/") points all three clients at another backend, and then absolute URLs
 * to the BuildConfig host are sent there too.
 */
object ApiClient {

    private val backendUrl: String?
        get() = System.getProperty("backend.url")?.takeIf { it.isNotBlank() }

    private val baseUrl: String
        get() = backendUrl ?: BuildConfig.BASE_URL

    private fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        backendUrl?.toHttpUrl()?.let { backend ->
            if (request.url.host == BuildConfig.BASE_URL.toHttpUrl().host)
                builder.url(
                    request.url.newBuilder().scheme(backend.scheme).host(backend.host)
                        .port(backend.port).build()
                )
        }
        val token = AppPref.token
        if (request.header("Authorization") == null && token.isNotEmpty())
            builder.header("Authorization", "Bearer $token")
        return chain.proceed(builder.build())
    }

    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder().addInterceptor { intercept(it) }.build()
    }

    private fun build(url: String): Retrofit = Retrofit.Builder()
        .baseUrl(url)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()

    val retrofit: Retrofit get() = build(baseUrl)

    val tmsRetrofit: Retrofit get() = build(baseUrl)

    val paystackRetrofit: Retrofit get() = build(baseUrl)
}
