/*
 * Small shared helpers: joining non-empty strings with commas, converting dp to pixels, showing a
 * random line from a string array, trimming whitespace from styled text, and writing flags to the
 * "uber" preferences file through the App instance.
 */
package com.quadara.android.old.utils;

import android.content.Context;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import com.quadara.android.App;
import com.quadara.android.R;

import java.util.Random;

public abstract class Utils {

    public static String joinNonEmpty(String... items) {
        StringBuilder builder = new StringBuilder();
        for (String item: items) {
            // Null and empty items are skipped without leaving an extra separator. For example,
            // "a", null, "" and "b" give "a, b".
            if (TextUtils.isEmpty(item))
                continue;

            if (builder.length() > 0)
                builder.append(", ");
            builder.append(item);
        }
        return builder.toString();
    }

    public static int dpToPx(int dp, Context context){
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // 160 dpi is the baseline where one dp is one pixel. For example, 10 dp at 480 dpi gives
        // 30 px, and the cast truncates instead of rounding.
        int px = (int)(dp * (displayMetrics.densityDpi / 160f));
        return px;
    }

    public static void showRandomGag(View v) {
        TextView tv = v.findViewById(R.id.textRandom);
        Context ctx = v.getContext();
        String[] gagArray = ctx.getResources().getStringArray(R.array.tenisGags);
        // The remainder lies between -(length-1) and length-1, so abs keeps the index in range. An
        // empty array throws ArithmeticException.
        String rndmstring = gagArray[Math.abs(new Random().nextInt() % gagArray.length)];
        tv.setText(rndmstring);
    }

    public static void setEmailOption(boolean on) {
        App.Companion.getInstance().getSharedPreferences("uber", Context.MODE_PRIVATE).edit().putBoolean("email_option", on).commit();
    }

    public static void setSale(boolean on) {
        App.Companion.getInstance().getSharedPreferences("uber", Context.MODE_PRIVATE).edit().putBoolean("sale", on).commit();
    }

    public static void saveLastDismissed(int time) {
        // The dismissal time is stored and the sohrt, title and uberId entries are removed in the
        // same commit.
        App.Companion.getInstance().getSharedPreferences("uber", Context.MODE_PRIVATE).edit().putInt("lastDismissed", time).remove("sohrt").remove("title").remove("uberId").commit();
    }

    public static CharSequence trimWhitespace(Spanned spanned) {
        if (spanned == null) {
            return "";
        }
        int len = spanned.length();
        int st = 0;
        int off = 0;

        // Trailing whitespace is trimmed first, then leading. Input that is all whitespace ends
        // with len and st both 0 and returns an empty sequence, and off stays 0.
        while ((st < len) && Character.isWhitespace(spanned.charAt(off + len - 1))) {
            len--;
        }
        while ((st < len) && Character.isWhitespace(spanned.charAt(off + st))) {
            st++;
        }
        return spanned.subSequence(st, len);
    }

}
