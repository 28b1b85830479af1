/*
 * Turns the error body of a failed Retrofit response into a model object, using the converter
 * registered on the shared Retrofit instance.
 */
package br.com.velrerix.data.network.util;

import br.com.velrerix.models.Message;
import br.com.velrerix.models.MessageError;

import java.lang.annotation.Annotation;

import br.com.velrerix.network.client.RetrofitClient;
import retrofit2.Converter;
import retrofit2.Response;

public class ResponseUtils
{
    /**
     * Returns null whenever conversion throws, so callers must handle null as well as a converted
     * object.
     */
    public static <T> T convertErrorBody(Response<?> response, Class<T> clazz)
    {
        Converter converter = RetrofitClient.getRetrofit().responseBodyConverter(clazz, new Annotation[0]);

        try
        {
            return (T) converter.convert(response.errorBody());
        }
        catch (Exception e)
        {
        }

        return null;
    }

    /**
     * Never returns null: an unreadable body, a null result or an unsuccessful message without an
     * error is replaced by a Message wrapping defaultMessage, while a message marked successful,
     * or one carrying an error, is returned as parsed.
     */
    public static Message getErrorMessage(Response<?> response, String defaultMessage)
    {
        Converter converter = RetrofitClient.getRetrofit().responseBodyConverter(Message.class, new Annotation[0]);

        try
        {
            Message message = (Message) converter.convert(response.errorBody());

            if (message == null || (!message.isSuccess() && message.getError() == null))
            {
                message = new Message(new MessageError(defaultMessage));
            }

            return message;
        }
        catch (Exception e)
        {
            return new Message(new MessageError(defaultMessage));
        }
    }
}
