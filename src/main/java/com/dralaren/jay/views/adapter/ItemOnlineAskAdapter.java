/*
 * Shows a list of Question items, each with the asker's name, avatar and question time and, when
 * there is one, the answer and its time. getView inflates and tags a ViewHolder only for new rows
 * and rebinds every row from the question at its position. The avatar is loaded with Glide into a
 * circular image view. The last requested URL is kept in the view's R.id.image_url tag so that a
 * recycled row can tell whether it is about to show another user's picture.
 */
package com.dralaren.jay.views.adapter;

import android.content.Context;
import android.text.TextUtils;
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
import com.dralaren.jay.entities.Question;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ItemOnlineAskAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<Question> questions = new ArrayList<>();

    public ItemOnlineAskAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return questions.size();
    }

    public List<Question> getQuestions() {
        return questions;
    }

    public Question getQuestion(int i) {
        return questions.get(i);
    }

    @Override
    public Object getItem(int i) {
        return getQuestion(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = inflater.inflate(R.layout.item_online_ask, null);
            ViewHolder holder = new ViewHolder(view);
            view.setTag(holder);
        }
        bindQuestion(getQuestion(i), (ViewHolder) view.getTag());
        return view;
    }

    private void bindQuestion(Question question, ViewHolder holder) {
        holder.tvQuestion.setText(question.getQuestion());
        holder.tvQuestionTime.setText(question.getQuestionTime());
        holder.tvUsername.setText(question.getUserName());
        holder.tvAnswer.setText(question.getAnswer());
        // An empty or null answer hides the whole answer block, so an unanswered question shows
        // only the question part.
        holder.lltAnswer.setVisibility(TextUtils.isEmpty(question.getAnswer()) ? View.GONE : View.VISIBLE);
        holder.tvAnswerTime.setText(question.getAnswerTime());
        String url = question.getUserAvatar();
        String oldUrl = (String) holder.ivHeader.getTag(R.id.image_url);
        // The default avatar is set at once when the URL is null or differs from the one this view
        // last showed, so a recycled row doesn't keep the previous user's picture while the new
        // image loads; a matching URL leaves the current image in place.
        if (url == null || !url.equals(oldUrl)) {
            holder.ivHeader.setImageResource(R.mipmap.ic_default_avatar);
        }
        Glide.with(ApplicationContext.context).load(question.getUserAvatar()).placeholder(R.mipmap.ic_default_avatar).dontAnimate().centerCrop()
                .into(holder.ivHeader);
        // Recorded after the load starts so that the next bind of this view can compare against
        // it.
        holder.ivHeader.setTag(R.id.image_url, url);

    }

    static class ViewHolder {
        @BindView(R.id.ivHeader)
        CircleImageView ivHeader;
        @BindView(R.id.tvQuestionTime)
        TextView tvQuestionTime;
        @BindView(R.id.tvUsername)
        TextView tvUsername;
        @BindView(R.id.tvQuestion)
        TextView tvQuestion;
        @BindView(R.id.lltAnswer)
        LinearLayout lltAnswer;
        @BindView(R.id.tvAnswer)
        TextView tvAnswer;
        @BindView(R.id.tvAnswerTime)
        TextView tvAnswerTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
