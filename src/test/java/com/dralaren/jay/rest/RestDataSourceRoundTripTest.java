/*
 * Runs register and login against the backend double through a RestDataSource built directly
 * rather than the app's Repository. It checks that login accepts the MD5 which register returns
 * and answers with the phone, a user id and a token.
 */
package com.dralaren.jay.rest;

import static com.dralaren.jay.JobSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.dralaren.jay.ApplicationContext;
import com.dralaren.jay.entities.UserInfo;
import com.dralaren.jay.rest.utils.RestDataSource;
import com.dralaren.jay.utils.JayPublicParamsCreator;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * 经 RestDataSource 到后台替身走一遍：发验证码、校验、注册，再用密码的 md5 登录。
 */
@RunWith(RobolectricTestRunner.class)
public class RestDataSourceRoundTripTest {

    @Rule
    public final TestRule backend = backend();

    private static final String PHONE = "13800138000";

    private RestDataSource dataSource;

    @Before
    public void setUp() {
        // The application is cast to ApplicationContext, so the test needs the app's own
        // Application class.
        dataSource = new RestDataSource(new JayPublicParamsCreator((ApplicationContext) RuntimeEnvironment.getApplication()));
    }

    @Test
    public void registeredUserLogsInWithMd5OfPassword() {
        UserInfo user = dataSource.login(PHONE, register(dataSource, PHONE, "secret123")).toBlocking().single();
        assertEquals(PHONE, user.getPhone());
        assertNotNull(user.getUserId());
        assertNotNull(user.getUserToken());
    }
}
