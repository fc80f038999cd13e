/*
 * A screen for editing a name. It returns the trimmed text to the caller as the "name" extra with
 * result code 1. Save refuses an empty name with a toast, while the toolbar back button returns
 * whatever the field holds, even an empty string. The clear button only empties the field and sets
 * no result.
 */
package cn.lanvovio.www.four.view.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import cn.lanvovio.www.R;
import cn.lanvovio.www.utils.ShowToastUtils;

public class PersonNameActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_name);
        // The field is final so that the anonymous listeners below can read it.
        final EditText per_name = (EditText) findViewById(R.id.per_name);
        findViewById(R.id.per_toolbar_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String name = per_name.getText().toString().trim();
                if (TextUtils.isEmpty(name)){
                    ShowToastUtils.showToast("名字不能为空");
                }else {
                    Intent intent = new Intent();
                    intent.putExtra("name",name);
                    // Both exits pass result code 1, so the caller cannot tell save from back by
                    // the code. Only an empty "name" shows that back was pressed with nothing
                    // typed.
                    setResult(1,intent);
                    finish();
                }

            }
        });
        // Only this toolbar button sets a result on leaving. The system back key is not
        // overridden, so it finishes with Android's default canceled result and no intent.
        findViewById(R.id.toolbar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String name = per_name.getText().toString().trim();
                Intent intent = new Intent();
                intent.putExtra("name",name);
                setResult(1,intent);
                finish();
            }
        });
        findViewById(R.id.per_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                per_name.setText("");
            }
        });
    }
}
