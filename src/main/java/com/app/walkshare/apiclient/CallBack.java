/*
 * Adapts Retrofit's callback for BaseResponse-wrapped answers into two abstract hooks, success(T)
 * and failed(Errors), steered by the SupportParameter passed in. Creating an instance shows a
 * loading popup when an activity is set and progress is requested, and the outcome paths dismiss
 * it. For GOOGLE calls both Retrofit outcomes deliver the Date header of the response, cast to T,
 * to success. For other calls a true status hands the payload to success, while a false status, a
 * null wrapper or a Retrofit error becomes an Errors list that is shown in a dialog and then
 * passed to failed.
 */
package com.app.walkshare.apiclient;

import android.os.Handler;

import com.app.walkshare.R;
import com.app.walkshare.dialog.DialogManager;
import com.app.walkshare.dialog.LoadingCustomPopup;
import com.app.walkshare.model.common.BaseResponse;
import com.app.walkshare.model.common.Errors;
import com.app.walkshare.model.common.GsonUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Header;
import retrofit.client.Response;
import retrofit.converter.ConversionException;
import retrofit.mime.TypedByteArray;

/**
 * This class extends retrofit callback class to get success/failure responses and manipulate it
 */
public abstract class CallBack<T> implements Callback<BaseResponse<T>> {

    /**
     * Created by showProgress and left null when there is no activity or no progress is requested;
     * hideProgress checks for null.
     */
    private LoadingCustomPopup pDialog;
    private SupportParameter supportParameter;

    public CallBack(SupportParameter supportParameter) {
        this.supportParameter = supportParameter;
        showProgress();
    }

    /**
     * Api response will come here after api call
     *
     * @param baseResponse contains status true/false, response/errors
     * @param response
     */
    @Override
    public void success(BaseResponse<T> baseResponse, Response response) {
        if (supportParameter.getApiType() == ApiType.GOOGLE) {
            // The cast is unchecked, so the subclass must be typed with String to receive the
            // header, as getGoogleResponse declares; the body is not read.
            success((T) getDate(response));
            hideProgress();
        } else {
            if (baseResponse != null) {
                if (baseResponse.isStatus()) {
                    // Saving happens before success is called, using the whole wrapper serialised
                    // back to JSON.
                    if (supportParameter.isSavedToPreferences()) {
                        saveDataApp(baseResponse.toJson());
                    }

                    success(baseResponse.getResponse());
                } else if (!baseResponse.isStatus()) {
                    // A false status becomes a one-message Errors list built from the server's
                    // message; failure hides the popup, shows the dialog and only then calls
                    // failed.
                    failure(getError("SE002", baseResponse.getMessage()));
                } else {
                    failure(GsonUtils.parseJson(GsonUtils.parseJson(getResponse(response)).getAsJsonObject("Result"), Errors.class));
                }
                hideProgress();
            } else {
                // A null wrapper means no body could be read, so the generic unexpected-error text
                // from resources is shown instead.
                failure(getError("TE001", supportParameter.getContext().getString(R.string.unexpected_error)));
            }
        }
    }

    //The value of the answer's Date header, null when it has none
    private String getDate(Response response) {
        // Header names are compared ignoring case, so "date" also matches, and the first match is
        // returned.
        for (Header header : response.getHeaders()) {
            if ("Date".equalsIgnoreCase(header.getName())) {
                return header.getValue();
            }
        }
        return null;
    }

    /**
     * Assumes the raw body is a TypedByteArray and decodes it with the platform default charset.
     */
    private String getResponse(Response response) {
        return new String(((TypedByteArray) response.getBody()).getBytes());
    }

    private void saveDataApp(String response) {
    }

    /**
     * After getting  failure response these methods will execute
     *
     * @param error, error is the Errors class object contains list of error objects
     */
    private void failure(Errors error) {
        hideProgress();
        StringBuilder builder = new StringBuilder("");
        // Each message is followed by a line break, so errors A and B show as A, a line break, B
        // and a line break in one dialog.
        for (Error obj : error.getErrors()) {
            builder.append(obj.getMessage()).append("\n");
        }

        DialogManager.showCustomDialog(supportParameter.getActivity(), builder.toString());
        failed(error);
    }

    //This method wraps a single error message into an errors list
    private Errors getError(String errorCode, String errorMsg) {
        Error error = new Error(errorMsg);
        ArrayList<Error> listError = new ArrayList<>();
        listError.add(error);

        Errors errors = new Errors();
        errors.setErrors(listError);
        // Hiding here as well means the popup is already gone before failure(Errors) opens its
        // dialog.
        hideProgress();
        return errors;

    }

    /**
     * Api call failure response will come here
     *
     * @param error
     */
    @Override
    public void failure(RetrofitError error) {
        if (supportParameter.getApiType() == ApiType.GOOGLE) {
            // A Google request that fails with an HTTP status still carries server headers, so its
            // Date is delivered through success; when there is no response, success receives null.
            if (error != null && error.getResponse() != null && error.getResponse().getHeaders() != null) {
                success((T) getDate(error.getResponse()));
            } else {
                success(null);
            }
            hideProgress();
        } else {

            // A null error, message or kind skips classification and falls to the generic message
            // below.
            if (error != null && error.getMessage() != null && error.getKind() != null) {
                // check network connection
                if (error.getKind().equals(RetrofitError.Kind.NETWORK)) {
                    // Refused connections and unresolved hosts get the no-network text; every
                    // other network cause gets the generic text.
                    if (error.getCause() instanceof ConnectException || error.getCause() instanceof UnknownHostException) {
                        failure(getError("SE001", supportParameter.getContext().getResources().getString(R.string.not_network)));

                    } else if (error.getCause().getCause() instanceof SocketTimeoutException) {
                        failure(getError("TE001", supportParameter.getContext().getResources().getString(R.string.unexpected_error)));
                    } else {
                        failure(getError("TE001", supportParameter.getContext().getResources().getString(R.string.unexpected_error)));
                    }
                } else if (error.getKind().equals(RetrofitError.Kind.CONVERSION)) {
                    if (error.getCause() instanceof ConversionException) {
                        failure(getError("TE001", supportParameter.getContext().getResources().getString(R.string.unexpected_error)));
                    }

                } else {
                    // HTTP error statuses and unexpected errors
                    failure(getError("TE001", supportParameter.getContext().getResources().getString(R.string.unexpected_error)));
                }
            } else {
                failure(getError("TE001", supportParameter.getContext().getResources().getString(R.string.unexpected_error)));
            }

            // failure(Errors) has usually hidden the popup already; hideProgress checks isShowing,
            // so this second call then does nothing.
            hideProgress();
        }
    }

    private void dataClearFromApp() {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
            }
        }, 700L);
    }


    //Call back method on api executing successfully
    public abstract void success(T t);

    //Call back method on api execution failure
    public abstract void failed(Errors errors);

    /**
     * Nothing is shown for parameter sets without an activity, such as those from
     * SupportParameterHandler.google.
     */
    private void showProgress() {
        if (supportParameter.getActivity() != null) {
            if (supportParameter.isProgressShown()) {
                pDialog = new LoadingCustomPopup(supportParameter.getActivity(),supportParameter.isCancelable());
                pDialog.show();
            }
        }
    }

    /**
     * Exceptions from dismissing, such as an IllegalArgumentException when the window is no longer
     * attached, are swallowed so that a late callback cannot crash on them.
     */
    private void hideProgress() {
        try {
            if (pDialog != null && pDialog.isShowing()) {
                pDialog.dismiss();
            }
        } catch (IllegalArgumentException ie) {
        } catch (Exception e) {
        }
    }
}
