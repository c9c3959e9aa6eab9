/*
 * Shows a concert's introduction inside a web view. The concert travels serialized in the fragment
 * arguments, and readArguments restores it. initView then fills the question count, loads the
 * URL-decoded project text and posts the initialized event on RxBus. Tapping the online Q&A row
 * opens the question activity for this concert's id.
 */
package com.dralaren.jay.views.activities.concert;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralaren.jay.R;
import com.dralaren.jay.constants.EventConstants;
import com.dralaren.jay.entities.Concert;
import com.dralaren.jay.views.activities.WebFragment;
import com.dralaren.jay.views.utils.rxbus.RxBus;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class ConcertIntroduceFragment extends WebFragment {

    public static final String CONCERT_KEY = "concert";

    Concert concert;
    @BindView(R.id.tvQuestion)
    TextView tvQuestion;
    @BindView(R.id.lltOnlineQA)
    LinearLayout lltOnlineQA;

    /**
     * Keeping the concert in the arguments lets the system rebuild the fragment with the same data
     * after recreation.
     */
    public static ConcertIntroduceFragment newInstance(Concert concert) {
        ConcertIntroduceFragment fragment = new ConcertIntroduceFragment();
        Bundle args = new Bundle();
        args.putSerializable(CONCERT_KEY, concert);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_concert_introduce;
    }

    @Override
    protected void readArguments(Bundle bundle) {
        super.readArguments(bundle);
        // If the key is absent, concert stays null and initView fails when it dereferences it.
        concert = (Concert) bundle.getSerializable(CONCERT_KEY);
    }

    @Override
    public void initView() {
        // The count is converted to text before formatting, so a count of 12 fills the resource's
        // placeholder as "12".
        tvQuestion.setText(getString(R.string.online_ask_count, String.valueOf(concert.getQuestionNum())));
        // Runs before loadContent so the web view is set up before content goes into it.
        initWebView();
        try {
            // Decoding turns sequences such as %20 and + into spaces. UTF-8 is a charset Java must
            // support, so the catch is not expected to run. A malformed escape such as a lone %
            // throws IllegalArgumentException, which this catch does not handle.
            loadContent(webView, URLDecoder.decode(concert.getProject(), "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Posted last, so listeners react only after the count is filled and the content load has
        // started.
        RxBus.getInstance().post(this, EventConstants.CONCERT_DETAIL_FRAGMENT_INITED_EVENT);
    }

    @OnClick(R.id.lltOnlineQA)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lltOnlineQA:
                // createIntent returns null when the concert id is null, and nothing opens.
                Intent intent = OnlineAskActivity.createIntent(context, concert.getConcertId());
                if (intent != null) startActivity(intent);
                break;
        }
    }
}
