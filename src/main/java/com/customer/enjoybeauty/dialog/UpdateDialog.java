package com.customer.enjoybeauty.dialog;

import android.app.*;
import android.content.DialogInterface;

import com.customer.enjoybeauty.UIHelper;
import com.customer.enjoybeauty.entity.Version;

public class UpdateDialog extends AlertDialog implements DialogInterface.OnClickListener {

    private final Activity activity;
    private final Version version;

    public UpdateDialog(Activity activity, Version version) {
        super(activity);
        this.activity = activity;
        this.version = version;
        setMessage(version.getNewVersion());
        setButton(BUTTON_POSITIVE, "下载", this);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        UIHelper.openWebPage(activity, version.getDownloadUrl());
    }
}
