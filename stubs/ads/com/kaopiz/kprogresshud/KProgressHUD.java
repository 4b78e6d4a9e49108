// Stand-in for the KProgressHUD library (com.kaopiz:kprogresshud), which is not served: a spinner
// dialog with a label, shown through Android's own ProgressDialog.
package com.kaopiz.kprogresshud;

import android.app.ProgressDialog;
import android.content.Context;

public class KProgressHUD {

    public enum Style {
        SPIN_INDETERMINATE
    }

    private final ProgressDialog dialog;

    private KProgressHUD(Context context) {
        dialog = new ProgressDialog(context);
    }

    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    /**
     * This stub ignores the style argument and always gives an indeterminate spinner, unlike
     * KProgressHUD, which picks its view from the style.
     */
    public KProgressHUD setStyle(Style style) {
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setIndeterminate(true);
        return this;
    }

    public KProgressHUD setLabel(String label) {
        dialog.setMessage(label);
        return this;
    }

    public KProgressHUD setCancellable(boolean cancellable) {
        dialog.setCancelable(cancellable);
        return this;
    }

    public KProgressHUD show() {
        dialog.show();
        return this;
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
