/*
 * Resolves theme attributes into floats, colors, color state lists, drawables, pixel sizes,
 * strings and raw int data, each by calling Theme.resolveAttribute into one lazily created static
 * TypedValue. Every call overwrites that shared TypedValue, so each method reads its result
 * immediately after resolving. The color, color-state-list and drawable lookups recurse when the
 * resolved value is itself a reference to another attribute, and stop once a concrete value or
 * resource id is reached.
 */
package com.lordatix.lib_view.layout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;

import com.lordatix.lib_view.topbar.DisplayMetricsUtils;
import com.lordatix.lib_view.topbar.TopBarDrawables;

public class ThemeAttributes {

    /**
     * Created on first use by whichever resolve method runs first, then reused by all of them; its
     * fields only ever describe the most recent resolveAttribute call.
     */
    private static TypedValue typedValue;

    public static float resolveFloat(Context context, int resId) {
        return resolveFloat(context.getTheme(), resId);
    }

    public static float resolveFloat(Resources.Theme theme, int resId) {
        if (typedValue == null) {
            typedValue = new TypedValue();
        }
        theme.resolveAttribute(resId, typedValue, true);
        // getFloat reinterprets the 32 data bits as a float, so the result is meaningful only when
        // the attribute holds a float value.
        return typedValue.getFloat();
    }


    public static int resolveColor(Context context, int resId) {
        return resolveColor(context.getTheme(), resId);
    }

    public static int resolveColor(Resources.Theme theme, int resId) {
        if (typedValue == null) {
            typedValue = new TypedValue();
        }
        theme.resolveAttribute(resId, typedValue, true);
        int attrId;
        // A TYPE_ATTRIBUTE result carries another attribute id in data, so the method recurses
        // until it gets a non-reference value; for a color type that data is the ARGB int
        // returned.
        if (typedValue.type == TypedValue.TYPE_ATTRIBUTE) {
            //refers to another attribute
            attrId = typedValue.data;
            return resolveColor(theme, attrId);
        } else {
            return typedValue.data;
        }
    }


    public static ColorStateList resolveColorStateList(Context context, int resId) {
        return resolveColorStateList(context, context.getTheme(), resId);
    }

    public static ColorStateList resolveColorStateList(Context context, Resources.Theme theme, int resId) {
        if (typedValue == null) {
            typedValue = new TypedValue();
        }
        theme.resolveAttribute(resId, typedValue, true);
        int attrId;
        // Inline colors (the TYPE_FIRST_COLOR_INT to TYPE_LAST_COLOR_INT range) become a
        // single-state list, attribute references recurse, and anything else is treated as a color
        // or selector resource loaded through ContextCompat by resourceId.
        if (typedValue.type >= TypedValue.TYPE_FIRST_COLOR_INT && typedValue.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return ColorStateList.valueOf(typedValue.data);
        } else if (typedValue.type == TypedValue.TYPE_ATTRIBUTE) {
            //refers to another attribute
            attrId = typedValue.data;
            return resolveColorStateList(context, theme, attrId);
        } else {
            return ContextCompat.getColorStateList(context, typedValue.resourceId);
        }

    }

    @Nullable
    public static Drawable resolveDrawable(Context context, int resId) {
        return resolveDrawable(context, context.getTheme(), resId);
    }

    public static
    @Nullable
    Drawable resolveDrawable(Context context, Resources.Theme theme, int resId) {
        if (typedValue == null) {
            typedValue = new TypedValue();
        }
        theme.resolveAttribute(resId, typedValue, true);
        int attrId;
        // Same three-way split as resolveColorStateList: an inline color becomes a ColorDrawable,
        // a reference recurses, and otherwise a non-zero resourceId is loaded through
        // TopBarDrawables.
        if (typedValue.type >= TypedValue.TYPE_FIRST_COLOR_INT && typedValue.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return new ColorDrawable(typedValue.data);
        } else if (typedValue.type == TypedValue.TYPE_ATTRIBUTE) {
            //refers to another attribute
            attrId = typedValue.data;
            return resolveDrawable(context, theme, attrId);
        } else {
            if (typedValue.resourceId != 0) {
                return TopBarDrawables.getDrawable(context, typedValue.resourceId);
            }
        }
        // Reached when the value is neither a color nor a reference and has no resource id.
        return null;
    }


    public static int resolveDimensionPixelSize(Context context, int resId) {
        if (typedValue == null) {
            typedValue = new TypedValue();
        }
        context.getTheme().resolveAttribute(resId, typedValue, true);
        // data is decoded as a dimension and converted to whole pixels with the current display
        // metrics; for example 8dp at density 2.0 gives 16 pixels.
        return TypedValue.complexToDimensionPixelSize(typedValue.data, DisplayMetricsUtils.getDisplayMetrics(context));
    }

    @Nullable
    public static String resolveString(Context context, int resId) {
        if (typedValue == null) {
            typedValue = new TypedValue();
        }
        context.getTheme().resolveAttribute(resId, typedValue, true);
        // string is filled only for string-typed values, so other types yield null.
        CharSequence characterSequence = typedValue.string;
        return characterSequence == null ? null : characterSequence.toString();
    }

    public static int resolveData(Context context, int resid){
        if (typedValue == null) {
            typedValue = new TypedValue();
        }
        context.getTheme().resolveAttribute(resid, typedValue, true);
        // Returns data without checking the type, so its meaning (integer, boolean, color, enum or
        // flag value) depends on how the attribute is declared.
        return typedValue.data;
    }


}
