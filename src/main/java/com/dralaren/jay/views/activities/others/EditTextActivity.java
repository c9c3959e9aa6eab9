/*
 * Lets the user edit a nickname. The starting value arrives as an intent extra and is shown in the
 * text field. On confirm, the trimmed text goes back to the caller with RESULT_OK. The nickname
 * field is kept across state saves, and the same key names both the incoming extra and the result
 * extra.
 */
package com.dralaren.jay.views.activities.others;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralaren.jay.R;
import com.dralaren.jay.injector.components.AppComponent;
import com.dralaren.jay.utils.StringUtils;
import com.dralaren.jay.utils.ToastUtils;
import com.dralaren.jay.views.activities.ToolbarActivity;

import icepick.State;

public class EditTextActivity extends ToolbarActivity {

    public static final String EXTRA_NICKNAME = "nickname";

    @BindView(R.id.tvActionTitle)
    TextView tvActionTitle;

    @BindView(R.id.tvActionRight)
    TextView tvActionRight;

    @BindView(R.id.etNickname)
    EditText etNickname;

    @BindView(R.id.lltEditName)
    LinearLayout lltEditName;

    @State
    String nickname = "";

    public static Intent createIntent(Context context, String nickname) {
        Intent intent = new Intent(context, EditTextActivity.class);
        intent.putExtra(EXTRA_NICKNAME, nickname);
        return intent;
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {

    }

    @Override
    protected void initData() {
        super.initData();
        // Expects the activity to be started through createIntent, so that the extras Bundle is
        // present.
        nickname = getIntent().getExtras().getString(EXTRA_NICKNAME);
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        tvActionTitle.setText(R.string.nickname);
        tvActionRight.setText(R.string.comfirm);
        tvActionRight.setVisibility(View.VISIBLE);
    }

    @Override
    public void initViews() {
        // Relies on nickname already holding the value read in initData.
        etNickname.setText(nickname);
    }

    @Override
    public int getLayoutId() {
        return R.layout.acticity_edit_text;
    }

    @OnClick(R.id.tvActionRight)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvActionRight:
                // This local shadows the field, and the trimmed input is what gets checked and
                // returned; for example, "  abc " becomes "abc".
                String nickname = etNickname.getText().toString().trim();
                // Input that is empty after trimming, such as only spaces, shows a message and
                // keeps the screen open without setting a result.
                if(StringUtils.isEmpty(nickname)){
                    ToastUtils.show(lltEditName,R.string.nickname_empty);
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra(EXTRA_NICKNAME,nickname);
                setResult(RESULT_OK,intent);
                finish();
                break;
        }
    }
}
