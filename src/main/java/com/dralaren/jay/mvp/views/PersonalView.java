/*
 * Callbacks for a profile screen with three separate error callbacks, showError, showUploadError
 * and showSaveError, so each failure can be told apart; updates arrive as a raw JsonEntity.
 */
package com.dralaren.jay.mvp.views;

import com.dralaren.jay.entities.JsonEntity;
import com.dralaren.jay.entities.Upload;
import com.dralaren.jay.entities.UserInfo;

public interface PersonalView extends BaseView {

    void showUpdateResult(JsonEntity entity);

    void showUploadResult(Upload upload);

    void showUserInfo(UserInfo userInfo);

    void showError(Throwable e);

    void showUploadError(Throwable e);

    void showSaveError(Throwable e);
}
