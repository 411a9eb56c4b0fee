package com.lordatix.lib_view.edittext;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScrollEditTextTest {

    @Test
    public void theFieldTakesTypedText() {
        // the keyboard only opens on a view that is a text editor
        assertTrue(new ScrollEditText(RuntimeEnvironment.getApplication()).onCheckIsTextEditor());
    }
}
