/*
 * Shows one quiz question as a ListView of options, with the question text as a header. The
 * QuestionInfo comes from the arguments and is also kept as Icepick state. initView builds the
 * header and creates ItemRealFansOptionAdapter from the question's options. Item clicks toggle
 * options in the adapter, showAnswer switches the adapter to show the selection, and
 * getSelectedOptions reads the current picks back.
 */
package com.dralaren.jay.views.activities.fans;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.dralaren.jay.R;
import com.dralaren.jay.entities.QuestionInfo;
import com.dralaren.jay.views.activities.BaseFragment;
import com.dralaren.jay.views.adapter.ItemRealFansOptionAdapter;

import icepick.State;

import java.util.List;

public class RealFansSubjectFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    public static final String QUESTION_KEY = "question";

    /**
     * Filled by readArguments and used without a null check in initView.
     */
    @State QuestionInfo question;

    @BindView(R.id.lvSubjects) ListView lvSubjects;
    /**
     * Created only in initView, so showAnswer, onItemClick and getSelectedOptions all depend on
     * initView having run first.
     */
    private ItemRealFansOptionAdapter adapter;

    public static RealFansSubjectFragment newInstance(QuestionInfo questionInfo) {
        RealFansSubjectFragment realFansSubjectFragment = new RealFansSubjectFragment();
        Bundle args = new Bundle();
        args.putSerializable(QUESTION_KEY, questionInfo);
        realFansSubjectFragment.setArguments(args);
        return realFansSubjectFragment;
    }

    @Override
    public void initView() {
        LinearLayout header = new LinearLayout(context);
        header.setOrientation(LinearLayout.VERTICAL);

        TextView tvSubject = new TextView(context);
        // Uses COMPLEX_UNIT_PX because getDimensionPixelSize already returns pixels; passing that
        // value in sp would scale it a second time.
        tvSubject.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_small));
        tvSubject.setTextColor(Color.BLACK);
        tvSubject.setLineSpacing(0, 1.6f);
        // Type 0 selects the single-choice template; any other type value uses the multiple-choice
        // one. The result is read as HTML.
        tvSubject.setText(Html.fromHtml(question.getType() == 0 ? getString(R.string.single_select_subject, question.getQuestion()) : getString(R.string.multiple_select_subject, question.getQuestion())));
        int paddingValue = getResources().getDimensionPixelSize(R.dimen.regular_dimen_x10);
        // The bottom padding is 0 so the divider sits right under the text.
        tvSubject.setPadding(paddingValue, paddingValue, paddingValue, 0);
        tvSubject.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        View divider = new View(context);
        divider.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.regular_dimen_x7)));
        divider.setBackgroundResource(R.drawable.shape_subject_line);
        // The header's own params must be AbsListView.LayoutParams because a ListView is its
        // parent; the LinearLayout params above are for its children.
        header.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        header.addView(tvSubject);
        header.addView(divider);
        // The third argument tells the adapter it is single choice when the type is 0, matching
        // the header's template.
        adapter = new ItemRealFansOptionAdapter(context, question.getOptions(), question.getType() == 0);
        // isSelectable is false, so the header never gets focus or selection. It is added before
        // setAdapter, which older ListView versions require.
        lvSubjects.addHeaderView(header, null, false);
        lvSubjects.setAdapter(adapter);
        lvSubjects.setOnItemClickListener(this);
    }

    @Override
    protected void readArguments(Bundle args) {
        super.readArguments(args);
        question = (QuestionInfo) args.getSerializable(QUESTION_KEY);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_real_fans_subject;
    }

    /**
     * Rebinds every visible row so the selection state is drawn.
     */
    public void showAnswer() {
        adapter.setShowSelect(true);
        adapter.notifyDataSetChanged();
    }

    /**
     * With one header, a tap on the first option arrives as position 1 and toggles option index 0.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // the header view takes list position 0
        adapter.toggleOption(position - 1);
    }

    /**
     * Returns whatever list the adapter keeps; callers collect the answer from here after the user
     * taps options.
     */
    public List<QuestionInfo.OptionsBean> getSelectedOptions() {
        return adapter.getSelectedOptions();
    }
}
