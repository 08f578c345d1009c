/*
 * Dialog button listener that cancels its dialog on any click.
 */
package com.mivorio.dev192722.app288805;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener {
    final Pdf29003 owner;

    CancelDialogListener(Pdf29003 owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // cancel also runs any cancel listener set on the dialog; owner and which are unused.
        dialog.cancel();
    }
}
