/*
 * Process-wide singleton that holds one Context and resolves strings, colours, drawables,
 * dimensions, integers and animations through it, so callers need no Context of their own.
 * initContext must be called before any lookup; until then the context is null and each lookup
 * throws NullPointerException.
 */
package rus.uzb.razgovornik.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.annotation.AnimRes;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.StringRes;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

public class ResUtils {
    /**
     * Created eagerly when the class loads; the private constructor prevents any other instance.
     */
    private static final ResUtils ourInstance = new ResUtils();

    private Context context;

    public static ResUtils getInstance() {
        return ourInstance;
    }

    private ResUtils() {
    }

    /**
     * A later call replaces the stored context for every caller.
     */
    public void initContext(Context context) {
        this.context = context;
    }

    public String getString(@StringRes int id) {
        return context.getString(id);
    }

    /**
     * The args fill the string resource's format placeholders, as in String.format.
     */
    public String getString(@StringRes int res, Object... args) {
        return context.getString(res, args);
    }

    public Resources getResources() {
        return context.getResources();
    }

    public Animation getAnimation(@AnimRes int anim) {
        return AnimationUtils.loadAnimation(context, anim);
    }

    public @ColorInt int getColor(@ColorRes int id) {
        return getResources().getColor(id);
    }

    public Context getAppContext() {
        return context;
    }

    /**
     * Looks up a drawable id by resource name in this app's package, so "ic_search_white_24dp"
     * resolves to the same id as R.drawable.ic_search_white_24dp. getIdentifier returns 0 when no
     * drawable has that name.
     */
    public int getDrawableResourceIdByName(String drawableName) {
        return getResources().getIdentifier(drawableName, "drawable", getAppContext().getPackageName());
    }

    public Drawable getDrawable(@DrawableRes int res) {
        return getResources().getDrawable(res);
    }

    public float getDimension (@DimenRes int res) {
        return getResources().getDimension(res);
    }

    public int getInteger (@IntegerRes int res) {
        return getResources().getInteger(res);
    }
}
