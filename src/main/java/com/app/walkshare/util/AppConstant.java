/*
 * Groups app-wide constants in nested interfaces: media picker request codes, server error codes,
 * Android permission names, permission request codes, and image path and upload settings.
 * Interface fields are implicitly public, static and final, so callers read them as, for example,
 * AppConstant.CAMERA.CAPTURE_IMAGE.
 */
package com.app.walkshare.util;

import android.Manifest;

import com.app.walkshare.apiclient.RetrofitClient;

public class AppConstant {
    public interface CAMERA {
        int CAPTURE_IMAGE = 0;
        int GALLARY_IMAGE = 1;
        int VIDEO_RECORDING = 2;
        int VIDEO_GALLERY = 3;
    }

    public interface ErrorCode {
        String SESSION_EXPIRED_ECODE = "SE001";
        String TIMEOUT_ECODE = "TO001";
        String NO_INTERNET_ECODE = "SE001";
        String TECH_ERROR_ECODE = "TE001";
    }

    public interface PERMISSION {
        String CALL_PHONE = Manifest.permission.CALL_PHONE;
        String ACCESS_FINE_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;
        String ACCESS_COARSE_LOCATION = Manifest.permission.ACCESS_COARSE_LOCATION;
        String SEND_MESSAGE = Manifest.permission.SEND_SMS;
        String READ_CONTACTS = Manifest.permission.READ_CONTACTS;
        String WRITE_EXTERNAL = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        String RECORD_AUDIO = Manifest.permission.RECORD_AUDIO;
        String CAMERA = Manifest.permission.CAMERA;
        String READ_EXTERNAL = Manifest.permission.READ_EXTERNAL_STORAGE;
    }

    /**
     * The seven codes are all different, 0 through 6, so a permission result can be matched back
     * to the request that made it.
     */
    public interface PERMISSION_REQ_CODE {
        int CAMERA = 2;
        int RECORD_AUDIO = 3;
        int READ_EXTERNAL_STORAGE = 4;
        int LOCATION = 5;
        int LOCATION_MANEGER = 6;
        int READ_CONTACTS = 1;
        int WRITE_EXTERNAL = 0;
    }
    public static final String IMAGE_PATH = "image.png";
    public static final String IMAGE_UPLOAD_TYPE = "UserImage";
    /**
     * Built when the class is first loaded, by joining the dev base URL and the photo path.
     * Because it is not final, it can be reassigned at run time.
     */
    public static String IMAGE_URL = RetrofitClient.BASE_URL_DEV + "/mobile/GetUserPhoto/";
}
