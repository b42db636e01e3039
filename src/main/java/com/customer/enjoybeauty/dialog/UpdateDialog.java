/*
 * Shows the new version text, and its positive button opens the download URL in a browser through
 * UIHelper.openWebPage.
 */
package com.customer.enjoybeauty.dialog;

import android.app.*;

import com.customer.enjoybeauty.UIHelper;
import com.customer.enjoybeauty.entity.Version;

public class UpdateDialog extends AlertDialog {

    public UpdateDialog(Activity activity, Version version) {
        super(activity);
        setMessage(version.getNewVersion());
        setButton(BUTTON_POSITIVE, "下载", (dialog, which) -> UIHelper.openWebPage(activity, version.getDownloadUrl()));
    }
}
