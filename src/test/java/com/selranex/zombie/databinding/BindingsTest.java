/*
 * Checks the bindings for the alert and menu dialogs: inflate finds every view by id, and bind on
 * a layout missing views throws a NullPointerException naming the first missing id.
 */
package com.selranex.zombie.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.selranex.zombie.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    private final Application context = RuntimeEnvironment.getApplication();

    @Test
    public void inflateBindsEveryView() {
        AlertDialogBinding alert = AlertDialogBinding.inflate(LayoutInflater.from(context));
        assertEquals(R.id.dialogButtonOK, alert.dialogButtonOK.getId());
        assertEquals(R.id.text, alert.text.getId());
        // text must sit directly under the inflated root, not deeper.
        assertEquals(alert.getRoot(), alert.text.getParent());

        MenuDialogBinding menu = MenuDialogBinding.inflate(LayoutInflater.from(context));
        assertEquals(R.id.menuButton0, menu.menuButton0.getId());
        assertEquals(R.id.menuButton1, menu.menuButton1.getId());
        assertEquals(R.id.menuButton2, menu.menuButton2.getId());
    }

    @Test
    public void bindNamesTheFirstMissingView() {
        // The root holds only menuButton0, so the menu fails at menuButton1 and the alert fails at
        // its first view, dialogButtonOK.
        RelativeLayout root = new RelativeLayout(context);
        Button first = new Button(context);
        first.setId(R.id.menuButton0);
        root.addView(first);
        NullPointerException missing = assertThrows(NullPointerException.class, () -> MenuDialogBinding.bind(root));
        // The message carries the full resource name, package included.
        assertEquals("Missing required view with ID: com.x.sg.h365.vn:id/menuButton1", missing.getMessage());
        missing = assertThrows(NullPointerException.class, () -> AlertDialogBinding.bind(root));
        assertEquals("Missing required view with ID: com.x.sg.h365.vn:id/dialogButtonOK", missing.getMessage());
    }
}
