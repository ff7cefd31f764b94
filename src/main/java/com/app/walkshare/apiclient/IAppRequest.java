/*
 * Declares the Retrofit 1 endpoints as asynchronous calls that return void and report through the
 * CallBack passed last, each typed with the payload its BaseResponse carries.
 */
package com.app.walkshare.apiclient;

import com.app.walkshare.model.jsonconfig.ConfigParser;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;
import retrofit.http.Query;
import retrofit.mime.TypedFile;

/**
 * This interface holds methods. Each api hit goes through specific HTTP method (like PUT, GET, POST etc.)
 */
public interface IAppRequest {

    /**
     * The password is sent as a form field, keeping it out of the URL, while username travels as a
     * query parameter.
     */
    @FormUrlEncoded
    @POST("/mobile/VerifyCredentials/")
    void login(@Field("dummy") String dummy, @Query("username") String username, @Field("userpassword") String password,
               CallBack<String> callback);

    @Multipart
    @POST("/mobile/UploadPhoto/")
    void uploadImage(@Query("userId") String userId, @Query("appId") int appId, @Query("phoneDetailId") int phoneDetailId,
                     @Query("EndOfLine") String endOfLine, @Part("UserImage") TypedFile userImage, CallBack<String> callback);

    @GET("/4no02")
    void getConfigData(CallBack<ConfigParser> callback);

    @GET("//google.com/")
    void getGoogleResponse(CallBack<String> callback);
}
