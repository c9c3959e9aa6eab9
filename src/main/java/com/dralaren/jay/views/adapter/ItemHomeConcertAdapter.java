/*
 * List adapter for concert ad rows. Each row shows the ad's picture loaded with Glide and a label
 * with the concert status text. The constructor reads the status titles and fixes one row height
 * from the display width; getView applies that height once, when a row is inflated, and rebinds
 * the picture and label on every call.
 */
package com.dralaren.jay.views.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.dralaren.jay.R;
import com.dralaren.jay.entities.Ad;
import com.dralaren.jay.views.utils.BaseInnerViewHolder;
import com.bumptech.glide.Glide;
import com.flyco.labelview.LabelView;

import java.util.ArrayList;
import java.util.List;

public class ItemHomeConcertAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<Ad> ads = new ArrayList<>();

    private int itemHeight;
    /**
     * Indexed by Ad.getConcertStatus(), so each status value must be a valid index into this
     * string array.
     */
    String[] concertStatusTitles;

    public ItemHomeConcertAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        concertStatusTitles = context.getResources().getStringArray(R.array.title_concert_status);

        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        // Row height is 54% of the display width, truncated to an int: a 1080-pixel-wide display
        // gives 583.2, so rows are 583 pixels high.
        itemHeight = (int) (wm.getDefaultDisplay().getWidth() * 0.54f);
    }

    @Override
    public Object getItem(int position) {
        return getAd(position);
    }

    @Override
    public int getCount() {
        return ads.size();
    }

    public List<Ad> getAds() {
        return ads;
    }

    public Ad getAd(int position) {
        return ads.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = inflater.inflate(R.layout.item_home_concert, null);
            ViewHolder viewHolder = new ViewHolder(view);
            // The cast assumes rltContent's parent is a RelativeLayout; the height is set only
            // when the row is created, and recycled rows keep it.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.rltContent.getLayoutParams();
            layoutParams.height = itemHeight;
            viewHolder.rltContent.setLayoutParams(layoutParams);
            view.setTag(viewHolder);
        }
        // 每行重绑图片与状态标签
        loadAdPic(getAd(position), (ViewHolder) view.getTag());
        ((ViewHolder) view.getTag()).labelView.setText(concertStatusTitles[getAd(position).getConcertStatus()]);
        return view;
    }

    private void loadAdPic(Ad ad, ViewHolder viewHolder) {
        // centerCrop scales the picture to fill the ImageView and crops what overflows.
        Glide.with(context).load(ad.getAdPic()).centerCrop().into(viewHolder.ivConcert);
    }

    static class ViewHolder extends BaseInnerViewHolder {

        @BindView(R.id.ivConcert)
        ImageView ivConcert;
        @BindView(R.id.labelView)
        LabelView labelView;
        @BindView(R.id.rltContent)
        RelativeLayout rltContent;

        ViewHolder(View view) {
            super(view);
        }
    }
}
