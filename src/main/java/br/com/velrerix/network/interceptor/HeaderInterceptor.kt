/*
 * Rebuilds each outgoing OkHttp request with channel and app id headers, then adds at most one
 * identification header read from stored preferences before passing it down the chain.
 */
package br.com.velrerix.network.interceptor

import br.com.velrerix.format.PreferencesWrapper
import br.com.velrerix.format.StringUtils2
import okhttp3.Interceptor
import okhttp3.Response
import org.apache.commons.lang.StringUtils

class HeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        val preferences = PreferencesWrapper.getInstance()
        // header() replaces any same-named header already on the request, so these values override
        // the caller's.
        val newRequestBuilder = request.newBuilder()
            .header("Channel", "android")
            .header("AppId", preferences.getAppId())
            .method(request.method(), request.body())

        // Both values are read on every request, so a key saved or cleared in preferences applies
        // from the next call on.
        val authorizationKey = preferences.getString("PREFERENCES_AUTHORIZATION_KEY")
        val tertiaryGroupId = preferences.getString("PREFERENCES_TERTIARY_GROUP_ID")

        // The authorization header takes precedence; the tertiary group is only sent without it
        if (StringUtils.isNotBlank(authorizationKey)) {
            // A whitespace-only key counts as absent here, which lets the tertiary group header go
            // out instead.
            newRequestBuilder.header("Authorization", authorizationKey)
        } else if (StringUtils2.isNotNullOrEmpty(tertiaryGroupId)) {
            newRequestBuilder.header("TertiaryGroup", tertiaryGroupId)
        }

        return chain.proceed(newRequestBuilder.build())
    }
}
