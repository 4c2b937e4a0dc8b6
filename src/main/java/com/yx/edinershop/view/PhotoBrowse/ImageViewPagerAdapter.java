/*
 * Feeds a view pager with one page per string in the list, each page a fragment that shows a
 * single image loaded by Glide. getItem packs the string and the type into the new fragment's
 * argument bundle, and the fragment reads both back in onCreateView to choose how Glide loads the
 * string. The pager creates and destroys these fragments as pages come into view, so a page holds
 * only its own string and never the list.
 */
package com.yx.edinershop.view.PhotoBrowse;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.List;

/**
 * 图片浏览的页面：每页一张图，用 Glide 加载。type 为 "net" 时 list 里是网址，否则是本地文件路径。
 */
public class ImageViewPagerAdapter extends FragmentStatePagerAdapter {

    private final List<String> mList;
    private final String mType;

    public ImageViewPagerAdapter(FragmentManager fm, List<String> list, String type) {
        super(fm);
        mList = list;
        mType = type;
    }

    @Override
    public Fragment getItem(int position) {
        return ImageFragment.newInstance(mList.get(position), mType);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages, so the pager has no position it could pass to getItem.
        return mList == null ? 0 : mList.size();
    }

    /**
     * One page: a full-size image fitted to the screen.
     */
    public static class ImageFragment extends Fragment {

        /**
         * Values travel in the argument Bundle rather than in fields, so a fragment the framework
         * recreates later still has its url and type.
         */
        static ImageFragment newInstance(String url, String type) {
            Bundle args = new Bundle();
            args.putString("url", url);
            args.putString("type", type);
            ImageFragment fragment = new ImageFragment();
            fragment.setArguments(args);
            return fragment;
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            ImageView imageView = new ImageView(getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // FIT_CENTER scales the whole image to fit inside the page and keeps its aspect ratio,
            // so nothing is cropped.
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            String url = getArguments().getString("url");
            // Only the exact string "net" loads the string as given; any other type, null
            // included, treats it as a local file path.
            if ("net".equals(getArguments().getString("type"))) {
                Glide.with(this).load(url).into(imageView);
            } else {
                Glide.with(this).load(new File(url)).into(imageView);
            }
            return imageView;
        }
    }
}
