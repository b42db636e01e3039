// Stand-in for the sign-in service: signs in by name, refusing an empty one
package com.customer.enjoybeauty.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

import com.customer.enjoybeauty.AppState;
import com.customer.enjoybeauty.util.ToastUtil;

public class LoginActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EditText nameEdit = new EditText(this);
        nameEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (v.length() == 0) ToastUtil.showShort("请输入用户名");
            else {
                AppState.getInstance().setUserName(v.getText().toString());
                finish();
            }
            return true;
        });
        setContentView(nameEdit);
    }
}
