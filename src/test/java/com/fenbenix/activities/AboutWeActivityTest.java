package com.fenbenix.activities;

import static org.junit.Assert.assertTrue;

import com.clickcoo.fenbenix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutWeActivityTest {

    @Test
    public void backButtonClosesTheScreen() {
        // setup() takes the activity through create, start and resume, so its views exist before
        // the click.
        AboutWeActivity activity = Robolectric.buildActivity(AboutWeActivity.class).setup().get();
        activity.findViewById(R.id.btn_aboutback).performClick();
        assertTrue(activity.isFinishing());
    }
}
