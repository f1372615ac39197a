/*
 * Turns a colon-separated duration into localized text. The hour count is shown only when it is
 * positive, and the minutes field is always used exactly as given, without reformatting.
 */
package app.common;

import android.content.Context;

import com.evranix.GalasatIraqi.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class DurationFormat {
    // Formats an "hours:minutes:..." string into a localized "- H hour and M minute" text
    public static final String formatDuration(String str, Context context) {
        StringBuilder stringBuilder;
        Intrinsics.checkNotNullParameter(context, "context");
        // Null or blank input yields an empty string, not an error.
        if (str == null || StringsKt.isBlank(str)) {
            return "";
        }
        // Hours come before the first colon, minutes between the first and second; anything later
        // is dropped. "2:05:30" gives "- 2 hour and 05 minute ".
        String hours = StringsKt.substringBefore(str, ":", str);
        // A string with no colon keeps the whole text in both parts, so "45" is used as both the
        // hours and the minutes.
        str = StringsKt.substringAfter(str, ":", str);
        str = StringsKt.substringBefore(str, ":", str);
        // Throws NumberFormatException when the hours part is not a plain integer, such as "" or "
        // 2".
        if (Integer.parseInt(hours) > 0) {
            stringBuilder = new StringBuilder();
            stringBuilder.append("- ");
            stringBuilder.append(hours);
            stringBuilder.append(' ');
            // Resources are looked up on every call, so the words follow the given context's
            // configuration.
            stringBuilder.append(context.getResources().getString(R.string.hour));
            stringBuilder.append(' ');
            stringBuilder.append(context.getResources().getString(R.string.and));
            stringBuilder.append(' ');
            stringBuilder.append(str);
            stringBuilder.append(' ');
            stringBuilder.append(context.getResources().getString(R.string.minute));
            // Only this branch ends with a trailing space.
            stringBuilder.append(' ');
        } else {
            // Reached for zero or negative hours: "0:30" and "-1:30" both give "- 30 minute", with
            // no trailing space.
            stringBuilder = new StringBuilder();
            stringBuilder.append("- ");
            stringBuilder.append(str);
            stringBuilder.append(' ');
            stringBuilder.append(context.getResources().getString(R.string.minute));
        }
        return stringBuilder.toString();
    }
}
