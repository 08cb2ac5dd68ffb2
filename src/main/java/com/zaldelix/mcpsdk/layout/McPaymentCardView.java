/*
 * A card-entry form view that inflates its own layout and exposes the card number, holder, CVV and
 * expiry through getters, setters and simple validity checks. Construction runs inflation, view
 * binding, spinner setup, number formatting and focus handling in a fixed order. The number field
 * inserts spaces between four-digit groups as the user types, and getCardNo strips them out again.
 * Both expiry spinners start with a placeholder at position 0, which the validity checks, the
 * getters and the adapter all handle specially.
 */
package com.zaldelix.mcpsdk.layout;

import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.zaldelix.mcpsdk.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class McPaymentCardView extends RelativeLayout {

    private Context mContext;
    private View view;

    EditText et_card_no;
    EditText et_card_holder;
    EditText et_cvv;
    Spinner spin_exp_month;
    Spinner spin_exp_year;

    /**
     * Backing lists for the two spinners; index 0 holds the placeholder, so a spinner position is
     * also the index into its list.
     */
    private ArrayList<String> monthArray;
    private ArrayList<String> yearArray;

    private AttributeSet attrs;
    private int styleAttr;

    public McPaymentCardView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public McPaymentCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        this.attrs = attrs;
        initView();
    }

    public McPaymentCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        this.attrs = attrs;
        styleAttr = defStyleAttr;
        initView();
    }

    /**
     * Inflation must come first so that bindView can find the child views, and binding must come
     * before the steps that use those fields.
     */
    private void initView() {
        view = this;
        inflate(mContext, R.layout.card_view, this);

        bindView();
        initSpinner();
        setCreditCardNumberFormat();
        setOnFocusCursor();
    }

    private void bindView() {
        et_card_no = findViewById(R.id.et_card_number);
        et_card_holder = findViewById(R.id.et_card_holder);
        et_cvv = findViewById(R.id.et_cvv);
        spin_exp_month = findViewById(R.id.spin_exp_month);
        spin_exp_year = findViewById(R.id.spin_exp_year);
    }

    private void initSpinner() {
        CustomSpinnerAdapter customSpinnerAdapter;

        createYearArray();
        createMonthArray();

        // The drop-down offset is only set above API 15; on older versions the drop-down keeps its
        // default position.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            spin_exp_month.setDropDownVerticalOffset(getResources().getDimensionPixelOffset(R.dimen.spinner_height));
            spin_exp_year.setDropDownVerticalOffset(getResources().getDimensionPixelOffset(R.dimen.spinner_height));
        }

        customSpinnerAdapter = new CustomSpinnerAdapter(monthArray);
        spin_exp_month.setAdapter(customSpinnerAdapter);
        customSpinnerAdapter = new CustomSpinnerAdapter(yearArray);
        spin_exp_year.setAdapter(customSpinnerAdapter);
    }

    /**
     * Holds the placeholder plus twelve four-digit years, starting from the current year, so no
     * expiry further ahead can be picked.
     */
    private void createYearArray() {
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        yearArray = new ArrayList<>();
        yearArray.add("Year");
        for (int i = 0; i < 12; i++) {
            yearArray.add(String.valueOf(currentYear + i));
        }
    }

    /**
     * Months are zero-padded from "01" to "12", which is the form setExpMonth expects.
     */
    private void createMonthArray(){
        monthArray = new ArrayList<>();
        monthArray.add("Month");
        for(int i = 1; i < 13; i++) {
            monthArray.add(String.format(Locale.US, "%02d", i));
        }
    }

    private void setCreditCardNumberFormat() {
        et_card_no.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            private static final char space = ' ';

            @Override
            public void afterTextChanged(Editable s) {
                // Remove spacing char
                if (s.length() > 0 && (s.length() % 5) == 0) {
                    final char c = s.charAt(s.length() - 1);
                    if (space == c) {
                        s.delete(s.length() - 1, s.length());
                    }
                }
                // Insert char where needed.
                if (s.length() > 0 && (s.length() % 5) == 0) {
                    char c = s.charAt(s.length() - 1);
                    // Only if its a digit where there should be a space we insert a space
                    if (Character.isDigit(c) && TextUtils.split(s.toString(), String.valueOf(space)).length <= 3) {
                        // Editing the Editable here calls afterTextChanged again, but the new
                        // length (6, 11 or 16) is not a multiple of five, so the nested call
                        // changes nothing.
                        s.insert(s.length() - 1, String.valueOf(space));
                    }
                }
            }
        });
    }

    private void setOnFocusCursor() {
        et_card_no.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Runs both when the field gains focus and when it loses it, and places the cursor
                // after the last character.
                et_card_no.setSelection(et_card_no.getText().length());
            }
        });
    }

    public boolean isValidCreditCardNumber() {
        return et_card_no.getText().length() == 19;
    }

    public boolean isValidCreditCardHolder() {
        // Passes for any non-empty text, including text made only of spaces.
        return !et_card_holder.getText().toString().equals("");
    }

    public boolean isValidCvv() {
        // Requires exactly three characters, so a four-digit code fails.
        return et_cvv.getText().length() == 3;
    }

    public boolean isMonthSelected() {
        // Position 0 is the "Month" or "Year" placeholder, so any other position counts as a
        // choice; isYearSelected works the same way.
        return spin_exp_month.getSelectedItemPosition() != 0;
    }

    public boolean isYearSelected() {
        return spin_exp_year.getSelectedItemPosition() != 0;
    }

    public void setShowCvvNumber(boolean isShow) {
        if (isShow) {
            // A null transformation shows the typed digits, while the password method masks them.
            et_cvv.setTransformationMethod(null);
        } else {
            et_cvv.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    public String getCardNo() {
        // Strips every space the formatter added, so "1234 5678 1234 5678" comes back as
        // "1234567812345678".
        return et_card_no.getText().toString().replaceAll(" ", "");
    }

    /**
     * Puts a space before every fourth index, so "1234567812345678" becomes "1234 5678 1234 5678".
     * Setting the text fires the watcher, which leaves a 19-character result unchanged. A null
     * argument throws on cardno.length().
     */
    public void setCardNo(String cardno) {
        String space = " ";
        String cardnoWithSpace = "";
        char charCardno;
        for (int i = 0; i < cardno.length(); i++) {
            charCardno = cardno.charAt(i);
            if (i > 0) {
                if (i % 4 == 0) {
                    cardnoWithSpace += space;
                }
            }
            cardnoWithSpace += charCardno;
        }

        et_card_no.setText(cardnoWithSpace);
    }

    public String getCardHolder() {
        return et_card_holder.getText().toString();
    }

    public void setCardHolder(String cardHolder) {
        et_card_holder.setText(cardHolder);
    }

    public String getCVV() {
        return et_cvv.getText().toString();
    }

    public void setCVV(String cvv) {
        et_cvv.setText(cvv);
    }

    public String getExpMonth() {
        // Returns the "Month" placeholder itself when nothing is chosen.
        return monthArray.get(spin_exp_month.getSelectedItemPosition());
    }

    public void setExpMonth(String expMonth) {
        // Only exact list entries match, so "1" is ignored while "01" selects January.
        if (monthArray.indexOf(expMonth) >= 0) {
            spin_exp_month.setSelection(monthArray.indexOf(expMonth));
        }
    }

    public String getExpYear() {
        String result = "";
        // With no year chosen, the "Year" placeholder is returned instead of an empty string.
        if (!isYearSelected()) {
            return yearArray.get(0);
        }
        try {
            // Keeps the last two digits of the four-digit year; if the entry is shorter, the catch
            // returns it whole.
            result = yearArray.get(spin_exp_year.getSelectedItemPosition()).substring(2, 4);
        } catch (Exception e) {
            result = yearArray.get(spin_exp_year.getSelectedItemPosition());
        }
        return result;
    }

    public void setExpYear(String expYear) {
        // Needs the full four-digit year, so a two-digit value like the one getExpYear returns
        // matches nothing and is ignored.
        if (yearArray.indexOf(expYear) >= 0) {
            spin_exp_year.setSelection(yearArray.indexOf(expYear));
        }
    }

    // Spinner Class

    private class CustomSpinnerAdapter extends BaseAdapter implements SpinnerAdapter {
        private ArrayList<String> items;

        /**
         * Keeps a reference to the given list, so the adapter shows exactly the entries that the
         * view's getters index into.
         */
        CustomSpinnerAdapter(ArrayList<String> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int i) {
            return items.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        /**
         * A new TextView is built on every call and convertView is never reused.
         */
        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            if (position == 0) {
                // Hide the placeholder entry in the drop-down list
                TextView txt = new TextView(getContext());
                // A height of one pixel keeps the row in the list, so positions still match items,
                // while leaving it practically invisible.
                txt.setHeight(1);
                return txt;
            } else {
                TextView txt = new TextView(getContext());
                txt.setTextSize(16f);
                txt.setGravity(Gravity.CENTER);
                txt.setText(items.get(position));
                txt.setTextColor(getResources().getColor(R.color.colorBlack));
                return txt;
            }
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            TextView txt = new TextView(getContext());
            txt.setGravity(Gravity.CENTER);
            txt.setPadding(5,5,20,5);
            txt.setTextSize(16f);
            // The closed spinner shows a four-character entry by its last two digits, matching
            // getExpYear; months and the placeholder are shown as stored.
            if(i > 0 && items.get(i).length() == 4) {
                txt.setText(items.get(i).substring(2,4));
            } else {
                txt.setText(items.get(i));
            }
            txt.setTextColor(getResources().getColor(R.color.colorBlack));
            return txt;
        }
    }
}
