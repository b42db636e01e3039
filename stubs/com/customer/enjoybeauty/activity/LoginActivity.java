// Stand-in for the sign-in service: signs a user in by name alone, an empty name refused
package com.customer.enjoybeauty.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.customer.enjoybeauty.AppState;
import com.customer.enjoybeauty.util.ToastUtil;

public class LoginActivity extends Activity implements View.OnClickListener {

    private EditText nameEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        nameEdit = new EditText(this);
        layout.addView(nameEdit, new LinearLayout.LayoutParams(0, -2, 1));
        Button button = new Button(this);
        button.setText("登录");
        button.setOnClickListener(this);
        layout.addView(button);
        setContentView(layout);
    }

    @Override
    public void onClick(View v) {
        String name = nameEdit.getText().toString().trim();
        if (name.isEmpty()) ToastUtil.showShort("请输入用户名");
        else {
            AppState.getInstance().setUserName(name);
            finish();
        }
    }
}
