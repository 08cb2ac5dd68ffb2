package com.zaldelix.mcpsdk;

public final class R {

    public static final class drawable {
        public static final int ic_credit_card = 2130837509;
        public static final int ic_credit_header = 2130837510;
        public static final int ic_error = 2130837511;
        public static final int round_credit_card = 2130837526;
        public static final int round_et_credit_card = 2130837527;
    }

    public static final class id {
        public static final int cbSavePayment = 2131558463;
        public static final int et_card_holder = 2131558457;
        public static final int et_card_number = 2131558455;
        public static final int et_cvv = 2131558461;
        public static final int holdCount = 2131558454;
        public static final int holdCountryName = 2131558460;
        public static final int holder = 2131558456;
        public static final int imgCVV = 2131558462;
        public static final int spin_exp_month = 2131558458;
        public static final int spin_exp_year = 2131558459;
        public static final int textView10 = 2131558453;
    }

    public static final class layout {
        public static final int card_view = 2130968579;
    }

    public static final class string {
        public static final int text_card_holder = 2131165321;
        public static final int text_card_number = 2131165322;
        public static final int text_card_number_hint = 2131165323;
        public static final int text_cvv = 2131165324;
        public static final int text_expired_date = 2131165325;
        public static final int text_payment_detail = 2131165326;
        public static final int text_set_as_primary = 2131165327;
    }

    public static final class dimen {
        public static final int spinner_height = 2131296277;
    }

    public static final class color {
        public static final int colorBlack = 2131361793;
        public static final int colorBlueDark = 2131361794;
        public static final int colorGrey = 2131361795;
        public static final int colorWhite = 2131361796;
        public static final int colorWhiteGrey = 2131361797;
    }
}
