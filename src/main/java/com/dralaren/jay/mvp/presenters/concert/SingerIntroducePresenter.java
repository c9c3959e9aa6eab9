/*
 * Sends a request to join a singer at a concert and reports the outcome to the view. submitJoin
 * sets the parameters on JoinSinger, subscribes to its observable and keeps the subscription.
 * cancel unsubscribes that subscription while it is still active.
 */
package com.dralaren.jay.mvp.presenters.concert;

import android.util.Log;

import com.dralaren.jay.concert.JoinSinger;
import com.dralaren.jay.entities.JsonEntity;
import com.dralaren.jay.mvp.presenters.BasePresenter;
import com.dralaren.jay.mvp.views.SingerIntroduceView;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;

public class SingerIntroducePresenter extends BasePresenter<SingerIntroduceView> {
    /**
     * Subscription from the latest submitJoin; cancel clears it.
     */
    private Subscription subscription;
    private final JoinSinger joinSinger;

    @Inject
    public SingerIntroducePresenter(JoinSinger joinSinger) {
        this.joinSinger = joinSinger;
    }

    @Override
    public void cancel() {
        // This override does not call super.cancel; it only ends an active request, and a finished
        // or already cancelled subscription is left untouched.
        if (null != subscription && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
            subscription = null;
        }
    }

    public void submitJoin(String concertId, String singerId) {
        // The parameters are set before execute() is called, so the request is built with them.
        joinSinger.setJoinParams(concertId, singerId);
        subscription = joinSinger.execute().subscribe(
                new Subscriber<JsonEntity>() {
                    @Override
                    public void onCompleted() {
                        Log.d("JoinSinger", "完成请求");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("JoinSinger", "请求错误");
                        e.printStackTrace();
                        view.showError(e);
                    }

                    @Override
                    public void onNext(JsonEntity jsonEntity) {
                        Log.d("JoinSinger", "请求成功");
                        // Each emitted JsonEntity triggers showJoinSuccess; onCompleted only logs.
                        view.showJoinSuccess();
                    }
                });
    }
}
