package com.app.mehrazi.ui.tools;

import androidx.appcompat.app.AlertDialog;

/**
 * Button events of the question dialog; by default each button dismisses it. Java, so Kotlin
 * overrides may take a non-null AlertDialog while callers pass a nullable one.
 */
public interface QuestionDialogListener {

    default void onPositiveClick(AlertDialog dialog) {
        // Callers may pass no dialog. In that case the click does nothing.
        if (dialog != null) dialog.dismiss();
    }

    default void onNegativeClick(AlertDialog dialog) {
        if (dialog != null) dialog.dismiss();
    }
}
