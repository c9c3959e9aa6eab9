package com.dralaren.jay;

import com.dralaren.jay.entities.JsonEntity;
import com.dralaren.jay.repository.Repository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

//校验个人信息
public class CheckUserInfo extends UseCase<JsonEntity> {

    private final Repository repository;
    private final Scheduler uiScheduler;
    private final Scheduler executorScheduler;
    private String mobile;
    private String nickname;
    private String email;
    private String realName;
    private String idCard;
    private int userType;

    @Inject public CheckUserInfo(Repository repository, @Named("ui_thread") Scheduler uiScheduler, @Named("executor_thread") Scheduler executorScheduler) {
        this.repository = repository;
        this.uiScheduler = uiScheduler;
        this.executorScheduler = executorScheduler;
    }

    /**
     * Values persist across calls. Without this call the strings go out as null and userType as 0.
     */
    public void setUserInfo(String mobile, String nickname, String email, String realName, String idCard, int userType) {
        this.mobile = mobile;
        this.nickname = nickname;
        this.email = email;
        this.realName = realName;
        this.idCard = idCard;
        this.userType = userType;
    }

    /**
     * Each field is passed in the same position it has in setUserInfo, so reordering one side
     * means reordering both.
     */
    @Override public Observable<JsonEntity> createObservable() {
        return repository.changeUserInfo(mobile, nickname, email, realName, idCard, userType)
                .observeOn(uiScheduler)
                .subscribeOn(executorScheduler);
    }
}
