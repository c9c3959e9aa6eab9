/*
 * Sends edited profile fields to the repository's changeUserInfo and exposes the reply as a
 * JsonEntity observable. The six values are held in fields between setUserInfo and
 * createObservable, so the order of calls matters. The request runs on the executor scheduler and
 * the reply is observed on the ui scheduler.
 */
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
    private String avatar;
    private String nickName;
    private String birthday;
    private String provinceCode;
    private String cityCode;
    /**
     * sex is an int code passed through unchanged, and this class gives no meaning to its values.
     */
    private int sex;

    @Inject public CheckUserInfo(Repository repository, @Named("ui_thread") Scheduler uiScheduler, @Named("executor_thread") Scheduler executorScheduler) {
        this.repository = repository;
        this.uiScheduler = uiScheduler;
        this.executorScheduler = executorScheduler;
    }

    /**
     * Values persist across calls. Without this call the strings go out as null and sex as 0.
     */
    public void setUserInfo(String avatar, String nickName, String birthday, String provinceCode, String cityCode, int sex) {
        this.avatar = avatar;
        this.nickName = nickName;
        this.birthday = birthday;
        this.provinceCode = provinceCode;
        this.cityCode = cityCode;
        this.sex = sex;
    }

    @Override public Observable<JsonEntity> createObservable() {
        // Arguments go in the same order as setUserInfo's parameters.
        return repository.changeUserInfo(avatar, nickName, birthday, provinceCode, cityCode, sex)
                .observeOn(uiScheduler)
                .subscribeOn(executorScheduler);
    }
}
