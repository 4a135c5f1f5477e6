package com.google.android.material.datepicker;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * The international-call checker of ModuleScreeningService's cloud rule (the app's own class under
 * a library-looking name). The home region is the user's country setting (Settings "uCountry"),
 * else the SIM's, the network's or the locale's country, else "US".
 */
public final class InternationalCallChecker {
    /**
     * NANP area codes (with the leading 1) of the countries that share +1 with the United States and
     * Canada but are abroad for them: the Caribbean and Bermuda. US territories are left out.
     */
    private static final String[] NANP_ABROAD = {"1242", "1246", "1264", "1268", "1284", "1345", "1441",
            "1473", "1649", "1658", "1664", "1721", "1758", "1767", "1784", "1809", "1829", "1849", "1868",
            "1869", "1876"};

    private final PhoneNumberUtil util = PhoneNumberUtil.getInstance();

    /** The home region, e.g. "US". */
    public final String homeRegion;
    /** The home calling code, e.g. "+1"; "" for an unknown region. */
    public final String homeCallingCode;
    /** NANP prefixes that count as international from the US or Canada, e.g. "1876" (Jamaica). */
    public final Set<String> nanpAbroad = new HashSet<>(Arrays.asList(NANP_ABROAD));

    /** As HelpUsActivity's binding ({@link #InternationalCallChecker(Object)}): its SwipeRefreshLayout. */
    public Object refreshLayout;

    /** The same name serves as HelpUsActivity's view binding, holding its pull-to-refresh layout. */
    public InternationalCallChecker(Object refreshLayout) {
        // This form sets homeRegion and homeCallingCode to "", so isUsOrCanada is false for it.
        this.refreshLayout = refreshLayout;
        homeRegion = "";
        homeCallingCode = "";
    }

    public InternationalCallChecker(Context context, int kind) {
        // A setting that is not a supported region, such as "" or a typo, falls through to the
        // SIM, then the network, then the locale, and finally "US".
        String region = context.getSharedPreferences("Settings", 0).getString("uCountry", "");
        if (!isRegion(region)) {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // The SIM and network give lower-case codes such as "us", or "" when unknown. isRegion
            // therefore upper-cases before checking.
            region = tm != null ? tm.getSimCountryIso() : null;
            if (!isRegion(region)) region = tm != null ? tm.getNetworkCountryIso() : null;
            if (!isRegion(region)) region = Locale.getDefault().getCountry();
            if (!isRegion(region)) region = "US";
        }
        // region is non-null here, because either it passed isRegion or the chain ended at "US".
        homeRegion = region.toUpperCase(Locale.ROOT);
        int code = util.getCountryCodeForRegion(homeRegion);
        // An unknown region gives 0 and hence "". For example, "US" gives "+1" and "GB" gives
        // "+44".
        homeCallingCode = code == 0 ? "" : "+" + code;
    }

    private boolean isRegion(String region) {
        // Supported regions are upper-case codes, so "jm" matches as "JM". A null region is
        // rejected.
        return region != null && util.getSupportedRegions().contains(region.toUpperCase(Locale.ROOT));
    }

    /** Whether the home region is the United States or Canada, for which {@link #nanpAbroad} applies. */
    public boolean isUsOrCanada() {
        return homeRegion.equals("US") || homeRegion.equals("CA");
    }

    /** The calling code of a region, 0 if unknown. */
    public int countryCode(String region) {
        return util.getCountryCodeForRegion(region);
    }

    /**
     * Whether the phone number, read as dialled in the home region, has another calling code than
     * homeCode. Numbers that can't be read, and an unknown home code, count as not international.
     */
    public boolean isInternational(String phone, int homeCode) {
        // An unknown home code means nothing counts as international.
        if (homeCode == 0) {
            return false;
        }
        try {
            // A national number takes the home region's code. A "+" number keeps its own code:
            // with home 1, "+44…" gives true. Caribbean numbers also carry code 1, so they give
            // false here; nanpAbroad covers them.
            return util.parse(phone, homeRegion).getCountryCode() != homeCode;
        } catch (NumberParseException e) {
            return false;
        }
    }
}
