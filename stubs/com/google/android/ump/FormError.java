// Stand-in for com.google.android.ump.FormError (the UMP consent SDK, not served): the stand-in's
// consent update and form never fail, so no error is ever made.
package com.google.android.ump;

public final class FormError {
    private FormError() {
    }
}
