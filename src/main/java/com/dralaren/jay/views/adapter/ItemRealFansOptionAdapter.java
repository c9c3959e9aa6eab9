/*
 * Shows the options of a QuestionInfo question as lettered rows and tracks which ones the user has
 * picked. toggleOption updates selectedOptions according to singleChoice and refreshes the list.
 * bindOption then marks the letter of each selected option and, when showSelect is on, shows an
 * icon on options flagged correct. The options list is passed in and read live, while the
 * selection list is created on the first toggle.
 */
package com.dralaren.jay.views.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralaren.jay.R;
import com.dralaren.jay.entities.QuestionInfo;

import java.util.ArrayList;
import java.util.List;

public class ItemRealFansOptionAdapter extends BaseAdapter {
    private List<QuestionInfo.OptionsBean> options;
    private boolean singleChoice;
    private Context context;
    private LayoutInflater inflater;
    private boolean showSelect = false;
    /**
     * Null until the first toggleOption, so getSelectedOptions can return null; the readers in
     * this class check for that.
     */
    List<QuestionInfo.OptionsBean> selectedOptions;


    public ItemRealFansOptionAdapter(Context context, List<QuestionInfo.OptionsBean> options, boolean singleChoice) {
        this.context = context;
        this.singleChoice = singleChoice;
        this.options = options;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return options.size();
    }

    public List<QuestionInfo.OptionsBean> getOptions() {
        return options;
    }

    public List<QuestionInfo.OptionsBean> getSelectedOptions() {
        return selectedOptions;
    }

    public QuestionInfo.OptionsBean getOption(int i) {
        return options.get(i);
    }

    @Override
    public Object getItem(int i) {
        return getOption(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * In single-choice mode the list is cleared and refilled, so tapping the chosen option again
     * keeps it selected; in multi-choice mode a second tap removes it. Membership is decided by
     * the option's equals.
     */
    public void toggleOption(int i) {
        if (selectedOptions == null) {
            selectedOptions = new ArrayList<>();
        }
        QuestionInfo.OptionsBean optionsBean = getOption(i);
        if (singleChoice) {
            selectedOptions.clear();
            selectedOptions.add(optionsBean);
        } else {
            if (selectedOptions.contains(optionsBean)) {
                selectedOptions.remove(optionsBean);
            } else {
                selectedOptions.add(optionsBean);
            }
        }
        notifyDataSetChanged();
    }

    public boolean isShowSelect() {
        return showSelect;
    }

    /**
     * Doesn't refresh the list; the icon's visibility changes on the next getView, for example
     * after notifyDataSetChanged.
     */
    public void setShowSelect(boolean showSelect) {
        this.showSelect = showSelect;
    }

    public boolean hasSelection() {
        // Single choice counts as answered with one selection, while multiple choice needs at
        // least two selected options.
        return selectedOptions != null && ((singleChoice && selectedOptions.size() > 0) || (!singleChoice && selectedOptions.size() > 1));
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = inflater.inflate(R.layout.item_real_fans_option, null);
            view.setTag(new ViewHolder(view));
        }
        bindOption(getOption(i), (ViewHolder) view.getTag(), i);
        return view;
    }

    private void bindOption(QuestionInfo.OptionsBean option, ViewHolder holder, int index) {
        boolean isSelected = selectedOptions != null && selectedOptions.contains(option);
        holder.tvOption.setText(option.getName());
        // Resource 0 sets no image, so only options marked correct get the icon.
        holder.ivSelect.setImageResource(option.isCorrect() ? R.mipmap.ic_option_select : 0);
        holder.ivSelect.setVisibility(showSelect ? View.VISIBLE : View.GONE);
        // 65 is the character code of 'A', so positions 0, 1 and 2 are labelled A, B and C.
        holder.tvOptionTitle.setText(String.valueOf((char) (index + 65)));
        // The selected state goes on the letter view only, and its look comes from that view's own
        // styling.
        holder.tvOptionTitle.setSelected(isSelected);
    }

    static class ViewHolder {
        @BindView(R.id.tvOptionTitle)
        TextView tvOptionTitle;
        @BindView(R.id.tvOption)
        TextView tvOption;
        @BindView(R.id.ivSelect)
        ImageView ivSelect;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
