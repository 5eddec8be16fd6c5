package com.youth.banner.loader;

// Stand-in for the unserved Banner library's image loader: the app loads each image path into
// the ImageView that the Banner gives it.

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
