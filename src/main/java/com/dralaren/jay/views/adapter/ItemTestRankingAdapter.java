/*
 * Shows a ranking list; each row has an avatar, a user name, a zero-padded rank, a score and a
 * time. The list comes from the caller at construction and is used as it is. getView inflates a
 * row once and keeps its ViewHolder in the view tag, then bindItem fills it from the entry at the
 * position. Avatars load through Glide. The last URL bound is stored on the image view, so a
 * recycled row can tell whether it must reset to the default picture.
 */
package com.dralaren.jay.views.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralaren.jay.ApplicationContext;
import com.dralaren.jay.R;
import com.dralaren.jay.entities.body.TestResultBody.RanklistBean;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ItemTestRankingAdapter extends BaseAdapter {

    /**
     * Must not be null: getCount calls size() on it directly. Changes the caller makes to it show
     * up after a notify.
     */
    private List<RanklistBean> rankings = null;
    private Context context;
    private LayoutInflater inflater;

    public ItemTestRankingAdapter(Context context, List<RanklistBean> rankings) {
        this.context = context;
        this.rankings = rankings;

        inflater = LayoutInflater.from(context);
    }

    public List<RanklistBean> getRankings() {
        return rankings;
    }

    @Override
    public int getCount() {
        return rankings.size();
    }

    @Override
    public Object getItem(int position) {
        return getRankBean(position);
    }

    public RanklistBean getRankBean(int position) {
        return rankings.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_test_ranking, null);
            // The holder is created only for new rows; recycled rows reuse the one already in
            // their tag.
            convertView.setTag(new ViewHolder(convertView));
        }

        bindItem(getRankBean(position), (ViewHolder) convertView.getTag());

        return convertView;
    }

    private void bindItem(RanklistBean item, ViewHolder holder) {

        holder.tvUsername.setText(item.getUserName());
        // The rank is padded to six digits before it goes into the ranking format, which is then
        // parsed as HTML. Rank 42 becomes "000042".
        holder.tvRanking.setText(Html.fromHtml(context.getString(R.string.ranking,
                padWithZeros(item.getRanking(), 6))));
        holder.tvScore.setText(context.getString(R.string.ranking_score, item.getScore() + ""));
        holder.tvTime.setText(
                String.format(context.getString(R.string.ranking_time), item.getUseTime() * 1.0f / 1000));

        String url = item.getAvatar();
        // The URL bound last to this image view, stored under the R.id.image_url tag key; it is
        // null for a row bound for the first time.
        String oldUrl = (String) holder.ivHeader.getTag(R.id.image_url);

        // A recycled view showing another avatar falls back to the default until the new one loads
        if (url == null || !url.equals(oldUrl)) {
            holder.ivHeader.setImageResource(R.mipmap.ic_default_avatar);
        }
        // The load is tied to the application context and not to the row's context. The
        // placeholder covers the wait, and dontAnimate shows the image without a transition.
        Glide.with(ApplicationContext.context)
                .load(item.getAvatar())
                .placeholder(R.mipmap.ic_default_avatar)
                .dontAnimate()
                .centerCrop()
                .into(holder.ivHeader);

        // Saved after the load is started, so the next bind of this view can compare its URL
        // against this one.
        holder.ivHeader.setTag(R.id.image_url, url);
    }

    /**
     * Prepends zeros until the string reaches width. For example, 42 with width 6 gives "000042",
     * and 1234567 is left as it is.
     */
    private String padWithZeros(int number, int width) {
        StringBuffer sb = new StringBuffer(String.valueOf(number));
        // The start is the original length, so the loop runs width minus that length times, and
        // not at all when the number is already wide enough.
        for (int i = sb.length(); i < width; i++) {
            sb.insert(0, "0");
        }
        return sb.toString();
    }


    /**
     * Holds one row's views, which ButterKnife fills through the generated ViewHolder_ViewBinding.
     * lltCenter is bound but bindItem does not use it.
     */
    static class ViewHolder {
        @BindView(R.id.ivHeader)
        CircleImageView ivHeader;
        @BindView(R.id.tvUsername)
        TextView tvUsername;
        @BindView(R.id.tvRanking)
        TextView tvRanking;
        @BindView(R.id.tvScore)
        TextView tvScore;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.lltCenter)
        LinearLayout lltCenter;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
