package com.qualelor.forestmanage;

import android.content.Intent;
import android.widget.EditText;

import com.qualelor.forestmanage.utils.SPUtils;
import com.qualelor.forestmanage.utils.UserInfoM;
import com.qualelor.forestmanage.view.activity.main.HomeMainActivity;
import com.qualelor.forestmanage.view.activity.main.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.qualelor.forestmanage.TestSupport.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void onlineLoginOpensHomeAndSavesTheUser() {
        Intent home = login("admin", "123456");
        assertEquals(HomeMainActivity.class.getName(), home.getComponent().getClassName());
        android.content.Context app = RuntimeEnvironment.getApplication();
        assertTrue(SERVER.tokens.containsKey(SPUtils.getString(app, "manage_user_token", "")));
        assertEquals("13800000001", UserInfoM.getUserInfo(app).getData().getMobile());
    }
}
