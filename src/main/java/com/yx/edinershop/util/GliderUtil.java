/*
 * Loads images into ImageViews with Glide. Each method pairs a URL with one preset RequestOptions
 * that fixes the placeholder and error image, the scaling, an optional rounded or circle
 * transform, high priority and no disk caching. The Context given to getInstance is what every
 * request passes to Glide.with. The drawable loaders also request the same URL as a thumbnail,
 * while loadRectangleImage and loadCodeTestImage decode as a Bitmap without one.
 */
package com.yx.edinershop.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.yx.edinershop.R;
import com.yx.edinershop.view.GlideCircleTransform;
import com.yx.edinershop.view.GlideRoundTransform;

/**
 * 图片加载框架
 */
public class GliderUtil {
    /**
     * Passed to Glide.with by every load, so Glide ties each request to this context.
     */
    private Context mContext;

    public GliderUtil(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Makes a new wrapper on every call, with no caching; each wrapper builds its own option
     * objects.
     */
    public static GliderUtil getInstance(Context context) {
        return new GliderUtil(context);
    }

    /**
     * 缓存配置
     */
    private RequestOptions employeeOptions = new RequestOptions()
            .centerCrop()
            .placeholder(R.mipmap.default_employee)
            .error(R.mipmap.default_employee)
            .priority(Priority.HIGH)
            .transform(new GlideRoundTransform(1))
            .diskCacheStrategy(DiskCacheStrategy.NONE);


    /**
     * Like the employee options, but uses the food default image for both the placeholder and the
     * error image.
     */
    private RequestOptions foodOptions = new RequestOptions()
            .centerCrop()
            .placeholder(R.mipmap.default_food)
            .error(R.mipmap.default_food)
            .priority(Priority.HIGH)
            .transform(new GlideRoundTransform(1))
            .diskCacheStrategy(DiskCacheStrategy.NONE);

    /**
     * Uses fitCenter with no corner transform, so the whole image shows without cropping.
     */
    private RequestOptions biggerOptions = new RequestOptions()
            .fitCenter()
            .placeholder(R.mipmap.default_employee)
            .error(R.mipmap.default_employee)
            .priority(Priority.HIGH)
            .diskCacheStrategy(DiskCacheStrategy.NONE);

    /**
     * Sets no placeholder and no error image, so the view shows nothing while loading or after a
     * failure.
     */
    private RequestOptions codeOptions = new RequestOptions()
            .fitCenter()

            .priority(Priority.HIGH)
            .diskCacheStrategy(DiskCacheStrategy.NONE);

    /**
     * Like the employee options, but passes 3 to GlideRoundTransform instead of 1.
     */
    private RequestOptions addOptions = new RequestOptions()
            .centerCrop()
            .placeholder(R.mipmap.default_employee)
            .error(R.mipmap.default_employee)
            .priority(Priority.HIGH)
            .transform(new GlideRoundTransform(3))
            .diskCacheStrategy(DiskCacheStrategy.NONE);

    /**
     * Crops to a circle, with the default head image as the placeholder and error image.
     */
    private RequestOptions circleOptions = new RequestOptions()
            .centerCrop()
            .placeholder(R.mipmap.mine_default_head)
            .error(R.mipmap.mine_default_head)
            .priority(Priority.HIGH)
            .transform(new GlideCircleTransform())
            .diskCacheStrategy(DiskCacheStrategy.NONE);

    /**
     * 加载圆角图片
     *
     * @param url
     * @param imgView
     */
    public void loadRoundCornerImage(String url, ImageView imgView) {
        // The thumbnail request loads the same URL with default options. Because of
        // DiskCacheStrategy.NONE, the full image is fetched again each time it is not in memory.
        Glide.with(mContext)
                .load(url)
                .apply(employeeOptions)
                .thumbnail(Glide.with(mContext).load(url))
                .into(imgView);

    }
    public void loadFoodCornerImage(String url, ImageView imgView) {
        Glide.with(mContext)
                .load(url)
                .apply(foodOptions)
                .thumbnail(Glide.with(mContext).load(url))
                .into(imgView);

    }

    public void loadRectangleImage(String url, ImageView imgView) {
        // asBitmap decodes to a static bitmap, so animated images show only a single frame.
        Glide.with(mContext)
                .asBitmap()
                .load(url)
                .apply(biggerOptions)
                .into(imgView);
    }

    public void loadCodeTestImage(String url, ImageView imgView) {
        Glide.with(mContext)
                .asBitmap()
                .load(url)
                .apply(codeOptions)
                .into(imgView);
    }

    /**
     * Same request as loadRoundShopImage: both use the circle options and a thumbnail of the same
     * URL.
     */
    public void loadRoundImage(String url, ImageView imgView) {
        Glide.with(mContext)
                .load(url)
                .apply(circleOptions)
                .thumbnail(Glide.with(mContext).load(url))
                .into(imgView);

    }

    public void loadRoundShopImage(String url, ImageView imgView) {
        Glide.with(mContext)
                .load(url)
                .apply(circleOptions)
                .thumbnail(Glide.with(mContext).load(url))
                .into(imgView);

    }

    public void loadAddImage(String url, ImageView imgView) {
        Glide.with(mContext)
                .load(url)
                .apply(addOptions)
                .thumbnail(Glide.with(mContext).load(url))
                .into(imgView);

    }
}
