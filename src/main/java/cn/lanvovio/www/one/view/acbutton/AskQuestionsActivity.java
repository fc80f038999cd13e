/*
 * Lets the user type a question title with a live "n/40" counter and attach project tags picked in
 * ChooseProjectActivity. afterCreate installs a text watcher that refreshes the counter on every
 * edit. Tapping the choose view opens the picker for a result. onActivityResult then rebuilds the
 * tag row from the "tag" list the picker returns.
 */
package cn.lanvovio.www.one.view.acbutton;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lanvovio.www.R;
import cn.lanvovio.www.base.BaseActivity;
import cn.lanvovio.www.utils.data.DataModel2;

import java.util.ArrayList;

public class AskQuestionsActivity extends BaseActivity {
    @BindView(R.id.ask_question_title)
    EditText mAsk_question_title;
    @BindView(R.id.ask_question_hint_num)
    TextView mAsk_question_hint_num;
    @BindView(R.id.ask_question_add)
    LinearLayout mAsk_question_add;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_ask_questions;
    }

    @Override
    protected String setPageTitle() {
        return null;
    }

    @Override
    protected Boolean ShowToolBar() {
        return false;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        initEditText();
    }

    private void initEditText() {
        mAsk_question_title.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The length is read from the EditText rather than from s, so it is the full
                // current text length. The toast fires only when it equals exactly 40: the edit
                // that reaches 40 triggers it, and an edit leaving 39 or 41 does not.
                int length = mAsk_question_title.length();
                if (length == 40) {
                    showToast("不能超过40个字", Toast.LENGTH_SHORT);
                }
                // Typing the twelfth character shows "12/40".
                mAsk_question_hint_num.setText(length + "/40");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.ask_question_choose})
    public void setViewClick(View v) {
        switch (v.getId()) {
            case R.id.ask_question_choose:
                Intent intent = new Intent(this, ChooseProjectActivity.class);
                // An extra of 1 switches ChooseProjectActivity into multi-select mode, where its
                // toolbar button returns the picked tags.
                intent.putExtra("choose", 1);
                // The picker answers with result code 1, and onActivityResult tests that code
                // rather than this request code.
                startActivityForResult(intent, 1);
                break;
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (resultCode == 1) {
                // Clearing first makes each returned list replace the previous row instead of
                // adding to it.
                mAsk_question_add.removeAllViews();
                ArrayList<DataModel2.ClassyBean> tag_list = data.getParcelableArrayListExtra("tag");
                for (int i = 0; i < tag_list.size(); i++) {
                    DataModel2.ClassyBean t = tag_list.get(i);
                    // Inflated with attachToRoot false so the row's layout params apply; the view
                    // is then added explicitly below.
                    View view = getLayoutInflater().inflate(R.layout.project_tag_tv2, mAsk_question_add, false);
                    TextView tv = (TextView) view.findViewById(R.id.tv);
                    tv.setText(t.getTitle());
                    mAsk_question_add.addView(view);
                }
            }
        }
    }

}
