/*
 * Shows remote images in an ImageView through Glide, either straight from the URL or after first
 * saving the file into the download directory through ApiClient.
 */
package adtv.ilinkedtech.com.image;

import adtv.ilinkedtech.com.ApiClient;
import adtv.ilinkedtech.com.network.DownloadRequest;
import adtv.ilinkedtech.com.util.ContextUtil;
import adtv.ilinkedtech.com.util.FileUtil;
import adtv.ilinkedtech.com.util.UrlHasher;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

public class ImageLoader2 {

    // 直接加载 ImageView
    public static void loadImage(ImageView imageView, String url) {
        Glide.with(ContextUtil.getContext()).load(url).into(imageView);
    }

    // 下载并加载显示图片
    public static void downloadAndLoad(String url, final ImageView imageView) {
        // The saved file is named by UrlHasher.hash of the URL plus .jpg; on success the local
        // file is loaded, while failures are dropped silently and leave the view unchanged.
        ApiClient.download(url, new DownloadRequest(
                FileUtil.getDownloadDirectory(),
                UrlHasher.hash(url) + ".jpg") {
            @Override
            public void onSuccess(File result, int statusCode) {
                if (result != null && imageView != null) {
                    Glide.with(ContextUtil.getContext()).load(result).into(imageView);
                }
            }

            @Override
            public void onFailure(Exception e, int statusCode) {
            }
        });
    }
}
