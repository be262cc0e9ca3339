/*
 * Banner image adapter that makes each page an ImageView and loads its url with Glide, showing
 * pic_02 until the image arrives.
 */
package com.shop.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.github.valnetro.listener.OnLoadImageViewListener;
import com.jalsatro.shop.R;

/**
 * Makes each banner page and loads its image address into it.
 */
public class OnPicassoImageViewLoader implements OnLoadImageViewListener {
    @Override
    public void onLoadImageView(ImageView imageView, Object url) {
        Glide.with(imageView.getContext()).load(url).placeholder(R.mipmap.pic_02).into(imageView);
    }

    @Override
    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        // CENTER_CROP fills the page and crops the overflow instead of leaving empty bars.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
