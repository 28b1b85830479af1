/*
 * Performs blocking HTTP calls with Apache HttpClient and org.json, returning parsed JSON or null
 * instead of throwing. Each method builds its own DefaultHttpClient with 30-second connect and
 * read timeouts, adds headers from PreferencesWrapper, reads the whole body as UTF-8 and shuts the
 * connection manager down in finally. getJson and getJsonArray send GETs, the latter appending an
 * Entity's values to the URL; postJson builds a JSON body from an Entity's values.
 */
package br.com.velrerix.network.client;

import br.com.velrerix.format.PreferencesWrapper;
import br.com.velrerix.models.Entity;

import util.log.Log2;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.apache.commons.lang.StringUtils;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHeader;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class LegacyApi {
    public static int requestCount = 0;

    /**
     * Returns null for a non-200 status, a blank body, an I/O failure, a malformed URL or a body
     * that is not a JSON object, so callers cannot tell these cases apart.
     */
    public static JSONObject getJson(String urlToconnect) {
        DefaultHttpClient httpClient = null;
        try {
            StringBuilder content = new StringBuilder();
            BasicHttpParams httpParams = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParams, 30000);
            HttpConnectionParams.setSoTimeout(httpParams, 30000);
            httpClient = new DefaultHttpClient(httpParams);
            URL url = new URL(urlToconnect);
            // The multi-argument URI constructor percent-encodes characters illegal in a URI, so a
            // path segment "a b" becomes "a%20b"; toASCIIString also escapes non-ASCII characters.
            URI uri = new URI(url.getProtocol(), url.getUserInfo(), url.getHost(), url.getPort(), url.getPath(), url.getQuery(), url.getRef());
            urlToconnect = uri.toASCIIString();
            Log2.logUrl(urlToconnect);
            HttpGet httpGet = new HttpGet(urlToconnect);
            httpGet.setHeader(new BasicHeader("Content-Type", "application/json;charset=UTF-8"));
            httpGet.addHeader("Channel", "android");
            PreferencesWrapper prefs = PreferencesWrapper.getInstance();

            String authorization = prefs.getString("PREFERENCES_AUTHORIZATION_KEY");
            String tertiaryGroupId = prefs.getString("PREFERENCES_TERTIARY_GROUP_ID");

            // A non-blank Authorization wins and AppId is sent only without it; TertiaryGroup is
            // added independently of either.
            if (org.apache.commons.lang.StringUtils.isNotBlank(authorization)) {
                httpGet.addHeader("Authorization", authorization);
            } else {
                httpGet.addHeader("AppId", prefs.getAppId());
            }

            if (org.apache.commons.lang.StringUtils.isNotBlank(tertiaryGroupId)) {
                httpGet.addHeader("TertiaryGroup", tertiaryGroupId);
            }

            HttpResponse response = httpClient.execute(httpGet);
            InputStream inputStream = response.getEntity().getContent();
            InputStreamReader reader = new InputStreamReader(inputStream, StandardCharsets.UTF_8);
            BufferedReader bufferedReader = new BufferedReader(reader);
            // The body is drained and logged before the status is checked, so error responses are
            // logged too.
            int statusCode = response.getStatusLine().getStatusCode();

            String text;
            while ((text = bufferedReader.readLine()) != null) {
                content.append(text);
            }

            text = content.toString();
            Log2.logMessage("Response from [" + urlToconnect + "] => " + text);
            return statusCode == 200 && org.apache.commons.lang.StringUtils.isNotBlank(text) ? new JSONObject(text) : null;
        } catch (IOException | JSONException | URISyntaxException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (httpClient != null) {
                httpClient.getConnectionManager().shutdown();
            }
        }
    }

    /**
     * Each pair is joined with a leading "&", so urlToconnect must already carry a "?" for the
     * result to be a valid query.
     */
    public static JSONArray getJsonArray(String urlToconnect, Entity entity) {
        StringBuilder content = (new StringBuilder(urlToconnect));
        DefaultHttpClient httpClient = null;

        try {
            String[] params = entity.getGetParams();
            String[] values = entity.getGetValues();

            // Loops over values and indexes params with the same i, so params must be at least as
            // long as values; a null value skips its whole pair.
            for (int i = 0; i < values.length; i++) {
                String value = values[i];

                if (value != null) {
                    content.append("&");
                    content.append(params[i]);
                    content.append("=");
                    // URLEncoder uses form encoding, so spaces become "+" and a literal plus
                    // becomes "%2B"; swapping "+" for "%20" turns "a b+c" into "a%20b%2Bc".
                    content.append(URLEncoder.encode(value, "UTF-8").replace("+", "%20"));
                }
            }

            URL url = new URL(content.toString());
            Log2.logUrl(content.toString());
            // Unlike getJson, toURI throws URISyntaxException instead of escaping, so an unencoded
            // space left in the base URL makes the method return null.
            URI uri = url.toURI();
            content = new StringBuilder(uri.toASCIIString());
            HttpGet httpGet = new HttpGet(content.toString());
            httpGet.setHeader(new BasicHeader("Content-Type", "application/json;charset=UTF-8"));
            httpGet.addHeader("Channel", "android");

            PreferencesWrapper prefs = PreferencesWrapper.getInstance();

            String authorization = prefs.getString("PREFERENCES_AUTHORIZATION_KEY");
            String tertiaryGroupId = prefs.getString("PREFERENCES_TERTIARY_GROUP_ID");

            if (StringUtils.isNotBlank(authorization)) {
                httpGet.addHeader("Authorization", authorization);
            } else {
                httpGet.addHeader("AppId", prefs.getAppId());
            }

            if (StringUtils.isNotBlank(tertiaryGroupId)) {
                httpGet.addHeader("TertiaryGroup", tertiaryGroupId);
            }

            BasicHttpParams httpParams = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParams, 30000);
            HttpConnectionParams.setSoTimeout(httpParams, 30000);
            httpClient = new DefaultHttpClient(httpParams);
            HttpResponse response = httpClient.execute(httpGet);
            InputStream inputStream = response.getEntity().getContent();
            InputStreamReader reader = new InputStreamReader(inputStream, StandardCharsets.UTF_8);
            BufferedReader bufferedReader = new BufferedReader(reader);
            int statusCode = response.getStatusLine().getStatusCode();
            StringBuilder responseContent = new StringBuilder();

            String text;
            while ((text = bufferedReader.readLine()) != null) {
                responseContent.append(text);
            }

            text = responseContent.toString();
            Log2.logMessage("Response from [" + content + "] => " + text);
            // A 200 body with "objects" yields that array; otherwise one with "additional" yields
            // its "answers" array, or null when absent; any other 200 body gives an empty array,
            // and a non-200 status gives null.
            if (statusCode == 200) {
                JSONObject jsonObject = new JSONObject(text);
                Log2.logJson(text);
                if (jsonObject.has("objects")) {
                    return new JSONArray(jsonObject.getString("objects"));
                }

                if (jsonObject.has("additional")) {
                    JSONObject additional = new JSONObject(jsonObject.getString("additional"));
                    return additional.has("answers") ? new JSONArray(additional.getString("answers")) : null;
                }

                return new JSONArray();
            } else {
                return null;
            }
        } catch (IOException | JSONException | URISyntaxException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (httpClient != null) {
                httpClient.getConnectionManager().shutdown();
            }
        }
    }

    /**
     * Returns the parsed body for error statuses too, so callers must inspect the object; null
     * comes from an I/O failure or a body that is not a JSON object.
     */
    public static JSONObject postJson(String urlToConnect, Entity entity) {
        String[] params = entity.getPostParams();
        String[] values = entity.getPostValues();
        int valueSize = values.length;
        BasicHttpParams httpParams = new BasicHttpParams();
        HttpConnectionParams.setConnectionTimeout(httpParams, 30000);
        HttpConnectionParams.setSoTimeout(httpParams, 30000);
        DefaultHttpClient httpClient = new DefaultHttpClient(httpParams);
        HttpPost httpPost = new HttpPost(urlToConnect);
        StringBuilder content = new StringBuilder();

        String requestBody;
        try {
            StringBuilder postBody = new StringBuilder();

            postBody.append("{");

            // values are written as raw JSON; null or "null" become empty strings
            for (int i = 0; i < valueSize; ++i) {
                if (values[i] != null && !values[i].equals("null")) {
                    // Values go in unquoted, so a string must bring its own quotes and escapes,
                    // and params are not escaped: params {"id","n"} with values {"5","\"x\""} give
                    // {"id":5,"n":"x"}.
                    postBody.append("\"").append(params[i]).append("\":").append(values[i]).append(",");
                } else {
                    postBody.append("\"").append(params[i]).append("\":\"\",");
                }
            }

            // Each pair ends with a comma, which is swapped for "}"; with no values the builder
            // holds only "{" and becomes "{}".
            if (postBody.length() > 1) {
                postBody = new StringBuilder(postBody.substring(0, postBody.length() - 1) + "}");
            } else {
                postBody.append("}");
            }

            // Only the log line below sees this change; httpPost was already created with the
            // original URL.
            urlToConnect += postBody;
            httpPost.setEntity(new ByteArrayEntity(postBody.toString().getBytes(StandardCharsets.UTF_8)));
            httpPost.addHeader("Content-Type", "application/json;charset=UTF-8");
            httpPost.addHeader("Channel", "android");

            PreferencesWrapper prefs = PreferencesWrapper.getInstance();

            String authorization = prefs.getString("PREFERENCES_AUTHORIZATION_KEY");
            String tertiaryGroupId = prefs.getString("PREFERENCES_TERTIARY_GROUP_ID");

            if (StringUtils.isNotBlank(authorization)) {
                httpPost.addHeader("Authorization", authorization);
            } else {
                httpPost.addHeader("AppId", prefs.getAppId());
            }

            if (StringUtils.isNotBlank(tertiaryGroupId)) {
                httpPost.addHeader("TertiaryGroup", tertiaryGroupId);
            }

            HttpResponse response = httpClient.execute(httpPost);
            InputStream inputStream = response.getEntity().getContent();
            InputStreamReader isr = new InputStreamReader(inputStream, StandardCharsets.UTF_8);
            BufferedReader br = new BufferedReader(isr);
            int statusCode = response.getStatusLine().getStatusCode();

            String line;
            while ((line = br.readLine()) != null) {
                content.append(line);
            }

            requestBody = content.toString();
            Log2.logMessage("Response from [" + urlToConnect + "] => " + requestBody);
            JSONObject jsonObject;

            // Error statuses still parse the body, so a JSON error body is returned like a
            // success, while an empty or non-JSON one ends as null.
            if (statusCode != 201 && statusCode != 200) {
                return new JSONObject(requestBody);
            } else if (requestBody.equals("")) {
                return new JSONObject();
            } else {
                jsonObject = new JSONObject(requestBody);

                if (jsonObject.has("success") && jsonObject.getString("success").equals("false")) {
                    jsonObject.getJSONObject("error").get("error_code");
                }

                return new JSONObject(requestBody);
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
            return null;
        } finally {
            httpClient.getConnectionManager().shutdown();
        }
    }
}
