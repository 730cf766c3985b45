package com.jaldavan.almedan.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.InputStream;
import java.net.URL;

/**
 * Downloads one image and decodes it into a Bitmap. execute() runs the tasks one after another, so
 * listeners are called in the order the downloads were started. A failed download reports null.
 */
public class ImageConverter extends AsyncTask<String, Void, Bitmap> {

    private LoadingListener loadingListener;

    public void setLoadingListener(LoadingListener loadingListener) {
        this.loadingListener = loadingListener;
    }

    @Override
    protected Bitmap doInBackground(String... urls) {
        try (InputStream in = new URL(urls[0]).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        if (loadingListener != null) {
            loadingListener.LoadingFinished(bitmap);
        }
    }

    public interface LoadingListener {
        void LoadingFinished(Bitmap bitmap);
    }
}
