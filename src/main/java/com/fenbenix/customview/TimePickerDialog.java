/*
 * Dialog pinned to the bottom of the screen for picking a date and time between two "yyyy-MM-dd
 * HH:mm" bounds, returning the pick in that same format. The constructor validates and parses the
 * bounds and builds the views. show() then finds which fields differ (calcSpans), fills the column
 * lists (buildData), refills the month, hour and minute columns and attaches listeners
 * (initListeners), and applies the requested date (setSelectedDate). Each column listener writes
 * its value into selectedCalendar, which the select button reads. Whether the hour and minute
 * columns are used is held in the selectedFlags bit set.
 */
package com.fenbenix.customview;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.util.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * 基于DatePickerView实现的日期期间选择器
 */

public class TimePickerDialog {
    /**
     * Called by the select button with the pick formatted as "yyyy-MM-dd HH:mm".
     */
    private OnTimeSelectedListener listener;

    /**
     * Accumulates the picks field by field; calcSpans seeds it with the start bound, and the title
     * updates and the select button read it.
     */
    private Calendar selectedCalendar;
    /**
     * Bounds parsed from the constructor arguments; show() builds nothing unless start is strictly
     * earlier than end.
     */
    private Calendar startCalendar, endCalendar;
    private Context context;
    private Dialog dialog;

    private TextView titleView, cancelView, selectView;
    private DatePickerView yearPicker, monthPicker, dayPicker, hourPicker, minutePicker;
    private TextView hourText, minuteText;

    /**
     * Fields of the two bounds copied out by calcSpans, with months 1-based (January is 1), unlike
     * Calendar.MONTH.
     */
    private int startYear, startMonth, startDay, startHour, startMinute, endYear, endMonth, endDay, endHour, endMinute;
    /**
     * Set by calcSpans. More than one can be true, so buildData's if-else chain lets the first
     * true flag, in year-to-minute order, decide the lists.
     */
    private boolean spanYear, spanMonth, spanDay, spanHour, spanMinute;

    /**
     * Backing lists for the columns; each is created once, then cleared and refilled in place on
     * every rebuild.
     */
    private ArrayList<String> yearData, monthData, dayData, hourData, minuteData;

    /**
     * Last label chosen on the month column, which updateDays parses for its month and day
     * numbers.
     */
    private String selectedMonthLabel;

    /**
     * Bit set of the time fields in use: HOUR adds 1 and MINUTE adds 2, so 3 means both and 0
     * means neither.
     */
    private int selectedFlags = TimeField.HOUR.value + TimeField.MINUTE.value;

    /**
     * False when the constructor's bounds fail validation or show() gets an unparsable date; show,
     * setShowTime, setLoopEnabled and setSelectedDate then return at once.
     */
    private boolean initialized = false;

    /**
     * Distinct powers of two, so each field owns one bit of selectedFlags.
     */
    public enum TimeField {
        HOUR(1), MINUTE(2);

        public int value;

        TimeField(int value) {
            this.value = value;
        }
    }

    public interface OnTimeSelectedListener {
        void onDateSelected(String date);
    }

    public TimePickerDialog(Context context, OnTimeSelectedListener listener, String startDate, String endDate) {

        // Both bounds must parse strictly in this format. Otherwise no dialog is built, isShowing
        // reports false and the other public methods return without effect.
        if (!isValidDate(startDate, "yyyy-MM-dd HH:mm") || !isValidDate(endDate, "yyyy-MM-dd HH:mm"))
            return;

        initialized = true;

        this.context = context;
        this.listener = listener;
        this.selectedCalendar = Calendar.getInstance();
        startCalendar = Calendar.getInstance();
        endCalendar = Calendar.getInstance();

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

        try {

            startCalendar.setTime(sdf.parse(startDate));
            endCalendar.setTime(sdf.parse(endDate));

        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The dialog must exist before initViews, which looks up its children in the dialog's
        // content view.
        initDialog();
        initViews();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    private void initDialog() {
        // Built only once per instance; later calls keep the existing dialog.
        if (dialog == null) {
            dialog = new Dialog(context, R.style.time_dialog);
            dialog.setCancelable(true);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_date_picker);
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.appupdate_dialog);
            DisplayMetrics d = new DisplayMetrics(); // 获取屏幕尺寸
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            windowManager.getDefaultDisplay().getMetrics(d);
            WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
            // Stretches the window across the full screen width read from the default display.
            p.width = d.widthPixels; // 宽度设置为屏幕宽度
            window.setAttributes(p);
        }
    }

    private void initViews() {
        titleView = (TextView) dialog.findViewById(R.id.tv_title);
        yearPicker = (DatePickerView) dialog.findViewById(R.id.year_pv);
        // The year column is never shown; on confirm, the year is derived from the current date
        // instead.
        yearPicker.setVisibility(View.GONE);
        monthPicker = (DatePickerView) dialog.findViewById(R.id.month_pv);
        dayPicker = (DatePickerView) dialog.findViewById(R.id.day_pv);
        hourPicker = (DatePickerView) dialog.findViewById(R.id.hour_pv);
        minutePicker = (DatePickerView) dialog.findViewById(R.id.minute_pv);
        cancelView = (TextView) dialog.findViewById(R.id.tv_cancle);
        selectView = (TextView) dialog.findViewById(R.id.tv_select);

        hourText = (TextView) dialog.findViewById(R.id.hour_text);
        minuteText = (TextView) dialog.findViewById(R.id.minute_text);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        selectView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
                Calendar today = Calendar.getInstance();
                int selectedYear = today.get(Calendar.YEAR);
                // Month labels run forward from today, so a picked month earlier than the current
                // one belongs to next year. With the current month at index 11 and a pick at index
                // 0, 0 < 11 adds one to the year.
                if (selectedCalendar.get(Calendar.MONTH) < today.get(Calendar.MONTH)) selectedYear++;
                selectedCalendar.set(Calendar.YEAR, selectedYear);
                listener.onDateSelected(sdf.format(selectedCalendar.getTime()));
                dialog.dismiss();
            }
        });
    }

    /**
     * Copies the bound fields and marks the coarsest field that differs; each flag below year is
     * guarded only by the flag just above it. Bounds in different years with days 30 and 5 give
     * spanYear and spanDay both true, while spanMonth is false.
     */
    private void calcSpans() {
        startYear = startCalendar.get(Calendar.YEAR);
        startMonth = startCalendar.get(Calendar.MONTH) + 1;
        startDay = startCalendar.get(Calendar.DAY_OF_MONTH);
        startHour = startCalendar.get(Calendar.HOUR_OF_DAY);
        startMinute = startCalendar.get(Calendar.MINUTE);

        endYear = endCalendar.get(Calendar.YEAR);
        endMonth = endCalendar.get(Calendar.MONTH) + 1;
        endDay = endCalendar.get(Calendar.DAY_OF_MONTH);
        endHour = endCalendar.get(Calendar.HOUR_OF_DAY);
        endMinute = endCalendar.get(Calendar.MINUTE);

        spanYear = startYear != endYear;
        spanMonth = !spanYear && (startMonth != endMonth);
        spanDay = !spanMonth && (startDay != endDay);
        spanHour = !spanDay && (startHour != endHour);
        spanMinute = !spanHour && (startMinute != endMinute);

        // Seeds the selection with the start bound before any column listener writes into it.
        selectedCalendar.setTime(startCalendar.getTime());
    }

    /**
     * The year, day, hour and minute branches fill the spanning column from its start value to its
     * end value. Finer columns run from their start value to their natural limit (12, month
     * length, 23, 59), and coarser ones hold only the start value. The month branch instead lists
     * ten day labels counted forward from now. A time column whose bit is off holds just its start
     * value.
     */
    private void buildData() {
        initDataLists();

        Log.d("CustomDatePicker", "spanYear:" + spanYear + ":" + spanMonth + ":" + spanDay + ":" + spanHour + ":" + spanMinute);
        if (spanYear) {

            for (int i = startYear; i <= endYear; i++) {
                yearData.add(String.valueOf(i));
            }
            for (int i = startMonth; i <= 12; i++) {
                monthData.add(formatTwoDigits(i));
            }
            // getActualMaximum gives the start month's length, so a start on day 28 of a 30-day
            // month yields 28, 29 and 30.
            for (int i = startDay; i <= startCalendar.getActualMaximum(Calendar.DAY_OF_MONTH); i++) {
                dayData.add(formatTwoDigits(i));
            }
            // With the hour bit off the column keeps just the start hour, so it has one entry and
            // updateScrollable locks it.
            if ((selectedFlags & TimeField.HOUR.value) != TimeField.HOUR.value) {
                hourData.add(formatTwoDigits(startHour));
            } else {
                for (int i = startHour; i <= 23; i++) {
                    hourData.add(formatTwoDigits(i));
                }

            }
            if ((selectedFlags & TimeField.MINUTE.value) != TimeField.MINUTE.value) {
                minuteData.add(formatTwoDigits(startMinute));
            } else {
                for (int i = startMinute; i <= 59; i++) {
                    minuteData.add(formatTwoDigits(i));
                }
            }


        } else if (spanMonth) {
            Log.d("CustomDatePicker", "月");
            yearData.add(String.valueOf(startYear));
            for (int i = startMonth; i <= endMonth; i++) {
                Log.d("CustomDatePicker", formatTwoDigits(i));
            }
            for (int i = startDay; i <= startCalendar.getActualMaximum(Calendar.DAY_OF_MONTH); i++) {
                dayData.add(formatTwoDigits(i));
            }

            // Labels for today and the next nine days, each offset by a further 86400, the seconds
            // in a day; this column holds these labels instead of month numbers.
            for (int i = 0; i < 10; i++) {
                String monthLabels = "";
                monthLabels = DateUtils.formatMonthDay(DateUtils.currentUnixTime() + 86400 * i);
                Log.d("CustomDatePicker", ">>>" + monthLabels);
                monthData.add(monthLabels);
            }
            if ((selectedFlags & TimeField.HOUR.value) != TimeField.HOUR.value) {
                Log.d("CustomDatePicker", "<<<" + formatTwoDigits(startHour));
                hourData.add(formatTwoDigits(startHour));
            } else {
                for (int i = startHour; i <= 23; i++) {
                    hourData.add(formatTwoDigits(i));
                    Log.d("CustomDatePicker", formatTwoDigits(i));
                }

            }
            if ((selectedFlags & TimeField.MINUTE.value) != TimeField.MINUTE.value) {
                minuteData.add(formatTwoDigits(startMinute));
            } else {
                for (int i = startMinute; i <= 59; i++) {
                    minuteData.add(formatTwoDigits(i));
                }
            }
        } else if (spanDay) {
            Log.d("CustomDatePicker", "天数");
            yearData.add(String.valueOf(startYear));
            monthData.add(formatTwoDigits(startMonth));
            for (int i = startDay; i <= endDay; i++) {
                dayData.add(formatTwoDigits(i));
            }
            if ((selectedFlags & TimeField.HOUR.value) != TimeField.HOUR.value) {
                hourData.add(formatTwoDigits(startHour));
            } else {
                for (int i = startHour; i <= 23; i++) {
                    hourData.add(formatTwoDigits(i));
                }

            }
            if ((selectedFlags & TimeField.MINUTE.value) != TimeField.MINUTE.value) {
                minuteData.add(formatTwoDigits(startMinute));
            } else {
                for (int i = startMinute; i <= 59; i++) {
                    minuteData.add(formatTwoDigits(i));
                }
            }
        } else if (spanHour) {
            Log.d("CustomDatePicker", "时间");
            yearData.add(String.valueOf(startYear));
            monthData.add(formatTwoDigits(startMonth));
            dayData.add(formatTwoDigits(startDay));
            if ((selectedFlags & TimeField.HOUR.value) != TimeField.HOUR.value) {
                hourData.add(formatTwoDigits(startHour));
            } else {
                // Only this branch and the minute branch cap a time column at the end bound; the
                // other branches run to 23 or 59.
                for (int i = startHour; i <= endHour; i++) {
                    hourData.add(formatTwoDigits(i));
                }

            }
            if ((selectedFlags & TimeField.MINUTE.value) != TimeField.MINUTE.value) {
                minuteData.add(formatTwoDigits(startMinute));
            } else {
                for (int i = startMinute; i <= 59; i++) {
                    minuteData.add(formatTwoDigits(i));
                }
            }
        } else if (spanMinute) {
            yearData.add(String.valueOf(startYear));
            monthData.add(formatTwoDigits(startMonth));
            dayData.add(formatTwoDigits(startDay));
            hourData.add(formatTwoDigits(startHour));
            if ((selectedFlags & TimeField.MINUTE.value) != TimeField.MINUTE.value) {
                minuteData.add(formatTwoDigits(startMinute));
            } else {
                for (int i = startMinute; i <= endMinute; i++) {
                    minuteData.add(formatTwoDigits(i));
                }
            }
        }

        setPickerData();
    }

    /**
     * Left-pads values below 10 with a zero: 5 becomes "05", and 12 stays "12".
     */
    private String formatTwoDigits(int i) {
        return (i < 10) ? ("0" + String.valueOf(i)) : String.valueOf(i);
    }

    /**
     * Creates each list on first use and otherwise empties it, so these fields keep the same list
     * objects across rebuilds.
     */
    private void initDataLists() {
        if (yearData == null) yearData = new ArrayList<>();
        if (monthData == null) monthData = new ArrayList<>();
        if (dayData == null) dayData = new ArrayList<>();
        if (hourData == null) hourData = new ArrayList<>();
        if (minuteData == null) minuteData = new ArrayList<>();
        yearData.clear();
        monthData.clear();
        dayData.clear();
        hourData.clear();
        minuteData.clear();
    }

    /**
     * Index 0 is the start-bound value in each column, except the month column of the month
     * branch, which begins at today's label.
     */
    private void setPickerData() {
        yearPicker.setData(yearData);
        monthPicker.setData(monthData);
        dayPicker.setData(dayData);
        hourPicker.setData(hourData);
        minutePicker.setData(minuteData);

        yearPicker.setSelected(0);
        monthPicker.setSelected(0);
        dayPicker.setSelected(0);
        hourPicker.setSelected(0);
        minutePicker.setSelected(0);

        updateScrollable();
    }

    /**
     * Must run after buildData, since it clears and refills the lists buildData made. Month
     * becomes the ten-day label list, and hours and minutes become 24 hours and 10-minute steps
     * when their bits are on. Then it attaches the listeners that copy each pick into
     * selectedCalendar.
     */
    private void initListeners() {
        initMonthPickers();
        initHours();
        initMinutes();
        monthPicker.setOnSelectListener(new DatePickerView.OnSelectListener() {
            @Override
            public void onSelected(String text) {
                Log.d("CustomDatePicker", text);
                selectedMonthLabel = text;
                selectedCalendar.set(Calendar.DAY_OF_MONTH, 1);
                updateDays();
            }
        });
        dayPicker.setOnSelectListener(new DatePickerView.OnSelectListener() {
            @Override
            public void onSelected(String text) {
                // Day labels are two-digit numbers, so parseInt turns "05" into 5.
                selectedCalendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(text));

            }
        });
        hourPicker.setOnSelectListener(new DatePickerView.OnSelectListener() {
            @Override
            public void onSelected(String text) {
                Log.d("CustomDatePicker", "Integer.parseInt(text):" + Integer.parseInt(text));
                selectedCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(text));
                // The title shows the running selection after every hour or minute change.
                titleView.setText(DateUtils.formatMonthDayTime(selectedCalendar.getTime()));
            }
        });
        minutePicker.setOnSelectListener(new DatePickerView.OnSelectListener() {
            @Override
            public void onSelected(String text) {
                selectedCalendar.set(Calendar.MINUTE, Integer.parseInt(text));
                titleView.setText(DateUtils.formatMonthDayTime(selectedCalendar.getTime()));
            }
        });
    }

    /**
     * Refills the month column with ten labels starting today and writes the two numbers parsed
     * from the first label into selectedCalendar's MONTH and DAY_OF_MONTH. A label must contain
     * the month marker 月 followed by the day marker 日, or reading element 1 of the split throws
     * ArrayIndexOutOfBoundsException.
     */
    private void initMonthPickers() {
        Log.d("CustomDatePicker", "月改变");
        monthData.clear();

            for (int i = 0; i < 10; i++) {
                String monthLabels = "";
                monthLabels = DateUtils.formatMonthDay(DateUtils.currentUnixTime() + 86400 * i);
                Log.d("CustomDatePicker", monthLabels);
                monthData.add(monthLabels);
            }
        String monthNodes = monthData.get(0);
        String[] monthAndDays = monthNodes.split("月");
        Log.d("CustomDatePicker", "1:" + monthAndDays[0]);
        selectedCalendar.set(Calendar.MONTH, Integer.parseInt(monthAndDays[0]));
        String[] dayAndTime = monthAndDays[1].split("日");
        Log.d("CustomDatePicker", "1:" + dayAndTime[0]);
        selectedCalendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(dayAndTime[0]));
        monthPicker.setData(monthData);
        monthPicker.setSelected(0);
        animateView(monthPicker);
    }

    /**
     * Rebuilds the day column for the selected year and month. The start bound's month begins at
     * startDay, the end bound's month stops at endDay, and any other month lists its full length.
     * It parses selectedMonthLabel, so the month listener stores the label before calling here.
     */
    private void updateDays() {
        Log.d("CustomDatePicker", "天数改变");
        dayData.clear();
        int selectedYear = selectedCalendar.get(Calendar.YEAR);
        int selectedMonth = selectedCalendar.get(Calendar.MONTH) + 1;
        if (selectedYear == startYear && selectedMonth == startMonth) {
            for (int i = startDay; i <= selectedCalendar.getActualMaximum(Calendar.DAY_OF_MONTH); i++) {
                dayData.add(formatTwoDigits(i));
            }
        } else if (selectedYear == endYear && selectedMonth == endMonth) {
            for (int i = 1; i <= endDay; i++) {
                dayData.add(formatTwoDigits(i));
            }
        } else {
            for (int i = 1; i <= selectedCalendar.getActualMaximum(Calendar.DAY_OF_MONTH); i++) {
                dayData.add(formatTwoDigits(i));
            }
        }

        String monthNodes = selectedMonthLabel;
        Log.d("CustomDatePicker", "month" + monthData.toString());
        String[] monthAndDays = monthNodes.split("月");

        Log.d("CustomDatePicker", "month" + monthAndDays[0]);
        selectedCalendar.set(Calendar.MONTH, Integer.parseInt(monthAndDays[0])-1);

        String[] dayAndTime = monthAndDays[1].split("日");
        selectedCalendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(dayAndTime[0]));
        this.dayPicker.setData(dayData);
        this.dayPicker.setSelected(0);
        titleView.setText(DateUtils.formatMonthDayTime(selectedCalendar.getTime()));
        animateView(this.dayPicker);
    }

    /**
     * With the hour bit on, offers all 24 hours regardless of the bounds and moves the selection
     * to hour 0.
     */
    private void initHours() {
        Log.d("CustomDatePicker", "时间变换");
        if ((selectedFlags & TimeField.HOUR.value) == TimeField.HOUR.value) {
            hourData.clear();
            for (int i = 0; i < 24; i++) {
                hourData.add(formatTwoDigits(i));
            }

            selectedCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hourData.get(0)));

            hourPicker.setData(hourData);
            hourPicker.setSelected(0);

            titleView.setText(DateUtils.formatMonthDayTime(selectedCalendar.getTime()));
            animateView(hourPicker);
        }
    }

    /**
     * With the minute bit on, offers 00 to 50 in 10-minute steps and moves the selection to minute
     * 0; scrollability is refreshed either way.
     */
    private void initMinutes() {
        Log.d("CustomDatePicker", "分钟变换");
        if ((selectedFlags & TimeField.MINUTE.value) == TimeField.MINUTE.value) {
            minuteData.clear();
            // 以10分钟为间隔
            for (int i = 0; i < 6; i++) {
                minuteData.add(formatTwoDigits(i * 10));
            }
            Log.d("CustomDatePicker", "minute<<<:" + minuteData);

            selectedCalendar.set(Calendar.MINUTE, Integer.parseInt(minuteData.get(0)));

            minutePicker.setData(minuteData);
            minutePicker.setSelected(0);

            titleView.setText(DateUtils.formatMonthDayTime(selectedCalendar.getTime()));
            animateView(minutePicker);
        }
        updateScrollable();
    }

    /**
     * Pulses a column after its data changes: over 200 ms it fades out and back in while growing
     * to 1.3 times its size and back.
     */
    private void animateView(View view) {
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat("alpha", 1f, 0f, 1f),
                PropertyValuesHolder.ofFloat("scaleX", 1f, 1.3f, 1f),
                PropertyValuesHolder.ofFloat("scaleY", 1f, 1.3f, 1f));
        animator.setDuration(200);
        animator.start();
    }

    /**
     * A column scrolls only with more than one entry. Hour and minute also need their bit in
     * selectedFlags, so a time column whose bit is off stays fixed even if its list holds many
     * values.
     */
    private void updateScrollable() {
        yearPicker.setCanScroll(yearData.size() > 1);
        monthPicker.setCanScroll(monthData.size() > 1);
        dayPicker.setCanScroll(dayData.size() > 1);
        hourPicker.setCanScroll(hourData.size() > 1 && (selectedFlags & TimeField.HOUR.value) == TimeField.HOUR.value);
        minutePicker.setCanScroll(minuteData.size() > 1 && (selectedFlags & TimeField.MINUTE.value) == TimeField.MINUTE.value);
    }

    /**
     * With no arguments, both bits are switched on again (3). Otherwise each named field's bit is
     * flipped by XOR, so starting from 3, flipping HOUR and MINUTE gives 3 ^ 1 ^ 2 = 0.
     */
    private int toggleFlags(TimeField... flags) {
        if (flags == null || flags.length == 0) {
            selectedFlags = TimeField.HOUR.value + TimeField.MINUTE.value;
        } else {
            for (TimeField field : flags) {
                selectedFlags ^= field.value;
            }
        }
        return selectedFlags;
    }

    /**
     * Expects a date that parses as "yyyy-MM-dd". SimpleDateFormat.parse may stop before the end
     * of the text, so a trailing " HH:mm" also passes and setSelectedDate later reads its hour.
     * The columns are built and the dialog opened only when the start bound is strictly earlier
     * than the end bound. An unparsable date clears initialized instead.
     */
    public void show(String date) {
        if (!initialized) return;

        if (isValidDate(date, "yyyy-MM-dd")) {

            long startTime = startCalendar.getTime().getTime();

            long endTime = endCalendar.getTime().getTime();

            if (startTime < endTime) {
                initialized = true;
                calcSpans();
                buildData();
                initListeners();
                setSelectedDate(date);
                dialog.show();
            }

        } else {
            initialized = false;
        }
    }

    /**
     * The bits only shape the columns when show() next rebuilds them, while visibility changes
     * apply at once. Showing switches both bits on; hiding flips both bits and hides the pickers
     * and their labels.
     */
    public void setShowTime(boolean isShow) {
        if (!initialized) return;

        if (isShow) {
            toggleFlags();
            hourPicker.setVisibility(View.VISIBLE);
            minutePicker.setVisibility(View.VISIBLE);
        } else {
            toggleFlags(TimeField.HOUR, TimeField.MINUTE);
            hourPicker.setVisibility(View.GONE);
            hourText.setVisibility(View.GONE);
            minutePicker.setVisibility(View.GONE);
            minuteText.setVisibility(View.GONE);
        }
    }

    /**
     * Applies one loop setting to all five columns, the hidden year column included.
     */
    public void setLoopEnabled(boolean isEnabled) {
        if (!initialized) return;

        yearPicker.setIsLoop(isEnabled);
        monthPicker.setIsLoop(isEnabled);
        dayPicker.setIsLoop(isEnabled);
        hourPicker.setIsLoop(isEnabled);
        minutePicker.setIsLoop(isEnabled);
    }

    /**
     * Applies a "yyyy-MM-dd" date with an optional " HH:mm" part, rebuilding the month, day and
     * time columns around it. The year and day come from the string. The month column again lists
     * ten labels from today, and the selection takes the first label's month, so the string's
     * month is not read. The hour is taken from the string when its bit is on, but minutes always
     * go to the first entry, 00.
     */
    public void setSelectedDate(String date) {
        if (!initialized) return;
        String[] split = date.split(" ");
        String[] dateStr = split[0].split("-");
        yearPicker.setSelected(dateStr[0]);
        selectedCalendar.set(Calendar.YEAR, Integer.parseInt(dateStr[0]));
        monthData.clear();
        int selectedYear = selectedCalendar.get(Calendar.YEAR);


        for (int i = 0; i < 10; i++) {
            String monthLabels = "";
            monthLabels = DateUtils.formatMonthDay(DateUtils.currentUnixTime() + 86400 * i);
            Log.d("CustomDatePicker", monthLabels);
            monthData.add(monthLabels);
        }
        monthPicker.setData(monthData);
        // Read before setSelected, which rotates monthData in place while looping.
        String monthNodes = monthData.get(0);
        monthPicker.setSelected(0);
        String[] monthAndDays = monthNodes.split("月");
        Log.d("CustomDatePicker", "3:" + monthAndDays[0]);
        // Labels carry 1-based month numbers, so a label for month 3 becomes Calendar.MONTH 2.
        int monthIndex = Integer.parseInt(monthAndDays[0]) - 1;
        Log.d("CustomDatePicker", "i1:" + monthIndex);
        selectedCalendar.set(Calendar.MONTH, monthIndex);
        animateView(monthPicker);
        Log.d("CustomDatePicker", "selectedCalender.getTime()1:" + DateUtils.formatMonthDayTime(selectedCalendar.getTime()));

        int selectedMonth = selectedCalendar.get(Calendar.MONTH) + 1;
        dayData.clear();
        // Same bounds rule as updateDays: the start month runs from startDay, the end month runs
        // up to endDay, and any other month lists every day.
        if (selectedYear == startYear && selectedMonth == startMonth) {
            for (int i = startDay; i <= selectedCalendar.getActualMaximum(Calendar.DAY_OF_MONTH); i++) {
                dayData.add(formatTwoDigits(i));
            }
        } else if (selectedYear == endYear && selectedMonth == endMonth) {
            for (int i = 1; i <= endDay; i++) {
                dayData.add(formatTwoDigits(i));
            }
        } else {
            for (int i = 1; i <= selectedCalendar.getActualMaximum(Calendar.DAY_OF_MONTH); i++) {
                dayData.add(formatTwoDigits(i));
            }
        }

        this.dayPicker.setData(dayData);
        // Selects by the day text as written in the date string; the labels are zero-padded, such
        // as "05".
        this.dayPicker.setSelected(dateStr[2]);
        Log.d("CustomDatePicker", "Integer.parseInt(dateStr[2]):" + Integer.parseInt(dateStr[2]));
        selectedCalendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(dateStr[2]));

        animateView(dayPicker);
        // 设置并处理时间
        if (split.length == 2) {
            String[] timeStr = split[1].split(":");
            if ((selectedFlags & TimeField.HOUR.value) == TimeField.HOUR.value) {
                hourData.clear();
                int selectedDay = selectedCalendar.get(Calendar.DAY_OF_MONTH);
                for (int i = 0; i < 24; i++) {
                    hourData.add(formatTwoDigits(i));
                }
                Log.d("CustomDatePicker", hourData.toString());
                hourPicker.setData(hourData);
                hourPicker.setSelected(timeStr[0]);
                selectedCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(timeStr[0]));
                animateView(hourPicker);
            }
            if ((selectedFlags & TimeField.MINUTE.value) == TimeField.MINUTE.value) {
                minuteData.clear();
                for (int i = 0; i < 6; i++) {
                    minuteData.add(formatTwoDigits(i * 10));
                }
                Log.d("CustomDatePicker", "minute>>:" + minuteData);
                minutePicker.setData(minuteData);
                selectedCalendar.set(Calendar.MINUTE, Integer.parseInt(minuteData.get(0)));
                minutePicker.setSelected(0);
            }
        }
        String dateTime = DateUtils.formatMonthDayTime(selectedCalendar.getTime());
        Log.d("CustomDatePicker", dateTime);
        titleView.setText(dateTime);

        // The lists were refilled, so the scroll locks are recomputed from their new sizes.
        updateScrollable();
    }

    /**
     * Strict parse: with leniency off, out-of-range fields such as month 13 or day 30 of month 02
     * throw instead of rolling over. A null date's NullPointerException is caught too, so both
     * cases return false. Text trailing a full match still passes.
     */
    private boolean isValidDate(String date, String format) {
        boolean valid = true;
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
        try {
            sdf.setLenient(false);
            sdf.parse(date);
        } catch (Exception e) {
            valid = false;
        }
        return valid;
    }

}
