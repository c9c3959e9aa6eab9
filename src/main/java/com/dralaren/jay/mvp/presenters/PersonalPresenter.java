/*
 * Loads a user's profile, uploads an avatar and saves profile edits, each through the shared
 * executor with a loading message. Each operation reports failure through its own view method
 * (showError, showUploadError, showSaveError), so the screen can tell a failed load from a failed
 * upload or save. Results pass through public handle methods that forward them unchanged to the
 * view.
 */
package com.dralaren.jay.mvp.presenters;

import com.dralaren.jay.CheckUserInfo;
import com.dralaren.jay.GetUserInfo;
import com.dralaren.jay.UploadPic;
import com.dralaren.jay.entities.JsonEntity;
import com.dralaren.jay.entities.Upload;
import com.dralaren.jay.entities.UserInfo;
import com.dralaren.jay.mvp.views.PersonalView;
import com.dralaren.jay.views.utils.SimpleSubscriber;

import java.io.File;

public class PersonalPresenter extends BasePresenter<PersonalView>{
    /**
     * The upload and save cases are reused and configured just before each execution; getUserInfo
     * takes no parameters here.
     */
    private final GetUserInfo getUserInfo;
    private final UploadPic uploadPic;
    private final CheckUserInfo checkUserInfo;

    public PersonalPresenter(GetUserInfo getUserInfo, UploadPic uploadPic, CheckUserInfo checkUserInfo) {
       this.getUserInfo=getUserInfo;
        this.uploadPic=uploadPic;
        this.checkUserInfo = checkUserInfo;
    }

    public void loadUserInfo(){
        ensureExecutor();
        executor.execute(getUserInfo, new SimpleSubscriber() {
        @Override
        public void onNext(Object o) {
            handleUserInfo((UserInfo)o);
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            view.showError(e);
        }
    }).showLoading("正在加载信息...", true);
}


    public void uploadAvatar( File pic){
        ensureExecutor();
        // The file is stored on the case before executing, so it must be set on every upload.
        uploadPic.setPicFile(pic);
        executor.execute(uploadPic, new SimpleSubscriber() {
            @Override
            public void onNext(Object o) {
                handleUpload((Upload)o);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                view.showUploadError(e);
            }
        }).showLoading("正在上传头像...", false);

    }

    public void saveUserInfo(String avatar, String nickName, String birthday, String provinceCode, String cityCode,int sex){
        ensureExecutor();
        // All profile fields are sent together in one request; no field is checked here, sex
        // included.
        checkUserInfo.setUserInfo(avatar,nickName,birthday,provinceCode,cityCode,sex);
        executor.execute(checkUserInfo, new SimpleSubscriber() {
            @Override
            public void onNext(Object o) {
                handleResponse((JsonEntity) o);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                view.showSaveError(e);
            }
        }).showLoading("加载中...", false);

    }

    /**
     * The three handle methods are public and only forward, so they can also be fed results
     * directly.
     */
    public void handleUserInfo(UserInfo userInfo)
    {
        view.showUserInfo(userInfo);
    }

    public void handleUpload(Upload upload)
    {
        view.showUploadResult(upload);
    }

    public void handleResponse(JsonEntity jsonEntity)
    {
        view.showUpdateResult(jsonEntity);
    }

}
