/*
 * Runs a timed quiz screen. It reads a concert id and a test id from its Intent, has TestPresenter
 * load the questions, and shows each question the presenter sends back in a
 * RealFansSubjectFragment placed in fltSubjects. Pressing submit reveals the answer, waits 400 ms,
 * and then passes the fragment's selected options to the presenter. The presenter drives the
 * countdown through showRemainingTime and onTimeUp, and onTestFinished has it submit the whole
 * result. On success, showResult opens TestRankingActivity and closes this screen. Back and the
 * toolbar arrow both go through a confirm dialog that does the same on confirm.
 */
package com.dralaren.jay.views.activities.fans;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentTransaction;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralaren.jay.R;
import com.dralaren.jay.constants.EventConstants;
import com.dralaren.jay.entities.QuestionInfo;
import com.dralaren.jay.entities.body.TestResultBody;
import com.dralaren.jay.injector.components.AppComponent;
import com.dralaren.jay.injector.components.DaggerSubjectComponent;
import com.dralaren.jay.injector.modules.SubjectModule;
import com.dralaren.jay.mvp.presenters.TestPresenter;
import com.dralaren.jay.mvp.views.TestView;
import com.dralaren.jay.utils.DialogUtils;
import com.dralaren.jay.utils.SubscriptionUtils;
import com.dralaren.jay.utils.ToastUtils;
import com.dralaren.jay.views.activities.ToolbarActivity;
import com.dralaren.jay.views.utils.CommThrowManager;
import com.dralaren.jay.views.utils.rxbus.RxBus;

import icepick.State;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;

/**
 * 乐迷考试
 */
public class RealFansTestActivity extends ToolbarActivity implements TestView {

    /**
     * The keys newIntent writes and readIntentExtras reads back. Both sides use these constants, so
     * changing one keeps them matched.
     */
    public static final String EXTRA_CONCERT_ID = "concertId";
    public static final String EXTRA_TEST_ID = "testId";

    /**
     * Set by injectComponent. initViews and almost every callback below use it without a null
     * check, so injection must happen before any of them run.
     */
    @Inject
    TestPresenter presenter;

    @BindView(R.id.tvSubjectCount)
    TextView tvSubjectCount;
    @BindView(R.id.tvTestTimer)
    TextView tvTestTimer;
    @BindView(R.id.rltTop)
    RelativeLayout rltTop;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.fltSubjects)
    FrameLayout fltSubjects;
    /**
     * Comes from the Intent in readIntentExtras and from the Icepick state after recreation. It is
     * passed unchanged to every presenter call and to TestRankingActivity.
     */
    @State
    public String concertId;
    @State
    public String testId;

    /**
     * Holds the fragment for the current question and is replaced on each showQuestion. It stays
     * null until the first question arrives, so submit does nothing before then, and onDestroy
     * clears it.
     */
    RealFansSubjectFragment subjectFragment;

    @BindView(R.id.lltTest)
    LinearLayout lltTest;

    /**
     * The dialog is kept so the back key can dismiss an open one instead of stacking a second one.
     * onTimeUp also dismisses it.
     */
    private Dialog quitDialog;
    /**
     * Holds only the latest submit timer. The button is disabled while a timer is pending, so taps
     * cannot start overlapping ones.
     */
    private Subscription submitSubscription;

    //启动页面
    public static Intent newIntent(Context context, String concertId, String testId) {
        // Either id may be null. The activity then passes null ids on to the presenter and the
        // ranking screen.
        Intent intent = new Intent(context, RealFansTestActivity.class);
        intent.putExtra(EXTRA_CONCERT_ID, concertId);
        intent.putExtra(EXTRA_TEST_ID, testId);
        return intent;
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        // The SubjectModule is built around this activity, which is how the presenter receives its
        // TestView.
        DaggerSubjectComponent.builder().appComponent(appComponent).subjectModule(new SubjectModule(this)).build().injectRealFansTestActivity(this);
    }

    @Override
    public void initViews() {
        tvTitle.setText(R.string.real_fans_title);
        // The presenter is attached before the load starts, since questions, timer ticks and
        // errors come back through the TestView methods below.
        presenter.attachActivity(this, this);
        presenter.loadSubjects(concertId, testId);
    }

    @Override
    protected void readIntentExtras() {
        super.readIntentExtras();
        // getStringExtra returns null when the key is absent, so a missing extra leaves the id
        // null rather than failing here.
        concertId = getIntent().getStringExtra(EXTRA_CONCERT_ID);
        testId = getIntent().getStringExtra(EXTRA_TEST_ID);
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        // The toolbar arrow opens the quit dialog instead of closing the screen directly.
        mToolbar.setNavigationOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showQuitDialog();
                    }
                }
        );
    }

    public void showQuitDialog() {
        // Each call builds a new dialog and overwrites quitDialog. Cancel gets a null listener, so
        // it only closes the dialog.
        quitDialog = DialogUtils.createTitledConfirmDialog(context,
                getString(R.string.app_name),
                "测试机会已扣除,此时退出,将放弃此次答题机会",
                getString(R.string.confirm),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // FLAG_ACTIVITY_CLEAR_TOP reuses a TestRankingActivity already in the task
                        // and clears the activities above it, so the ranking screen is not stacked
                        // twice.
                        startActivity(TestRankingActivity.createIntent(context, concertId, testId).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                        finish();
                    }
                },
                getString(R.string.cancel),
                null);
        quitDialog.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean consumed;
        // Back toggles the quit dialog: it dismisses the dialog if it is showing and opens it
        // otherwise. It is always consumed, so back never closes the activity directly.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (quitDialog != null && quitDialog.isShowing()) {
                quitDialog.dismiss();
            } else {
                showQuitDialog();
            }
            consumed = true;
        } else {
            consumed = super.onKeyDown(keyCode, event);
        }
        return consumed;
    }

    public void showSubject(QuestionInfo info) {
        subjectFragment = RealFansSubjectFragment.newInstance(info);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace removes the previous question's fragment from fltSubjects, so only one question
        // is in the container at a time.
        transaction.replace(R.id.fltSubjects, subjectFragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * @return Id布局
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_real_fans_test;
    }

    @OnClick({R.id.btnSubmit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                // A tap before the first question has arrived is ignored.
                if (subjectFragment != null) {
                    // doOnSubscribe runs right away on the click's thread: it shows the answer and
                    // disables the button. After 400 ms, on the main thread, the button is
                    // re-enabled and the selected options are submitted, so the answer stays
                    // visible for 400 ms before the next step.
                    submitSubscription = Observable.timer(400L, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe(new Action0() {
                                @Override
                                public void call() {
                                    subjectFragment.showAnswer();
                                    btnSubmit.setEnabled(false);
                                }
                            }).subscribe(new Action1<Long>() {
                        @Override
                        public void call(Long tick) {
                            enableAndSubmit(tick);
                        }

                        private void enableAndSubmit(Long tick) {
                            btnSubmit.setEnabled(true);
                            presenter.submitAnswer(subjectFragment.getSelectedOptions());
                        }
                    });
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is cancelled and the timer unsubscribed first, so a pending
        // enableAndSubmit cannot touch views or the presenter after destruction.
        presenter.cancel();
        SubscriptionUtils.unsubscribe(submitSubscription);
        if (subjectFragment != null) {
            // commitAllowingStateLoss avoids the exception a plain commit throws if the state has
            // already been saved by the time the activity is destroyed.
            getSupportFragmentManager().beginTransaction().remove(subjectFragment).commitAllowingStateLoss();
            subjectFragment = null;
        }
        super.onDestroy();
    }

    @Override
    public void showError(Throwable throwable) {
        // Handles a failed question load. Retry reloads with the same two ids, and cancel closes
        // the screen.
        if (CommThrowManager.isLoginInvalid(throwable)) {
            CommThrowManager.showLoginInvalidDialog(context);
        } else {
            DialogUtils.createTitledConfirmDialog(
                    context,
                    getString(R.string.dialog_default_title),
                    CommThrowManager.getErrorMessage(throwable, context, getString(R.string.load_fail_retry)),
                    getString(R.string.retry),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            presenter.loadSubjects(concertId, testId);
                        }
                    },
                    getString(R.string.cancel),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    }).show();
        }
    }

    @Override
    public void showRemainingTime(int sec) {
        // The formatted string is parsed as HTML before it is shown.
        tvTestTimer.setText(Html.fromHtml(getString(R.string.real_fans_timer, String.valueOf(sec))));
        // The warning fires only on a tick of exactly 10 seconds, so it appears once, and only if
        // that value is reported.
        if (sec == 10) {
            ToastUtils.show(lltTest, "请注意答题时间,答题即将超时");
        }
    }

    @Override
    public void onTimeUp(int countdown) {
        // The open quit dialog is closed so it cannot be confirmed after time has run out. The
        // result is then submitted as on a normal finish.
        if (quitDialog != null) {
            quitDialog.dismiss();
        }
        onTestFinished();
    }

    @Override
    public void showQuestion(QuestionInfo info, int index, int count) {
        // index is zero-based: with count 5, index 4 is the last question and switches the button
        // label. The label is never switched back.
        if (index == count - 1) {
            btnSubmit.setText(R.string.submit_answer);
        }
        // Shows a one-based position, so index 4 of 5 reads as 5 of 5.
        tvSubjectCount.setText(Html.fromHtml(getString(R.string.real_fans_current_subject, String.valueOf(index + 1), String.valueOf(count))));
        showSubject(info);
    }

    @Override
    public void onTestFinished() {
        // This shows nothing. It submits the result.
        presenter.submitResult(concertId, testId);
    }

    @Override
    public void showSubmitError(Throwable throwable) {
        // Unlike showError, retry here submits the result again rather than reloading the
        // questions.
        if (CommThrowManager.isLoginInvalid(throwable)) {
            CommThrowManager.showLoginInvalidDialog(context);
        } else {
            DialogUtils.createTitledConfirmDialog(
                    context,
                    getString(R.string.dialog_default_title),
                    CommThrowManager.getErrorMessage(throwable, context, "提交答案失败,请重试!"),
                    getString(R.string.retry),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            presenter.submitResult(concertId, testId);
                        }
                    },
                    getString(R.string.cancel),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Cancelling posts true under LOVER_TEST_FINISH_EVENT before closing, so
                            // subscribers learn the test ended without a result.
                            RxBus.getInstance().post(new Boolean(true), EventConstants.LOVER_TEST_FINISH_EVENT);
                            finish();
                        }
                    }).show();
        }
    }

    @Override
    public void showResult(TestResultBody result) {
        // The result is flagged with setIsTest(true) before it is handed to the ranking screen
        // together with both ids.
        result.setIsTest(true);
        // As in the quit dialog, CLEAR_TOP reuses an existing ranking screen, and finish removes
        // this test from the back stack.
        startActivity(TestRankingActivity.createResultIntent(context, result, concertId, testId).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }
}
