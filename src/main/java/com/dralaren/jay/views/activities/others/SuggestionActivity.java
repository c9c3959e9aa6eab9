/*
 * Lets the user type feedback, submits it through FeedbackPresenter and reacts to the presenter
 * through the FeedbackView callbacks. The presenter field is only set by injectComponent, so that
 * must happen before initViews attaches the activity to it, and onDestroy cancels the presenter
 * before the superclass teardown. A success opens a dialog, while a failure or empty text shows a
 * message anchored on the lltSuggestion layout.
 */
package com.dralaren.jay.views.activities.others;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralaren.jay.R;
import com.dralaren.jay.injector.components.AppComponent;
import com.dralaren.jay.injector.components.DaggerFeedbackComponent;
import com.dralaren.jay.injector.modules.FeedbackModule;
import com.dralaren.jay.mvp.presenters.FeedbackPresenter;
import com.dralaren.jay.mvp.views.FeedbackView;
import com.dralaren.jay.utils.DialogUtils;
import com.dralaren.jay.utils.ToastUtils;
import com.dralaren.jay.views.activities.ToolbarActivity;
import com.dralaren.jay.views.utils.CommThrowManager;

import javax.inject.Inject;

public class SuggestionActivity extends ToolbarActivity implements FeedbackView {
  @BindView(R.id.etContent)
  EditText etContent;
  @BindView(R.id.lltSuggestion)
  LinearLayout lltSuggestion;
  @Inject
  FeedbackPresenter presenter;

  public static Intent createIntent(Context context) {
    return new Intent(context, SuggestionActivity.class);
  }

  @Override
  protected void injectComponent(AppComponent appComponent) {
    // Builds a FeedbackComponent on top of the app-wide component, with a fresh FeedbackModule,
    // and injects this activity, which fills the presenter field.
    DaggerFeedbackComponent.builder().appComponent(appComponent).feedbackModule(new FeedbackModule()).build().injectSuggestionActivity(this);
  }

  @Override
  public void initViews() {
    presenter.attachActivity(this, this);
    tvTitle.setText(R.string.setting_feedback);
    // The right-hand toolbar text becomes the submit action; a click on it reaches submitClick
    // through the view binding.
    tvRight.setText(R.string.submit);
    tvRight.setVisibility(View.VISIBLE);
  }

  @Override
  protected void onDestroy() {
    presenter.cancel();
    super.onDestroy();
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_suggestion;
  }

  @OnClick({R.id.tvActionRight})
  public void submitClick() {
    // No check for empty text is made here; the text goes to the presenter unchanged.
    String feedback = etContent.getText().toString();
    presenter.submitFeedback(feedback);
  }

  @Override
  public void onFeedbackSuccess() {
    // The dialog's button finishes the activity through FinishClickListener.
    DialogUtils.createAlertDialog(context, getString(R.string.suggest_success), new FinishClickListener(this)).show();
  }

  @Override
  public void showError(Throwable error) {
    // The fixed failure text travels with the error so CommThrowManager can show it on the layout.
    CommThrowManager.showError(error, lltSuggestion, getString(R.string.suggest_fail));
  }

  @Override
  public void showFeedbackEmpty() {
    ToastUtils.show(lltSuggestion, getString(R.string.suggestion_is_empty));
  }

  /**
   * A static nested class holding the activity explicitly; its click only ends the activity.
   */
  static class FinishClickListener implements View.OnClickListener {
    final SuggestionActivity activity;

    FinishClickListener(SuggestionActivity activity) {
      this.activity = activity;
    }

    @Override
    public void onClick(View v) {
      activity.finish();
    }
  }
}
