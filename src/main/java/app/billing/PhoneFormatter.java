/*
 * Turns a raw phone number into display text. Service codes and numbers with fewer than seven
 * digits come back trimmed. Otherwise a two-letter country is taken from the saved setting, then
 * the first configured locale, then the default locale, and finally US. The number is parsed with
 * libphonenumber and printed in national form when it belongs to that country, or in international
 * form otherwise. Results are kept in a shared LRU cache keyed by country and raw input. When
 * parsing fails, or the output is 6 to 13 plain digits, groupDigits splits the digits into spaced
 * groups.
 */
package app.billing;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.LruCache;

import collections.CollectionUtils;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberFormat;
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;

import strings.StringMatch;
import strings.StringSearch;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

import kotlin.text.Regex;

public abstract class PhoneFormatter {

    /**
     * The library's shared PhoneNumberUtil instance, fetched once.
     */
    public static final PhoneNumberUtil phoneUtil;

    // Formatted numbers keyed by "COUNTRY|number".
    public static final LruCache cache;

    static {
        PhoneNumberUtil instance = PhoneNumberUtil.getInstance();
        phoneUtil = instance;
        // Android's LruCache counts entries here, so at most 1000 results are kept and the least
        // recently used one is evicted first.
        cache = new LruCache(1000);
    }

    public static String formatNumber(Context context, String number) {
        if (number == null || StringSearch.isBlank(number)) {
            return "";
        }
        String trimmed = StringSearch.trim(number).toString();
        if (trimmed.length() != 0) {
            // Service codes and short numbers are returned as typed.
            if (StringMatch.startsWith(trimmed, "*", false) || StringMatch.startsWith(trimmed, "#", false)) {
                return StringSearch.trim(number).toString();
            }
            // Only ASCII digits are counted: "12-34-56" has 6 digits and is returned trimmed, and
            // "112" has 3.
            String digits = new Regex("[^0-9]").replace(trimmed, "");
            if (digits.length() != 0 && digits.length() < 7) {
                return StringSearch.trim(number).toString();
            }
        }
        String localeCountry = null;
        String savedCountry;
        try {
            savedCountry = "";
            // Reads "uCountry" from the private "Settings" file; any exception leaves the saved
            // country null, which normalizeCountry turns into no country.
            SharedPreferences sharedPreferences = context.getSharedPreferences("Settings", 0);
            if (sharedPreferences != null) {
                String saved = sharedPreferences.getString("uCountry", "");
                if (saved != null) {
                    savedCountry = saved;
                }
            }
        } catch (Exception e) {
            savedCountry = null;
        }
        // For example, a saved " ru" becomes "RU", while an empty or three-letter value moves on
        // to the locale fallbacks.
        String country = normalizeCountry(savedCountry);
        if (country == null) {
            try {
                // Errors while reading the configured locale are ignored, leaving null for the
                // next fallback.
                localeCountry = context.getResources().getConfiguration().getLocales().get(0).getCountry();
            } catch (Exception e) {
            }
            country = normalizeCountry(localeCountry);
            if (country == null && (country = normalizeCountry(Locale.getDefault().getCountry())) == null) {
                country = "US";
            }
        }
        // The key uses the untrimmed input, so " 123456789" and "123456789" are cached separately.
        String key = country + "|" + number;
        LruCache lruCache = cache;
        String cached = (String) lruCache.get(key);
        if (cached != null) {
            return cached;
        }
        String formatted;
        try {
            String normalized = normalizeNumber(number);
            PhoneNumberUtil numberUtil = phoneUtil;
            // The country is the default region, which is only used for numbers that lack a
            // leading "+".
            PhoneNumber phoneNumber = numberUtil.parse(normalized, country);
            String region = numberUtil.getRegionCodeForNumber(phoneNumber);
            // Russian and Kazakh numbers are always shown in international form.
            if (!StringMatch.equals(region, "RU", true) && !StringMatch.equals(region, "KZ", true)
                    && region != null && !StringSearch.isBlank(region) && !region.equals("ZZ") && region.equalsIgnoreCase(country)) {
                formatted = numberUtil.format(phoneNumber, PhoneNumberFormat.NATIONAL);
            } else {
                formatted = numberUtil.format(phoneNumber, PhoneNumberFormat.INTERNATIONAL);
            }
        } catch (Exception e) {
            // Any parse or format error falls back to plain digit grouping.
            formatted = groupDigits(number, country);
        }
        int length = formatted.length();
        // A result with any non-digit character is cached as is; an empty result skips both
        // branches and is cached empty.
        for (int i = 0; i < length; i++) {
            if (!Character.isDigit(formatted.charAt(i))) {
                lruCache.put(key, formatted);
                return formatted;
            }
        }
        // A result made only of digits is split into groups.
        if (6 <= length && length < 14) {
            String grouped = groupDigits(formatted, country);
            lruCache.put(key, grouped);
            return grouped;
        }
        lruCache.put(key, formatted);
        return formatted;
    }

    // Prefixes "+" to long plain digit strings that do not start with 0 or 1.
    public static String normalizeNumber(String number) {
        String trimmed = StringSearch.trim(number).toString();
        if (trimmed.length() != 0 && !StringMatch.startsWith(trimmed, "+", false)) {
            String digits = new Regex("[^0-9]").replace(trimmed, "");
            if (digits.length() != 0) {
                for (int i = 0; i < trimmed.length(); i++) {
                    if (Character.isLetter(trimmed.charAt(i))) {
                        return trimmed;
                    }
                }
                int digitLength = digits.length();
                int digitCount = 0;
                for (int i = 0; i < trimmed.length(); i++) {
                    if (Character.isDigit(trimmed.charAt(i))) {
                        digitCount++;
                    }
                }
                // The counts differ only when the input holds Unicode digits outside 0-9, which
                // Character.isDigit counts and the regex drops. In that case any character other
                // than a digit or one of " ()-." returns the input unchanged.
                if (digitLength != digitCount) {
                    for (int i = 0; i < trimmed.length(); i++) {
                        char c = trimmed.charAt(i);
                        if (!Character.isDigit(c) && !StringSearch.contains(" ()-.", c)) {
                            return trimmed;
                        }
                    }
                }
                // For example, "7 701 123 45 67" gives 11 digits that do not start with 0 or 1, so
                // it becomes "+77011234567" without its separators.
                if (digits.length() >= 11 && !StringMatch.startsWith(digits, "0", false) && !StringMatch.startsWith(digits, "1", false)) {
                    trimmed = "+".concat(digits);
                }
                return trimmed;
            }
        }
        return trimmed;
    }

    /**
     * Trims and upper-cases with Locale.ROOT and accepts exactly two characters: " us " gives
     * "US", while "USA", "" and null give null.
     */
    public static String normalizeCountry(String value) {
        String upperCase;
        if (value == null || (upperCase = StringSearch.trim(value).toString()) == null) {
            upperCase = null;
        } else {
            upperCase = upperCase.toUpperCase(Locale.ROOT);
        }
        if (upperCase == null || StringSearch.isBlank(upperCase) || upperCase.length() != 2) {
            return null;
        }
        return upperCase;
    }

    // Splits the digits into space-separated groups; the last group has four digits.
    public static String groupDigits(String number, String country) {
        // Non-digits are dropped first; if 5 or fewer, or more than 13, digits remain, the trimmed
        // input is returned with its separators.
        String trimmed = StringSearch.trim(number).toString();
        StringBuilder sb = new StringBuilder();
        int length = trimmed.length();
        for (int i = 0; i < length; i++) {
            char c = trimmed.charAt(i);
            if (Character.isDigit(c)) {
                sb.append(c);
            }
        }
        String digits = sb.toString();
        int digitLength = digits.length();
        if (digitLength > 5 && digitLength <= 13) {
            // Chile has its own splits: 7 digits become 3+4, 8 become 4+4, and 9 become 1+4+4, for
            // example "9 1234 5678".
            if (country.equalsIgnoreCase("CL")) {
                if (digitLength == 7) {
                    String first = digits.substring(0, 3);
                    String second = digits.substring(3, 7);
                    return first + " " + second;
                }
                if (digitLength == 8) {
                    String first = digits.substring(0, 4);
                    String second = digits.substring(4, 8);
                    return first + " " + second;
                }
                if (digitLength == 9) {
                    char leading = digits.charAt(0);
                    String first = digits.substring(1, 5);
                    String second = digits.substring(5, 9);
                    return leading + " " + first + " " + second;
                }
            }
            ArrayList groups = new ArrayList();
            String lastGroup = digits.substring(digitLength - 4, digitLength);
            groups.add(lastGroup);
            int end = digitLength - 4;
            // Groups of three are cut leftwards from the last four digits, so the first group may
            // be shorter: "12345678" becomes "1 234 5678".
            while (end > 0) {
                int start = end - 3;
                if (start < 0) {
                    start = 0;
                }
                String group = digits.substring(start, end);
                groups.add(group);
                end = start;
            }
            Collections.reverse(groups);
            // The groups were collected right to left, so they are reversed before being joined
            // with single spaces.
            return CollectionUtils.joinToString(groups, " ", null, null, null, 62);
        }
        return trimmed;
    }
}
