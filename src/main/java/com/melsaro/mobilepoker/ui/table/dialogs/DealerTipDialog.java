/*
 * Dialog shown from a fragment with a fixed title, a fixed message and one OK button; the button
 * has no listener, so it only closes the dialog, which onCreateDialog rebuilds whenever the
 * fragment recreates it.
 */
package com.melsaro.mobilepoker.ui.table.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.melsaro.mobilepoker.R;

public class DealerTipDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.tv_dealer_tip_title)
                .setMessage(R.string.tv_dealer_tip_message)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
