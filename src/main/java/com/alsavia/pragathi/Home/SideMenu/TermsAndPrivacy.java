package com.alsavia.pragathi.Home.SideMenu;

import com.alsavia.pragathi.Help.Help;
import com.alsavia.pragathi.R;

/**
 * The terms of use and the privacy policy, on the help page.
 */
public class TermsAndPrivacy extends Help {

    @Override
    public int title() {
        return R.string.terms;
    }

    @Override
    public int text() {
        return R.string.terms_text;
    }
}
