/*
 * Keeps one shared instance so that the file chosen when the camera starts is still known when its
 * result arrives. Both sources end in startCrop: the camera passes the file it wrote, and the
 * gallery passes the uri it returned. From API 24 files are shared through the FileProvider;
 * before that, plain file uris are used.
 */
package com.yx.edinershop.util.photoPicker;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;

import java.io.File;

/**
 * 拍照或从相册选择图片，然后裁剪。startFromPrcture lets the user pick the camera or the gallery;
 * the screen passes each RESULT_OK result to onCropPictureResult, which starts the square crop.
 * The crop result comes back to the screen with request code REQUEST_CROP (1029) and the cropped
 * Bitmap in the "data" extra.
 */
public class TakePhotoUtil {

    /**
     * Request codes for the two sources; only REQUEST_CROP is public because the screen handles
     * that result itself.
     */
    private static final int REQUEST_CAMERA = 1027;
    private static final int REQUEST_GALLERY = 1028;
    public static final int REQUEST_CROP = 1029;

    /**
     * Must match the FileProvider authority declared for the app; the same authority is used for
     * the apk install.
     */
    private static final String AUTHORITY = "com.yx.edinershop.app.pro.fileprovider";

    /**
     * photoFile lives on this instance, so the same instance must start the camera and receive its
     * result; getInstance always hands back that one.
     */
    private static TakePhotoUtil instance;

    //拍照保存的文件
    private File photoFile;

    public static synchronized TakePhotoUtil getInstance() {
        if (instance == null) {
            instance = new TakePhotoUtil();
        }
        return instance;
    }

    public void startFromPrcture(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setItems(new String[]{"拍照", "从相册选择"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Item 0 is the camera; any other index opens the gallery.
                        if (which == 0) {
                            startCamera(activity);
                        } else {
                            startGallery(activity);
                        }
                    }
                })
                .show();
    }

    private void startCamera(Activity activity) {
        File dir = new File(Environment.getExternalStorageDirectory(), "edinerShop/photo");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The same name is used each time, so each photo overwrites the last.
        photoFile = new File(dir, "take_photo.jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes the full picture to this uri instead of returning a thumbnail.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, getUri(activity, photoFile));
        // Grants the camera app access to the FileProvider uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    private void startGallery(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_GALLERY);
    }

    /**
     * Takes the camera or gallery result on to the crop; other request codes are left alone.
     */
    public void onCropPictureResult(Activity activity, int requestCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CAMERA:
                // photoFile is null when this instance was created after startCamera ran; the same
                // fixed path is rebuilt so the crop still finds the photo.
                if (photoFile == null) {
                    photoFile = new File(new File(Environment.getExternalStorageDirectory(), "edinerShop/photo"), "take_photo.jpg");
                }
                startCrop(activity, getUri(activity, photoFile));
                break;
            case REQUEST_GALLERY:
                // A cancelled or empty pick brings no uri and starts no crop.
                if (data != null && data.getData() != null) {
                    startCrop(activity, data.getData());
                }
                break;
            default:
                break;
        }
    }

    private void startCrop(Activity activity, Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("crop", "true");
        // Square crop, scaled to 300 by 300 pixels.
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        // The cropped picture comes back as a Bitmap in the result rather than as a file.
        intent.putExtra("return-data", true);
        activity.startActivityForResult(intent, REQUEST_CROP);
    }

    private Uri getUri(Activity activity, File file) {
        // From API 24 a file is shared through the FileProvider.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(activity, AUTHORITY, file);
        }
        return Uri.fromFile(file);
    }
}
