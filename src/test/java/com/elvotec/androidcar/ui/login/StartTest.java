package com.elvotec.androidcar.ui.login;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.elvotec.androidcar.JobTest;

import org.junit.Test;

public class StartTest extends JobTest {

    @Test
    public void firstOpenGoesToTheWelcomeGuide() {
        SplashActivity splash = start(SplashActivity.class, new Intent());
        assertEquals(WelcomeGuideActivity.class.getName(), next(splash).getComponent().getClassName());
    }
}
