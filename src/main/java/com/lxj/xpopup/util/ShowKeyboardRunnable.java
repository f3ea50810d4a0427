/*
 * Runs deferred UI work chosen by kind. For kind 1 it focuses NewFeedbackActivity's feedback box
 * and asks the input method to show the keyboard.
 */
package com.lxj.xpopup.util;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.melnovio.gc.autoclicker.automatictap.activity.NewFeedbackActivity;

public final class ShowKeyboardRunnable implements Runnable {
    private final Object owner;
    private final int kind;

    public ShowKeyboardRunnable(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1: {
                // NewFeedback: focus the feedback box and bring up the keyboard.
                NewFeedbackActivity activity = (NewFeedbackActivity) owner;
                EditText edit = activity.binding.editFbContent;
                // Focus comes first because showSoftInput acts on the view that holds input focus.
                edit.requestFocus();
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(edit, InputMethodManager.SHOW_IMPLICIT);
                break;
            }
            // Any other kind does nothing.
            default:
                break;
        }
    }
}
