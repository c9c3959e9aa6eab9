/*
 * Runs a timed quiz. loadSubjects fetches the questions and time limit, shows the first question
 * and starts a countdown. submitAnswer records the chosen options for the current question and
 * then shows the next question, or stops the timer and reports the test finished after the last
 * one. submitResult sends every recorded answer as one JSON string. The question list, current
 * index, answer model and timer are shared state across these calls, so loadSubjects must deliver
 * questions before submitAnswer is used.
 */
package com.dralaren.jay.mvp.presenters;

import com.dralaren.jay.CheckSubjectsResult;
import com.dralaren.jay.GetRealFansSubjects;
import com.dralaren.jay.entities.QuestionInfo;
import com.dralaren.jay.entities.TestResultRequestModel;
import com.dralaren.jay.entities.body.SubjectBody;
import com.dralaren.jay.entities.body.TestResultBody;
import com.dralaren.jay.mvp.views.TestView;
import com.dralaren.jay.views.utils.SimpleSubscriber;
import com.google.gson.Gson;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class TestPresenter extends BasePresenter<TestView> {
    List<QuestionInfo> questions;
    /**
     * Index into questions of the question on screen; reset to 0 on each load and advanced only by
     * submitAnswer.
     */
    int currentIndex = 0;
    /**
     * Collects one AnswerBean per answered question, in answer order; submitResult serialises it.
     */
    private TestResultRequestModel resultModel = new TestResultRequestModel();
    private final GetRealFansSubjects getRealFansSubjects;
    private final CheckSubjectsResult checkSubjectsResult;
    /**
     * The running countdown; startTimer replaces it and stopTimer unsubscribes it.
     */
    private Subscription timerSubscription;
    /**
     * Seconds left, starting at maxTime and lowered once per tick.
     */
    int remainingTime = 0;
    int maxTime = 0;
    /**
     * Created lazily by submitResult and dropped by cancel, so the next submit builds a new one.
     */
    Gson gson = null;

    @Inject
    public TestPresenter(GetRealFansSubjects getRealFansSubjects,
                         CheckSubjectsResult checkSubjectsResult) {
        this.getRealFansSubjects = getRealFansSubjects;
        this.checkSubjectsResult = checkSubjectsResult;
    }

    /**
     * Each load replaces questions, restarts at index 0 and drops the answers recorded before.
     */
    public void loadSubjects(String concertId, String testId) {
        ensureExecutor();
        getRealFansSubjects.setQuery(concertId, testId);
        executor.execute(getRealFansSubjects, new SimpleSubscriber<SubjectBody>() {
            @Override
            public void onNext(SubjectBody subjectBody) {
                questions = subjectBody.getSubjectList();
                maxTime = subjectBody.getMaxTime();
                currentIndex = 0;
                resultModel.getAnswer().clear();
                // A null or empty list shows no question and starts no timer.
                if (null != questions && questions.size() > 0) {
                    view.showQuestion(questions.get(currentIndex), currentIndex, questions.size());
                    startTimer();
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                view.showError(e);
            }
        }).showLoading();
    }

    /**
     * Precondition: loadSubjects has delivered a non-empty list. A null or empty selection records
     * nothing for this question, but the test still moves on.
     */
    public void submitAnswer(List<QuestionInfo.OptionsBean> selected) {
        if (null != selected && selected.size() > 0) {
            QuestionInfo question = questions.get(currentIndex);
            TestResultRequestModel.AnswerBean answerBean = new TestResultRequestModel.AnswerBean();
            answerBean.setSubjectId(question.getSubjectId());
            for (QuestionInfo.OptionsBean option : selected) {
                answerBean.getOptions().add(option.getOptionId());
            }
            resultModel.getAnswer().add(answerBean);
        }
        // With 3 questions, answering at index 2 finishes the test; at index 0 or 1 the index
        // advances and the next question is shown.
        if (this.isLastQuestion()) {
            // 最后一题-
            this.stopTimer();
            view.onTestFinished();
        } else {
            currentIndex++;
            // 回调加载问题
            view.showQuestion(questions.get(currentIndex), currentIndex, questions.size());
        }
    }

    public void submitResult(String concertId, String testId) {
        if (null == gson) {
            gson = new Gson();
        }
        // The whole answer list becomes a single JSON string built by Gson from the AnswerBean
        // fields.
        String answersJson = gson.toJson(resultModel.getAnswer());
        this.ensureExecutor();
        checkSubjectsResult.setQuery(concertId, testId, answersJson);

        executor.execute(checkSubjectsResult, new SimpleSubscriber<TestResultBody>() {
            @Override
            public void onNext(TestResultBody resultBody) {
                view.showResult(resultBody);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                view.showSubmitError(e);
            }
        }).showLoading();
    }

    final void startTimer() {
        // Stopping first means a reload never leaves two countdowns running.
        stopTimer();
        remainingTime = maxTime;
        // interval fires at once and then every 999 ms, and observeOn delivers ticks on the
        // Android main thread where the view is touched. The first tick already decrements, so
        // with maxTime 3 the view shows 2, then 1, then 0; at 0 the timer stops and onTimeUp(0)
        // fires about two seconds in.
        timerSubscription = Observable.interval(0L, 999L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        remainingTime--;
                        view.showRemainingTime(remainingTime);
                        // 时间减少至 0 的时候，停止计时并通知界面
                        if (remainingTime <= 0) {
                            stopTimer();
                            view.onTimeUp(remainingTime);
                        }
                    }
                });
    }

    final void stopTimer() {
        // Does nothing when no timer was started or it has already stopped.
        if (null != timerSubscription && !timerSubscription.isUnsubscribed()) {
            timerSubscription.unsubscribe();
        }
    }

    private boolean isLastQuestion() {
        // A null list counts as not last.
        return null != questions && (questions.size() - 1 == currentIndex);
    }

    @Override
    public void cancel() {
        // Base cleanup runs first, then the countdown is stopped.
        super.cancel();
        stopTimer();
        gson = null;
    }
}
