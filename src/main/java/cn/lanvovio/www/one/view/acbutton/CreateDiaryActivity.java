/*
 * Gathers the first details of a new diary on one form screen, with Butter Knife sending four
 * clicks to setViewClick. The next button only starts DiaryOrderActivity and passes no extras, so
 * the entered date does not travel on. The date row opens a picker that starts at today and writes
 * the chosen day into mTime_tv. afterCreate sets nothing up, so the screen keeps no state beyond
 * the shown text.
 */
package cn.lanvovio.www.one.view.acbutton;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lanvovio.www.R;
import cn.lanvovio.www.base.BaseActivity;

import java.util.Calendar;
import java.util.Locale;

/**
 * First step of a new diary, opened from a project tag in ChooseProjectActivity: the hospital, the
 * doctor and the operation date. Next goes on to DiaryOrderActivity, whose pick opens
 * CreateDiaryNextActivity with the order code that the diary is created under.
 */
public class CreateDiaryActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.diary_time_tv)
    TextView mTime_tv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_diary;
    }

    @Override
    protected String setPageTitle() {
        return "写日记";
    }

    @Override
    protected Boolean ShowToolBar() {
        return true;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
    }

    /**
     * All four ids share one handler, which sorts them by getId().
     */
    @OnClick({R.id.toolbar_next, R.id.diary_hospital, R.id.diary_doctor, R.id.diary_time})
    public void setViewClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_next:
                startActivity(new Intent(this, DiaryOrderActivity.class));
                break;
            case R.id.diary_hospital:
            case R.id.diary_doctor:
                // The app has no hospital or doctor list to choose from yet.
                break;
            case R.id.diary_time:
                // Today in the device's time zone, used only as the picker's starting day.
                Calendar c = Calendar.getInstance();
                new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // month is zero-based, so January shows as 01.
                        mTime_tv.setText(String.format(Locale.CHINA, "%d-%02d-%02d", year, month + 1, dayOfMonth));
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
                break;
            default:
                break;
        }
    }
}
