package com.dralaren.jay.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import android.net.Uri;

import com.dralaren.jay.ApplicationContext;
import com.dralaren.jay.R;
import com.dralaren.jay.entities.Code;
import com.dralaren.jay.entities.UserInfo;
import com.dralaren.jay.rest.exceptions.ApiException;
import com.dralaren.jay.rest.utils.RequestParamsUtils;
import com.dralaren.jay.rest.utils.RestDataSource;
import com.dralaren.jay.utils.JayPublicParamsCreator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import jaybackend.JayBackend;

/**
 * 经 RestDataSource 到后台替身走一遍：发验证码、校验、注册，再用密码的 md5 登录；密码错时登录失败。
 */
@RunWith(RobolectricTestRunner.class)
public class RestDataSourceRoundTripTest {

    private static final String PHONE = "13800138000";

    private RestDataSource dataSource;

    @Before
    public void setUp() throws Exception {
        ApplicationContext app = (ApplicationContext) RuntimeEnvironment.getApplication();
        JayBackend.start(Uri.parse(app.getString(R.string.api_base_url)).getPort());
        dataSource = new RestDataSource(new JayPublicParamsCreator(app));
    }

    @After
    public void tearDown() {
        JayBackend.stop();
    }

    private String register(String password) {
        dataSource.sendCode(PHONE, 0).toBlocking().single();
        Code code = dataSource.checkVerificationCode(PHONE, JayBackend.verificationCode(PHONE), 0).toBlocking().single();
        String md5 = RequestParamsUtils.encryptMd5(password, "utf-8");
        dataSource.register(PHONE, code.getVerificationToken(), md5).toBlocking().single();
        return md5;
    }

    @Test
    public void registeredUserLogsInWithMd5OfPassword() {
        UserInfo user = dataSource.login(PHONE, register("secret123")).toBlocking().single();
        assertEquals(PHONE, user.getPhone());
        assertNotNull(user.getUserId());
        assertNotNull(user.getUserToken());
    }

    @Test
    public void wrongPasswordFails() {
        register("secret123");
        try {
            dataSource.login(PHONE, RequestParamsUtils.encryptMd5("secret124", "utf-8")).toBlocking().single();
            fail("login with a wrong password succeeded");
        } catch (ApiException e) {
            assertEquals("密码错误", e.getErrorMsg());
        }
    }
}
