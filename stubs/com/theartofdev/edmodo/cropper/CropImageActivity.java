// Stand-in for Android-Image-Cropper's CropImageActivity (com.theartofdev.edmodo.cropper, not served
// here; must be declared in the manifest). It does not crop: it takes the given image, or lets the user
// pick one (ACTION_GET_CONTENT) when none was given, copies it unchanged into a cache file and returns
// that file's Uri, as the cropper returns a file. A failed copy returns CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends Activity {
    private static final int PICK_IMAGE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null)
            return;
        Uri source = getIntent().getParcelableExtra(CropImage.EXTRA_SOURCE);
        if (source != null)
            finishWith(source);
        else
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                    .addCategory(Intent.CATEGORY_OPENABLE), PICK_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            finishWith(data.getData());
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    private void finishWith(Uri source) {
        Intent result = new Intent();
        try {
            File file = File.createTempFile("cropped", ".jpg", getCacheDir());
            try (InputStream in = getContentResolver().openInputStream(source); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; )
                    out.write(buffer, 0, n);
            }
            setResult(RESULT_OK, result.putExtra(CropImage.EXTRA_RESULT_URI, Uri.fromFile(file)));
        } catch (Exception e) {
            setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, result.putExtra(CropImage.EXTRA_ERROR, e));
        }
        finish();
    }
}
