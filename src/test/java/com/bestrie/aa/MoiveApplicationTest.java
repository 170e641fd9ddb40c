/*
 * Checks that Robolectric builds the application from the manifest and that its onCreate stored
 * it, so getInstance and the package name match the app that the other tests run in.
 */
package com.bestrie.aa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MoiveApplicationTest {

    @Test
    public void hostStartsTheAppFromTheManifest() {
        assertSame(RuntimeEnvironment.getApplication(), MoiveApplication.getInstance());
        assertEquals("com.saliva.stroke.investment", MoiveApplication.getInstance().getContext().getPackageName());
    }
}
