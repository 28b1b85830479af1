/*
 * Sends a fixed JSON update for one user to a remote API and prints the reply. sendRequestToServer
 * posts the body with a method-override header asking the server to treat it as PATCH. It then
 * hands the response stream to convertInputStreamToString, which reads the reply and prints it.
 */
package br.com.velrerix.models.photo;

import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;

public class TestWS {

	/**
	 * Joins lines with their line breaks dropped. Any read error returns null, and the finally
	 * block closes the stream whether reading succeeded or not.
	 */
	private static String convertInputStreamToString(InputStream instream) {
		try {
			BufferedReader reader =
			new BufferedReader(new InputStreamReader(instream));
			 String line = "";
			 String result = "";
			 while ((line = reader.readLine()) != null) {
			 result += line;
			 }
			 instream.close();
			 
			 System.out.println("sucesso:" + result);
			 
			 return result;
		} catch (Exception e) {

			return null;
		} finally {
			try {
				instream.close();
			} catch (Exception ignored) {
			}
		}

		}

	/**
	 * idUser is appended to the request path, and token is sent as the Authorization header value
	 * exactly as given.
	 */
	public static void sendRequestToServer(String chaveApi1, String urlParams, String token, String idUser) throws Exception {
		HttpClient httpClient;
		HttpPost httpPost;
		
			String jsonText = "{\"cpf\":\"00000000019\" , \"user\":{ \"first_name\":\"fulano\"} }";
			
			Log.d("son", jsonText);
		try {

			httpClient = new DefaultHttpClient();

			httpPost = new HttpPost("http://qa.api-server.example/api/v1/basic_user/" + idUser + "/");
			httpPost.setHeader("Content-type", "application/json");

			httpPost.setHeader("X-HTTP-Method-Override", "PATCH");
			httpPost.addHeader("X-HTTP-Method-Override", "PATCH");

			httpPost.setHeader("Authorization", token);
            
            httpPost.setEntity(new StringEntity(
    		"{\"cpf\":\"00000000019\" , \"user\":{ \"first_name\":\"fulano\"} }"));
			
			// The printed reply is not returned. Any failure is printed and then rethrown to the
			// caller.
			HttpResponse httpResponse = httpClient.execute(httpPost);

                final InputStream instream = httpResponse.getEntity().getContent();
				if (instream != null) {
				    convertInputStreamToString(instream);
				}

		} catch (Exception e) { 
			e.printStackTrace();
			throw e;
		}

	}

    public static void main(String[] args) throws Exception {
    }

}
