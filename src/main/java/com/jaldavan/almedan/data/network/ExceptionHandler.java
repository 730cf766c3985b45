/*
 * Turns a Throwable from a network call into a user-facing message drawn from app string
 * resources. getMessage starts from a generic server-error string and, for HTTP errors, reads the
 * error body once, first matching known text fragments and then parsing it as a ResponseError to
 * map specific error codes. getInstance stores a listener in a static field that getMessage
 * consults for the session-expired code, so a listener must be registered through getInstance
 * before getMessage can call moveToRegistrationScreen.
 */
package com.jaldavan.almedan.data.network;

import android.content.Context;
import android.util.Log;

import java.net.UnknownHostException;

import com.google.gson.Gson;
import com.jaldavan.almedan.R;
import com.jaldavan.almedan.data.model.Constant;
import com.jaldavan.almedan.data.network.error.ResponseError;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

public class ExceptionHandler {
    private static final String TAG = ExceptionHandler.class.getSimpleName();
    private static ErrorHandlerListener mErrorHandlerListener;
    private static ExceptionHandler mExceptionHandler = null;

    /**
     * Each call overwrites the static listener even when the singleton already exists, so only the
     * most recent caller's listener is notified.
     */
    public static ExceptionHandler getInstance(ErrorHandlerListener mListener) {
        mErrorHandlerListener = mListener;
        if (mExceptionHandler == null) {
            mExceptionHandler = new ExceptionHandler();
        }

        return mExceptionHandler;
    }

    public static String getMessage(Throwable e, Context context) {
        String message = context.getString(R.string.Unexpected_server_error);
        if (e instanceof HttpException) {
            ResponseBody responseBody = ((HttpException) e).response().errorBody();
            try {
                // The body is read into one string so every fragment check and the JSON parse
                // below work on the same text.
                String errorBody = responseBody.string();
                if (errorBody.contains("Maintenance")) {
                    message = context.getString(R.string.maintenance_error);
                } else if (errorBody.contains("no user with the email address provided")) {
                    message = context.getString(R.string.no_user_with_email_address_provided);
                } else if (errorBody.contains("Unable to resolve host")) {
                    message = context.getString(R.string.No_internet_dialog);
                } else {
                    // Reached only when none of the fixed fragments matched.
                    ResponseError responseError = new Gson().fromJson(errorBody, ResponseError.class);
                    if (responseError != null) {

                        // The server's own message becomes the result; known codes below override
                        // it, except session-expired, which keeps this message and only notifies
                        // the listener.
                        message = responseError.getError().getMessage();

                        if (responseError.getError().getCode() == Constant.SESSION_EXPIRED_CODE && mErrorHandlerListener != null) {
                            mErrorHandlerListener.moveToRegistrationScreen();
                        } else if (responseError.getError().getCode() == Constant.USER_LOGIN_ALREADY_EXISTS) {
                            message = context.getString(R.string.USER_LOGIN_ALREADY_EXISTS);
                        } else if (responseError.getError().getCode() == Constant.INVALID_USER_LOGIN_NAME) {
                            // The checks run in order, so a message that mentions both "email" and
                            // the password parameter gets the email error.
                            if(responseError.getError().getMessage().contains("email")){
                                message = context.getString(R.string.forget_password_email_error);
                            }else if(responseError.getError().getMessage().contains("password parameter should be a valid password")){
                                message = context.getString(R.string.WRONG_PASS_OR_NO_USER_LOGIN_NAME);
                            }else{
                                message = context.getString(R.string.invaild_request_user_login);
                            }

                        }else if (responseError.getError().getCode() == Constant.WRONG_PASS_OR_NO_USER_LOGIN_NAME) {
                            message = context.getString(R.string.WRONG_PASS_OR_NO_USER_LOGIN_NAME);
                        }
                    }
                }
            } catch (Exception ex) {
                // Any failure here, such as a null body, malformed JSON or a ResponseError without
                // an error object, is only logged, and message keeps the value it held when the
                // exception was thrown.
                Log.e(TAG, "getMessage: " + ex.getMessage());
            }
        } else {
            // For non-HTTP errors the default message is kept unless the host cannot be resolved.
            if (e instanceof UnknownHostException) {
                message = context.getString(R.string.No_internet_dialog);
            }

        }
        return message;
    }

    public interface ErrorHandlerListener {
        void moveToRegistrationScreen();
    }

}
