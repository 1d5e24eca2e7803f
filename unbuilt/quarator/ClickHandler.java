package quarator;

// The kinds of quarator.ClickHandler that no job uses: kinds 3 to 6 (library internals). Kinds 0
// and 1 (the app list) and 2 (the node list's free group) are built in
// src/main/java/quarator/ClickHandler.java.

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.datepicker.m_2;

import endicons.ClearTextDelegate;
import endicons.EndIconDelegate;
import endicons.PasswordToggleDelegate;

    public final void clearText() {
        ClearTextDelegate delegate = (ClearTextDelegate) this.target;
        EditText editText = delegate.editText;
        if (editText != null) {
            Editable text = editText.getText();
            if (text != null) {
                text.clear();
            }
            delegate.refreshIcon();
        }
    }

    public final void onClick(View view) {
        switch (this.kind) {
            case 3:
                ((m_2) this.target).Y();
                // Y() is expected to throw, so this branch never completes normally.
                throw null;
            case 4:
                clearText();
                break;
            case 5:
                ((EndIconDelegate) this.target).handleClick();
                break;
            default:
                PasswordToggleDelegate toggleDelegate = (PasswordToggleDelegate) this.target;
                TextView textView = toggleDelegate.textView;
                if (textView != null) {
                    // The caret is saved because changing the transformation method resets the
                    // selection.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView textView2 = toggleDelegate.textView;
                    if (textView2 != null && (textView2.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        toggleDelegate.textView.setTransformationMethod(null);
                    } else {
                        toggleDelegate.textView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        toggleDelegate.textView.setSelection(selectionEnd);
                    }
                    toggleDelegate.refreshIcon();
                    break;
                }
                break;
        }
    }
}
