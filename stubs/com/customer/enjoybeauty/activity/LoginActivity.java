// Stand-in for the sign-in service: signs in by the name typed
package com.customer.enjoybeauty.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

import com.customer.enjoybeauty.AppState;

public class LoginActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EditText nameEdit = new EditText(this);
        nameEdit.setOnEditorActionListener((v, actionId, event) -> {
            AppState.getInstance().setUserName(v.getText().toString());
            finish();
            return true;
        });
        setContentView(nameEdit);
    }
}
