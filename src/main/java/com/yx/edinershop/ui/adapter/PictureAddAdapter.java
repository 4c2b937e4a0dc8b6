/*
 * Shows up to four picked images in a strip, with an extra add tile after them while fewer than
 * four are present. A tap on any tile calls onSelector with its position, including the add tile,
 * whose position equals the list size. A long press on a real image opens an operation dialog
 * whose choice becomes onDelete or onAlter. The listener owns changing the list and refreshing the
 * adapter.
 */
package com.yx.edinershop.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.yx.edinershop.R;
import com.yx.edinershop.util.GliderUtil;
import com.yx.edinershop.util.recyclerview.utils.ScreenUtil;
import com.yx.edinershop.view.customdialog.DialogMaker;

import java.util.List;

public class PictureAddAdapter extends RecyclerView.Adapter<PictureAddAdapter.PhotoViewHolder> {
    /**
     * Shared with the caller. getItemCount and the binds read it live, so changes show only after
     * the caller notifies the adapter.
     */
    private List<String> datas;
    private Context context;
    private LayoutInflater inflater;
    private OnPhotoChangeListener onPhotoChangeListener = null;

    public PictureAddAdapter(Context context, List<String> datas) {
        this.datas = datas;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public PhotoViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = inflater.inflate(R.layout.item_add_image, viewGroup, false);
        return new PhotoViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoViewHolder viewHolder, @SuppressLint("RecyclerView") int i) {
        int scrnwidth = ScreenUtil.getInstance(context).getScrenWidth();
        // Four square tiles share the screen width less 100 px of spacing. On a 1080 px screen
        // each tile is (1080 - 100) / 4 = 245 px, with a 20 px left margin.
        int imageSize = (scrnwidth - 100) / 4;
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(imageSize, imageSize);
        params.setMargins(20, 0, 0, 0);
        viewHolder.linearLayout.setLayoutParams(params);
        // This position exists only when getItemCount added the extra slot, that is, when fewer
        // than four images are held.
        if (i == datas.size()) {
            viewHolder.ivPhoto.setImageResource(R.mipmap.icon_add_picture);
        } else {
            if (!TextUtils.isEmpty(datas.get(i))) {
                GliderUtil.getInstance(context).loadAddImage(datas.get(i), viewHolder.ivPhoto);
            }
        }

        viewHolder.ivPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPhotoChangeListener != null) {
                    onPhotoChangeListener.onSelector(i);
                }
            }
        });
        // A new long-click listener is made on each bind, so it carries the position this holder
        // shows now.
        viewHolder.ivPhoto.setOnLongClickListener(new OnItemLongClick(viewHolder, i));
    }

    @Override
    public int getItemCount() {
        // With 2 images there are 3 tiles, the last being the add tile. At 4 images the add tile
        // is dropped, which caps the strip at four pictures.
        if (datas.size() < 4) {
            return datas.size() + 1;
        } else {
            return datas.size();
        }
    }

    public void setOnPhotoChangeListener(OnPhotoChangeListener onPhotoChangeListener) {
        this.onPhotoChangeListener = onPhotoChangeListener;
    }

    class PhotoViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivPhoto;
        private LinearLayout linearLayout;

        PhotoViewHolder(View view) {
            super(view);
            ivPhoto = view.findViewById(R.id.iv_image);
            linearLayout = view.findViewById(R.id.ll_params);
        }
    }

    /**
     * 长按事件---Item
     */
    private class OnItemLongClick implements View.OnLongClickListener {
        RecyclerView.ViewHolder viewHolder;
        int position;

        OnItemLongClick(RecyclerView.ViewHolder holder, int position) {
            this.viewHolder = holder;
            this.position = position;

        }

        @Override
        public boolean onLongClick(View v) {
            // A long press on the add tile is consumed without a dialog, since there is no picture
            // to delete or replace.
            if (datas.size() < 4) {
                if (position == datas.size()) {
                    return true;
                }
            }
            DialogMaker.showPictureOprationDialog(context, new DialogMaker.DialogCallBack() {
                @Override
                public void onButtonClicked(Dialog dialog, int action, Object object) {
                    if (onPhotoChangeListener != null) {
                        // Action 0 from the dialog means delete and 1 means alter; other actions
                        // and a cancel change nothing.
                        if (action == 0) {
                            onPhotoChangeListener.onDelete(position);
                        }
                        if (action == 1) {
                            onPhotoChangeListener.onAlter(position);
                        }
                    }
                }

                @Override
                public void onCancelDialog(Dialog dialog, Object object) {

                }
            }, true, true);

            // Returning true consumes the long press, so no plain click follows when the finger
            // lifts.
            return true;
        }
    }

    /**
     * Positions passed here index into the list given to the constructor.
     */
    public interface OnPhotoChangeListener {
        void onSelector(int position);

        void onDelete(int position);

        void onAlter(int position);
    }
}
