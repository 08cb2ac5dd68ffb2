/*
 * Checks McPaymentCardView under Robolectric: setUp places a new view in a fresh activity, and
 * each test types or sets values and reads them back through the view's getters and validity
 * checks. shown reads the text a spinner's adapter would display at a position, so the expiry
 * lists can be checked without opening them.
 */
package com.zaldelix.mcpsdk.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.method.PasswordTransformationMethod;
import android.widget.TextView;

import com.zaldelix.mcpsdk.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class McPaymentCardViewTest {
    private McPaymentCardView cardView;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        cardView = new McPaymentCardView(activity);
        activity.setContentView(cardView);
    }

    private String shown(int spinner, int position) {
        android.widget.Spinner view = cardView.findViewById(spinner);
        // A null convertView makes the adapter build a fresh row for that position.
        return ((TextView) view.getAdapter().getView(position, null, view)).getText().toString();
    }

    @Test
    public void cardNumberIsGroupedByFourAsTyped() {
        TextView cardNumber = cardView.findViewById(R.id.et_card_number);
        for (char digit : "1234567890123456".toCharArray()) {
            // Appending one digit at a time changes the text once per digit, as typing would, so
            // the grouping must hold up at every step.
            cardNumber.append(String.valueOf(digit));
        }
        assertEquals("1234 5678 9012 3456", cardNumber.getText().toString());
        assertTrue(cardView.isValidCreditCardNumber());
        // The field shows spaces, but the getter must return the digits alone.
        assertEquals("1234567890123456", cardView.getCardNo());

        cardView.setCardNo("4111111111111111");
        assertEquals("4111 1111 1111 1111", cardNumber.getText().toString());
        assertEquals("4111111111111111", cardView.getCardNo());
        // Eight digits are too few to count as a valid number.
        cardView.setCardNo("41111111");
        assertFalse(cardView.isValidCreditCardNumber());
    }

    @Test
    public void holderAndCvvAreChecked() {
        // A new view has no holder, so it is not valid.
        assertFalse(cardView.isValidCreditCardHolder());
        cardView.setCardHolder("Tan Ah Kow");
        assertTrue(cardView.isValidCreditCardHolder());
        cardView.setCVV("12");
        // Two digits are not a valid CVV, three are.
        assertFalse(cardView.isValidCvv());
        cardView.setCVV("123");
        assertTrue(cardView.isValidCvv());
        assertEquals("123", cardView.getCVV());
    }

    @Test
    public void expiryMonthAndYearAreSelected() {
        int year = Calendar.getInstance().get(Calendar.YEAR);
        assertFalse(cardView.isMonthSelected());
        assertFalse(cardView.isYearSelected());
        // Position 0 of each list is a placeholder, so a new view has neither month nor year
        // selected.
        assertEquals("Month", shown(R.id.spin_exp_month, 0));
        assertEquals("Year", shown(R.id.spin_exp_year, 0));
        assertEquals("12", shown(R.id.spin_exp_month, 12));
        // If the current year is Y, position 1 holds Y and position 12 holds Y plus 11, shown by
        // its last two digits.
        assertEquals(String.valueOf(year + 11).substring(2), shown(R.id.spin_exp_year, 12));

        cardView.setExpMonth("07");
        cardView.setExpYear(String.valueOf(year + 11));
        assertTrue(cardView.isMonthSelected());
        assertTrue(cardView.isYearSelected());
        assertEquals("07", cardView.getExpMonth());
        // A full four-digit year is set, but the getter gives its last two digits.
        assertEquals(String.valueOf(year + 11).substring(2), cardView.getExpYear());
        cardView.setExpYear(String.valueOf(year + 12));
        // Y plus 12 is past the end of the list, so the selection stays at Y plus 11.
        assertEquals(String.valueOf(year + 11).substring(2), cardView.getExpYear());
    }

    @Test
    public void expiryMonthsKeepLatinDigitsInAnArabicLocale() {
        Locale locale = Locale.getDefault();
        // The default locale is process-wide, so the finally block restores it for the other
        // tests.
        Locale.setDefault(new Locale("ar", "EG"));
        try {
            McPaymentCardView arabicView = new McPaymentCardView(cardView.getContext());
            arabicView.setExpMonth("07");
            // The month must come back with Latin digits even though the default locale was Arabic
            // when the view was built.
            assertEquals("07", arabicView.getExpMonth());
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void cvvIsMaskedOrShown() {
        TextView cvv = cardView.findViewById(R.id.et_cvv);
        cardView.setShowCvvNumber(false);
        // Hidden, the CVV field masks its text with a password transformation.
        assertTrue(cvv.getTransformationMethod() instanceof PasswordTransformationMethod);
        cardView.setShowCvvNumber(true);
        // Shown, the field has no transformation at all.
        assertNull(cvv.getTransformationMethod());
    }
}
