/*
 * Lets the caller decide how banner images are created and filled, so any image loader can be
 * plugged in.
 */
package com.github.valnetro.listener;

import android.content.Context;
import android.widget.ImageView;

public interface OnLoadImageViewListener {

    /**
     * 数据填充到ImageView
     */
    void onLoadImageView(ImageView imageView, Object url);

    /**
     * 生成原始图片View
     */
    ImageView createImageView(Context context);

}
